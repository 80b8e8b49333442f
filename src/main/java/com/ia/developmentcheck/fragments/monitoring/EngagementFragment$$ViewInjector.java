/*
 * Binds EngagementFragment's view fields to the views of an inflated layout, and later clears
 * them. inject looks up each id in source through the ButterKnife finder, casts the view to the
 * field's type and stores it on the target. reset sets the same eleven fields back to null. inject
 * must run before the fragment touches any of these fields, which EngagementFragment does from
 * onCreateView through ButterKnife.inject.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;

public class EngagementFragment$$ViewInjector {
  /**
   * findRequiredView throws when source has no view with the id, and the text passed names the
   * field in that error; a view of another type fails its cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final EngagementFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
    target.prev = (TextView) view;
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (TextView) view;
    view = finder.findRequiredView(source, R.id.communityConsultedInDesign, "field 'communityConsultedInDesign'");
    target.communityConsultedInDesign = (Spinner) view;
    view = finder.findRequiredView(source, R.id.communityInvolvementInImplementation, "field 'communityInvolvementInImplementation'");
    target.communityInvolvementInImplementation = (Spinner) view;
    view = finder.findRequiredView(source, R.id.communityConsultMeasuredOther, "field 'communityConsultMeasuredOther'");
    target.communityConsultMeasuredOther = (EditText) view;
    view = finder.findRequiredView(source, R.id.communityInvolvementMeasuredOther, "field 'communityInvolvementMeasuredOther'");
    target.communityInvolvementMeasuredOther = (EditText) view;
    view = finder.findRequiredView(source, R.id.effectUniqueRespondents, "field 'effectUniqueRespondents'");
    target.effectUniqueRespondents = (EditText) view;
    view = finder.findRequiredView(source, R.id.effectSatisfiedRespondents, "field 'effectSatisfiedRespondents'");
    target.effectSatisfiedRespondents = (EditText) view;
    view = finder.findRequiredView(source, R.id.effectUnsatisfiedRespondents, "field 'effectUnsatisfiedRespondents'");
    target.effectUnsatisfiedRespondents = (EditText) view;
    // The boxes enter the list in id order 1 to 4, and EngagementFragment relies on it:
    // populateCheckBoxes treats index 0 as surveys, 1 as focus group, 2 as interviews and 3 as the
    // others box.
    target.communityConsultMeasured = ButterKnife.Finder.listOf(new CheckBox[]{
        (CheckBox) finder.findRequiredView(source, R.id.communityConsultMeasured1, "communityConsultMeasured"),
        (CheckBox) finder.findRequiredView(source, R.id.communityConsultMeasured2, "communityConsultMeasured"),
        (CheckBox) finder.findRequiredView(source, R.id.communityConsultMeasured3, "communityConsultMeasured"),
        (CheckBox) finder.findRequiredView(source, R.id.communityConsultMeasured4, "communityConsultMeasured")});
    // The involvement boxes use the same order, and both lists must hold four entries because the
    // fragment walks them together with one index.
    target.communityInvolvementMeasured = ButterKnife.Finder.listOf(new CheckBox[]{
        (CheckBox) finder.findRequiredView(source, R.id.communityInvolvementMeasured1, "communityInvolvementMeasured"),
        (CheckBox) finder.findRequiredView(source, R.id.communityInvolvementMeasured2, "communityInvolvementMeasured"),
        (CheckBox) finder.findRequiredView(source, R.id.communityInvolvementMeasured3, "communityInvolvementMeasured"),
        (CheckBox) finder.findRequiredView(source, R.id.communityInvolvementMeasured4, "communityInvolvementMeasured")});
  }

  /**
   * Drops every view reference, including both lists; after this, any fragment code that reads
   * these fields finds null.
   */
  public static void reset(EngagementFragment target) {
    target.prev = null;
    target.next = null;
    target.communityConsultedInDesign = null;
    target.communityInvolvementInImplementation = null;
    target.communityConsultMeasuredOther = null;
    target.communityInvolvementMeasuredOther = null;
    target.effectUniqueRespondents = null;
    target.effectSatisfiedRespondents = null;
    target.effectUnsatisfiedRespondents = null;
    target.communityConsultMeasured = null;
    target.communityInvolvementMeasured = null;
  }
}
