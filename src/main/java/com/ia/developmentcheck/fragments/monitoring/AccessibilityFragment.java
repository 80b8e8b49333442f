/*
 * Edits how eight fixed kinds of project document, plus a user-built list of other documents, can
 * be accessed. For each document a spinner picks an accessibility level and seven checkboxes
 * record means of access; the last checkbox reveals a free-text field. The DocumentData objects
 * and the other-documents list come from the AddMonitoring host, and every listener writes
 * directly into them, so the host holds this page's state. Once the views are injected,
 * onActivityCreated attaches the listeners, fetches the data, fills the fixed sections under the
 * isPopulatingForm guard and then builds one row per stored other document. Prev and next ask the
 * host, through PageChangeCommandListener, to switch pages.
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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.ia.developmentcheck.AddMonitoring;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.api.responseData.AccessibilityInfoData;
import com.ia.developmentcheck.api.responseData.DocumentData;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.custom.views.CustomLocaleRelativeLayout;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.language.StringSorter;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Monitoring;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the click, checkbox and spinner listener for every fixed widget, and each
 * callback tells its sources apart by view id. Rows built in addDocumentToList use their own
 * anonymous listeners instead, so their generated ids never reach these switches.
 */
public class AccessibilityFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * One selector per fixed section for OtherAccessibilityTextWatcher. The values only need to be
     * distinct, because afterTextChanged uses them as switch labels and throws for any other
     * value.
     */
    private final static int MODE_FEASIBILITY = 0;
    private final static int MODE_PROJECT_PLAN = 1;
    private final static int MODE_CONTRACT = 2;
    private final static int MODE_BUDGET = 3;
    private final static int MODE_BILL = 4;
    private final static int MODE_ANNUAL = 5;
    private final static int MODE_EVALUATION = 6;
    private final static int MODE_CONTRACT_VARIATION = 7;

    /**
     * Generated view ids count up from VIEW_ID_OFFSET, 1000, each time the rows are built, so no
     * two views of this page share one.
     */
    public final static int VIEW_ID_OFFSET = 1000;
    /**
     * Running counter behind the ids handed out in addDocumentToList. Each row takes 12 ids: the
     * row, the name field, the other-text field, the remove icon, the spinner and seven
     * checkboxes. So the first row gets 1000 to 1011 and the second gets 1012 to 1023. Removing a
     * row does not give its ids back. onActivityCreated resets the counter to 0 before the rows
     * are rebuilt.
     */
    private int viewId = 0;

    /**
     * Accessibility level per fixed section. StringSorter.getAccessibility turns a spinner
     * position into the stored string, and getAccessibilityPos turns it back, so the spinner
     * entries have to keep the order those two methods use.
     */
    @InjectView(R.id.feasibilityAccess) Spinner feasibilityAccess;
    @InjectView(R.id.projectPlanAccess) Spinner projectPlanAccess;
    @InjectView(R.id.contractAccess) Spinner contractAccess;
    @InjectView(R.id.budgetAccess) Spinner budgetAccess;
    @InjectView(R.id.billAccess) Spinner billAccess;
    @InjectView(R.id.annualAccess) Spinner annualReportAccess;
    @InjectView(R.id.evaluationAccess) Spinner evaluationReportAccess;
    @InjectView(R.id.contractVariationsAccess) Spinner contractVariationsAccess;

    /**
     * Clicking a heading toggles the Context body of the same section through collapseView.
     */
    @InjectView(R.id.feasibilityHeading) CustomLocaleRelativeLayout feasibilityHeading;
    @InjectView(R.id.projectPlanHeading) CustomLocaleRelativeLayout projectPlanHeading;
    @InjectView(R.id.contractHeading) CustomLocaleRelativeLayout contractHeading;
    @InjectView(R.id.budgetHeading) CustomLocaleRelativeLayout budgetHeading;
    @InjectView(R.id.billHeading) CustomLocaleRelativeLayout billHeading;
    @InjectView(R.id.annualHeading) CustomLocaleRelativeLayout annualHeading;
    @InjectView(R.id.evaluationHeading) CustomLocaleRelativeLayout evaluationHeading;
    @InjectView(R.id.contractVariationsHeading) CustomLocaleRelativeLayout contractVariationsHeading;
    @InjectView(R.id.documentsHeading) CustomLocaleRelativeLayout documentsHeading;

    /**
     * Each icon switches between ic_collapsed and ic_collapsible as its section opens and closes.
     */
    @InjectView(R.id.feasibilityCollapseIcon) ImageView feasibilityCollapseIcon;
    @InjectView(R.id.projectPlanCollapseIcon) ImageView projectPlanCollapseIcon;
    @InjectView(R.id.contractCollapseIcon) ImageView contractCollapseIcon;
    @InjectView(R.id.budgetCollapseIcon) ImageView budgetCollapseIcon;
    @InjectView(R.id.billCollapseIcon) ImageView billCollapseIcon;
    @InjectView(R.id.annualCollapseIcon) ImageView annualCollapseIcon;
    @InjectView(R.id.evaluationCollapseIcon) ImageView evaluationCollapseIcon;
    @InjectView(R.id.contractVariationsCollapseIcon) ImageView contractVariationsCollapseIcon;
    @InjectView(R.id.documentsCollapseIcon) ImageView documentsCollapseIcon;

    /**
     * collapseView decides the next state of each body only by checking whether it is GONE.
     */
    @InjectView(R.id.feasibilityContext) CustomLocaleLinearLayout feasibilityContext;
    @InjectView(R.id.projectPlanContext) CustomLocaleLinearLayout projectPlanContext;
    @InjectView(R.id.contractContext) CustomLocaleLinearLayout contractContext;
    @InjectView(R.id.budgetContext) CustomLocaleLinearLayout budgetContext;
    @InjectView(R.id.billContext) CustomLocaleLinearLayout billContext;
    @InjectView(R.id.annualContext) CustomLocaleLinearLayout annualContext;
    @InjectView(R.id.evaluationContext) CustomLocaleLinearLayout evaluationContext;
    @InjectView(R.id.contractVariationsContext) CustomLocaleLinearLayout contractVariationsContext;
    @InjectView(R.id.documentsContext) CustomLocaleLinearLayout documentsContext;

    /**
     * Each field is shown only while its section's Other checkbox is checked. Its text reaches
     * AccessibilityInfoData.setOther through an OtherAccessibilityTextWatcher.
     */
    @InjectView(R.id.feasibilityOther) EditText feasibilityOther;
    @InjectView(R.id.projectPlanOther) EditText projectPlanOther;
    @InjectView(R.id.contractOther) EditText contractOther;
    @InjectView(R.id.billOther) EditText billOther;
    @InjectView(R.id.annualOther) EditText annualOther;
    @InjectView(R.id.budgetOther) EditText budgetOther;
    @InjectView(R.id.evaluationOther) EditText evaluationOther;
    @InjectView(R.id.contractVariationsOther) EditText contractVariationsOther;

    /**
     * Both buttons are handled in onClick, where they send page-change commands to
     * commandListener.
     */
    @InjectView(R.id.prev) TextView prev;
    @InjectView(R.id.next) TextView next;
    /**
     * A tap appends a blank row to documentsContainer and a new DocumentData to
     * mOtherDocumentsData.
     */
    @InjectView(R.id.addOthers) CustomLocaleLinearLayout addOthers;
    @InjectView(R.id.documentsContainer) CustomLocaleLinearLayout documentsContainer;

    /**
     * Each list follows the order of its ids: indexes 0 to 5 stand for means 1 to 6 and index 6
     * stands for Other. These are the StringSorter.getAccessibilityMeans arguments that
     * populateCheckBox compares against, so reordering an id list changes which box gets checked
     * for a stored value.
     */
    @InjectViews({R.id.annualInfo1, R.id.annualInfo2, R.id.annualInfo3, R.id.annualInfo4
            ,R.id.annualInfo5, R.id.annualInfo6, R.id.annualInfoOther}) List<CheckBox> annualInfos;
    @InjectViews({R.id.billInfo1, R.id.billInfo2, R.id.billInfo3, R.id.billInfo4
            ,R.id.billInfo5, R.id.billInfo6, R.id.billInfoOther}) List<CheckBox> billInfos;
    @InjectViews({R.id.contractInfo1, R.id.contractInfo2, R.id.contractInfo3, R.id.contractInfo4
            ,R.id.contractInfo5, R.id.contractInfo6, R.id.contractInfoOther}) List<CheckBox> contractInfos;
    @InjectViews({R.id.budgetInfo1, R.id.budgetInfo2, R.id.budgetInfo3, R.id.budgetInfo4
            ,R.id.budgetInfo5, R.id.budgetInfo6, R.id.budgetInfoOther}) List<CheckBox> budgetInfos;
    @InjectViews({R.id.contractVariationsInfo1, R.id.contractVariationsInfo2, R.id.contractVariationsInfo3
            ,R.id.contractVariationsInfo4, R.id.contractVariationsInfo5, R.id.contractVariationsInfo6
            ,R.id.contractVariationsInfoOther}) List<CheckBox> contractVariationsInfos;
    @InjectViews({R.id.evaluationInfo1, R.id.evaluationInfo2, R.id.evaluationInfo3, R.id.evaluationInfo4
            ,R.id.evaluationInfo5, R.id.evaluationInfo6, R.id.evaluationInfoOther}) List<CheckBox> evaluationInfos;
    @InjectViews({R.id.feasibilityInfo1, R.id.feasibilityInfo2, R.id.feasibilityInfo3, R.id.feasibilityInfo4
            ,R.id.feasibilityInfo5, R.id.feasibilityInfo6, R.id.feasibilityInfoOther}) List<CheckBox> feasibilityInfos;
    @InjectViews({R.id.projectPlanInfo1, R.id.projectPlanInfo2, R.id.projectPlanInfo3, R.id.projectPlanInfo4
            ,R.id.projectPlanInfo5, R.id.projectPlanInfo6, R.id.projectPlanInfoOther}) List<CheckBox> projectPlansInfos;

    /**
     * Set in onAttach. It receives the page-change commands from the prev and next buttons.
     */
    FragmentInterfaces.PageChangeCommandListener commandListener;
    /**
     * Taken from the AddMonitoring host in onActivityCreated.
     */
    Monitoring monitoring;

    /**
     * Filled in onActivityCreated with the objects returned by AddMonitoring's getters. Every
     * listener on the page edits them in place. Each must have a non-null accessibility info,
     * because the listeners and populate call methods on getAccessibilityInfo() without checking
     * it.
     */
    public DocumentData mFeasibilityData, mProjectPlanData, mContractData, mBudgetData, mBillOfQualityData
            , mAnnualReportData, mEvaluationReportData, mContractVariationData;

    /**
     * The list returned by the host. Rows append to it and remove from it, and entry i always
     * belongs to row i of documentRows.
     */
    List<DocumentData> mOtherDocumentsData;
    /**
     * True only while populate runs, so onCheckedChanged ignores the setChecked calls made while
     * restoring. The spinner and text listeners have no such guard.
     */
    boolean isPopulatingForm = false;


    @Override
    public void onAttach(Activity activity) {
        // Attach runs before any view exists, so the cast on the next line happens before the
        // buttons can be pressed.
        super.onAttach(activity);
        // Throws ClassCastException at attach time if the host activity does not implement
        // PageChangeCommandListener.
        commandListener = (FragmentInterfaces.PageChangeCommandListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to container itself.
        View view = inflater.inflate(R.layout.fragment_monitoring_accessibility, container, false);
        // Fills every @InjectView and @InjectViews field through
        // AccessibilityFragment$$ViewInjector. No field may be used before this line.
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Runs after onCreateView, so the injected fields already exist. The host must be an
     * AddMonitoring, or the casts below throw.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners go on before populate() runs. That order is why populate raises
        // isPopulatingForm while it checks the restored boxes.
        addCheckedChangeListener(feasibilityInfos);
        addCheckedChangeListener(projectPlansInfos);
        addCheckedChangeListener(contractInfos);
        addCheckedChangeListener(budgetInfos);
        addCheckedChangeListener(billInfos);
        addCheckedChangeListener(annualInfos);
        addCheckedChangeListener(evaluationInfos);
        addCheckedChangeListener(contractVariationsInfos);

        // All nine headings share this fragment's onClick, which tells them apart by id.
        feasibilityHeading.setOnClickListener(this);
        projectPlanHeading.setOnClickListener(this);
        contractHeading.setOnClickListener(this);
        budgetHeading.setOnClickListener(this);
        billHeading.setOnClickListener(this);
        annualHeading.setOnClickListener(this);
        evaluationHeading.setOnClickListener(this);
        contractVariationsHeading.setOnClickListener(this);
        documentsHeading.setOnClickListener(this);
        // addOthers uses the same onClick. Its case adds a blank document row.
        addOthers.setOnClickListener(this);

        // All eight fixed spinners report to this fragment's onItemSelected, which needs a case
        // for each of their ids.
        feasibilityAccess.setOnItemSelectedListener(this);
        projectPlanAccess.setOnItemSelectedListener(this);
        contractAccess.setOnItemSelectedListener(this);
        budgetAccess.setOnItemSelectedListener(this);
        billAccess.setOnItemSelectedListener(this);
        annualReportAccess.setOnItemSelectedListener(this);
        evaluationReportAccess.setOnItemSelectedListener(this);
        contractVariationsAccess.setOnItemSelectedListener(this);

        // One watcher per field, each told which section it writes to, because a single watcher
        // class serves all eight fields.
        feasibilityOther.addTextChangedListener(new OtherAccessibilityTextWatcher(MODE_FEASIBILITY));
        projectPlanOther.addTextChangedListener(new OtherAccessibilityTextWatcher(MODE_PROJECT_PLAN));
        contractOther.addTextChangedListener(new OtherAccessibilityTextWatcher(MODE_CONTRACT));
        budgetOther.addTextChangedListener(new OtherAccessibilityTextWatcher(MODE_BUDGET));
        billOther.addTextChangedListener(new OtherAccessibilityTextWatcher(MODE_BILL));
        annualOther.addTextChangedListener(new OtherAccessibilityTextWatcher(MODE_ANNUAL));
        evaluationOther.addTextChangedListener(new OtherAccessibilityTextWatcher(MODE_EVALUATION));
        contractVariationsOther.addTextChangedListener(new OtherAccessibilityTextWatcher(MODE_CONTRACT_VARIATION));

        prev.setOnClickListener(this);
        next.setOnClickListener(this);

        // Read on every activity creation, like the document data below.
        monitoring = ((AddMonitoring) getActivity()).getMonitoring();

        // These objects are what the page edits. They are fetched again each time the activity is
        // created, so the fields always point at the host's current objects.
        mFeasibilityData = ((AddMonitoring) getActivity()).getFeasibilityData();
        mProjectPlanData = ((AddMonitoring) getActivity()).getProjectPlanData();
        mContractData = ((AddMonitoring) getActivity()).getContractData();
        mBudgetData = ((AddMonitoring) getActivity()).getBudgetData();
        mBillOfQualityData = ((AddMonitoring) getActivity()).getBillOfQualityData();
        mAnnualReportData = ((AddMonitoring) getActivity()).getAnnualReportData();
        mEvaluationReportData = ((AddMonitoring) getActivity()).getEvaluationReportData();
        mContractVariationData = ((AddMonitoring) getActivity()).getContractVariationData();
        mOtherDocumentsData = ((AddMonitoring) getActivity()).getOtherDocumentsData();

        // documentRows has to exist before populateDocuments(), because addDocumentToList appends to
        // it.
        documentRows = new ArrayList<>();
        // Restarting at 0 gives the rebuilt rows the same ids, from 1000 upward, that they had the
        // first time they were shown.
        viewId = 0;

        // populate fills the fixed sections first, then populateDocuments adds one row for each
        // stored other document.
        populate();
        populateDocuments();
    }

    /**
     * Dispatches on the clicked view's id. Each of the 12 ids registered in onActivityCreated has
     * a case, and any other id falls through, because there is no default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.annualHeading:
                collapseView(annualContext, annualCollapseIcon);
                break;
            case R.id.billHeading:
                collapseView(billContext, billCollapseIcon);
                break;
            case R.id.budgetHeading:
                collapseView(budgetContext, budgetCollapseIcon);
                break;
            case R.id.contractHeading:
                collapseView(contractContext, contractCollapseIcon);
                break;
            case R.id.contractVariationsHeading:
                collapseView(contractVariationsContext, contractVariationsCollapseIcon);
                break;
            case R.id.evaluationHeading:
                collapseView(evaluationContext, evaluationCollapseIcon);
                break;
            case R.id.feasibilityHeading:
                collapseView(feasibilityContext, feasibilityCollapseIcon);
                break;
            case R.id.projectPlanHeading:
                collapseView(projectPlanContext, projectPlanCollapseIcon);
                break;
            case R.id.prev:
                // Prev asks the host for the budget page and next asks for the survey page. Each
                // command passes the position constant together with its REV_ partner from
                // MyConstants.Monitoring.
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_BUDGET, MyConstants.Monitoring.REV_FRAGMENT_POS_BUDGET);
                break;
            case R.id.next:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_SURVEY, MyConstants.Monitoring.REV_FRAGMENT_POS_SURVEY);
                break;
            case R.id.documentsHeading:
                collapseView(documentsContext, documentsCollapseIcon);
                break;

            case R.id.addOthers:
                // Passing null makes addDocumentToList create a fresh DocumentData as well as the
                // row.
                addDocumentToList(null);
                break;
        }
    }

    /**
     * Every fixed checkbox maps to one AccessibilityInfoData field. For n from 1 to 6, box n of a
     * section stores StringSorter.getAccessibilityMeans(n) when checked and null when unchecked.
     * For example, checking annualInfo3 sets the annual report's implementing agency to
     * getAccessibilityMeans(3). The Other box stores getAccessibilityMeans(7) in otherCbk and also
     * shows or hides the section's text field.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While populate is checking boxes, nothing here runs: no value is written back and no
        // text field is shown. populate sets each field's visibility itself, from the value
        // populateCheckBox returns.
        if (!isPopulatingForm) {
            switch (buttonView.getId()) {
                case R.id.annualInfo1:
                    if (isChecked)
                        mAnnualReportData.getAccessibilityInfo().setContractor(StringSorter.getAccessibilityMeans(1));
                    else
                        mAnnualReportData.getAccessibilityInfo().setContractor(null);
                    break;
                case R.id.annualInfo2:
                    if (isChecked)
                        mAnnualReportData.getAccessibilityInfo().setDonor(StringSorter.getAccessibilityMeans(2));
                    else
                        mAnnualReportData.getAccessibilityInfo().setDonor(null);
                    break;
                case R.id.annualInfo3:
                    if (isChecked)
                        mAnnualReportData.getAccessibilityInfo().setImplementingAgency(StringSorter.getAccessibilityMeans(3));
                    else
                        mAnnualReportData.getAccessibilityInfo().setImplementingAgency(null);
                    break;
                case R.id.annualInfo4:
                    if (isChecked)
                        mAnnualReportData.getAccessibilityInfo().setLocal(StringSorter.getAccessibilityMeans(4));
                    else
                        mAnnualReportData.getAccessibilityInfo().setLocal(null);
                    break;
                case R.id.annualInfo5:
                    if (isChecked)
                        mAnnualReportData.getAccessibilityInfo().setWebsite(StringSorter.getAccessibilityMeans(5));
                    else
                        mAnnualReportData.getAccessibilityInfo().setWebsite(null);
                    break;
                case R.id.annualInfo6:
                    if (isChecked)
                        mAnnualReportData.getAccessibilityInfo().setProjectSite(StringSorter.getAccessibilityMeans(6));
                    else
                        mAnnualReportData.getAccessibilityInfo().setProjectSite(null);
                    break;
                // Unchecking Other also clears the text field. That fires the field's watcher,
                // which stores an empty string as other, so afterwards otherCbk is null and other
                // is "".
                case R.id.annualInfoOther:
                    if (isChecked) {
                        mAnnualReportData.getAccessibilityInfo().setOtherCbk(StringSorter.getAccessibilityMeans(7));
                        annualOther.setVisibility(View.VISIBLE);
                    }
                    else {
                        annualOther.setVisibility(View.GONE);
                        annualOther.setText("");
                        mAnnualReportData.getAccessibilityInfo().setOtherCbk(null);
                    }
                    break;

                // Same pattern for the bill of quality section, writing into mBillOfQualityData.
                case R.id.billInfo1:
                    if (isChecked)
                        mBillOfQualityData.getAccessibilityInfo().setContractor(StringSorter.getAccessibilityMeans(1));
                    else
                        mBillOfQualityData.getAccessibilityInfo().setContractor(null);
                    break;
                case R.id.billInfo2:
                    if (isChecked)
                        mBillOfQualityData.getAccessibilityInfo().setDonor(StringSorter.getAccessibilityMeans(2));
                    else
                        mBillOfQualityData.getAccessibilityInfo().setDonor(null);
                    break;
                case R.id.billInfo3:
                    if (isChecked)
                        mBillOfQualityData.getAccessibilityInfo().setImplementingAgency(StringSorter.getAccessibilityMeans(3));
                    else
                        mBillOfQualityData.getAccessibilityInfo().setImplementingAgency(null);
                    break;
                case R.id.billInfo4:
                    if (isChecked)
                        mBillOfQualityData.getAccessibilityInfo().setLocal(StringSorter.getAccessibilityMeans(4));
                    else
                        mBillOfQualityData.getAccessibilityInfo().setLocal(null);
                    break;
                case R.id.billInfo5:
                    if (isChecked)
                        mBillOfQualityData.getAccessibilityInfo().setWebsite(StringSorter.getAccessibilityMeans(5));
                    else
                        mBillOfQualityData.getAccessibilityInfo().setWebsite(null);
                    break;
                case R.id.billInfo6:
                    if (isChecked)
                        mBillOfQualityData.getAccessibilityInfo().setProjectSite(StringSorter.getAccessibilityMeans(6));
                    else
                        mBillOfQualityData.getAccessibilityInfo().setProjectSite(null);
                    break;
                case R.id.billInfoOther:
                    if (isChecked) {
                        mBillOfQualityData.getAccessibilityInfo().setOtherCbk(StringSorter.getAccessibilityMeans(7));
                        billOther.setVisibility(View.VISIBLE);
                    }
                    else {
                        billOther.setVisibility(View.GONE);
                        billOther.setText("");
                        mBillOfQualityData.getAccessibilityInfo().setOtherCbk(null);
                    }
                    break;


                // Budget section. Here the text is cleared before the field is hidden. Both steps
                // happen in this one callback, so the end state matches the other sections.
                case R.id.budgetInfo1:
                    if (isChecked)
                        mBudgetData.getAccessibilityInfo().setContractor(StringSorter.getAccessibilityMeans(1));
                    else
                        mBudgetData.getAccessibilityInfo().setContractor(null);
                    break;
                case R.id.budgetInfo2:
                    if (isChecked)
                        mBudgetData.getAccessibilityInfo().setDonor(StringSorter.getAccessibilityMeans(2));
                    else
                        mBudgetData.getAccessibilityInfo().setDonor(null);
                    break;
                case R.id.budgetInfo3:
                    if (isChecked)
                        mBudgetData.getAccessibilityInfo().setImplementingAgency(StringSorter.getAccessibilityMeans(3));
                    else
                        mBudgetData.getAccessibilityInfo().setImplementingAgency(null);
                    break;
                case R.id.budgetInfo4:
                    if (isChecked)
                        mBudgetData.getAccessibilityInfo().setLocal(StringSorter.getAccessibilityMeans(4));
                    else
                        mBudgetData.getAccessibilityInfo().setLocal(null);
                    break;
                case R.id.budgetInfo5:
                    if (isChecked)
                        mBudgetData.getAccessibilityInfo().setWebsite(StringSorter.getAccessibilityMeans(5));
                    else
                        mBudgetData.getAccessibilityInfo().setWebsite(null);
                    break;
                case R.id.budgetInfo6:
                    if (isChecked)
                        mBudgetData.getAccessibilityInfo().setProjectSite(StringSorter.getAccessibilityMeans(6));
                    else
                        mBudgetData.getAccessibilityInfo().setProjectSite(null);
                    break;
                case R.id.budgetInfoOther:
                    if (isChecked) {
                        mBudgetData.getAccessibilityInfo().setOtherCbk(StringSorter.getAccessibilityMeans(7));
                        budgetOther.setVisibility(View.VISIBLE);
                    }
                    else {
                        budgetOther.setText("");
                        budgetOther.setVisibility(View.GONE);
                        mBudgetData.getAccessibilityInfo().setOtherCbk(null);
                    }
                    break;


                // Contract section, writing into mContractData with the same mapping from box
                // number to getAccessibilityMeans argument.
                case R.id.contractInfo1:
                    if (isChecked)
                        mContractData.getAccessibilityInfo().setContractor(StringSorter.getAccessibilityMeans(1));
                    else
                        mContractData.getAccessibilityInfo().setContractor(null);
                    break;
                case R.id.contractInfo2:
                    if (isChecked)
                        mContractData.getAccessibilityInfo().setDonor(StringSorter.getAccessibilityMeans(2));
                    else
                        mContractData.getAccessibilityInfo().setDonor(null);
                    break;
                case R.id.contractInfo3:
                    if (isChecked)
                        mContractData.getAccessibilityInfo().setImplementingAgency(StringSorter.getAccessibilityMeans(3));
                    else
                        mContractData.getAccessibilityInfo().setImplementingAgency(null);
                    break;
                case R.id.contractInfo4:
                    if (isChecked)
                        mContractData.getAccessibilityInfo().setLocal(StringSorter.getAccessibilityMeans(4));
                    else
                        mContractData.getAccessibilityInfo().setLocal(null);
                    break;
                case R.id.contractInfo5:
                    if (isChecked)
                        mContractData.getAccessibilityInfo().setWebsite(StringSorter.getAccessibilityMeans(5));
                    else
                        mContractData.getAccessibilityInfo().setWebsite(null);
                    break;
                case R.id.contractInfo6:
                    if (isChecked)
                        mContractData.getAccessibilityInfo().setProjectSite(StringSorter.getAccessibilityMeans(6));
                    else
                        mContractData.getAccessibilityInfo().setProjectSite(null);
                    break;
                case R.id.contractInfoOther:
                    if (isChecked) {
                        mContractData.getAccessibilityInfo().setOtherCbk(StringSorter.getAccessibilityMeans(7));
                        contractOther.setVisibility(View.VISIBLE);
                    }
                    else {
                        contractOther.setText("");
                        contractOther.setVisibility(View.GONE);
                        mContractData.getAccessibilityInfo().setOtherCbk(null);
                    }
                    break;


                // Contract variations section. Its ids use the plural contractVariations, while
                // the data object is mContractVariationData.
                case R.id.contractVariationsInfo1:
                    if (isChecked)
                        mContractVariationData.getAccessibilityInfo().setContractor(StringSorter.getAccessibilityMeans(1));
                    else
                        mContractVariationData.getAccessibilityInfo().setContractor(null);
                    break;
                case R.id.contractVariationsInfo2:
                    if (isChecked)
                        mContractVariationData.getAccessibilityInfo().setDonor(StringSorter.getAccessibilityMeans(2));
                    else
                        mContractVariationData.getAccessibilityInfo().setDonor(null);
                    break;
                case R.id.contractVariationsInfo3:
                    if (isChecked)
                        mContractVariationData.getAccessibilityInfo().setImplementingAgency(StringSorter.getAccessibilityMeans(3));
                    else
                        mContractVariationData.getAccessibilityInfo().setImplementingAgency(null);
                    break;
                case R.id.contractVariationsInfo4:
                    if (isChecked)
                        mContractVariationData.getAccessibilityInfo().setLocal(StringSorter.getAccessibilityMeans(4));
                    else
                        mContractVariationData.getAccessibilityInfo().setLocal(null);
                    break;
                case R.id.contractVariationsInfo5:
                    if (isChecked)
                        mContractVariationData.getAccessibilityInfo().setWebsite(StringSorter.getAccessibilityMeans(5));
                    else
                        mContractVariationData.getAccessibilityInfo().setWebsite(null);
                    break;
                case R.id.contractVariationsInfo6:
                    if (isChecked)
                        mContractVariationData.getAccessibilityInfo().setProjectSite(StringSorter.getAccessibilityMeans(6));
                    else
                        mContractVariationData.getAccessibilityInfo().setProjectSite(null);
                    break;
                case R.id.contractVariationsInfoOther:
                    if (isChecked) {
                        mContractVariationData.getAccessibilityInfo().setOtherCbk(StringSorter.getAccessibilityMeans(7));
                        contractVariationsOther.setVisibility(View.VISIBLE);
                    }
                    else {
                        contractVariationsOther.setText("");
                        contractVariationsOther.setVisibility(View.GONE);
                        mContractVariationData.getAccessibilityInfo().setOtherCbk(null);
                    }
                    break;


                // Evaluation report section, writing into mEvaluationReportData.
                case R.id.evaluationInfo1:
                    if (isChecked)
                        mEvaluationReportData.getAccessibilityInfo().setContractor(StringSorter.getAccessibilityMeans(1));
                    else
                        mEvaluationReportData.getAccessibilityInfo().setContractor(null);
                    break;
                case R.id.evaluationInfo2:
                    if (isChecked)
                        mEvaluationReportData.getAccessibilityInfo().setDonor(StringSorter.getAccessibilityMeans(2));
                    else
                        mEvaluationReportData.getAccessibilityInfo().setDonor(null);
                    break;
                case R.id.evaluationInfo3:
                    if (isChecked)
                        mEvaluationReportData.getAccessibilityInfo().setImplementingAgency(StringSorter.getAccessibilityMeans(3));
                    else
                        mEvaluationReportData.getAccessibilityInfo().setImplementingAgency(null);
                    break;
                case R.id.evaluationInfo4:
                    if (isChecked)
                        mEvaluationReportData.getAccessibilityInfo().setLocal(StringSorter.getAccessibilityMeans(4));
                    else
                        mEvaluationReportData.getAccessibilityInfo().setLocal(null);
                    break;
                case R.id.evaluationInfo5:
                    if (isChecked)
                        mEvaluationReportData.getAccessibilityInfo().setWebsite(StringSorter.getAccessibilityMeans(5));
                    else
                        mEvaluationReportData.getAccessibilityInfo().setWebsite(null);
                    break;
                case R.id.evaluationInfo6:
                    if (isChecked)
                        mEvaluationReportData.getAccessibilityInfo().setProjectSite(StringSorter.getAccessibilityMeans(6));
                    else
                        mEvaluationReportData.getAccessibilityInfo().setProjectSite(null);
                    break;
                case R.id.evaluationInfoOther:
                    if (isChecked) {
                        mEvaluationReportData.getAccessibilityInfo().setOtherCbk(StringSorter.getAccessibilityMeans(7));
                        evaluationOther.setVisibility(View.VISIBLE);
                    }
                    else {
                        evaluationOther.setText("");
                        evaluationOther.setVisibility(View.GONE);
                        mEvaluationReportData.getAccessibilityInfo().setOtherCbk(null);
                    }
                    break;


                // Feasibility section. When Other is unchecked here, otherCbk is cleared before
                // the text, so the watcher's write of "" comes last. The resulting state is the
                // same as in the other sections.
                case R.id.feasibilityInfo1:
                    if (isChecked)
                        mFeasibilityData.getAccessibilityInfo().setContractor(StringSorter.getAccessibilityMeans(1));
                    else
                        mFeasibilityData.getAccessibilityInfo().setContractor(null);
                    break;
                case R.id.feasibilityInfo2:
                    if (isChecked)
                        mFeasibilityData.getAccessibilityInfo().setDonor(StringSorter.getAccessibilityMeans(2));
                    else
                        mFeasibilityData.getAccessibilityInfo().setDonor(null);
                    break;
                case R.id.feasibilityInfo3:
                    if (isChecked)
                        mFeasibilityData.getAccessibilityInfo().setImplementingAgency(StringSorter.getAccessibilityMeans(3));
                    else
                        mFeasibilityData.getAccessibilityInfo().setImplementingAgency(null);
                    break;
                case R.id.feasibilityInfo4:
                    if (isChecked)
                        mFeasibilityData.getAccessibilityInfo().setLocal(StringSorter.getAccessibilityMeans(4));
                    else
                        mFeasibilityData.getAccessibilityInfo().setLocal(null);
                    break;
                case R.id.feasibilityInfo5:
                    if (isChecked)
                        mFeasibilityData.getAccessibilityInfo().setWebsite(StringSorter.getAccessibilityMeans(5));
                    else
                        mFeasibilityData.getAccessibilityInfo().setWebsite(null);
                    break;
                case R.id.feasibilityInfo6:
                    if (isChecked)
                        mFeasibilityData.getAccessibilityInfo().setProjectSite(StringSorter.getAccessibilityMeans(6));
                    else
                        mFeasibilityData.getAccessibilityInfo().setProjectSite(null);
                    break;
                case R.id.feasibilityInfoOther:
                    if (isChecked) {
                        mFeasibilityData.getAccessibilityInfo().setOtherCbk(StringSorter.getAccessibilityMeans(7));
                        feasibilityOther.setVisibility(View.VISIBLE);
                    }
                    else {
                        mFeasibilityData.getAccessibilityInfo().setOtherCbk(null);
                        feasibilityOther.setText("");
                        feasibilityOther.setVisibility(View.GONE);
                    }
                    break;


                // Project plan section. When Other is checked, the field is shown before otherCbk
                // is set, and neither step depends on the other.
                case R.id.projectPlanInfo1:
                    if (isChecked)
                        mProjectPlanData.getAccessibilityInfo().setContractor(StringSorter.getAccessibilityMeans(1));
                    else
                        mProjectPlanData.getAccessibilityInfo().setContractor(null);
                    break;
                case R.id.projectPlanInfo2:
                    if (isChecked)
                        mProjectPlanData.getAccessibilityInfo().setDonor(StringSorter.getAccessibilityMeans(2));
                    else
                        mProjectPlanData.getAccessibilityInfo().setDonor(null);
                    break;
                case R.id.projectPlanInfo3:
                    if (isChecked)
                        mProjectPlanData.getAccessibilityInfo().setImplementingAgency(StringSorter.getAccessibilityMeans(3));
                    else
                        mProjectPlanData.getAccessibilityInfo().setImplementingAgency(null);
                    break;
                case R.id.projectPlanInfo4:
                    if (isChecked)
                        mProjectPlanData.getAccessibilityInfo().setLocal(StringSorter.getAccessibilityMeans(4));
                    else
                        mProjectPlanData.getAccessibilityInfo().setLocal(null);
                    break;
                case R.id.projectPlanInfo5:
                    if (isChecked)
                        mProjectPlanData.getAccessibilityInfo().setWebsite(StringSorter.getAccessibilityMeans(5));
                    else
                        mProjectPlanData.getAccessibilityInfo().setWebsite(null);
                    break;
                case R.id.projectPlanInfo6:
                    if (isChecked)
                        mProjectPlanData.getAccessibilityInfo().setProjectSite(StringSorter.getAccessibilityMeans(6));
                    else
                        mProjectPlanData.getAccessibilityInfo().setProjectSite(null);
                    break;
                case R.id.projectPlanInfoOther:
                    if (isChecked) {
                        projectPlanOther.setVisibility(View.VISIBLE);
                        mProjectPlanData.getAccessibilityInfo().setOtherCbk(StringSorter.getAccessibilityMeans(7));
                    }
                    else {
                        projectPlanOther.setText("");
                        projectPlanOther.setVisibility(View.GONE);
                        mProjectPlanData.getAccessibilityInfo().setOtherCbk(null);
                    }
                    break;

                // The 56 boxes registered in onActivityCreated each have a case above.
                // Document-row boxes have their own listeners, so only a box registered here
                // without a matching case would reach this throw.
                default:
                    throw new IllegalArgumentException();

            }
        }
    }

    /**
     * Converts the spinner's selected position into the stored accessibility string. Reading
     * getSelectedItemPosition from the field gives the same value as the position argument. A
     * Spinner also reports selections made in code, so the setSelection calls in populate can end
     * up here and write the restored value back.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.annualAccess:
                mAnnualReportData.setAccessibility(StringSorter.getAccessibility(annualReportAccess.getSelectedItemPosition()));
                break;
            case R.id.billAccess:
                mBillOfQualityData.setAccessibility(StringSorter.getAccessibility(billAccess.getSelectedItemPosition()));
                break;
            case R.id.budgetAccess:
                mBudgetData.setAccessibility(StringSorter.getAccessibility(budgetAccess.getSelectedItemPosition()));
                break;
            case R.id.contractAccess:
                mContractData.setAccessibility(StringSorter.getAccessibility(contractAccess.getSelectedItemPosition()));
                break;
            case R.id.contractVariationsAccess:
                mContractVariationData.setAccessibility(StringSorter.getAccessibility(contractVariationsAccess.getSelectedItemPosition()));
                break;
            case R.id.evaluationAccess:
                mEvaluationReportData.setAccessibility(StringSorter.getAccessibility(evaluationReportAccess.getSelectedItemPosition()));
                break;
            case R.id.feasibilityAccess:
                mFeasibilityData.setAccessibility(StringSorter.getAccessibility(feasibilityAccess.getSelectedItemPosition()));
                break;
            case R.id.projectPlanAccess:
                mProjectPlanData.setAccessibility(StringSorter.getAccessibility(projectPlanAccess.getSelectedItemPosition()));
                break;
            // Only the eight fixed spinners use this listener, and each has a case above.
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The stored accessibility keeps its last value when a spinner reports no selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Any state other than GONE, INVISIBLE included, counts as open and gets collapsed. The
     * ic_collapsed drawable is the one shown while the body is visible.
     */
    private void collapseView(final CustomLocaleLinearLayout view, ImageView icon) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
            icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collapsed));
        }
        else {
            view.setVisibility(View.GONE);
            icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_collapsible));
        }
    }

    /**
     * Swallows only a NullPointerException thrown inside setText. The text argument is evaluated
     * by the caller before this method runs, so a null accessibility info still throws in
     * populate.
     */
    private void populateEditText(EditText editText, String text) {
        try {
            editText.setText(text);
        }
        catch (NullPointerException e) {

        }
    }

    /**
     * Selects with animate set to true. If the call throws a NullPointerException, the spinner
     * stays on its current entry.
     */
    private void populateSpinner(Spinner spinner, int pos) {
        try {
            spinner.setSelection(pos, true);
        } catch (NullPointerException e) {

        }
    }

    /**
     * Restores the eight fixed sections from their DocumentData: other texts first, then spinner
     * positions, then checkboxes. Each Other text field ends up shown exactly when
     * populateCheckBox found its Other box checked.
     */
    private void populate() {
        isPopulatingForm = true;

        // Each setText fires that section's watcher, which writes the shown text back into other.
        // A null other therefore comes back as an empty string.
        populateEditText(feasibilityOther, mFeasibilityData.getAccessibilityInfo().getOther());
        populateEditText(projectPlanOther, mProjectPlanData.getAccessibilityInfo().getOther());
        populateEditText(contractOther, mContractData.getAccessibilityInfo().getOther());
        populateEditText(billOther, mBillOfQualityData.getAccessibilityInfo().getOther());
        populateEditText(annualOther, mAnnualReportData.getAccessibilityInfo().getOther());
        populateEditText(budgetOther, mBudgetData.getAccessibilityInfo().getOther());
        populateEditText(evaluationOther, mEvaluationReportData.getAccessibilityInfo().getOther());
        populateEditText(contractVariationsOther, mContractVariationData.getAccessibilityInfo().getOther());


        // getAccessibilityPos reverses the getAccessibility call in onItemSelected, turning the
        // stored string into a spinner index.
        populateSpinner(feasibilityAccess, StringSorter.getAccessibilityPos(mFeasibilityData.getAccessibility()));
        populateSpinner(projectPlanAccess, StringSorter.getAccessibilityPos(mProjectPlanData.getAccessibility()));
        populateSpinner(contractAccess, StringSorter.getAccessibilityPos(mContractData.getAccessibility()));
        populateSpinner(billAccess, StringSorter.getAccessibilityPos(mBillOfQualityData.getAccessibility()));
        populateSpinner(annualReportAccess, StringSorter.getAccessibilityPos(mAnnualReportData.getAccessibility()));
        populateSpinner(budgetAccess, StringSorter.getAccessibilityPos(mBudgetData.getAccessibility()));
        populateSpinner(evaluationReportAccess, StringSorter.getAccessibilityPos(mEvaluationReportData.getAccessibility()));
        populateSpinner(contractVariationsAccess, StringSorter.getAccessibilityPos(mContractVariationData.getAccessibility()));

        // Visibility is set explicitly in both directions, because onCheckedChanged is muted
        // during populate and so cannot show the field itself.
        if (populateCheckBox(feasibilityInfos, mFeasibilityData.getAccessibilityInfo()))
            feasibilityOther.setVisibility(View.VISIBLE);
        else
            feasibilityOther.setVisibility(View.GONE);

        if (populateCheckBox(projectPlansInfos, mProjectPlanData.getAccessibilityInfo()))
            projectPlanOther.setVisibility(View.VISIBLE);
        else
            projectPlanOther.setVisibility(View.GONE);

        if (populateCheckBox(contractInfos, mContractData.getAccessibilityInfo()))
            contractOther.setVisibility(View.VISIBLE);
        else
            contractOther.setVisibility(View.GONE);

        if (populateCheckBox(budgetInfos, mBudgetData.getAccessibilityInfo()))
            budgetOther.setVisibility(View.VISIBLE);
        else
            budgetOther.setVisibility(View.GONE);

        if (populateCheckBox(billInfos, mBillOfQualityData.getAccessibilityInfo()))
            billOther.setVisibility(View.VISIBLE);
        else
            billOther.setVisibility(View.GONE);

        if (populateCheckBox(annualInfos, mAnnualReportData.getAccessibilityInfo()))
            annualOther.setVisibility(View.VISIBLE);
        else
            annualOther.setVisibility(View.GONE);

        if (populateCheckBox(evaluationInfos, mEvaluationReportData.getAccessibilityInfo()))
            evaluationOther.setVisibility(View.VISIBLE);
        else
            evaluationOther.setVisibility(View.GONE);

        if (populateCheckBox(contractVariationsInfos, mContractVariationData.getAccessibilityInfo()))
            contractVariationsOther.setVisibility(View.VISIBLE);
        else
            contractVariationsOther.setVisibility(View.GONE);

        // Lowered only after all eight sections are filled. From here on, checkbox changes count
        // as the user's and are written through.
        isPopulatingForm = false;
    }

    /**
     * Rebuilds a row for each stored document, so a document's index in mOtherDocumentsData is
     * its row's index in documentRows.
     */
    private void populateDocuments() {
        // For a non-null document, addDocumentToList only adds a row and leaves
        // mOtherDocumentsData unchanged, so this loop does not modify the list it is iterating.
        for (DocumentData document : mOtherDocumentsData) {
            addDocumentToList(document);
        }
    }

    // Row views in the same order as mOtherDocumentsData, so a row's index finds its document.
    List<View> documentRows;
    /**
     * Inflates one row for the "other documents" list. A null document means a new blank entry is
     * appended to mOtherDocumentsData. Each listener finds its document by looking up the row's
     * position in documentRows. This only works while documentRows and mOtherDocumentsData stay aligned
     * index for index.
     */
    private void addDocumentToList(final DocumentData document) {
        // Inflated with a null parent, so the layout's own root parameters are dropped and the
        // LayoutParams set below are what documentsContainer uses.
        final View myView = getActivity().getLayoutInflater().inflate(R.layout.document_list_item, null);
        // Every row inflates the same layout and so repeats the same child ids. Each view gets a
        // fresh id from viewId instead.
        myView.setId(VIEW_ID_OFFSET + viewId++);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds a 15-pixel bottom margin between rows. LayoutParams margins are in raw pixels, not
        // dp.
        lp.setMargins(0,0,0,15);
        myView.setLayoutParams(lp);
        // The row is listed before any listener can fire, so indexOf finds it even for the setText
        // and setChecked calls that fill it further down.
        documentRows.add(myView);

        // For a new row, the blank document is appended at the same position the row just took,
        // which keeps the two lists aligned. For a stored document, the list already holds it at
        // that position, because populateDocuments adds rows in list order.
        if (document == null)
            mOtherDocumentsData.add(new DocumentData());

        // Each child is first found by its layout id and only then given a new one. Later lookups
        // of the other children by their own layout ids therefore still succeed.
        final EditText documentName = (EditText) myView.findViewById(R.id.documentName);
        documentName.setId(VIEW_ID_OFFSET + viewId++);
        documentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The row's position is looked up on every change instead of being captured once,
                // because removing an earlier row shifts this one down by one.
                int index = documentRows.indexOf(myView);
                // Also fires for the setText further down when a stored document is shown, which
                // writes its name back unchanged.
                mOtherDocumentsData.get(index).setName(documentName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        final EditText accessMethodOther = (EditText) myView.findViewById(R.id.accessMethodOther);
        accessMethodOther.setId(VIEW_ID_OFFSET + viewId++);
        accessMethodOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int index = documentRows.indexOf(myView);
                // Writes into the document's AccessibilityInfoData, so this document's
                // getAccessibilityInfo() must not be null.
                mOtherDocumentsData.get(index).getAccessibilityInfo().setOther(accessMethodOther.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ImageView removeMe = (ImageView) myView.findViewById(R.id.removeMe);
        // The remove icon needs an id of its own for the same reason as the other children.
        removeMe.setId(VIEW_ID_OFFSET + viewId++);
        removeMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row, its document and its documentRows entry are all removed at the same index,
                // which keeps the two lists aligned for the rows that remain.
                int index = documentRows.indexOf(myView);

                documentsContainer.removeView(myView);
                // index is an int, so List.remove(int) removes by position and not by object. With
                // rows A, B and C, removing B takes index 1 from both lists and leaves A and C at
                // 0 and 1.
                mOtherDocumentsData.remove(index);
                documentRows.remove(index);
            }
        });

        final Spinner documentAccess = (Spinner) myView.findViewById(R.id.documentAccess);
        documentAccess.setId(VIEW_ID_OFFSET + viewId++);
        documentAccess.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int index = documentRows.indexOf(myView);
                // Same position-to-string conversion as the fixed spinners, applied to this row's
                // document.
                mOtherDocumentsData.get(index).setAccessibility(StringSorter.getAccessibility(parent.getSelectedItemPosition()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The seven row checkboxes use the same mapping as the fixed sections. Box n stores
        // getAccessibilityMeans(n) in its field when checked and null when unchecked.
        CheckBox accessMethod1 = (CheckBox) myView.findViewById(R.id.accessMethod1);
        accessMethod1.setId(VIEW_ID_OFFSET + viewId++);
        accessMethod1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = documentRows.indexOf(myView);
                if (isChecked) mOtherDocumentsData.get(index).getAccessibilityInfo().setContractor(StringSorter.getAccessibilityMeans(1));
                else mOtherDocumentsData.get(index).getAccessibilityInfo().setContractor(null);
            }
        });

        CheckBox accessMethod2 = (CheckBox) myView.findViewById(R.id.accessMethod2);
        accessMethod2.setId(VIEW_ID_OFFSET + viewId++);
        accessMethod2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = documentRows.indexOf(myView);
                if (isChecked) mOtherDocumentsData.get(index).getAccessibilityInfo().setDonor(StringSorter.getAccessibilityMeans(2));
                else mOtherDocumentsData.get(index).getAccessibilityInfo().setDonor(null);
            }
        });

        CheckBox accessMethod3 = (CheckBox) myView.findViewById(R.id.accessMethod3);
        accessMethod3.setId(VIEW_ID_OFFSET + viewId++);
        accessMethod3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = documentRows.indexOf(myView);
                if (isChecked) mOtherDocumentsData.get(index).getAccessibilityInfo().setImplementingAgency(StringSorter.getAccessibilityMeans(3));
                else mOtherDocumentsData.get(index).getAccessibilityInfo().setImplementingAgency(null);
            }
        });

        CheckBox accessMethod4 = (CheckBox) myView.findViewById(R.id.accessMethod4);
        accessMethod4.setId(VIEW_ID_OFFSET + viewId++);
        accessMethod4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = documentRows.indexOf(myView);
                if (isChecked) mOtherDocumentsData.get(index).getAccessibilityInfo().setLocal(StringSorter.getAccessibilityMeans(4));
                else mOtherDocumentsData.get(index).getAccessibilityInfo().setLocal(null);
            }
        });
        CheckBox accessMethod5 = (CheckBox) myView.findViewById(R.id.accessMethod5);
        accessMethod5.setId(VIEW_ID_OFFSET + viewId++);
        accessMethod5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = documentRows.indexOf(myView);
                if (isChecked) mOtherDocumentsData.get(index).getAccessibilityInfo().setWebsite(StringSorter.getAccessibilityMeans(5));
                else mOtherDocumentsData.get(index).getAccessibilityInfo().setWebsite(null);
            }
        });

        CheckBox accessMethod6 = (CheckBox) myView.findViewById(R.id.accessMethod6);
        accessMethod6.setId(VIEW_ID_OFFSET + viewId++);
        accessMethod6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = documentRows.indexOf(myView);
                if (isChecked) mOtherDocumentsData.get(index).getAccessibilityInfo().setProjectSite(StringSorter.getAccessibilityMeans(6));
                else mOtherDocumentsData.get(index).getAccessibilityInfo().setProjectSite(null);
            }
        });

        // Box 7 also drives the row's other-text field. Unchecking it clears that text, which
        // fires the watcher above and stores an empty string as other.
        CheckBox accessMethod7 = (CheckBox) myView.findViewById(R.id.accessMethod7);
        accessMethod7.setId(VIEW_ID_OFFSET + viewId++);
        accessMethod7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = documentRows.indexOf(myView);
                if (isChecked) {
                    mOtherDocumentsData.get(index).getAccessibilityInfo().setOtherCbk(StringSorter.getAccessibilityMeans(7));
                    accessMethodOther.setVisibility(View.VISIBLE);
                }
                else {
                    mOtherDocumentsData.get(index).getAccessibilityInfo().setOtherCbk(null);
                    accessMethodOther.setVisibility(View.GONE);
                    accessMethodOther.setText("");
                }
            }
        });

        // Filling a stored row goes through the listeners just attached, with no populate guard,
        // so each value shown is also written back into the same document.
        if (document != null) {
            try {
                documentName.setText(document.getName());
            } catch (NullPointerException e) {
                documentName.setText("");
            }

            try {
                // If the document has no AccessibilityInfoData, the NullPointerException is caught
                // and the field starts empty.
                accessMethodOther.setText(document.getAccessibilityInfo().getOther());
            } catch (NullPointerException e) {
                accessMethodOther.setText("");
            }

            try {
                // If the lookup throws a NullPointerException, the row falls back to the first
                // spinner entry.
                documentAccess.setSelection(StringSorter.getAccessibilityPos(document.getAccessibility()));
            } catch (NullPointerException e) {
                documentAccess.setSelection(0);
            }

            // With no AccessibilityInfoData, no box is checked. Otherwise boxes are only ever
            // checked here, never cleared, using a case-insensitive match against
            // getAccessibilityMeans.
            AccessibilityInfoData infoData = document.getAccessibilityInfo();
            if (infoData != null) {
                if (infoData.getContractor() != null && infoData.getContractor().equalsIgnoreCase(StringSorter.getAccessibilityMeans(1)))
                    accessMethod1.setChecked(true);
                if (infoData.getDonor() != null && infoData.getDonor().equalsIgnoreCase(StringSorter.getAccessibilityMeans(2)))
                    accessMethod2.setChecked(true);
                if (infoData.getImplementingAgency() != null && infoData.getImplementingAgency().equalsIgnoreCase(StringSorter.getAccessibilityMeans(3)))
                    accessMethod3.setChecked(true);
                if (infoData.getLocal() != null && infoData.getLocal().equalsIgnoreCase(StringSorter.getAccessibilityMeans(4)))
                    accessMethod4.setChecked(true);
                if (infoData.getWebsite() != null && infoData.getWebsite().equalsIgnoreCase(StringSorter.getAccessibilityMeans(5)))
                    accessMethod5.setChecked(true);
                if (infoData.getProjectSite() != null && infoData.getProjectSite().equalsIgnoreCase(StringSorter.getAccessibilityMeans(6)))
                    accessMethod6.setChecked(true);
                // Checking box 7 runs its listener, which also shows the row's other-text field.
                if (infoData.getOtherCbk() != null && infoData.getOtherCbk().equalsIgnoreCase(StringSorter.getAccessibilityMeans(7)))
                    accessMethod7.setChecked(true);
            }
        }
        else {
            // A blank row starts on the first spinner entry.
            documentAccess.setSelection(0);
        }


        // The row is added to the screen last, after every listener is attached and every stored
        // value is shown.
        documentsContainer.addView(myView);
    }

    /**
     * Registers the fragment itself, so these boxes report to onCheckedChanged, whose switch needs
     * a case for each box.
     */
    private void addCheckedChangeListener(List<CheckBox> checkBoxes) {
        for (CheckBox checkBox : checkBoxes)
            checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * Only checks boxes and never unchecks them. Each stored value is matched case-insensitively
     * against the text getAccessibilityMeans gives for that box, so a stored donor equal to
     * getAccessibilityMeans(2) checks index 1. Returns true only when the Other box got checked,
     * which populate uses to show the text field. infoData must not be null.
     */
    private boolean populateCheckBox(List<CheckBox> checkBoxes, AccessibilityInfoData infoData) {
        boolean showOthersTextField = false;
        if (infoData.getContractor() != null && infoData.getContractor().equalsIgnoreCase(StringSorter
                .getAccessibilityMeans(1)))
            checkBoxes.get(0).setChecked(true);
        if (infoData.getDonor() != null && infoData.getDonor().equalsIgnoreCase(StringSorter
                .getAccessibilityMeans(2)))
            checkBoxes.get(1).setChecked(true);
        if (infoData.getImplementingAgency() != null && infoData.getImplementingAgency().equalsIgnoreCase(StringSorter
                .getAccessibilityMeans(3)))
            checkBoxes.get(2).setChecked(true);
        if (infoData.getLocal() != null && infoData.getLocal().equalsIgnoreCase(StringSorter
                .getAccessibilityMeans(4)))
            checkBoxes.get(3).setChecked(true);
        if (infoData.getWebsite() != null && infoData.getWebsite().equalsIgnoreCase(StringSorter
                .getAccessibilityMeans(5)))
            checkBoxes.get(4).setChecked(true);
        if (infoData.getProjectSite() != null && infoData.getProjectSite().equalsIgnoreCase(StringSorter
                .getAccessibilityMeans(6)))
            checkBoxes.get(5).setChecked(true);
        if (infoData.getOtherCbk() != null && infoData.getOtherCbk().equalsIgnoreCase(StringSorter
                .getAccessibilityMeans(7))) {
            checkBoxes.get(6).setChecked(true);
            showOthersTextField = true;
        }

        return showOthersTextField;
    }

    /**
     * Writes one fixed section's free text into its document. mode, fixed at construction, picks
     * the section.
     */
    private class OtherAccessibilityTextWatcher implements TextWatcher {
        private int mode;
        public OtherAccessibilityTextWatcher(int mode) {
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
            switch (mode) {
                case MODE_FEASIBILITY:
                    mFeasibilityData.getAccessibilityInfo().setOther(feasibilityOther.getText().toString());
                    break;
                case MODE_PROJECT_PLAN:
                    mProjectPlanData.getAccessibilityInfo().setOther(projectPlanOther.getText().toString());
                    break;
                case MODE_CONTRACT:
                    mContractData.getAccessibilityInfo().setOther(contractOther.getText().toString());
                    break;
                case MODE_BUDGET:
                    mBudgetData.getAccessibilityInfo().setOther(budgetOther.getText().toString());
                    break;
                case MODE_BILL:
                    mBillOfQualityData.getAccessibilityInfo().setOther(billOther.getText().toString());
                    break;
                case MODE_ANNUAL:
                    mAnnualReportData.getAccessibilityInfo().setOther(annualOther.getText().toString());
                    break;
                case MODE_EVALUATION:
                    mEvaluationReportData.getAccessibilityInfo().setOther(evaluationOther.getText().toString());
                    break;
                case MODE_CONTRACT_VARIATION:
                    mContractVariationData.getAccessibilityInfo().setOther(contractVariationsOther.getText().toString());
                    break;
                default:
                    // Reached only for a mode outside the eight constants, and onActivityCreated
                    // passes only those eight.
                    throw new IllegalArgumentException();
            }
        }
    }
}
