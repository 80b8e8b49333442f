/*
 * Edits the organizations page of a monitoring record: implementing agency, contractor, donor,
 * government department and implementing-agency type. onActivityCreated takes the Monitoring from
 * the hosting AddMonitoring activity. It adds one text watcher per text field and a selection
 * listener on the type spinner, then fills the widgets from the record. Each edit is then written
 * directly into that Monitoring object, and prev and next only ask the activity to change page.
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
import android.widget.AdapterView;
import android.widget.EditText;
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

/**
 * The host activity must be an AddMonitoring and implement PageChangeCommandListener, because both
 * casts below depend on it.
 */
public class OrganizationsFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    @InjectView(R.id.prev)TextView prev;
    @InjectView(R.id.next)TextView next;
    @InjectView(R.id.contractorName)EditText contractorName;
    @InjectView(R.id.donorName)EditText donorName;
    @InjectView(R.id.governmentDepartment)EditText governmentDepartment;
    @InjectView(R.id.implementingAgency)EditText implementingAgency;
    @InjectView(R.id.implementingAgencyType)Spinner implementingAgencyType;
    FragmentInterfaces.PageChangeCommandListener commandListener;
    Monitoring monitoring;

    /**
     * Each value selects which monitoring setter a MyTextWatcher calls, so the values must stay
     * distinct.
     */
    private static final int MODE_IMPLEMENTING_AGENCY = 0;
    private static final int MODE_CONTRACTOR = 1;
    private static final int MODE_DONOR = 2;
    private static final int MODE_GOVERNMENT_DEPT = 3;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement the listener, this cast throws ClassCastException.
        this.commandListener = (FragmentInterfaces.PageChangeCommandListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_project_organizations, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.monitoring = ((AddMonitoring)getActivity()).getMonitoring();
        // Watchers are attached before setText, so filling a field writes its value straight back
        // into monitoring. A stored null is shown as empty text and comes back as "".
        implementingAgency.addTextChangedListener(new MyTextWatcher(MODE_IMPLEMENTING_AGENCY));
        contractorName.addTextChangedListener(new MyTextWatcher(MODE_CONTRACTOR));
        donorName.addTextChangedListener(new MyTextWatcher(MODE_DONOR));
        governmentDepartment.addTextChangedListener(new MyTextWatcher(MODE_GOVERNMENT_DEPT));
        implementingAgencyType.setOnItemSelectedListener(this);
        implementingAgency.setText(monitoring.getImplementingAgency());
        contractorName.setText(monitoring.getContractingAgency());
        donorName.setText(monitoring.getProjectDonor());
        governmentDepartment.setText(monitoring.getGovernmentDepartment());
        // The spinner is positioned only when a type is stored.
        if(monitoring.getImplementingAgencyType() != null) {
            implementingAgencyType.setSelection(StringSorter.getImplementingAgencyTypePosition(monitoring.getImplementingAgencyType()), true);
        }
        prev.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prev:
                // Prev goes to the date page and next to the beneficiaries page, each with its
                // REV_ counterpart constant.
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_DATE, MyConstants.Monitoring.REV_FRAGMENT_POS_DATE);
                break;
            case R.id.next:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_BENEFICIARIES, MyConstants.Monitoring.REV_FRAGMENT_POS_BENEFICIARIES);
            break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position is mapped directly to a type, so the spinner's entries must follow
        // the order StringSorter uses.
        monitoring.setImplementingAgencyType(StringSorter.getImplementingAgencyType(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * afterTextChanged reads the text from the field chosen by mode rather than from s. Each
     * watcher is attached to that same field, so the two agree.
     */
    private class MyTextWatcher implements TextWatcher {
        private int mode = -1;
        public MyTextWatcher(int mode) {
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
            if(mode == MODE_IMPLEMENTING_AGENCY){
                monitoring.setImplementingAgency(implementingAgency.getText().toString());
            } else if(mode == MODE_CONTRACTOR) {
                monitoring.setContractingAgency(contractorName.getText().toString());
            } else if(mode == MODE_DONOR) {
                monitoring.setProjectDonor(donorName.getText().toString());
            } else if(mode == MODE_GOVERNMENT_DEPT) {
                monitoring.setGovernmentDepartment(governmentDepartment.getText().toString());
            }
        }
    }
}
