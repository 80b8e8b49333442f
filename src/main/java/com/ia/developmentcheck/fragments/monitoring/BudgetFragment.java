/*
 * Budget page of the monitoring form: edits the project's total budget and currency plus a list of
 * dated disbursements, each with its own currency, writing every change straight into the
 * Monitoring object and disbursement list taken from the AddMonitoring activity. onActivityCreated
 * wires the listeners, makes fresh view lists and calls populate, which builds one row per stored
 * disbursement through addBudgetDisbursement; the add button appends an empty row. A row's views
 * and its data sit at the same index in the four view lists and in disbursements. Prev and next
 * hand page changes to the activity.
 */
package com.ia.developmentcheck.fragments.monitoring;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ia.developmentcheck.AddMonitoring;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.api.responseData.BudgetDisbursementData;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.language.StringSorter;
import com.ia.developmentcheck.utils.GeneralFunctions;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Monitoring;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The fragment itself handles clicks on prev, next and addMore and selections in the total
 * currency spinner.
 */
public class BudgetFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    @InjectView(R.id.currency)
    Spinner currency;
    @InjectView(R.id.totalBudgetValue)
    EditText totalBudgetValue;
    @InjectView(R.id.addMore)
    CustomLocaleLinearLayout addMore;
    @InjectView(R.id.disbursementsContainer)
    CustomLocaleLinearLayout disbursementsContainer;

    //Views list
    List<EditText> budgetValueList;
    /**
     * Like budgetValueList, each holds one view per row, appended together in
     * addBudgetDisbursement and removed together by index.
     */
    List<Button> budgetDateList;
    List<Spinner> currencyTypeList;
    List<ImageView> removeButtonList;

    /**
     * The row data most recently given to addBudgetDisbursement; only read while that row is
     * built.
     */
    BudgetDisbursementData currentDisbursement;
    /**
     * Taken from the activity in onActivityCreated; rows append to it, update it and remove from
     * it by index.
     */
    List<BudgetDisbursementData> disbursements;
    Monitoring monitoring;
    /**
     * Tell BudgetTextWatcher whether its field writes the project budget on monitoring (total) or
     * a row's budget in disbursements (partial).
     */
    public final int MODE_TOTAL_BUDGET = 1;
    public final int MODE_PARTIAL_BUDGET = 2;
    @InjectView(R.id.prev)
    TextView prev;
    @InjectView(R.id.next)
    TextView next;
    boolean stopRecreatingProcess = false;
    /**
     * Counter for ids given to row views; reset to 0 in onActivityCreated and raised by five per
     * row.
     */
    private int viewId = 0;
    FragmentInterfaces.PageChangeCommandListener commandListener;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement PageChangeCommandListener, or this cast throws
        // ClassCastException.
        commandListener = (FragmentInterfaces.PageChangeCommandListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitoring_budget, container, false);
        // Fills the @InjectView fields through BudgetFragment$$ViewInjector; they stay null until
        // this runs.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewId = 0;

        // Index -1 is never read, since total mode writes to monitoring and not to the list.
        totalBudgetValue.addTextChangedListener(new BudgetTextWatcher(totalBudgetValue,MODE_TOTAL_BUDGET,-1));

        currency.setOnItemSelectedListener(this);
        addMore.setOnClickListener(this);
        prev.setOnClickListener(this);
        next.setOnClickListener(this);

        // Made before populate, because addBudgetDisbursement appends to these lists.
        budgetValueList = new ArrayList<>();
        budgetDateList = new ArrayList<>();
        currencyTypeList = new ArrayList<>();
        removeButtonList = new ArrayList<>();

        // Both casts need the host to be AddMonitoring, and they must run before populate, which
        // reads monitoring and disbursements.
        monitoring = ((AddMonitoring)getActivity()).getMonitoring();
        disbursements = ((AddMonitoring)getActivity()).getDisbursementData();

        populate();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Also sets every stored disbursement's currency to the chosen code.
        String currencyCode = parent.getItemAtPosition(position).toString();
        monitoring.setCurrency(currencyCode);

        for(BudgetDisbursementData disbursement: disbursements){
            disbursement.setCurrency(currencyCode);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.prev:
                // Each page request passes a position constant with its REV_ counterpart to the
                // activity's listener.
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_LOCATION, MyConstants.Monitoring.REV_FRAGMENT_POS_LOCATION);
                break;
            case R.id.next:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_ACCESSIBILITY, MyConstants.Monitoring.REV_FRAGMENT_POS_ACCESSIBILITY);
                break;
            case R.id.addMore:
                // With null, addBudgetDisbursement creates a new disbursement and appends it.
                addBudgetDisbursement(null);
                break;
        }
    }

    /**
     * Builds one row: with null it creates data dated today and adds it to disbursements; with
     * existing data it shows that data without adding it again. Either way the row's views are
     * appended to the four view lists and the row is added to the container last.
     */
    public void addBudgetDisbursement(BudgetDisbursementData disbursement){
        View v = getActivity().getLayoutInflater().inflate(R.layout.budget_disbursements,null);
        // Ids count up from 1 each time the rows are built, so they are unique; they are not
        // used for lookups here.
        v.setId(++viewId);
        // Full width, with a 15-pixel gap below each row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 15);
        v.setLayoutParams(params);

        // These views get the ids set below: in the first row v is 1, then budgetValue 2,
        // budgetDate 3, disbursementCurrency 4, removeDisbursement 5; a second row uses 6 to 10.
        EditText budgetValue = (EditText) v.findViewById(R.id.budgetValue);
        Spinner disbursementCurrency = (Spinner) v.findViewById(R.id.disbursementCurrency);
        Button budgetDate = (Button) v.findViewById(R.id.budgetDate);
        ImageView removeDisbursement = (ImageView) v.findViewById(R.id.removeDisbursement);

        //Set ids
        budgetValue.setId(++viewId);
        budgetDate.setId(++viewId);
        disbursementCurrency.setId(++viewId);
        removeDisbursement.setId(++viewId);

        //Add views to list
        budgetValueList.add(budgetValue);
        budgetDateList.add(budgetDate);
        currencyTypeList.add(disbursementCurrency);
        removeButtonList.add(removeDisbursement);

        // A new row appends its own data object at the same time as its views, so it takes the
        // same index as them.
        if(disbursement==null) {
            currentDisbursement = new BudgetDisbursementData();
            disbursements.add(currentDisbursement);
        }else{
            currentDisbursement = disbursement;
        }

        // The index passed here is only a start; the watcher looks the field up again on every
        // change.
        budgetValue.addTextChangedListener(new BudgetTextWatcher(budgetValue,MODE_PARTIAL_BUDGET, budgetValueList.indexOf(budgetValue)));
        removeDisbursement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the row through its remove button and deletes that index from every list,
                // the container and disbursements together; removing the second of three rows
                // moves the third to index 1 everywhere.
                int index = removeButtonList.indexOf(v);
                budgetValueList.remove(index);
                budgetDateList.remove(index);
                currencyTypeList.remove(index);
                removeButtonList.remove(index);
                disbursementsContainer.removeViewAt(index);
                disbursements.remove(index);
            }
        });

        budgetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time, so it still fits after earlier rows were
                // removed.
                selectDateStart(v, budgetDateList.indexOf(v));
            }
        });

        // Finds the row's data through currencyTypeList, so a choice reaches the right
        // disbursement after removals.
        disbursementCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                //Update partial Currency
                disbursements.get(currencyTypeList.indexOf(parent)).setCurrency(parent.getItemAtPosition(pos).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stored data shows its own values; a new row takes the total currency and today's date.
        if(disbursement!=null){
            try {
                // A disbursement without an amount leaves the field empty.
                budgetValue.setText(disbursement.getBudget().toString());
            }catch (NullPointerException e){

            }
            try {
                // A missing date throws NullPointerException here, which is caught, so the button
                // keeps the text the layout gave it.
                budgetDate.setText(GeneralFunctions.timestampToDate(disbursement.getDate().longValue()));
            }catch (NullPointerException e){

            }
            disbursementCurrency.setSelection(StringSorter.getCurrencyPos(getActivity(), disbursement.getCurrency()));
        }else{
            // Today's date is shown on the button and also stored on the new data as a timestamp.
            disbursementCurrency.setSelection(currency.getSelectedItemPosition());
            budgetDate.setText(GeneralFunctions.getCurrentDate());
            currentDisbursement.setDate(GeneralFunctions.dateToTimestamp(GeneralFunctions.getCurrentDate()));
        }

        stopRecreatingProcess = false;
        // Added to the container last, in the same order as its views went into the lists.
        disbursementsContainer.addView(v);
    }


    /*
    * Function to populate the views with the stored monitoring data
    * */
    public void populate(){
        // The total budget watcher is already attached, so this setText formats the text and
        // writes the parsed value back to monitoring.
        if(monitoring.getProjectBudget()!=null)
            totalBudgetValue.setText(monitoring.getProjectBudget().toString());

        if(monitoring.getCurrency()!=null) {
            currency.setSelection(StringSorter.getCurrencyPos(getActivity(), monitoring.getCurrency()));
        }else{
            // Without a stored currency, USD is selected and that spinner item is saved to
            // monitoring.
            currency.setSelection(StringSorter.getCurrencyPos(getActivity(), "USD"));
            monitoring.setCurrency(currency.getSelectedItem().toString());
        }

        //Populate partial Budgets
        for(BudgetDisbursementData data: disbursements){
            // Passing existing data means addBudgetDisbursement adds nothing to disbursements
            // while this loop iterates over it.
            addBudgetDisbursement(data);
        }
    }


    /**
     * Formats a budget field on each edit and stores the parsed number either on monitoring or on
     * the row's disbursement, chosen by mode.
     */
    public class BudgetTextWatcher implements TextWatcher{

        private EditText et;
        private int mode;
        private int index;

        public BudgetTextWatcher(EditText et, int mode,int index){
            this.et = et;
            this.mode = mode;
            this.index = index;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Detached while formatNumber rewrites the text, or that rewrite would call
            // afterTextChanged again and again.
            et.removeTextChangedListener(this);
            GeneralFunctions.formatNumber(et);
            et.addTextChangedListener(this);
            if(mode==MODE_PARTIAL_BUDGET) {
                //Rows may have been removed, so look up the current position
                index = budgetValueList.indexOf(et);
                try {
                    // Thousands separators are removed before parsing, e.g. "1,250.5" is stored as
                    // 1250.5; text that does not parse, such as an emptied field, clears the value.
                    disbursements.get(index).setBudget(Double.parseDouble(et.getText().toString().replace(",", "")));
                }catch (NumberFormatException e){
                    disbursements.get(index).setBudget(null);
                }
            }else{
                try {
                    // Parsed as in the row case; text that does not parse leaves the project
                    // budget null.
                    monitoring.setProjectBudget(Double.parseDouble(et.getText().toString().replace(",", "")));
                }catch (NumberFormatException e){
                    monitoring.setProjectBudget(null);
                }
            }
        }
    }

    /**
     * Inner class with a constructor taking arguments; it makes the picker dialog itself, as the
     * support library refuses to show a non-static inner class as a fragment.
     */
    public class SelectDateFragment implements DatePickerDialog.OnDateSetListener {

        Button budgetDate;
        int index;
        /**
         * v must be a row's date Button; index is that row's position at click time.
         */
        public SelectDateFragment(View v, int index){
            budgetDate = (Button)v;
            this.index = index;
        }
        /**
         * Called directly by selectDateStart, not through a fragment manager; DatePickerDialog
         * takes year, zero-based month and day, which getFromCalendar returns as {day, month,
         * year}.
         */
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            //Get the date shown on the button, or the current date if it can't be parsed
            int date[] = getFromCalendar(budgetDate.getText().toString());

            // Create a new DatePickerDialog instance and return it

            return new DatePickerDialog(getActivity(), this,
                    date[2], date[1], date[0]);
        }

        public void onDateSet(DatePicker view, int yy, int mm, int dd) {
            // The picker's month counts from 0, so mm 5 becomes 6 in the saved text.
            populateSetDateStart(yy, mm + 1, dd, budgetDate, index);
        }
    }

    public void selectDateStart(View v, int index) {
        new SelectDateFragment(v,index).onCreateDialog(null).show();
    }

    public void populateSetDateStart(int yy, int mm, int dd, Button budgetDate, int index) {
        // Written as M/D/YYYY without zero padding, e.g. 6/3/ and the year; the MM/dd/yyyy parser
        // in getFromCalendar still reads single digits.
        String saveDate = mm+"/"+dd+"/"+yy;
        budgetDate.setText(saveDate);

        disbursements.get(index).setDate(GeneralFunctions.dateToTimestamp(saveDate));
    }

    private int[] getFromCalendar(String strDate){
        // The -1 values are always replaced, since cal keeps the current time when parsing fails.
        int[] result = new int[]{-1,-1,-1};
        Calendar cal = Calendar.getInstance();
        try {
            // Text that does not parse, such as an empty button, leaves cal at the current date.
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            Date date = formatter.parse(strDate);
            cal.setTime(date);
        }catch (ParseException e){

        }
        // Returns {day, zero-based month, year} in that order.
        result[0] = cal.get(Calendar.DATE);
        result[1] = cal.get(Calendar.MONTH);
        result[2] = cal.get(Calendar.YEAR);
        return result;
    }

}
