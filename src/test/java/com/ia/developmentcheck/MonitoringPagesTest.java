/*
 * Fills pages 6 to 10 of the monitoring form through their views, then submits and reads the
 * stored Monitoring back, checking both plain fields and the JSON strings kept for budget,
 * documents, community consultation and effectiveness. The form is reached through login, a
 * download of project 101 and the downloaded project's screen; two tests first rewrite the
 * downloaded monitoring to reach edge cases in what the form carries over. Submits whose
 * respondent counts do not add up must show an error and store nothing. Stored monitorings are
 * loaded through a new DaoSession so the values come from the database, not from objects the form
 * still holds.
 */
package com.ia.developmentcheck;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ia.developmentcheck.database.DatabaseHelper;
import com.ia.developmentcheck.utils.GeneralFunctions;

import dorvolia.DaoMaster;
import dorvolia.DaoSession;
import dorvolia.Monitoring;
import dorvolia.Survey;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Pages 6 to 10 of the monitoring form (budget, accessibility, survey, engagement,
 * effectiveness), each filled in AddMonitoring as OfflineProjectDetails opens it for a downloaded
 * project, and read back from the monitoring that submit stores.
 */
public class MonitoringPagesTest extends AppTestCase {

    /** The seed project with a published monitoring, which pre-fills the pages submit checks. */
    private static final long PROJECT = 101;

    @Test
    public void budgetAndADisbursementAreSaved() {
        AddMonitoring form = openForm();
        View page = page(form, 6);
        // The last synced monitoring's disbursements are carried over with their amounts.
        ViewGroup rows = (ViewGroup) page.findViewById(R.id.disbursementsContainer);
        // Row 0 is carried over from the downloaded monitoring, its amount shown with digit
        // grouping and two decimals.
        assertEquals("15,000,000.00", firstOf(rows.getChildAt(0), EditText.class).getText().toString());
        type(page, R.id.totalBudgetValue, "1250000");
        // pick by label finds the spinner position whose item text is USD.
        pick(page, R.id.currency, "USD");
        // addMore appends a disbursement row at the end, so the last child is the new one.
        clickIn(page, R.id.addMore);
        View row = rows.getChildAt(rows.getChildCount() - 1);
        firstOf(row, EditText.class).setText("5000");
        // Its date, from the picker.
        firstOf(row, Button.class).performClick();
        // The picker counts months from zero, so month index 5 appears as 6 in the button text.
        pickDate(2024, 5, 30);
        assertEquals("6/30/2024", firstOf(row, Button.class).getText().toString());

        Monitoring saved = submit(form);
        assertEquals(1250000.0, saved.getProjectBudget(), 0.001);
        assertEquals("USD", saved.getCurrency());
        // Disbursements are saved as a JSON array with the carried-over row first and the added
        // row last.
        JsonArray disbursements = new Gson().fromJson(saved.getBudgetDisbursement(), JsonArray.class);
        assertEquals(15000000.0, disbursements.get(0).getAsJsonObject().get("budget").getAsDouble(), 0.001);
        JsonObject last = disbursements.get(disbursements.size() - 1).getAsJsonObject();
        assertEquals(5000.0, last.get("budget").getAsDouble(), 0.001);
        // The added row takes the currency chosen for the whole budget, though its own currency
        // was never set.
        assertEquals("USD", last.get("budget_currency").getAsString());
        // The stored date is the timestamp of the date string the button showed.
        assertEquals(GeneralFunctions.dateToTimestamp("6/30/2024"), last.get("disbursement_date").getAsLong());
    }

    @Test
    public void aDocumentsAccessibilityIsSaved() {
        AddMonitoring form = openForm();
        View page = page(form, 7);
        // The heading is touched before the access spinner and info box on this page are used.
        clickIn(page, R.id.feasibilityHeading);
        // Spinner position 1 is stored as Proactive.
        pick(page, R.id.feasibilityAccess, 1);
        // Ticking info box 5 stores Website under the website key.
        clickIn(page, R.id.feasibilityInfo5);

        Monitoring saved = submit(form);
        JsonObject document = new Gson().fromJson(saved.getNeedsAssessment(), JsonObject.class);
        assertEquals("Proactive", document.get("accessibility").getAsString());
        assertEquals("Website", document.getAsJsonObject("accessibility_info").get("website").getAsString());
    }

    @Test
    public void storedOtherDocumentsAndProblemsWithoutANameKeepTheirRows() {
        MainActivity main = login();
        long projectId = download(main, PROJECT);
        // The server's monitoring lists an other document and an other problem without a name first.
        changeStoredMonitoring(501, downloaded -> {
            downloaded.setOtherDocuments("[{\"doc_name\": null}, {\"doc_name\": \"Site diary\"}]");
            downloaded.setProjectEffectiveness("{\"problem_name\": {\"other\": [{\"title\": null}, {\"title\": \"Cracked walls\"}]}}");
        });
        OfflineProjectDetails details = openDownloaded(main, projectId).get();
        ((ViewGroup) details.findViewById(R.id.monitoringInfoContainer)).getChildAt(0).findViewById(R.id.update).performClick();
        // startedForm takes the form that the update button on the history's first row started.
        AddMonitoring form = startedForm(details);

        ViewGroup documents = (ViewGroup) page(form, 7).findViewById(R.id.documentsContainer);
        // Both rows survive, the nameless one included, and the named one stays second.
        assertEquals(2, documents.getChildCount());
        assertEquals("Site diary", firstOf(documents.getChildAt(1), EditText.class).getText().toString());
        ViewGroup others = (ViewGroup) page(form, 10).findViewById(R.id.othersList);
        // The same holds for other problems on page 10.
        assertEquals(2, others.getChildCount());
        assertEquals("Cracked walls", firstOf(others.getChildAt(1), EditText.class).getText().toString());
    }

    @Test
    public void aSurveyAddedEditedAndDeletedIsSavedAsLeft() {
        AddMonitoring form = openForm();
        View page = page(form, 8);
        // Each survey ticks a different when-question box so later checks can tell them apart.
        addSurvey(page, "Asha", R.id.whenAboutTheProject1);
        addSurvey(page, "Bina", R.id.whenAboutTheProject2);
        assertTrue(listShows(page, "Asha") && listShows(page, "Bina"));

        // A cancelled edit leaves the survey as it was.
        editSurvey(page, "Asha");
        // Typed into the edit form, then discarded by formCancel.
        type(page, R.id.occupation, "Nurse");
        clickIn(page, R.id.formCancel);
        // Editing the first survey shows its own answers, not those of the one added last.
        editSurvey(page, "Asha");
        // Farmer rather than the discarded text proves the cancel left the first survey unchanged;
        // the ticks show its own answer, not the second survey's.
        assertEquals("Farmer", text(page, R.id.occupation));
        assertTrue(((CheckBox) page.findViewById(R.id.whenAboutTheProject1)).isChecked());
        assertFalse(((CheckBox) page.findViewById(R.id.whenAboutTheProject2)).isChecked());
        type(page, R.id.occupation, "Teacher");
        type(page, R.id.didYouPartcipateInImplementationDetailsText, "Dug the trenches");
        // The interview date, from the picker.
        clickIn(page, R.id.surveyDate);
        // Month index 1 is the second month, matching the date string compared after submit.
        pickDate(2024, 1, 3);
        clickIn(page, R.id.formSubmit);
        // A new survey starts with none of the edited one's details.
        clickIn(page, R.id.addSurvey);
        // An empty details field shows the form was cleared after the edit rather than keeping the
        // edited survey's text.
        assertEquals("", text(page, R.id.didYouPartcipateInImplementationDetailsText));
        clickIn(page, R.id.formCancel);
        editSurvey(page, "Bina");
        // removeSurvey inside the edit form deletes the survey open for editing.
        clickIn(page, R.id.removeSurvey);
        assertFalse(listShows(page, "Bina"));

        Monitoring saved = submit(form);
        List<Survey> ofMonitoring = saved.getSurveyList();
        // Only the first survey remains, with the edited occupation and date and its original
        // single answer.
        assertEquals(1, ofMonitoring.size());
        assertEquals("Asha", ofMonitoring.get(0).getNameOfBeneficiary());
        assertEquals("Teacher", ofMonitoring.get(0).getOccupationOfBeneficiary());
        assertEquals(GeneralFunctions.dateToTimestamp("2/3/2024"), (long) ofMonitoring.get(0).getInterviewDate());
        assertEquals("[\"During the design\"]", ofMonitoring.get(0).getWhenDidYouLearnAboutProject());
    }

    @Test
    public void engagementRespondentsMustAddUpAndAreSaved() {
        AddMonitoring form = openForm();
        View page = page(form, 9);
        pick(page, R.id.communityConsultedInDesign, 1);
        type(page, R.id.effectUniqueRespondents, "10");
        type(page, R.id.effectSatisfiedRespondents, "6");
        type(page, R.id.effectUnsatisfiedRespondents, "3");
        // 6 satisfied plus 3 unsatisfied is 9, not the 10 unique respondents, so submit refuses.
        refused(form, R.string.error_engagement_respondents_sum);

        // Goes back to page 9 to correct the count, since refused left the form on the submit
        // page.
        page = page(form, 9);
        // 6 plus 4 now equals 10, so this submit goes through.
        type(page, R.id.effectUnsatisfiedRespondents, "4");
        Monitoring saved = submit(form);
        assertEquals(Integer.valueOf(10), saved.getTotalNumberOfRespondent());
        assertEquals(Integer.valueOf(6), saved.getNoOfSatisfiedRespondent());
        assertEquals(Integer.valueOf(4), saved.getNoOfUnsatisfiedRespondent());
        // Spinner position 1 is stored as Yes under is_consulted.
        assertEquals("Yes", new Gson().fromJson(saved.getCommunityConsulted(), JsonObject.class).get("is_consulted").getAsString());
    }

    @Test
    public void aResolvedProblemAndAnOtherProblemAreSaved() {
        AddMonitoring form = openForm();
        View page = page(form, 10);
        // Problem 1 ticked with status position 1 is stored as resolved Yes under
        // contract_accessed.
        clickIn(page, R.id.problemEffect1);
        pick(page, R.id.problemEffectStatus1, 1);
        clickIn(page, R.id.problemEffect6);
        clickIn(page, R.id.addOthers);
        View row = ((ViewGroup) page.findViewById(R.id.othersList)).getChildAt(0);
        // The other problem gets no status pick, so it is saved with Don't Know as its resolved
        // value.
        firstOf(row, EditText.class).setText("Cracked walls");
        // Ticks six awareness boxes; each ticked box stores its label under the key checked below,
        // while unticked ones come out as JSON null or empty text.
        for (int box : new int[] {R.id.awarenessEffect3, R.id.awarenessEffect4, R.id.awarenessEffect5,
                R.id.awarenessEffect7, R.id.awarenessEffect9, R.id.awarenessEffect10}) {
            clickIn(page, box);
        }
        type(page, R.id.effectUniqueRespondents, "5");
        type(page, R.id.effectSatisfiedRespondents, "3");
        type(page, R.id.effectUnsatisfiedRespondents, "1");
        // 3 plus 1 is 4, not the 5 unique respondents, so the effectiveness sum check refuses.
        refused(form, R.string.error_effectiveness_respondents_sum);

        page = page(form, 10);
        // 3 plus 2 equals 5, so this submit goes through.
        type(page, R.id.effectUnsatisfiedRespondents, "2");
        Monitoring saved = submit(form);
        JsonObject effectiveness = new Gson().fromJson(saved.getProjectEffectiveness(), JsonObject.class);
        JsonObject problems = effectiveness.getAsJsonObject("problem_name");
        assertEquals("Yes", problems.getAsJsonObject("contract_accessed").get("resolved").getAsString());
        JsonObject other = problems.getAsJsonArray("other").get(0).getAsJsonObject();
        assertEquals("Cracked walls", other.get("title").getAsString());
        assertEquals("Don't Know", other.get("resolved").getAsString());
        JsonObject awareness = effectiveness.getAsJsonObject("problem_awareness");
        assertEquals("Closed meeting with contractor", awareness.get("contractor").getAsString());
        assertEquals("Closed meeting with government official", awareness.get("government_official").getAsString());
        assertEquals("Community meeting", awareness.get("community_meeting").getAsString());
        assertEquals("Public radio", awareness.get("public_radio").getAsString());
        assertEquals("Monitoring committee", awareness.get("monitoring_commitee").getAsString());
        assertEquals("Letter to government officials", awareness.get("government_officials").getAsString());
        // An unticked box is saved as JSON null.
        assertTrue(awareness.get("project_donor").isJsonNull());
        // The other entry, with nothing typed, is saved as empty text.
        assertEquals("", awareness.get("other").getAsString());
        assertEquals(5, effectiveness.get("total_number_of_respondent").getAsInt());
        assertEquals(2, effectiveness.get("no_of_unsatisfied_respondent").getAsInt());
    }

    // ---- the app's own way in: log in, download, open the project offline, add a monitoring

    private AddMonitoring openForm() {
        // download returns the local id that openDownloaded needs; the form comes from the add
        // button on that screen.
        MainActivity main = login();
        return addMonitoring(openDownloaded(main, download(main, PROJECT)).get());
    }

    @Test
    public void aSurveyOpenWhileTheScreenTurnsKeepsItsTicks() {
        MainActivity main = login();
        OfflineProjectDetails details = openDownloaded(main, download(main, PROJECT)).get();
        click(details, R.id.addMonitoring);
        // Keeps the controller so the form activity can be recreated mid-edit.
        ActivityController<AddMonitoring> controller = started(details, AddMonitoring.class);
        // Waits until the pager has an adapter before any page is turned.
        waitFor(() -> controller.get().viewPager.getAdapter() != null);
        View page = page(controller.get(), 8);
        addSurvey(page, "Asha", R.id.whenAboutTheProject1);
        editSurvey(page, "Asha");

        // Recreating rebuilds the activity while the first survey's edit form is open, as a screen
        // turn does.
        controller.recreate();
        // pageView gives null until the new activity has built page 8, so the test waits for it.
        waitFor(() -> pageView(controller.get(), 8) != null);
        page = pageView(controller.get(), 8);
        clickIn(page, R.id.whenAboutTheProject2);
        clickIn(page, R.id.formSubmit);
        // Both answers are saved, so the tick made before the recreate was kept.
        assertEquals("[\"During the design\",\"At the implementation stage\"]",
                controller.get().getSurveys().get(0).getWhenDidYouLearnAboutProject());
    }

    @Test
    public void anOtherProblemIsKeptWhereTheEarlierMonitoringHadNoList() {
        MainActivity main = login();
        long projectId = download(main, PROJECT);
        // The server sent the downloaded monitoring's list of other problems as null.
        changeStoredMonitoring(501, downloaded -> downloaded.setProjectEffectiveness("{\"problem_name\": {\"other\": null}}"));
        AddMonitoring form = addMonitoring(openDownloaded(main, projectId).get());
        View page = page(form, 10);
        clickIn(page, R.id.problemEffect6);
        clickIn(page, R.id.addOthers);
        firstOf(((ViewGroup) page.findViewById(R.id.othersList)).getChildAt(0), EditText.class).setText("Cracked walls");

        // Reads the form's in-memory data directly; nothing is submitted here.
        assertEquals("Cracked walls", form.getEffectivenessData().getProblemNameData().getOther().get(0).getTitle());
    }

    /** Submits from the last page and gives the stored monitoring, read afresh from the database. */
    private Monitoring submit(AddMonitoring form) {
        clickIn(page(form, PAGE_SUBMIT), R.id.submitButton);
        // The monitoring gains a database id once saved, which ends the wait.
        waitFor(() -> form.getMonitoring().getId() != null);
        final long id = form.getMonitoring().getId();
        // Loading through a new session skips the form's session cache so the values come from the
        // stored row.
        return freshSession().getMonitoringDao().load(id);
    }

    /** Submit refuses with the message and stores nothing. */
    private void refused(AddMonitoring form, int message) {
        clickIn(page(form, PAGE_SUBMIT), R.id.submitButton);
        // The message must appear within this idle time, and the monitoring must still lack an id.
        idleFor(100);
        assertTrue(shows(form, form.getString(message)));
        assertNull(form.getMonitoring().getId());
    }

    private DaoSession freshSession() {
        DaoSession session = ((MyApplication) context.getApplicationContext()).getDaoSession();
        // A new DaoMaster on the same database gives a session whose identity scope starts empty.
        return new DaoMaster(session.getDatabase()).newSession();
    }

    private static void addSurvey(View page, String name, int answer) {
        // Every survey added here shares age 34 and occupation Farmer; only the name and the
        // ticked answer differ.
        clickIn(page, R.id.addSurvey);
        type(page, R.id.beneficiaryName, name);
        type(page, R.id.age, "34");
        type(page, R.id.occupation, "Farmer");
        clickIn(page, answer);
        clickIn(page, R.id.formSubmit);
    }

    private static void editSurvey(View page, String name) {
        ViewGroup list = (ViewGroup) page.findViewById(R.id.surveyList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches by prefix of the row's details text and opens the first match; with no match
            // the test fails.
            if (((TextView) row.findViewById(R.id.surveyDetails)).getText().toString().startsWith(name)) {
                clickIn(row, R.id.editSurvey);
                return;
            }
        }
        throw new AssertionError("no survey row for " + name);
    }

    /**
     * Same prefix match as editSurvey, without clicking anything.
     */
    private static boolean listShows(View page, String name) {
        ViewGroup list = (ViewGroup) page.findViewById(R.id.surveyList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.surveyDetails)).getText().toString().startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    /** Sets the date in the picker that shows and confirms it. */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so callers pass the month index, not the shown
        // month.
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    private static void clickIn(View page, int id) {
        page.findViewById(id).performClick();
        // Idle time lets work posted by the click handler and any dialog settle before the next
        // step.
        idleFor(100);
    }

    private static void pick(View page, int id, String item) {
        Spinner spinner = (Spinner) page.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Compares each item's toString with the label; the first equal item's position goes
            // to pick by position, and no match fails the test.
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                pick(page, id, i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T firstOf(View view, Class<T> type) {
        // Depth-first: the view itself first, then each child in order; null when no view of the
        // type is found.
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
