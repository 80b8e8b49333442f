/*
 * Supplies the pages of a monitoring pager: getItem builds a new fragment for a tab position and
 * getPageTitle reads that tab's title from the monitoring_tabs array. When the saved language is
 * Arabic, the titles are reversed and getItem switches on the REV_ position constants, so the tabs
 * run in the opposite order. The language is read once in the constructor for titles but again on
 * every getItem call, so both must see the same setting for titles to match pages. The page count
 * is the number of titles.
 */
package com.ia.developmentcheck.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.fragments.monitoring.AccessibilityFragment;
import com.ia.developmentcheck.fragments.monitoring.AdditionalInfoFragment;
import com.ia.developmentcheck.fragments.monitoring.BudgetFragment;
import com.ia.developmentcheck.fragments.monitoring.EffectivenessFragment;
import com.ia.developmentcheck.fragments.monitoring.EngagementFragment;
import com.ia.developmentcheck.fragments.monitoring.InfoFragment;
import com.ia.developmentcheck.fragments.monitoring.PicturesFragment;
import com.ia.developmentcheck.fragments.monitoring.SubmitFragment;
import com.ia.developmentcheck.fragments.monitoring.SurveyFragment;
import com.ia.developmentcheck.fragments.monitoring.VideosFragment;
import com.ia.developmentcheck.fragments.project.BeneficiariesFragment;
import com.ia.developmentcheck.fragments.project.DateFragment;
import com.ia.developmentcheck.fragments.project.LocationFragment;
import com.ia.developmentcheck.fragments.project.OrganizationsFragment;
import com.ia.developmentcheck.utils.MyConstants;
import com.ia.developmentcheck.utils.Preferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MonitoringFragmentsAdapter extends FragmentPagerAdapter {
	Context context;
	List<String> tabHeaders;
	Preferences pref;

	public MonitoringFragmentsAdapter(Context context,FragmentManager fm) {
		super(fm);
		this.context = context;
		pref = new Preferences(context);
		// Arrays.asList gives a fixed-size list that still supports set, which is all
		// Collections.reverse needs to reverse it in place.
		tabHeaders = Arrays.asList(context.getResources().getStringArray(R.array.monitoring_tabs));
		if(pref.getLanguage().equalsIgnoreCase("Arabic"))
			Collections.reverse(tabHeaders);
		
	}

	/**
	 * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
	 * position yet, so each tab's fragment is normally built once and then reused.
	 */
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if(!pref.getLanguage().equalsIgnoreCase("Arabic")){
			switch (position) {
			// Titles come from monitoring_tabs at the same position, so these constants must
			// follow that array's order for a tab's title to describe its page.
			case MyConstants.Monitoring.FRAGMENT_POS_MONITORING_INFO:
				fragment = new InfoFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_PROJECT_INFO:
				// Fully qualified because the simple name InfoFragment is imported from the
				// monitoring package.
				fragment = new com.ia.developmentcheck.fragments.project.InfoFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_DATE:
				fragment = new DateFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_ORGANIZATION:
				fragment = new OrganizationsFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_BENEFICIARIES:
				fragment = new BeneficiariesFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_LOCATION:
				fragment = new LocationFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_BUDGET:
				fragment = new BudgetFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_ACCESSIBILITY:
				fragment = new AccessibilityFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_SURVEY:
				fragment = new SurveyFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_ENGAGEMENT:
				fragment = new EngagementFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_EFFECTIVENESS:
				fragment = new EffectivenessFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_ADDITIONAL:
				fragment = new AdditionalInfoFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_PICTURES:
				fragment = new PicturesFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_VIDEO:
				fragment = new VideosFragment();
				break;
			case MyConstants.Monitoring.FRAGMENT_POS_SUBMIT:
				fragment = new SubmitFragment();
				break;
			}
		}else{
			// Here position 0 carries the last title of the array, so each REV_ constant must pick
			// the page whose title lands at that position after the reversal.
			switch (position) {
			case MyConstants.Monitoring.REV_FRAGMENT_POS_SUBMIT:
				fragment = new SubmitFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_VIDEO:
				fragment = new VideosFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_PICTURES:
				fragment = new PicturesFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_ADDITIONAL:
				fragment = new AdditionalInfoFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_EFFECTIVENESS:
				fragment = new EffectivenessFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_ENGAGEMENT:
				fragment = new EngagementFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_SURVEY:
				fragment = new SurveyFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_ACCESSIBILITY:
				fragment = new AccessibilityFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_BUDGET:
				fragment = new BudgetFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_LOCATION:
				fragment = new LocationFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_BENEFICIARIES:
				fragment = new BeneficiariesFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_ORGANIZATION:
				fragment = new OrganizationsFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_DATE:
				fragment = new DateFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_PROJECT_INFO:
				fragment = new com.ia.developmentcheck.fragments.project.InfoFragment();
				break;
			case MyConstants.Monitoring.REV_FRAGMENT_POS_MONITORING_INFO:
				fragment = new InfoFragment();
				break;

			}
		}
		// Null when the position matches no case in the active switch.
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index inside the list: with 15 titles, position 16 maps to 1; with
		// an empty array it throws ArithmeticException.
		return tabHeaders.get(position % tabHeaders.size());
	}

	@Override
	public int getCount() {
		return tabHeaders.size();
	}

}
