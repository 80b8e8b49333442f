/*
 * Drives the downloaded-project screen as a user would under Robolectric. Each test logs in,
 * downloads a seeded project and opens OfflineProjectDetails from the home screen. It then checks
 * the views, the status icon and the intents the screen's buttons start. Tests that need an
 * unsynced monitoring write it straight through DatabaseHelper before the screen is opened,
 * because the assertions run right after the activity is built. No fields are shared, so each test
 * builds its own home screen, download and details activity.
 */
package com.ia.developmentcheck;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.utils.GeneralFunctions;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Monitoring;
import dorvolia.Picture;
import dorvolia.Video;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The downloaded project screen, opened from the home screen's downloaded list as a user would.
 */
public class OfflineProjectDetailsTest extends AppTestCase {

    @Test
    public void fieldsAndMonitoringEntriesShowFromTheDatabase() {
        // Project 101 comes with one synced server monitoring, so the history list is expected to
        // hold exactly one entry.
        MainActivity main = login();
        long localId = download(main, 101);
        OfflineProjectDetails details = openDownloaded(main, localId).get();

        assertEquals("Kirtipur Community Health Post Upgrade", text(details, R.id.projectName));
        assertEquals("Health", text(details, R.id.projectSector));
        // Donors are expected joined by a bare comma with no space after it, so a change to that
        // joining shows up here.
        assertEquals("UK Aid,Government of Nepal", text(details, R.id.projectDonor));
        assertEquals("Himal Builders Pvt. Ltd.", text(details, R.id.projectContractor));
        // Expected dates go through the same GeneralFunctions.timestampToDate the screen uses, so
        // these checks follow whatever format that helper produces rather than a fixed string.
        assertEquals(GeneralFunctions.timestampToDate(1554076800L), text(details, R.id.plannedStartDate));
        assertEquals(GeneralFunctions.timestampToDate(1609372800L), text(details, R.id.plannedEndDate));
        assertEquals(GeneralFunctions.timestampToDate(1560556800L), text(details, R.id.actualStartDate));
        assertEquals("Published", text(details, R.id.state));
        // The downloaded monitoring is synced: no monitoring in progress.
        assertEquals(View.VISIBLE, details.findViewById(R.id.addedToList).getVisibility());
        assertEquals("Add monitoring", text(details, R.id.addMonitoringText));

        ViewGroup entries = (ViewGroup) details.findViewById(R.id.monitoringInfoContainer);
        assertEquals(1, entries.getChildCount());
        View entry = entries.getChildAt(0);
        // endsWith is used because the entry's text carries a prefix before the formatted date.
        assertTrue(((TextView) entry.findViewById(R.id.monitoringDate)).getText().toString()
                .endsWith(GeneralFunctions.timestampToDate(1583798400L)));
        // A synced entry offers update and hides its sync button; the unsynced case is covered in
        // SyncProjectTest.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.update).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.sync).getVisibility());
    }

    @Test
    public void unsyncedTextAndPicturesWithoutVideoShowTheirIcon() {
        MainActivity main = login();
        long localId = download(main, 102);
        // A monitoring recorded on the device and not synced yet, with one unsynced picture.
        Monitoring monitoring = unsyncedMonitoring();
        Picture picture = new Picture(null, "/sdcard/site.jpg", false, 0);
        // The monitoring is stored before openDownloaded so the screen sees it when it reads the
        // database; the null arguments pass nothing for the other media.
        DatabaseHelper.addMonitoring(main, localId, monitoring, null, Collections.singletonList(picture), null);

        OfflineProjectDetails details = openDownloaded(main, localId).get();
        // With a monitoring in progress, the unsynced bar replaces the addedToList row and the add
        // button reads "Edit monitoring" instead of "Add monitoring".
        assertEquals(View.VISIBLE, details.findViewById(R.id.unsynced).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.addedToList).getVisibility());
        ImageView icon = (ImageView) details.findViewById(R.id.unsynced_imageview);
        // The drawable is checked by the resource it was created from, which ties the icon to this
        // mix: text unsynced, one picture unsynced, no video.
        assertEquals(R.drawable.ic_text_unsync_photo_unsync, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Edit monitoring", text(details, R.id.addMonitoringText));

        // Tapping the unsynced bar must start SyncProject with the local row id, not the server id
        // 102.
        click(details, R.id.unsynced);
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(SyncProject.class.getName(), intent.getComponent().getClassName());
        assertEquals(localId, intent.getLongExtra(MyConstants.Extras.KEY_PROJECT_ID, -1));
    }

    @Test
    public void anEditedMonitoringWithItsVideoSyncedAndNoPicturesShowsItsIcon() {
        MainActivity main = login();
        long localId = download(main, 102);
        Monitoring monitoring = unsyncedMonitoring();
        // addVideo returns the stored video's id, which is set on the monitoring before the
        // monitoring itself is added.
        monitoring.setVideoId(DatabaseHelper.addVideo(main, new Video(null, "/sdcard/visit.mp4", true)));
        DatabaseHelper.addMonitoring(main, localId, monitoring, null, null, null);

        OfflineProjectDetails details = openDownloaded(main, localId).get();
        ImageView icon = (ImageView) details.findViewById(R.id.unsynced_imageview);
        // With no pictures and the video stored as synced, the screen is expected to choose the
        // icon for unsynced text with picture and video both synced.
        assertEquals(R.drawable.ic_text_unsync_picture_sync_video_sync, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deleteAfterConfirmationRemovesTheProjectAndClosesTheScreen() {
        MainActivity main = login();
        long localId = download(main, 101);
        OfflineProjectDetails details = openDownloaded(main, localId).get();

        // Delete goes through the options menu and a confirmation dialog; only the positive button
        // removes anything.
        shadowOf(details).clickMenuItem(R.id.action_deleteProject);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(details.getString(R.string.onDelete), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing is polled because the deletion and close need not happen within the click.
        waitFor(details::isFinishing);

        // The project is looked up by local id, by server id 101 and through its server monitoring
        // 501, so the delete must also remove the monitoring it came with.
        assertNull(DatabaseHelper.getProjectDetails(main, localId));
        assertTrue(DatabaseHelper.getProjectDetailsWithServerId(main, 101) == null);
        assertTrue(DatabaseHelper.getMonitoringWithServerId(main, 501L) == null);
        // The home screen's downloaded list no longer has it.
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        ListView offline = (ListView) main.findViewById(R.id.offlineProjectList);
        waitFor(() -> offline.getAdapter().getCount() == 0);
    }

    @Test
    public void addAndUpdateButtonsOpenTheFormWithTheProjectsExtras() {
        MainActivity main = login();
        long localId = download(main, 101);
        OfflineProjectDetails details = openDownloaded(main, localId).get();

        // The add button passes hasMonitoring false; the test reads it with a default of true so a
        // missing extra would fail.
        click(details, R.id.addMonitoring);
        Intent add = shadowOf(details).getNextStartedActivity();
        assertEquals(AddMonitoring.class.getName(), add.getComponent().getClassName());
        assertEquals(localId, add.getLongExtra(MyConstants.Extras.KEY_PROJECT_ID, -1));
        assertEquals("Kirtipur Community Health Post Upgrade", add.getStringExtra(MyConstants.Extras.KEY_PROJECT_NAME));
        assertFalse(add.getBooleanExtra("hasMonitoring", true));

        ViewGroup entries = (ViewGroup) details.findViewById(R.id.monitoringInfoContainer);
        // The history entry's update button passes the server monitoring id 501 and hasMonitoring
        // true to the same AddMonitoring form.
        entries.getChildAt(0).findViewById(R.id.update).performClick();
        Intent update = shadowOf(details).getNextStartedActivity();
        assertEquals(AddMonitoring.class.getName(), update.getComponent().getClassName());
        assertEquals(localId, update.getLongExtra(MyConstants.Extras.KEY_PROJECT_ID, -1));
        assertEquals(501, update.getLongExtra("monitoringId", -1));
        assertTrue(update.getBooleanExtra("hasMonitoring", false));
    }

    /** A monitoring recorded on the device, neither synced nor synced before. */
    private static Monitoring unsyncedMonitoring() {
        // Only the two sync flags are set; everything else stays at Monitoring's defaults.
        Monitoring monitoring = new Monitoring();
        monitoring.setSynced(false);
        monitoring.setIsPreviouslySynced(false);
        return monitoring;
    }
}
