/*
 * Shows and edits the monitoring date, and moves the form to the previous or next page. On
 * creation it reads the shared Monitoring from the AddMonitoring activity and fills the date
 * button from its stored timestamp, or with today's date when none is set. Tapping the button
 * opens a date picker. Its choice returns through SelectDateFragment.onDateSet into
 * populateSetDateStart, which updates both the button text and the model.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Monitoring;

public class InfoFragment extends Fragment implements View.OnClickListener
{
    /*
     *   Monitoring fragment
     */
    @InjectView(R.id.monitoringDate)
    Button monitoringDate;
    @InjectView(R.id.prev)
    TextView prev;
    @InjectView(R.id.next)
    TextView next;

    Monitoring monitoring;

    FragmentInterfaces.PageChangeCommandListener commandListener;

    public InfoFragment()
    {

    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The host activity must implement PageChangeCommandListener, or this cast throws
        // ClassCastException on attach.
        commandListener = (FragmentInterfaces.PageChangeCommandListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_monitoring_info, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        monitoringDate.setOnClickListener(this);
        prev.setOnClickListener(this);
        next.setOnClickListener(this);

        // The host must also be an AddMonitoring; the dates set below are written into the
        // Monitoring it returns.
        monitoring = ((AddMonitoring) getActivity()).getMonitoring();

        //Monitoring Date
        if (monitoring.getMonitoringDate() != null)
            monitoringDate.setText(GeneralFunctions.timestampToDate(monitoring.getMonitoringDate().longValue()));
        else
        {
            // Storing today's timestamp here means a record the user never changes still carries a
            // date.
            String today = GeneralFunctions.getCurrentDate();
            monitoringDate.setText(today);
            monitoring.setMonitoringDate(GeneralFunctions.dateToTimestamp(today));
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // prev leads to the submit page and next to project info; each passes a position and
            // its REV_ counterpart to the host.
            case R.id.prev:    //  Movement
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_SUBMIT, MyConstants.Monitoring.REV_FRAGMENT_POS_SUBMIT);
                break;
            case R.id.next:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_PROJECT_INFO, MyConstants.Monitoring.REV_FRAGMENT_POS_PROJECT_INFO);
                break;
            case R.id.monitoringDate:
                selectMonitoringDate();
                break;
        }
    }

    public void populateSetDateStart(int year, int month, int day)
    {
        // Builds an unpadded month/day/year string, so month 3 and day 7 give "3/7/" followed by
        // the year; month must already count from 1, and the same string is both shown and
        // converted to the stored timestamp.
        String date = month + "/" + day + "/" + year;
        monitoringDate.setText(date);
        monitoring.setMonitoringDate(GeneralFunctions.dateToTimestamp(date));
    }

    public void selectMonitoringDate()
    {
        // The dialog is built and shown directly, and it opens on today's date rather than on the
        // date already stored.
        new SelectDateFragment().onCreateDialog(null).show();
    }

    /**
     * Inner class so it can call populateSetDateStart; it makes the picker dialog itself, as the
     * support library refuses to show a non-static inner class as a fragment.
     */
    public class SelectDateFragment implements DatePickerDialog.OnDateSetListener
    {
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            int[] arr = GeneralFunctions.getFromCalendar(GeneralFunctions.getCurrentDate());
            // DatePickerDialog takes year, zero-based month and day, so arr[2] goes in as the
            // year, arr[1] as the month and arr[0] as the day.
            return new DatePickerDialog(getActivity(), this, arr[2], arr[1], arr[0]);
        }

        @Override
        public void onDateSet(DatePicker view, int yy, int mm, int dd)
        {
            // The picker reports a zero-based month, so one is added before formatting; picking
            // the third month gives mm 2 and passes 3.
            populateSetDateStart(yy, mm + 1, dd);
        }
    }
}
