/*
 * Follows a monitoring from the add form to the server and back into the device database.
 * openMonitoringForm logs in, downloads the seeded project and opens the form. The test fills
 * pages and submits, then openSync resumes the project screen and opens SyncProject from its
 * unsynced icon. The test taps the text, picture and video rows and compares the stored monitoring
 * with what the test server holds. The fields pass state between helpers: projectId and
 * detailsController are set by openMonitoringForm (or the same steps inline) and read by openSync
 * and recorded, and syncController is set by openSync. That order must hold.
 */
package com.ia.developmentcheck;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ia.developmentcheck.database.DatabaseHelper;

import dorvolia.Monitoring;
import dorvolia.MonitoringInfo;
import dorvolia.Picture;
import dorvolia.Project;
import dorvolia.Survey;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
    /**
     * Page index passed to page() for the survey section; addSurvey moves there before adding a
     * survey.
     */
    private static final int PAGE_SURVEY = 8;

    /**
     * Local row id of the downloaded project, used to look the project up again after the screens
     * have written to it.
     */
    private long projectId;
    /**
     * Kept so the project screen can be resumed after the form closes; openSync and the edit test
     * rely on it.
     */
    private ActivityController<OfflineProjectDetails> detailsController;
    /**
     * Kept so the test can pause and resume SyncProject.
     */
    private ActivityController<SyncProject> syncController;

    @Test
    public void aMonitoringWithTwoSurveysIsUploadedAndMarkedSynced() {
        AddMonitoring form = openMonitoringForm();
        addSurvey(form, "Sita Gurung");
        addSurvey(form, "Ram Shrestha");
        submitAndLeave(form);
        SyncProject sync = openSync();
        // With no pictures recorded, the picture row stays hidden.
        assertEquals(View.GONE, sync.findViewById(R.id.pictureUnSynced).getVisibility());

        click(sync, R.id.textUnSynced);
        waitFor(() -> visible(sync, R.id.textSynced));
        // Away and back: the screen reads the synced monitoring again and stays open.
        syncController.pause().resume();
        waitFor(() -> !sync.progressDialog.isShowing());
        assertFalse(sync.isFinishing());

        Monitoring synced = recorded();
        assertTrue(synced.getSynced());
        // The server stores the monitoring under the id it assigned on upload, which the device
        // keeps as getMonitoringId.
        JsonObject onServer = server.monitoring(synced.getMonitoringId());
        assertNotNull(onServer);
        assertEquals(HEALTH_POST, onServer.get("project_id").getAsLong());
        List<String> names = new ArrayList<>();
        for (JsonObject survey : server.surveys(synced.getMonitoringId())) {
            names.add(survey.get("beneficiary_name").getAsString());
        }
        // Both surveys must reach the server under this monitoring, and each must be marked synced
        // locally.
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
        page(form, PAGE_PICTURES);
        takePicture(form);
        page(form, PAGE_VIDEOS);
        takeVideo(form);
        submitAndLeave(form);
        SyncProject sync = openSync();
        String textFirst = sync.getString(R.string.monialert1);

        // Media is tapped before the text: each tap shows the monialert1 alert and uploads
        // nothing. waitForGone clears the first alert so the second wait sees a new one.
        click(sync, R.id.pictureUnSynced);
        waitForText(sync, textFirst);
        waitForGone(sync, textFirst);
        click(sync, R.id.videoUnSynced);
        waitForText(sync, textFirst);
        assertTrue(visible(sync, R.id.pictureUnSynced));
        assertTrue(visible(sync, R.id.videoUnSynced));
        // No server id yet shows the text was not uploaded as a side effect of the media taps.
        assertNull(recorded().getMonitoringId());

        click(sync, R.id.textUnSynced);
        waitFor(() -> visible(sync, R.id.textSynced));
        click(sync, R.id.pictureUnSynced);
        waitFor(() -> visible(sync, R.id.pictureSynced));
        click(sync, R.id.videoUnSynced);
        waitFor(() -> visible(sync, R.id.videoSynced));

        Monitoring synced = recorded();
        // One file on the server matches the one picture taken.
        assertEquals(1, server.fileCount(synced.getMonitoringId()));
        for (Picture picture : synced.getPictureList()) {
            assertTrue(picture.getSynced());
        }
        assertTrue(synced.getVideo().getSynced());
        assertNotNull(synced.getYoutubeId());
        // The video's youtube id is stored on the device and must equal the one the server
        // recorded.
        assertEquals(synced.getYoutubeId(), server.monitoring(synced.getMonitoringId()).get("youtube_id").getAsString());
    }

    @Test
    public void aRefusedUploadShowsTheServersMessageAndStaysUnsynced() {
        submitAndLeave(openMonitoringForm());
        // Meanwhile the project went from the server: its local record names an id the server
        // no longer knows.
        Project project = DatabaseHelper.getProjectDetails(context, projectId);
        // The stored project's server id becomes 999, an id the test server does not know, so the
        // upload is refused.
        project.setProjectId(999L);
        DatabaseHelper.updateEntity(context, project);
        SyncProject sync = openSync();

        click(sync, R.id.textUnSynced);
        waitForText(sync, sync.getString(R.string.moniuploadfailalert));
        // Both the app's generic failure alert and the server's own message must show.
        waitForText(sync, "Unknown project: 999");

        assertTrue(visible(sync, R.id.textUnSynced));
        Monitoring monitoring = recorded();
        assertFalse(monitoring.getSynced());
        assertNull(monitoring.getMonitoringId());
    }

    @Test
    public void aRevokedTokenReturnsToTheLoginForm() {
        submitAndLeave(openMonitoringForm());
        SyncProject sync = openSync();
        // Tokens are revoked after SyncProject opened, so only the upload request meets the
        // rejected token.
        server.revokeAll();

        click(sync, R.id.textUnSynced);
        waitFor(sync::isFinishing);

        assertFalse(sync.getAppPreference().isLoggedIn());
        Intent intent = shadowOf(sync).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("sessionTimedOut", false));
        // The intent the sync screen sent is fed to a fresh MainActivity to check that it opens on
        // the login form.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginForm).getVisibility());
        assertFalse(recorded().getSynced());
    }

    @Test
    public void aSyncedEditKeepsOneHistoryRowForItsMonitoring() {
        MainActivity main = login();
        projectId = download(main, HEALTH_POST);
        detailsController = openDownloaded(main, projectId);
        OfflineProjectDetails details = detailsController.get();
        ViewGroup history = (ViewGroup) details.findViewById(R.id.monitoringInfoContainer);
        assertEquals(1, history.getChildCount());
        // Editing starts from the downloaded server monitoring 501 rather than a new one.
        history.getChildAt(0).findViewById(R.id.update).performClick();
        AddMonitoring form = startedForm(details);
        type(page(form, 1), R.id.aboutProject, "Roof finished in May");
        submitAndLeave(form);
        details = resume(detailsController);
        ((ViewGroup) details.findViewById(R.id.monitoringInfoContainer)).getChildAt(0).findViewById(R.id.sync).performClick();
        SyncProject sync = startedActivity(details, SyncProject.class);
        waitFor(() -> visible(sync, R.id.textUnSynced));

        click(sync, R.id.textUnSynced);
        waitFor(() -> visible(sync, R.id.textSynced));

        // The cache is cleared so the count reflects stored rows; the synced edit must keep a
        // single history row still holding id 501, and the resumed screen must show one entry too.
        DatabaseHelper.clearCache(context);
        List<MonitoringInfo> rows = DatabaseHelper.getProjectDetails(context, projectId).getMonitoringInfoList();
        assertEquals(1, rows.size());
        assertEquals(501L, (long) rows.get(0).getMonitoringId());
        details = resume(detailsController);
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.monitoringInfoContainer)).getChildCount());
    }

    /**
     * Logs in, downloads the health post, opens it from the downloaded list and adds a monitoring
     * there.
     */
    private AddMonitoring openMonitoringForm() {
        MainActivity main = login();
        projectId = download(main, HEALTH_POST);
        detailsController = openDownloaded(main, projectId);
        return addMonitoring(detailsController.get());
    }

    /** Adds a survey on the survey page with the three answers the form requires. */
    private static void addSurvey(AddMonitoring form, String beneficiary) {
        // The three answers the form requires are filled, then formSubmit closes the survey.
        page(form, PAGE_SURVEY);
        click(form, R.id.addSurvey);
        type(form, R.id.beneficiaryName, beneficiary);
        type(form, R.id.age, "42");
        type(form, R.id.occupation, "Farmer");
        click(form, R.id.formSubmit);
    }

    /** Records a video: the camera writes it to the file the page asked for. */
    private static void takeVideo(AddMonitoring form) throws IOException {
        click(form, R.id.takeVideo);
        answerCamera(form, MediaStore.ACTION_VIDEO_CAPTURE, new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
    }

    /** Back on the project's screen, opens SyncProject from its unsynced icon. */
    private SyncProject openSync() {
        // Resuming the stored controller brings the project screen back so it shows the monitoring
        // just submitted.
        OfflineProjectDetails details = resume(detailsController);
        click(details, R.id.unsynced);
        syncController = started(details, SyncProject.class);
        SyncProject sync = syncController.get();
        // The method waits for the text row before returning, so callers can tap it at once.
        waitFor(() -> visible(sync, R.id.textUnSynced));
        return sync;
    }

    /** The monitoring recorded in the test, as stored on the device now. */
    private Monitoring recorded() {
        // The cache is cleared so the read reflects what the screens stored, not earlier objects.
        DatabaseHelper.clearCache(context);
        Monitoring found = null;
        for (Monitoring monitoring : DatabaseHelper.getProjectDetails(context, projectId).getMonitoringList()) {
            // Keeps the last monitoring whose server id is null or not 501, which skips the
            // downloaded one. The Long is unboxed to compare values, so 501 matches whatever
            // object holds it.
            if (monitoring.getMonitoringId() == null || monitoring.getMonitoringId() != 501) {
                found = monitoring;
            }
        }
        assertNotNull(found);
        return found;
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Lets Crouton's queue run until the alert shows. */
    private static void waitForText(Activity activity, String text) {
        waitFor(() -> {
            // Each poll idles 250 ms so Crouton's queue can advance between checks.
            idleFor(250);
            return shows(activity, text);
        });
    }

    private static void waitForGone(Activity activity, String text) {
        waitFor(() -> {
            idleFor(250);
            // Waits until the alert has left, so a later waitForText sees a new alert rather than
            // the old one.
            return !shows(activity, text);
        });
    }
}
