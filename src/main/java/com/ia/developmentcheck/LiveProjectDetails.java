/*
 * Shows one project fetched from the server, lets the user save it to the local database, and
 * leads on to adding a monitoring entry. onCreate reads the project id and starts the detail
 * request. Its result reaches onRequestComplete, which hands the parsed data to onProjectLoaded,
 * then to displayProjectDetails and showMonitoringInfos, which fill the screen. Tapping addToList,
 * or confirming the save dialog, starts a download; its start, success and failure come back
 * through onRequestInitiated, onRequestComplete and onFailure, which switch the three status
 * views. The fields projectExists, projectDatabaseId and hasMonitoring carry state between these
 * callbacks and are passed on to AddMonitoring.
 */
package com.ia.developmentcheck;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ia.developmentcheck.api.responseData.MonitoringData;
import com.ia.developmentcheck.api.responseData.MonitoringInfo;
import com.ia.developmentcheck.api.responseData.ProjectData;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForDouble;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForInteger;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForLong;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.custom.views.CustomLocaleTextView;
import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.ApiResponseCallback;
import com.ia.developmentcheck.language.StringSorter;
import com.ia.developmentcheck.tasks.forApi.GetLiveProjectDetailsTask;
import com.ia.developmentcheck.tasks.forApi.ProjectDownloadTask;
import com.ia.developmentcheck.utils.GeneralFunctions;
import com.ia.developmentcheck.utils.Logger;
import com.ia.developmentcheck.utils.MyConstants;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import dorvolia.Monitoring;
import dorvolia.Project;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as its own callback for both server tasks and as the click listener for addMonitoring and
 * addToList. The task that answered is told apart only by its request code.
 */
public class LiveProjectDetails extends ApiCallbackActivity implements ApiResponseCallback, View.OnClickListener {
    @InjectView(R.id.addMonitoring)
    LinearLayout addMonitoring;

    @InjectView(R.id.plannedStartDate)
    CustomLocaleTextView plannedStartDate;

    @InjectView(R.id.plannedEndDate)
    CustomLocaleTextView plannedEndDate;

    @InjectView(R.id.actualStartDate)
    CustomLocaleTextView actualStartDate;

    @InjectView(R.id.monitoringInfoContainer)
    CustomLocaleLinearLayout monitoringInfoContainer;

    @InjectView(R.id.projectContractor)
    CustomLocaleTextView projectContractor;

    @InjectView(R.id.projectDonor)
    CustomLocaleTextView projectDonor;

    @InjectView(R.id.projectSector)
    CustomLocaleTextView projectSector;

    @InjectView(R.id.state)
    CustomLocaleTextView state;

    @InjectView(R.id.indicator)
    ImageView indicator;

    @InjectView(R.id.projectName)
    CustomLocaleTextView projectName;

    @InjectView(R.id.checkingProject)
    CustomLocaleLinearLayout checkingProject;

    @InjectView(R.id.addedToList)
    FrameLayout addedToList;

    @InjectView(R.id.addToList)
    FrameLayout addToList;

    ActionBar actionBar;
    /**
     * Server-side id of the project, taken from the launching intent. A value of -1 means none was
     * given; then no request is made and no button gets a listener.
     */
    long projectId;
    /**
     * Whether the project is already stored locally. It starts from the intent extra and becomes
     * true after a successful download. It decides whether addMonitoring opens AddMonitoring
     * directly or asks the user to save first.
     */
    boolean projectExists;
    /**
     * Local database row id of the project. It stays -1 until the project is found in the database
     * or a download stores it, and it is passed on to AddMonitoring.
     */
    long projectDatabaseId = -1;
    /**
     * True when local data holds monitoring that has not been sent. It is set either by an
     * unsynced point found in onProjectLoaded or by a latest monitoring point stored during a
     * download. It is passed to AddMonitoring unchanged.
     */
    boolean hasMonitoring = false;


    @Override
    public int getLayout() {
        return R.layout.activity_live_project_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras fall back to -1 and false, so an intent without a projectId leaves the
        // screen empty.
        projectId = getIntent().getLongExtra("projectId", -1);
        projectExists = getIntent().getBooleanExtra("projectExists", false);
        actionBar = getSupportActionBar();
        // The title starts blank and is replaced by the project title once the details arrive.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // addToList gets its listener here already. addMonitoring only gets one in
        // onProjectLoaded, so tapping it does nothing until the details have loaded.
        if (projectId != -1) {
            addToList.setOnClickListener(this);
            new GetLiveProjectDetailsTask(this, this).execute(projectId);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestInitiated(int requestCode, String title, String message) {
        super.onRequestInitiated(requestCode, title, message);

        // While a download runs, only the checking indicator is visible; both list buttons are
        // hidden so neither can be tapped.
        if (requestCode == MyConstants.Task.PROJECT_DOWNLOAD_TASK_ID) {
            checkingProject.setVisibility(View.VISIBLE);
            addToList.setVisibility(View.GONE);
            addedToList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestComplete(boolean success, int requestCode, String message, String response) {
        super.onRequestComplete(success, requestCode, message, response);


        // Gson uses the project's own deserializers for boxed Integer, Double and Long fields. The
        // response is parsed before either the success flag or the request code is checked.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(Integer.class, new DeserializerForInteger())
                .registerTypeAdapter(Double.class, new DeserializerForDouble())
                .registerTypeAdapter(Long.class, new DeserializerForLong())
                .create();

        ProjectData projectDetails = gson.fromJson(response, ProjectData.class);

        if (requestCode == MyConstants.Task.PROJECT_DETAIL_TASK_ID) {
            if (success) {
                onProjectLoaded(projectDetails);
            } else {
                Crouton.makeText(this, message, Style.ALERT).show();
            }

        } else if (requestCode == MyConstants.Task.PROJECT_DOWNLOAD_TASK_ID) {
            if (success) {
                // When the download has no usable latest monitoring point, only the project is
                // stored.
                MonitoringData latestMonitoringPointDetails = projectDetails.getLatestMonitoringDetail();

                if (latestMonitoringPointDetails == null || latestMonitoringPointDetails.getMonitoringId() == null) {
                    // addDownloadedContent returns the local row id, which is kept so it can be
                    // passed to AddMonitoring.
                    projectDatabaseId = DatabaseHelper.addDownloadedContent(this, projectDetails, null, null);
                } else {
                    // The monitoring record is filled with the project's title, reference, sector
                    // and country before it is stored together with the project.
                    latestMonitoringPointDetails.setProjectName(projectDetails.getTitle());
                    latestMonitoringPointDetails.setProjectReference(projectDetails.getProjectReference());
                    latestMonitoringPointDetails.setProjectSector(projectDetails.getSector());
                    latestMonitoringPointDetails.setCountry(projectDetails.getCountry());
                    projectDatabaseId = DatabaseHelper.addDownloadedContent(this, projectDetails, latestMonitoringPointDetails, null);

                    hasMonitoring = true;
                }

                GeneralFunctions.logEventInFabric(new CustomEvent("DownloadProject"), true, "projectId", projectDetails.getProjectId() + "");

                Crouton.makeText(this, getResources().getString(R.string.downloadsuccess), Style.CONFIRM).show();

                // From here on, addMonitoring opens AddMonitoring directly instead of showing the
                // save dialog.
                projectExists = true;


                checkingProject.setVisibility(View.GONE);
                addToList.setVisibility(View.GONE);
                addedToList.setVisibility(View.VISIBLE);


            } else {
                // A failed download shows the add button again so the user can retry.
                GeneralFunctions.logEventInFabric(new CustomEvent("DownloadProject"), false, null);
                Crouton.makeText(this, message, Style.ALERT).show();
                checkingProject.setVisibility(View.GONE);
                addToList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(int requestCode, Exception exception) {
        super.onFailure(requestCode, exception);

        // Only download failures change the screen here; a failure of the detail request goes no
        // further than the superclass call.
        if (requestCode == MyConstants.Task.PROJECT_DOWNLOAD_TASK_ID) {
            Crouton.makeText(this, getResources().getString(R.string.downloadfail), Style.ALERT).show();
            checkingProject.setVisibility(View.GONE);
            addToList.setVisibility(View.VISIBLE);
            addedToList.setVisibility(View.GONE);

        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Starting AddMonitoring also finishes this screen, so it is no longer in the back
            // stack.
            case R.id.addMonitoring:
                if (projectExists) {
                    Intent intent = new Intent(this, AddMonitoring.class);
                    // Passes the local row id, not the server id. It stays -1 when projectExists
                    // came from the intent but the project was not found in the local database.
                    intent.putExtra("projectId", projectDatabaseId);
                    intent.putExtra("projectName", projectName.getText().toString());
                    intent.putExtra("hasMonitoring", hasMonitoring);
                    startActivity(intent);
                    finish();

                } else {
                    // For an unsaved project, a dialog with no title offers to save first. Save
                    // starts the same download as addToList; once it succeeds, the user has to tap
                    // addMonitoring again.
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.alerttosave);
                    CustomLocaleTextView save = (CustomLocaleTextView) dialog.findViewById(R.id.save);
                    save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            new ProjectDownloadTask(LiveProjectDetails.this, LiveProjectDetails.this, true).execute(projectId);

                        }
                    });
                    CustomLocaleTextView cancel = (CustomLocaleTextView) dialog.findViewById(R.id.cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.addToList:
                new ProjectDownloadTask(this, this, true).execute(projectId);
                break;
        }
    }

    /**
     * Looks the project up locally by its server id. This recovers the local row id and, by
     * scanning its monitoring list, whether an unsent monitoring point exists. It then sets the
     * status views from projectExists, attaches the click listeners and fills the screen.
     */
    public void onProjectLoaded(ProjectData projectDetails) {
        Project dbProjectDetails = DatabaseHelper.getProjectDetailsWithServerId(this, projectId);

        if (dbProjectDetails != null) {
            projectDatabaseId = dbProjectDetails.getId();

            //checks if there is already an unsynced monitoring point created for the project
            for (Monitoring monitoringPoint : dbProjectDetails.getMonitoringList()) {
                // A point counts only when it is neither synced now nor synced before. The loop
                // stops at the first match, and hasMonitoring is never set back to false here.
                if (!monitoringPoint.getSynced() && !monitoringPoint.getIsPreviouslySynced()) {
                    hasMonitoring = true;
                    break;
                }
            }
        }
        Logger.d("LiveProjectDetails_onProjectLoaded", "has: " + hasMonitoring);

        if (projectExists) {
            checkingProject.setVisibility(View.GONE);
            addToList.setVisibility(View.GONE);
            addedToList.setVisibility(View.VISIBLE);
        } else {
            addToList.setVisibility(View.VISIBLE);
            addedToList.setVisibility(View.GONE);
            checkingProject.setVisibility(View.GONE);
        }
        addMonitoring.setOnClickListener(this);
        addToList.setOnClickListener(this);

        displayProjectDetails(projectDetails);

    }

    private void displayProjectDetails(ProjectData projectDetails) {
        actionBar.setTitle(projectDetails.getTitle());

        projectName.setText(projectDetails.getTitle());
        String[] sectorList = getResources().getStringArray(R.array.projectSector);
        // The sector value is turned into an index into the projectSector string array by
        // StringSorter.getProjectSectorPos, and the text at that index is shown.
        projectSector.setText(sectorList[StringSorter.getProjectSectorPos(projectDetails.getSector())]);

        // An empty or null list shows placeholder text in defaultValueColor. Otherwise the entries
        // are joined with commas and no spaces, so A and B become "A,B".
        if (projectDetails.getDonors() == null || projectDetails.getDonors().isEmpty()) {
            projectDonor.setText(getResources().getString(R.string.donor_notadded));
            projectDonor.setTextColor(getResources().getColor(R.color.defaultValueColor));
        } else {
            projectDonor.setText(TextUtils.join(",", projectDetails.getDonors()));

        }

        if (projectDetails.getContractors() == null || projectDetails.getContractors().isEmpty()) {
            projectContractor.setText(getResources().getString(R.string.contractor_notadded));
            projectContractor.setTextColor(getResources().getColor(R.color.defaultValueColor));
        } else {
            projectContractor.setText(TextUtils.join(",", projectDetails.getContractors()));

        }

        // A date of null or -1 means none is set and gets placeholder text; any other value is
        // formatted by timestampToDate.
        if (projectDetails.getPlannedStartDate() == null || projectDetails.getPlannedStartDate() == -1) {
            plannedStartDate.setText(getResources().getString(R.string.noplannedstartdate));
            plannedStartDate.setTextColor(getResources().getColor(R.color.defaultValueColor));
        } else {
            plannedStartDate.setText(GeneralFunctions.timestampToDate(projectDetails.getPlannedStartDate()));
        }

        if (projectDetails.getPlannedEndDate() == null || projectDetails.getPlannedEndDate() == -1) {
            plannedEndDate.setText(getResources().getString(R.string.noplannedenddate));
            plannedEndDate.setTextColor(getResources().getColor(R.color.defaultValueColor));
        } else {
            plannedEndDate.setText(GeneralFunctions.timestampToDate(projectDetails.getPlannedEndDate()));
        }

        if (projectDetails.getActualStartDate() == null || projectDetails.getActualStartDate() == -1) {
            actualStartDate.setText(getResources().getString(R.string.nostartdate));
            actualStartDate.setTextColor(getResources().getColor(R.color.defaultValueColor));
        } else {
            actualStartDate.setText(GeneralFunctions.timestampToDate(projectDetails.getActualStartDate()));
        }

        String projectState = projectDetails.getCurrentState();
        state.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);

        // States are matched ignoring case. Any state other than review, publish or draft hides
        // both the label and the icon.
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

        showMonitoringInfos(projectDetails.getMonitoringInfos());
    }

    /**
     * Rebuilds the monitoring list. With no entries it shows one bold placeholder line; otherwise
     * it adds one row per entry, newest first, with the date on the left and the state on the
     * right. The container is cleared in both branches, so a repeat call replaces the rows rather
     * than appending to them.
     */
    private void showMonitoringInfos(List<MonitoringInfo> monitoringInfos) {
        final String BULLET_SYMBOL = "&#8226";
        RelativeLayout.LayoutParams info_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams state_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The state text sits at the parent's right. On API 17 and later it is also aligned to the
        // parent's end, which follows the layout direction.
        state_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            state_lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        // Records whether the newest published entry has already been labelled, so that only one
        // row is shown as current.
        boolean isCurrent = false;
        if (monitoringInfos == null || monitoringInfos.size() <= 0) {
            TextView moniTextView = new TextView(getApplicationContext());
            moniTextView.setTextSize(getResources().getDimension(R.dimen.result_font));
            moniTextView.setText(getResources().getString(R.string.monidateinfo));
            moniTextView.setTextColor(getResources().getColor(R.color.defaultValueColor));
            // This px-based call comes after the earlier setTextSize, so its size is the one that
            // takes effect.
            moniTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.result_font));
            moniTextView.setTypeface(null, Typeface.BOLD);
            monitoringInfoContainer.removeAllViews();
            monitoringInfoContainer.addView(moniTextView);

        } else {
            // Sorts the given list itself in place; no copy is made here.
            Collections.sort(monitoringInfos, new NewestFirstComparator());
            monitoringInfoContainer.removeAllViews();
            for (final MonitoringInfo info : monitoringInfos) {
                TextView mninfo = new TextView(this);
                // "&#8226" is a bullet entity, and Html.fromHtml turns it into the bullet
                // character before the date.
                mninfo.setText(Html.fromHtml(BULLET_SYMBOL) + GeneralFunctions.timestampToDate(info.getMonitoringDate()));
                mninfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.result_font));
                String state = info.getCurrentState();

                TextView mnstate = new TextView(this);
                mnstate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.result_font));
                mnstate.setTypeface(null, Typeface.ITALIC);
                mninfo.setTextColor(Color.parseColor("#AAAAAA"));
                mnstate.setTextColor(Color.parseColor("#AAAAAA")); //Light Gray

                // Because the list is newest first, the first published entry becomes current and
                // later published ones read as published. For example, draft, publish, publish
                // from newest to oldest show draft, current, published. Only the current row's
                // date turns black; review gets its own state color, and an unrecognised state
                // leaves the state text empty.
                if (state.equalsIgnoreCase("publish") && !isCurrent) {
                    isCurrent = true;
                    mnstate.setText(getResources().getString(R.string.state_current));
                    mninfo.setTextColor(Color.parseColor("#000000"));  //Black for current one

                } else if (state.equalsIgnoreCase("review")) {
                    mnstate.setTextColor(Color.parseColor("#6fe9e9"));
                    mnstate.setText(getResources().getString(R.string.state_review));
                } else if (state.equalsIgnoreCase("publish")) {
                    mnstate.setText(getResources().getString(R.string.state_published));
                } else if (state.equalsIgnoreCase("draft")) {
                    mnstate.setText(getResources().getString(R.string.state_draft));
                }
                RelativeLayout rl = new RelativeLayout(this);
                // The same two LayoutParams objects are set on the views of every row.
                mninfo.setLayoutParams(info_lp);
                rl.addView(mninfo);
                mnstate.setLayoutParams(state_lp);
                rl.addView(mnstate);
                monitoringInfoContainer.addView(rl);


            }
        }
    }


    /**
     * Orders monitoring entries by date, newest first, by negating the natural order of
     * getMonitoringDate. For dates 100 and 200, compareTo gives a negative value and negation
     * makes it positive, so 200 sorts before 100.
     */
    public class NewestFirstComparator implements Comparator<MonitoringInfo> {
        @Override
        public int compare(MonitoringInfo o1, MonitoringInfo o2) {
            return (-1) * (o1.getMonitoringDate().compareTo(o2.getMonitoringDate()));
        }
    }
}
