/*
 * Drives the home screen that login returns through menu clicks, list item clicks and long clicks,
 * then checks both project lists, the screens their rows start and what DatabaseHelper reports as
 * downloaded. Each test starts from its own login. The download and refresh calls change what the
 * lists show, so every check on a list first waits through waitFor or waitForList until the screen
 * holds the state it needs.
 */
package com.ia.developmentcheck;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.utils.MyConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The logged-in home screen: both project lists, opening projects, batch download and logout.
 */
public class HomeScreenTest extends AppTestCase {

    /**
     * Builds the row through the adapter with no recycled view, so checks read the adapter's data
     * even when the list has not yet laid out children for it.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void serverProjectsAreListedWithTheDownloadedOnesTicked() {
        MainActivity main = login();
        download(main, 102);
        // Refreshing after the download is what lets the server list mark project 102 as
        // downloaded; the wait below holds until its row, at position 1, shows the tick.
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        ListView live = waitForList(main, R.id.liveProjectList);
        waitFor(() -> ((CheckBox) row(live, 1).findViewById(R.id.downloadStatus)).isChecked());
        // Four server projects are listed; the first, project 101, was not downloaded, so its box
        // stays unticked.
        assertEquals(4, live.getAdapter().getCount());
        View first = row(live, 0);
        assertEquals("Kirtipur Community Health Post Upgrade", ((TextView) first.findViewById(R.id.projectTitle)).getText().toString());
        assertEquals("Health", ((TextView) first.findViewById(R.id.projectSector)).getText().toString());
        assertFalse(((CheckBox) first.findViewById(R.id.downloadStatus)).isChecked());
        ListView offline = waitForList(main, R.id.offlineProjectList);
        // Only the one project downloaded above is in the downloaded list.
        assertEquals(1, offline.getAdapter().getCount());
    }

    @Test
    public void touchingAProjectOpensItsScreen() {
        MainActivity main = login();
        long localId = download(main, 103);
        ListView live = waitForList(main, R.id.liveProjectList);
        // Position 2 is project 103, the one downloaded above, so the started screen is told the
        // project already exists on the device.
        live.performItemClick(null, 2, live.getAdapter().getItemId(2));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveProjectDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals(103, intent.getLongExtra(MyConstants.Extras.KEY_PROJECT_ID, -1));
        assertTrue(intent.getBooleanExtra(MyConstants.Extras.KEY_PROJECT_EXISTS, false));

        ListView offline = waitForList(main, R.id.offlineProjectList);
        // The downloaded list's only row opens the offline screen with the local database id that
        // download returned, not the server id.
        offline.performItemClick(null, 0, offline.getAdapter().getItemId(0));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OfflineProjectDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals(localId, intent.getLongExtra(MyConstants.Extras.KEY_PROJECT_ID, -1));
    }

    @Test
    public void batchDownloadStoresTheSelectedProjects() {
        MainActivity main = login();
        ListView live = waitForList(main, R.id.liveProjectList);
        // Long clicks select rows for the batch; positions 0 and 3 carry server ids 101 and 104.
        live.getOnItemLongClickListener().onItemLongClick(live, null, 0, 101);
        live.getOnItemLongClickListener().onItemLongClick(live, null, 3, 104);
        shadowOf(main).clickMenuItem(R.id.action_download);
        ListView offline = (ListView) main.findViewById(R.id.offlineProjectList);
        // Holds the database check back until both selected projects have reached the downloaded
        // list.
        waitFor(() -> offline.getAdapter().getCount() == 2);
        assertTrue(DatabaseHelper.getDownloadedProjectIds(main).containsAll(Arrays.asList(101L, 104L)));
        // Project 101 comes with the server's latest monitoring.
        assertEquals(1, DatabaseHelper.getProjectDetailsWithServerId(main, 101).getMonitoringList().size());
    }

    @Test
    public void aFailedDownloadIsSaid() {
        MainActivity main = login();
        ListView live = waitForList(main, R.id.liveProjectList);
        live.getOnItemLongClickListener().onItemLongClick(live, null, 1, 102);
        // Revoking access after the selection makes the download request fail, so nothing may be
        // stored.
        server.revokeAll();
        shadowOf(main).clickMenuItem(R.id.action_download);
        waitFor(() -> shows(main, "Failed to download all projects"));
        assertTrue(DatabaseHelper.getDownloadedProjectIds(main).isEmpty());
    }

    @Test
    public void logoutShowsTheLoginFormAgain() {
        MainActivity main = login();
        shadowOf(main).clickMenuItem(R.id.action_logout);
        waitFor(() -> main.findViewById(R.id.loginForm).getVisibility() == View.VISIBLE);
        // Logout clears the logged-in flag in the app preferences, which the fresh start below
        // reads.
        assertFalse(main.getAppPreference().isLoggedIn());
        assertEquals(View.GONE, main.findViewById(R.id.homeView).getVisibility());
        // A new start stays on the login form.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new activity built from scratch still shows the login form, because the cleared flag
        // persists beyond the first activity.
        assertEquals(View.VISIBLE, again.findViewById(R.id.loginForm).getVisibility());
    }
}
