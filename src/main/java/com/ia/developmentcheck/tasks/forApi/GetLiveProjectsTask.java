/*
 * Fetches the project list from the server and hands the response to BaseApiTask, which routes it
 * under PROJECT_LIST_TASK_ID. The ApiRequest is made in the constructor, and the callback hears
 * that loading has started before the call. Execute arguments are ignored.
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

public class GetLiveProjectsTask extends BaseApiTask<String, String>{

	private Context context;
	private ApiResponseCallback callback;
	private ApiRequest request;
	
	@Override
	public ApiResponseCallback getCallback() {
		return callback;
	}

	@Override
	public int getTaskId() {
		return MyConstants.Task.PROJECT_LIST_TASK_ID;
	}

	public GetLiveProjectsTask(Context context, ApiResponseCallback callback) {
		super(context);
		this.context = context;
		this.callback = callback;
		request = new ApiRequest(context);
	}

	@Override
	protected void onPreExecute() {
		callback.onRequestInitiated(getTaskId(), "", context.getResources().getString(R.string.progress_loading));
	}

	@Override
	protected Response doInBackground(String... params){
		Response response = null;
		try{
			response = request.getProjects();
		} catch (RetrofitError error) {
			Logger.e("retrofitError-"+error.getKind().name(), "message: "+error.getMessage());
			// Using the error's response lets HTTP error replies reach the callback; if there is
			// none, the null leads the base class to report a network failure.
			response = error.getResponse();
		}
		return response;
	}

	@Override
	protected void onPostExecute(Response response) {
		super.onPostExecute(response);
	}
}
