/*
 * Exercises login through MainActivity under Robolectric, both by running LoginTask directly and
 * by filling in and clicking the login form. For the direct run the test object is the
 * ApiResponseCallback: onRequestComplete records the status and counts down the latch that the
 * test waits on. The other tests check stored preferences, local database rows, a message shown on
 * screen and a field error. USERNAME, PASSWORD and the helpers type, click, shows, login and
 * waitFor come from AppTestCase.
 */
package com.ia.developmentcheck.tests;

import android.widget.EditText;

import com.ia.developmentcheck.AppTestCase;
import com.ia.developmentcheck.MainActivity;
import com.ia.developmentcheck.R;
import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.interfaces.ApiResponseCallback;
import com.ia.developmentcheck.tasks.forApi.LoginTask;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs a real LoginTask from MainActivity against the server stand-in and waits on a latch for
 * its callback.
 */
public class MainActivityTest extends AppTestCase implements ApiResponseCallback {

    /**
     * Starts false, so a result that never arrives reads as failure.
     */
    Boolean isSuccess = false;
    /**
     * Created afresh in the test that uses it; onRequestComplete is the only thing that counts it
     * down.
     */
    CountDownLatch signal;
    EditText et_username, et_password;

    @Test
    public void testLoginSuccessResponse() throws Exception {
        String username = USERNAME;
        String password = PASSWORD;
        // Must exist before execute, because onRequestComplete counts it down.
        signal = new CountDownLatch(1);
        // The test instance is its own callback, so the overrides below receive the task's
        // results on the main looper, which waitFor runs.
        LoginTask task = new LoginTask(Robolectric.buildActivity(MainActivity.class).setup().get(), this);
        task.execute(username, password);
        waitFor(() -> signal.getCount() == 0);
        assertTrue(this.isSuccess);
    }

    @Test
    public void loginFromTheFormStoresTheTokensAndShowsHome() {
        MainActivity main = login();
        assertTrue(main.getAppPreference().isLoggedIn());
        assertTrue(main.getAppPreference().getAuthToken().length() > 0);
        // After a successful login, exactly one country and at least one level-1 division should
        // be in the local database.
        assertEquals(1, DatabaseHelper.GetCountry(main).size());
        assertFalse(DatabaseHelper.GetDivisionDataByLevel(main, 1).isEmpty());
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.username, USERNAME);
        // A wrong password should bring up the server's refusal text and leave neither a login
        // flag nor a token stored.
        type(main, R.id.password, "wrong");
        click(main, R.id.login);
        waitFor(() -> shows(main, "Invalid username or password"));
        assertFalse(main.getAppPreference().isLoggedIn());
        assertNull(main.getAppPreference().getAuthToken());
    }

    @Test
    public void emptyFieldIsRefusedWithoutRequest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.username, USERNAME);
        // The password is left empty, so the click should set the field error without starting a
        // request.
        click(main, R.id.login);
        assertEquals(main.getString(R.string.error_empty_field), ((EditText) main.findViewById(R.id.password)).getError().toString());
        // No LoginTask ran: it would have shown its progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Override
    public void onRequestInitiated(int taskId, String title, String message) {

    }

    @Override
    public void onRequestComplete(boolean status, int taskId, String message, String data) {
        // With a count of 1, the first call releases waitFor; any later call only overwrites
        // isSuccess.
        isSuccess = status;
        signal.countDown();
    }

    @Override
    public void onRequestCompleteForIndex(boolean status, int taskId, int index, String message, String Data) {

    }

    @Override
    public void onFailure(int taskId, Exception e) {

    }

    @Override
    public void onSessionTimedOut() {

    }
}
