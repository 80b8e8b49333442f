/*
 * Uploads every survey not yet marked synced, sending one request per survey from the background
 * thread and reporting to the listener passed in by the caller. onPreExecute tells the listener
 * the upload has started and builds the ApiRequest that doInBackground then uses, so the task must
 * be executed rather than having doInBackground called directly. Each survey's parsed result goes
 * to onRequestCompleteForIndex, and one overall onRequestComplete follows the last survey. The
 * same params[0] is passed to DatabaseHelper.getDataFromSurvey for every survey.
 */
package com.ia.developmentcheck.tasks.forApi;

import android.content.Context;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.api.ApiRequest;
import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.ApiResponseCallback;
import com.ia.developmentcheck.utils.Logger;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Survey;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SyncSurveyTask extends BaseApiTask<Long, Void> {

    private ApiRequest mRequest;
    Context mContext;
    /**
     * The full list as given, synced surveys included; the indices sent to the listener refer to
     * positions in this list, not in the filtered one.
     */
    private List<Survey> mSurveys;
    ApiResponseCallback mListener;

    @Override
    public ApiResponseCallback getCallback() {
        return mListener;
    }

    @Override
    public int getTaskId() {
        // Every callback from this task carries this id, so a listener serving several tasks can
        // tell them apart.
        return MyConstants.Task.CREATE_SURVEY_TASK_ID;
    }

    public SyncSurveyTask(Context context, ApiResponseCallback listener, List<Survey> surveys) {
        super(context);
        mContext = context;
        mSurveys = surveys;
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The listener gets an empty title and the uploadinginfo text before any request is made.
        mListener.onRequestInitiated(getTaskId(), "", mContext.getResources().getString(R.string.uploadinginfo));
        mRequest = new ApiRequest(mContext);
    }

    @Override
    protected Response doInBackground(Long... params) {

        // Only unsynced surveys are sent; if none are, success is reported at once.
        List<Survey> surveys = new ArrayList<>();
        for (Survey s : mSurveys) {
            if (!s.getSynced()) {
                surveys.add(s);
            }
        }

        if (surveys.isEmpty()) {
            mListener.onRequestComplete(true, getTaskId(), "", null);
        }
        // Any survey that fails makes the overall result a failure.
        boolean status = true;
        for (int i = 0; i < surveys.size(); i++) {
            // With three unsynced surveys, isEnd is true only at i == 2, so the overall result in
            // the finally block fires once, even when that last survey throws.
            boolean isEnd = i == surveys.size() - 1 ? true : false;
            try {
                // A RetrofitError thrown by the send skips the per-index callback for this survey;
                // a null parse result also skips it and only logs the loop index.
                ResponseData data = handleResponse(mRequest.syncSurvey(DatabaseHelper.getDataFromSurvey(surveys.get(i), params[0])));
                if (data != null) {
                    // indexOf maps back to the original list: if mSurveys is [synced A, unsynced
                    // B], then B is i = 0 here but is reported as index 1. Because indexOf uses
                    // equals, two equal surveys both report the first one's position.
                    mListener.onRequestCompleteForIndex(data.getStatus(), getTaskId(), mSurveys.indexOf(surveys.get(i)), data.getMessage(), data.getJsonData());
                    // status stays true only while every parsed response has reported success.
                    status = status && data.getStatus();
                } else {
                    status = false;
                    Logger.e("survey-error-"+ i);
                }
            } catch (RetrofitError e) {
                status = false;
                Logger.e("retrofitError-" + e.getKind().name(), "message: " + e.getMessage());
            } finally {
                // the overall result is reported once, after the last survey
                if (isEnd) {
                    if (status) {
                        mListener.onRequestComplete(true, getTaskId(), "", null);
                    } else {
                        mListener.onRequestComplete(false, getTaskId(), mContext.getString(R.string.surveyuploadfailalert), null);
                    }
                }
            }
        }

        // The result is always null; all reporting has already gone through the listener.
        return null;
    }

    /**
     * Does not call super.onPostExecute, unlike SyncVideoTask, so whatever the base class does
     * there does not run for this task.
     */
    @Override
    protected void onPostExecute(Response response) {

    }
}
