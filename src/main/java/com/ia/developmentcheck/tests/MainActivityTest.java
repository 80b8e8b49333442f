package com.ia.developmentcheck.tests;

import android.test.ActivityInstrumentationTestCase2;
import android.widget.EditText;

import com.ia.developmentcheck.MainActivity;
import com.ia.developmentcheck.interfaces.ApiResponseCallback;
import com.ia.developmentcheck.tasks.forApi.LoginTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Instrumentation test that runs a real LoginTask against the activity and waits on a latch for
 * its callback.
 */
public class MainActivityTest extends ActivityInstrumentationTestCase2 implements ApiResponseCallback {

    Boolean isSuccess = false;
    CountDownLatch signal;
    EditText et_username, et_password;

    public MainActivityTest() {
        super(MainActivity.class);
    }

    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    public void testLoginSuccessResponse() throws Exception {
        String username = "demo_user";
        String password = "PASSWORD_PLACEHOLDER";
        signal = new CountDownLatch(1);
        // The test instance is its own callback, so the overrides below receive the task's
        // results.
        LoginTask task = new LoginTask(this.getActivity(), this);
        task.execute(username, password);
        // The await result is ignored; after 10 seconds the test simply checks isSuccess, which
        // none of the empty callbacks shown ever sets or counts down.
        signal.await(10, TimeUnit.SECONDS);
        assertTrue(this.isSuccess);
    }

    @Override
    public void onRequestInitiated(int taskId, String title, String message) {

    }

    @Override
    public void onRequestComplete(boolean status, int taskId, String message, String data) {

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
