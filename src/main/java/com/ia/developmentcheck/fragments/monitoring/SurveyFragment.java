/*
 * Shows the list of beneficiary surveys for one monitoring entry, plus a form to add, edit or
 * remove them. The host activity supplies the monitoring and a shared survey list; each survey
 * appears as a row in surveyList, and currentSurveys and those rows are kept in the same order.
 * While the form is open, listeners on every text field, spinner and checkbox write changes
 * straight into the survey field, and the four checkbox groups are mirrored as JSON arrays of
 * strings. Submit puts that survey into the list, cancel drops it, and remove also deletes a
 * stored survey from the database. The form state and the edited index survive recreation through
 * the saved instance state.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.google.gson.Gson;
import com.ia.developmentcheck.AddMonitoring;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.language.StringSorter;
import com.ia.developmentcheck.utils.GeneralFunctions;
import com.ia.developmentcheck.utils.Logger;
import com.ia.developmentcheck.utils.MyConstants;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import dorvolia.Monitoring;
import dorvolia.Survey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fragment to save all information about the survey. The ButterKnife Android Framework is used to help
 * populating the UI elements with the xml file.
 */

public class SurveyFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
  
  /**
   * Selects which date a SelectDateFragment edits. These values share 0 to 2 with the text watcher
   * modes below, but each set is only ever read by its own class.
   */
  private static final int MODE_START_DATE = 0;
  private static final int MODE_END_DATE = 1;
  private static final int MODE_SURVEY_DATE = 2;
  
  /**
   * Selects which survey field a MyTextWatcher writes; onActivityCreated assigns one watcher to
   * each EditText.
   */
  private static final int MODE_NAME = 0;
  private static final int MODE_AGE = 1;
  private static final int MODE_OCCUPATION = 2;
  private static final int MODE_DONOR = 3;
  private static final int MODE_BUDGET = 4;
  private static final int MODE_IMPLEMENTING_AGENCY = 5;
  private static final int MODE_NUMBER_BENEFICIARIES = 6;
  private static final int MODE_WHEN_ABOUT = 7;
  private static final int MODE_HOW_ABOUT = 8;
  private static final int MODE_HOW_INFO = 9;
  private static final int MODE_HOW_PARTICIPATE_DESIGN = 10;
  private static final int MODE_DELIVER_NEEDS = 11;
  private static final int MODE_HOW_PARTICIPATE_IMPLEMENTATION = 12;
  private static final int MODE_SATISFIED_PROJECT = 13;
  
  /**
   * Modes for setSpinnerSelection, choosing which StringSorter lookup maps a stored string back to
   * a spinner position.
   */
  private static final int MODE_GENDER = 14;
  private static final int MODE_YES_NO = 15;
  private static final int MODE_CURRENCY = 16;
  
  /**
   * The survey the form is editing, written directly by all listeners. For an edit it is a copy of
   * the listed survey; a new survey is not in currentSurveys until submit.
   */
  Survey survey;
  Monitoring monitoring;
  
  /**
   * Strings of the ticked boxes for each checkbox group. onCheckedChanged keeps them in step and
   * copies their JSON text into the survey after each change; populateSurveys creates them empty.
   */
  JSONArray jsonWhenDidYouLearn;
  JSONArray jsonHowDidYouLearn;
  JSONArray jsonHowInfoAvailable;
  JSONArray jsonHowDidYouParticipateInDesign;
  
  /**
   * True while the form is showing; it is saved with the instance state so that a recreated
   * fragment reopens the form.
   */
  boolean showSurveyForm = false;
  
  @InjectView(R.id.surveys) CustomLocaleLinearLayout surveys;
  @InjectView(R.id.surveyList) CustomLocaleLinearLayout surveyList;
  @InjectView(R.id.formLayout) CustomLocaleLinearLayout formLayout;
  @InjectView(R.id.addSurvey) CustomLocaleLinearLayout addSurvey;
  @InjectView(R.id.ifYesBlock) CustomLocaleLinearLayout layoutIfYesBlock;
  @InjectView(R.id.participated_in_design) CustomLocaleLinearLayout layoutParticipatedInDesign;
  @InjectView(R.id.didYouPartcipateInImplementationDetails) CustomLocaleLinearLayout layoutParticipateInImplementationDetails;
  @InjectView(R.id.doesProjectDeliverExplaination) CustomLocaleLinearLayout layoutProjectDeliverExplanation;
  @InjectView(R.id.aware_of_complaint) CustomLocaleLinearLayout layoutAwareOfComplaint;
  @InjectView(R.id.howDidYouParticipateInDesignOthers) CustomLocaleLinearLayout layoutParticipateInDesignOthers;
  @InjectView(R.id.howIsInfoAvailableOther) CustomLocaleLinearLayout layoutInfoAvailableOther;
  @InjectView(R.id.howAboutTheProjectOther) CustomLocaleLinearLayout layoutHowAboutTheProjectOther;
  @InjectView(R.id.whenAboutTheProjectOther) CustomLocaleLinearLayout layoutWhenAboutTheProjectOther;

  @InjectView(R.id.formCancel) TextView formCancel;
  @InjectView(R.id.formSubmit) TextView formSubmit;
  @InjectView(R.id.removeSurvey) TextView removeSurvey;
  @InjectView(R.id.surveyDate) Button surveyDate;
  @InjectView(R.id.startDate) Button startDate;
  @InjectView(R.id.endDate) Button endDate;
  
  @InjectView(R.id.beneficiaryName) EditText beneficiaryName;
  @InjectView(R.id.age) EditText age;
  @InjectView(R.id.occupation) EditText occupation;
  @InjectView(R.id.budget) EditText budget;
  @InjectView(R.id.donor) EditText donor;
  @InjectView(R.id.implementingAgency) EditText implementingAgency;
  @InjectView(R.id.totalBeneficiaries) EditText totalBenificiaries;
  @InjectView(R.id.whenAboutTheProjectOtherText) EditText whenAboutTheProjectOther;
  @InjectView(R.id.howAboutTheProjectOtherText) EditText howAboutTheProjectOther;
  @InjectView(R.id.howIsInfoAvailableOtherText) EditText howIsInfoAvailableOther;
  @InjectView(R.id.didYouParticipateInDesignOthersText) EditText didYouParticipateInDesignOthers;
  @InjectView(R.id.doesProjectDeliverExplainationText) EditText doesProjectDeliverExplanation;
  @InjectView(R.id.areYouSatisfiedWithProjectExplainationText) EditText areYouSatisfiedWithProjectExplanation;
  @InjectView(R.id.didYouPartcipateInImplementationDetailsText) EditText didYouParticipateInImplementationDetails;
  
  @InjectView(R.id.gender) Spinner gender;
  @InjectView(R.id.currency) Spinner currency;
  @InjectView(R.id.doYouKnowAboutTheProject) Spinner doYouKnowAboutTheProject;
  @InjectView(R.id.areYouDirectBenificiary) Spinner areYouDirectBenificiary;
  @InjectView(R.id.doesTheProjectRespond) Spinner doesTheProjectRespond;
  @InjectView(R.id.didYouParticipateInImplementation) Spinner didYouParticipateInImplementation;
  @InjectView(R.id.doesProjectDeliver) Spinner doesProjectDeliver;
  @InjectView(R.id.areYouAware) Spinner areYouAware;
  @InjectView(R.id.haveYouComplained) Spinner haveYouComplained;
  @InjectView(R.id.didYouGetResponse) Spinner didYouGetResponse;
  @InjectView(R.id.areYouSatisfiedWithResponse) Spinner areYouSatisfiedWithResponse;
  @InjectView(R.id.areYouSatisfiedWithProject) Spinner areYouSatisfiedWithProject;
  @InjectView(R.id.didYouParticipateInDesign) Spinner didYouParticipateInDesign;
  
  @InjectView(R.id.prev) TextView prev;
  @InjectView(R.id.next) TextView next;
  
  /**
   * The ids are listed in order, and that order is the index StringSorter.getSurveyCheckboxData
   * uses for each box.
   */
  @InjectViews({R.id.whenAboutTheProject1, R.id.whenAboutTheProject2, R.id.whenAboutTheProject3})
  List<CheckBox> whenAboutTheProject;
  
  @InjectViews({R.id.howAboutTheProject1, R.id.howAboutTheProject2, R.id.howAboutTheProject3, R.id.howAboutTheProject4, R.id.howAboutTheProject5})
  List<CheckBox> howAboutTheProject;
  
  @InjectViews({R.id.howIsInfoAvailable1, R.id.howIsInfoAvailable2, R.id.howIsInfoAvailable3, R.id.howIsInfoAvailable4, R.id.howIsInfoAvailable5, R.id.howIsInfoAvailable6})
  List<CheckBox> howIsInfoAvailable;
  
  @InjectViews({R.id.howDidYouParticipateInDesign1, R.id.howDidYouParticipateInDesign2, R.id.howDidYouParticipateInDesign3})
  List<CheckBox> howDidYouParticipateInDesign;

  /**
   * Whatever list AddMonitoring.getSurveys returns. This fragment adds to it and removes from it
   * directly, and the rows in surveyList follow its order.
   */
  List<Survey> currentSurveys;

  /**
   * The host activity as page controller, set in onAttach and used by prev and next.
   */
  FragmentInterfaces.PageChangeCommandListener commandListener;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(savedInstanceState != null){
      // Reads back the edited survey, whether the form was open and the edited index, using the
      // keys onSaveInstanceState writes; a missing index falls back to -1, meaning no listed
      // survey is being edited.
      survey = (Survey) savedInstanceState.getSerializable("currentSurvey");
      showSurveyForm = savedInstanceState.getBoolean("showForm", false);
      currentSurveyIndex = savedInstanceState.getInt("surveyIndex", -1);
    }
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved even while the form is closed; onActivityCreated reopens the form only if showForm was
    // true and a survey exists.
    outState.putSerializable("currentSurvey", survey);
    outState.putBoolean("showForm", showSurveyForm);
    outState.putInt("surveyIndex", currentSurveyIndex);
  }
  
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    
    // Throws ClassCastException if the host activity does not implement PageChangeCommandListener.
    commandListener = (FragmentInterfaces.PageChangeCommandListener)activity;
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_monitoring_survey, container, false);
    // Views must be bound here, before onActivityCreated registers listeners on them.
    ButterKnife.inject(this, view);
    
    return view;    
  }
  
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    
    // Every clickable view shares this fragment as its listener, and onClick tells them apart by
    // id.
    prev.setOnClickListener(this);
    next.setOnClickListener(this); 
    removeSurvey.setOnClickListener(this);
    formCancel.setOnClickListener(this);
    formSubmit.setOnClickListener(this);
    addSurvey.setOnClickListener(this);
    surveyDate.setOnClickListener(this);
    startDate.setOnClickListener(this);
    endDate.setOnClickListener(this);
    // Each checkbox group feeds onCheckedChanged, which keeps the JSON arrays in step with the
    // boxes.
    addOnCheckedChangeListener(howAboutTheProject);
    addOnCheckedChangeListener(howDidYouParticipateInDesign);
    addOnCheckedChangeListener(howIsInfoAvailable);
    addOnCheckedChangeListener(whenAboutTheProject);
    // Each mode tells its watcher which survey field to update from this EditText.
    beneficiaryName.addTextChangedListener(new MyTextWatcher(MODE_NAME));
    age.addTextChangedListener(new MyTextWatcher(MODE_AGE)); 
    occupation.addTextChangedListener(new MyTextWatcher(MODE_OCCUPATION));
    budget.addTextChangedListener(new MyTextWatcher(MODE_BUDGET)); 
    donor.addTextChangedListener(new MyTextWatcher(MODE_DONOR)); 
    implementingAgency.addTextChangedListener(new MyTextWatcher(MODE_IMPLEMENTING_AGENCY)); 
    totalBenificiaries.addTextChangedListener(new MyTextWatcher(MODE_NUMBER_BENEFICIARIES));
    whenAboutTheProjectOther.addTextChangedListener(new MyTextWatcher(MODE_WHEN_ABOUT));
    howAboutTheProjectOther.addTextChangedListener(new MyTextWatcher(MODE_HOW_ABOUT));
    howIsInfoAvailableOther.addTextChangedListener(new MyTextWatcher(MODE_HOW_INFO));
    didYouParticipateInDesignOthers.addTextChangedListener(new MyTextWatcher(MODE_HOW_PARTICIPATE_DESIGN));
    doesProjectDeliverExplanation.addTextChangedListener(new MyTextWatcher(MODE_DELIVER_NEEDS));
    areYouSatisfiedWithProjectExplanation.addTextChangedListener(new MyTextWatcher(MODE_SATISFIED_PROJECT));
    didYouParticipateInImplementationDetails.addTextChangedListener(new MyTextWatcher(MODE_HOW_PARTICIPATE_IMPLEMENTATION));
    // All spinners report to onItemSelected, which switches on the spinner id.
    gender.setOnItemSelectedListener(this);
    currency.setOnItemSelectedListener(this);
    doYouKnowAboutTheProject.setOnItemSelectedListener(this);
    areYouDirectBenificiary.setOnItemSelectedListener(this);
    doesTheProjectRespond.setOnItemSelectedListener(this);
    didYouParticipateInImplementation.setOnItemSelectedListener(this);
    doesProjectDeliver.setOnItemSelectedListener(this);
    areYouAware.setOnItemSelectedListener(this);
    haveYouComplained.setOnItemSelectedListener(this);
    didYouGetResponse.setOnItemSelectedListener(this);
    areYouSatisfiedWithResponse.setOnItemSelectedListener(this);
    areYouSatisfiedWithProject.setOnItemSelectedListener(this);
    didYouParticipateInDesign.setOnItemSelectedListener(this);
  
    // Both casts fail unless the host is AddMonitoring.
    monitoring = ((AddMonitoring)getActivity()).getMonitoring();
    currentSurveys = ((AddMonitoring)getActivity()).getSurveys();
    
    // Reopens a form restored from saved state after the list is drawn, so the JSON arrays that
    // populateSurveys builds are there for initForm's checkboxes to fill.
    populateSurveys();
    if(survey != null && showSurveyForm){
      initForm(survey);
    }
   
  }

  @Override
  public void onClick(View v) {
    // Dispatches on the clicked view's id. The edit links on list rows have their own listeners,
    // set in addToSurveyList.
    switch(v.getId()){
    
      case R.id.prev:
        // Each command passes a forward and a reverse page position from MyConstants to the host
        // activity.
        commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_ACCESSIBILITY, MyConstants.Monitoring.REV_FRAGMENT_POS_ACCESSIBILITY);
        break;
      case R.id.next:
        commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_ENGAGEMENT, MyConstants.Monitoring.REV_FRAGMENT_POS_ENGAGEMENT);
        break;
      case R.id.addSurvey:
        showSurveyForm = true;
        // A new survey gets the id from GeneralFunctions.getRandomNumber and today as all three
        // dates, is marked not synced, and stays outside currentSurveys until submit.
        survey = new Survey();
        survey.setSurveyId(GeneralFunctions.getRandomNumber());
        initDates();
        survey.setInterviewDate(GeneralFunctions.dateToTimestamp(GeneralFunctions.getCurrentDate()));
        survey.setSynced(false);
        // initForm(null) clears every input. The clearing fires the watchers and listeners, which
        // write blank text, 0 for numbers and spinner position 0 into this new survey.
        initForm(null);
        break;
      case R.id.surveyDate:
        selectDate(MODE_SURVEY_DATE);
        break;
      case R.id.startDate:
        selectDate(MODE_START_DATE);
        break;
      case R.id.endDate:
        selectDate(MODE_END_DATE);
        break;
      case R.id.formCancel:
        // Nothing is written to currentSurveys here, so the form's changes are lost and the list
        // rows are shown again.
        showSurveyForm = false;
        currentSurveyIndex = -1;
        // initForm disabled addSurvey; every path that closes the form enables it again.
        addSurvey.setEnabled(true);
        formLayout.setVisibility(CustomLocaleLinearLayout.GONE);
        surveyList.setVisibility(CustomLocaleLinearLayout.VISIBLE);
        surveys.setVisibility(CustomLocaleLinearLayout.VISIBLE);
        break;
      case R.id.removeSurvey:
        Logger.e("survey_list_size", "" + currentSurveys.size());
        Logger.e("survey_index", "" + currentSurveyIndex);
        showSurveyForm = false;
        
        // Only a survey with a database id is deleted from storage, and the deletion passes the
        // listed object at currentSurveyIndex rather than the edited copy.
        if(survey.getId() != null){
          DatabaseHelper.deleteSurvey(getActivity(), currentSurveys.get(currentSurveyIndex));
        }
        // Removes the row and the list entry at currentSurveyIndex, so the index must still be set
        // here; it is cleared just after.
        removeSurveyFromList();
        currentSurveyIndex = -1;
        addSurvey.setEnabled(true);
        formLayout.setVisibility(CustomLocaleLinearLayout.GONE);
        surveyList.setVisibility(CustomLocaleLinearLayout.VISIBLE);
        surveys.setVisibility(CustomLocaleLinearLayout.VISIBLE);
        break;
      case R.id.formSubmit: 
        // Name, age and occupation are the only required inputs; the rest may stay blank.
        if (beneficiaryName.getText().toString().length() > 0 && 
            age.getText().toString().length() > 0 &&
            occupation.getText().toString().length() > 0) 
        {
            showSurveyForm = false;
            addSurvey.setEnabled(true);
            formLayout.setVisibility(CustomLocaleLinearLayout.GONE);
            surveyList.setVisibility(CustomLocaleLinearLayout.VISIBLE);
            surveys.setVisibility(CustomLocaleLinearLayout.VISIBLE);

            // -1 means a new survey, which is appended. Otherwise the edited copy replaces the
            // entry at currentSurveyIndex, and addToSurveyList moves it to the end: with three
            // surveys and the first one edited, the copy ends up at index 2 and its row at the
            // bottom.
            if (currentSurveyIndex == -1) {
                addToSurveyList(survey, false);
            } else {
                addToSurveyList(survey, true);
            }

            currentSurveyIndex = -1;
        } else {
            // A failed check keeps the form open and shows an alert; nothing changes in the list.
            Crouton.makeText(getActivity(), getResources().getString(R.string.SurveyValidationError), Style.ALERT).show();
        }
        break;
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    
    // Stores the mapped value in survey for the spinner that changed. initForm's setSelection
    // calls also reach this method, so loading a form writes the same values back.
    switch(parent.getId()){
      case R.id.currency:
        // Currency stores the selected item's text itself; the other spinners go through
        // StringSorter by position.
        survey.setCurrency(currency.getSelectedItem().toString());
        break;
      case R.id.gender:
        survey.setGenderOfBeneficiary(StringSorter.getGender(gender.getSelectedItemPosition()));
        break;
      case R.id.doYouKnowAboutTheProject:
        survey.setDoYouKnowAboutTheProject(StringSorter.getYesNo(doYouKnowAboutTheProject.getSelectedItemPosition()));
        // showLayout shows the follow-up block only for position 0 and hides it for any other
        // position.
        showLayout(layoutIfYesBlock, position);
      case R.id.areYouDirectBenificiary:
        survey.setDirectBeneficiaries(StringSorter.getYesNo(areYouDirectBenificiary.getSelectedItemPosition()));
        break;
      case R.id.didYouParticipateInDesign:
        survey.setParticipateInProjectDesign(StringSorter.getYesNo(didYouParticipateInDesign.getSelectedItemPosition()));
        showLayout(layoutParticipatedInDesign, position);
        break;
      case R.id.doesTheProjectRespond:
        survey.setProjectRespondToPriorities(StringSorter.getYesNo(doesTheProjectRespond.getSelectedItemPosition()));
        break;
      case R.id.didYouParticipateInImplementation:
        survey.setParticipateInImplementation(StringSorter.getYesNo(didYouParticipateInImplementation.getSelectedItemPosition()));
        showLayout(layoutParticipateInImplementationDetails, position);
        break;
      case R.id.doesProjectDeliver:
        survey.setProjectDeliverYourNeeds(StringSorter.getYesNo(doesProjectDeliver.getSelectedItemPosition()));
        showLayout(layoutProjectDeliverExplanation, position);
        break;
      case R.id.areYouAware:
        survey.setAwareOfExistenceOfComplaintMechanism(StringSorter.getYesNo(areYouAware.getSelectedItemPosition()));
        showLayout(layoutAwareOfComplaint, position);
        break;
      case R.id.haveYouComplained:
        survey.setHaveYouUsedComplaintMechanism(StringSorter.getYesNo(haveYouComplained.getSelectedItemPosition()));
        break;
      case R.id.didYouGetResponse:
        survey.setReceiveResponseToComplaint(StringSorter.getYesNo(didYouGetResponse.getSelectedItemPosition()));
        break;
      case R.id.areYouSatisfiedWithResponse:
        survey.setSatisfiedWithResponse(StringSorter.getYesNo(areYouSatisfiedWithResponse.getSelectedItemPosition()));
        break;
      case R.id.areYouSatisfiedWithProject:
        survey.setSatisfiedWithProject(StringSorter.getYesNo(areYouSatisfiedWithProject.getSelectedItemPosition()));
        break;
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
  
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Every case follows one pattern. A tick appends that box's StringSorter string for (box
    // index, group) to the group's array, an untick replaces the array with one that lacks that
    // string, and the array's JSON text is then stored in survey. The groups are 0 for when, 1 for
    // how the person learned, 2 for how information is available and 3 for design participation,
    // the same numbers setCheckboxSelection uses.
    switch(buttonView.getId()){
    
      case R.id.whenAboutTheProject1:
        if(isChecked){
          // The listener fires only on a real change of state, so repeated setChecked(true) calls
          // on one box append its string once.
          jsonWhenDidYouLearn.put(StringSorter.getSurveyCheckboxData(0, 0));
        } else {
          try {
            // On JSONException the array is left as it was.
            jsonWhenDidYouLearn = GeneralFunctions.removeFromJSONArray(jsonWhenDidYouLearn, StringSorter.getSurveyCheckboxData(0, 0));
          } catch (JSONException e) {}
        }
        survey.setWhenDidYouLearnAboutProject(jsonWhenDidYouLearn.toString());
        break;
      case R.id.whenAboutTheProject2:
        if(isChecked){
          jsonWhenDidYouLearn.put(StringSorter.getSurveyCheckboxData(1, 0));
        } else {
          try {
            jsonWhenDidYouLearn = GeneralFunctions.removeFromJSONArray(jsonWhenDidYouLearn, StringSorter.getSurveyCheckboxData(1, 0));
          } catch (JSONException e) {}
        }
        survey.setWhenDidYouLearnAboutProject(jsonWhenDidYouLearn.toString());
        break;
      case R.id.whenAboutTheProject3:
        if(isChecked){
          // The last box of each group is the "other" choice and also shows or hides its free-text
          // block. Unticking only hides the block; the typed text stays in the survey.
          layoutWhenAboutTheProjectOther.setVisibility(CustomLocaleLinearLayout.VISIBLE);
          jsonWhenDidYouLearn.put(StringSorter.getSurveyCheckboxData(2, 0));
        } else {
          layoutWhenAboutTheProjectOther.setVisibility(CustomLocaleLinearLayout.GONE);
          try {
            jsonWhenDidYouLearn = GeneralFunctions.removeFromJSONArray(jsonWhenDidYouLearn, StringSorter.getSurveyCheckboxData(2, 0));
          } catch (JSONException e) {}
        }
        survey.setWhenDidYouLearnAboutProject(jsonWhenDidYouLearn.toString());
        break;
      case R.id.howAboutTheProject1:
        if(isChecked){
          jsonHowDidYouLearn.put(StringSorter.getSurveyCheckboxData(0, 1));
        } else {
          try {
            jsonHowDidYouLearn = GeneralFunctions.removeFromJSONArray(jsonHowDidYouLearn, StringSorter.getSurveyCheckboxData(0, 1));
          } catch (JSONException e) {}
        }
        survey.setHowDidYouLearnAboutProject(jsonHowDidYouLearn.toString());
        break;
      case R.id.howAboutTheProject2:
        if(isChecked){
          jsonHowDidYouLearn.put(StringSorter.getSurveyCheckboxData(1, 1));
        } else {
          try {
            jsonHowDidYouLearn = GeneralFunctions.removeFromJSONArray(jsonHowDidYouLearn, StringSorter.getSurveyCheckboxData(1, 1));
          } catch (JSONException e) {}
        }
        survey.setHowDidYouLearnAboutProject(jsonHowDidYouLearn.toString());
        break;
      case R.id.howAboutTheProject3:
        if(isChecked){
          jsonHowDidYouLearn.put(StringSorter.getSurveyCheckboxData(2, 1));
        } else {
          try {
            jsonHowDidYouLearn = GeneralFunctions.removeFromJSONArray(jsonHowDidYouLearn, StringSorter.getSurveyCheckboxData(2, 1));
          } catch (JSONException e) {}
        }
        survey.setHowDidYouLearnAboutProject(jsonHowDidYouLearn.toString());
        break;
      case R.id.howAboutTheProject4:
        if(isChecked){
          jsonHowDidYouLearn.put(StringSorter.getSurveyCheckboxData(3, 1));
        } else {
          try {
            jsonHowDidYouLearn = GeneralFunctions.removeFromJSONArray(jsonHowDidYouLearn, StringSorter.getSurveyCheckboxData(3, 1));
          } catch (JSONException e) {}
        }
        survey.setHowDidYouLearnAboutProject(jsonHowDidYouLearn.toString());
        break;
      case R.id.howAboutTheProject5:
        if(isChecked){
          layoutHowAboutTheProjectOther.setVisibility(CustomLocaleLinearLayout.VISIBLE);
          jsonHowDidYouLearn.put(StringSorter.getSurveyCheckboxData(4, 1));
        } else {
          layoutHowAboutTheProjectOther.setVisibility(CustomLocaleLinearLayout.GONE);
          try {
            jsonHowDidYouLearn = GeneralFunctions.removeFromJSONArray(jsonHowDidYouLearn, StringSorter.getSurveyCheckboxData(4, 1));
          } catch (JSONException e) {}
        }
        survey.setHowDidYouLearnAboutProject(jsonHowDidYouLearn.toString());
        break;
      case R.id.howIsInfoAvailable1:
        if(isChecked){
          jsonHowInfoAvailable.put(StringSorter.getSurveyCheckboxData(0, 2));
        } else {
          try {
            jsonHowInfoAvailable = GeneralFunctions.removeFromJSONArray(jsonHowInfoAvailable, StringSorter.getSurveyCheckboxData(0, 2));
          } catch (JSONException e) {}
        }
        survey.setHowInfoAboutProjectAvailable(jsonHowInfoAvailable.toString());
        break;
      case R.id.howIsInfoAvailable2:
        if(isChecked){
          jsonHowInfoAvailable.put(StringSorter.getSurveyCheckboxData(1, 2));
        } else {
          try {
            jsonHowInfoAvailable = GeneralFunctions.removeFromJSONArray(jsonHowInfoAvailable, StringSorter.getSurveyCheckboxData(1, 2));
          } catch (JSONException e) {}
        }
        survey.setHowInfoAboutProjectAvailable(jsonHowInfoAvailable.toString());
        break;
      case R.id.howIsInfoAvailable3:
        if(isChecked){
          jsonHowInfoAvailable.put(StringSorter.getSurveyCheckboxData(2, 2));
        } else {
          try {
            jsonHowInfoAvailable = GeneralFunctions.removeFromJSONArray(jsonHowInfoAvailable, StringSorter.getSurveyCheckboxData(2, 2));
          } catch (JSONException e) {}
        }
        survey.setHowInfoAboutProjectAvailable(jsonHowInfoAvailable.toString());
        break;
      case R.id.howIsInfoAvailable4:
        if(isChecked){
          jsonHowInfoAvailable.put(StringSorter.getSurveyCheckboxData(3, 2));
        } else {
          try {
            jsonHowInfoAvailable = GeneralFunctions.removeFromJSONArray(jsonHowInfoAvailable, StringSorter.getSurveyCheckboxData(3, 2));
          } catch (JSONException e) {}
        }
        survey.setHowInfoAboutProjectAvailable(jsonHowInfoAvailable.toString());
        break;
      case R.id.howIsInfoAvailable5:
        if(isChecked){
          jsonHowInfoAvailable.put(StringSorter.getSurveyCheckboxData(4, 2));
        } else {
          try {
            jsonHowInfoAvailable = GeneralFunctions.removeFromJSONArray(jsonHowInfoAvailable, StringSorter.getSurveyCheckboxData(4, 2));
          } catch (JSONException e) {}
        }
        survey.setHowInfoAboutProjectAvailable(jsonHowInfoAvailable.toString());
        break;
      case R.id.howIsInfoAvailable6:
        if(isChecked){
          layoutInfoAvailableOther.setVisibility(CustomLocaleLinearLayout.VISIBLE);
          jsonHowInfoAvailable.put(StringSorter.getSurveyCheckboxData(5, 2));
        } else {
          layoutInfoAvailableOther.setVisibility(CustomLocaleLinearLayout.GONE);
          try {
            jsonHowInfoAvailable = GeneralFunctions.removeFromJSONArray(jsonHowInfoAvailable, StringSorter.getSurveyCheckboxData(5, 2));
          } catch (JSONException e) {}
        }
        survey.setHowInfoAboutProjectAvailable(jsonHowInfoAvailable.toString());
        break;
      case R.id.howDidYouParticipateInDesign1:
        if(isChecked){
          jsonHowDidYouParticipateInDesign.put(StringSorter.getSurveyCheckboxData(0, 3));
        } else {
          try {
            jsonHowDidYouParticipateInDesign = GeneralFunctions.removeFromJSONArray(jsonHowDidYouParticipateInDesign, StringSorter.getSurveyCheckboxData(0, 3));
          } catch (JSONException e) {}
        }
        survey.setHowParticipateInDesign(jsonHowDidYouParticipateInDesign.toString());
        break;
      case R.id.howDidYouParticipateInDesign2:
        if(isChecked){
          jsonHowDidYouParticipateInDesign.put(StringSorter.getSurveyCheckboxData(1, 3));
        } else {
          try {
            jsonHowDidYouParticipateInDesign = GeneralFunctions.removeFromJSONArray(jsonHowDidYouParticipateInDesign, StringSorter.getSurveyCheckboxData(1, 3));
          } catch (JSONException e) {}
        }
        survey.setHowParticipateInDesign(jsonHowDidYouParticipateInDesign.toString());
        break;
      case R.id.howDidYouParticipateInDesign3:
        if(isChecked){
          layoutParticipateInDesignOthers.setVisibility(CustomLocaleLinearLayout.VISIBLE);
          jsonHowDidYouParticipateInDesign.put(StringSorter.getSurveyCheckboxData(2, 3));
        } else {
          try {
            layoutParticipateInDesignOthers.setVisibility(CustomLocaleLinearLayout.GONE);
            jsonHowDidYouParticipateInDesign = GeneralFunctions.removeFromJSONArray(jsonHowDidYouParticipateInDesign, StringSorter.getSurveyCheckboxData(2, 3));
          } catch (JSONException e) {}
        }
        survey.setHowParticipateInDesign(jsonHowDidYouParticipateInDesign.toString());
        break;
    }
  }

  
  /**
   * -1 while a new survey is in the form or no form is open; otherwise the index of the edited
   * survey in currentSurveys and of its row in surveyList.
   */
  int currentSurveyIndex = -1;
  
  /**
   * Builds one row for each survey already in currentSurveys and hides the list area when there
   * are none. It also starts the four checkbox arrays empty. It runs once per view, from
   * onActivityCreated, on a freshly inflated surveyList, so rows are not doubled.
   */
  private void populateSurveys(){  
    if(currentSurveys.size() > 0){
      surveyList.setVisibility(CustomLocaleLinearLayout.VISIBLE);
      surveys.setVisibility(CustomLocaleLinearLayout.VISIBLE);    
      
      Log.e("surveyListSize", "" + currentSurveys.size());
      
      for(int i = 0; i < currentSurveys.size(); i++){    
        // update is false because these surveys are already in currentSurveys, so addToSurveyList
        // only adds the row.
        addToSurveyList(currentSurveys.get(i), false);    
      }
    } else {
      surveyList.setVisibility(CustomLocaleLinearLayout.GONE);
      surveys.setVisibility(CustomLocaleLinearLayout.GONE);
    }
    
    jsonWhenDidYouLearn = new JSONArray();
    jsonHowDidYouLearn = new JSONArray();
    jsonHowInfoAvailable = new JSONArray();
    jsonHowDidYouParticipateInDesign = new JSONArray();
  }
  
  /**
   * List rows and currentSurveys must stay in the same order, because the edited survey's list
   * index is also used as the row index.
   */
  private void removeSurveyFromList(){
    // The callers reach this only with a set index: the remove button shows only when the index is
    // not -1, and submit passes update only then.
    int index = currentSurveyIndex;
    Logger.e("survey remove Index: " + index + "/" + surveyList.getChildCount());
    // Row and list entry are removed at the same position so that the two stay aligned.
    surveyList.removeViewAt(index);
    currentSurveys.remove(index);
  }
  
  /**
   * Inflates a row for _survey, wires its edit link, appends the row to surveyList and adds the
   * survey to currentSurveys if the list lacks it. With update true, the old entry at
   * currentSurveyIndex is removed first, so the edited survey ends up last in both.
   */
  private void addToSurveyList(final Survey _survey, boolean update){
    if(update){
      removeSurveyFromList();
    }
    
    // Inflated without a parent, so the root layout_ attributes of the row layout are ignored and
    // addView gives the row surveyList's default layout params.
    View view = getActivity().getLayoutInflater().inflate(R.layout.survey_list_item, null);
    
    TextView editSurvey = (TextView) view.findViewById(R.id.editSurvey);
    editSurvey.setOnClickListener(new View.OnClickListener() {  
      @Override
      public void onClick(View v) {
        // A synced survey cannot be edited; the user gets an info message instead of the form.
        if(_survey.getSynced()){
          Crouton.makeText(getActivity(), getResources().getString(R.string.synced_cantedit), Style.INFO).show();
        } else {
          showSurveyForm = true;
          // The form edits a copy, so cancel leaves the listed survey as it was; submit puts the
          // copy in its place.
          survey = new Gson().fromJson(new Gson().toJson(_survey), Survey.class);
          // The index is looked up at click time, so it stays correct after earlier rows were
          // removed or moved.
          currentSurveyIndex = currentSurveys.indexOf(_survey);
          initForm(survey);
          surveyList.setVisibility(CustomLocaleLinearLayout.GONE);
          surveys.setVisibility(CustomLocaleLinearLayout.GONE);
          formLayout.setVisibility(CustomLocaleLinearLayout.VISIBLE); 
        }
      }
    });
    
    TextView surveyDetails = (TextView) view.findViewById(R.id.surveyDetails);
    // The label is set once from the name and the interview date, so a changed survey needs a new
    // row, which the update path provides.
    surveyDetails.setText(_survey.getNameOfBeneficiary() + " - " + GeneralFunctions.timestampToDate(_survey.getInterviewDate()));
   
    // Prevents a second entry when populateSurveys adds rows for surveys already listed.
    if(!currentSurveys.contains(_survey)){
      currentSurveys.add(_survey);
    }
    
    surveyList.addView(view);
  }
  
  /**
   * Switches to the form and fills it: null clears every input for a new survey, and a survey
   * loads its values. The parameter shadows the field of the same name. Setting the inputs fires
   * the same watchers and listeners a user would, which write into the field, so every caller sets
   * the field first.
   */
  private void initForm(Survey survey){
    addSurvey.setEnabled(false);
    formLayout.setVisibility(CustomLocaleLinearLayout.VISIBLE);
    surveyList.setVisibility(CustomLocaleLinearLayout.GONE);
    surveys.setVisibility(CustomLocaleLinearLayout.GONE);
    
    if(survey == null){
      // A new survey has nothing to remove.
      removeSurvey.setVisibility(TextView.GONE);
      
      populateEditText(beneficiaryName, ""); 
      populateEditText(age, ""); 
      populateEditText(occupation, ""); 
      populateEditText(budget, ""); 
      populateEditText(donor, ""); 
      populateEditText(implementingAgency, ""); 
      populateEditText(totalBenificiaries, ""); 
      populateEditText(whenAboutTheProjectOther, ""); 
      populateEditText(howAboutTheProjectOther, ""); 
      populateEditText(howIsInfoAvailableOther, ""); 
      populateEditText(didYouParticipateInDesignOthers, ""); 
      populateEditText(doesProjectDeliverExplanation, ""); 
      populateEditText(areYouSatisfiedWithProjectExplanation, "");
      populateEditText(didYouParticipateInImplementationDetails, "");
      
      // Returning to position 0 also shows every follow-up block that showLayout controls, because
      // showLayout shows a block for position 0.
      resetSpinnerPosition(gender);
      resetSpinnerPosition(currency);
      resetSpinnerPosition(doYouKnowAboutTheProject);
      resetSpinnerPosition(areYouDirectBenificiary);
      resetSpinnerPosition(doesTheProjectRespond);
      resetSpinnerPosition(didYouParticipateInDesign);
      resetSpinnerPosition(didYouParticipateInImplementation);
      resetSpinnerPosition(doesProjectDeliver);
      resetSpinnerPosition(areYouAware);
      resetSpinnerPosition(haveYouComplained);
      resetSpinnerPosition(didYouGetResponse);
      resetSpinnerPosition(areYouSatisfiedWithResponse);
      resetSpinnerPosition(areYouSatisfiedWithProject);
      
      // Unticking each box runs onCheckedChanged, which removes its string from the group's array
      // and hides the "other" blocks, so the arrays start empty for the new survey.
      resetCheckBox(whenAboutTheProject);
      resetCheckBox(howAboutTheProject);
      resetCheckBox(howIsInfoAvailable);
      resetCheckBox(howDidYouParticipateInDesign);
    } else {
      // Remove shows only for a survey already in the list; a form restored for a new survey keeps
      // it hidden.
      removeSurvey.setVisibility(currentSurveyIndex != -1 ? TextView.VISIBLE : TextView.GONE);
      
      populateEditText(beneficiaryName, survey.getNameOfBeneficiary()); 
      // Numeric values are turned into text here, and the watchers parse them back into ints.
      populateEditText(age, survey.getAgeOfBeneficiary().toString()); 
      populateEditText(occupation, survey.getOccupationOfBeneficiary()); 
      populateEditText(budget, survey.getBudgetOfProject().toString()); 
      populateEditText(donor, survey.getDonor()); 
      populateEditText(implementingAgency, survey.getImplementingAgency()); 
      populateEditText(totalBenificiaries, survey.getNumberOfBeneficiaries().toString()); 
      populateEditText(whenAboutTheProjectOther, survey.getSpecifyWhenLearnAboutProject()); 
      populateEditText(howAboutTheProjectOther, survey.getSpecifyHowLearnAboutProject()); 
      populateEditText(howIsInfoAvailableOther, survey.getHowOtherInfoAvailable()); 
      populateEditText(didYouParticipateInDesignOthers, survey.getSpecifyOtherHowParticipateInDesign()); 
      populateEditText(doesProjectDeliverExplanation, survey.getExplainDeliverNeeds()); 
      populateEditText(areYouSatisfiedWithProjectExplanation, survey.getSatisfiedWithProjectDetails()); 
      populateEditText(didYouParticipateInImplementationDetails, survey.getDetailPraticipateImplementation()); 
      
      // When a position changes, onItemSelected runs, writes the mapped value back into survey and
      // shows or hides the follow-up blocks.
      setSpinnerSelection(gender, survey.getGenderOfBeneficiary(), MODE_GENDER);
      setSpinnerSelection(currency, survey.getCurrency(), MODE_CURRENCY);
      setSpinnerSelection(doYouKnowAboutTheProject, survey.getDoYouKnowAboutTheProject(), MODE_YES_NO);
      setSpinnerSelection(areYouSatisfiedWithProject, survey.getSatisfiedWithProject(), MODE_YES_NO);
      setSpinnerSelection(areYouDirectBenificiary, survey.getDirectBeneficiaries(), MODE_YES_NO);
      setSpinnerSelection(doesTheProjectRespond, survey.getProjectRespondToPriorities(), MODE_YES_NO);
      setSpinnerSelection(didYouParticipateInDesign, survey.getParticipateInProjectDesign(), MODE_YES_NO);
      setSpinnerSelection(didYouParticipateInImplementation, survey.getParticipateInImplementation(), MODE_YES_NO);
      setSpinnerSelection(doesProjectDeliver, survey.getProjectDeliverYourNeeds(), MODE_YES_NO);
      setSpinnerSelection(areYouAware, survey.getAwareOfExistenceOfComplaintMechanism(), MODE_YES_NO);
      setSpinnerSelection(haveYouComplained, survey.getHaveYouUsedComplaintMechanism(), MODE_YES_NO);
      setSpinnerSelection(didYouGetResponse, survey.getReceiveResponseToComplaint(), MODE_YES_NO);
      setSpinnerSelection(areYouSatisfiedWithResponse, survey.getSatisfiedWithResponse(), MODE_YES_NO);
      
      // The last argument is the group number that onCheckedChanged uses for the same boxes.
      setCheckboxSelection(whenAboutTheProject, survey.getWhenDidYouLearnAboutProject(), 0);
      setCheckboxSelection(howAboutTheProject, survey.getHowDidYouLearnAboutProject(), 1);
      setCheckboxSelection(howIsInfoAvailable, survey.getHowInfoAboutProjectAvailable(), 2);
      setCheckboxSelection(howDidYouParticipateInDesign, survey.getHowParticipateInDesign(), 3);
    
      // The date buttons show text made from the stored timestamps; the pickers read the survey's
      // timestamps, not these texts.
      surveyDate.setText(GeneralFunctions.timestampToDate(survey.getInterviewDate()));
      startDate.setText(GeneralFunctions.timestampToDate(survey.getStartDate()));
      endDate.setText(GeneralFunctions.timestampToDate(survey.getEndDate()));
    }
  }
  
  /**
   * Any NullPointerException thrown while setting the text is ignored, and the field keeps its old
   * text.
   */
  private void populateEditText(EditText editText, String text){
    try {
      editText.setText(text);
    } catch(NullPointerException e){}
  }
  
  private void addOnCheckedChangeListener(List<CheckBox> checkBoxes){
    for (int i = 0; i < checkBoxes.size(); i++) {
      checkBoxes.get(i).setOnCheckedChangeListener(this);
    }
  }
  
  // Checking before unchecking makes the change listener fire for every box
  private void resetCheckBox(List<CheckBox> checkBoxes){
    for (int i = 0; i < checkBoxes.size(); i++) {
      checkBoxes.get(i).setChecked(true);
      checkBoxes.get(i).setChecked(false);
    }
  }

  // Selecting another item first makes the selection listener fire for position 0
  private void resetSpinnerPosition(Spinner spinner){
    spinner.setSelection(1, true);
    spinner.setSelection(0, true);
  }
  
  /**
   * Maps a stored string to a spinner position through the StringSorter lookup for the mode. A
   * NullPointerException in the lookup leaves the spinner where it was, and an unknown mode does
   * nothing.
   */
  private void setSpinnerSelection(Spinner spinner, String selection, int mode){
    switch(mode){
      case(MODE_GENDER):
        try{
          spinner.setSelection(StringSorter.getGenderPos(selection));
        } catch(NullPointerException e){}
        break;
      case(MODE_CURRENCY):
        try{
          spinner.setSelection(StringSorter.getCurrencyPos(getActivity(), selection));
        } catch(NullPointerException e){}
        break;
      case(MODE_YES_NO):
        try{
          spinner.setSelection(StringSorter.getYesNoPos(selection));
        } catch(NullPointerException e){}
        break;
    }
  }
  
  /**
   * Checks each box whose StringSorter string appears in the stored array, ignoring case, and
   * unchecks the others, so no box of the previous survey stays ticked. Bad JSON or null leaves
   * the boxes as they are.
   */
  private void setCheckboxSelection(List<CheckBox> checkBoxes, String jsonString, int mode){
    try {
      JSONArray selection = new JSONArray(jsonString);
      for (int i = 0; i < checkBoxes.size(); i++) {
        boolean selected = false;
        for (int j = 0; j < selection.length(); j++) {   
          String data = StringSorter.getSurveyCheckboxData(i, mode);
          if(data.equalsIgnoreCase(selection.getString(j))){
            selected = true;
            break;
          }
        }
        // setChecked fires onCheckedChanged only when the state changes, adding or removing the
        // box's string in the fragment's arrays; this is how those arrays are filled for a loaded
        // survey.
        checkBoxes.get(i).setChecked(selected);
      }   
    } catch( JSONException | NullPointerException e){}
  }
  
  /**
   * Position 0 shows the block and every other position hides it; for example, a spinner moved to
   * position 1 hides its follow-up block.
   */
  private void showLayout(CustomLocaleLinearLayout layout, int position){
    if(position != 0){
      layout.setVisibility(CustomLocaleLinearLayout.GONE);
    } else {
      layout.setVisibility(CustomLocaleLinearLayout.VISIBLE);
    }
  }
  
  /**
   * Sets all three dates, on screen and in survey, to today, so survey must already hold the new
   * survey.
   */
  private void initDates(){
    String currentDate = GeneralFunctions.getCurrentDate();
    Long currentTimestamp = GeneralFunctions.dateToTimestamp(currentDate);
    startDate.setText(currentDate);
    endDate.setText(currentDate);
    surveyDate.setText(currentDate);
    survey.setInterviewDate(currentTimestamp);
    survey.setEndDate(currentTimestamp);
    survey.setStartDate(currentTimestamp);
  }
  
  /**
   * Builds the dialog directly and shows it; onDateSet then writes the chosen date into survey and
   * into the matching button.
   */
  private void selectDate(int mode){
    new SelectDateFragment(mode).onCreateDialog(null).show();
  }
  
  /**
   * Parses a month/day/year string and returns {day, zero-based month, year}, the order
   * SelectDateFragment reads. A string that fails to parse gives {-1, -1, -1}.
   */
  private int[] getFromCalendar(String strDate){
    int result[] = {-1, -1, -1};
    
    try {
      SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
      Date date = formatter.parse(strDate); 
  
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      result[0] = cal.get(Calendar.DAY_OF_MONTH);
      // Calendar months start at 0, which is what DatePickerDialog expects; onDateSet adds 1 back.
      result[1] = cal.get(Calendar.MONTH);
      result[2] = cal.get(Calendar.YEAR);
    } catch (ParseException e) {
    }
    
    return result;
  }
  
  /**
   * An inner class with a constructor argument; it makes the picker dialog itself, as the support
   * library refuses to show a non-static inner class as a fragment.
   */
  public class SelectDateFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * mode picks which of the three dates is edited. current is set when the survey lacks that
     * date, so the picker opens at today instead.
     */
    int mode;
    boolean current;
    
    public SelectDateFragment(int mode){
      this.mode = mode;
      this.current = false;
    }
    
    /**
     * selectDate passes null, and the bundle is not read. The picker opens at the survey's stored
     * date for the mode, converted from timestamp to text to parts, or at today when none is
     * stored.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      int[] date = {-1, -1, -1};
      
      if(mode == MODE_SURVEY_DATE){
        if(survey.getInterviewDate() != null){
          date = getFromCalendar(GeneralFunctions.timestampToDate(survey.getInterviewDate()));
        } else {
          current = true;
        }
      } else if(mode == MODE_START_DATE){
        if(survey.getStartDate() != null){
          date = getFromCalendar(GeneralFunctions.timestampToDate(survey.getStartDate()));
        } else {
          current = true;
        }
      } else if(mode == MODE_END_DATE){
        if(survey.getEndDate() != null){
          date = getFromCalendar(GeneralFunctions.timestampToDate(survey.getEndDate()));
        } else {
          current = true;
        }
      }
      
      if(current){
        final Calendar calendar = Calendar.getInstance();
        date[2] = calendar.get(Calendar.YEAR);
        date[1] = calendar.get(Calendar.MONTH);
        date[0] = calendar.get(Calendar.DAY_OF_MONTH);
      }
      
      // date holds {day, month, year}, so the indices are reversed for the constructor's year,
      // month, day order.
      return new DatePickerDialog(getActivity(), this, date[2], date[1], date[0]);
    }
    
    @Override
    public void onDateSet(DatePicker view, int yy, int mm, int dd) {
      // mm from the picker is zero-based; adding 1 gives the calendar month used in the text, so
      // index 2 becomes 3.
      populateDate(yy,(mm + 1), dd, mode);
    }
    
    private void populateDate(int year, int month, int day, int mode) {
      // Built as month/day/year without zero padding, so month 3 and day 7 give "3/7/" followed by
      // the year. The same string is shown on screen and turned into the stored timestamp.
      String saveDate = month + "/" + day + "/" + year;
      long timestamp = GeneralFunctions.dateToTimestamp(saveDate);
      
      switch(mode){
        case MODE_START_DATE:
          // The button text and the survey timestamp are set together, so the form and the data
          // agree.
          startDate.setText(saveDate);
          survey.setStartDate(timestamp);
          break;
        case MODE_END_DATE:
          endDate.setText(saveDate);
          survey.setEndDate(timestamp);
          break;
        case MODE_SURVEY_DATE:
          surveyDate.setText(saveDate); 
          survey.setInterviewDate(timestamp);
          break;
      }
    }
  }
  
  /**
   * Writes one EditText's text into survey after each change, choosing the field by mode. It runs
   * for setText from code as well as for typing.
   */
  private class MyTextWatcher implements TextWatcher{
    
    int mode;

    public MyTextWatcher(int mode) {
      this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                                    {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
      // Without a form survey there is nothing to write into.
      if(survey != null){
        switch(mode){
          case MODE_NAME:
            // Text fields store the text as typed, blank text included.
            survey.setNameOfBeneficiary(beneficiaryName.getText().toString());
            break;
          case MODE_AGE:
            try {
              // Text that fails to parse is stored as 0, including empty text, a sign alone or a
              // value past the int range; for example, clearing the field sets age 0.
              survey.setAgeOfBeneficiary(Integer.parseInt(age.getText().toString()));
            } catch(java.lang.NumberFormatException e){
              survey.setAgeOfBeneficiary(0);
            }
            break;
          case MODE_OCCUPATION:
            survey.setOccupationOfBeneficiary(occupation.getText().toString());
            break;
          case MODE_DONOR:
            survey.setDonor(donor.getText().toString());
            break;
          case MODE_BUDGET:
            try {
              survey.setBudgetOfProject(Integer.parseInt(budget.getText().toString()));
            } catch(java.lang.NumberFormatException e){
              survey.setBudgetOfProject(0);
            }
            break;
          case MODE_IMPLEMENTING_AGENCY:
            survey.setImplementingAgency(implementingAgency.getText().toString());
            break;
          case MODE_NUMBER_BENEFICIARIES:
            try {
              survey.setNumberOfBeneficiaries(Integer.parseInt(totalBenificiaries.getText().toString()));
            } catch(java.lang.NumberFormatException e){
              survey.setNumberOfBeneficiaries(0);
            }
            break;
          case MODE_WHEN_ABOUT:
            survey.setSpecifyWhenLearnAboutProject(whenAboutTheProjectOther.getText().toString());
            break;
          case MODE_HOW_ABOUT:
            survey.setSpecifyHowLearnAboutProject(howAboutTheProjectOther.getText().toString());
            break;
          case MODE_HOW_INFO:
            survey.setHowOtherInfoAvailable(howIsInfoAvailableOther.getText().toString());
            break;
          case MODE_HOW_PARTICIPATE_DESIGN:
            survey.setSpecifyOtherHowParticipateInDesign(didYouParticipateInDesignOthers.getText().toString());
            break;
          case MODE_HOW_PARTICIPATE_IMPLEMENTATION:
            survey.setDetailPraticipateImplementation(didYouParticipateInImplementationDetails.getText().toString());
            break;
          case MODE_DELIVER_NEEDS:
            survey.setExplainDeliverNeeds(doesProjectDeliverExplanation.getText().toString());
            break;
          case MODE_SATISFIED_PROJECT:
            survey.setSatisfiedWithProjectDetails(areYouSatisfiedWithProjectExplanation.getText().toString());
            break;
          
        }
      }
    }
  } 
}
