/*
 * Shows and edits the location page of a monitoring record: country, up to four nested
 * administrative divisions, a free-text extra address and GPS coordinates. After views are bound
 * in onCreateView, onActivityCreated takes the Monitoring, AddressData and LocationData objects
 * from the hosting AddMonitoring activity. It fills the widgets from them and registers listeners,
 * and from then on edits are written into those objects rather than into fragment fields. The
 * division spinners are chained: a selection at one level reloads the next level's children from
 * DatabaseHelper. Each init method reselects a previously saved name, so restoring a record walks
 * down the levels. Prev and next ask the activity to switch pages.
 */
package com.ia.developmentcheck.fragments.project;

import android.app.Activity;
import android.location.Location;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ia.developmentcheck.AddMonitoring;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.adapters.DivisionAdapter;
import com.ia.developmentcheck.api.responseData.AddressData;
import com.ia.developmentcheck.api.responseData.LocationData;
import com.ia.developmentcheck.custom.views.CustomLocaleLinearLayout;
import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.FragmentInterfaces;
import com.ia.developmentcheck.language.StringSorter;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Country;
import dorvolia.Division;
import dorvolia.Monitoring;

import java.util.List;

/**
 * The host activity must be an AddMonitoring and also implement PageChangeCommandListener, because
 * onAttach and onActivityCreated cast it to both.
 */
public class LocationFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    @InjectView(R.id.locationBlock)CustomLocaleLinearLayout locationBlock;
    @InjectView(R.id.country)Spinner country;
    @InjectView(R.id.longitude)EditText longitude;
    @InjectView(R.id.latitude)EditText latitude;
    @InjectView(R.id.additionalAddress)EditText additionalAddress;
    @InjectView(R.id.div1Block)LinearLayout div1Block;
    @InjectView(R.id.div2Block)LinearLayout div2Block;
    @InjectView(R.id.div3Block)LinearLayout div3Block;
    @InjectView(R.id.div4Block)LinearLayout div4Block;
    @InjectView(R.id.division1)Spinner divisionOne;
    @InjectView(R.id.division2)Spinner divisionTwo;
    @InjectView(R.id.division3)Spinner divisionThree;
    @InjectView(R.id.division4)Spinner divisionFour;
    @InjectView(R.id.division1Label)TextView division1Label;
    @InjectView(R.id.division2Label)TextView division2Label;
    @InjectView(R.id.division3Label)TextView division3Label;
    @InjectView(R.id.division4Label)TextView division4Label;
    @InjectView(R.id.next)TextView next;
    @InjectView(R.id.prev)TextView prev;
    @InjectView(R.id.getCoordinates)Button getCoordinates;
    /**
     * Tells a MyTextWatcher which field it watches; the values only need to differ from one
     * another, which is why longitude can be 3.
     */
    private static final int MODE_ADDRESS = 0;
    private static final int MODE_LATITUDE = 1;
    private static final int MODE_LONGITUDE = 3;
    FragmentInterfaces.PageChangeCommandListener commandListener;
    /**
     * These hold the last fix read by the coordinates button. They start at 0.0 and keep the
     * previous fix when the activity returns no location.
     */
    double _latitude;
    double _longitude;
    Monitoring monitoring;
    AddressData mAddressData;
    LocationData mLocationData;
    /**
     * These are division names read from the address data when the page opens, and the init
     * methods use them to reselect saved choices. Nothing in this class updates them when the user
     * picks another entry.
     */
    private String division1Selected;
    private String division2Selected;
    private String division3Selected;
    private String division4Selected;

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
        View root = inflater.inflate(R.layout.fragment_project_location, container, false);
        // This fills every @InjectView field from root; nothing may touch those fields before it.
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These three getters supply the objects this page edits, and every listener below writes
        // into them.
        this.monitoring = ((AddMonitoring)getActivity()).getMonitoring();
        this.mAddressData = ((AddMonitoring)getActivity()).getAddressData();
        this.mLocationData = ((AddMonitoring)getActivity()).getLocationData();
        // Listeners are registered before the saved values are applied, so restoring the country
        // and the address text runs the same callbacks as user input does.
        country.setOnItemSelectedListener(this);
        divisionOne.setOnItemSelectedListener(this);
        divisionTwo.setOnItemSelectedListener(this);
        divisionThree.setOnItemSelectedListener(this);
        divisionFour.setOnItemSelectedListener(this);
        additionalAddress.addTextChangedListener(new MyTextWatcher(MODE_ADDRESS));
        latitude.addTextChangedListener(new MyTextWatcher(MODE_LATITUDE));
        longitude.addTextChangedListener(new MyTextWatcher(MODE_LONGITUDE));
        // The coordinate fields are read-only and change only through the coordinates button.
        latitude.setEnabled(false);
        longitude.setEnabled(false);
        if(this.monitoring.getCountry() != null) {
            country.setSelection(StringSorter.getCountryPos(this.monitoring.getCountry()), true);
        }
        if(this.mAddressData.getAdditional() != null) {
            additionalAddress.setText(this.mAddressData.getAdditional());
        }
        this.division1Selected = this.mAddressData.getDivision1();
        this.division2Selected = this.mAddressData.getDivision2();
        this.division3Selected = this.mAddressData.getDivision3();
        this.division4Selected = this.mAddressData.getDivision4();
        // A location counts as set only when both values exist and they are not both zero. For
        // example, 0.0/0.0 leaves the block as the layout has it, while 0.0/85.3 fills the fields
        // and shows it.
        if(this.mLocationData.getLatitude() != null && this.mLocationData.getLongitude() != null && !(this.mLocationData.getLatitude() == 0 && this.mLocationData.getLongitude() == 0)) {
            longitude.setText(this.mLocationData.getLongitude().toString());
            latitude.setText(this.mLocationData.getLatitude().toString());
            locationBlock.setVisibility(View.VISIBLE);
        }

        // The country spinner is locked, so the country changes only through the restored
        // selection above.
        country.setEnabled(false);
        // Called directly as well as from the country callback, so the lists exist even when no
        // country selection event fires.
        initDivisionList();

        getCoordinates.setOnClickListener(this);
        prev.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. Prev and next hand the activity a page position constant together
     * with its REV_ counterpart for the beneficiaries or budget page.
     */
    @Override
    public void onClick(View v) {
        Location myLocation;
        switch (v.getId()) {
            case R.id.prev:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_BENEFICIARIES, MyConstants.Monitoring.REV_FRAGMENT_POS_BENEFICIARIES);
                break;
            case R.id.next:
                commandListener.onChangeCommandReceived(MyConstants.Monitoring.FRAGMENT_POS_BUDGET, MyConstants.Monitoring.REV_FRAGMENT_POS_BUDGET);
                break;
            case R.id.getCoordinates:
                myLocation = ((AddMonitoring)getActivity()).getMyLocation();
                // Without a fix, the previous _latitude and _longitude are reused (0.0 before any
                // fix) and are still written to the fields and to mLocationData.
                if(myLocation != null) {
                    _latitude = myLocation.getLatitude();
                    _longitude = myLocation.getLongitude();
                }
                if(locationBlock.getVisibility() == View.GONE) {
                    locationBlock.setVisibility(View.VISIBLE);
                }
                // String.valueOf gives the plain double form, for example 27.7 becomes "27.7".
                longitude.setText(String.valueOf(_longitude));
                latitude.setText(String.valueOf(_latitude));
                mLocationData.setLatitude(_latitude);
                mLocationData.setLongitude(_longitude);
                break;
        }
    }

    /**
     * Each division level first rebuilds the level below it, then stores its own selected name.
     * Setting the child spinner's adapter and selection leads the child to report through this
     * method too, so one pick continues down to the deepest level shown.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.country:
                // The monitoring's country is taken from the spinner position, then the division
                // levels are rebuilt for it.
                monitoring.setCountry(StringSorter.getCountry(country.getSelectedItemPosition()));
                initDivisionList();
                break;
            case R.id.division1:
                initDivisionTwo(false);
                // Each division spinner's items must be Division objects for these casts to
                // succeed.
                Division division = (Division)divisionOne.getSelectedItem();
                mAddressData.setDivision1(division.getName());
                break;
            case R.id.division2:
                initDivisionThree(false);
                division = (Division)divisionTwo.getSelectedItem();
                mAddressData.setDivision2(division.getName());
                break;
            case R.id.division3:
                initDivisionFour(false);
                division = (Division)divisionThree.getSelectedItem();
                mAddressData.setDivision3(division.getName());
                break;
            case R.id.division4:
                division = (Division)divisionFour.getSelectedItem();
                mAddressData.setDivision4(division.getName());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Only MODE_ADDRESS has an effect: it copies the additional-address text into mAddressData
     * after every edit. Watchers built with the latitude or longitude modes do nothing, because
     * onClick stores the coordinates.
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
            if(mode == MODE_ADDRESS){
                mAddressData.setAdditional(s.toString());
            }
        }
    }
    /**
     * The level labels come from the first country row the database returns, not from the selected
     * country. get(0) throws if that list is empty.
     */
    private void initDivisionList() {
        List<Country> data = DatabaseHelper.GetCountry(getActivity());
        Country country = data.get(0);
        division1Label.setText(country.getDivision1());
        division2Label.setText(country.getDivision2());
        division3Label.setText(country.getDivision3());
        division4Label.setText(country.getDivision4());
        // Nepal skips the first two division levels and starts at level three; a monitoring
        // without a country shows all four.
        if("Nepal".equalsIgnoreCase(monitoring.getCountry()) || "np".equalsIgnoreCase(monitoring.getCountry())) {
            div1Block.setVisibility(View.GONE);
            div2Block.setVisibility(View.GONE);
            // Level three is loaded by level, not by parent, because no level-two spinner is
            // filled on this path.
            initDivisionThree(true);
        } else {
            div1Block.setVisibility(View.VISIBLE);
            div2Block.setVisibility(View.VISIBLE);
            initDivisionOne();
        }
    }

    /**
     * With byLevel false it lists the children of the selected level-three division, which needs
     * divisionThree to hold a selection for div.getId(). With byLevel true it lists every
     * level-four division.
     */
    private void initDivisionFour(boolean byLevel){
        List<Division> data;
        Division div;
        div = (Division) divisionThree.getSelectedItem();
        if(!byLevel) {
            data = DatabaseHelper.GetDivisionDataForId(getActivity(), div.getId());
        } else {
            data = DatabaseHelper.GetDivisionDataByLevel(getActivity(), 4);
        }
        // When there are no children the block is hidden and the stored division-four name,
        // which belonged to another parent, is cleared.
        if(data.isEmpty()) {
            div4Block.setVisibility(View.GONE);
            mAddressData.setDivision4(null);
        } else {
            div4Block.setVisibility(View.VISIBLE);
            DivisionAdapter adapter = new DivisionAdapter(getActivity(), data);
            adapter.notifyDataSetChanged();
            divisionFour.setAdapter(adapter);
            if(division4Selected != null) {
                // A saved name that is not among this parent's children, as after the user picked
                // another parent, selects the first child.
                divisionFour.setSelection(Math.max(0, getIndexFromDivisionName(data, division4Selected)));
            } else {
                divisionFour.setSelection(0);
            }
        }
    }

    /**
     * Follows the same pattern one level up. An empty result also hides level four and clears the
     * saved level-three and level-four names, since nothing can be chosen below a missing level.
     */
    private void initDivisionThree(boolean byLevel){
        List<Division> data;
        Division div;
        div = (Division) divisionTwo.getSelectedItem();
        if(!byLevel) {
            data = DatabaseHelper.GetDivisionDataForId(getActivity(), div.getId());
        } else {
            data = DatabaseHelper.GetDivisionDataByLevel(getActivity(), 3);
        }
        if(data.isEmpty()) {
            div3Block.setVisibility(View.GONE);
            div4Block.setVisibility(View.GONE);
            mAddressData.setDivision3(null);
            mAddressData.setDivision4(null);
        } else{
            div3Block.setVisibility(View.VISIBLE);
            DivisionAdapter adapter = new DivisionAdapter(getActivity(), data);
            adapter.notifyDataSetChanged();
            divisionThree.setAdapter(adapter);
            if(division3Selected != null) {
                divisionThree.setSelection(Math.max(0, getIndexFromDivisionName(data, division3Selected)));
            } else {
                divisionThree.setSelection(0);
            }
        }
    }

    /**
     * An empty child list hides levels two to four and clears all three stored names. Otherwise
     * the level-two spinner is refilled and the saved name, or the first child, is selected.
     */
    private void initDivisionTwo(boolean byLevel){
        List<Division> data;
        Division div;
        div = (Division) divisionOne.getSelectedItem();
        if(!byLevel) {
            data = DatabaseHelper.GetDivisionDataForId(getActivity(), div.getId());
        } else {
            data = DatabaseHelper.GetDivisionDataByLevel(getActivity(), 2);
        }
        if(data.isEmpty()) {
            div2Block.setVisibility(View.GONE);
            div3Block.setVisibility(View.GONE);
            div4Block.setVisibility(View.GONE);
            mAddressData.setDivision2(null);
            mAddressData.setDivision3(null);
            mAddressData.setDivision4(null);
        } else{
            div2Block.setVisibility(View.VISIBLE);
            DivisionAdapter adapter = new DivisionAdapter(getActivity(), data);
            adapter.notifyDataSetChanged();
            divisionTwo.setAdapter(adapter);
            if(division2Selected != null) {
                divisionTwo.setSelection(Math.max(0, getIndexFromDivisionName(data, division2Selected)));
            } else {
                divisionTwo.setSelection(0);
            }
        }
    }

    /**
     * Always loads every level-one division by level. On an empty list it hides levels two to four
     * but leaves the level-one block as it is and clears no stored names.
     */
    private void initDivisionOne(){
        List<Division> data;
        data = DatabaseHelper.GetDivisionDataByLevel(getActivity(), 1);
        if(data.isEmpty()) {
            div2Block.setVisibility(View.GONE);
            div3Block.setVisibility(View.GONE);
            div4Block.setVisibility(View.GONE);
        } else{
            div1Block.setVisibility(View.VISIBLE);
            DivisionAdapter adapter = new DivisionAdapter(getActivity(), data);
            adapter.notifyDataSetChanged();
            divisionOne.setAdapter(adapter);
            if(division1Selected != null) {
                divisionOne.setSelection(getIndexFromDivisionName(data, division1Selected));
            } else {
                divisionOne.setSelection(0);
            }
        }
    }

    /**
     * A linear, case-sensitive search that returns the first matching position, or -1 when nothing
     * matches. For example, names [A, B, C] with "B" give 1, and "D" gives -1. A null name never
     * matches.
     */
    private int getIndexFromDivisionName(List<Division> data, String name){
        int index;
        for (index = 0; index < data.size(); index++) {
            Division div = data.get(index);
            if(div.getName().equals(name)) {
                return index;
            }
        }
        return -1;
    }
}
