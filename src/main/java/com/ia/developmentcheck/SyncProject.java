/*
 * Shows, for one monitoring of a project, whether its text data, pictures and video have reached
 * the server, and lets the user upload each part. On each resume a GetProjectDetailsTask loads the
 * project. onLoadingCompleted then picks the monitoring, keeps its surveys, pictures and video,
 * and refreshes three pairs of status icons. Tapping an unsynced icon starts the matching upload
 * task; text goes monitoring first, then surveys, and pictures and video wait until the text data
 * is synced. Results come back through onRequestComplete and onRequestCompleteForIndex, which mark
 * entities synced, save them with DatabaseHelper and recompute the icons.
 */
package com.ia.developmentcheck;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ia.developmentcheck.api.responseData.SyncResponseData;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForDouble;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForInteger;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForLong;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.custom.views.CustomLocaleTextView;
import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.ApiResponseCallback;
import com.ia.developmentcheck.interfaces.AsyncTaskInterfaces;
import com.ia.developmentcheck.tasks.GetProjectDetailsTask;
import com.ia.developmentcheck.tasks.forApi.SyncMonitoringTask;
import com.ia.developmentcheck.tasks.forApi.SyncPictureTask;
import com.ia.developmentcheck.tasks.forApi.SyncSurveyTask;
import com.ia.developmentcheck.tasks.forApi.SyncVideoTask;
import com.ia.developmentcheck.utils.GeneralFunctions;
import com.ia.developmentcheck.utils.Logger;
import com.ia.developmentcheck.utils.MyConstants;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import dorvolia.Monitoring;
import dorvolia.Picture;
import dorvolia.Project;
import dorvolia.Survey;
import dorvolia.Video;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Project Sync Review Screen
 *
 */
public class SyncProject extends ApiCallbackActivity implements View.OnClickListener, AsyncTaskInterfaces.ProjectDetailFetchStatusListener, ApiResponseCallback {

    /**
     * Each synced/unsynced pair shows one status. Only the unsynced icon of each pair, plus
     * goBack, gets a click listener in onCreate.
     */
    @InjectView(R.id.textSynced)
    ImageView textSynced;
    @InjectView(R.id.textUnSynced)
    ImageView textUnSynced;
    @InjectView(R.id.pictureSynced)
    ImageView pictureSynced;
    @InjectView(R.id.pictureUnSynced)
    ImageView pictureUnSynced;
    @InjectView(R.id.videoSynced)
    ImageView videoSynced;
    @InjectView(R.id.videoUnSynced)
    ImageView videoUnSynced;
    @InjectView(R.id.video)
    CustomLocaleLinearLayout videoLayout;
    @InjectView(R.id.picture)
    CustomLocaleLinearLayout pictureLayout;
    @InjectView(R.id.listOfImage)
    CustomLocaleLinearLayout listOfImage;
    @InjectView(R.id.goBack)
    CustomLocaleTextView goBack;

    /**
     * Long.MIN_VALUE means no id was given. With no monitoringId, getCurrentMonitoring picks the
     * first monitoring that is neither synced nor previously synced.
     */
    Long monitoringId = Long.MIN_VALUE, projectId = Long.MIN_VALUE;
    Project project;
    Monitoring monitoring;
    List<Survey> surveys;
    List<Picture> pictures;
    Video video;
    ProgressDialog progressDialog;
    /**
     * Boxed so that null can mean there is nothing of that kind; a null picture or video flag
     * hides both icons of its pair. isTextDataSynced decides in onClick whether picture and video
     * uploads may start.
     */
    Boolean isProjectSynced, isMonitoringSynced, isSurveySynced, isPictureSynced, isVideoSynced, isTextDataSynced;
    /**
     * Parses server replies into SyncResponseData, with the registered deserializers handling
     * Integer, Double and Long fields.
     */
    Gson gson = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(Integer.class, new DeserializerForInteger())
            .registerTypeAdapter(Double.class, new DeserializerForDouble())
            .registerTypeAdapter(Long.class, new DeserializerForLong()).create();
    /**
     * unSyncedPictureCount is recounted on each picture status check. pictureProgressCount numbers
     * the picture being uploaded in the dialog text, and it is reset when the picture task
     * finishes.
     */
    private int unSyncedPictureCount = 0, pictureProgressCount = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_sync_project;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cannot be cancelled, so the user cannot dismiss it while the project loads.
        progressDialog = new ProgressDialog(this, 0);
        progressDialog.setMessage(getResources().getString(R.string.progress_loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The injected views are used right after super.onCreate, so they must already be bound
        // when that call returns.
        goBack.setOnClickListener(this);
        videoUnSynced.setOnClickListener(this);
        pictureUnSynced.setOnClickListener(this);
        textUnSynced.setOnClickListener(this);
        // A restored state wins over the intent, so a monitoringId learned after a sync survives
        // recreation.
        if (savedInstanceState != null) {
            monitoringId = savedInstanceState.getLong("monitoringId", Long.MIN_VALUE);
            projectId = savedInstanceState.getLong("projectId", Long.MIN_VALUE);
        } else {
            projectId = getIntent().getLongExtra("projectId", Long.MIN_VALUE);
            monitoringId = getIntent().getLongExtra("monitoringId", Long.MIN_VALUE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones read back in onCreate.
        savedInstanceState.putLong("projectId", projectId);
        savedInstanceState.putLong("monitoringId", monitoringId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the project on every resume, so coming back to the screen refreshes all
        // statuses. projectId is Long.MIN_VALUE if none was passed.
        new GetProjectDetailsTask(this, this).execute(projectId);
    }

    @Override
    protected void onDestroy() {
        DatabaseHelper.clearCache(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textUnSynced:
                if (GeneralFunctions.checkInternetConnection(this)) {
                    // If the monitoring is not yet synced, it is created first, and its success
                    // handler then starts the survey upload. If it is already synced, only the
                    // surveys are sent, under its id.
                    if (!monitoring.getSynced()) {
                        new SyncMonitoringTask(this, this, DatabaseHelper.getDataFromMonitoring(monitoring, project.getProjectId(), getAppPreference().getDisplayName())).execute();
                    } else {
                        new SyncSurveyTask(this, this, surveys).execute(monitoring.getMonitoringId());
                    }
                } else {
                    Crouton.makeText(SyncProject.this, getResources().getString(R.string.int_con_two), Style.ALERT).show();
                }
                break;
            case R.id.pictureUnSynced:
                if (GeneralFunctions.checkInternetConnection(this)) {
                    // Pictures are only uploaded once isTextDataSynced is true. They are sent
                    // under the monitoring's id.
                    if (!isTextDataSynced) {
                        Crouton.makeText(SyncProject.this, getResources().getString(R.string.monialert1), Style.ALERT).show();
                    } else {
                        new SyncPictureTask(this, this, pictures).execute(monitoring.getMonitoringId());
                    }
                } else {
                    Crouton.makeText(SyncProject.this, getResources().getString(R.string.int_con_two), Style.ALERT).show();
                }
                break;
            case R.id.videoUnSynced:
                if (GeneralFunctions.checkInternetConnection(getApplicationContext())) {
                    // Video follows the same rule as pictures: nothing is sent until the text data
                    // is synced.
                    if (!isTextDataSynced) {
                        Crouton.makeText(SyncProject.this, getResources().getString(R.string.monialert1), Style.ALERT).show();
                    } else {
                        new SyncVideoTask(this, this, video).execute(monitoring.getMonitoringId());
                    }
                } else {
                    Crouton.makeText(SyncProject.this, getResources().getString(R.string.int_con_two), Style.ALERT).show();
                }
                break;
            case R.id.goBack:
                finish();
                break;
        }
    }

    @Override
    public void onLoadingInitiated() {
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void onLoadingCompleted(Project project) {
        // project is set first because getCurrentMonitoring reads it for its log events.
        this.project = project;
        monitoring = getCurrentMonitoring(project.getMonitoringList());
        if (monitoring != null) {
            surveys = monitoring.getSurveyList();
            pictures = monitoring.getPictureList();
            video = monitoring.getVideo();
            checkForSyncStatus();
        } else {
            // No matching monitoring closes the screen. The dialog is still dismissed below.
            finish();
        }

        // Any exception from the dismiss is ignored, since finish() may have been called just
        // above.
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * returns current monitoring
     *
     * @param monitoringList
     * @return current monitoring
     */
    private Monitoring getCurrentMonitoring(List<Monitoring> monitoringList) {
        // Logs one event per monitoring it examines. With a known monitoringId, it returns the
        // monitoring with that id whatever its sync state; for ids [5, 9] and monitoringId 9, the
        // second is returned. With Long.MIN_VALUE, it returns the first monitoring whose synced
        // and previously-synced flags are both false. If nothing qualifies, it returns null.
        for (Monitoring monitoring : monitoringList) {
            GeneralFunctions.logFabricEvent(new CustomEvent("CurrentMonitoring-SyncProject")
                    .putCustomAttribute("projectId", project.getProjectId())
                    .putCustomAttribute("monitoring-isSynced", monitoring.getSynced() + "")
                    .putCustomAttribute("monitoring-previouslySynced", monitoring.getIsPreviouslySynced() + ""));
            if (monitoringId != Long.MIN_VALUE) {
                // Monitorings that have no id yet are skipped when matching by id.
                if (monitoring.getMonitoringId() != null && monitoringId.longValue() == monitoring.getMonitoringId().longValue()) {
                    GeneralFunctions.logFabricEvent(new CustomEvent("CurrentMonitoring-SyncProject")
                            .putCustomAttribute("return", "previously synced"));
                    return monitoring;
                }
            } else if (!monitoring.getSynced() && !monitoring.getIsPreviouslySynced()) {
                GeneralFunctions.logFabricEvent(new CustomEvent("CurrentMonitoring-SyncProject")
                        .putCustomAttribute("return", "for edit"));
                return monitoring;
            }
        }
        GeneralFunctions.logFabricEvent(new CustomEvent("CurrentMonitoring-SyncProject")
                .putCustomAttribute("return null", "true"));
        return null;
    }

    @Override
    public void onRequestInitiated(int taskId, String title, String message) {
        if (taskId == MyConstants.Task.UPLOAD_IMAGE_TASK_ID) {
            // Pre-increment numbers from 1: with 3 unsynced pictures the first report reads
            // "Uploading 1 of 3". The total comes from the last getPictureSyncStatus.
            initiateProgressDialog("", "Uploading " + (++pictureProgressCount) + " of " + unSyncedPictureCount, ProgressDialog.STYLE_SPINNER);
        } else {
            super.onRequestInitiated(taskId, title, message);
        }
    }

    @Override
    public void onFailure(int requestId, Exception e) {
        super.onFailure(requestId, e);
    }

    @Override
    public void onRequestComplete(final boolean status, final int taskId, final String message, final String data) {
        super.onRequestComplete(status, taskId, message, data);
        // All handling is posted to the UI thread because it touches views and the shared fields.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (taskId) {
                    case MyConstants.Task.CREATE_MONITORING_TASK_ID:
                        if (status) {
                            // The reply's node id becomes the monitoring's server id and is saved
                            // both on the entity and in the project's monitoring info.
                            SyncResponseData responseData = gson.fromJson(data, SyncResponseData.class);
                            Logger.e("mid", "" + responseData.getNodeId());
                            GeneralFunctions.logEventInFabric(new CustomEvent("SyncMonitoring"), true, "monitoringId", responseData.getNodeId() + "");
                            monitoring.setSynced(true);
                            monitoring.setIsPreviouslySynced(true);
                            monitoring.setMonitoringId(responseData.getNodeId());
                            // A reload (resume, rebuild) finds the now synced monitoring by this id.
                            monitoringId = responseData.getNodeId();
                            DatabaseHelper.updateEntity(SyncProject.this, monitoring);
                            DatabaseHelper.updateMonitoringInfoList(SyncProject.this, project.getId(), monitoring);

                            // Chains the survey upload under the new server id, unless there are
                            // no surveys or they were already synced at the last check. The
                            // isEmpty test comes first, so the null that an empty list gives
                            // isSurveySynced is never unboxed.
                            if (!surveys.isEmpty() && !isSurveySynced)
                                new SyncSurveyTask(SyncProject.this, SyncProject.this, surveys).execute(responseData.getNodeId());
                        } else {
                            GeneralFunctions.logEventInFabric(new CustomEvent("SyncMonitoring"), false, null);
                            Crouton.makeText(SyncProject.this, getResources().getString(R.string.moniuploadfailalert), Style.ALERT).show();
                            // Reads the reply's message object key by key. For example,
                            // {"message":{"title":"required"}} shows "title: required" for 7
                            // seconds. A reply without that shape leaves only the generic alert.
                            try {
                                String errorMessage = "";
                                JSONObject jsonObject = new JSONObject(data).getJSONObject("message");
                                Iterator<String> keys = jsonObject.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    errorMessage = errorMessage + key + ": " + jsonObject.get(key) + "\n";
                                }
                                Crouton.makeText(SyncProject.this, errorMessage, Style.ALERT).
                                        setConfiguration(new Configuration.Builder().setDuration(7000).build()).show();
                            } catch (JSONException e) {

                            }
                        }
                        // The text status is refreshed after both success and failure.
                        getDataSyncStatus();
                        break;
                    case MyConstants.Task.CREATE_SURVEY_TASK_ID:
                        if (!status) {
                            Crouton.makeText(SyncProject.this, message, Style.ALERT).show();
                        }
                        getDataSyncStatus();
                        break;
                    case MyConstants.Task.UPLOAD_IMAGE_TASK_ID:
                        // Reset so that the next picture upload counts from 1 again.
                        pictureProgressCount = 0;
                        if (!status) {
                            Crouton.makeText(SyncProject.this, message, Style.ALERT).show();
                        }
                        getPictureSyncStatus();
                        break;
                    case MyConstants.Task.UPLOAD_VIDEO_TASK_ID:
                        if (status) {
                            // On success the video is marked synced and the returned YouTube id is
                            // stored on the monitoring. Both entities are saved.
                            SyncResponseData responseData = gson.fromJson(data, SyncResponseData.class);
                            Logger.e("mid", "" + responseData.getNodeId());
                            GeneralFunctions.logEventInFabric(new CustomEvent("SyncVideo"), true, null);
                            video.setSynced(true);
                            monitoring.setYoutubeId(responseData.getYoutubeId());
                            DatabaseHelper.updateEntity(SyncProject.this, monitoring);
                            DatabaseHelper.updateEntity(SyncProject.this, video);
                        } else {
                            Crouton.makeText(SyncProject.this, message, Style.ALERT).show();
                        }
                        getVideoSyncStatus();
                        break;
                }
            }
        });

    }

    @Override
    public void onRequestCompleteForIndex(boolean status, int taskId, int index, String message, String data) {
        // Called once per item. index points into the same surveys or pictures list handed to the
        // task, so that list must keep its order while the task runs.
        super.onRequestCompleteForIndex(status, taskId, index, message, data);
        switch (taskId) {
            case MyConstants.Task.CREATE_SURVEY_TASK_ID:
                if (status) {
                    surveys.get(index).setSynced(true);
                    DatabaseHelper.updateEntity(this, surveys.get(index));
                    Logger.e("survey-success-" + index);
                } else
                    Crouton.makeText(SyncProject.this, "Survey:" + (index + 1) + "\n" + message, Style.ALERT).show();
                break;
            case MyConstants.Task.UPLOAD_IMAGE_TASK_ID:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The task reports its start once, so each finished picture raises the
                        // counter to the next one, never past the total.
                        updateDialogMessage("Uploading " + Math.min(++pictureProgressCount, unSyncedPictureCount) + " of " + unSyncedPictureCount);
                    }
                });
                // Only the picture at index is marked and saved here. The overall picture status
                // is recomputed when the whole task reports completion.
                if (status) {
                    pictures.get(index).setSynced(true);
                    DatabaseHelper.updateEntity(this, pictures.get(index));
                    Logger.e("image-success" + (index));
                } else
                    Crouton.makeText(SyncProject.this, "Image:" + (index + 1) + "\n" + message, Style.ALERT).show();
                break;
        }
    }

    /**
     * Refreshes text, picture and video status in turn. The text part is posted to the UI thread
     * and so may apply after the other two.
     */
    private void checkForSyncStatus() {
        getDataSyncStatus();
        getPictureSyncStatus();
        getVideoSyncStatus();
    }

    private void getDataSyncStatus() {
        // Text data counts as synced only when the project, the monitoring and, if there are
        // surveys, all of them are synced. With no surveys, a synced project and monitoring give
        // true.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isProjectSynced = project.getSynced();
                isMonitoringSynced = monitoring.getSynced();
                isSurveySynced = isSurveySynced(monitoring.getSurveyList());
                if (isSurveySynced != null)
                    isTextDataSynced = isProjectSynced && isMonitoringSynced && isSurveySynced;
                else
                    isTextDataSynced = isProjectSynced && isMonitoringSynced;

                showTextSyncedStatus(isTextDataSynced);
            }
        });
    }

    private void getPictureSyncStatus() {
        // Also recounts unSyncedPictureCount, which the upload dialog text relies on.
        isPictureSynced = isPictureSynced(pictures);
        showPictureSyncedStatus(isPictureSynced);
    }

    private void getVideoSyncStatus() {
        // A monitoring without a video leaves video null. The caught NullPointerException turns
        // that into a null flag, which hides both video icons.
        try {
            isVideoSynced = video.getSynced();
        } catch (NullPointerException e) {
            isVideoSynced = null;
        }
        showVideoSyncedStatus(isVideoSynced);
    }

    /**
     * null hides both icons; true shows the synced icon; false shows the unsynced icon, which the
     * user taps to upload.
     */
    private void showTextSyncedStatus(Boolean dataSynced) {
        if (dataSynced == null) {
            textSynced.setVisibility(View.GONE);
            textUnSynced.setVisibility(View.GONE);
        } else {
            if (dataSynced) {
                textSynced.setVisibility(View.VISIBLE);
                textUnSynced.setVisibility(View.GONE);
            } else {
                textSynced.setVisibility(View.GONE);
                textUnSynced.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same three-way display as the text status, for the video pair.
     */
    private void showVideoSyncedStatus(Boolean videoSynced) {
        if (videoSynced == null) {
            this.videoSynced.setVisibility(View.GONE);
            videoUnSynced.setVisibility(View.GONE);
        } else {
            if (videoSynced) {
                this.videoSynced.setVisibility(View.VISIBLE);
                videoUnSynced.setVisibility(View.GONE);
            } else {
                this.videoSynced.setVisibility(View.GONE);
                videoUnSynced.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same three-way display, for the picture pair.
     */
    private void showPictureSyncedStatus(Boolean pictureSynced) {
        if (pictureSynced == null) {
            this.pictureSynced.setVisibility(View.GONE);
            pictureUnSynced.setVisibility(View.GONE);
        } else {
            if (pictureSynced) {
                this.pictureSynced.setVisibility(View.VISIBLE);
                pictureUnSynced.setVisibility(View.GONE);
            } else {
                this.pictureSynced.setVisibility(View.GONE);
                pictureUnSynced.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns null for an empty list, false if any picture is unsynced, and true otherwise. For
     * example, 4 pictures with 1 unsynced give false and set unSyncedPictureCount to 1.
     */
    private Boolean isPictureSynced(List<Picture> pictureList) {
        unSyncedPictureCount = 0;
        if (pictureList.size() > 0) {
            for (Picture picture : pictureList) {
                if (!picture.getSynced())
                    unSyncedPictureCount++;
            }
            if (unSyncedPictureCount > 0)
                return false;
            else
                return true;
        } else
            return null;
    }

    /**
     * Same three-way result as isPictureSynced, but it stops at the first unsynced survey and
     * counts nothing.
     */
    private Boolean isSurveySynced(List<Survey> surveyList) {
        if (surveyList.size() > 0) {
            for (Survey survey : surveyList) {
                if (!survey.getSynced())
                    return false;
            }
            return true;
        } else
            return null;
    }

}
