/*
 * Opens the server project screen the way a user does, by touching its row on the home screen, and
 * checks the details and history it shows, downloading the project and the add-monitoring path.
 * Some tests change the server mid-way, through an HTTP call or the test server's own methods, to
 * reach extra history entries or a refused download. A download is checked both on screen, by the
 * add and added views swapping visibility, and in the local database through DatabaseHelper.
 */
package com.ia.developmentcheck;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.utils.GeneralFunctions;
import com.ia.developmentcheck.utils.MyConstants;

import dorvolia.Monitoring;
import dorvolia.Project;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server project screen, opened from the home screen's server list as a user would.
 */
public class LiveProjectDetailsTest extends AppTestCase {

    /** Touches the server project's row on the home screen and waits for its details. */
    private static LiveProjectDetails open(MainActivity main, long serverProjectId) {
        // Touches the row whose item id is the server project id, then takes the activity the home
        // screen started; the checkingProject view going away marks the server's answer as shown.
        touchRow(waitForList(main, R.id.liveProjectList), serverProjectId);
        final LiveProjectDetails details = startedActivity(main, LiveProjectDetails.class);
        waitFor(() -> details.findViewById(R.id.checkingProject).getVisibility() == View.GONE);
        return details;
    }

    /** Stores a monitoring for the project on the server, as another monitor's sync would. */
    private void storeMonitoringOnServer(String token, long projectId, long date, String state) throws Exception {
        // Posts straight to the test server with the logged-in user's bearer token, so the
        // monitoring is on the server before the screen asks for the project.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/saveMonitoringData").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        String body = "{\"project_id\":" + projectId + ",\"date_of_monitoring_visit\":" + date
                + ",\"current_state\":\"" + state + "\"}";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test here rather than later as a missing history
        // row.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void detailsShowTheServersAnswerWithHistoryNewestFirst() throws Exception {
        MainActivity main = login();
        String token = main.getAppPreference().getAuthToken();
        // Stored out of date order, newer first, so the history check below shows the screen
        // orders by date rather than by arrival.
        storeMonitoringOnServer(token, 101, 1600000000L, "review");
        storeMonitoringOnServer(token, 101, 1500000000L, "draft");

        LiveProjectDetails details = open(main, 101);
        assertEquals("Kirtipur Community Health Post Upgrade", text(details, R.id.projectName));
        assertEquals("Health", text(details, R.id.projectSector));
        assertEquals("UK Aid,Government of Nepal", text(details, R.id.projectDonor));
        assertEquals("Himal Builders Pvt. Ltd.", text(details, R.id.projectContractor));
        assertEquals(GeneralFunctions.timestampToDate(1554076800L), text(details, R.id.plannedStartDate));
        assertEquals(GeneralFunctions.timestampToDate(1609372800L), text(details, R.id.plannedEndDate));
        assertEquals(GeneralFunctions.timestampToDate(1560556800L), text(details, R.id.actualStartDate));
        assertEquals("Published", text(details, R.id.state));
        assertEquals(View.VISIBLE, details.findViewById(R.id.addToList).getVisibility());

        ViewGroup history = (ViewGroup) details.findViewById(R.id.monitoringInfoContainer);
        // Three rows: the two monitorings posted above plus the one the server already had for
        // project 101, whose date falls between them.
        assertEquals(3, history.getChildCount());
        long[] dates = {1600000000L, 1583798400L, 1500000000L};
        // The screen capitalises each stored state, so the posted review shows as Review.
        String[] states = {"Review", "Current", "Draft"};
        for (int i = 0; i < 3; i++) {
            ViewGroup row = (ViewGroup) history.getChildAt(i);
            // Child 0 holds a label before the date, so only its ending is compared with the
            // formatted timestamp.
            assertTrue(((TextView) row.getChildAt(0)).getText().toString().endsWith(GeneralFunctions.timestampToDate(dates[i])));
            assertEquals(states[i], ((TextView) row.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void downloadStoresTheProjectWithItsLatestMonitoring() {
        MainActivity main = login();
        LiveProjectDetails details = open(main, 101);
        click(details, R.id.addToList);
        // The added marker showing and the add button hiding mark the download as finished.
        waitFor(() -> details.findViewById(R.id.addedToList).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.addToList).getVisibility());

        Project stored = DatabaseHelper.getProjectDetailsWithServerId(details, 101);
        assertNotNull(stored);
        assertEquals("Kirtipur Community Health Post Upgrade", stored.getName());
        List<Monitoring> monitorings = stored.getMonitoringList();
        assertEquals(1, monitorings.size());
        // Only one monitoring, id 501, is stored with the project, not the server's whole history.
        assertEquals(Long.valueOf(501), monitorings.get(0).getMonitoringId());
        // Back on the home screen the project is in the downloaded list.
        details.finish();
        // With the details screen finished, the refresh reloads the downloaded list; its first
        // row's item id is the local database id of the stored project.
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        ListView offline = waitForList(main, R.id.offlineProjectList);
        assertEquals(stored.getId().longValue(), offline.getAdapter().getItemId(0));
    }

    @Test
    public void refusedDownloadShowsItsMessageAndOffersTheDownloadAgain() throws Exception {
        MainActivity main = login();
        LiveProjectDetails details = open(main, 102);
        // The project is withdrawn on the server after the screen showed it.
        server.removeProject(102);
        click(details, R.id.addToList);
        // The add button coming back marks the failed attempt as over and lets the user try again.
        waitFor(() -> details.findViewById(R.id.addToList).getVisibility() == View.VISIBLE);
        // Crouton shows the HTTP reason of the refusal once its queue gets to it.
        boolean said = false;
        // Polls up to 50 times with 100 ms of idle time each, about five seconds of looper time,
        // because the message only appears once the queue reaches it.
        for (int i = 0; i < 50 && !said; i++) {
            idleFor(100);
            said = shows(details, "Not Found");
        }
        assertTrue(said);
        assertEquals(View.GONE, details.findViewById(R.id.checkingProject).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.addedToList).getVisibility());
        // A refused download leaves no local row for server id 102.
        assertNull(DatabaseHelper.getProjectDetailsWithServerId(details, 102));
    }

    @Test
    public void addMonitoringOffersTheDownloadFirstThenOpensTheForm() {
        MainActivity main = login();
        LiveProjectDetails details = open(main, 102);
        click(details, R.id.addMonitoring);
        // The project is not on the device: the dialog offers to download it.
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        waitFor(() -> details.findViewById(R.id.addedToList).getVisibility() == View.VISIBLE);
        long localId = DatabaseHelper.getProjectDetailsWithServerId(details, 102).getId();

        // With the project now on the device, the same button starts the form with the local id,
        // the project name and hasMonitoring set to false.
        click(details, R.id.addMonitoring);
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(AddMonitoring.class.getName(), intent.getComponent().getClassName());
        assertEquals(localId, intent.getLongExtra(MyConstants.Extras.KEY_PROJECT_ID, -1));
        assertEquals("Pokhara Lakeside Drinking Water Scheme", intent.getStringExtra(MyConstants.Extras.KEY_PROJECT_NAME));
        assertFalse(intent.getBooleanExtra("hasMonitoring", true));
        // The details screen finishes itself once it starts the form.
        assertTrue(details.isFinishing());
    }
}
