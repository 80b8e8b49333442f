/*
 * Drives the monitoring form under Robolectric against projects that login() and download() fetch
 * from the test server, checking what its pager pages show and what submit stores. Most tests
 * start the form through open(), which passes the extras the project screen gives it and idles the
 * main looper until the pager has built its current page. From there next() and page() move
 * between pages by the next buttons or by the tabs, and pageView() finds each page's fragment by
 * the pager's switcher tag. enterValuesAndSubmit() is shared by the store test and the reopen
 * test, so the values the second one expects are the ones the first one typed.
 */
package com.ia.developmentcheck;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.utils.GeneralFunctions;

import dorvolia.Division;
import dorvolia.Monitoring;
import dorvolia.Project;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The monitoring form (issue 7): opened for a downloaded project as OfflineProjectDetails opens
 * it, its project pages filled in as a user would, submitted, and opened again.
 */
public class AddMonitoringTest extends AppTestCase {

    /** Seeded project with a synced monitoring (501) on the server. */
    private static final long HEALTH_POST = 101;
    /**
     * Expected both as the action bar title and in the project name field, so it has to match the
     * name the server gives project 101.
     */
    private static final String HEALTH_POST_NAME = "Kirtipur Community Health Post Upgrade";
    /** Seeded project without any monitoring. */
    private static final long SCHOOL = 104;
    /**
     * Passed only as the projectName extra; no assertion in this class compares it with a shown
     * field.
     */
    private static final String SCHOOL_NAME = "Kathmandu Ward 2 Community School Classrooms";

    /**
     * Walks pages 0 to 5 with next(), which asserts the pager index before and after each press,
     * so a reordered page fails before any field assertion is reached.
     */
    @Test
    public void newMonitoringShowsTheProjectsPreFilledValues() {
        long projectId = download(login(), HEALTH_POST);
        AddMonitoring form = open(projectId, HEALTH_POST_NAME, false);

        assertEquals(HEALTH_POST_NAME, form.getSupportActionBar().getTitle());
        assertEquals(0, form.viewPager.getCurrentItem());
        // The page shows today's date after a round trip through dateToTimestamp and
        // timestampToDate, so the expected text is built the same way.
        assertEquals(GeneralFunctions.timestampToDate(GeneralFunctions.dateToTimestamp(GeneralFunctions.getCurrentDate())),
                text(pageView(form, 0), R.id.monitoringDate));

        View info = next(form, 0);
        assertEquals(HEALTH_POST_NAME, text(info, R.id.projectName));
        assertEquals("NP-HLT-2019-014", text(info, R.id.projectReference));
        assertEquals("Walls of the new ward block are up; roofing has not started.", text(info, R.id.aboutProject));
        assertEquals("Health", ((Spinner) info.findViewById(R.id.projectSector)).getSelectedItem());

        View dates = next(form, 1);
        assertEquals(GeneralFunctions.timestampToDate(1554076800L), text(dates, R.id.plannedStartDate));
        assertEquals(GeneralFunctions.timestampToDate(1609372800L), text(dates, R.id.plannedEndDate));
        // No actual end date is carried over, so this field shows the endmessage string instead of
        // a date.
        assertEquals(form.getString(R.string.endmessage), text(dates, R.id.actualEndDate));

        View organizations = next(form, 2);
        assertEquals("Himal Builders Pvt. Ltd.", text(organizations, R.id.contractorName));
        assertEquals("UK Aid, Government of Nepal", text(organizations, R.id.donorName));

        View beneficiaries = next(form, 3);
        assertEquals("12500", text(beneficiaries, R.id.totalDirectBeneficiaries));
        assertEquals("15200", text(beneficiaries, R.id.totalIndirectFemaleBeneficiaries));

        View location = next(form, 4);
        // Country and divisions come back as spinner selections; division3 and division4 hold
        // Division objects, so their names are compared.
        assertEquals("Nepal", ((Spinner) location.findViewById(R.id.country)).getSelectedItem());
        assertEquals("Municipality", text(location, R.id.division3Label));
        assertEquals("Kirtipur Municipality", ((Division) ((Spinner) location.findViewById(R.id.division3)).getSelectedItem()).getName());
        assertEquals("Ward 1", ((Division) ((Spinner) location.findViewById(R.id.division4)).getSelectedItem()).getName());
        assertEquals("Next to the Kirtipur bus park", text(location, R.id.additionalAddress));
        assertEquals("27.6783", text(location, R.id.latitude));
    }

    /**
     * After enterValuesAndSubmit there must be exactly one unsynced monitoring beside the
     * downloaded synced one, and it must be in the review state.
     */
    @Test
    public void valuesEnteredOnTheProjectPagesAreStoredBySubmit() {
        long projectId = download(login(), HEALTH_POST);
        AddMonitoring form = open(projectId, HEALTH_POST_NAME, false);
        enterValuesAndSubmit(form);

        Monitoring saved = unsyncedMonitoring(projectId);
        assertEquals("review", saved.getCurrentState());
        assertFalse(saved.getSynced());
        assertFalse(saved.getIsPreviouslySynced());
        assertEquals("The roof is on; the wards open next month.", saved.getMonitoringDescription());
        assertEquals("Completion", saved.getProjectStatus());
        // The picker was set to 2024, month index 2, day 15, which the field shows as 3/15/2024;
        // the stored value is that text's timestamp.
        assertEquals(GeneralFunctions.dateToTimestamp("3/15/2024"), (long) saved.getActualEndDate());
        assertEquals("Everest Builders", saved.getContractingAgency());
        // Spinner position 0 is stored as the key single_source, while the reopen test sees the
        // label Single source at the same position.
        assertEquals("single_source", saved.getImplementingAgencyType());
        assertEquals(100, (int) saved.getTotalNoOfDirectBeneficiaries());
        assertEquals(40, (int) saved.getTotalNoOfDirectMaleBeneficiaries());
        assertEquals(60, (int) saved.getTotalNoOfDirectFemaleBeneficiaries());
        // Only part of each stored string is checked, with contains; the message argument prints
        // the whole value if the check fails.
        assertTrue(saved.getLocation(), saved.getLocation().contains("27.68"));
        assertTrue(saved.getAddress(), saved.getAddress().contains("Behind the old health post"));
        assertEquals("The community asked for a second water tank.", saved.getAdditionalDescription());
        // The monitoring date was kept; the budget came over from the synced monitoring.
        assertNotNull(saved.getMonitoringDate());
        assertEquals(45000000.0, saved.getProjectBudget(), 0.001);
    }

    /**
     * page() reaches the location page (position 5) through its tab instead of through the next
     * buttons.
     */
    @Test
    public void theLocationPageChangesWithTheMunicipalityAndShowsAllLevelsWithoutACountry() {
        MainActivity main = login();
        long projectId = download(main, HEALTH_POST);
        View location = page(open(projectId, HEALTH_POST_NAME, false), 5);
        // The carried-over ward (Ward 1) is not one of Lalitpur's: its own ward is chosen.
        pick(location, R.id.division3, 2);
        assertEquals("Ward 3", ((Division) ((Spinner) location.findViewById(R.id.division4)).getSelectedItem()).getName());

        // A project that came without a country.
        long schoolId = download(main, SCHOOL);
        // The country is cleared in the stored project before open(), so the form builds its
        // location page from a project that has no country.
        Project school = DatabaseHelper.getProjectDetails(context, schoolId);
        school.setCountry(null);
        DatabaseHelper.updateEntity(context, school);
        location = page(open(schoolId, SCHOOL_NAME, false), 5);
        // Without a country, the first division level's block has to be visible and its spinner
        // filled from the stored divisions.
        assertEquals(View.VISIBLE, location.findViewById(R.id.div1Block).getVisibility());
        assertEquals("Bagmati Province", ((Division) ((Spinner) location.findViewById(R.id.division1)).getSelectedItem()).getName());
    }

    @Test
    public void aDownloadedMonitoringStoredWithoutEffectivenessStillPreFillsTheNewOne() {
        long projectId = download(login(), HEALTH_POST);
        // An absent effectiveness is stored as the text null.
        changeStoredMonitoring(501, downloaded -> downloaded.setProjectEffectiveness("null"));

        // The form is opened only after the stored row has been changed. The contractor name on
        // page 3 must still be filled, so a text null in effectiveness must not stop the
        // carry-over.
        AddMonitoring form = open(projectId, HEALTH_POST_NAME, false);
        assertEquals("Himal Builders Pvt. Ltd.", text(page(form, 3), R.id.contractorName));
    }

    /**
     * The AsyncTask bodies are queued instead of run, the activity is rebuilt with recreate(), and
     * then the queued loads run, so they finish while the rebuilt activity is current.
     */
    @Test
    public void aFormRebuiltWhileItsMonitoringLoadsShowsItOnceLoaded() {
        long projectId = download(login(), HEALTH_POST);
        // The loads wait until the screen has turned.
        List<Runnable> loads = new ArrayList<>();
        // Each task's runnable is collected in loads; reset() puts back the normal executor before
        // the queued runnables are run by hand.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        Intent intent = new Intent(context, AddMonitoring.class);
        intent.putExtra("projectId", projectId);
        // The extras name the downloaded monitoring 501 with hasMonitoring true, and no
        // projectName is passed.
        intent.putExtra("monitoringId", 501L);
        intent.putExtra("hasMonitoring", true);
        ActivityController<AddMonitoring> controller = Robolectric.buildActivity(AddMonitoring.class, intent).setup();
        controller.recreate();
        ShadowPausedAsyncTask.reset();
        for (Runnable load : loads) {
            load.run();
        }

        // controller.get() gives the activity built by recreate(), not the one made by setup().
        AddMonitoring form = controller.get();
        waitFor(() -> form.viewPager.getAdapter() != null && pageView(form, 1) != null);
        assertEquals("Walls of the new ward block are up; roofing has not started.", text(pageView(form, 1), R.id.aboutProject));
    }

    /**
     * The school project has no monitoring to carry over, so submitting the form untouched leaves
     * both the details and the dates empty.
     */
    @Test
    public void submitWithoutDetailsOrDatesShowsTheAlertsAndSavesNothing() {
        long projectId = download(login(), SCHOOL);
        AddMonitoring form = open(projectId, SCHOOL_NAME, false);

        page(form, PAGE_SUBMIT).findViewById(R.id.submitButton).performClick();

        // Crouton shows its alerts one after the other, so both texts are polled for instead of
        // being expected at once.
        List<String> seen = croutonsShown(form, form.getString(R.string.error_no_details), form.getString(R.string.error_no_dates));
        assertTrue(seen.toString(), seen.contains(form.getString(R.string.error_no_details)));
        assertTrue(seen.toString(), seen.contains(form.getString(R.string.error_no_dates)));
        // No monitoring is stored and the form is still open, so validation stops submit before
        // anything is saved.
        assertTrue(DatabaseHelper.getProjectDetails(context, projectId).getMonitoringList().isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void reopeningWithHasMonitoringShowsTheSavedValues() {
        long projectId = download(login(), HEALTH_POST);
        enterValuesAndSubmit(open(projectId, HEALTH_POST_NAME, false));

        // Reopened with hasMonitoring true, the form must show the values saved by the first
        // submit, not the ones carried over from monitoring 501.
        AddMonitoring form = open(projectId, HEALTH_POST_NAME, true);
        View info = next(form, 0);
        assertEquals("The roof is on; the wards open next month.", text(info, R.id.aboutProject));
        assertEquals("Completion", ((Spinner) info.findViewById(R.id.projectStatus)).getSelectedItem());
        assertEquals(GeneralFunctions.timestampToDate(GeneralFunctions.dateToTimestamp("3/15/2024")),
                text(next(form, 1), R.id.actualEndDate));
        View organizations = next(form, 2);
        assertEquals("Everest Builders", text(organizations, R.id.contractorName));
        assertEquals("Single source", ((Spinner) organizations.findViewById(R.id.implementingAgencyType)).getSelectedItem());
        assertEquals("100", text(next(form, 3), R.id.totalDirectBeneficiaries));
        View location = next(form, 4);
        assertEquals("Behind the old health post", text(location, R.id.additionalAddress));
        assertEquals("27.68", text(location, R.id.latitude));
        // The disbursement row that was added without an amount comes back as the container's last
        // row, and its first child is an empty EditText.
        ViewGroup disbursements = (ViewGroup) page(form, 6).findViewById(R.id.disbursementsContainer);
        View added = disbursements.getChildAt(disbursements.getChildCount() - 1);
        assertEquals("", ((EditText) ((ViewGroup) added).getChildAt(0)).getText().toString());
        // Page 11 is reached by its tab; it holds the additional description typed before submit.
        assertEquals("The community asked for a second water tank.", text(page(form, 11), R.id.additionalDescription));
    }

    /**
     * Fills in the project pages and the additional page of a pre-filled form for the health post,
     * moving by next and by the tabs, submits and waits for the saved message.
     */
    private void enterValuesAndSubmit(AddMonitoring form) {
        View info = next(form, 0);
        type(info, R.id.aboutProject, "The roof is on; the wards open next month.");
        // Position 3 of projectStatus is the Completion status that the store test expects.
        pick(info, R.id.projectStatus, 3);

        View dates = next(form, 1);
        // The click opens a DatePickerDialog; the looper is idled so the dialog exists before
        // getLatestDialog() reads it.
        dates.findViewById(R.id.actualEndDate).performClick();
        shadowOf(getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so month 2 with day 15 is March 15 and the field
        // reads 3/15/2024.
        picker.updateDate(2024, 2, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("3/15/2024", text(dates, R.id.actualEndDate));

        View organizations = next(form, 2);
        type(organizations, R.id.contractorName, "Everest Builders");
        // Position 0 is the single source type that is stored as single_source.
        pick(organizations, R.id.implementingAgencyType, 0);

        View beneficiaries = next(form, 3);
        type(beneficiaries, R.id.totalDirectBeneficiaries, "100");
        type(beneficiaries, R.id.totalDirectMaleBeneficiaries, "40");
        type(beneficiaries, R.id.totalDirectFemaleBeneficiaries, "60");

        View location = next(form, 4);
        type(location, R.id.additionalAddress, "Behind the old health post");
        // The position fix and the permission have to be in place before the coordinates button
        // reads them; latitude 27.68 then shows in the field.
        deviceIsAt(27.68, 85.28);
        location.findViewById(R.id.getCoordinates).performClick();
        assertEquals("27.68", text(location, R.id.latitude));

        // A disbursement added without an amount.
        page(form, 6).findViewById(R.id.addMore).performClick();
        // The pages between 6 and 11 are skipped, and their fields are left as the form filled
        // them.
        type(page(form, 11), R.id.additionalDescription, "The community asked for a second water tank.");

        // reviewQuestion() waits until submit has saved and asks about reviewing; the dialog is
        // left open and the form stays where it is.
        page(form, PAGE_SUBMIT).findViewById(R.id.submitButton).performClick();
        reviewQuestion(form);
    }

    /** Starts the form with the extras OfflineProjectDetails gives it and waits for its pages. */
    private AddMonitoring open(long projectId, String projectName, boolean hasMonitoring) {
        // The projectName extra sets the action bar title that the first test checks.
        Intent intent = new Intent(context, AddMonitoring.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("hasMonitoring", hasMonitoring);
        AddMonitoring form = Robolectric.buildActivity(AddMonitoring.class, intent).setup().get();
        // The adapter and the current page's fragment are both awaited, because pageView() returns
        // null until the pager has made that fragment.
        waitFor(() -> form.viewPager.getAdapter() != null && pageView(form, form.viewPager.getCurrentItem()) != null);
        return form;
    }

    /** Presses next on the page at this position and gives the page it leads to. */
    private static View next(AddMonitoring form, int position) {
        // Fails at once if the pager is not on the expected page, so callers have to step through
        // the pages in order.
        assertEquals(position, form.viewPager.getCurrentItem());
        pageView(form, position).findViewById(R.id.next).performClick();
        assertEquals(position + 1, form.viewPager.getCurrentItem());
        return pageView(form, position + 1);
    }

    /** The texts of the wanted alerts that Crouton shows, one after the other, within 20 s. */
    private static List<String> croutonsShown(AddMonitoring form, String... wanted) {
        // The loop stops after 80 rounds of 250 ms (20 s of looper time) or once every wanted text
        // has been seen; texts never seen are simply missing from the list, so callers check
        // membership.
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 80 && seen.size() < wanted.length; i++) {
            for (String text : wanted) {
                if (!seen.contains(text) && shows(form, text)) {
                    seen.add(text);
                }
            }
            idleFor(250);
        }
        return seen;
    }

    /**
     * Keeps only the unsynced monitorings and asserts there is exactly one, so a duplicate save or
     * a missing save fails here.
     */
    private Monitoring unsyncedMonitoring(long projectId) {
        List<Monitoring> found = new ArrayList<>();
        for (Monitoring monitoring : DatabaseHelper.getProjectDetails(context, projectId).getMonitoringList()) {
            if (!monitoring.getSynced()) {
                found.add(monitoring);
            }
        }
        assertEquals(1, found.size());
        return found.get(0);
    }
}
