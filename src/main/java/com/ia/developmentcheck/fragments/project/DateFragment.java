/*
 * Shows and edits four dates held on the host activity's Monitoring object (planned start and end,
 * actual start and end) as one page of a paged form. After ButterKnife binds the views,
 * onActivityCreated reads that object, labels each date button with its stored date or a prompt,
 * and sends all clicks to onClick. A date click creates a SelectDateFragment, sets its mode, and
 * shows a DatePickerDialog preset to the stored date or to today. The picked day comes back
 * through onDateSet to populateDate, which updates both the button label and the stored timestamp.
 * The host activity has to be both an AddMonitoring and a PageChangeCommandListener.
 */
package com.ia.developmentcheck.fragments.project;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ia.developmentcheck.AddMonitoring;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.utils.GeneralFunctions;
import com.ia.developmentcheck.utils.Logger;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Monitoring;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFragment extends Fragment implements View.OnClickListener{

	@InjectView(R.id.plannedEndDate) Button plannedEndDate;
	@InjectView(R.id.plannedStartDate) Button plannedStartDate;
	@InjectView(R.id.actualEndDate) Button actualEndDate;
	@InjectView(R.id.actualStartDate) Button actualStartDate;
	@InjectView(R.id.prev) TextView prev;
	@InjectView(R.id.next) TextView next;
	Monitoring monitoring;

	/**
	 * Mode codes passed from setDateStatus to onCreateDialog and populateDate; they are only
	 * compared in switches, so they just need to differ from each other.
	 */
	private final int PLANNED_START = 0;
	private final int PLANNED_END = 1;
	private final int ACTUAL_START = 2;
	private final int ACTUAL_END = 4;
	
	FragmentInterfaces.PageChangeCommandListener commandListener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException when the host activity does not implement the
		// listener.
		commandListener = (FragmentInterfaces.PageChangeCommandListener)activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_project_date, container, false);
		ButterKnife.inject(this, v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Every later read and write on this page goes to the Monitoring fetched here.
		monitoring = ((AddMonitoring)getActivity()).getMonitoring();
		plannedEndDate.setOnClickListener(this);
		plannedStartDate.setOnClickListener(this);
		actualEndDate.setOnClickListener(this);
		actualStartDate.setOnClickListener(this);

		// A date counts as unset when it is null or -1, and the button then shows a prompt string.
		// The null test must come first because comparing with -1 unboxes the value.
		if (monitoring.getPlannedStartDate() != null  && monitoring.getPlannedStartDate() != -1) {
			plannedStartDate.setText(GeneralFunctions.timestampToDate(monitoring.getPlannedStartDate()));
		}
		else {
			plannedStartDate.setText(getResources().getString(R.string.plannedstartmessage));
		}
		if (monitoring.getPlannedEndDate() != null && monitoring.getPlannedEndDate() != -1) {
			plannedEndDate.setText(GeneralFunctions.timestampToDate(monitoring.getPlannedEndDate()));
		}
		else {
			plannedEndDate.setText(getResources().getString(R.string.plannedendmessage));
		}
		if (monitoring.getActualStartDate() != null && monitoring.getActualStartDate() != -1) {
			actualStartDate.setText(GeneralFunctions.timestampToDate(monitoring.getActualStartDate()));
		}
		else {
			actualStartDate.setText(getResources().getString(R.string.startmessage));
		}
		if (monitoring.getActualEndDate() != null && monitoring.getActualEndDate() != -1) {
			actualEndDate.setText(GeneralFunctions.timestampToDate(monitoring.getActualEndDate()));
		}
		else {
			actualEndDate.setText(getResources().getString(R.string.endmessage));
		}
		
		prev.setOnClickListener(this);
		next.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Each date button maps to an isStart/isPlanned pair; for example, actualEndDate gives
		// (false, false), which setDateStatus turns into ACTUAL_END.
		case R.id.plannedStartDate:
			selectDate(true, true);
			break;			

		case R.id.plannedEndDate:
			selectDate(false, true);
			break;			
			
		case R.id.actualStartDate:
			selectDate(true, false);
			break;			

		case R.id.actualEndDate:
			selectDate(false, false);
			break;			
			
		case R.id.prev:
			commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_PROJECT_INFO, MyConstants.Monitoring.REV_FRAGMENT_POS_PROJECT_INFO);
			break;
			
		case R.id.next:
			commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_ORGANIZATION, MyConstants.Monitoring.REV_FRAGMENT_POS_ORGANIZATION);
			break;
		}
	}

	/**
	 * The picker is shown by calling onCreateDialog directly rather than through a fragment
	 * transaction, so setDateStatus has to run first to fix which date is being edited.
	 */
	private void selectDate(boolean isStart, boolean isPlanned) {
		SelectDateFragment newFragment = new SelectDateFragment();
		newFragment.setDateStatus(isStart, isPlanned); 
		newFragment.onCreateDialog(null).show();
	}

	/**
	 * Inner class so it can read monitoring and call populateDate; it makes the picker dialog
	 * itself, as the support library refuses to show a non-static inner class as a fragment.
	 */
	public class SelectDateFragment implements DatePickerDialog.OnDateSetListener {

		private int mode;

		/**
		 * Must be called before onCreateDialog, which reads mode.
		 */
		public void setDateStatus(boolean isStart, boolean isPlanned) {
			Logger.e("setDateStatus");
			if (isStart) {
				if (isPlanned) {
					mode = PLANNED_START;
				}
				else {
					mode = ACTUAL_START;
				}
			}
			else {
				if (isPlanned) {
					mode = PLANNED_END;
				}
				else {
					mode = ACTUAL_END;
				}				
			}
		}

		public Dialog onCreateDialog(Bundle savedInstanceState) {
			Logger.e("onCreateDialog");
			// Holds {day, month, year} in the order getFromCalendar returns, with a zero-based
			// month as Calendar and DatePickerDialog use.
			int[] date = {-1, -1,-1};
			boolean current = false;
			switch (mode) {
			case PLANNED_START: 
				// The stored timestamp is turned into text by timestampToDate, then read back by
				// getFromCalendar with the pattern MM/dd/yyyy to split it into parts.
				if (monitoring.getPlannedStartDate() == null || monitoring.getPlannedStartDate()==-1) 
					current = true;
				else
					date = getFromCalendar(GeneralFunctions.timestampToDate(monitoring.getPlannedStartDate()));
				break;

			case PLANNED_END:
				if (monitoring.getPlannedEndDate() == null || monitoring.getPlannedEndDate()==-1) 
					current = true;
				else
					date = getFromCalendar(GeneralFunctions.timestampToDate(monitoring.getPlannedEndDate()));
				break;

			case ACTUAL_START: 
				if (monitoring.getActualStartDate() == null || monitoring.getActualStartDate()==-1) 
					current = true;
				else
					date = getFromCalendar(GeneralFunctions.timestampToDate(monitoring.getActualStartDate())); 
				break;

			case ACTUAL_END: 
				if (monitoring.getActualEndDate() == null || monitoring.getActualEndDate()==-1) 
					current = true;
				else
					date = getFromCalendar(GeneralFunctions.timestampToDate(monitoring.getActualEndDate())); 
				break;
			}
			if (current) {
				Calendar cal = Calendar.getInstance();   
				date[2] = cal.get(Calendar.YEAR);
				date[1] = cal.get(Calendar.MONTH);
				date[0] = cal.get(Calendar.DAY_OF_MONTH);
			}

			// DatePickerDialog takes year, month and day, so the array is read back to front; this
			// helper receives the chosen date.
			return new DatePickerDialog(getActivity(), this, date[2],date[1],  date[0]);
		}


		/**
		 * The picker reports a zero-based month, so one is added before populateDate. Picking 5
		 * March 2015 arrives as (2015, 2, 5) and is stored as 3/5/2015.
		 */
		public void onDateSet(DatePicker view, int yy, int mm, int dd) {
			populateDate(yy, mm+1, dd, mode);
		}

	}

	/**
	 * Builds the date text as month/day/year without zero padding and converts it with
	 * dateToTimestamp. It then shows that text on the button for the given mode and saves the
	 * timestamp on monitoring; a mode that matches no case changes nothing.
	 */
	private void populateDate(int year, int month, int day, int mode) {
		String saveDate = month + "/" + day + "/" +year;
		long timestamp = GeneralFunctions.dateToTimestamp(saveDate);		

		switch(mode) {
		case PLANNED_START:
			plannedStartDate.setText(saveDate);
			monitoring.setPlannedStartDate(timestamp);
			break;

		case PLANNED_END:
			plannedEndDate.setText(saveDate);
			monitoring.setPlannedEndDate(timestamp);
			break;

		case ACTUAL_START:
			actualStartDate.setText(saveDate);
			monitoring.setActualStartDate(timestamp);
			break;

		case ACTUAL_END:
			actualEndDate.setText(saveDate);
			monitoring.setActualEndDate(timestamp);
			break;
		}
	}

	/**
	 * Splits a MM/dd/yyyy string into {day, zero-based month, year}; for example, "03/05/2015"
	 * gives {5, 2, 2015}. If parsing throws ParseException, every entry stays -1.
	 */
	private int[] getFromCalendar(String strDate) {
		int result[] = {-1, -1, -1};
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
			Date date = formatter.parse(strDate);

			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			result[0] = cal.get(Calendar.DAY_OF_MONTH);
			result[1] = cal.get(Calendar.MONTH); 
			result[2] = cal.get(Calendar.YEAR);
		} catch (ParseException e) {}
		return result;
	}
}
