/*
 * Fills the pictures and video pages of a monitoring form and checks the grid, the video views,
 * the stored Picture and Video rows and the sync icon on the downloaded project's screen. Camera,
 * gallery and picker requests are answered by handing a result intent back to the form; gallery
 * and picker answers carry content addresses that the MediaRows provider resolves to real files
 * written under the storage's DCIM folder. Every test first calls openMonitoringForm, which sets
 * projectId and detailsController; submit and syncIcon read those fields, so they only work after
 * it. A new MediaRows is registered before each test, so its rows start empty.
 */
package com.ia.developmentcheck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.ia.developmentcheck.database.DatabaseHelper;

import dorvolia.Monitoring;
import dorvolia.Picture;
import dorvolia.Video;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pictures and video pages of a monitoring, reached as a user does: log in, download a
 * project, open it from the downloaded list and add a monitoring. The camera, gallery and video
 * picker answer through the activity results; their picks point into the media store, whose rows
 * name real files on the device's storage.
 */
public class MediaPagesTest extends AppTestCase {

    /**
     * Server id of the project each test downloads.
     */
    private static final long SERVER_PROJECT_ID = 101;

    /**
     * Provider answering the form's media store queries; pickPicture and pickVideo add its rows.
     */
    private MediaRows mediaStore;
    /**
     * Local database id of the downloaded project, set by openMonitoringForm and read by submit.
     */
    private long projectId;
    /**
     * Controller of the downloaded project's screen, kept so syncIcon can resume that screen after
     * the form has closed.
     */
    private ActivityController<OfflineProjectDetails> detailsController;

    @Before
    public void registerMediaStore() {
        // Registering under MediaStore.AUTHORITY routes the form's queries on media store
        // addresses to this provider.
        mediaStore = Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    @Test
    public void takenAndPickedPicturesAreInTheGridAndSavedWithTheMonitoring() throws Exception {
        AddMonitoring form = openMonitoringForm();
        page(form, PAGE_PICTURES);
        // takePicture returns the path the camera answer stored, compared below with the first
        // grid item.
        String taken = takePicture(form);
        File picked = image("picked.png");
        pickPicture(form, picked);

        // Grid order follows the order of adding: the taken picture first, then the picked one.
        assertEquals(2, grid(form).getAdapter().getCount());
        assertEquals(taken, ((Picture) grid(form).getAdapter().getItem(0)).getPath());
        assertEquals(picked.getAbsolutePath(), ((Picture) grid(form).getAdapter().getItem(1)).getPath());

        Monitoring saved = submit(form);
        List<String> paths = new ArrayList<>();
        for (Picture picture : saved.getPictureList()) {
            // A freshly submitted picture is stored as not yet synced.
            assertEquals(false, picture.getSynced());
            paths.add(picture.getPath());
        }
        assertEquals(2, paths.size());
        assertTrue(paths.contains(taken));
        assertTrue(paths.contains(picked.getAbsolutePath()));
        // The removed-video test expects another icon for a monitoring with neither pictures nor
        // video; this one is expected when pictures are saved.
        assertEquals(R.drawable.ic_text_unsync_photo_unsync, syncIcon(form));
    }

    @Test
    public void deletingAPictureRemovesIt() throws Exception {
        AddMonitoring form = openMonitoringForm();
        page(form, PAGE_PICTURES);
        takePicture(form);
        File picked = image("kept.png");
        pickPicture(form, picked);
        // Item 0 is the taken picture; its database id is kept to check that deletion removes the
        // stored row.
        long deletedId = ((Picture) grid(form).getAdapter().getItem(0)).getId();

        // The delete control sits in the grid's first child, which shows item 0, and asks for
        // confirmation before deleting.
        grid(form).getChildAt(0).findViewById(R.id.delete).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        idleFor(100);

        assertEquals(1, grid(form).getAdapter().getCount());
        assertEquals(picked.getAbsolutePath(), ((Picture) grid(form).getAdapter().getItem(0)).getPath());
        // Deleting removes the database row, not only the grid item.
        assertNull(((MyApplication) form.getApplication()).getDaoSession().getPictureDao().load(deletedId));

        // Only the picked picture is still attached when the form is submitted.
        Monitoring saved = submit(form);
        assertEquals(1, saved.getPictureList().size());
        assertEquals(picked.getAbsolutePath(), saved.getPictureList().get(0).getPath());
    }

    @Test
    public void aPickedVideoIsSavedAsTheMonitoringsVideo() throws Exception {
        AddMonitoring form = openMonitoringForm();
        page(form, PAGE_VIDEOS);
        File video = file("visit.mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // The form keeps the path that the media store row names for the file.
        pickVideo(form, video);

        // A chosen video hides the choose button and shows its own layout in its place.
        assertEquals(View.VISIBLE, form.findViewById(R.id.videoLayout).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.chooseVideo).getVisibility());

        Monitoring saved = submit(form);
        Video stored = saved.getVideo();
        assertNotNull(stored);
        assertEquals(video.getAbsolutePath(), stored.getPath());
        // Like pictures, a freshly submitted video is stored as not yet synced.
        assertEquals(false, stored.getSynced());
        assertEquals(R.drawable.ic_text_unsync_video_unsync, syncIcon(form));
    }

    @Test
    public void aPickedPictureOrVideoThatTheMediaStoreHasNoRowForKeepsItsAddress() {
        AddMonitoring form = openMonitoringForm();
        page(form, PAGE_PICTURES);
        // Id 998 is never added to MediaRows, whose ids count up from 1, so the query finds no row
        // and the picture keeps the address's own path.
        Uri goneImage = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "998");
        answerPick(form, R.id.choosePicture, goneImage);
        assertEquals(goneImage.getPath(), ((Picture) grid(form).getAdapter().getItem(0)).getPath());

        page(form, PAGE_VIDEOS);
        // The same holds for videos: id 999 has no row, so the video's path is the address path.
        Uri goneVideo = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "999");
        answerPick(form, R.id.chooseVideo, goneVideo);
        assertEquals(goneVideo.getPath(), form.getVideo().getPath());
    }

    @Test
    public void aPickedVideoCanBeRemoved() throws Exception {
        AddMonitoring form = openMonitoringForm();
        page(form, PAGE_VIDEOS);
        pickVideo(form, file("removed.mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'}));
        // Its database id is kept to check that removal deletes the stored row.
        long videoId = form.getVideo().getId();

        // Removing asks for confirmation, answered with the positive button.
        click(form, R.id.removeVideo);
        answerDialog(DialogInterface.BUTTON_POSITIVE);

        // After removal the choose button comes back in place of the video layout.
        assertEquals(View.GONE, form.findViewById(R.id.videoLayout).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.chooseVideo).getVisibility());
        assertNull(((MyApplication) form.getApplication()).getDaoSession().getVideoDao().load(videoId));

        Monitoring saved = submit(form);
        assertNull(saved.getVideo());
        // With neither pictures nor a video saved, the screen shows a third icon.
        assertEquals(R.drawable.ic_unsyncedall, syncIcon(form));
    }

    /**
     * Logs in, downloads the project, opens it from the downloaded list and adds a monitoring
     * there, as OfflineProjectDetails starts AddMonitoring.
     */
    private AddMonitoring openMonitoringForm() {
        // Each call logs in afresh; the download's local id is what openDownloaded and submit
        // need.
        MainActivity main = login();
        projectId = download(main, SERVER_PROJECT_ID);
        detailsController = openDownloaded(main, projectId);
        return addMonitoring(detailsController.get());
    }

    private static GridView grid(AddMonitoring form) {
        return (GridView) form.findViewById(R.id.gridViewImageList);
    }

    /** Picks a picture in the gallery, which answers with its media store row. */
    private void pickPicture(AddMonitoring form, File file) {
        // The button must start an ACTION_PICK request; the test then answers it as the gallery
        // would, with a new media store row for the file.
        click(form, R.id.choosePicture);
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri row = mediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file);
        // receiveResult hands the answer to the form's result handler for the request intent it
        // started.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(row));
        // Idle time lets the form read the row and update the grid before the caller checks it.
        idleFor(100);
    }

    /** Picks a video in the picker, which answers with its media store row. */
    private void pickVideo(AddMonitoring form, File file) {
        click(form, R.id.chooseVideo);
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // The picker request must be GET_CONTENT limited to video types.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("video/*", picker.intent.getType());
        Uri row = mediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file);
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(row));
        idleFor(100);
    }

    /** The gallery or video picker that the button starts answers with this address. */
    private static void answerPick(AddMonitoring form, int button, Uri picked) {
        // Answers with the given address without adding a MediaRows row, unlike pickPicture and
        // pickVideo.
        click(form, button);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idleFor(100);
    }

    private static void answerDialog(int button) {
        // Takes the dialog opened last; asserting that it shows guards against acting on one
        // already closed by an earlier step.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idleFor(100);
    }

    /**
     * Submits the form from its last page, waits for the save and gives the monitoring stored for
     * the project that has no server id yet, i.e. the new one.
     */
    private Monitoring submit(final AddMonitoring form) {
        // submitAndLeave submits from the last page and leaves the form; the cache is cleared so
        // the monitoring list below is read from the database again.
        submitAndLeave(form);
        DatabaseHelper.clearCache(form);
        Monitoring saved = null;
        for (Monitoring monitoring : DatabaseHelper.getProjectDetails(form, projectId).getMonitoringList()) {
            // The downloaded monitoring carries server id 501, while the new one has none yet; if
            // several lacked an id, the last in the list would be taken.
            if (monitoring.getMonitoringId() == null) {
                saved = monitoring;
            }
        }
        assertNotNull(saved);
        return saved;
    }

    /** Returns to the downloaded project's screen and gives the resource of its sync icon. */
    private int syncIcon(AddMonitoring form) {
        // Resumes the screen kept by openMonitoringForm; its unsynced view must be visible before
        // the icon is read.
        OfflineProjectDetails details = resume(detailsController);
        assertEquals(View.VISIBLE, details.findViewById(R.id.unsynced).getVisibility());
        ImageView icon = (ImageView) details.findViewById(R.id.unsynced_imageview);
        // The shadow tells which drawable resource the icon was created from, so tests compare
        // resource ids rather than bitmaps.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static File image(String name) throws IOException {
        File file = new File(pictureFolder(), name);
        // An 8 by 8 RGB PNG written with ImageIO, which runs on the JVM under Robolectric, gives
        // the gallery a readable image file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static File file(String name, byte[] bytes) throws IOException {
        File file = new File(pictureFolder(), name);
        // try-with-resources closes the stream even if the write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static File pictureFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // The result of mkdirs is not checked; an already existing folder is fine for the writes
        // above.
        folder.mkdirs();
        return folder;
    }

    /** The device's media store as the pickers' answers reach it: each row names a real file. */
    public static class MediaRows extends ContentProvider {
        private final Map<Uri, String> paths = new HashMap<>();

        Uri add(Uri table, File file) {
            // Row ids come from the map size plus one and are counted across both tables, so a
            // picture then a video get ids 1 and 2; keys are full addresses, so rows of the two
            // tables never collide.
            Uri row = ContentUris.withAppendedId(table, paths.size() + 1);
            paths.put(row, file.getAbsolutePath());
            return row;
        }

        @Override
        public boolean onCreate() {
            // No setup is needed since the map starts empty with each instance.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query with the DATA column only: a known row yields its file path, an
            // unknown one an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
            if (paths.containsKey(uri)) {
                cursor.addRow(new Object[] {paths.get(uri)});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations hold no data and return null or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
