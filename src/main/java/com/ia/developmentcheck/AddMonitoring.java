package com.ia.developmentcheck;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;

import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ia.developmentcheck.adapters.MonitoringFragmentsAdapter;
import com.ia.developmentcheck.api.responseData.AddressData;
import com.ia.developmentcheck.api.responseData.BudgetDisbursementData;
import com.ia.developmentcheck.api.responseData.CommunityData;
import com.ia.developmentcheck.api.responseData.DocumentData;
import com.ia.developmentcheck.api.responseData.LocationData;
import com.ia.developmentcheck.api.responseData.ProjectEffectivenessData;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForDouble;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForInteger;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForLong;
import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.AsyncTaskInterfaces;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.tasks.GetProjectDetailsTask;
import com.ia.developmentcheck.tasks.SaveMonitoringTask;
import com.ia.developmentcheck.utils.GeneralFunctions;
import com.ia.developmentcheck.utils.LocationProvider;
import com.ia.developmentcheck.utils.Logger;
import com.ia.developmentcheck.utils.MyConstants;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import dorvolia.Monitoring;
import dorvolia.Picture;
import dorvolia.Project;
import dorvolia.Survey;
import dorvolia.Video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All the data of all the Monitoring sub-forms shall be present in this class. It also provides these data to
 * all the Fragments which will be hosted by this Activity.
 */
public class AddMonitoring extends BaseActivity implements
        AsyncTaskInterfaces.ProjectDetailFetchStatusListener,
        FragmentInterfaces.PageChangeCommandListener,
        FragmentInterfaces.SubmitCommandListener,
        AsyncTaskInterfaces.MonitoringSaveStatusListener,LocationProvider.LocationCallback{

    @InjectView(R.id.tabStrip)
    PagerSlidingTabStrip tabStrip;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    MonitoringFragmentsAdapter fragmentAdapter;
    ProgressDialog progressDialog;
    GetProjectDetailsTask detailsTask;

    /**
     * This instance of Gson will be used to convert to and fro between JsonStrings and Objects.
     */
    Gson gson = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(Integer.class, new DeserializerForInteger())
            .registerTypeAdapter(Double.class, new DeserializerForDouble())
            .registerTypeAdapter(Long.class, new DeserializerForLong())
            .create();
    /**
     * The ProjectId will be obtained through the intent extra passed to the activity.
     */
    long projectId = Long.MIN_VALUE;
    /**
     * The monitoring Id obtained through the intent extra. If passed, the monitoring with this id is loaded.
     */
    long monitoringId = Long.MIN_VALUE;
    /**
     * Handles the current page number.
     */
    int currentPage = 0;
    /**
     * This field is to indicate whether the layout is in RTL or not.
     */
    boolean isRTL = false;
    /**
     * This field will be used to retrieve the existing monitoring if data exists in the database and has the ProjectId passed through the intent.
     */
    public Monitoring monitoring;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public ProjectEffectivenessData mEffectivenessData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public CommunityData mCommunityConsultedData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public CommunityData mCommunityInvolvedData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public DocumentData mFeasibilityData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public DocumentData mProjectPlanData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public DocumentData mContractData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public DocumentData mBudgetData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public DocumentData mBillOfQualityData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public DocumentData mAnnualReportData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public DocumentData mEvaluationReportData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public DocumentData mContractVariationData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public List<DocumentData> mOtherDocumentsData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public List<BudgetDisbursementData> mDisbursementData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public AddressData mAddressData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public LocationData mLocationData;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public List<Survey> surveys;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public List<Picture> pictures;
    /**
     * This is an Object which is a part of the Monitoring Object.
     */
    public Video video;

    /**
     * The project name will also be passed through the intent extra passed to the activity.
     */
    String projectName;

    Location myLocation;

    LocationProvider locationProvider;

    @Override
    public int getLayout() {
        return R.layout.activity_add_monitoring;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        locationProvider = new LocationProvider(this,this);

        projectId = getIntent().getLongExtra("projectId", Long.MIN_VALUE);
        monitoringId = getIntent().getLongExtra("monitoringId", Long.MIN_VALUE);
        projectName = getIntent().getStringExtra("projectName");
        if(projectName != null){
            getSupportActionBar().setTitle(projectName);
        }else
            getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_addmonitoring));
        progressDialog = new ProgressDialog(this, 0);
        progressDialog.setMessage(getResources().getString(R.string.progress_loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (savedInstanceState != null) {
            // On restore the saved page wins; isRTL is still false here, so the fallback is always
            // page 0.
            currentPage = savedInstanceState.getInt("currentPage", isRTL ? MyConstants.Monitoring.REV_FRAGMENT_POS_MONITORING_INFO : MyConstants.Monitoring.FRAGMENT_POS_MONITORING_INFO);
            // The monitoring must be restored before assignExtraDataFromMonitoring, which reads
            // its JSON fields. It is null when the screen was rebuilt while the project details
            // were still loading, so they are loaded again.
            monitoring = (Monitoring) savedInstanceState.getSerializable("monitoring");
            if (monitoring == null) {
                detailsTask = (GetProjectDetailsTask) new GetProjectDetailsTask(this,this).execute(projectId);
                return;
            }
            assignExtraDataFromMonitoring();
            video = (Video) savedInstanceState.getSerializable("video");
            pictures = (List<Picture>) savedInstanceState.getSerializable("picture");
            surveys = (List<Survey>) savedInstanceState.getSerializable("surveys");
            setUpViewPager();
        } else {
            // isRTL is only set in setUpViewPager, which has not run yet, so this always starts at
            // page 0; the RTL jump happens later in setUpViewPager.
            currentPage = isRTL ? MyConstants.Monitoring.REV_FRAGMENT_POS_MONITORING_INFO : MyConstants.Monitoring.FRAGMENT_POS_MONITORING_INFO;
            Logger.d("AddMonitoring_onCreate","hasMon: " + getIntent().getBooleanExtra("hasMonitoring", false));
            // With an existing monitoring the pager is built only in onLoadingCompleted, after the
            // project details task returns, so no fragment sees half-loaded data.
            if (getIntent().getBooleanExtra("hasMonitoring", false)) {
                Logger.d("AddMonitoring_onCreate","pID:" + projectId);
                detailsTask = (GetProjectDetailsTask) new GetProjectDetailsTask(this,this).execute(projectId);
            } else {
                getPreFilledData();
                setUpViewPager();
            }
        }
    }

    /**
     * Starts a fresh, unsynced monitoring dated today from the database's pre-filled values for
     * this project, with empty survey and picture lists.
     */
    private void getPreFilledData() {
        monitoring = DatabaseHelper.getPreFilledMonitoring(this, projectId);
        assignExtraDataFromMonitoring();
        // Both sync flags are cleared so getCurrentMonitoring picks this record up again as the
        // editable one on a later visit.
        monitoring.setSynced(false);
        monitoring.setIsPreviouslySynced(false);
        monitoring.setMonitoringDate(GeneralFunctions.dateToTimestamp(GeneralFunctions.getCurrentDate()));
        surveys = new ArrayList<>();
        pictures = new ArrayList<>();
    }

    @Override
    public void onLoadingInitiated() {
        progressDialog.show();
    }

    /**
     * Callback for LoadingCompleted
     * @param project The Project obtained in case of success.
     */
    @Override
    public void onLoadingCompleted(Project project) {
        progressDialog.dismiss();
        // A null result means no monitoring matched, so a fresh pre-filled one is built instead.
        monitoring = getCurrentMonitoring(project);
        if(monitoring == null){
            getPreFilledData();
        }else{
            assignExtraDataFromMonitoring();
            video = monitoring.getVideo();
            pictures = monitoring.getPictureList();
            surveys = monitoring.getSurveyList();
        }
        setUpViewPager();
    }

    /**
     * Converts the JSON String values to their Object counter parts. Needs to be done when the data's getting loaded.
     */
    private void assignExtraDataFromMonitoring() {
        mEffectivenessData = gson.fromJson(monitoring.getProjectEffectiveness(), ProjectEffectivenessData.class);
        mCommunityConsultedData = gson.fromJson(monitoring.getCommunityConsulted(), CommunityData.class);
        mCommunityInvolvedData = gson.fromJson(monitoring.getCommunityInvolved(), CommunityData.class);
        mFeasibilityData = gson.fromJson(monitoring.getNeedsAssessment(), DocumentData.class);
        mProjectPlanData = gson.fromJson(monitoring.getProjectPlan(), DocumentData.class);
        mContractData = gson.fromJson(monitoring.getContract(), DocumentData.class);
        mBudgetData = gson.fromJson(monitoring.getBudgetAccessibility(), DocumentData.class);
        mBillOfQualityData = gson.fromJson(monitoring.getBillOfQuality(), DocumentData.class);
        mAnnualReportData = gson.fromJson(monitoring.getAnnualReport(), DocumentData.class);
        mEvaluationReportData = gson.fromJson(monitoring.getEvaluationReport(), DocumentData.class);
        mContractVariationData = gson.fromJson(monitoring.getContractVariation(), DocumentData.class);
        mOtherDocumentsData = gson.fromJson(monitoring.getOtherDocuments(), new TypeToken<List<DocumentData>>() {
        }.getType());
        mDisbursementData = gson.fromJson(monitoring.getBudgetDisbursement(), new TypeToken<List<BudgetDisbursementData>>() {}.getType());
        mAddressData = gson.fromJson(monitoring.getAddress(), AddressData.class);
        mLocationData = gson.fromJson(monitoring.getLocation(), LocationData.class);
    }

    /**
     * This method will return the monitoring that shall be used at some point. If a monitoring already exists, it will return that one. Otherwise it returns null.
     *
     * @param project the Project Object from which the list of monitoring will be obtained.
     * @return The Monitoring Object. null will be returned if no such Object exists in the List.
     */
    private Monitoring getCurrentMonitoring(Project project) {
        // With a monitoringId the first monitoring with that id is returned whatever its sync
        // state; without one, the first monitoring that is neither synced nor previously synced is
        // returned. An empty list gives null.
        for (Monitoring monitoring : project.getMonitoringList()) {
            GeneralFunctions.logFabricEvent(new CustomEvent("CurrentMonitoring-AddMonitoring")
                    .putCustomAttribute("projectId",project.getProjectId())
                    .putCustomAttribute("monitoring-isSynced", monitoring.getSynced() + "")
                    .putCustomAttribute("monitoring-previouslySynced", monitoring.getIsPreviouslySynced() + ""));
            if(monitoringId != Long.MIN_VALUE){
                // getMonitoringId can be null, so it is checked before unboxing for the
                // comparison.
                if(monitoring.getMonitoringId()!=null && monitoringId == monitoring.getMonitoringId()){
                    GeneralFunctions.logFabricEvent(new CustomEvent("CurrentMonitoring-AddMonitoring")
                            .putCustomAttribute("return", "previously synced"));
                    return monitoring;
                }
            }else if (!(monitoring.getSynced() || monitoring.getIsPreviouslySynced())) {
                GeneralFunctions.logFabricEvent(new CustomEvent("CurrentMonitoring-AddMonitoring")
                        .putCustomAttribute("return", "for edit"));
                return monitoring;
            }
        }
        GeneralFunctions.logFabricEvent(new CustomEvent("CurrentMonitoring-AddMonitoring")
                .putCustomAttribute("return null", "true"));
        return null;
    }

    /**
     * Helper method to setup the ViewPager along with the tabStrip.
     */
    private void setUpViewPager() {
        fragmentAdapter = new MonitoringFragmentsAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setTextColor(Color.WHITE);
        viewPager.setCurrentItem(currentPage);
        // View.LAYOUT_DIRECTION_LTR and setLayoutDirection need API 17 or above, hence the version
        // check. For Arabic the tab strip is kept left to right and the pager opens on its last
        // page, so the pages read right to left.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && getAppPreference().getLanguage().equalsIgnoreCase("Arabic")) {
            isRTL = true;
            tabStrip.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            // getCount is one past the last index; ViewPager clamps it to the last page.
            viewPager.setCurrentItem(fragmentAdapter.getCount());
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).
                setMessage(getResources().getString(R.string.moniexitmsg))
                .setCancelable(false).setPositiveButton(getResources().getString(R.string.dialog_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The cache is cleared only when the user confirms leaving; choosing No keeps the
                // form open and its data intact.
                DatabaseHelper.clearCache(getApplicationContext());
                AddMonitoring.this.finish();
            }
        }).setNegativeButton(getResources().getString(R.string.dialog_no), null).show();
        return;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates are connected only while the activity is in the foreground, matching
        // onResume.
        locationProvider.disconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        locationProvider.connect();
    }

    @Override
    protected void onDestroy() {
        // A screen rebuilt while the project is loading loads it again, so this one's load is
        // cancelled and does not reach its destroyed views.
        if (detailsTask != null)
            detailsTask.cancel(false);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentPage", currentPage);
        // The lists are cast to Serializable, so they must be serializable list types such as
        // ArrayList or putSerializable will fail at save time.
        outState.putSerializable("monitoring", monitoring);
        outState.putSerializable("video", video);
        outState.putSerializable("picture", (java.io.Serializable) pictures);
        outState.putSerializable("surveys", (java.io.Serializable) surveys);
    }

    /**
     * Callback for Change Command.
     *
     * @param newPage              The page number on which the ViewPager is to be shifted
     * @param newPageForRTLSupport The page number to shift to when the layout is in RTL.
     */
    @Override
    public void onChangeCommandReceived(int newPage, int newPageForRTLSupport) {
        if(!isRTL){
            viewPager.setCurrentItem(newPage, true);
        }else{
            viewPager.setCurrentItem(newPageForRTLSupport,true);
        }
    }

    /**
     * Callback for Submit command.
     */
    @Override
    public void onSubmit() {
        // Null sections are saved as empty objects or empty lists, so every JSON field holds valid
        // JSON instead of the string null.
        monitoring.setCurrentState("review");
        monitoring.setProjectEffectiveness(gson.toJson(mEffectivenessData == null ? new ProjectEffectivenessData() : mEffectivenessData));
        monitoring.setCommunityConsulted(gson.toJson(mCommunityConsultedData == null ? new CommunityData() : mCommunityConsultedData));
        monitoring.setCommunityInvolved(gson.toJson(mCommunityInvolvedData == null ? new CommunityData() : mCommunityInvolvedData));
        monitoring.setNeedsAssessment(gson.toJson(mFeasibilityData == null ? new DocumentData() : mFeasibilityData));
        monitoring.setProjectPlan(gson.toJson(mProjectPlanData == null ? new DocumentData() : mProjectPlanData));
        monitoring.setContract(gson.toJson(mContractData == null ? new DocumentData() : mContractData));
        monitoring.setBudgetAccessibility(gson.toJson(mBudgetData == null ? new DocumentData() : mBudgetData));
        monitoring.setAnnualReport(gson.toJson(mAnnualReportData == null ? new DocumentData() : mAnnualReportData));
        monitoring.setBillOfQuality(gson.toJson(mBillOfQualityData == null ? new DocumentData() : mBillOfQualityData));
        monitoring.setContractVariation(gson.toJson(mContractVariationData == null ? new DocumentData() : mContractVariationData));
        monitoring.setEvaluationReport(gson.toJson(mEvaluationReportData == null ? new DocumentData() : mEvaluationReportData));
        monitoring.setOtherDocuments(gson.toJson(mOtherDocumentsData == null ? new ArrayList<DocumentData>() : mOtherDocumentsData));
        monitoring.setBudgetDisbursement(gson.toJson(mDisbursementData == null ? new ArrayList<BudgetDisbursementData>() : mDisbursementData));
        monitoring.setAddress(gson.toJson(mAddressData == null ? new AddressData() : mAddressData));
        monitoring.setLocation(gson.toJson(mLocationData == null ? new LocationData() : mLocationData));
        // Saving runs in a background task that reports back through onSaveInitiated and
        // onMonitoringSaved.
        new SaveMonitoringTask(this, this, monitoring, surveys, pictures, video).execute(projectId);
    }

    @Override
    public void onSaveInitiated() {
        progressDialog.show();
    }

    @Override
    public void onMonitoringSaved(long result) {
        // A result of -1 means the save failed; the cache is kept so the user can retry.
        if (result == -1) {
            Crouton.makeText(this, getResources().getString(R.string.monierror), Style.ALERT).show();
        } else {
            Crouton.makeText(this, getResources().getString(R.string.monisuccess), Style.CONFIRM).show();
            DatabaseHelper.clearCache(this);
            // After a successful save the user can go back to the first page to review, or close
            // the form.
            askToLeave();
        }
        progressDialog.dismiss();
    }

    @Override
    public void handleNewLocation(Location location) {
        Logger.d("Location", location.toString());
    }

    public void askToLeave() {
        new AlertDialog.Builder(this).
                setMessage(getResources().getString(R.string.reviewchanges))
                .setCancelable(false).setPositiveButton(getResources().getString(R.string.dialog_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Page 14 is treated as the first page in RTL order, matching the start page used
                // in onCreate.
                viewPager.setCurrentItem(isRTL ? MyConstants.Monitoring.REV_FRAGMENT_POS_MONITORING_INFO : MyConstants.Monitoring.FRAGMENT_POS_MONITORING_INFO, false);
            }
        }).setNegativeButton(getResources().getString(R.string.dialog_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                AddMonitoring.this.finish();
            }
        }).show();
    }

    public String getProjectName() {
        return projectName;
    }

    public Monitoring getMonitoring() {
        return monitoring;
    }

    /**
     * The section getters create an empty object on first use so fragments never get null, and
     * they keep that instance so the fragments' edits reach onSubmit.
     */
    public ProjectEffectivenessData getEffectivenessData() {
        if (mEffectivenessData == null)
            mEffectivenessData = new ProjectEffectivenessData();
        return mEffectivenessData;
    }

    public CommunityData getCommunityConsultedData() {
        if (mCommunityConsultedData == null)
            mCommunityConsultedData = new CommunityData();
        return mCommunityConsultedData;
    }

    public CommunityData getCommunityInvolvedData() {
        if (mCommunityInvolvedData == null)
            mCommunityInvolvedData = new CommunityData();
        return mCommunityInvolvedData;
    }

    public DocumentData getFeasibilityData() {
        if (mFeasibilityData == null)
            mFeasibilityData = new DocumentData();
        return mFeasibilityData;
    }

    public DocumentData getProjectPlanData() {
        if (mProjectPlanData == null)
            mProjectPlanData = new DocumentData();
        return mProjectPlanData;
    }

    public DocumentData getContractData() {
        if (mContractData == null)
            mContractData = new DocumentData();
        return mContractData;
    }

    public DocumentData getBudgetData() {
        if (mBudgetData == null)
            mBudgetData = new DocumentData();
        return mBudgetData;
    }

    public DocumentData getBillOfQualityData() {
        if (mBillOfQualityData == null)
            mBillOfQualityData = new DocumentData();
        return mBillOfQualityData;
    }

    public DocumentData getAnnualReportData() {
        if (mAnnualReportData == null)
            mAnnualReportData = new DocumentData();
        return mAnnualReportData;
    }

    public DocumentData getEvaluationReportData() {
        if (mEvaluationReportData == null)
            mEvaluationReportData = new DocumentData();
        return mEvaluationReportData;
    }

    public DocumentData getContractVariationData() {
        if (mContractVariationData == null)
            mContractVariationData = new DocumentData();
        return mContractVariationData;
    }

    public List<DocumentData> getOtherDocumentsData() {
        if (mOtherDocumentsData == null)
            mOtherDocumentsData = new ArrayList<>();
        return mOtherDocumentsData;
    }

    public List<BudgetDisbursementData> getDisbursementData() {
        if (mDisbursementData == null)
            mDisbursementData = new ArrayList<>();
        return mDisbursementData;
    }

    public AddressData getAddressData() {
        if(mAddressData == null)
            mAddressData = new AddressData();
        return mAddressData;
    }

    public LocationData getLocationData() {
        if(mLocationData == null)
            mLocationData = new LocationData();
        return mLocationData;
    }

    /**
     * Unlike the other getters this returns the field as it is; it is set by each load path but
     * stays null if GetProjectDetailsTask has not finished yet.
     */
    public List<Survey> getSurveys() {
        return surveys;
    }

    public List<Picture> getPictures(){
        return pictures;
    }

    public Video getVideo() {
        if (video == null)
            video = new Video();
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Location getMyLocation(){
        // Falls back to the provider's last known location while no fix has been stored in
        // myLocation.
        return myLocation != null?myLocation:locationProvider.getLastKnownLocation();
    }
}
