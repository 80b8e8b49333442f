/*
 * Binds the views of OfflineProjectDetails to its fields. inject resolves each of seventeen view
 * ids against a source, through a ButterKnife finder, and casts each result into the matching
 * field. reset sets those same seventeen fields back to null. inject must run before the activity
 * uses any of these fields, and after reset they stay null until inject runs again.
 */
package com.ia.developmentcheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class OfflineProjectDetails$$ViewInjector {
  /**
   * Every lookup is required. When an id is missing from the source, ButterKnife's
   * findRequiredView throws and uses the quoted field description in its message, so a layout
   * without one of these ids fails here rather than later with a null field. Each cast assumes the
   * layout declares that id with the matching widget class, or a ClassCastException follows. One
   * view variable is reused for all lookups, and several ids differ from their field names, such
   * as R.id.unsynced going to unSynced.
   */
  public static void inject(ButterKnife.Finder finder, final com.ia.developmentcheck.OfflineProjectDetails target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.monitoringInfoContainer, "field 'infoContainer'");
    target.infoContainer = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.progressIndicator = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.addedToList, "field 'addedToList'");
    target.addedToList = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.synced, "field 'synced'");
    target.synced = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.unsynced, "field 'unSynced'");
    target.unSynced = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.addMonitoring, "field 'addMonitoring'");
    target.addMonitoring = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.updateMonitoring, "field 'updateMonitoring'");
    target.updateMonitoring = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.projectName, "field 'projectName'");
    target.projectName = (com.ia.developmentcheck.custom.views.CustomLocaleTextView) view;
    view = finder.findRequiredView(source, R.id.projectSector, "field 'projectSector'");
    target.projectSector = (com.ia.developmentcheck.custom.views.CustomLocaleTextView) view;
    view = finder.findRequiredView(source, R.id.projectDonor, "field 'projectDonor'");
    target.projectDonor = (com.ia.developmentcheck.custom.views.CustomLocaleTextView) view;
    view = finder.findRequiredView(source, R.id.projectContractor, "field 'projectContractor'");
    target.projectContractor = (com.ia.developmentcheck.custom.views.CustomLocaleTextView) view;
    view = finder.findRequiredView(source, R.id.plannedEndDate, "field 'plannedEndDate'");
    target.plannedEndDate = (com.ia.developmentcheck.custom.views.CustomLocaleTextView) view;
    view = finder.findRequiredView(source, R.id.plannedStartDate, "field 'plannedStartDate'");
    target.plannedStartDate = (com.ia.developmentcheck.custom.views.CustomLocaleTextView) view;
    view = finder.findRequiredView(source, R.id.actualStartDate, "field 'actualStartDate'");
    target.actualStartDate = (com.ia.developmentcheck.custom.views.CustomLocaleTextView) view;
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = (com.ia.developmentcheck.custom.views.CustomLocaleTextView) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = (ImageView) view;
    // The unsynced_imageview id fills unSyncedImageView, whose drawable changeIndicatorIcon swaps
    // to show the per-part sync status.
    view = finder.findRequiredView(source, R.id.unsynced_imageview, "field 'unSyncedImageView'");
    target.unSyncedImageView = (ImageView) view;
  }

  /**
   * Nulls exactly the set of fields that inject fills, so the target no longer holds references to
   * the old view hierarchy; any access before the next inject sees null.
   */
  public static void reset(com.ia.developmentcheck.OfflineProjectDetails target) {
    target.infoContainer = null;
    target.progressIndicator = null;
    target.addedToList = null;
    target.synced = null;
    target.unSynced = null;
    target.addMonitoring = null;
    target.updateMonitoring = null;
    target.projectName = null;
    target.projectSector = null;
    target.projectDonor = null;
    target.projectContractor = null;
    target.plannedEndDate = null;
    target.plannedStartDate = null;
    target.actualStartDate = null;
    target.state = null;
    target.indicator = null;
    target.unSyncedImageView = null;
  }
}
