/*
 * Fetches one project's details from the server by id and reports the result through BaseApiTask
 * under PROJECT_DETAIL_TASK_ID. onPreExecute creates the ApiRequest and tells the callback that
 * loading has started. doInBackground runs the call with the first execute argument. On a
 * RetrofitError it logs the error and falls back to the error's own response, so HTTP error
 * replies still reach the callback.
 */
package com.ia.developmentcheck.tasks.forApi;

import android.content.Context;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.api.ApiRequest;
import com.ia.developmentcheck.interfaces.ApiResponseCallback;
import com.ia.developmentcheck.utils.Logger;
import com.ia.developmentcheck.utils.MyConstants;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetLiveProjectDetailsTask extends BaseApiTask<Long, Void>{

	private ApiRequest request;
	private Context context;
	private ApiResponseCallback callback;

	@Override
	public ApiResponseCallback getCallback() {
		return callback;
	}

	@Override
	public int getTaskId() {
		return MyConstants.Task.PROJECT_DETAIL_TASK_ID;
	}

	public GetLiveProjectDetailsTask(Context context, ApiResponseCallback callback){
		super(context);
		this.callback = callback;
		this.context = context;

	}

	@Override
	protected void onPreExecute() {
		// The request is created here rather than in the constructor, so it exists only once
		// execute has started.
		request = new ApiRequest(context);
		callback.onRequestInitiated(getTaskId(), "", context.getResources().getString(R.string.progress_loading));
	}

	@Override
	protected Response doInBackground(Long... params) {
		Response response = null;
		try {
			response = request.getProjectDetails(params[0]);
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
