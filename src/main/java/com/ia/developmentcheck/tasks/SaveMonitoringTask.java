/*
 * Stores a monitoring record with its surveys, pictures and video in the local database off the
 * main thread, and reports the start and the outcome to a listener. The constructor captures
 * everything to save. The first execute argument goes to DatabaseHelper.addMonitoring as its Long
 * parameter, and the Long that call returns is passed to onMonitoringSaved.
 */
package com.ia.developmentcheck.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.AsyncTaskInterfaces;

import dorvolia.Monitoring;
import dorvolia.Picture;
import dorvolia.Survey;
import dorvolia.Video;

import java.util.List;

public class SaveMonitoringTask extends AsyncTask<Long, Void, Long>{
	
	Context context;
	AsyncTaskInterfaces.MonitoringSaveStatusListener listener;
	Monitoring monitoring;
	List<Survey> surveys;
	List<Picture> pictures;
	Video video;
	
	public SaveMonitoringTask(Context context,
			AsyncTaskInterfaces.MonitoringSaveStatusListener listener,
			Monitoring monitoring,List<Survey> surveys,
			List<Picture> pictures, Video video) {
		super();
		this.context = context;
		this.listener = listener;
		this.monitoring = monitoring;
		this.surveys = surveys;
		this.pictures = pictures;
		this.video = video;
	}

	@Override
	protected void onPreExecute() {
		listener.onSaveInitiated();
		super.onPreExecute();
	}
	
	@Override
	protected Long doInBackground(Long... params) {
		// Only params[0] is read; execute must get at least one Long, or this throws
		// ArrayIndexOutOfBoundsException.
		return DatabaseHelper.addMonitoring(context, params[0], monitoring, surveys, pictures, video);
	}
	@Override
	protected void onPostExecute(Long result) {
		listener.onMonitoringSaved(result);
		super.onPostExecute(result);
	}
	
}
