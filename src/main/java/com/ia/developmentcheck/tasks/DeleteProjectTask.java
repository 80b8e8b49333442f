package com.ia.developmentcheck.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.AsyncTaskInterfaces;

/**
 * Deletes one stored project, by its local id, with its monitorings off the main thread and tells
 * the listener on the main thread once it is gone.
 */
public class DeleteProjectTask extends AsyncTask<Long, Void, Void> {

	Context context;
	AsyncTaskInterfaces.ProjectDeleteStatusListener listener;


	public DeleteProjectTask(Context context, AsyncTaskInterfaces.ProjectDeleteStatusListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		listener.onDeleteInitiated();
	}

	@Override
	protected Void doInBackground(Long... params) {
		DatabaseHelper.deleteProject(context, params[0]);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		listener.onProjectDeleted();
	}
}
