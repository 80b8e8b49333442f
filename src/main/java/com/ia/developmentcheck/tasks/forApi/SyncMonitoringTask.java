/*
 * Uploads a monitoring record built elsewhere and reports the result through BaseApiTask under
 * CREATE_MONITORING_TASK_ID. The callback first gets the uploading message, then onPreExecute
 * creates the ApiRequest. Before sending, doInBackground overwrites the record's monitor name with
 * the display name from preferences, so whatever the caller set for that field is replaced.
 */
package com.ia.developmentcheck.tasks.forApi;

import android.content.Context;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.api.ApiRequest;
import com.ia.developmentcheck.api.responseData.MonitoringData;
import com.ia.developmentcheck.interfaces.ApiResponseCallback;
import com.ia.developmentcheck.utils.Logger;
import com.ia.developmentcheck.utils.MyConstants;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SyncMonitoringTask extends BaseApiTask<Void, Void>{
	
	Context context;
	private ApiRequest request;
	ApiResponseCallback callback;
	private MonitoringData monitoringData;

	@Override
	public ApiResponseCallback getCallback() {
		return callback;
	}

	@Override
	public int getTaskId() {
		return MyConstants.Task.CREATE_MONITORING_TASK_ID;
	}
	
	public SyncMonitoringTask(Context context,ApiResponseCallback callback,MonitoringData monitoringData) {
		super(context);
		this.context = context;
		this.callback = callback;
		this.monitoringData = monitoringData;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		callback.onRequestInitiated(getTaskId(), "", context.getResources().getString(R.string.uploadinginfo));
		request = new ApiRequest(context);
	}

	@Override
	protected Response doInBackground(Void... params) {
		Response response = null;
		try {
			// This mutates the caller's MonitoringData object in place, so the new name is visible
			// to the caller after the task runs.
			monitoringData.setMonitorName(pref.getDisplayName());
			 response = request.syncMonitoring(monitoringData);
		} catch (RetrofitError error) {
			Logger.e("retrofitError-"+error.getKind().name(), "message: "+error.getMessage());
			// If the error carries no reply, response stays null and the base class reports
			// onFailure.
			response = error.getResponse();
		}
		return response;
	}
	
	@Override
	protected void onPostExecute(Response response) {
		super.onPostExecute(response);
	}

}
