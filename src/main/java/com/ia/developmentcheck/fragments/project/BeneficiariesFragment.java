/*
 * Edits six beneficiary counts of the monitoring record shared through AddMonitoring: direct and
 * indirect, each split into total, male and female. onActivityCreated gives each input its own
 * watcher tagged with a mode, then fills the inputs from the record's non-null values. Each
 * watcher parses its input on every change and writes the number back into the record in place.
 * The prev and next buttons ask the host activity to move to the organization or location page.
 */
package com.ia.developmentcheck.fragments.project;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ia.developmentcheck.AddMonitoring;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Monitoring;

public class BeneficiariesFragment extends Fragment implements View.OnClickListener {

	/**
	 * Cast from the host activity in onAttach, so that activity must implement the page-change
	 * listener.
	 */
	FragmentInterfaces.PageChangeCommandListener commandListener;

	@InjectView(R.id.totalDirectBeneficiaries)
	EditText totalDirectBeneficiaries;
	@InjectView(R.id.totalDirectMaleBeneficiaries)
	EditText maleDirectBeneficiaries;
	@InjectView(R.id.totalDirectFemaleBeneficiaries)
	EditText femaleDirectBeneficiaries;
	@InjectView(R.id.totalIndirectBeneficiaries)
	EditText totalIndirectBeneficiaries;
	@InjectView(R.id.totalIndirectMaleBeneficiaries)
	EditText maleIndirectBeneficiaries;
	@InjectView(R.id.totalIndirectFemaleBeneficiaries)
	EditText femaleIndirectBeneficiaries;
    @InjectView(R.id.prev)
    TextView prev;
    @InjectView(R.id.next)
    TextView next;

	Monitoring monitoring;

	/**
	 * Each value picks the one input and setter that a watcher handles. The six values are
	 * distinct, from 0 to 5.
	 */
	private static final int MODE_DIRECT_TOTAL = 0;
	private static final int MODE_DIRECT_MALE = 1;
	private static final int MODE_DIRECT_FEMALE= 2;
	private static final int MODE_INDIRECT_TOTAL = 3;
	private static final int MODE_INDIRECT_MALE = 4;
	private static final int MODE_INDIRECT_FEMALE= 5;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		commandListener = (FragmentInterfaces.PageChangeCommandListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.fragment_project_beneficiaries, container,
				false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The record is shared with the activity, so edits made here show up on the other pages
		// without a separate save.
		monitoring = ((AddMonitoring)getActivity()).getMonitoring();
		// The watchers are attached before the prefill below, so each setText fires its watcher
		// and writes the same value back to the record.
		totalDirectBeneficiaries.addTextChangedListener(
				new MyTextWatcher(MODE_DIRECT_TOTAL)
		);
		maleDirectBeneficiaries.addTextChangedListener(
				new MyTextWatcher(MODE_DIRECT_MALE)
		);
		femaleDirectBeneficiaries.addTextChangedListener(
				new MyTextWatcher(MODE_DIRECT_FEMALE)
		);

		totalIndirectBeneficiaries.addTextChangedListener(
				new MyTextWatcher(MODE_INDIRECT_TOTAL)
		);
		maleIndirectBeneficiaries.addTextChangedListener(
				new MyTextWatcher(MODE_INDIRECT_MALE)
		);
		femaleIndirectBeneficiaries.addTextChangedListener(
				new MyTextWatcher(MODE_INDIRECT_FEMALE)
		);
		// A null count stays an empty input. String concatenation turns the Integer into text, so
		// 12 becomes "12".
		if (monitoring.getTotalNoOfDirectBeneficiaries()!=null){
			totalDirectBeneficiaries.setText(""+monitoring.getTotalNoOfDirectBeneficiaries());
		}
		if (monitoring.getTotalNoOfDirectMaleBeneficiaries()!=null){
			maleDirectBeneficiaries.setText(""+monitoring.getTotalNoOfDirectMaleBeneficiaries());
		}
		if (monitoring.getTotalNoOfDirectFemaleBeneficiaries()!=null){
			femaleDirectBeneficiaries.setText(""+monitoring.getTotalNoOfDirectFemaleBeneficiaries());
		}
		if (monitoring.getTotalNoOfIndirectBeneficiaries()!=null){
			totalIndirectBeneficiaries.setText(""+monitoring.getTotalNoOfIndirectBeneficiaries());
		}
		if (monitoring.getTotalNoOfIndirectMaleBeneficiaries()!=null){
			maleIndirectBeneficiaries.setText(""+monitoring.getTotalNoOfIndirectMaleBeneficiaries());
		}
		if (monitoring.getTotalNoOfIndirectFemaleBeneficiaries()!=null){
			femaleIndirectBeneficiaries.setText(""+monitoring.getTotalNoOfIndirectFemaleBeneficiaries());
		}

        prev.setOnClickListener(this);
        next.setOnClickListener(this);
	}

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            // Both arguments come from MyConstants.Monitoring and go to the host activity, which
            // does the switch.
            case R.id.prev:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_ORGANIZATION, MyConstants.Monitoring.REV_FRAGMENT_POS_ORGANIZATION);
                break;
            case R.id.next:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_LOCATION, MyConstants.Monitoring.REV_FRAGMENT_POS_LOCATION);
                break;
        }
    }

    /**
     * One instance serves one input. Its mode decides which input it reads and which setter it
     * calls.
     */
    private class MyTextWatcher implements TextWatcher{

		/**
		 * The default -1 matches no branch, so a watcher with an unknown mode does nothing.
		 */
		private int mode = -1;

		public MyTextWatcher(int mode){
			this.mode = mode;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Reads the field directly rather than s. This gives the same text, since each watcher
			// sits on the field its mode names.
			if (mode == MODE_DIRECT_TOTAL){
				// Empty, non-numeric or out-of-range text, such as "", "abc" or "3000000000",
				// throws NumberFormatException and is ignored. The record then keeps its previous
				// count, so clearing an input does not reset the value.
				try {
					monitoring.setTotalNoOfDirectBeneficiaries(Integer.parseInt(totalDirectBeneficiaries.getText().toString()));
				}catch(NumberFormatException e){
				}
			}else if (mode == MODE_DIRECT_MALE){
				try {
					monitoring.setTotalNoOfDirectMaleBeneficiaries(Integer.parseInt(maleDirectBeneficiaries.getText().toString()));
				}catch(NumberFormatException e){
				}
			}else if (mode == MODE_DIRECT_FEMALE){
				try {
					monitoring.setTotalNoOfDirectFemaleBeneficiaries(Integer.parseInt(femaleDirectBeneficiaries.getText().toString()));
				}catch(NumberFormatException e){
				}
			}else if (mode == MODE_INDIRECT_TOTAL){
				try {
					monitoring.setTotalNoOfIndirectBeneficiaries(Integer.parseInt(totalIndirectBeneficiaries.getText().toString()));
				}catch(NumberFormatException e){
				}
			}else if (mode == MODE_INDIRECT_MALE){
				try {
					monitoring.setTotalNoOfIndirectMaleBeneficiaries(Integer.parseInt(maleIndirectBeneficiaries.getText().toString()));
				}catch(NumberFormatException e){
				}
			}else if (mode == MODE_INDIRECT_FEMALE){
				try {
					monitoring.setTotalNoOfIndirectFemaleBeneficiaries(Integer.parseInt(femaleIndirectBeneficiaries.getText().toString()));
				}catch(NumberFormatException e){
				}
			}
		}
	}
}
