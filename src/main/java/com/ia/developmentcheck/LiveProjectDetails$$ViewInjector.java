/*
 * Binds the views of the LiveProjectDetails screen to that activity's fields, and clears them
 * again. inject finds each view by its R.id in the given source and casts it to the field's
 * declared type. reset sets the same fourteen fields to null. inject has to run after the layout
 * is in place, because every lookup is a required one.
 */
package com.ia.developmentcheck;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.custom.views.CustomLocaleTextView;

/**
 * Code for ButterKnife injection
 *
 */

public class LiveProjectDetails$$ViewInjector {
    /**
     * Each lookup is followed at once by a cast to the field type. A layout view of a different
     * class therefore fails here with a ClassCastException rather than later in the activity. The
     * third argument to findRequiredView is the text used to name the field when the view cannot
     * be found.
     */
    public static void inject(ButterKnife.Finder finder, final com.ia.developmentcheck.LiveProjectDetails target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.addMonitoring, "field 'addMonitoring'");
        target.addMonitoring = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.plannedStartDate, "field 'plannedStartDate'");
        target.plannedStartDate = (CustomLocaleTextView) view;
        view = finder.findRequiredView(source, R.id.plannedEndDate, "field 'plannedEndDate'");
        target.plannedEndDate = (CustomLocaleTextView) view;
        view = finder.findRequiredView(source, R.id.actualStartDate, "field 'actualStartDate'");
        target.actualStartDate = (CustomLocaleTextView) view;
        view = finder.findRequiredView(source, R.id.monitoringInfoContainer, "field 'monitoringInfoContainer'");
        target.monitoringInfoContainer = (CustomLocaleLinearLayout) view;
        view = finder.findRequiredView(source, R.id.projectContractor, "field 'projectContractor'");
        target.projectContractor = (CustomLocaleTextView) view;
        view = finder.findRequiredView(source, R.id.projectDonor, "field 'projectDonor'");
        target.projectDonor = (CustomLocaleTextView) view;
        view = finder.findRequiredView(source, R.id.projectSector, "field 'projectSector'");
        target.projectSector = (CustomLocaleTextView) view;
        view = finder.findRequiredView(source, R.id.state, "field 'state'");
        target.state = (CustomLocaleTextView) view;
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = (ImageView) view;
        view = finder.findRequiredView(source, R.id.projectName, "field 'projectName'");
        target.projectName = (CustomLocaleTextView) view;
        view = finder.findRequiredView(source, R.id.checkingProject, "field 'checkingProject'");
        target.checkingProject = (CustomLocaleLinearLayout) view;
        view = finder.findRequiredView(source, R.id.addedToList, "field 'addedToList'");
        target.addedToList = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.addToList, "field 'addToList'");
        target.addToList = (FrameLayout) view;
    }

    /**
     * Drops every view reference that inject set, so the activity no longer holds its views. After
     * this call the fields are null and must not be used until inject runs again.
     */
    public static void reset(com.ia.developmentcheck.LiveProjectDetails target) {
        target.addMonitoring = null;
        target.plannedStartDate = null;
        target.plannedEndDate = null;
        target.actualStartDate = null;
        target.monitoringInfoContainer = null;
        target.projectContractor = null;
        target.projectDonor = null;
        target.projectSector = null;
        target.state = null;
        target.indicator = null;
        target.projectName = null;
        target.checkingProject = null;
        target.addedToList = null;
        target.addToList = null;
    }
}
