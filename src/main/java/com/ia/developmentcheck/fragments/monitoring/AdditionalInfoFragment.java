package com.ia.developmentcheck.fragments.monitoring;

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

/**
 * Monitoring page 11: the monitoring's additional description, written straight into the shared
 * Monitoring object on every edit.
 */
public class AdditionalInfoFragment extends Fragment implements View.OnClickListener {

    @InjectView(R.id.additionalDescription)
    EditText additionalDescription;
    @InjectView(R.id.prev)
    TextView prev;
    @InjectView(R.id.next)
    TextView next;

    Monitoring monitoring;

    FragmentInterfaces.PageChangeCommandListener commandListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement PageChangeCommandListener, or this cast fails.
        commandListener = (FragmentInterfaces.PageChangeCommandListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_monitoring_additional, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        monitoring = ((AddMonitoring) getActivity()).getMonitoring();

        additionalDescription.setText(monitoring.getAdditionalDescription());
        // Added after the stored text is shown, so only the user's edits are written back.
        additionalDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                monitoring.setAdditionalDescription(s.toString());
            }
        });

        prev.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prev:
                // The pair is (page, page in the mirrored Arabic order), as on the other pages.
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_EFFECTIVENESS, MyConstants.Monitoring.REV_FRAGMENT_POS_EFFECTIVENESS);
                break;
            case R.id.next:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_PICTURES, MyConstants.Monitoring.REV_FRAGMENT_POS_PICTURES);
                break;
        }
    }
}
