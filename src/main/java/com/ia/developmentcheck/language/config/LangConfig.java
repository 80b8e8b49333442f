package com.ia.developmentcheck.language.config;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LangConfig {
	public static Locale locale;
	public static Resources res;
	public static DisplayMetrics dm;
	public static Configuration config;

	/**
	 * Codes 0 to 5 each set a locale and push it into the app's Resources; any other code leaves
	 * the current language and the static fields unchanged.
	 */
	public static void setLanguage(int lang,Context context){
		// Every branch builds a fresh Configuration, so only the locale is carried into
		// updateConfiguration, and the new locale reaches strings loaded after this call.
		switch(lang){
		case 0://english
			locale = new Locale("en");
		    res = context.getResources();
		    dm = res.getDisplayMetrics();
		    config = new Configuration();
		    config.locale = locale;
		    res.updateConfiguration(config, dm);
			break;
		case 1://french
			locale = new Locale("fr");
		    res = context.getResources();
		    dm = res.getDisplayMetrics();
		    config = new Configuration();
		    config.locale = locale;
		    res.updateConfiguration(config, dm);
			break;
		
		case 2://swahili
			locale = new Locale("sw");
		    res = context.getResources();
		    dm = res.getDisplayMetrics();
		    config = new Configuration();
		    config.locale = locale;
		    res.updateConfiguration(config, dm);
			break;
			
		case 3://nepali
				// This branch uses the tag "np" as written, so resource folders must use that same
				// tag to be matched.
				locale = new Locale("np");
			    res = context.getResources();
			    dm = res.getDisplayMetrics();
			    config = new Configuration();
			    config.locale = locale;
			    res.updateConfiguration(config, dm);
				break;
		case 4://Arabic
			locale = new Locale("ar");
		    res = context.getResources();
		    dm = res.getDisplayMetrics();
		    config = new Configuration();
		    config.locale = locale;
		    res.updateConfiguration(config, dm);
			break;	
		case 5: // Russian			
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
