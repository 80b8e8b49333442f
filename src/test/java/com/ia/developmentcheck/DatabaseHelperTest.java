/*
 * Exercises DatabaseHelper storage and queries, using project answers fetched from the test server
 * with ApiRequest and parsed by Gson with the app's numeric deserializers. storeDownload() stores
 * a downloaded project with its latest monitoring, and recordMonitoring() adds one that was
 * recorded on the device with surveys, a picture and a video. The tests read these back through
 * their relations, delete them and count the rows left, check which monitoring a new one carries
 * over, and store divisions. Each test that downloads logs in first, because the download request
 * needs the user to be logged in.
 */
package com.ia.developmentcheck;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ia.developmentcheck.api.ApiRequest;
import com.ia.developmentcheck.api.responseData.DivisionData;
import com.ia.developmentcheck.api.responseData.ProjectData;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForDouble;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForInteger;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForLong;
import com.ia.developmentcheck.database.DatabaseHelper;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import dorvolia.DaoSession;
import dorvolia.Division;
import dorvolia.Monitoring;
import dorvolia.Picture;
import dorvolia.Project;
import dorvolia.Survey;
import dorvolia.Video;
import retrofit.mime.TypedByteArray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The local database through DatabaseHelper, with the server's answers as the screens receive them.
 */
public class DatabaseHelperTest extends AppTestCase {

    /**
     * Registers the app's deserializers for Integer, Double and Long, so numeric fields of
     * ProjectData and DivisionData are parsed through them.
     */
    private final Gson gson = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(Integer.class, new DeserializerForInteger())
            .registerTypeAdapter(Double.class, new DeserializerForDouble())
            .registerTypeAdapter(Long.class, new DeserializerForLong())
            .create();

    /**
     * Downloads a project as LiveProjectDetails does and stores it with its latest monitoring; the
     * user has logged in.
     */
    private long storeDownload(long serverId) throws Exception {
        // The raw body is read as bytes from the TypedByteArray, and only its data member is
        // parsed into ProjectData.
        String body = new String(((TypedByteArray) new ApiRequest(context).downloadProject(serverId).getBody()).getBytes());
        ProjectData project = gson.fromJson(new JSONObject(body).get("data").toString(), ProjectData.class);
        // The project is stored together with its latest monitoring detail, and the last argument
        // is null.
        return DatabaseHelper.addDownloadedContent(context, project, project.getLatestMonitoringDetail(), null);
    }

    private DaoSession session() {
        // The application's DAO session is used for the row counts in the delete test.
        return ((MyApplication) context).getDaoSession();
    }

    /** A monitoring recorded on the device with two surveys, a picture and a video, as the form saves it. */
    private long recordMonitoring(long projectId) {
        Monitoring monitoring = new Monitoring();
        monitoring.setSynced(false);
        monitoring.setIsPreviouslySynced(false);
        monitoring.setMonitoringDescription("Roof done");
        Video video = new Video();
        video.setPath("/sdcard/visit.mp4");
        video.setSynced(false);
        monitoring.setVideoId(DatabaseHelper.addVideo(context, video));
        Survey first = new Survey();
        first.setSynced(false);
        Survey second = new Survey();
        second.setSynced(false);
        Picture picture = new Picture();
        picture.setPath("/sdcard/visit.jpg");
        picture.setSynced(false);
        // addVideo has already given the monitoring its video id; addMonitoring also gets the
        // video, the two surveys and the one picture.
        long id = DatabaseHelper.addMonitoring(context, projectId, monitoring, Arrays.asList(first, second), Arrays.asList(picture), video);
        DatabaseHelper.clearCache(context);
        return id;
    }

    @Test
    public void aDownloadedProjectReadsBackWithItsMonitoring() throws Exception {
        login();
        long id = storeDownload(101);
        DatabaseHelper.clearCache(context);
        Project project = DatabaseHelper.getProjectDetails(context, id);
        assertEquals("Kirtipur Community Health Post Upgrade", project.getName());
        // The donor reads back with no space after the comma.
        assertEquals("UK Aid,Government of Nepal", project.getDonor());
        assertEquals(1, project.getMonitoringList().size());
        Monitoring monitoring = project.getMonitoringList().get(0);
        assertEquals(501, monitoring.getMonitoringId().longValue());
        assertTrue(monitoring.getSynced());
        // Besides the one monitoring, the project also holds one monitoring info entry.
        assertEquals(1, project.getMonitoringInfoList().size());
    }

    @Test
    public void aRecordedMonitoringReadsBackThroughTheRelations() throws Exception {
        login();
        long projectId = storeDownload(102);
        // The recorded monitoring must be the first in the project's list.
        long monitoringId = recordMonitoring(projectId);
        Monitoring monitoring = DatabaseHelper.getProjectDetails(context, projectId).getMonitoringList().get(0);
        assertEquals(monitoringId, monitoring.getId().longValue());
        assertEquals(2, monitoring.getSurveyList().size());
        assertEquals("/sdcard/visit.jpg", monitoring.getPictureList().get(0).getPath());
        assertEquals("/sdcard/visit.mp4", monitoring.getVideo().getPath());
    }

    @Test
    public void deletingAProjectRemovesItsMonitoringsSurveysPicturesAndVideo() throws Exception {
        login();
        long projectId = storeDownload(102);
        recordMonitoring(projectId);
        // The counts are taken over whole tables, so they show that no row of any of the four
        // kinds is left.
        DatabaseHelper.deleteProject(context, projectId);
        assertTrue(DatabaseHelper.getProjects(context).isEmpty());
        assertEquals(0, session().getMonitoringDao().count());
        assertEquals(0, session().getSurveyDao().count());
        assertEquals(0, session().getPictureDao().count());
        assertEquals(0, session().getVideoDao().count());
    }

    @Test
    public void aNewMonitoringCarriesOverASyncedOneOnly() throws Exception {
        login();
        // Project 101's synced monitoring supplies the description and budget of the new one.
        Monitoring carried = DatabaseHelper.getPreFilledMonitoring(context, storeDownload(101));
        assertEquals("Kirtipur Community Health Post Upgrade", carried.getProjectName());
        assertEquals("Walls of the new ward block are up; roofing has not started.", carried.getMonitoringDescription());
        assertEquals(45000000.0, carried.getProjectBudget(), 0.001);

        // A monitoring never synced is not carried over.
        long projectId = storeDownload(102);
        recordMonitoring(projectId);
        // A monitoring is still returned for 102, but without a description.
        assertNull(DatabaseHelper.getPreFilledMonitoring(context, projectId).getMonitoringDescription());
    }

    @Test
    public void divisionsReadBackByLevelAndByParent() {
        // Bagmati has an empty parent_id, and Kaski's parent 9 is not among the stored divisions.
        List<DivisionData> divisions = gson.fromJson("[{\"id\":\"1\",\"name\":\"Bagmati\",\"division_level\":1,\"parent_id\":\"\"},"
                + "{\"id\":\"2\",\"name\":\"Lalitpur\",\"division_level\":2,\"parent_id\":\"1\"},"
                + "{\"id\":\"3\",\"name\":\"Kaski\",\"division_level\":2,\"parent_id\":\"9\"}]",
                new TypeToken<List<DivisionData>>() {}.getType());
        assertTrue(DatabaseHelper.SaveDivision(context, divisions));
        // Level 2 holds both Lalitpur and Kaski, even though Kaski's parent is not stored.
        assertEquals(2, DatabaseHelper.GetDivisionDataByLevel(context, 2).size());
        List<Division> children = DatabaseHelper.GetDivisionDataForId(context, "1");
        assertEquals(1, children.size());
        assertEquals("Lalitpur", children.get(0).getName());
        // Asking for the children of null gives Bagmati, the division whose parent_id is empty.
        assertEquals("Bagmati", DatabaseHelper.GetDivisionDataForId(context, null).get(0).getName());
        // A null list leaves the stored divisions as they are.
        assertFalse(DatabaseHelper.SaveDivision(context, null));
        // Levels 1 and 2 still hold the three divisions stored before the false call.
        assertEquals(3, DatabaseHelper.GetDivisionDataByLevel(context, 1).size() + DatabaseHelper.GetDivisionDataByLevel(context, 2).size());
    }
}
