/*
 * Settings screen where the user picks an app language and edits a display name, then saves or
 * discards from a custom done/discard action bar. onCreate builds the action bar first and then
 * fills the form from the app preferences. While the user types, the text watcher flags names that
 * are too short or empty, and the spinner listener warns about Arabic on older SDK levels. Done
 * applies the selected language, then saves the trimmed name and finishes with RESULT_OK only if
 * the name is long enough; discard finishes with RESULT_CANCELED.
 */
package com.ia.developmentcheck;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.InjectView;

import com.ia.developmentcheck.custom.views.CustomLocaleTextView;
import com.ia.developmentcheck.language.StringSorter;
import com.ia.developmentcheck.language.config.LangConfig;
import com.ia.developmentcheck.utils.MyConstants;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class Settings extends BaseActivity implements TextWatcher, View.OnClickListener{
    /**
     * These fields stay null until ButterKnife binds them, so binding must happen before
     * initSettingsForm reads them.
     */
    @InjectView(R.id.displayName)
	EditText displayName;
	@InjectView(R.id.versionName)
	CustomLocaleTextView versionName;
	@InjectView(R.id.languageSpinner) 
	Spinner languageSpinner;
	@InjectView(R.id.aboutName)
	ImageButton aboutName;
	@InjectView(R.id.aboutLang)
	ImageButton aboutLang;
	@InjectView(R.id.aboutVersion)
	ImageButton aboutVersion;
	ActionBar actionBar;

    @Override
    public int getLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionbar();
        initSettingsForm();
    }

    @Override
    public void onClick(View v) {
        // Only aboutName is given this listener in initSettingsForm, and only its id has a case;
        // the dialog is built up front and shown inside that case.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        switch(v.getId()){
        case R.id.aboutName:
            dialog.setTitle(getResources().getString(R.string.settings_alert_name));
            dialog.setMessage(getResources().getString(R.string.name_about));
            dialog.setCancelable(true);
            // The neutral button only dismisses; setCancelable(true) also lets back or an outside
            // tap close the dialog.
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL,getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();

                }
            });
            dialog.show();
            break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any trimmed length under 3, e.g. "ab", gets the invalid-name error.
        if(s.toString().trim().length() < MyConstants.General.MIN_NAME_LENGTH){
            displayName.setError(getResources().getString(R.string.invalidDisplayNameError));
        }
        // This check runs after the short-name test, so an empty or all-space entry such as "   "
        // (trimmed length 0) ends with the empty-name error, which replaces the invalid-name error
        // set just above.
        if(s.toString().trim().length() <=0){
            displayName.setError(getResources().getString(R.string.emptyDisplayNameError));
        }

    }


    private void initSettingsForm(){
        // Maps the stored language name to its spinner position before the listener is attached;
        // StringSorter.getLanguage(pos) is the reverse mapping used when saving.
        languageSpinner.setSelection(StringSorter.getLanguagePos(getAppPreference().getLanguage()));
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                // This only warns: below JELLY_BEAN_MR1 (API 17), picking Arabic shows an alert,
                // but the selection stays and is still saved on done.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && StringSorter.getLanguage(pos).equalsIgnoreCase("Arabic")){
                    Crouton.makeText(Settings.this, getResources().getString(R.string.languageSupportAlert), Style.ALERT).show();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        displayName.setText(getAppPreference().getDisplayName());
        // The watcher is added after setText, so filling in the stored name does not trigger
        // validation.
        displayName.addTextChangedListener(this);
        versionName.setText("3.1.1");
        aboutName.setOnClickListener(this);
    }
    private void initActionbar(){
        // Inflates with the action bar's themed context so the done/discard layout takes the bar's
        // styling.
        LayoutInflater inflater = (LayoutInflater) getSupportActionBar().getThemedContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View customActionBarView = inflater.inflate(
                R.layout.custom_done_discard, null);
        customActionBarView.findViewById(R.id.actionbar_done).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies the selected language to LangConfig and the preference.
                        // saveSettings repeats these two steps, so the language is applied even
                        // when the name is rejected and the screen stays open.
                        int lngPos=  languageSpinner.getSelectedItemPosition();
                        LangConfig.setLanguage(lngPos, getApplicationContext());
                        getAppPreference().setLanguage(StringSorter.getLanguage(lngPos));
                        closeSettings(false);
                    }
                });
        customActionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeSettings(true);
                    }
                });
        actionBar = getSupportActionBar();
        // The mask covers custom, home and title but only custom is set, so the bar shows the
        // done/discard view with no home icon or title.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME  | ActionBar.DISPLAY_SHOW_TITLE);
        actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
    }

    private void closeSettings(boolean isCancelled){
        if(isCancelled){
            // Cancel finishes at once without touching preferences.
            setResult(RESULT_CANCELED);
            finish();
        }else{
            // saveSettings finishes the activity only when the display name is valid
            saveSettings();
        }
    }
    private void saveSettings(){
        int lngPos=  languageSpinner.getSelectedItemPosition();
        LangConfig.setLanguage(lngPos, getApplicationContext());
        getAppPreference().setLanguage(StringSorter.getLanguage(lngPos));
        // Uses the same trimmed-length rule as afterTextChanged; a short name shows a Crouton
        // alert and leaves the activity open.
        if(displayName.getText().toString().trim().length() < MyConstants.General.MIN_NAME_LENGTH){
            Crouton.makeText(this, getResources().getString(R.string.properdisplayname), Style.ALERT).show();
        }else{
            // Stores the trimmed name, so leading and trailing spaces are never saved.
            getAppPreference().setDisplayName(displayName.getText().toString().trim());
            setResult(RESULT_OK);
            finish();
        }
    }

}
