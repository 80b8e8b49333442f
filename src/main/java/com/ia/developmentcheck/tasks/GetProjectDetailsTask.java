package com.ia.developmentcheck.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.AsyncTaskInterfaces;

import dorvolia.Project;

/**
 * Reads one stored project, by its local id, off the main thread and hands it to the listener on
 * the main thread.
 */
public class GetProjectDetailsTask extends AsyncTask<Long, Void, Project> {

	Context context;
	AsyncTaskInterfaces.ProjectDetailFetchStatusListener listener;


	public GetProjectDetailsTask(Context context, AsyncTaskInterfaces.ProjectDetailFetchStatusListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		listener.onLoadingInitiated();
	}

	@Override
	protected Project doInBackground(Long... params) {
		return DatabaseHelper.getProjectDetails(context, params[0]);
	}

	@Override
	protected void onPostExecute(Project project) {
		super.onPostExecute(project);
		listener.onLoadingCompleted(project);
	}
}
