package com.ia.developmentcheck;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.stubs.device.ProfileProvider;
import com.ia.developmentcheck.stubs.server.ProjectMonitorServer;
import com.ia.developmentcheck.utils.MyConstants;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import dorvolia.Monitoring;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

    /** Pages of the monitoring form, by their position in its pager. */
    protected static final int PAGE_PICTURES = 12;
    /**
     * Positions count from 0 and match the index of the page's tab in the tab strip.
     */
    protected static final int PAGE_VIDEOS = 13;
    protected static final int PAGE_SUBMIT = 14;

    protected ProjectMonitorServer server;
    protected Context context;
    /** The home screen's controller from login(): it follows the screen when it is built again. */
    protected ActivityController<MainActivity> home;

    /**
     * The server's URL is stored before any activity is built, so every screen a test starts reads
     * it.
     */
    @Before
    public void startServer() throws Exception {
        server = new ProjectMonitorServer();
        server.start();
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(MyConstants.Preferences.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(MyConstants.Preferences.KEY_SERVER_URL, server.url()).commit();
        // Registered under the contacts authority, so the app's contacts queries reach
        // ProfileProvider.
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
        // 15 s of wall clock; each round idles the main looper so results posted from background
        // threads are delivered.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                // The sleep gives the AsyncTask threads time to work between rounds.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition fails the test instead of being retried.
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** Lets delayed work (Crouton's queue, dialogs) run. */
    public static void idleFor(long millis) {
        // Advances the looper's clock by this much, running the delayed work that falls due within
        // it.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types into the text field of a page or row. */
    public static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Picks the item at this position, as the spinner's popup does. */
    public static void pick(View view, int id, int position) {
        ((Spinner) view.findViewById(id)).setSelection(position);
        // Lets the form react to the selection before the next step.
        idleFor(100);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted before the caller goes on.
        shadowOf(getMainLooper()).idle();
    }

    /** Logs in from the login form of a fresh MainActivity and waits for the home screen. */
    protected MainActivity login() {
        // Kept in home so a test can take the home screen through its life later.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = home.get();
        type(main, R.id.username, USERNAME);
        type(main, R.id.password, PASSWORD);
        click(main, R.id.login);
        waitFor(() -> main.findViewById(R.id.homeView).getVisibility() == View.VISIBLE);
        // download needs rows in the live list, so login waits for them.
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
            // Every row with this id is long pressed; with none, the menu click still runs and the
            // wait times out.
            if (live.getAdapter().getItemId(i) == serverProjectId) {
                live.getOnItemLongClickListener().onItemLongClick(live, null, i, serverProjectId);
            }
        }
        shadowOf(main).clickMenuItem(R.id.action_download);
        waitFor(() -> DatabaseHelper.getDownloadedProjectIds(main).contains(serverProjectId));
        // The local id is returned, which need not equal the server's id.
        return DatabaseHelper.getProjectDetailsWithServerId(main, serverProjectId).getId();
    }

    /**
     * Changes the monitoring that a download stored for this server monitoring id, once it is
     * there, as the server might have sent it.
     */
    protected void changeStoredMonitoring(long serverMonitoringId, Consumer<Monitoring> change) {
        // The monitoring may be stored after the project, so it is waited for before it is
        // changed.
        waitFor(() -> DatabaseHelper.getMonitoringWithServerId(context, serverMonitoringId) != null);
        Monitoring stored = DatabaseHelper.getMonitoringWithServerId(context, serverMonitoringId);
        change.accept(stored);
        DatabaseHelper.updateEntity(context, stored);
    }

    /** Touches the list's row for this id; false when the list has no such row (yet). */
    public static boolean touchRow(ListView list, long id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemId(i) == id) {
                // No row view is passed; only the position and the id reach the listener.
                list.performItemClick(null, i, id);
                return true;
            }
        }
        return false;
    }

    /** Starts the activity that the given one started last, with its intent, as Android would. */
    public static <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        return started(from, type).get();
    }

    /** As startedActivity, giving the controller, to take the activity through its life later. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started intent can be
        // read once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Touches the downloaded project's row in the home screen's downloaded list (after a refresh)
     * and waits until its screen has read the project.
     */
    protected static ActivityController<OfflineProjectDetails> openDownloaded(MainActivity main, long localId) {
        // The refresh brings the just-downloaded project into the downloaded list.
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        final ListView offline = waitForList(main, R.id.offlineProjectList);
        // Retried until the row appears in the list.
        waitFor(() -> touchRow(offline, localId));
        ActivityController<OfflineProjectDetails> details = started(main, OfflineProjectDetails.class);
        loaded(details.get());
        return details;
    }

    /** Comes back to the downloaded project's screen (pause, resume) and waits until it has read the project again. */
    protected static OfflineProjectDetails resume(ActivityController<OfflineProjectDetails> details) {
        // Pausing and resuming makes the screen read the project again.
        details.pause().resume();
        return loaded(details.get());
    }

    private static OfflineProjectDetails loaded(OfflineProjectDetails details) {
        // The progress indicator is gone once the project has been read.
        waitFor(() -> details.findViewById(R.id.progressIndicator).getVisibility() == View.GONE);
        return details;
    }

    /** Gives the device a position fix, as its GPS would, and the app the right to read it. */
    protected void deviceIsAt(double latitude, double longitude) {
        // The permission is granted before the fix, so the app may read it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Opens the monitoring form with the downloaded project's add-monitoring button and waits for its pages. */
    protected static AddMonitoring addMonitoring(OfflineProjectDetails details) {
        click(details, R.id.addMonitoring);
        return startedForm(details);
    }

    /** The monitoring form that the project's screen started, once it has its pages. */
    protected static AddMonitoring startedForm(OfflineProjectDetails details) {
        final AddMonitoring form = startedActivity(details, AddMonitoring.class);
        // Only the adapter is waited for, not a page view as in open.
        waitFor(() -> ((ViewPager) form.findViewById(R.id.viewPager)).getAdapter() != null);
        return form;
    }

    /** Goes to the form's page through its tab, as a user would, and gives the page's view. */
    protected static View page(AddMonitoring form, int position) {
        // The tab strip's first child holds the tabs, one per page by position.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) form.findViewById(R.id.tabStrip)).getChildAt(0);
        tabs.getChildAt(position).performClick();
        // Gives the page change time to settle before its position is checked.
        idleFor(500);
        assertEquals(position, ((ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem());
        return pageView(form, position);
    }

    /** The view of the form's page at this position, without moving there; null until the pager has made it. */
    protected static View pageView(AddMonitoring form, int position) {
        shadowOf(getMainLooper()).idle();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>"; pages
        // the pager has not made yet give null.
        Fragment fragment = form.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return fragment == null ? null : fragment.getView();
    }

    /** Waits for the question submit asks once it has saved the monitoring, and gives its dialog. */
    protected static AlertDialog reviewQuestion(AddMonitoring form) {
        final String question = form.getString(R.string.reviewchanges);
        // Only the latest alert dialog is checked, and only while it shows; a null message
        // compares as "null".
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing()
                    && question.equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Submits the form from its last page, declines to review it again and sees the form close. */
    protected static void submitAndLeave(AddMonitoring form) {
        page(form, PAGE_SUBMIT);
        click(form, R.id.submitButton);
        // The negative button declines to review again, which must close the form.
        reviewQuestion(form).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(100);
        assertTrue(form.isFinishing());
    }

    /** Takes a picture on the pictures page: the camera writes an image where the page asked; gives its path. */
    protected static String takePicture(AddMonitoring form) throws IOException {
        click(form, R.id.takePicture);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 image written as PNG by ImageIO, so the file holds a decodable image.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        return answerCamera(form, MediaStore.ACTION_IMAGE_CAPTURE, png.toByteArray());
    }

    /** The camera the form started writes this content to the file the form asked for and returns; gives its path. */
    protected static String answerCamera(AddMonitoring form, String action, byte[] content) throws IOException {
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(action, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's path is used directly as a file path.
        File file = new File(output.getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // No data intent is returned: the form must take the file from the path it asked for.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idleFor(100);
        return file.getAbsolutePath();
    }

    /** True when a visible text view in the activity's window shows this text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // A hidden view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Matches part of a text, not only the whole text.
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
