/*
 * Gives activities shared handling of API callbacks: a request started with a message shows a
 * spinner dialog, and completion or failure dismisses it on the UI thread. A failure also shows
 * the exception message as an alert, and a timed-out session logs the user out and reopens the
 * main screen.
 */
package com.ia.developmentcheck;

import android.app.ProgressDialog;
import android.content.Intent;

import com.ia.developmentcheck.interfaces.ApiResponseCallback;
import com.ia.developmentcheck.utils.Logger;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public abstract class ApiCallbackActivity extends BaseActivity implements ApiResponseCallback {
    @Override
    public void onRequestInitiated(final int requestId, String title, String message) {
        // A request started with a null message shows no progress dialog.
        if (message != null) {
            initiateProgressDialog(title,message,ProgressDialog.STYLE_SPINNER);
        }
        Logger.e("dialog","show");
    }

    @Override
    public void onRequestComplete(boolean isSuccessful, int requestId, String receivedMessage, String receivedData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Results reported per index are ignored here.
     */
    @Override
    public void onRequestCompleteForIndex(boolean isSuccessful, int requestId, int index, String receivedMessage, String receivedData) {

    }


    @Override
    public void onFailure(int requestId, final Exception e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Crouton.makeText(ApiCallbackActivity.this, e.getMessage(), Style.ALERT).show();
                dismissProgressDialog();
                Logger.e("dialog","dismiss");
            }
        });

    }

    @Override
    public void onSessionTimedOut() {
        // The sessionTimedOut extra tells the main screen why it was opened, and finishing takes
        // this activity off the back stack.
        getAppPreference().setUserLoggedOut();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("sessionTimedOut",true);
        startActivity(intent);
        finish();
    }
}
