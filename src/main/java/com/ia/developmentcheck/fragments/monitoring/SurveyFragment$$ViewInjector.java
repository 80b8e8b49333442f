/*
 * Binds each view field of SurveyFragment to its view in an inflated layout, and later clears
 * those fields again. inject looks up each id through the ButterKnife finder, casts the view it
 * finds to the field's declared type and stores it on the target. reset sets the same fields back
 * to null. SurveyFragment calls inject from onCreateView right after inflating its layout, and
 * every listener it registers later reads these fields, so inject must finish before any of them
 * run. The four checkbox groups are stored as lists whose order follows the id order written here.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.ia.developmentcheck.R;

public class SurveyFragment$$ViewInjector {
  /**
   * source is the object the finder searches; SurveyFragment.onCreateView passes the inflated root
   * view. Lookups run one after another, so the first missing or mistyped view aborts the method
   * and leaves the later fields unset. SurveyFragment dereferences every field set here without a
   * null check, for example when onActivityCreated registers its listeners.
   */
  public static void inject(ButterKnife.Finder finder, final com.ia.developmentcheck.fragments.monitoring.SurveyFragment target, Object source) {
    // One scratch reference is reused for each lookup; only the cast into the field keeps the
    // view.
    View view;
    // findRequiredView fails with an exception instead of returning null when the id is not in the
    // layout; the quoted text names the field, so the failure message points to it.
    view = finder.findRequiredView(source, R.id.surveys, "field 'surveys'");
    // The cast fixes the class the layout must use for this id. A view of another class throws
    // ClassCastException here, during injection, instead of later in the fragment.
    target.surveys = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    // surveyList is the container SurveyFragment fills with one inflated row per survey; its child
    // order must match currentSurveys.
    view = finder.findRequiredView(source, R.id.surveyList, "field 'surveyList'");
    target.surveyList = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    // formLayout holds the entry form, which is shown in place of the list while a survey is being
    // added or edited.
    view = finder.findRequiredView(source, R.id.formLayout, "field 'formLayout'");
    target.formLayout = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    // addSurvey is a layout used as a button; the fragment disables it while the form is open.
    view = finder.findRequiredView(source, R.id.addSurvey, "field 'addSurvey'");
    target.addSurvey = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    // Field names and ids differ in several places, as here; the id decides which view is bound,
    // and the text only labels errors.
    view = finder.findRequiredView(source, R.id.ifYesBlock, "field 'layoutIfYesBlock'");
    target.layoutIfYesBlock = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.participated_in_design, "field 'layoutParticipatedInDesign'");
    target.layoutParticipatedInDesign = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.didYouPartcipateInImplementationDetails, "field 'layoutParticipateInImplementationDetails'");
    target.layoutParticipateInImplementationDetails = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.doesProjectDeliverExplaination, "field 'layoutProjectDeliverExplanation'");
    target.layoutProjectDeliverExplanation = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.aware_of_complaint, "field 'layoutAwareOfComplaint'");
    target.layoutAwareOfComplaint = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.howDidYouParticipateInDesignOthers, "field 'layoutParticipateInDesignOthers'");
    target.layoutParticipateInDesignOthers = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.howIsInfoAvailableOther, "field 'layoutInfoAvailableOther'");
    target.layoutInfoAvailableOther = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.howAboutTheProjectOther, "field 'layoutHowAboutTheProjectOther'");
    target.layoutHowAboutTheProjectOther = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    view = finder.findRequiredView(source, R.id.whenAboutTheProjectOther, "field 'layoutWhenAboutTheProjectOther'");
    target.layoutWhenAboutTheProjectOther = (com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout) view;
    // formCancel, formSubmit and removeSurvey are TextViews that SurveyFragment uses as buttons
    // through its single onClick switch on view ids.
    view = finder.findRequiredView(source, R.id.formCancel, "field 'formCancel'");
    target.formCancel = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.formSubmit, "field 'formSubmit'");
    target.formSubmit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.removeSurvey, "field 'removeSurvey'");
    target.removeSurvey = (android.widget.TextView) view;
    // The three date Buttons show dates as text, and a tap opens a date picker through
    // SurveyFragment.selectDate.
    view = finder.findRequiredView(source, R.id.surveyDate, "field 'surveyDate'");
    target.surveyDate = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
    target.startDate = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
    target.endDate = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.beneficiaryName, "field 'beneficiaryName'");
    target.beneficiaryName = (android.widget.EditText) view;
    // age, budget and totalBeneficiaries are plain EditTexts; SurveyFragment's text watcher parses
    // their text to an int and stores 0 when parsing fails.
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.occupation, "field 'occupation'");
    target.occupation = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.budget, "field 'budget'");
    target.budget = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.donor, "field 'donor'");
    target.donor = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.implementingAgency, "field 'implementingAgency'");
    target.implementingAgency = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.totalBeneficiaries, "field 'totalBenificiaries'");
    target.totalBenificiaries = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.whenAboutTheProjectOtherText, "field 'whenAboutTheProjectOther'");
    target.whenAboutTheProjectOther = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.howAboutTheProjectOtherText, "field 'howAboutTheProjectOther'");
    target.howAboutTheProjectOther = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.howIsInfoAvailableOtherText, "field 'howIsInfoAvailableOther'");
    target.howIsInfoAvailableOther = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.didYouParticipateInDesignOthersText, "field 'didYouParticipateInDesignOthers'");
    target.didYouParticipateInDesignOthers = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.doesProjectDeliverExplainationText, "field 'doesProjectDeliverExplanation'");
    target.doesProjectDeliverExplanation = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.areYouSatisfiedWithProjectExplainationText, "field 'areYouSatisfiedWithProjectExplanation'");
    target.areYouSatisfiedWithProjectExplanation = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.didYouPartcipateInImplementationDetailsText, "field 'didYouParticipateInImplementationDetails'");
    target.didYouParticipateInImplementationDetails = (android.widget.EditText) view;
    // Each Spinner gets SurveyFragment as its selection listener, which switches on getId to
    // decide which survey field to write.
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.currency, "field 'currency'");
    target.currency = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.doYouKnowAboutTheProject, "field 'doYouKnowAboutTheProject'");
    target.doYouKnowAboutTheProject = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.areYouDirectBenificiary, "field 'areYouDirectBenificiary'");
    target.areYouDirectBenificiary = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.doesTheProjectRespond, "field 'doesTheProjectRespond'");
    target.doesTheProjectRespond = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.didYouParticipateInImplementation, "field 'didYouParticipateInImplementation'");
    target.didYouParticipateInImplementation = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.doesProjectDeliver, "field 'doesProjectDeliver'");
    target.doesProjectDeliver = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.areYouAware, "field 'areYouAware'");
    target.areYouAware = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.haveYouComplained, "field 'haveYouComplained'");
    target.haveYouComplained = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.didYouGetResponse, "field 'didYouGetResponse'");
    target.didYouGetResponse = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.areYouSatisfiedWithResponse, "field 'areYouSatisfiedWithResponse'");
    target.areYouSatisfiedWithResponse = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.areYouSatisfiedWithProject, "field 'areYouSatisfiedWithProject'");
    target.areYouSatisfiedWithProject = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.didYouParticipateInDesign, "field 'didYouParticipateInDesign'");
    target.didYouParticipateInDesign = (android.widget.Spinner) view;
    // prev and next move the monitoring pages back and forward through the host activity's
    // listener.
    view = finder.findRequiredView(source, R.id.prev, "field 'prev'");
    target.prev = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (android.widget.TextView) view;
    // Box order in this list matters: SurveyFragment.setCheckboxSelection pairs the box at
    // position i with StringSorter.getSurveyCheckboxData(i, 0), so reordering these ids would tick
    // the wrong boxes when a saved survey is shown. Unlike the single fields, each lookup here
    // passes the group name as its description.
    target.whenAboutTheProject = ButterKnife.Finder.listOf(new CheckBox[] {
        (CheckBox) finder.findRequiredView(source, R.id.whenAboutTheProject1, "whenAboutTheProject"),
        (CheckBox) finder.findRequiredView(source, R.id.whenAboutTheProject2, "whenAboutTheProject"),
        (CheckBox) finder.findRequiredView(source, R.id.whenAboutTheProject3, "whenAboutTheProject") });
    // Five boxes, group 1 in StringSorter terms; in onCheckedChanged the last box also shows or
    // hides the free-text "other" block.
    target.howAboutTheProject = ButterKnife.Finder.listOf(new CheckBox[] {
        (CheckBox) finder.findRequiredView(source, R.id.howAboutTheProject1, "howAboutTheProject"),
        (CheckBox) finder.findRequiredView(source, R.id.howAboutTheProject2, "howAboutTheProject"),
        (CheckBox) finder.findRequiredView(source, R.id.howAboutTheProject3, "howAboutTheProject"),
        (CheckBox) finder.findRequiredView(source, R.id.howAboutTheProject4, "howAboutTheProject"),
        (CheckBox) finder.findRequiredView(source, R.id.howAboutTheProject5, "howAboutTheProject") });
    // Six boxes, group 2; the sixth toggles the "other" block for how information is available.
    target.howIsInfoAvailable = ButterKnife.Finder.listOf(new CheckBox[] {
        (CheckBox) finder.findRequiredView(source, R.id.howIsInfoAvailable1, "howIsInfoAvailable"),
        (CheckBox) finder.findRequiredView(source, R.id.howIsInfoAvailable2, "howIsInfoAvailable"),
        (CheckBox) finder.findRequiredView(source, R.id.howIsInfoAvailable3, "howIsInfoAvailable"),
        (CheckBox) finder.findRequiredView(source, R.id.howIsInfoAvailable4, "howIsInfoAvailable"),
        (CheckBox) finder.findRequiredView(source, R.id.howIsInfoAvailable5, "howIsInfoAvailable"),
        (CheckBox) finder.findRequiredView(source, R.id.howIsInfoAvailable6, "howIsInfoAvailable") });
    // Three boxes, group 3; the third toggles the block for other ways of taking part in design.
    target.howDidYouParticipateInDesign = ButterKnife.Finder.listOf(new CheckBox[] {
        (CheckBox) finder.findRequiredView(source, R.id.howDidYouParticipateInDesign1, "howDidYouParticipateInDesign"),
        (CheckBox) finder.findRequiredView(source, R.id.howDidYouParticipateInDesign2, "howDidYouParticipateInDesign"),
        (CheckBox) finder.findRequiredView(source, R.id.howDidYouParticipateInDesign3, "howDidYouParticipateInDesign") });
  }

  /**
   * Clears every field that inject set, in the same order, so the fragment no longer holds its
   * views. After this, any fragment code that reads one of these fields, including listeners still
   * registered on the views, gets null.
   */
  public static void reset(com.ia.developmentcheck.fragments.monitoring.SurveyFragment target) {
    target.surveys = null;
    target.surveyList = null;
    target.formLayout = null;
    target.addSurvey = null;
    target.layoutIfYesBlock = null;
    target.layoutParticipatedInDesign = null;
    target.layoutParticipateInImplementationDetails = null;
    target.layoutProjectDeliverExplanation = null;
    target.layoutAwareOfComplaint = null;
    target.layoutParticipateInDesignOthers = null;
    target.layoutInfoAvailableOther = null;
    target.layoutHowAboutTheProjectOther = null;
    target.layoutWhenAboutTheProjectOther = null;
    target.formCancel = null;
    target.formSubmit = null;
    target.removeSurvey = null;
    target.surveyDate = null;
    target.startDate = null;
    target.endDate = null;
    target.beneficiaryName = null;
    target.age = null;
    target.occupation = null;
    target.budget = null;
    target.donor = null;
    target.implementingAgency = null;
    target.totalBenificiaries = null;
    target.whenAboutTheProjectOther = null;
    target.howAboutTheProjectOther = null;
    target.howIsInfoAvailableOther = null;
    target.didYouParticipateInDesignOthers = null;
    target.doesProjectDeliverExplanation = null;
    target.areYouSatisfiedWithProjectExplanation = null;
    target.didYouParticipateInImplementationDetails = null;
    target.gender = null;
    target.currency = null;
    target.doYouKnowAboutTheProject = null;
    target.areYouDirectBenificiary = null;
    target.doesTheProjectRespond = null;
    target.didYouParticipateInImplementation = null;
    target.doesProjectDeliver = null;
    target.areYouAware = null;
    target.haveYouComplained = null;
    target.didYouGetResponse = null;
    target.areYouSatisfiedWithResponse = null;
    target.areYouSatisfiedWithProject = null;
    target.didYouParticipateInDesign = null;
    target.prev = null;
    target.next = null;
    // The checkbox groups are dropped as whole lists; the CheckBox objects themselves are not
    // touched.
    target.whenAboutTheProject = null;
    target.howAboutTheProject = null;
    target.howIsInfoAvailable = null;
    target.howDidYouParticipateInDesign = null;
  }
}
