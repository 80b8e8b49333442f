/*
 * Shows one locally stored project. Each resume starts GetProjectDetailsTask, and its callbacks
 * fill in the project fields, a sync-status icon for the current monitoring and a newest-first
 * list of monitoring dates. The current monitoring is the first one that has been neither synced
 * nor previously synced. It is stored in a field before the display methods that read it run, and
 * it drives hasMonitoring, the add/edit button label and the status icon. refreshEnabled is
 * cleared while a load runs and set again when it completes, so no second fetch starts in the
 * meantime. Buttons and list rows open AddMonitoring or SyncProject with the project id, and the
 * delete menu item runs DeleteProjectTask after a confirmation, with the screen closing once
 * deletion completes.
 */
package com.ia.developmentcheck;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.crashlytics.android.answers.CustomEvent;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.custom.views.CustomLocaleTextView;
import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.AsyncTaskInterfaces;
import com.ia.developmentcheck.language.StringSorter;
import com.ia.developmentcheck.tasks.DeleteProjectTask;
import com.ia.developmentcheck.tasks.GetProjectDetailsTask;
import com.ia.developmentcheck.utils.GeneralFunctions;
import com.ia.developmentcheck.utils.Logger;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import dorvolia.Monitoring;
import dorvolia.MonitoringInfo;
import dorvolia.Picture;
import dorvolia.Project;
import dorvolia.Survey;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class OfflineProjectDetails extends BaseActivity implements
        View.OnClickListener,
        AsyncTaskInterfaces.ProjectDetailFetchStatusListener,
        AsyncTaskInterfaces.ProjectDeleteStatusListener {

    /**
     * Static, so this id and the name below are shared by every instance of this activity. -1
     * marks a missing id and stops refreshPage from fetching.
     */
    private static long projectId = -1;
    /**
     * Set from the loaded project in onLoadingCompleted and passed to AddMonitoring as the project
     * name.
     */
    private static String strProjectName = "";
    /**
     * Cleared by onLoadingInitiated and set again by onLoadingCompleted. While it is false,
     * refreshPage does nothing, so a resume or a refresh tap during a load starts no second task.
     */
    boolean refreshEnabled = true;
    @InjectView(R.id.monitoringInfoContainer)
    CustomLocaleLinearLayout infoContainer;
    @InjectView(R.id.progressIndicator)
    CustomLocaleLinearLayout progressIndicator;
    @InjectView(R.id.addedToList)
    CustomLocaleLinearLayout addedToList;
    @InjectView(R.id.synced)
    CustomLocaleLinearLayout synced;
    @InjectView(R.id.unsynced)
    CustomLocaleLinearLayout unSynced;
    @InjectView(R.id.addMonitoring)
    LinearLayout addMonitoring;
    @InjectView(R.id.updateMonitoring)
    LinearLayout updateMonitoring;
    @InjectView(R.id.projectName)
    CustomLocaleTextView projectName;
    @InjectView(R.id.projectSector)
    CustomLocaleTextView projectSector;
    @InjectView(R.id.projectDonor)
    CustomLocaleTextView projectDonor;
    @InjectView(R.id.projectContractor)
    CustomLocaleTextView projectContractor;
    @InjectView(R.id.plannedEndDate)
    CustomLocaleTextView plannedEndDate;
    @InjectView(R.id.plannedStartDate)
    CustomLocaleTextView plannedStartDate;
    @InjectView(R.id.actualStartDate)
    CustomLocaleTextView actualStartDate;
    @InjectView(R.id.state)
    CustomLocaleTextView state;
    @InjectView(R.id.indicator)
    ImageView indicator;
    @InjectView(R.id.unsynced_imageview)
    ImageView unSyncedImageView;
    /**
     * Maps the three-part sync key built in changeIndicatorIcon to a drawable id; it is filled
     * once in onCreate.
     */
    HashMap<String, Integer> mappingIcon;
    /**
     * True when getCurrentMonitoring found an unsynced, never-synced monitoring on the last load;
     * it is sent to AddMonitoring.
     */
    private Boolean hasMonitoring = false;
    /**
     * Result of getCurrentMonitoring for the latest load, or null. changeIndicatorIcon and
     * displayProjectData read this field instead of taking it as an argument.
     */
    Monitoring currentMonitoring = null;
    ProgressDialog progressDialog;
    ActionBar actionBar;

    // This subclass is used to sort by Monitoring date, descending
    public class NewestFirstComparator implements Comparator<MonitoringInfo> {
        @Override
        public int compare(MonitoringInfo o1, MonitoringInfo o2) {
            // Negating the natural comparison reverses the order. When a's date is earlier than
            // b's, a.compareTo(b) is negative and the negation is positive, so b sorts ahead of a.
            return -o1.getMonitoringDate().compareTo(o2.getMonitoringDate());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_offline_project_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the project each time the activity returns to the front, so the screen reflects
        // the stored data again after any screen it opened closes.
        refreshPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onResume triggers the first refresh, because onLoadingInitiated
        // shows this dialog and onLoadingCompleted dismisses it.
        progressDialog = new ProgressDialog(this, 0);
        progressDialog.setMessage(getResources().getString(R.string.progress_loading));
        // prevent cancelling a loading process
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        Intent startIntent = getIntent();
        // getLongExtra falls back to -1 when the intent has no projectId. The value passes through
        // int before landing in the long field; -1 survives that, so refreshPage still treats it
        // as missing.
        projectId=(int)startIntent.getLongExtra("projectId", -1);
        // The action bar is fetched before any load starts because displayProjectData sets its
        // title.
        initActionBar();
        initControls();
        // The icon map must exist before the first onLoadingCompleted, which looks up keys in it.
        initializeIconsForSyncProcess();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id) {
            // The add and update buttons open AddMonitoring with identical extras. hasMonitoring
            // tells it whether an unsynced, never-synced monitoring already exists.
            case R.id.addMonitoring:
                Logger.d("OfflineProjectDetails_onClick","hasmonitoring : "+hasMonitoring);
                Intent intentAdd = new Intent(this, AddMonitoring.class);
                intentAdd.putExtra("projectId", projectId);
                intentAdd.putExtra("projectName", strProjectName);
                intentAdd.putExtra("hasMonitoring", hasMonitoring);
                startActivity(intentAdd);
                break;
            case R.id.updateMonitoring:
                Intent intentUpdate = new Intent(this, AddMonitoring.class);
                intentUpdate.putExtra("projectId", projectId);
                intentUpdate.putExtra("projectName", strProjectName);
                intentUpdate.putExtra("hasMonitoring", hasMonitoring);
                startActivity(intentUpdate);
                break;
            // The unsynced status badge opens SyncProject for the whole project, with no
            // monitoring id.
            case R.id.unsynced:
                Intent intentSync = new Intent(this, SyncProject.class);
                intentSync.putExtra("projectId", projectId);
                startActivity(intentSync);
                break;
        }

    }

    // Callbacks implementations
    @Override
    public void onLoadingInitiated() {
        // Runs as the fetch starts. It blocks further refreshes, shows the non-cancelable dialog,
        // and replaces the three status badges with the progress indicator until
        // changeIndicatorIcon hides it.
        refreshEnabled = false;
        progressDialog.show();
        addedToList.setVisibility(View.GONE);
        synced.setVisibility(View.GONE);
        unSynced.setVisibility(View.GONE);
        progressIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCompleted(Project project) {
        // Lets refreshPage start fetches again now that this load has finished.
        refreshEnabled = true;
        strProjectName = project.getName();

        // Must be assigned before changeIndicatorIcon and displayProjectData run, since both read
        // the field.
        currentMonitoring = getCurrentMonitoring(project);

        if (currentMonitoring != null) {
            hasMonitoring = true;
        } else {
            hasMonitoring = false;
        }

        changeIndicatorIcon(project);
        displayProjectData(project);
        showMonitoringInfos(project.getMonitoringInfoList());

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the first monitoring in list order that is neither synced nor previously synced, or
     * null when none qualifies or the list is empty. One analytics event is logged per monitoring
     * examined, carrying its two flags, plus one final event recording whether null was returned.
     * For [synced, unsynced-but-previously-synced, unsynced-never-synced], the third is returned
     * after four events.
     */
    private Monitoring getCurrentMonitoring(Project project) {
        for (Monitoring monitoring : project.getMonitoringList()) {
            GeneralFunctions.logFabricEvent(new CustomEvent("CurrentMonitoring-OfflineProject")
                    .putCustomAttribute("projectId", project.getProjectId())
                    .putCustomAttribute("monitoring-isSynced", "" + monitoring.getSynced())
                    .putCustomAttribute("monitoring-previouslySynced", "" + monitoring.getIsPreviouslySynced()));

            if (!monitoring.getSynced() && !monitoring.getIsPreviouslySynced()) {
                GeneralFunctions.logFabricEvent(new CustomEvent("CurrentMonitoring-OfflineProject")
                        .putCustomAttribute("return null", "false"));

                return monitoring;
            }
        }

        GeneralFunctions.logFabricEvent(new CustomEvent("CurrentMonitoring-OfflineProject")
                .putCustomAttribute("return null", "true"));

        return null;

    }

    @Override
    public void onDeleteInitiated() {
        // Reuses the loading dialog with a delete message; onProjectDeleted dismisses it.
        progressDialog.setMessage(getResources().getString(R.string.deleting_project));
        progressDialog.show();
    }

    @Override
    public void onProjectDeleted() {
        // Once the project is gone the screen has nothing to show, so it closes.
        progressDialog.dismiss();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_offline_project_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = false;

        int id = item.getItemId();

        switch (id) {
            case R.id.action_refresh:
                refreshPage();
                result = true;
                break;
            case R.id.action_deleteProject:
                // Deletion runs only from Yes. No has no listener and just closes the dialog, and
                // setCancelable(false) keeps back from dismissing it.
                new AlertDialog.Builder(this).
                        setMessage(getResources().getString(R.string.onDelete))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.dialog_yes),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // This activity is passed as the task's listener, which is
                                        // why it implements the delete callbacks above.
                                        new DeleteProjectTask(getApplicationContext(), OfflineProjectDetails.this).execute(projectId);
                                    }
                                })
                        .setNegativeButton(getResources().getString(R.string.dialog_no), null)
                        .show();

                result = true;
                break;
            default:
                // Other items, including home/up, go to the superclass, and its answer is
                // returned.
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void initControls() {
        // These three views get this activity as their click listener; onClick switches on their
        // ids.
        addMonitoring.setOnClickListener(this);
        updateMonitoring.setOnClickListener(this);
        unSynced.setOnClickListener(this);
    }

    private void changeIndicatorIcon(Project project) {
        // Hides the spinner that onLoadingInitiated showed.
        progressIndicator.setVisibility(View.GONE);

        // With no current monitoring, only the added-to-list badge is visible.
        if (currentMonitoring == null) {
            addedToList.setVisibility(View.VISIBLE);
            synced.setVisibility(View.GONE);
            unSynced.setVisibility(View.GONE);
        } else {
            // The icon key is three status parts concatenated: text, pictures and video. Each part
            // is "1" for synced or "0" for not synced. The picture and video parts can also be
            // "-1" when there is nothing to sync. The text part is only ever "1" or "0".
            String isMonitoringSynced = "0";

            //check monitoring is synced
            if (currentMonitoring.getSynced() && project.getSynced()) {
                // Text counts as synced only when the monitoring and the project are both synced
                // and every survey of the monitoring is synced; a single unsynced survey resets it
                // to "0".
                isMonitoringSynced = "1";
                boolean isSurveyRemained = false;

                for (Survey survey : currentMonitoring.getSurveyList()) {
                    if (!survey.getSynced())
                        isSurveyRemained = true;
                }

                if (isSurveyRemained) {
                    isMonitoringSynced = "0";
                }
            }

            String isPictureSynced = "1";

            // No pictures gives "-1"; otherwise any one unsynced picture makes this part "0".
            if (currentMonitoring.getPictureList().size() > 0) {
                for (Picture pic : currentMonitoring.getPictureList()) {
                    if (!pic.getSynced()) {
                        isPictureSynced = "0";
                    }
                }

            } else {
                isPictureSynced = "-1";
            }

            // get video sync status
            String isVideoSynced = "1";

            // The single optional video uses the same three states.
            if (currentMonitoring.getVideo() == null) {
                isVideoSynced = "-1";
            } else if (currentMonitoring.getVideo().getSynced()) {
                isVideoSynced = "1";
            } else {
                isVideoSynced = "0";

            }
            // check mapping value for desired image and text
            String mapping = isMonitoringSynced + isPictureSynced + isVideoSynced;
            Log.e("mapping", mapping);
            // Example: monitoring and project synced, all surveys synced, two pictures with one
            // unsynced, and no video. That gives "1" + "0" + "-1" = "10-1", which maps to
            // ic_text_sync_photo_unsync. The key is expected to be one of the entries put in
            // initializeIconsForSyncProcess.
            unSyncedImageView.setImageDrawable(getResources().getDrawable(mappingIcon.get(mapping)));


            // Replaces the added-to-list badge with the clickable unsynced badge, which opens
            // SyncProject.
            addedToList.setVisibility(View.GONE);
            unSynced.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keys follow the text, pictures, video order built in changeIndicatorIcon, and several keys
     * share a drawable. For example, all four keys with text "1" and no "0" part map to
     * ic_syncedall.
     */
    private void initializeIconsForSyncProcess() {
        mappingIcon = new HashMap<String, Integer>();
        mappingIcon.put("-1-1-1", R.drawable.ic_addedtolist);
        mappingIcon.put("111", R.drawable.ic_syncedall);
        mappingIcon.put("11-1", R.drawable.ic_syncedall);
        mappingIcon.put("1-11", R.drawable.ic_syncedall);
        mappingIcon.put("1-1-1", R.drawable.ic_syncedall);
        mappingIcon.put("10-1", R.drawable.ic_text_sync_photo_unsync);
        mappingIcon.put("1-10", R.drawable.ic_text_sync_picture_sync_video_unsync);
        mappingIcon.put("110", R.drawable.ic_text_sync_picture_sync_video_unsync);
        mappingIcon.put("101", R.drawable.ic_text_sync_picture_unsync_video_sync);
        mappingIcon.put("100", R.drawable.ic_text_sync_picture_unsync_video_unsync);
        mappingIcon.put("000", R.drawable.ic_unsyncall);
        mappingIcon.put("0-1-1", R.drawable.ic_unsyncedall);
        mappingIcon.put("00-1", R.drawable.ic_text_unsync_photo_unsync);
        mappingIcon.put("0-10", R.drawable.ic_text_unsync_video_unsync);
        mappingIcon.put("0-11", R.drawable.ic_text_unsync_picture_sync_video_sync);
        mappingIcon.put("01-1", R.drawable.ic_text_unsync_photo_sync);
        mappingIcon.put("001", R.drawable.ic_text_unsync_picture_unsync_video_sync);
        mappingIcon.put("010", R.drawable.ic_text_unsync_picture_sync_video_unsync);
        mappingIcon.put("011", R.drawable.ic_text_unsync_picture_sync_video_sync);
    }

    /**
     * Fills the detail fields from the project. A missing donor, contractor or date gets a
     * placeholder string in the default-value colour. It also sets the state badge and the
     * add/edit button label. It reads currentMonitoring, so onLoadingCompleted assigns that field
     * first.
     */
    private void displayProjectData(Project project) {
        /*
         * Initialize default values
         * Populate text views with corresponding values
         * */

        // Set Page Title
        actionBar.setTitle(project.getName());

        // Set basic values
        projectName.setText(project.getName());

        String[] sectors = getResources().getStringArray(R.array.projectSector);
        // StringSorter turns the stored sector value into a position in the projectSector resource
        // array, and the label shown comes from that array.
        int sector_pos = StringSorter.getProjectSectorPos(project.getSector());
        projectSector.setText(sectors[sector_pos]);

        try {
            // An empty donor and a null donor, where equalsIgnoreCase throws NullPointerException,
            // both end in the same placeholder.
            if (project.getDonor().equalsIgnoreCase("")) {
                projectDonor.setText(getResources().getString(R.string.donor_notadded));
                projectDonor.setTextColor(getResources().getColor(R.color.defaultValueColor));
            } else {
                projectDonor.setText(project.getDonor());
            }
        } catch (NullPointerException e) {
            projectDonor.setText(getResources().getString(R.string.donor_notadded));
            projectDonor.setTextColor(getResources().getColor(R.color.defaultValueColor));
        }

        try {
            // Same empty-or-null handling as the donor.
            if (project.getContractor().equalsIgnoreCase("")) {
                projectContractor.setText(getResources().getString(R.string.contractor_notadded));
                projectContractor.setTextColor(getResources().getColor(R.color.defaultValueColor));
            } else {
                projectContractor.setText(project.getContractor());
            }
        } catch (NullPointerException e) {
            projectContractor.setText(getResources().getString(R.string.contractor_notadded));
            projectContractor.setTextColor(getResources().getColor(R.color.defaultValueColor));
        }


        try {
            // Any NullPointerException raised while formatting the date shows the placeholder
            // instead; the two dates below follow the same pattern.
            plannedStartDate.setText(GeneralFunctions.timestampToDate(project.getPlannedStartDate()));
        } catch (NullPointerException e) {
            plannedStartDate.setText(getResources().getString(R.string.noplannedstartdate));
            plannedStartDate.setTextColor(getResources().getColor(R.color.defaultValueColor));
        }

        try {
            plannedEndDate.setText(GeneralFunctions.timestampToDate(project.getPlannedEndDate()));
        } catch (NullPointerException e) {
            plannedEndDate.setText(getResources().getString(R.string.noplannedenddate));
            plannedEndDate.setTextColor(getResources().getColor(R.color.defaultValueColor));
        }

        try {
            actualStartDate.setText(GeneralFunctions.timestampToDate(project.getActualStartDate()));
        } catch (NullPointerException e) {
            actualStartDate.setText(getResources().getString(R.string.nostartdate));
            actualStartDate.setTextColor(getResources().getColor(R.color.defaultValueColor));
        }

        // Set stage and icon
        String projectState = project.getCurrentState();

        // Both views are made visible first, so a badge shown on an earlier load can be hidden
        // again below when the state is not recognised.
        state.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);

        // States match ignoring case; anything other than review, publish or draft hides both the
        // label and the icon.
        if (projectState.equalsIgnoreCase("review")) {
            state.setText(getResources().getString(R.string.state_review));
            indicator.setBackgroundResource(R.drawable.ic_review);
        } else if (projectState.equalsIgnoreCase("publish")) {
            state.setText(getResources().getString(R.string.state_published));
            indicator.setBackgroundResource(R.drawable.ic_published);
        } else if (projectState.equalsIgnoreCase("draft")) {
            state.setText(getResources().getString(R.string.state_draft));
            indicator.setBackgroundResource(R.drawable.ic_draft);
        } else {
            state.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }

        if (project.getMonitoringInfoList().size() > 0) {
            MonitoringInfo last = project.getMonitoringInfoList().get(0);
            last.getCurrentState();

            if (currentMonitoring != null && currentMonitoring.getMonitoringId() != null) {
            }
        }

        // set button display
        addMonitoring.setVisibility(View.VISIBLE);
        // The update button is always hidden; the add button doubles as the edit button, with its
        // label and icon chosen below.
        updateMonitoring.setVisibility(View.GONE);
        TextView btnText = (TextView) findViewById(R.id.addMonitoringText);
        // With a current monitoring the label depends on its synced flag and the icon switches to
        // the edit icon; without one the button keeps the add label.
        if (currentMonitoring != null) {
            if (!currentMonitoring.getSynced()) {
                btnText.setText(getResources().getString(R.string.button_editmonitoring));
            } else {
                btnText.setText(getResources().getString(R.string.moni_button));
            }
            ImageView btnIcon = (ImageView) findViewById(R.id.addMonitoringIcon);
            btnIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_editmonitoring_trans));
        } else {
            btnText.setText(getResources().getString(R.string.moni_button));
        }

    }

    // Shows all monitoring info entries for the project, with edit and sync buttons
    private void showMonitoringInfos(List<MonitoringInfo> list) {
        // Rows are rebuilt from scratch on every load, one per monitoring info, or a single
        // placeholder when there are none.
        Logger.e("info size", list.size() + "");
        String BULLET_SYMBOL = "&#8226";
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams state_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        state_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            state_lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        // Sorting is done in place on the list passed in, and the container is cleared first so a
        // repeated refresh does not stack rows.
        if (list.size() > 0) {
            Collections.sort(list, new NewestFirstComparator());
            infoContainer.removeAllViews();

            for (final MonitoringInfo info : list) {
                // Each info gets its own inflated row, sized to full width, which is appended to
                // infoContainer at the end of the loop body.
                View view = getLayoutInflater().inflate(R.layout.monitoring_info_list_item, null);
                LinearLayout.LayoutParams listLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(listLp);
                TextView monitoringDate = (TextView) view.findViewById(R.id.monitoringDate);
                final TextView update = (TextView) view.findViewById(R.id.update);
                final ImageView sync = (ImageView) view.findViewById(R.id.sync);

                monitoringDate.setText(Html.fromHtml(BULLET_SYMBOL) + " " + GeneralFunctions.timestampToDate(info.getMonitoringDate()));

                // The info's monitoring id is looked up as a server id in local storage. Only
                // monitorings stored on the device get edit and sync controls; other rows show
                // just the date.
                final Monitoring storedMonitoring = DatabaseHelper.getMonitoringWithServerId(this, info.getMonitoringId());
                if (storedMonitoring != null) {
                    update.setVisibility(View.VISIBLE);
                    update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intentAdd = new Intent(OfflineProjectDetails.this, AddMonitoring.class);
                            intentAdd.putExtra("projectId", projectId);
                            intentAdd.putExtra("monitoringId", info.getMonitoringId());
                            intentAdd.putExtra("projectName", strProjectName);
                            // Editing from a row opens AddMonitoring for that specific monitoring,
                            // with hasMonitoring always true.
                            intentAdd.putExtra("hasMonitoring", true);
                            startActivity(intentAdd);
                        }
                    });

                    // The sync icon appears when anything in the stored monitoring is unsynced.
                    // The checks run in order (text, pictures, video), and each is skipped once a
                    // reason is found. For example, synced text with one unsynced picture sets the
                    // flag in step 2, and the video is never checked.
                    boolean needToShowSync = false;

                    //1. Check if monitoring is synced
                    if(storedMonitoring.getSynced()== false){
                        needToShowSync = true;
                    }

                    //2. Check if picture is synced
                    if(needToShowSync==false){

                        if(storedMonitoring.getPictureList().size() > 0){
                            for (Picture pic: storedMonitoring.getPictureList()) {
                                if(pic.getSynced() == false){
                                    needToShowSync = true;
                                    break;
                                }
                            }
                        }

                    }
                    //3. Check if video is synced
                    if(needToShowSync==false){
                        if(storedMonitoring.getVideo()!=null){
                            if(storedMonitoring.getVideo().getSynced() == false)
                                needToShowSync = true;
                        }

                    }

                    if(needToShowSync){
                        sync.setVisibility(View.VISIBLE);
                        sync.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the badge handled in onClick, this row icon syncs a
                                // single monitoring by also passing its id.
                                Intent intentSync = new Intent(OfflineProjectDetails.this, SyncProject.class);
                                intentSync.putExtra("projectId", projectId);
                                intentSync.putExtra("monitoringId", info.getMonitoringId());
                                startActivity(intentSync);
                            }
                        });
                    }else{
                        sync.setVisibility(View.GONE);
                    }

                } else {
                    update.setVisibility(View.GONE);
                    sync.setVisibility(View.GONE);
                }
                infoContainer.addView(view);
            }

        } else {
            // With no entries, the container holds a single bold placeholder message in place of
            // rows.
            TextView moniTextView = new TextView(getApplicationContext());
            moniTextView.setTextSize(getResources().getDimension(R.dimen.result_font));
            moniTextView.setText(getResources().getString(R.string.monidateinfo));

            moniTextView.setTextColor(getResources().getColor(R.color.defaultValueColor));
            // getDimension returns pixels, so this pixel-unit call sets the size that takes
            // effect, replacing the size set above.
            moniTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.result_font));
            moniTextView.setTypeface(null, Typeface.BOLD);

            // Cleared before adding so rows or a placeholder from an earlier load are removed.
            infoContainer.removeAllViews();
            infoContainer.addView(moniTextView);
        }

    }

    /**
     * Starts GetProjectDetailsTask, with this activity as listener, unless a load is already
     * running. Without a project id it only shows an alert.
     */
    private void refreshPage() {

        if (refreshEnabled) {
            if (projectId != -1) {
                new GetProjectDetailsTask(getApplicationContext(), OfflineProjectDetails.this).execute(projectId);
            } else {
                Crouton.makeText(this, "Missing Project ID", Style.ALERT).show();
            }
        }
    }

    private void initActionBar() {
        actionBar = getSupportActionBar();
        // The title stays blank until displayProjectData sets the project name after the load.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

}
