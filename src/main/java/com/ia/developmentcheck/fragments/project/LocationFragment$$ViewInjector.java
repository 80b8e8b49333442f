/*
 * Binds each of the location fragment's view fields to the view with the matching id, and clears
 * them again. inject looks up twenty views in source through the finder, casts each one to its
 * field's type and stores it on target. reset sets the same twenty fields back to null. inject
 * must run before the fragment reads any of these fields, and after reset they stay null until
 * inject runs again.
 */
package com.ia.developmentcheck.fragments.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;

/**
 * ButterKnife finds this class from the target's class name plus $$ViewInjector, so the two names
 * must stay paired.
 */
public class LocationFragment$$ViewInjector {
  /**
   * source is whatever the finder searches, here the fragment's inflated root view. Each lookup
   * throws, with an error naming the field, when its id is absent, so the first missing id stops
   * injection and leaves the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.ia.developmentcheck.fragments.project.LocationFragment target, Object source) {
    View view;
    // The third argument is used only to label the error message when the id is not found.
    view = finder.findRequiredView(source, R.id.country, "field 'country'");
    // If the layout puts a view of another class under this id, this cast throws
    // ClassCastException.
    target.country = (Spinner) view;
    view = finder.findRequiredView(source, R.id.longitude, "field 'longitude'");
    target.longitude = (EditText) view;
    view = finder.findRequiredView(source, R.id.latitude, "field 'latitude'");
    target.latitude = (EditText) view;
    view = finder.findRequiredView(source, R.id.additionalAddress, "field 'additionalAddress'");
    target.additionalAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.div1Block, "field 'div1Block'");
    target.div1Block = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.div2Block, "field 'div2Block'");
    target.div2Block = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.div3Block, "field 'div3Block'");
    target.div3Block = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.div4Block, "field 'div4Block'");
    target.div4Block = (LinearLayout) view;
    // Field names and ids differ here: id division1 fills divisionOne, and so on through division4
    // and divisionFour.
    view = finder.findRequiredView(source, R.id.division1, "field 'divisionOne'");
    target.divisionOne = (Spinner) view;
    view = finder.findRequiredView(source, R.id.division2, "field 'divisionTwo'");
    target.divisionTwo = (Spinner) view;
    view = finder.findRequiredView(source, R.id.division3, "field 'divisionThree'");
    target.divisionThree = (Spinner) view;
    view = finder.findRequiredView(source, R.id.division4, "field 'divisionFour'");
    target.divisionFour = (Spinner) view;
    view = finder.findRequiredView(source, R.id.division1Label, "field 'division1Label'");
    target.division1Label = (TextView) view;
    view = finder.findRequiredView(source, R.id.division2Label, "field 'division2Label'");
    target.division2Label = (TextView) view;
    view = finder.findRequiredView(source, R.id.division3Label, "field 'division3Label'");
    target.division3Label = (TextView) view;
    view = finder.findRequiredView(source, R.id.division4Label, "field 'division4Label'");
    target.division4Label = (TextView) view;
    view = finder.findRequiredView(source, R.id.getCoordinates, "field 'getCoordinates'");
    target.getCoordinates = (Button) view;
    view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
    target.prev = (TextView) view;
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (TextView) view;
    // The layout must declare the app's custom layout class for this id, or the cast fails.
    view = finder.findRequiredView(source, R.id.locationBlock, "field 'locationBlock'");
    target.locationBlock = (CustomLocaleLinearLayout) view;
  }

  /**
   * Nulls each field that inject set, so the fragment stops referencing the views of a discarded
   * layout; code must not read these fields again before the next inject.
   */
  public static void reset(com.ia.developmentcheck.fragments.project.LocationFragment target) {
    target.country = null;
    target.longitude = null;
    target.latitude = null;
    target.additionalAddress = null;
    target.div1Block = null;
    target.div2Block = null;
    target.div3Block = null;
    target.div4Block = null;
    target.divisionOne = null;
    target.divisionTwo = null;
    target.divisionThree = null;
    target.divisionFour = null;
    target.division1Label = null;
    target.division2Label = null;
    target.division3Label = null;
    target.division4Label = null;
    target.getCoordinates = null;
    target.prev = null;
    target.next = null;
    target.locationBlock = null;
  }
}
