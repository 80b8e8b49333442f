/*
 * Checks the whole monitoring entry when the submit button is pressed and, if every check passes,
 * marks it unsynced and hands off to the host activity. onClick reads the monitoring, location and
 * effectiveness data from the AddMonitoring host and runs each check in turn. It shows a Crouton
 * alert for every failing check rather than stopping at the first. saveMonitoring runs only when
 * no check failed; it sets the sync flags and calls the SubmitCommandListener that onAttach took
 * from the same activity.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ia.developmentcheck.AddMonitoring;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.api.responseData.LocationData;
import com.ia.developmentcheck.api.responseData.ProjectEffectivenessData;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForDouble;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForInteger;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForLong;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.utils.Logger;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import dorvolia.Monitoring;

public class SubmitFragment extends Fragment implements View.OnClickListener {
    /**
     * The host activity, cast in onAttach; saveMonitoring calls its onSubmit as the last step.
     */
    FragmentInterfaces.SubmitCommandListener listener;

    @InjectView(R.id.submitButton)
    LinearLayout submitButton;

    Gson gson = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(Integer.class, new DeserializerForInteger())
            .registerTypeAdapter(Double.class, new DeserializerForDouble())
            .registerTypeAdapter(Long.class, new DeserializerForLong())
            .create();

    Monitoring monitoring;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws ClassCastException if the host does not implement SubmitCommandListener.
        listener = (FragmentInterfaces.SubmitCommandListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoring_submit, container, false);

        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The injected button exists here because onCreateView runs before onActivityCreated.
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitButton:
                Log.d("test", "submit");

                // Fetched on each click rather than once, so the checks use what the host returns
                // at that moment.
                monitoring = ((AddMonitoring) getActivity()).getMonitoring();
                LocationData locationData = ((AddMonitoring) getActivity()).getLocationData();
                ProjectEffectivenessData effectiveData = ((AddMonitoring) getActivity()).getEffectivenessData();

                // Each failing check clears this flag and shows its own alert, and later checks
                // still run, so several alerts can appear together.
                boolean arePageValuesValid = true;

                if (monitoring.getMonitoringDate() == null) {
                    Crouton.makeText(getActivity(), getResources().getString(R.string.monidaterror), Style.ALERT).show();
                    arePageValuesValid = false;
                }

                // Description and project-include text must be non-null and not blank; a value of
                // only spaces fails because of trim.
                if (monitoring.getMonitoringDescription() == null || monitoring.getProjectInclude() == null
                        || monitoring.getMonitoringDescription().trim().isEmpty() || monitoring.getProjectInclude().trim().isEmpty()) {
                    Crouton.makeText(getActivity(), getResources().getString(R.string.error_no_details), Style.ALERT).show();
                    arePageValuesValid = false;
                }

                // Both planned dates are required, but the code does not compare their order.
                if (monitoring.getPlannedStartDate() == null || monitoring.getPlannedEndDate() == null) {
                    Crouton.makeText(getActivity(), getResources().getString(R.string.error_no_dates), Style.ALERT).show();
                    arePageValuesValid = false;
                }

                if (monitoring.getProjectBudget() == null || monitoring.getCurrency() == null) {
                    Crouton.makeText(getActivity(), getResources().getString(R.string.error_no_budget_values), Style.ALERT).show();
                    arePageValuesValid = false;
                }

                // Unlike the text checks above, a null organization field passes; only a field
                // that is set but blank fails.
                if ((monitoring.getContractingAgency() != null && monitoring.getContractingAgency().trim().isEmpty()) ||
                        (monitoring.getProjectDonor() != null && monitoring.getProjectDonor().trim().isEmpty()) ||
                        (monitoring.getGovernmentDepartment() != null && monitoring.getGovernmentDepartment().trim().isEmpty()) ||
                        (monitoring.getImplementingAgency() != null && monitoring.getImplementingAgency().trim().isEmpty())) {
                    Crouton.makeText(getActivity(), getResources().getString(R.string.error_no_organization_values), Style.ALERT).show();
                    arePageValuesValid = false;
                }

                // Location is required as a whole and needs both coordinates.
                if (locationData == null || locationData.getLongitude() == null || locationData.getLatitude() == null) {
                    Crouton.makeText(getActivity(), getResources().getString(R.string.error_no_location_values), Style.ALERT).show();
                    arePageValuesValid = false;
                }

                // This group is optional and is checked only when at least one of the three counts
                // is set. Adding the two parts unboxes them, and comparing with the total unboxes
                // it too, so a missing count throws NullPointerException, which is caught and
                // reported as the same sum error. For example, a total of 10 with 6 satisfied and
                // 4 unsatisfied passes, while 10 with 6 and 3 fails.
                if (monitoring.getTotalNumberOfRespondent() != null || monitoring.getNoOfSatisfiedRespondent() != null || monitoring.getNoOfUnsatisfiedRespondent() != null) {
                    try {
                        if (monitoring.getTotalNumberOfRespondent() != (monitoring.getNoOfSatisfiedRespondent() + monitoring.getNoOfUnsatisfiedRespondent())) {
                            Crouton.makeText(getActivity(), getResources().getString(R.string.error_engagement_respondents_sum), Style.ALERT).show();
                            arePageValuesValid = false;
                        }
                    } catch (NullPointerException ex) {
                        arePageValuesValid = false;
                        Crouton.makeText(getActivity(), getResources().getString(R.string.error_engagement_respondents_sum), Style.ALERT).show();
                    }
                }

                // The same optional sum rule as the engagement respondents, applied to the
                // effectiveness data from the host.
                if (effectiveData.getTotalNoOfRespondent() != null || effectiveData.getNoOfSatisfiedRespondent() != null || effectiveData.getNoOfUnsatisfiedRespondent() != null) {
                    try {
                        // Logs the three effectiveness counts before comparing them, which helps
                        // trace a reported sum mismatch.
                        Logger.d("SubmitFragment_onClick", "test:" + effectiveData.getTotalNoOfRespondent() + "=" + effectiveData.getNoOfSatisfiedRespondent() + " + " + effectiveData.getNoOfUnsatisfiedRespondent());

                        if (effectiveData.getTotalNoOfRespondent() != (effectiveData.getNoOfSatisfiedRespondent() + effectiveData.getNoOfUnsatisfiedRespondent())) {
                            Crouton.makeText(getActivity(), getResources().getString(R.string.error_effectiveness_respondents_sum), Style.ALERT).show();
                            arePageValuesValid = false;
                        }
                    } catch (NullPointerException ex) {
                        arePageValuesValid = false;
                        Crouton.makeText(getActivity(), getResources().getString(R.string.error_effectiveness_respondents_sum), Style.ALERT).show();
                    }
                }

                // Direct beneficiaries must equal female plus male when any of the three is set:
                // 20 with 12 and 8 passes, 20 with 12 and 7 fails, and a missing count fails
                // through the caught exception.
                if (monitoring.getTotalNoOfDirectBeneficiaries() != null || monitoring.getTotalNoOfDirectFemaleBeneficiaries() != null || monitoring.getTotalNoOfDirectMaleBeneficiaries() != null) {
                    try {
                        if (monitoring.getTotalNoOfDirectBeneficiaries() != (monitoring.getTotalNoOfDirectFemaleBeneficiaries() + monitoring.getTotalNoOfDirectMaleBeneficiaries())) {
                            Crouton.makeText(getActivity(), getResources().getString(R.string.error_direct_beneficiary_sum), Style.ALERT).show();
                            arePageValuesValid = false;
                        }
                    } catch (NullPointerException ex) {
                        arePageValuesValid = false;
                        Crouton.makeText(getActivity(), getResources().getString(R.string.error_direct_beneficiary_sum), Style.ALERT).show();
                    }
                }

                // The same sum rule, applied to indirect beneficiaries.
                if (monitoring.getTotalNoOfIndirectBeneficiaries() != null || monitoring.getTotalNoOfIndirectFemaleBeneficiaries() != null || monitoring.getTotalNoOfIndirectMaleBeneficiaries() != null) {
                    try {
                        if (monitoring.getTotalNoOfIndirectBeneficiaries() != (monitoring.getTotalNoOfIndirectFemaleBeneficiaries() + monitoring.getTotalNoOfIndirectMaleBeneficiaries())) {
                            Crouton.makeText(getActivity(), getResources().getString(R.string.error_indirect_beneficiary_sum), Style.ALERT).show();
                            arePageValuesValid = false;
                        }
                    } catch (NullPointerException ex) {
                        arePageValuesValid = false;
                        Crouton.makeText(getActivity(), getResources().getString(R.string.error_indirect_beneficiary_sum), Style.ALERT).show();
                    }
                }

                // Nothing is saved or submitted while any check failed; the user must correct the
                // fields and press again.
                if (arePageValuesValid) {
                    saveMonitoring();
                }

                break;
        }
    }

    private void saveMonitoring() {
        // The entry is marked unsynced on every submit. IsPreviouslySynced is set to false only
        // when it is unset, so a value already stored there is kept.
        monitoring.setSynced(false);

        if (monitoring.getIsPreviouslySynced() == null) {
            monitoring.setIsPreviouslySynced(false);
        }

        // The host activity decides what submitting does; this fragment does no further work after
        // the call.
        listener.onSubmit();
    }
}
