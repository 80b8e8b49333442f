/*
 * Exercises the Settings activity reached from the home screen's menu. openSettings clicks the
 * settings action, takes the for-result intent Robolectric recorded and builds Settings from it.
 * Tests then type a name, move the language spinner and press done or cancel in the custom action
 * bar, checking what lands in the app preference. The home screen only gets Settings' result when
 * a test hands it back through receiveResult. save chains the same steps so a test starts with a
 * stored name.
 */
package com.ia.developmentcheck;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.ia.developmentcheck.utils.MyConstants;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Settings screen (issue 4), opened from the home screen's settings action: done keeps the
 * display name and language and rebuilds the home screen in it (issue 14), a name under three
 * letters is refused, cancel leaves both.
 */
public class SettingsTest extends AppTestCase {

    @Test
    public void doneKeepsTheNameAndShowsTheLanguageAtOnce() {
        MainActivity main = login();
        Settings settings = openSettings(main);
        type(settings, R.id.displayName, "Asha Rai");
        // Spinner position 1 is checked below to store "French"; the cancel test moves to 5 and
        // expects the stored language to stay "English".
        language(settings).setSelection(1);
        press(settings, R.id.actionbar_done);

        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals("Asha Rai", main.getAppPreference().getDisplayName());
        assertEquals("French", main.getAppPreference().getLanguage());
        // Robolectric does not deliver the activity result by itself, so the test feeds it back to
        // the home screen and idles so the screen can be rebuilt.
        shadowOf(main).receiveResult(settings.getIntent(), Activity.RESULT_OK, null);
        idleFor(100);

        // home.get() must return a new MainActivity; assertNotSame proves the screen was recreated
        // rather than relabelled in place.
        MainActivity french = home.get();
        assertNotSame(main, french);
        ListView live = waitForList(french, R.id.liveProjectList);
        // The rebuilt home screen and the detail screen opened from it must show French strings,
        // so the language applies beyond the first screen.
        assertTrue(shows(french, "Projets du serveur"));
        touchRow(live, 101);
        LiveProjectDetails details = startedActivity(french, LiveProjectDetails.class);
        waitFor(() -> shows(details, "Publié"));
        assertTrue(shows(details, "Secteur"));

        // Reopening Settings from the new home screen shows that both values were stored, not only
        // kept in the old activity.
        Settings again = openSettings(french);
        assertEquals("Asha Rai", name(again).getText().toString());
        assertEquals(1, language(again).getSelectedItemPosition());
    }

    @Test
    public void aNameUnderThreeLettersIsRefused() {
        MainActivity main = login();
        save(main, "Asha Rai");
        Settings settings = openSettings(main);

        // Three letters is accepted with no error set; two letters sets the error while typing,
        // before done is pressed.
        type(settings, R.id.displayName, "Ash");
        assertNull(name(settings).getError());
        type(settings, R.id.displayName, "Al");
        assertEquals(settings.getString(R.string.invalidDisplayNameError), name(settings).getError().toString());
        press(settings, R.id.actionbar_done);

        // Done with a too-short name shows the properdisplayname message, keeps Settings open and
        // leaves the name saved earlier.
        waitFor(() -> shows(settings, settings.getString(R.string.properdisplayname)));
        assertFalse(settings.isFinishing());
        assertEquals("Asha Rai", main.getAppPreference().getDisplayName());
    }

    @Test
    public void cancelLeavesTheNameAndTheLanguage() {
        MainActivity main = login();
        save(main, "Asha Rai");
        Settings settings = openSettings(main);
        type(settings, R.id.displayName, "Bikram Thapa");
        language(settings).setSelection(5);
        press(settings, R.id.actionbar_cancel);

        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
        assertEquals("Asha Rai", main.getAppPreference().getDisplayName());
        assertEquals("English", main.getAppPreference().getLanguage());
    }

    /** Opens Settings through the home screen's settings action, as Android starts it. */
    private static Settings openSettings(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_settings);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(MyConstants.Results.RESULT_SETTINGS, started.requestCode);
        // Settings is built from the exact intent the home screen sent, so any extras it carries
        // reach the screen.
        return Robolectric.buildActivity(Settings.class, started.intent).setup().get();
    }

    /** Saves a display name (language left as it is) from the settings screen. */
    private static void save(MainActivity main, String displayName) {
        Settings settings = openSettings(main);
        type(settings, R.id.displayName, displayName);
        press(settings, R.id.actionbar_done);
        // save asserts that Settings closed, so a refused name fails the calling test here rather
        // than later.
        assertTrue(settings.isFinishing());
    }

    /** Presses done or cancel in the screen's action bar. */
    private static void press(Settings settings, int id) {
        // Done and cancel live in the action bar's custom view, so they are looked up there and
        // not in the content view.
        settings.getSupportActionBar().getCustomView().findViewById(id).performClick();
        // Idling lets work the click posted run before the test checks the result.
        idleFor(100);
    }

    private static EditText name(Settings settings) {
        return (EditText) settings.findViewById(R.id.displayName);
    }

    private static Spinner language(Settings settings) {
        return (Spinner) settings.findViewById(R.id.languageSpinner);
    }
}
