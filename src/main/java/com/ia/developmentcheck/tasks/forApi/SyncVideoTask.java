/*
 * Uploads one video file, given by its path, through ApiRequest.syncVideo on the background
 * thread, passing params[0] along with it. onPreExecute tells the listener the upload has started
 * and creates the request object that doInBackground relies on. The returned Response, or the one
 * carried by a failed call, is handed to the base class's onPostExecute.
 */
package com.ia.developmentcheck.tasks.forApi;

import android.content.Context;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.api.ApiRequest;
import com.ia.developmentcheck.interfaces.ApiResponseCallback;
import com.ia.developmentcheck.utils.Logger;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Video;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SyncVideoTask extends BaseApiTask<Long, Void> {

    private ApiRequest mRequest;
    Context mContext;
    private Video mVideo;
    ApiResponseCallback mListener;

    @Override
    public ApiResponseCallback getCallback() {
        return mListener;
    }

    @Override
    public int getTaskId() {
        return MyConstants.Task.UPLOAD_VIDEO_TASK_ID;
    }

    public SyncVideoTask(Context context, ApiResponseCallback listener, Video video) {
        super(context);
        mContext = context;
        mListener = listener;
        mVideo = video;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mListener.onRequestInitiated(getTaskId(), "", mContext.getResources().getString(R.string.uploadingvideo));
        mRequest = new ApiRequest(mContext);
    }

    @Override
    protected Response doInBackground(Long... params) {
        Response response = null;
        try {
            // Only params[0] is read; executing with no arguments throws
            // ArrayIndexOutOfBoundsException.
            response = mRequest.syncVideo(mVideo.getPath(), params[0]);
        } catch (RetrofitError e) {
            Logger.e("retrofitError-" + e.getKind().name(), "message: " + e.getMessage());
            // The failed call's own Response is passed on, which Retrofit leaves null when no HTTP
            // reply arrived, as on a network error.
            response = e.getResponse();
        }
        return response;
    }

    @Override
    protected void onPostExecute(Response response) {
        super.onPostExecute(response);
    }
}
