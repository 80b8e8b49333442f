package com.ia.developmentcheck;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ia.developmentcheck.utils.Preferences;

import butterknife.ButterKnife;

/**
 * The base of every screen: sets getLayout() as the content, binds its views and drives one
 * progress dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Preferences preferences;
    private ProgressDialog progressDialog;

    public abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.inject(this);
    }

    public Preferences getAppPreference() {
        if (preferences == null) {
            preferences = new Preferences(this);
        }
        return preferences;
    }

    public void initiateProgressDialog(String title, String message, int style) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(style);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void updateDialogMessage(String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
