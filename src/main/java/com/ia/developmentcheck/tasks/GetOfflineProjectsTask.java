/*
 * Loads the locally stored projects off the main thread and hands them to a listener.
 * onLoadingInitiated runs before the work, DatabaseHelper.getProjects fills the list field in the
 * background, and onLoadingCompleted receives that list afterwards.
 */
package com.ia.developmentcheck.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.AsyncTaskInterfaces;

import dorvolia.Project;

import java.util.List;

public class GetOfflineProjectsTask extends AsyncTask<Void, Void, Void> {
	
	Context context;
	AsyncTaskInterfaces.OfflineProjectFetchStatusListener listener;
	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask runs those two steps in that
	 * order.
	 */
	List<Project> list;
	
	
	public GetOfflineProjectsTask(Context context, AsyncTaskInterfaces.OfflineProjectFetchStatusListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		listener.onLoadingInitiated();
	}

	@Override
	protected Void doInBackground(Void... params) {
		list =DatabaseHelper.getProjects(context);
		return null;
	}
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		listener.onLoadingCompleted(list);
	}
}
