package com.ia.developmentcheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.stubs.device.ProfileProvider;
import com.ia.developmentcheck.stubs.server.ProjectMonitorServer;
import com.ia.developmentcheck.utils.MyConstants;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in, points the app at it and registers the profile provider stand-in;
 * helpers drive the app from MainActivity as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    public static final String USERNAME = "demo_user";
    public static final String PASSWORD = "demo_pass";

    protected ProjectMonitorServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = new ProjectMonitorServer();
        server.start();
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(MyConstants.Preferences.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(MyConstants.Preferences.KEY_SERVER_URL, server.url()).commit();
        Robolectric.setupContentProvider(ProfileProvider.class, ContactsContract.AUTHORITY);
        // Crouton's queue is static: an alert left by an earlier test would hold back the next.
        Crouton.cancelAllCroutons();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while AsyncTasks work on their threads. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** Lets delayed work (Crouton's queue, dialogs) run. */
    public static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Logs in from the login form of a fresh MainActivity and waits for the home screen. */
    protected MainActivity login() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.username, USERNAME);
        type(main, R.id.password, PASSWORD);
        click(main, R.id.login);
        waitFor(() -> main.findViewById(R.id.homeView).getVisibility() == View.VISIBLE);
        waitForList(main, R.id.liveProjectList);
        return main;
    }

    /** Waits until the list shows at least one row. */
    public static ListView waitForList(Activity activity, int id) {
        final ListView list = (ListView) activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** Downloads the server's project from the home screen (long press, download) and gives its local id. */
    protected long download(MainActivity main, long serverProjectId) {
        ListView live = waitForList(main, R.id.liveProjectList);
        for (int i = 0; i < live.getAdapter().getCount(); i++) {
            if (live.getAdapter().getItemId(i) == serverProjectId) {
                live.getOnItemLongClickListener().onItemLongClick(live, null, i, serverProjectId);
            }
        }
        shadowOf(main).clickMenuItem(R.id.action_download);
        waitFor(() -> DatabaseHelper.getDownloadedProjectIds(main).contains(serverProjectId));
        return DatabaseHelper.getProjectDetailsWithServerId(main, serverProjectId).getId();
    }

    /** Starts the activity that the given one started last, with its intent, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** True when a visible text view in the activity's window shows this text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
