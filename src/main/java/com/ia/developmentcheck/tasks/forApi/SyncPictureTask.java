/*
 * Uploads the not-yet-synced pictures of a list one at a time, each tied to the Long given as the
 * first execute argument. Results are reported from doInBackground: each upload goes through
 * onRequestCompleteForIndex with the picture's position in the full list. After the last unsynced
 * picture, one onRequestComplete says whether all of them succeeded. onPostExecute does nothing,
 * and the returned Response is always null.
 */
package com.ia.developmentcheck.tasks.forApi;

import android.content.Context;

import com.ia.developmentcheck.api.ApiRequest;
import com.ia.developmentcheck.interfaces.ApiResponseCallback;
import com.ia.developmentcheck.utils.Logger;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Picture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SyncPictureTask extends BaseApiTask<Long, Void>{

	Context context;
	private ApiRequest request;
	ApiResponseCallback callback;
	private List<Picture> pictures;

	@Override
	public ApiResponseCallback getCallback() {
		return callback;
	}

	@Override
	public int getTaskId() {
		return MyConstants.Task.UPLOAD_IMAGE_TASK_ID;
	}

	public SyncPictureTask(Context context,ApiResponseCallback callback,List<Picture> images) {
		super(context);
		this.context = context;
		this.callback = callback;
		this.pictures = images;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		callback.onRequestInitiated(getTaskId(), "", "");
		request = new ApiRequest(context);
	}

	@Override
	protected Response doInBackground(Long... params) {
		Response response = null;
		// Because of this filtering, the loop index counts unsynced pictures only; e.g. with
		// pictures [synced, unsynced], i is 0 while the reported index, from pictures.indexOf, is
		// 1.
		List<Picture> unsyncedPictures = new ArrayList<Picture>();
		for (Picture pic : pictures) {
			if(!pic.getSynced()) {
				unsyncedPictures.add(pic);
			}
		}
		boolean allSuccess = true;
		// With no unsynced pictures the loop never runs, so no completion callback fires.
		for (int i = 0; i < unsyncedPictures.size(); i++) {
			boolean lastItem = false;
			if(i == unsyncedPictures.size() - 1) {
				lastItem = true;
			}
			// A file missing on disk counts as a failure, and no request is sent for it.
			if(checkIfExists(unsyncedPictures.get(i).getPath())) {
				try {
					Response r = request.syncPicture(unsyncedPictures.get(i).getPath(),params[0]);
					ResponseData data = handleResponse(r);
					if(data != null) {
						callback.onRequestCompleteForIndex(data.getStatus(), getTaskId(),pictures.indexOf(unsyncedPictures.get(i)), data.getMessage(), data.getJsonData());
					} else {
						allSuccess = false;
						Logger.e("image-error-" + i);
					}
				} catch (RetrofitError error) {
					allSuccess = false;
					Logger.e("image-error-" + i);
					Logger.e("retrofitError-" + error.getKind().name(), "message: " + error.getMessage());
				}
			} else {
				allSuccess = false;
				Logger.e("image-error-" + i);
			}
			if(lastItem) {
				// last item
				if(allSuccess) {
					callback.onRequestComplete(true, getTaskId(), "", null);
				} else {
					callback.onRequestComplete(false, getTaskId(), "Failed to upload all images. Try again later.", null);
				}
			}
		}
		return response;
	}

	@Override
	protected void onPostExecute(Response response) {
	}


	/**
	 * Returns true when a file or directory exists at the given path.
	 */
	private boolean checkIfExists(String path) {
		File f = new File(path);
		return f.exists() ? true:false;
	}

}
