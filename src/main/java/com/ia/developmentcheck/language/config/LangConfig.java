/*
 * Switches the app's resources to one of six fixed languages chosen by an integer code from
 * MyConstants.Language. Each case builds a Locale from a two-letter code and stores it in public
 * static fields. The context's Resources, their DisplayMetrics and a fresh Configuration carrying
 * that locale go into the same fields. The configuration is then pushed with updateConfiguration,
 * so later lookups through those Resources use the new locale.
 */
package com.ia.developmentcheck.language.config;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.ia.developmentcheck.utils.MyConstants;

import java.util.Locale;

public class LangConfig {
	/**
	 * These static fields hold the last values applied and are shared by every caller; they stay
	 * null until setLanguage has matched a case.
	 */
	public static Locale locale;
	public static Resources res;
	public static DisplayMetrics dm;
	public static Configuration config;

	public static void setLanguage(int lang,Context context){
		// A code outside the six cases matches nothing, so neither the static fields nor the
		// resources change.
		switch(lang){
		case MyConstants.Language._ENGLISH:
			locale = new Locale("en");
		    res = context.getResources();
		    dm = res.getDisplayMetrics();
		    // The Configuration is new rather than a copy of the current one, so only its locale
		    // is set before it is applied.
		    config = new Configuration();
		    config.locale = locale;
		    res.updateConfiguration(config, dm);
			break;
		case MyConstants.Language._FRENCH:
			locale = new Locale("fr");
		    res = context.getResources();
		    dm = res.getDisplayMetrics();
		    config = new Configuration();
		    config.locale = locale;
		    res.updateConfiguration(config, dm);
			break;
		
		case MyConstants.Language._SWAHILI:
			locale = new Locale("sw");
		    res = context.getResources();
		    dm = res.getDisplayMetrics();
		    config = new Configuration();
		    config.locale = locale;
		    res.updateConfiguration(config, dm);
			break;
			
		case MyConstants.Language._NEPALI:
				locale = new Locale("np");
			    res = context.getResources();
			    dm = res.getDisplayMetrics();
			    config = new Configuration();
			    config.locale = locale;
			    res.updateConfiguration(config, dm);
				break;
		case MyConstants.Language._ARABIC:
			locale = new Locale("ar");
		    res = context.getResources();
		    dm = res.getDisplayMetrics();
		    config = new Configuration();
		    config.locale = locale;
		    res.updateConfiguration(config, dm);
			break;	
		case MyConstants.Language._RUSSIAN:
			locale = new Locale("ru");
		    res = context.getResources();
		    dm = res.getDisplayMetrics();
		    config = new Configuration();
		    config.locale = locale;
		    res.updateConfiguration(config, dm);
		break;
			
		}
	}
	
}
