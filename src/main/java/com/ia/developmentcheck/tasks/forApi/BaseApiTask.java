/*
 * Gives the Retrofit-backed API tasks shared result handling: subclasses return a raw Response
 * from doInBackground, and onPostExecute turns it into a ResponseData and routes it to the
 * subclass's callback under the subclass's task id. A null response becomes onFailure. A 401 while
 * preferences report a login becomes onSessionTimedOut, and anything else becomes
 * onRequestComplete. Subclasses that report several requests one by one call handleResponse
 * directly.
 */
package com.ia.developmentcheck.tasks.forApi;

import android.content.Context;
import android.os.AsyncTask;

import com.ia.developmentcheck.interfaces.ApiResponseCallback;
import com.ia.developmentcheck.utils.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public abstract class BaseApiTask<T,U> extends AsyncTask<T,U,Response>{

	/**
	 * Created from the constructor's context; read here for login state and by subclasses for user
	 * data.
	 */
	Preferences pref;

	public BaseApiTask(Context pContext) {
		pref = new Preferences(pContext);
	}

	@Override
	protected void onPostExecute(Response response) {
		ResponseData data = handleResponse(response);
		if(data != null){
			if(response.getStatus() == 401 && pref.isLoggedIn()){
				getCallback().onSessionTimedOut();
			}else{
				getCallback().onRequestComplete(data.getStatus(), getTaskId(), data.getMessage(), data.getJsonData());
			}
		}else{
			getCallback().onFailure(getTaskId(), new Exception("Network Error"));
		}
	}

	protected ResponseData handleResponse(Response response){
		if(response != null){
			ResponseData data = new ResponseData();
			int status = response.getStatus();
			// Assumes the body is a TypedByteArray; a different body type throws
			// ClassCastException. A reply without content has no body and reads as "".
			String responseString = response.getBody() == null ? "" : new String(((TypedByteArray)response.getBody()).getBytes());
			try {
				JSONObject obj = new JSONObject(responseString);
				// A JSON object with a data key is narrowed to that value, e.g. {"data":[1,2]}
				// yields [1,2]; a body that is not a JSON object throws JSONException and is kept
				// as read.
				if(obj.has("data")){
					responseString = obj.get("data").toString();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			data.setJsonData(responseString);
			// Only 200 counts as success; a 201 or 500 leaves status at its default false, the
			// same as a 4xx.
			if(status == 200){
				data.setStatus(true);
			}else if(status >= 400 && status < 500){
				data.setStatus(false);
			}
			data.setMessage(response.getReason());		
			return data;
		}
		return null;
	}

	public abstract int getTaskId();
	public abstract ApiResponseCallback getCallback();


	protected class ResponseData {

		String jsonData;
		boolean status;
		String message;

		public String getJsonData() {
			return jsonData;
		}
		public void setJsonData(String jsonData) {
			this.jsonData = jsonData;
		}
		public boolean getStatus() {
			return status;
		}
		public void setStatus(boolean status) {
			this.status = status;
		}
		public String getMessage() {
			return message;
		}
		public void setMessage(String message) {
			this.message = message;
		}		

	}



}
