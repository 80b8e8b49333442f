/*
 * Saves one Project to the local database off the main thread and reports the start and the
 * resulting Long to a listener.
 */
package com.ia.developmentcheck.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.AsyncTaskInterfaces;

import dorvolia.Project;

public class SaveProjectTask extends AsyncTask<Object, Void, Long>{
	
	Context context;
	AsyncTaskInterfaces.ProjectSaveStatusListener listener;
	
	public SaveProjectTask(Context context, AsyncTaskInterfaces.ProjectSaveStatusListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		listener.onSaveInitiated();
		super.onPreExecute();
	}
	
	@Override
	protected Long doInBackground(Object... params) {
		// The first execute argument must be a Project, or the cast throws ClassCastException;
		// null is passed as addProject's third argument.
		return DatabaseHelper.addProject(context, (Project)params[0], null);
	}
	@Override
	protected void onPostExecute(Long result) {
		listener.onProjectSaved(result);
		super.onPostExecute(result);
	}
	
}
