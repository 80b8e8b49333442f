package com.ia.developmentcheck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ia.developmentcheck.database.DatabaseHelper;


import dorvolia.Monitoring;
import dorvolia.Picture;
import dorvolia.Project;
import dorvolia.Survey;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Syncing a monitoring (issue 10): recorded on a downloaded project's screen as a user does,
 * then uploaded from SyncProject, opened from that screen's unsynced icon.
 */
public class SyncProjectTest extends AppTestCase {

    /** Seeded project whose server monitoring (501) comes along with the download. */
    private static final long HEALTH_POST = 101;
    private static final int PAGE_SURVEY = 8;
    private static final int PAGE_PICTURES = 12;
    private static final int PAGE_VIDEOS = 13;
    private static final int PAGE_SUBMIT = 14;

    private long projectId;
    private ActivityController<OfflineProjectDetails> detailsController;

    @Test
    public void aMonitoringWithTwoSurveysIsUploadedAndMarkedSynced() {
        AddMonitoring form = openMonitoringForm();
        addSurvey(form, "Sita Gurung");
        addSurvey(form, "Ram Shrestha");
        submit(form);
        SyncProject sync = openSync();
        assertEquals(View.GONE, sync.findViewById(R.id.pictureUnSynced).getVisibility());

        click(sync, R.id.textUnSynced);
        waitFor(() -> visible(sync, R.id.textSynced));

        Monitoring synced = recorded();
        assertTrue(synced.getSynced());
        JsonObject onServer = server.monitoring(synced.getMonitoringId());
        assertNotNull(onServer);
        assertEquals(HEALTH_POST, onServer.get("project_id").getAsLong());
        List<String> names = new ArrayList<>();
        for (JsonObject survey : server.surveys(synced.getMonitoringId())) {
            names.add(survey.get("beneficiary_name").getAsString());
        }
        assertEquals(2, names.size());
        assertTrue(names.contains("Sita Gurung"));
        assertTrue(names.contains("Ram Shrestha"));
        for (Survey survey : synced.getSurveyList()) {
            assertTrue(survey.getSynced());
        }
    }

    @Test
    public void picturesAndVideoWaitForTheTextThenUpload() throws IOException {
        AddMonitoring form = openMonitoringForm();
        takePicture(form);
        takeVideo(form);
        submit(form);
        SyncProject sync = openSync();
        String textFirst = sync.getString(R.string.monialert1);

        click(sync, R.id.pictureUnSynced);
        waitForText(sync, textFirst);
        waitForGone(sync, textFirst);
        click(sync, R.id.videoUnSynced);
        waitForText(sync, textFirst);
        assertTrue(visible(sync, R.id.pictureUnSynced));
        assertTrue(visible(sync, R.id.videoUnSynced));
        assertNull(recorded().getMonitoringId());

        click(sync, R.id.textUnSynced);
        waitFor(() -> visible(sync, R.id.textSynced));
        click(sync, R.id.pictureUnSynced);
        waitFor(() -> visible(sync, R.id.pictureSynced));
        click(sync, R.id.videoUnSynced);
        waitFor(() -> visible(sync, R.id.videoSynced));

        Monitoring synced = recorded();
        assertEquals(1, server.fileCount(synced.getMonitoringId()));
        for (Picture picture : synced.getPictureList()) {
            assertTrue(picture.getSynced());
        }
        assertTrue(synced.getVideo().getSynced());
        assertNotNull(synced.getYoutubeId());
        assertEquals(synced.getYoutubeId(), server.monitoring(synced.getMonitoringId()).get("youtube_id").getAsString());
    }

    @Test
    public void aRefusedUploadShowsTheServersMessageAndStaysUnsynced() {
        submit(openMonitoringForm());
        // Meanwhile the project went from the server: its local record names an id the server
        // no longer knows.
        Project project = DatabaseHelper.getProjectDetails(context, projectId);
        project.setProjectId(999L);
        DatabaseHelper.updateEntity(context, project);
        SyncProject sync = openSync();

        click(sync, R.id.textUnSynced);
        waitForText(sync, sync.getString(R.string.moniuploadfailalert));
        waitForText(sync, "Unknown project: 999");

        assertTrue(visible(sync, R.id.textUnSynced));
        Monitoring monitoring = recorded();
        assertFalse(monitoring.getSynced());
        assertNull(monitoring.getMonitoringId());
    }

    @Test
    public void aRevokedTokenReturnsToTheLoginForm() {
        submit(openMonitoringForm());
        SyncProject sync = openSync();
        server.revokeAll();

        click(sync, R.id.textUnSynced);
        waitFor(sync::isFinishing);

        assertFalse(sync.getAppPreference().isLoggedIn());
        Intent intent = shadowOf(sync).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("sessionTimedOut", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginForm).getVisibility());
        assertFalse(recorded().getSynced());
    }

    /**
     * Logs in, downloads the health post, opens it from the downloaded list and adds a monitoring
     * there.
     */
    private AddMonitoring openMonitoringForm() {
        MainActivity main = login();
        projectId = download(main, HEALTH_POST);
        ListView offline = waitForList(main, R.id.offlineProjectList);
        for (int i = 0; i < offline.getAdapter().getCount(); i++) {
            if (offline.getAdapter().getItemId(i) == projectId) {
                offline.performItemClick(offline.getAdapter().getView(i, null, offline), i, projectId);
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OfflineProjectDetails.class.getName(), intent.getComponent().getClassName());
        detailsController = Robolectric.buildActivity(OfflineProjectDetails.class, intent).setup();
        OfflineProjectDetails details = detailsController.get();
        waitFor(() -> details.findViewById(R.id.progressIndicator).getVisibility() == View.GONE);
        click(details, R.id.addMonitoring);
        AddMonitoring form = startedActivity(details, AddMonitoring.class);
        waitFor(() -> ((ViewPager) form.findViewById(R.id.viewPager)).getAdapter() != null);
        return form;
    }

    /** Adds a survey on the survey page with the three answers the form requires. */
    private static void addSurvey(AddMonitoring form, String beneficiary) {
        openPage(form, PAGE_SURVEY);
        click(form, R.id.addSurvey);
        type(form, R.id.beneficiaryName, beneficiary);
        type(form, R.id.age, "42");
        type(form, R.id.occupation, "Farmer");
        click(form, R.id.formSubmit);
    }

    /** Takes a picture: the camera writes its image to the file the page asked for. */
    private static void takePicture(AddMonitoring form) throws IOException {
        openPage(form, PAGE_PICTURES);
        click(form, R.id.takePicture);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        answerCamera(form, MediaStore.ACTION_IMAGE_CAPTURE, png.toByteArray());
    }

    /** Records a video: the camera writes it to the file the page asked for. */
    private static void takeVideo(AddMonitoring form) throws IOException {
        openPage(form, PAGE_VIDEOS);
        click(form, R.id.takeVideo);
        answerCamera(form, MediaStore.ACTION_VIDEO_CAPTURE, new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
    }

    private static void answerCamera(AddMonitoring form, String action, byte[] content) throws IOException {
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(action, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            out.write(content);
        }
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idleFor(100);
    }

    /** Submits the form from its last page and leaves it once the monitoring is saved. */
    private static void submit(AddMonitoring form) {
        openPage(form, PAGE_SUBMIT);
        click(form, R.id.submitButton);
        String question = form.getString(R.string.reviewchanges);
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing()
                    && question.equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(100);
        assertTrue(form.isFinishing());
    }

    /** Back on the project's screen, opens SyncProject from its unsynced icon. */
    private SyncProject openSync() {
        detailsController.pause().resume();
        OfflineProjectDetails details = detailsController.get();
        waitFor(() -> details.findViewById(R.id.progressIndicator).getVisibility() == View.GONE);
        click(details, R.id.unsynced);
        SyncProject sync = startedActivity(details, SyncProject.class);
        waitFor(() -> visible(sync, R.id.textUnSynced));
        return sync;
    }

    /** The monitoring recorded in the test, as stored on the device now. */
    private Monitoring recorded() {
        DatabaseHelper.clearCache(context);
        Monitoring found = null;
        for (Monitoring monitoring : DatabaseHelper.getProjectDetails(context, projectId).getMonitoringList()) {
            if (monitoring.getMonitoringId() == null || monitoring.getMonitoringId() != 501) {
                found = monitoring;
            }
        }
        assertNotNull(found);
        return found;
    }

    private static void openPage(AddMonitoring form, int page) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) form.findViewById(R.id.tabStrip)).getChildAt(0);
        tabs.getChildAt(page).performClick();
        idleFor(500);
        assertEquals(page, ((ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem());
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Lets Crouton's queue run until the alert shows. */
    private static void waitForText(Activity activity, String text) {
        waitFor(() -> {
            idleFor(250);
            return shows(activity, text);
        });
    }

    private static void waitForGone(Activity activity, String text) {
        waitFor(() -> {
            idleFor(250);
            return !shows(activity, text);
        });
    }
}
