/*
 * Lets the user edit the project name, reference, description, deliverables, sector and status
 * held on the host activity's Monitoring object, as one page of a paged form. onActivityCreated
 * fetches that object, attaches a MyTextWatcher to each text field and this fragment to both
 * spinners, then fills the widgets from the stored values. From then on, each text change and
 * spinner choice is written straight back through a Monitoring setter, so nothing waits for a save
 * step. The prev and next labels ask the host activity to switch pages.
 */
package com.ia.developmentcheck.fragments.project;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ia.developmentcheck.AddMonitoring;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.language.StringSorter;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Monitoring;

public class InfoFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener{

	@InjectView(R.id.projectName) EditText projectName;
	@InjectView(R.id.projectReference) EditText projectReference;
	@InjectView(R.id.aboutProject) EditText aboutProject;
	@InjectView(R.id.projectDeliverables) EditText projectDeliverables;
	
	@InjectView(R.id.projectSector) Spinner projectSector;
	@InjectView(R.id.projectStatus) Spinner projectStatus;
	
	@InjectView(R.id.prev) TextView prev;
	@InjectView(R.id.next) TextView next;

	/**
	 * Field codes for MyTextWatcher; each one picks which EditText is copied into which Monitoring
	 * setter.
	 */
	private static final int MODE_NAME = 0;
	private static final int MODE_REFERENCE = 1;
	private static final int MODE_DESCRIPTION = 2;
	private static final int MODE_DELIVERABLES = 3;
	
	Monitoring monitoring;

	FragmentInterfaces.PageChangeCommandListener commandListener;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		commandListener = (FragmentInterfaces.PageChangeCommandListener)activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_project_info, container, false);
		ButterKnife.inject(this,v);
		return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		monitoring = ((AddMonitoring)getActivity()).getMonitoring();
		projectSector.setOnItemSelectedListener(this);
		projectStatus.setOnItemSelectedListener(this);
		
		// The watchers are attached before the fields are filled, so each setText below fires
		// afterTextChanged and writes the loaded value straight back to monitoring.
		projectName.addTextChangedListener(new MyTextWatcher(MODE_NAME));
		projectReference.addTextChangedListener(new MyTextWatcher(MODE_REFERENCE));
		aboutProject.addTextChangedListener(new MyTextWatcher(MODE_DESCRIPTION));
		projectDeliverables.addTextChangedListener(new MyTextWatcher(MODE_DELIVERABLES));
		
		//Set Name
		projectName.setText(monitoring.getProjectName());
	
		//Set Reference Number
		projectReference.setText(monitoring.getProjectReference());
		
		//Set About Project
		aboutProject.setText(monitoring.getMonitoringDescription());

		projectDeliverables.setText(monitoring.getProjectInclude());
		
		//Set Project Sector
		projectSector.setSelection(StringSorter.getProjectSectorPos(monitoring.getProjectSector()), true);
		
		//Set Project Status
		try {
			// Any NullPointerException from the status lookup leaves the spinner on its first
			// entry instead of ending the page setup.
			projectStatus.setSelection(StringSorter.getProjectStatusPos(monitoring.getProjectStatus()), true);
		} catch (NullPointerException npe) {
			projectStatus.setSelection(0);
		}
		
		prev.setOnClickListener(this);
		next.setOnClickListener(this);
	}
	
	

	@Override
	public void onPause() {
		Log.e("onPause", "called");
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.prev:
			// Back goes to the monitoring info page and forward goes to the date page, each with
			// its matching reverse position.
			commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_MONITORING_INFO, MyConstants.Monitoring.REV_FRAGMENT_POS_MONITORING_INFO);
			break;
			
		case R.id.next:
			commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_DATE, MyConstants.Monitoring.REV_FRAGMENT_POS_DATE);
			break;
		}
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An id that matches none of the four categories leaves this empty, and the empty string
		// is still saved. For example, categoryB stores getProjectCategory(2).
		String category = "";
		switch (checkedId) {
		case R.id.categoryA: 
			category = StringSorter.getProjectCategory(1);
			break;
			
		case R.id.categoryB: 
			category = StringSorter.getProjectCategory(2);
			break;
			
		case R.id.categoryC: 
			category = StringSorter.getProjectCategory(3);
			break;
			
		case R.id.categoryD: 
			category = StringSorter.getProjectCategory(4);
			break;	
		}
		monitoring.setProjectCategory(category);
	}

	
	/**
	 * There is one watcher per text field; afterTextChanged ignores the Editable and reads the
	 * bound field chosen by mode.
	 */
	private class MyTextWatcher implements TextWatcher{

		/**
		 * -1 matches no mode, so a watcher left at this value writes nothing.
		 */
		private int mode = -1;
		
		public MyTextWatcher(int mode) {
			this.mode = mode;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			if (mode == MODE_NAME) {
				monitoring.setProjectName(projectName.getText().toString());
			}
			else if (mode == MODE_REFERENCE) {
				monitoring.setProjectReference(projectReference.getText().toString());
			}
			else if (mode == MODE_DESCRIPTION) {
				monitoring.setMonitoringDescription(aboutProject.getText().toString());
			}
			else if (mode == MODE_DELIVERABLES) {
				monitoring.setProjectInclude(projectDeliverables.getText().toString());
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Both spinners share this listener, so the parent's id picks which Monitoring property
		// receives the string that StringSorter maps the selected position to.
		switch (parent.getId()) {
		case R.id.projectSector:
			monitoring.setProjectSector(StringSorter.getProjectSector(projectSector.getSelectedItemPosition()));
			break;
		
		case R.id.projectStatus:
			monitoring.setProjectStatus(StringSorter.getProjectStatus(projectStatus.getSelectedItemPosition()));
			break;
		}
	}

	/**
	 * With nothing selected, the values already on monitoring stay as they are.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}	
}
