/*
 * Sends a logout request that takes no arguments and reports the result through BaseApiTask under
 * LOGOUT_TASK_ID. A 401 reply while preferences still report a login is routed to
 * onSessionTimedOut instead of onRequestComplete.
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

public class LogoutTask extends BaseApiTask<Void, Void>{
	
	Context context;
	ApiRequest request;
	ApiResponseCallback callback;

	@Override
	public ApiResponseCallback getCallback() {
		return callback;
	}

	@Override
	public int getTaskId() {
		return MyConstants.Task.LOGOUT_TASK_ID;
	}
	
	public LogoutTask(Context context, ApiResponseCallback callback) {
		super(context);
		this.callback = callback;
		this.context = context;
		request = new ApiRequest(context);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		callback.onRequestInitiated(getTaskId(), "", context.getString(R.string.progress_loading));
	}

	@Override
	protected Response doInBackground(Void... params) {
		Response response = null;
		try {
			response = request.logout();
		} catch (RetrofitError error) {
			Logger.e("retrofitError-"+error.getKind().name(), error.getMessage());
			// The error is logged with its kind and replaced by its response; if it has none, the
			// callback gets onFailure with a network error.
			response = error.getResponse();
		}
		return response;
	}
	
	@Override
	protected void onPostExecute(Response response) {
		super.onPostExecute(response);
	}

}
