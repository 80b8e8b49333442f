/*
 * Shows and edits the effectiveness page of a monitoring entry, working on one
 * ProjectEffectivenessData object taken from the AddMonitoring activity. Once the view exists it
 * attaches listeners, and then populate() copies the stored answers into the widgets. From then on
 * every click, check, selection and text change writes straight into that shared object, so there
 * is no separate save step. Checkbox groups and spinners are turned into stored strings through
 * StringSorter, and text fields are stored as text or as parsed numbers. Extra "other" problems
 * are inflated rows whose position in three parallel view lists equals their position in the
 * problems list held by ProblemNameData.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.ia.developmentcheck.AddMonitoring;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.api.responseData.CommunitySatisfactionMeasureData;
import com.ia.developmentcheck.api.responseData.ProblemAwarenessData;
import com.ia.developmentcheck.api.responseData.ProblemData;
import com.ia.developmentcheck.api.responseData.ProblemNameData;
import com.ia.developmentcheck.api.responseData.ProblemOptionData;
import com.ia.developmentcheck.api.responseData.ProjectEffectivenessData;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.language.StringSorter;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Monitoring;
import dorvolia.Survey;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is the listener for clicks, spinner selections, checkbox changes and the category
 * radio group. Each callback dispatches on the id of the view that fired it, so a new widget needs
 * both a registration in onActivityCreated and a case in the matching callback.
 */
public class EffectivenessFragment extends Fragment implements View.OnClickListener,
                                                               AdapterView.OnItemSelectedListener,
                                                               CompoundButton.OnCheckedChangeListener,
                                                               RadioGroup.OnCheckedChangeListener {

    //region FIELDS
    Monitoring monitoring;
    /**
     * Set in onAttach from the hosting activity; the prev and next buttons use it to request a
     * page change.
     */
    FragmentInterfaces.PageChangeCommandListener commandListener;
    boolean isPopulatingForm = false;

    @InjectView(R.id.prev) TextView prev;
    @InjectView(R.id.next) TextView next;

    // category
    @InjectView(R.id.projectCategory) RadioGroup projectCategory;

    // problem
    @InjectViews({R.id.problemEffect1,
                  R.id.problemEffect2,
                  R.id.problemEffect3,
                  R.id.problemEffect4,
                  R.id.problemEffect5,
                  R.id.problemEffect6}) List<CheckBox> problemEffects;

    /**
     * Panels paired by index with problemEffects: checking box i shows panel i, and unchecking
     * hides it again.
     */
    @InjectViews({R.id.hideEffLayout1,
                  R.id.hideEffLayout2,
                  R.id.hideEffLayout3,
                  R.id.hideEffLayout4,
                  R.id.hideEffLayout5,
                  R.id.hideEffLayout6}) List<CustomLocaleLinearLayout> hiddenLayouts;

    /**
     * The box at index i stores the string StringSorter.getAwareness(i + 1); index 10 also shows
     * awarenessTextOther.
     */
    @InjectViews({R.id.awarenessEffect1,
                  R.id.awarenessEffect2,
                  R.id.awarenessEffect3,
                  R.id.awarenessEffect4,
                  R.id.awarenessEffect5,
                  R.id.awarenessEffect6,
                  R.id.awarenessEffect7,
                  R.id.awarenessEffect8,
                  R.id.awarenessEffect9,
                  R.id.awarenessEffect10,
                  R.id.awarenessEffect11}) List<CheckBox> awarenessEffects;

    /**
     * The box at index i stores StringSorter.getMeasuringWays(i + 1); index 3 also shows
     * methodUsedOther.
     */
    @InjectViews({R.id.method_info_1,
                  R.id.method_info_2,
                  R.id.method_info_3,
                  R.id.method_info_4}) List<CheckBox> methodInfos;


    @InjectView(R.id.problemDescription) EditText problemDescription;
    @InjectView(R.id.problemAddressed) EditText problemAddressed;
    @InjectView(R.id.awarenessOtherDesp) EditText awarenessTextOther;
    @InjectView(R.id.methodUsedEffectivenessOther) EditText methodUsedOther;


    /**
     * Watched fields whose text is parsed to Integer and stored as respondent counts, or stored as
     * null when the text is not a number.
     */
    @InjectView(R.id.effectUniqueRespondents) EditText effectUniqueRespondents;
    @InjectView(R.id.effectSatisfiedRespondents) EditText effectSatisfiedRespondents;
    @InjectView(R.id.effectUnsatisfiedRespondents) EditText effectUnsatisfiedRespondents;

    @InjectView(R.id.effectivenessDetailsOne) EditText effectivenessDetailOne;
    @InjectView(R.id.effectivenessDetailsTwo) EditText effectivenessDetailTwo;

    @InjectView(R.id.effectivenessProblem) Spinner effectivenessProblem;
    @InjectView(R.id.effectivenessPolicy) Spinner effectivenessPolicy;
    @InjectView(R.id.effectivenessSatisfation) Spinner effectivenessSatisfaction;


    /**
     * Status spinners for problems 1 to 5. Each writes its resolved answer into the option object
     * that is created when the matching box in problemEffects is checked.
     */
    @InjectView(R.id.problemEffectStatus1) Spinner resolvedProblemComplyContract;
    @InjectView(R.id.problemEffectStatus2) Spinner resolvedProblemMaterialsEquipment;
    @InjectView(R.id.problemEffectStatus3) Spinner resolvedProblemMaintenance;
    @InjectView(R.id.problemEffectStatus4) Spinner resolvedProblemSubstandardMaterial;
    @InjectView(R.id.problemEffectStatus5) Spinner resolvedProblemAbandoned;
    /**
     * A tap on addOthers appends a blank "other problem" row to problemsContainer.
     */
    @InjectView(R.id.addOthers) CustomLocaleLinearLayout addOthers;
    @InjectView(R.id.othersList) CustomLocaleLinearLayout problemsContainer;

    /**
     * Parallel lists with one entry per row in problemsContainer, in the order the rows were
     * added. A row's index here is also the index of its ProblemData in problems, and row
     * listeners rely on that to find the data they change.
     */
    List<EditText> problemTitleList;
    List<Spinner> problemStatusList;
    List<View> removeButtonList;
    /**
     * The ProblemData of the row most recently built by addOtherProblem.
     */
    ProblemData currentProblem;
    /**
     * The same list object that is stored as ProblemNameData's other problems, so adding or
     * removing entries here changes the data directly.
     */
    List<ProblemData> problems;
    /**
     * Dynamic row views get ids counting up from this offset each time the rows are built, so
     * they do not repeat.
     */
    public static final int VIEW_ID_OFFSET = 2000;
    /**
     * Counter for the ids given to row views. Each row takes four ids, so the first row uses 2000
     * to 2003 and the second row uses 2004 to 2007.
     */
    private int viewId = 0;
    /**
     * Shared with the activity; every handler in this class writes its answer into this object as
     * the user edits.
     */
    ProjectEffectivenessData mEffectivenessData;

    /**
     * Mode keys tell the shared helpers and watchers which field to read or write: 0 to 2 select a
     * checkbox group, 3 to 7 and 16 to 18 select a spinner, and the remaining values select a text
     * field. All values are distinct, so any switch can tell them apart.
     */
    private final static int MODE_PROBLEMS = 0;
    private final static int MODE_AWARENESS = 1;
    private final static int MODE_METHODS = 2;
    private final static int MODE_PROBLEM_CONTRACT = 3;
    private final static int MODE_PROBLEM_INSUFFICIENT_MATERIALS = 4;
    private final static int MODE_PROBLEM_LACK_MAINTENANCE = 5;
    private final static int MODE_PROBLEM_SUBSTANDARD = 6;
    private final static int MODE_PROBLEM_ABANDONED = 7;


    private final static int MODE_AWARENESS_OTHER = 8;
    private final static int MODE_METHOD_OTHER = 9;
    private final static int MODE_RESPONDENTS_TOTAL = 10;
    private final static int MODE_RESPONDENTS_SATISFIED = 11;
    private final static int MODE_RESPONDENTS_UNSATISFIED = 12;
    private final static int MODE_POLICY_CHANGE_DETAILS = 13;
    private final static int MODE_COMMUNITY_SATISFIED_DETAILS = 14;
    private final static int MODE_COMMENTS_MEASURED_DETAILS = 15;
    private final static int MODE_PROBLEM_STATUS = 16;
    private final static int MODE_POLICY_STATUS = 17;
    private final static int MODE_SATISFIED_STATUS = 18;
    private final static int MODE_PROBLEMS_ADDRESSED = 28;
    private final static int MODE_PROBLEMS_DESCRIPTION = 29;
    private final static int MODE_PROBLEMS_TITLE = 30;

    //endregion

    @Override
    public void onAttach(Activity activity) {
        // The cast requires the hosting activity to implement PageChangeCommandListener; any other
        // activity makes this line throw ClassCastException.
        super.onAttach(activity);
        commandListener = (FragmentInterfaces.PageChangeCommandListener)activity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View v = inflater.inflate(R.layout.fragment_monitoring_effectiveness, container, false);

        // Fills every @InjectView and @InjectViews field from the new view. onActivityCreated
        // relies on these fields being set before it registers its listeners.
        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handlers are registered before populate() runs, so the checks, texts and selections it
        // sets pass through the same callbacks and are written back into mEffectivenessData.
        prev.setOnClickListener(this);
        next.setOnClickListener(this);
        addOthers.setOnClickListener(this);
        projectCategory.setOnCheckedChangeListener(this);

        // The row lists and the id counter start fresh each time the view is built, since rows
        // from an earlier view are not part of the new layout.
        problemTitleList = new ArrayList<>();
        viewId = 0;
        problemStatusList = new ArrayList<>();
        removeButtonList = new ArrayList<>();

        addCheckedChangeListener(awarenessEffects);
        addCheckedChangeListener(methodInfos);
        addCheckedChangeListener(problemEffects);

        effectivenessProblem.setOnItemSelectedListener(this);
        effectivenessPolicy.setOnItemSelectedListener(this);
        effectivenessSatisfaction.setOnItemSelectedListener(this);
        resolvedProblemComplyContract.setOnItemSelectedListener(this);
        resolvedProblemMaterialsEquipment.setOnItemSelectedListener(this);
        resolvedProblemMaintenance.setOnItemSelectedListener(this);
        resolvedProblemSubstandardMaterial.setOnItemSelectedListener(this);
        resolvedProblemAbandoned.setOnItemSelectedListener(this);

        methodUsedOther.addTextChangedListener(new MyTextWatcher(MODE_METHOD_OTHER));
        awarenessTextOther.addTextChangedListener(new MyTextWatcher(MODE_AWARENESS_OTHER));
        effectUniqueRespondents.addTextChangedListener(new MyTextWatcher(MODE_RESPONDENTS_TOTAL));
        effectSatisfiedRespondents.addTextChangedListener(new MyTextWatcher(MODE_RESPONDENTS_SATISFIED));
        effectUnsatisfiedRespondents.addTextChangedListener(new MyTextWatcher(MODE_RESPONDENTS_UNSATISFIED));
        effectivenessDetailOne.addTextChangedListener(new MyTextWatcher(MODE_POLICY_CHANGE_DETAILS));
        effectivenessDetailTwo.addTextChangedListener(new MyTextWatcher(MODE_COMMUNITY_SATISFIED_DETAILS));
        problemDescription.addTextChangedListener(new MyTextWatcher(MODE_PROBLEMS_DESCRIPTION));
        problemAddressed.addTextChangedListener(new MyTextWatcher(MODE_PROBLEMS_ADDRESSED));

        // Both casts require the host to be AddMonitoring. The effectiveness data must be non-null
        // and must already hold a ProblemNameData, because the check below reads it.
        monitoring = ((AddMonitoring)getActivity()).getMonitoring();
        mEffectivenessData = ((AddMonitoring)getActivity()).getEffectivenessData();
        // A fresh list used when none exists is attached to ProblemNameData, so added rows are
        // kept with the data.
        if(mEffectivenessData.getProblemNameData().getOther() == null){
            problems =  new ArrayList<>();
            mEffectivenessData.getProblemNameData().setOther((ArrayList<ProblemData>) problems);
        }else{
            problems =  mEffectivenessData.getProblemNameData().getOther();
        }
        // Runs last, after problems is known, because populate() rebuilds one row for each entry
        // in problems.
        populate();
    }

    @Override
    public void onClick(View v) {
        // The two page constants sent with each command come from MyConstants and are passed on
        // unchanged; a click from any other view is ignored.
        switch(v.getId()){
            case R.id.prev:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_ENGAGEMENT, MyConstants.Monitoring.REV_FRAGMENT_POS_ENGAGEMENT);
                break;
            case R.id.next:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_ADDITIONAL, MyConstants.Monitoring.REV_FRAGMENT_POS_ADDITIONAL);
                break;
            case R.id.addOthers:
                // Passing null makes addOtherProblem create and append a new ProblemData.
                addOtherProblem(null);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each case reads the selected position from the field itself rather than from position,
        // and both refer to the same spinner here. StringSorter turns that position into the
        // stored answer string.
        switch (parent.getId()){
            case R.id.effectivenessProblem:
                mEffectivenessData.setProblemDiscovered(StringSorter.getYesNo(effectivenessProblem.getSelectedItemPosition()));
                break;
            case R.id.problemEffectStatus1:
                // Assumes getContractAccessed() is non-null, which holds while problemEffect1 is
                // checked. The same pairing between box and option object applies to the four
                // cases that follow.
                mEffectivenessData.getProblemNameData().getContractAccessed().setResolved(StringSorter.getYesNoDontKnow(resolvedProblemComplyContract.getSelectedItemPosition()));
                break;
            case R.id.problemEffectStatus2:
                mEffectivenessData.getProblemNameData().getInsufficient().setResolved(StringSorter.getYesNoDontKnow(resolvedProblemMaterialsEquipment.getSelectedItemPosition()));
                break;
            case R.id.problemEffectStatus3:
                mEffectivenessData.getProblemNameData().getLackOfMaterial().setResolved(StringSorter.getYesNoDontKnow(resolvedProblemMaintenance.getSelectedItemPosition()));
                break;
            case R.id.problemEffectStatus4:
                mEffectivenessData.getProblemNameData().getSubstandardMaterials().setResolved(StringSorter.getYesNoDontKnow(resolvedProblemSubstandardMaterial.getSelectedItemPosition()));
                break;
            case R.id.problemEffectStatus5:
                mEffectivenessData.getProblemNameData().getProjectAbandoned().setResolved(StringSorter.getYesNoDontKnow(resolvedProblemAbandoned.getSelectedItemPosition()));
                break;
            case R.id.effectivenessPolicy:
                // Policy change uses the yes/no/in-progress mapping, while the other status
                // spinners use the yes/no/don't-know one.
                mEffectivenessData.setChangeInPolicy(StringSorter.getYesNoInProgress(effectivenessPolicy.getSelectedItemPosition()));
                break;
            case R.id.effectivenessSatisfation:
                mEffectivenessData.setIsCommunitySatisfied(StringSorter.getYesNoDontKnow(effectivenessSatisfaction.getSelectedItemPosition()));
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Each box writes a StringSorter option string into the data when checked and null when
        // unchecked, so a null field means the option was not chosen.
        switch (buttonView.getId()){
            // problems
            case R.id.problemEffect1:
                // For problems 1 to 5, the option object is created on the first check and reused
                // afterwards, which keeps any resolved answer already stored. Unchecking sets it
                // to null, so the resolved answer is dropped and a later check starts a fresh
                // object.
                if(isChecked){
                    hiddenLayouts.get(0).setVisibility(View.VISIBLE);
                    if(mEffectivenessData.getProblemNameData().getContractAccessed() == null)
                        mEffectivenessData.getProblemNameData().setContractAccessed(new ProblemOptionData());
                    mEffectivenessData.getProblemNameData().getContractAccessed().setOption(StringSorter.getProblems(1));
                }else{
                    hiddenLayouts.get(0).setVisibility(View.GONE);
                    mEffectivenessData.getProblemNameData().setContractAccessed(null);
                }
                break;
            case R.id.problemEffect2:
                if(isChecked){
                    hiddenLayouts.get(1).setVisibility(View.VISIBLE);
                    if(mEffectivenessData.getProblemNameData().getInsufficient() == null)
                        mEffectivenessData.getProblemNameData().setInsufficient(new ProblemOptionData());
                    mEffectivenessData.getProblemNameData().getInsufficient().setOption(StringSorter.getProblems(2));
                }else{
                    hiddenLayouts.get(1).setVisibility(View.GONE);
                    mEffectivenessData.getProblemNameData().setInsufficient(null);
                }
                break;
            case R.id.problemEffect3:
                if(isChecked){
                    hiddenLayouts.get(2).setVisibility(View.VISIBLE);
                    if(mEffectivenessData.getProblemNameData().getLackOfMaterial() == null)
                        mEffectivenessData.getProblemNameData().setLackOfMaterial(new ProblemOptionData());
                    mEffectivenessData.getProblemNameData().getLackOfMaterial().setOption(StringSorter.getProblems(3));
                }else{
                    hiddenLayouts.get(2).setVisibility(View.GONE);
                    mEffectivenessData.getProblemNameData().setLackOfMaterial(null);
                }
                break;
            case R.id.problemEffect4:
                if(isChecked){
                    hiddenLayouts.get(3).setVisibility(View.VISIBLE);
                    if(mEffectivenessData.getProblemNameData().getSubstandardMaterials() == null)
                        mEffectivenessData.getProblemNameData().setSubstandardMaterials(new ProblemOptionData());
                    mEffectivenessData.getProblemNameData().getSubstandardMaterials().setOption(StringSorter.getProblems(4));

                }else{
                    hiddenLayouts.get(3).setVisibility(View.GONE);
                    mEffectivenessData.getProblemNameData().setSubstandardMaterials(null);
                }
                break;
            case R.id.problemEffect5:
                if(isChecked){
                    hiddenLayouts.get(4).setVisibility(View.VISIBLE);
                    if(mEffectivenessData.getProblemNameData().getProjectAbandoned() == null)
                        mEffectivenessData.getProblemNameData().setProjectAbandoned(new ProblemOptionData());
                    mEffectivenessData.getProblemNameData().getProjectAbandoned().setOption(StringSorter.getProblems(5));
                }else{
                    hiddenLayouts.get(4).setVisibility(View.GONE);
                    mEffectivenessData.getProblemNameData().setProjectAbandoned(null);
                }
                break;
            case R.id.problemEffect6:
                if(isChecked){
                    hiddenLayouts.get(5).setVisibility(View.VISIBLE);
                    // The "other" box stores only a flag string. The user's other problems live in
                    // problems, which unchecking leaves untouched while the panel that holds their
                    // rows is hidden.
                    mEffectivenessData.getProblemNameData().setOtherCbk(StringSorter.getProblems(6));
                }else{
                    hiddenLayouts.get(5).setVisibility(View.GONE);
                    mEffectivenessData.getProblemNameData().setOtherCbk(null);
                }
                break;

            // awareness
            case R.id.awarenessEffect1:
                // Awareness boxes 1 to 10 each set or clear a single string and have no visible
                // side effect.
                if(isChecked){
                    mEffectivenessData.getProblemAwareness().setImplementingAgency(StringSorter.getAwareness(1));
                }else
                    mEffectivenessData.getProblemAwareness().setImplementingAgency(null);
                break;
            case R.id.awarenessEffect2:
                if(isChecked){
                    mEffectivenessData.getProblemAwareness().setProjectDonor(StringSorter.getAwareness(2));
                }else
                    mEffectivenessData.getProblemAwareness().setProjectDonor(null);
                break;
            case R.id.awarenessEffect3:
                if(isChecked){
                    mEffectivenessData.getProblemAwareness().setContractor(StringSorter.getAwareness(3));
                }else
                    mEffectivenessData.getProblemAwareness().setContractor(null);
                break;
            case R.id.awarenessEffect4:
                if(isChecked){
                    mEffectivenessData.getProblemAwareness().setMeetingGovernmentOfficials(StringSorter.getAwareness(4));
                }else
                    mEffectivenessData.getProblemAwareness().setMeetingGovernmentOfficials(null);
                break;
            case R.id.awarenessEffect5:
                if(isChecked){
                    mEffectivenessData.getProblemAwareness().setCommunityMeeting(StringSorter.getAwareness(5));
                }else
                    mEffectivenessData.getProblemAwareness().setCommunityMeeting(null);
                break;
            case R.id.awarenessEffect6:
                if(isChecked){
                    mEffectivenessData.getProblemAwareness().setPublicHearing(StringSorter.getAwareness(6));
                }else
                    mEffectivenessData.getProblemAwareness().setPublicHearing(null);
                break;
            case R.id.awarenessEffect7:
                if(isChecked){
                    mEffectivenessData.getProblemAwareness().setPublicRadio(StringSorter.getAwareness(7));
                }else
                    mEffectivenessData.getProblemAwareness().setPublicRadio(null);
                break;
            case R.id.awarenessEffect8:
                if(isChecked){
                    mEffectivenessData.getProblemAwareness().setPressRelease(StringSorter.getAwareness(8));
                }else
                    mEffectivenessData.getProblemAwareness().setPressRelease(null);
                break;
            case R.id.awarenessEffect9:
                if(isChecked){
                    mEffectivenessData.getProblemAwareness().setMonitoringCommittee(StringSorter.getAwareness(9));
                }else
                    mEffectivenessData.getProblemAwareness().setMonitoringCommittee(null);
                break;
            case R.id.awarenessEffect10:
                if(isChecked){
                    mEffectivenessData.getProblemAwareness().setLetterGovernmentOfficials(StringSorter.getAwareness(10));
                }else
                    mEffectivenessData.getProblemAwareness().setLetterGovernmentOfficials(null);
                break;
            case R.id.awarenessEffect11:
                if(isChecked){
                    awarenessTextOther.setVisibility(View.VISIBLE);
                    mEffectivenessData.getProblemAwareness().setOtherCbk(StringSorter.getAwareness(11));
                }else{
                    // Clearing the text first fires the awareness watcher, which stores an empty
                    // "other" description before the flag is cleared, so checking the box again
                    // starts with an empty field.
                    awarenessTextOther.setText("");
                    awarenessTextOther.setVisibility(View.GONE);
                    mEffectivenessData.getProblemAwareness().setOtherCbk(null);
                }
                break;

            // satisfaction measuring methods
            case R.id.method_info_1:
                if(isChecked){
                    mEffectivenessData.getCommunitySatisfactionMeasure().setSurvey(StringSorter.getMeasuringWays(1));
                }else
                    mEffectivenessData.getCommunitySatisfactionMeasure().setSurvey(null);
                break;
            case R.id.method_info_2:
                if(isChecked){
                    mEffectivenessData.getCommunitySatisfactionMeasure().setGroup(StringSorter.getMeasuringWays(2));
                }else
                    mEffectivenessData.getCommunitySatisfactionMeasure().setGroup(null);
                break;
            case R.id.method_info_3:
                if(isChecked){
                    mEffectivenessData.getCommunitySatisfactionMeasure().setInterview(StringSorter.getMeasuringWays(3));
                }else
                    mEffectivenessData.getCommunitySatisfactionMeasure().setInterview(null);
                break;
            case R.id.method_info_4:
                if(isChecked){
                    // Same pattern as the awareness "other" box: the text field is shown on check.
                    // On uncheck it is emptied, which the method watcher records, and then hidden.
                    methodUsedOther.setVisibility(View.VISIBLE);
                    mEffectivenessData.getCommunitySatisfactionMeasure().setOtherCbk(StringSorter.getMeasuringWays(4));
                }else{
                    methodUsedOther.setText("");
                    methodUsedOther.setVisibility(View.GONE);
                    mEffectivenessData.getCommunitySatisfactionMeasure().setOtherCbk(null);
                }
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Defaults to an empty string. That value is stored when checkedId matches none of the
        // four categories, for example -1 when the group is cleared.
        String category = "";
        switch (checkedId){
            case R.id.categoryA:
                category = StringSorter.getProjectCategory(1);
                break;
            case R.id.categoryB:
                category = StringSorter.getProjectCategory(2);
                break;
            case R.id.categoryC:
                category = StringSorter.getProjectCategory(3);
                break;
            case R.id.categoryD:
                category = StringSorter.getProjectCategory(4);
                break;
        }
        // Written on every change, including the check made by populate().
        mEffectivenessData.setProjectCategory(category);
    }

    /**
     * Registers this fragment as the change listener of every box in the list.
     */
    private void addCheckedChangeListener(List<CheckBox> lst){
        for(CheckBox cb : lst){
            cb.setOnCheckedChangeListener(this);
        }
    }

    private void populate(){
        // Fills all widgets from mEffectivenessData. It must run after the row lists and listeners
        // are set up, because checking boxes and adding rows use them.
        isPopulatingForm = true;
        try {
            // If this lookup throws NullPointerException, category A is checked instead, and the
            // radio listener then stores that choice in the data.
            projectCategory.check(StringSorter.getProjectCategoryId(mEffectivenessData.getProjectCategory()));
        }catch (NullPointerException e){
            e.printStackTrace();
            projectCategory.check(R.id.categoryA);
        }


        // Boxes are filled before texts, so a checked "other" box has already made its text field
        // visible when the stored text is put into it.
        populateCheckBoxes(problemEffects, MODE_PROBLEMS);
        populateCheckBoxes(awarenessEffects, MODE_AWARENESS);
        populateCheckBoxes(methodInfos, MODE_METHODS);
        populateEditText(problemDescription, mEffectivenessData.getProblemDescription());
        populateEditText(problemAddressed, mEffectivenessData.getProblemAddressed());
        populateEditText(awarenessTextOther, mEffectivenessData.getProblemAwareness().getOther());
        populateEditText(methodUsedOther, mEffectivenessData.getCommunitySatisfactionMeasure().getOther());
        populateEditText(effectivenessDetailOne, mEffectivenessData.getPolicyDescription());
        populateEditText(effectivenessDetailTwo, mEffectivenessData.getCommunitySatisfiedDescription());
        populateEditText(effectUniqueRespondents, mEffectivenessData.getTotalNoOfRespondent());
        populateEditText(effectSatisfiedRespondents, mEffectivenessData.getNoOfSatisfiedRespondent());
        populateEditText(effectUnsatisfiedRespondents, mEffectivenessData.getNoOfUnsatisfiedRespondent());

        // Selections for problems 1 to 5 are restored only when their option objects exist;
        // otherwise populateSpinner leaves the spinner as it is.
        populateSpinner(effectivenessProblem, MODE_PROBLEM_STATUS);
        populateSpinner(effectivenessPolicy, MODE_POLICY_STATUS);
        populateSpinner(effectivenessSatisfaction, MODE_SATISFIED_STATUS);
        populateSpinner(resolvedProblemComplyContract, MODE_PROBLEM_CONTRACT);
        populateSpinner(resolvedProblemMaterialsEquipment, MODE_PROBLEM_INSUFFICIENT_MATERIALS);
        populateSpinner(resolvedProblemMaintenance, MODE_PROBLEM_LACK_MAINTENANCE);
        populateSpinner(resolvedProblemSubstandardMaterial, MODE_PROBLEM_SUBSTANDARD);
        populateSpinner(resolvedProblemAbandoned, MODE_PROBLEM_ABANDONED);

        // Any entry in problems checks the last "other" box. Every entry gets a row, so the rows
        // and the problems list stay aligned.
        if(!problems.isEmpty()){
            // If the box is not already checked, this runs onCheckedChanged, which shows the rows'
            // panel and sets the other flag before the rows are rebuilt.
            problemEffects.get(problemEffects.size()-1).setChecked(true);
            for(ProblemData pd : problems){
                // Passes existing entries, so addOtherProblem builds a row for each one without
                // appending to problems again; rows and entries therefore keep the same indexes.
                addOtherProblem(pd);
            }
        }

        isPopulatingForm = false;
    }

    private void addOtherProblem(ProblemData problem){
        // Inflated with a null parent, so the root's layout parameters from the file are dropped;
        // they are set in code just below.
        final View view = getActivity().getLayoutInflater().inflate(R.layout.other_problems, null);
        // Fresh ids let several inflated copies of the same layout avoid sharing child ids.
        view.setId(VIEW_ID_OFFSET + viewId++);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Full width, natural height, and a 15-pixel gap below each row.
        lp.setMargins(0,0,0,15);
        view.setLayoutParams(lp);

        ImageView removeMe = (ImageView)view.findViewById(R.id.removeMe);
        // Each child also gets a fresh id that replaces its layout id, so a later lookup by the
        // layout ids no longer reaches these children.
        removeMe.setId(VIEW_ID_OFFSET + viewId++);

        EditText title = (EditText)view.findViewById(R.id.problemTitle);
        title.setId(VIEW_ID_OFFSET + viewId++);

        Spinner status = (Spinner)view.findViewById(R.id.problemStatus);
        status.setId(VIEW_ID_OFFSET + viewId++);

        // The three views are appended together, so one index addresses the title, status and
        // remove button of the same row.
        problemTitleList.add(title);
        problemStatusList.add(status);
        removeButtonList.add(removeMe);

        // A null problem means a new row, and a blank ProblemData is appended to problems at the
        // same index as the views just added. A non-null problem is already in problems and is
        // only pointed to.
        if(problem == null){
            currentProblem = new ProblemData();
            problems.add(currentProblem);
        }else{
            currentProblem = problem;
        }

        removeMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finds the row by its remove button. With rows A, B and C, removing B uses index
                // 1 in all four lists, after which C sits at index 1 everywhere.
                int index = removeButtonList.indexOf(v);
                problemTitleList.remove(index);
                problemStatusList.remove(index);
                removeButtonList.remove(index);

                // view is the inflated row captured from the enclosing call, so only that row
                // leaves the container.
                problemsContainer.removeView(view);

                problems.remove(index);
            }
        });

        // One object handles both text changes and focus loss for the title.
        OtherProblemTextListener titleChangeListener = new OtherProblemTextListener(title, MODE_PROBLEMS_TITLE);
        title.addTextChangedListener(titleChangeListener);
        title.setOnFocusChangeListener(titleChangeListener);

        status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Looks the row up by its spinner on each selection instead of keeping a fixed
                // index, because removing an earlier row shifts the indexes.
                int index = problemStatusList.indexOf(parent);
                problems.get(index).setResolved(StringSorter.getYesNoDontKnow(parent.getSelectedItemPosition()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if(problem != null){
            try {
                // Setting the text runs the title watcher, which writes the same title back into
                // the entry.
                title.setText(problem.getTitle());
            }catch (NullPointerException e){}

            // An existing entry restores its stored resolved answer, while a new row starts at
            // position 0.
            status.setSelection(StringSorter.getYesNoDontKnowPos(problem.getResolved()));
        }else{
            status.setSelection(0);
        }

        // The row is added to the screen last, once its listeners and initial values are in place.
        problemsContainer.addView(view);
    }

    /**
     *
     * @param editText widget
     * @param text value shown as text, ignored when null
     */
    private void populateEditText(EditText editText, Object text){
        // A null text makes toString() throw NullPointerException, which is caught, so the widget
        // keeps its current text. Other values are shown through toString(); for example, Integer
        // 12 becomes "12".
        try {
            editText.setText(text.toString());
        }catch (NullPointerException e){}
    }


    /**
     * Checks the boxes of one group whose stored string matches the expected StringSorter option,
     * ignoring case. Boxes without a match are left as they are.
     */
    private void populateCheckBoxes(List<CheckBox> checkBoxes, int mode){
        switch (mode){
            case MODE_PROBLEMS:
                ProblemNameData problemData = mEffectivenessData.getProblemNameData();
                if(problemData != null){
                    if(problemData.getContractAccessed() != null){
                        // For problems 1 to 5, the option object's enabled flag also decides
                        // whether the user can change the box, even when the option string does
                        // not match.
                        checkBoxes.get(0).setEnabled(problemData.getContractAccessed().isEnabled());
                        if(problemData.getContractAccessed().getOption() != null
                                && problemData.getContractAccessed().getOption().equalsIgnoreCase(StringSorter.getProblems(1))){
                            checkBoxes.get(0).setChecked(true);
                            hiddenLayouts.get(0).setVisibility(View.VISIBLE);
                        }
                    }
                    if(problemData.getInsufficient() != null){
                        checkBoxes.get(1).setEnabled(problemData.getInsufficient().isEnabled());
                        if(problemData.getInsufficient().getOption() != null &&
                                problemData.getInsufficient().getOption().equalsIgnoreCase(StringSorter.getProblems(2))){
                            checkBoxes.get(1).setChecked(true);
                            hiddenLayouts.get(1).setVisibility(View.VISIBLE);
                        }
                    }
                    if(problemData.getLackOfMaterial() != null){
                        checkBoxes.get(2).setEnabled(problemData.getLackOfMaterial().isEnabled());
                        if(problemData.getLackOfMaterial().getOption() != null &&
                                problemData.getLackOfMaterial().getOption().equalsIgnoreCase(StringSorter.getProblems(3))){
                            checkBoxes.get(2).setChecked(true);
                            hiddenLayouts.get(2).setVisibility(View.VISIBLE);
                        }
                    }
                    if(problemData.getSubstandardMaterials() != null){
                        checkBoxes.get(3).setEnabled(problemData.getSubstandardMaterials().isEnabled());
                        if(problemData.getSubstandardMaterials().getOption() != null &&
                                problemData.getSubstandardMaterials().getOption().equalsIgnoreCase(StringSorter.getProblems(4))){
                            checkBoxes.get(3).setChecked(true);
                            hiddenLayouts.get(3).setVisibility(View.VISIBLE);
                        }
                    }
                    if(problemData.getProjectAbandoned() != null){
                        checkBoxes.get(4).setEnabled(problemData.getProjectAbandoned().isEnabled());
                        if(problemData.getProjectAbandoned().getOption() != null &&
                                problemData.getProjectAbandoned().getOption().equalsIgnoreCase(StringSorter.getProblems(5))){
                            checkBoxes.get(4).setChecked(true);
                            hiddenLayouts.get(4).setVisibility(View.VISIBLE);
                        }
                    }
                    // The "other" problem box has no enabled flag here, since it is stored as a
                    // plain string rather than an option object.
                    if(problemData.getOtherCbk() != null &&
                            problemData.getOtherCbk().equalsIgnoreCase(StringSorter.getProblems(6))){
                        checkBoxes.get(5).setChecked(true);
                        hiddenLayouts.get(5).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case MODE_AWARENESS:
                // A null awareness object leaves all eleven boxes unchanged.
                ProblemAwarenessData awareness = mEffectivenessData.getProblemAwareness();
                if(awareness != null){

                    if(awareness.getImplementingAgency() != null && awareness.getImplementingAgency().equalsIgnoreCase(StringSorter.getAwareness(1)))
                        checkBoxes.get(0).setChecked(true);
                    if(awareness.getProjectDonor() != null && awareness.getProjectDonor().equalsIgnoreCase(StringSorter.getAwareness(2)))
                        checkBoxes.get(1).setChecked(true);
                    if(awareness.getContractor() != null && awareness.getContractor().equalsIgnoreCase(StringSorter.getAwareness(3)))
                        checkBoxes.get(2).setChecked(true);
                    if(awareness.getMeetingGovernmentOfficials() != null && awareness.getMeetingGovernmentOfficials().equalsIgnoreCase(StringSorter.getAwareness(4)))
                        checkBoxes.get(3).setChecked(true);
                    if(awareness.getCommunityMeeting() != null && awareness.getCommunityMeeting().equalsIgnoreCase(StringSorter.getAwareness(5)))
                        checkBoxes.get(4).setChecked(true);
                    if(awareness.getPublicHearing() != null && awareness.getPublicHearing().equalsIgnoreCase(StringSorter.getAwareness(6)))
                        checkBoxes.get(5).setChecked(true);
                    if(awareness.getPublicRadio() != null && awareness.getPublicRadio().equalsIgnoreCase(StringSorter.getAwareness(7)))
                        checkBoxes.get(6).setChecked(true);
                    if(awareness.getPressRelease() != null && awareness.getPressRelease().equalsIgnoreCase(StringSorter.getAwareness(8)))
                        checkBoxes.get(7).setChecked(true);
                    if(awareness.getMonitoringCommittee() != null && awareness.getMonitoringCommittee().equalsIgnoreCase(StringSorter.getAwareness(9)))
                        checkBoxes.get(8).setChecked(true);
                    if(awareness.getLetterGovernmentOfficials() != null && awareness.getLetterGovernmentOfficials().equalsIgnoreCase(StringSorter.getAwareness(10)))
                        checkBoxes.get(9).setChecked(true);
                    if(awareness.getOtherCbk() != null && awareness.getOtherCbk().equalsIgnoreCase(StringSorter.getAwareness(11))) {
                        checkBoxes.get(10).setChecked(true);
                        awarenessTextOther.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case MODE_METHODS:
                CommunitySatisfactionMeasureData satisfactionMeasure = mEffectivenessData.getCommunitySatisfactionMeasure();
                if(satisfactionMeasure != null){
                    if(satisfactionMeasure.getSurvey() != null && satisfactionMeasure.getSurvey().equalsIgnoreCase(StringSorter.getMeasuringWays(1)))
                        checkBoxes.get(0).setChecked(true);
                    if(satisfactionMeasure.getGroup() != null && satisfactionMeasure.getGroup().equalsIgnoreCase(StringSorter.getMeasuringWays(2)))
                        checkBoxes.get(1).setChecked(true);
                    if(satisfactionMeasure.getInterview() != null && satisfactionMeasure.getInterview().equalsIgnoreCase(StringSorter.getMeasuringWays(3)))
                        checkBoxes.get(2).setChecked(true);
                    if(satisfactionMeasure.getOtherCbk() != null && satisfactionMeasure.getOtherCbk().equalsIgnoreCase(StringSorter.getMeasuringWays(4))) {
                        checkBoxes.get(3).setChecked(true);
                        methodUsedOther.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                // Only the three group modes are accepted; any other mode throws
                // IllegalArgumentException.
                throw new IllegalArgumentException();
        }
    }

    private void populateSpinner(Spinner spinner, int mode){
        //refer StringSorter for ProblemStatus, PolicyStatus and SatisfactionStatus
        try{
            switch (mode){
                case MODE_PROBLEM_STATUS:
                    spinner.setSelection(StringSorter.getYesNoPos(mEffectivenessData.getProblemDiscovered()));
                    break;
                case MODE_POLICY_STATUS:
                    spinner.setSelection(StringSorter.getYesNoInProgressPos(mEffectivenessData.getChangeInPolicy()));
                    break;
                case MODE_SATISFIED_STATUS:
                    spinner.setSelection(StringSorter.getYesNoDontKnowPos(mEffectivenessData.getIsCommunitySatisfied()));
                    break;
                case MODE_PROBLEM_CONTRACT:
                    spinner.setSelection(StringSorter.getYesNoDontKnowPos(mEffectivenessData.getProblemNameData().getContractAccessed().getResolved()));
                    break;
                case MODE_PROBLEM_INSUFFICIENT_MATERIALS:
                    spinner.setSelection(StringSorter.getYesNoDontKnowPos(mEffectivenessData.getProblemNameData().getInsufficient().getResolved()));
                    break;
                case MODE_PROBLEM_LACK_MAINTENANCE:
                    spinner.setSelection(StringSorter.getYesNoDontKnowPos(mEffectivenessData.getProblemNameData().getLackOfMaterial().getResolved()));
                    break;
                case MODE_PROBLEM_SUBSTANDARD:
                    spinner.setSelection(StringSorter.getYesNoDontKnowPos(mEffectivenessData.getProblemNameData().getSubstandardMaterials().getResolved()));
                    break;
                case MODE_PROBLEM_ABANDONED:
                    spinner.setSelection(StringSorter.getYesNoDontKnowPos(mEffectivenessData.getProblemNameData().getProjectAbandoned().getResolved()));
                    break;
                default:
                    // An unknown mode throws IllegalArgumentException, which the catch below does
                    // not handle.
                    throw new IllegalArgumentException();
            }
        }catch (NullPointerException e){}

    }

    private void fillRespondentsFromSurveys(){
        List<Survey> surveys = ((AddMonitoring)getActivity()).getSurveys();
        int satisfied = 0, unsatisfied = 0;

        for(Survey survey : surveys){
            if(survey.getSatisfiedWithProject().equalsIgnoreCase("Yes")){
                satisfied++;
            }else{
                unsatisfied++;
            }
        }

        effectUniqueRespondents.setText(String.valueOf(surveys.size()));
        effectUnsatisfiedRespondents.setText(String.valueOf(unsatisfied));
        effectSatisfiedRespondents.setText(String.valueOf(satisfied));
    }

    /**
     * Bound to one text field by its mode; after every edit it copies that field's whole text into
     * the matching data field.
     */
    private class MyTextWatcher implements TextWatcher {

        int mode;
        public MyTextWatcher(int mode){
            this.mode = mode;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Each case reads the widget directly rather than s, which holds the same text.
            switch (mode){
                case MODE_AWARENESS_OTHER:
                    mEffectivenessData.getProblemAwareness().setOther(awarenessTextOther.getText().toString());
                    break;
                case MODE_METHOD_OTHER:
                    mEffectivenessData.getCommunitySatisfactionMeasure().setOther(methodUsedOther.getText().toString());
                    break;
                case MODE_RESPONDENTS_TOTAL:
                    // Empty or non-numeric text is stored as null. "12" stores 12, while "" and
                    // "1a" store null, and a value beyond the int range such as "3000000000" also
                    // fails to parse and stores null.
                    Integer total=null;
                    try{
                        total = Integer.parseInt(effectUniqueRespondents.getText().toString());
                    }catch (NumberFormatException e){}
                    mEffectivenessData.setTotalNoOfRespondent(total);
                    break;
                case MODE_RESPONDENTS_SATISFIED:
                    Integer satisfiedTotal=null;
                    try{
                        satisfiedTotal = Integer.parseInt(effectSatisfiedRespondents.getText().toString());
                    }catch (NumberFormatException e){}
                    mEffectivenessData.setNoOfSatisfiedRespondent(satisfiedTotal);
                    break;
                case MODE_RESPONDENTS_UNSATISFIED:
                    Integer unSatisfied=null;
                    try{
                        unSatisfied = Integer.parseInt(effectUnsatisfiedRespondents.getText().toString());
                    }catch (NumberFormatException e){}
                    mEffectivenessData.setNoOfUnsatisfiedRespondent(unSatisfied);
                    break;
                // Text fields are stored as typed, including an empty string when the field is
                // cleared.
                case MODE_POLICY_CHANGE_DETAILS:
                    mEffectivenessData.setPolicyDescription(effectivenessDetailOne.getText().toString());
                    break;
                case MODE_COMMUNITY_SATISFIED_DETAILS:
                    mEffectivenessData.setCommunitySatisfiedDescription(effectivenessDetailTwo.getText().toString());
                    break;
                case MODE_PROBLEMS_DESCRIPTION:
                    mEffectivenessData.setProblemDescription(problemDescription.getText().toString());
                    break;
                case MODE_PROBLEMS_ADDRESSED:
                    mEffectivenessData.setProblemAddressed(problemAddressed.getText().toString());
                    break;
            }
        }
    }

    /**
     * Writes a row's title into its ProblemData on each edit, and again when the field loses focus
     * while it holds text.
     */
    private class OtherProblemTextListener implements TextWatcher, View.OnFocusChangeListener {

        EditText et;
        int mode;

        public OtherProblemTextListener(EditText et, int mode){
            this.et = et;
            this.mode = mode;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            insertData();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // On focus loss the write is repeated only for non-empty text, since afterTextChanged
            // has already stored an empty title.
            if(!hasFocus){
                // check for input length after focus is lost
                if(et.getText().toString().length() > 0)
                    insertData();
            }
        }

        private void insertData(){

            // Only MODE_PROBLEMS_TITLE is handled; any other mode writes nothing.
            switch (mode){
                case MODE_PROBLEMS_TITLE:
                    // The row is found by its EditText on each write, so the title still reaches
                    // the right entry after earlier rows are removed.
                    int index = problemTitleList.indexOf(et);
                    problems.get(index).setTitle(et.getText().toString());
                    break;
            }
        }
    }
}
