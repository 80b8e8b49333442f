/*
 * Sends a login request and reports its outcome through BaseApiTask under LOGIN_TASK_ID, showing
 * the logging-in progress text at the start. The ApiRequest is made in the constructor, so it is
 * ready before execute.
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

public class LoginTask extends BaseApiTask<String, String>{
	private ApiResponseCallback callback;
	private Context context;
	private ApiRequest request;
	
	@Override
	public ApiResponseCallback getCallback() {
		return callback;
	}

	@Override
	public int getTaskId() {
		return MyConstants.Task.LOGIN_TASK_ID;
	}

	public LoginTask(Context context, ApiResponseCallback callback) {
		super(context);
		this.callback = callback;
		this.context = context;
		request = new ApiRequest(context);

	}

	@Override
	protected void onPreExecute() {
		callback.onRequestInitiated(getTaskId(), "", context.getResources().getString(R.string.progress_logging_in));
	}

	@Override
	protected Response doInBackground(String...params){
		Response response = null;
		try{
			// execute must get at least two strings; they are passed in order as login's two
			// arguments.
			response = request.login(params[0], params[1]);
		} catch (RetrofitError error) {
			Logger.e("retrofitError-"+error.getKind().name(), "message: "+error.getMessage());
			error.printStackTrace();
			// Falling back to the error's response lets a rejected login reply reach
			// onPostExecute; if preferences report no login yet, a 401 goes to onRequestComplete
			// rather than onSessionTimedOut.
			response = error.getResponse();
		}		
		return response;
	}

	@Override
	protected void onPostExecute(Response response) {
		super.onPostExecute(response);
	}

}
