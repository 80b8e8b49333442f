/*
 * Collects the community-engagement answers of a monitoring form and writes them straight into
 * model objects shared with the host activity. After the views are bound in onCreateView,
 * onActivityCreated registers the fragment as click, spinner and checkbox listener and attaches
 * one MyTextWatcher per text field. It then takes the Monitoring and the two CommunityData objects
 * from the AddMonitoring activity. Each input event writes one model field: spinners set the
 * yes/no answer, checkboxes set or clear a measuring way, and text fields set the "other" text or
 * a respondent count. For a record that already has an id, populateForm pushes the stored values
 * into the views, and those same listeners then echo them back into the model.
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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.ia.developmentcheck.AddMonitoring;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.api.responseData.CommunityData;
import com.ia.developmentcheck.api.responseData.ConsultantTypeData;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.language.StringSorter;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Monitoring;

import java.util.List;

public class EngagementFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener
{
    /**
     * The three model objects come from the host activity in onActivityCreated and stay null until
     * then; the spinner, checkbox and text listeners all write into them.
     */
    Monitoring monitoring;
    CommunityData mCommunityConsultedData;
    CommunityData mCommunityInvolvedData;

    /**
     * These select which model field a MyTextWatcher writes; afterTextChanged has cases for the
     * two "other" text modes and the three respondent modes, and throws IllegalArgumentException
     * for any other value.
     */
    private static final int MODE_DESIGN_COUNT = 0;
    private static final int MODE_IMPLEMENTATION_COUNT = 1;
    private static final int MODE_DESIGN_OTHER = 2;
    private static final int MODE_IMPLEMENTATION_OTHER = 3;
    private static final int MODE_RESPONDENTS_TOTAL = 10;
    private static final int MODE_RESPONDENTS_SATISFIED = 11;
    private static final int MODE_RESPONDENTS_UNSATISFIED = 12;

    @InjectView(R.id.prev)
    TextView prev;
    @InjectView(R.id.next)
    TextView next;
    //Community Consulted and Involved Questions
    //Consulted in Design
    @InjectView(R.id.communityConsultedInDesign)
    Spinner communityConsultedInDesign;
    //Involved in Implementation
    @InjectView(R.id.communityInvolvementInImplementation)
    Spinner communityInvolvementInImplementation;
    //Measuring Ways
    @InjectViews({R.id.communityConsultMeasured1, R.id.communityConsultMeasured2, R.id.communityConsultMeasured3, R.id.communityConsultMeasured4})
    List<CheckBox> communityConsultMeasured;
    @InjectViews({R.id.communityInvolvementMeasured1, R.id.communityInvolvementMeasured2, R.id.communityInvolvementMeasured3, R.id.communityInvolvementMeasured4})
    List<CheckBox> communityInvolvementMeasured;
    //Community Consulted and Involved Questions
    @InjectView(R.id.communityConsultMeasuredOther)
    EditText communityConsultMeasuredOther;
    @InjectView(R.id.communityInvolvementMeasuredOther)
    EditText communityInvolvementMeasuredOther;

    /*
     * Respondents
     */
    @InjectView(R.id.effectUniqueRespondents)
    EditText effectUniqueRespondents;
    @InjectView(R.id.effectSatisfiedRespondents)
    EditText effectSatisfiedRespondents;
    @InjectView(R.id.effectUnsatisfiedRespondents)
    EditText effectUnsatisfiedRespondents;

    /**
     * Set in onAttach; the prev and next links hand page changes to it.
     */
    FragmentInterfaces.PageChangeCommandListener commandListener;

    public EngagementFragment()
    {

    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The activity must implement PageChangeCommandListener, or this cast throws
        // ClassCastException on attach.
        commandListener = (FragmentInterfaces.PageChangeCommandListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_monitoring_engagement, container, false);
        // Fills the @InjectView fields through EngagementFragment$$ViewInjector; onActivityCreated
        // relies on them being non-null.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        prev.setOnClickListener(this);
        next.setOnClickListener(this);

        // Each watcher carries a mode, so one class can route text from five fields to five
        // different setters.
        communityConsultMeasuredOther.addTextChangedListener(new MyTextWatcher(MODE_DESIGN_OTHER));
        communityInvolvementMeasuredOther.addTextChangedListener(new MyTextWatcher(MODE_IMPLEMENTATION_OTHER));

        effectUniqueRespondents.addTextChangedListener(new MyTextWatcher(MODE_RESPONDENTS_TOTAL));
        effectSatisfiedRespondents.addTextChangedListener(new MyTextWatcher(MODE_RESPONDENTS_SATISFIED));
        effectUnsatisfiedRespondents.addTextChangedListener(new MyTextWatcher(MODE_RESPONDENTS_UNSATISFIED));

        communityInvolvementInImplementation.setOnItemSelectedListener(this);
        communityConsultedInDesign.setOnItemSelectedListener(this);

        // One index walks both lists, which works because each was injected with four boxes in the
        // same order.
        for (int i = 0; i < communityConsultMeasured.size(); i++)
        {
            communityConsultMeasured.get(i).setOnCheckedChangeListener(this);
            communityInvolvementMeasured.get(i).setOnCheckedChangeListener(this);
        }
        // The activity must be an AddMonitoring; the objects fetched here are needed by
        // populateForm, which reads them, and by the input listeners registered above.
        monitoring = ((AddMonitoring) getActivity()).getMonitoring();
        mCommunityConsultedData = ((AddMonitoring) getActivity()).getCommunityConsultedData();
        mCommunityInvolvedData = ((AddMonitoring) getActivity()).getCommunityInvolvedData();

        //Form data present
        if (monitoring.getId() != null)
            populateForm();
    }

    @Override
    public void onClick(View v)
    {
        // prev and next share this handler; each passes a page position and its REV_ counterpart
        // from MyConstants.Monitoring to the host, prev for the survey page and next for the
        // effectiveness page.
        switch (v.getId())
        {
            case R.id.prev:    //  Movement
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_SURVEY, MyConstants.Monitoring.REV_FRAGMENT_POS_SURVEY);
                break;
            case R.id.next:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_EFFECTIVENESS, MyConstants.Monitoring.REV_FRAGMENT_POS_EFFECTIVENESS);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Both spinners share this listener and the same position-to-answer mapping from
        // StringSorter; the parent's id decides whether the consulted-in-design data or the
        // involvement data receives it, and the involvement answer also goes through
        // setIsConsulted.
        String answer = StringSorter.getYesNoDontKnow(position);
        switch (parent.getId())
        {
            case R.id.communityConsultedInDesign:
                mCommunityConsultedData.setIsConsulted(answer);
                break;
            case R.id.communityInvolvementInImplementation:
                mCommunityInvolvedData.setIsConsulted(answer);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Each box stores StringSorter.getMeasuringWays(n) when checked and null when unchecked,
        // where n is its position from 1 to 4 in its row; populateCheckBoxes later compares
        // against that same value, ignoring case. For example, ticking
        // communityInvolvementMeasured3 sets the involvement interviews field to
        // getMeasuringWays(3).
        switch (buttonView.getId())
        {
            /**
             * Consulted in Design Checkboxes
             */
            case R.id.communityConsultMeasured1:    //  Surveys
                if (isChecked)
                    mCommunityConsultedData.getConsultantType().setSurveys(StringSorter.getMeasuringWays(1));
                else
                    mCommunityConsultedData.getConsultantType().setSurveys(null);
                break;
            case R.id.communityConsultMeasured2:    //  FGD
                if (isChecked)
                    mCommunityConsultedData.getConsultantType().setFocusGroup(StringSorter.getMeasuringWays(2));
                else
                    mCommunityConsultedData.getConsultantType().setFocusGroup(null);
                break;
            case R.id.communityConsultMeasured3:    //  Interviews
                if (isChecked)
                    mCommunityConsultedData.getConsultantType().setInterviews(StringSorter.getMeasuringWays(3));
                else
                    mCommunityConsultedData.getConsultantType().setInterviews(null);
                break;
            // The fourth box also shows or hides the free-text field; hiding it leaves both the
            // typed text and the model's "other" value as they are.
            case R.id.communityConsultMeasured4:    //  Others CBK
                if (isChecked)
                {
                    mCommunityConsultedData.getConsultantType().setOthersCbk(StringSorter.getMeasuringWays(4));
                    communityConsultMeasuredOther.setVisibility(View.VISIBLE);
                } else
                {
                    communityConsultMeasuredOther.setVisibility(View.GONE);
                    mCommunityConsultedData.getConsultantType().setOthersCbk(null);
                }
                break;
            /**
             * Implementation Checkboxes
             */
            case R.id.communityInvolvementMeasured1:    //  Surveys
                if (isChecked)
                    mCommunityInvolvedData.getConsultantType().setSurveys(StringSorter.getMeasuringWays(1));
                else
                    mCommunityInvolvedData.getConsultantType().setSurveys(null);
                break;
            case R.id.communityInvolvementMeasured2:    //  FGD
                if (isChecked)
                    mCommunityInvolvedData.getConsultantType().setFocusGroup(StringSorter.getMeasuringWays(2));
                else
                    mCommunityInvolvedData.getConsultantType().setFocusGroup(null);
                break;
            case R.id.communityInvolvementMeasured3:    //  Interviews
                if (isChecked)
                    mCommunityInvolvedData.getConsultantType().setInterviews(StringSorter.getMeasuringWays(3));
                else
                    mCommunityInvolvedData.getConsultantType().setInterviews(null);
                break;
            case R.id.communityInvolvementMeasured4:    //  Others CBK
                if (isChecked)
                {
                    mCommunityInvolvedData.getConsultantType().setOthersCbk(StringSorter.getMeasuringWays(4));
                    communityInvolvementMeasuredOther.setVisibility(View.VISIBLE);
                } else
                {
                    communityInvolvementMeasuredOther.setVisibility(View.GONE);
                    mCommunityInvolvedData.getConsultantType().setOthersCbk(null);
                }
                break;
            // Only the eight measuring-way boxes are registered with this listener, so any other
            // id is rejected.
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * One watcher serves each EditText; only afterTextChanged acts, and it reads the field
     * selected by mode rather than the Editable it is given.
     */
    private class MyTextWatcher implements TextWatcher
    {
        int mode;

        public MyTextWatcher(int mode)
        {
            this.mode = mode;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Empty or non-numeric input, such as "" or "12a", leaves count null, so the model
            // field is cleared rather than keeping its old number. Input beyond the int range also
            // stores null.
            Integer count = null;
            switch (mode)
            {
                case MODE_DESIGN_OTHER:
                    // The text is stored as typed, including an empty string, and also while the
                    // field is hidden.
                    mCommunityConsultedData.getConsultantType().setOther(communityConsultMeasuredOther.getText().toString());
                    break;
                case MODE_IMPLEMENTATION_OTHER:
                    mCommunityInvolvedData.getConsultantType().setOther(communityInvolvementMeasuredOther.getText().toString());
                    break;
                case MODE_RESPONDENTS_TOTAL:
                    try
                    {
                        count = Integer.parseInt(effectUniqueRespondents.getText().toString());
                    } catch (NumberFormatException ex)
                    {

                    }
                    // The setter runs on every edit, so the model follows each keystroke: typing
                    // "1" and then "12" stores 1 and then 12.
                    monitoring.setTotalNumberOfRespondent(count);
                    break;
                case MODE_RESPONDENTS_SATISFIED:
                    try
                    {
                        count = Integer.parseInt(effectSatisfiedRespondents.getText().toString());
                    } catch (NumberFormatException ex)
                    {

                    }
                    monitoring.setNoOfSatisfiedRespondent(count);
                    break;
                case MODE_RESPONDENTS_UNSATISFIED:
                    try
                    {
                        count = Integer.parseInt(effectUnsatisfiedRespondents.getText().toString());
                    } catch (NumberFormatException ex)
                    {

                    }
                    monitoring.setNoOfUnsatisfiedRespondent(count);
                    break;
                default:
                    throw new IllegalArgumentException();

            }
        }
    }

    /*
    Populate Form with existing Data
    */
    boolean isPopulatingForm = false;

    /**
     * Runs only for a saved record, one with a non-null id. The listeners are already attached, so
     * each change made here fires them again and the model receives the shown values; checking an
     * others box also makes its text field visible.
     */
    private void populateForm()
    {
        isPopulatingForm = true;
        populateSpinners(communityConsultedInDesign, mCommunityConsultedData.getIsConsulted());
        populateSpinners(communityInvolvementInImplementation, mCommunityInvolvedData.getIsConsulted());

        populateEditTexts(effectUniqueRespondents, monitoring.getTotalNumberOfRespondent());
        populateEditTexts(effectSatisfiedRespondents, monitoring.getNoOfSatisfiedRespondent());
        populateEditTexts(effectUnsatisfiedRespondents, monitoring.getNoOfUnsatisfiedRespondent());
        populateEditTexts(communityConsultMeasuredOther, mCommunityConsultedData.getConsultantType().getOther());
        populateEditTexts(communityInvolvementMeasuredOther, mCommunityInvolvedData.getConsultantType().getOther());

        populateCheckBoxes(communityConsultMeasured, mCommunityConsultedData.getConsultantType());
        populateCheckBoxes(communityInvolvementMeasured, mCommunityInvolvedData.getConsultantType());

        isPopulatingForm = false;
    }

    private void populateSpinners(Spinner spinner, String text)
    {
        try
        {
            // getYesNoDontKnowPos turns the stored answer into a position. Any
            // NullPointerException thrown while looking it up or selecting is swallowed, which
            // leaves the spinner's current selection.
            spinner.setSelection(StringSorter.getYesNoDontKnowPos(text), true);
        } catch (NullPointerException ex)
        {
        }
    }

    private void populateEditTexts(EditText editText, Object data)
    {
        try
        {
            // Takes Object so that both Integer counts and String text fit; 12 shows as "12",
            // while a null value throws on toString, which is caught and leaves the field
            // unchanged.
            editText.setText(data.toString());
        } catch (NullPointerException ex)
        {
        }
    }

    /**
     * Only ticks boxes and never clears them, mapping list indexes 0 to 3 to measuring ways 1 to 4
     * with a case-insensitive match; data must be non-null and the list must hold four entries.
     */
    private void populateCheckBoxes(List<CheckBox> checkBoxes, ConsultantTypeData data)
    {
        if (data.getSurveys() != null && data.getSurveys().equalsIgnoreCase(StringSorter.getMeasuringWays(1)))
            checkBoxes.get(0).setChecked(true);
        if (data.getFocusGroup() != null && data.getFocusGroup().equalsIgnoreCase(StringSorter.getMeasuringWays(2)))
            checkBoxes.get(1).setChecked(true);
        if (data.getInterviews() != null && data.getInterviews().equalsIgnoreCase(StringSorter.getMeasuringWays(3)))
            checkBoxes.get(2).setChecked(true);
        if (data.getOthersCbk() != null && data.getOthersCbk().equalsIgnoreCase(StringSorter.getMeasuringWays(4)))
            checkBoxes.get(3).setChecked(true);
    }
}
