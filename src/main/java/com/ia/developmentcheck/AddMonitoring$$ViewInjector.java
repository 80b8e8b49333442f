/*
 * Binds the activity's tab strip and view pager: inject finds each required view by id in the
 * source and casts it into the target field, and reset nulls both fields.
 */
package com.ia.developmentcheck;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;

public class AddMonitoring$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ia.developmentcheck.AddMonitoring target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabStrip, "field 'tabStrip'");
        target.tabStrip = (com.astuetz.viewpager.extensions.PagerSlidingTabStrip) view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (android.support.v4.view.ViewPager) view;
    }

    /**
     * Clearing both references lets the views be released with the layout.
     */
    public static void reset(com.ia.developmentcheck.AddMonitoring target) {
        target.tabStrip = null;
        target.viewPager = null;
    }
}
