/*
 * Downloads one or several projects by id, in one of two modes fixed at construction. In single
 * mode the one response goes through BaseApiTask's onPostExecute like the other API tasks. In
 * batch mode each id is downloaded in turn inside doInBackground, and each result is reported by
 * its index through onRequestCompleteForIndex. After the last id, one onRequestComplete says
 * whether every download produced a response, and onPostExecute reports nothing more.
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

public class ProjectDownloadTask extends BaseApiTask<Long, Void>{

	private Context context;
	private ApiResponseCallback callback;
	private ApiRequest request;
	private boolean isSingleProjectDownload;

	@Override
	public ApiResponseCallback getCallback() {
		return callback;
	}

	@Override
	public int getTaskId() {
		return MyConstants.Task.PROJECT_DOWNLOAD_TASK_ID;
	}

	
	public ProjectDownloadTask(Context context, ApiResponseCallback callback, boolean isSingleProjectDownload) {
		super(context);
		this.context = context;
		this.callback = callback;
		this.isSingleProjectDownload = isSingleProjectDownload;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(isSingleProjectDownload){
			// Single mode passes a null progress message; batch mode passes the download text.
			callback.onRequestInitiated(getTaskId(), "", null);
		}else{
			callback.onRequestInitiated(getTaskId(), "", context.getString(R.string.onDownloadProject));
		}
		request = new ApiRequest(context);
}

	@Override
	protected Response doInBackground(Long... params) {
		Response response = null;
		if(isSingleProjectDownload){
			try {
				response = request.downloadProject(params[0]);
			} catch (RetrofitError error) {
				Logger.e("retrofitError_"+error.getKind().name(),"message: "+error.getMessage());
				response = error.getResponse();
			}
		}else{
			// Stays true only if every id returns a response; a null response or a RetrofitError
			// clears it, but a received non-200 response does not.
			boolean allSuccess = true;
			for (int i = 0; i < params.length; i++) {
				try {
					Response r = request.downloadProject(params[i]);
					ResponseData data = handleResponse(r);
					if(data != null) {
						callback.onRequestCompleteForIndex(data.getStatus(), getTaskId(), i,data.getMessage(), data.getJsonData());
					} else {
						allSuccess = false;
						Logger.e("download-error-" + i);
					}
				} catch (RetrofitError error) {
					allSuccess = false;
					Logger.e("download-error-"+i);
					Logger.e("retrofitError-"+error.getKind().name(),"message: "+error.getMessage());
				}
				// With no ids the loop never runs, so no final onRequestComplete fires.
				if(i == params.length -1) {
					// last item
					if(allSuccess) {
						callback.onRequestComplete(true, getTaskId(), "", null);
					} else {
						callback.onRequestComplete(false, getTaskId(), "Failed to download all projects. Try again later.", null);
					}
				}
			}
		}
		// In batch mode this is still null; onPostExecute skips the base routing in that mode,
		// which would otherwise report a network failure.
		return response;
	}

	@Override
	protected void onPostExecute(Response response) {
		if(isSingleProjectDownload){
			super.onPostExecute(response);
		}
	}


}
