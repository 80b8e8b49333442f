/*
 * Drives the app from the command line under Robolectric. It prints the URL and login of the
 * server that the test setup provides, builds MainActivity, then runs each semicolon-separated
 * step from the steps system property and prints the screen after each one. Activities are kept on
 * a stack that mirrors the app's task: settle runs after every step and pushes any activity of the
 * app's own package that the current one started, or pops one that is finishing and hands its
 * result to the activity below. Views are found by resource id name among those a person would
 * see, which skips ViewPager pages that are off screen. print walks the same visible tree, plus
 * any dialog that is showing.
 */
package com.ia.developmentcheck.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ia.developmentcheck.AppTestCase;
import com.ia.developmentcheck.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not part of the test run): starts the server stand-in, points the app at it,
 * launches MainActivity under Robolectric and prints what the screen shows, after each of the
 * steps given in -Dsteps="step; step; ..." (see README).
 */
public class AppStart extends AppTestCase {

    /**
     * The top entry is the activity on screen. Entries are pushed and popped only in start and
     * settle.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Holds the intent that started each stacked activity above the bottom one, in the same order,
     * so it always has one entry fewer than stack. The popped intent goes back with the result as
     * the request that it answers.
     */
    private final Deque<Intent> startedFor = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in at " + server.url() + " (user " + USERNAME + " / " + PASSWORD + ")");
        stack.push(Robolectric.buildActivity(MainActivity.class).setup());
        print("start");
        // With no property, split yields one empty string and only the start screen is printed;
        // empty entries, such as one after a trailing ';', are skipped in the same way.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                run(step.trim());
                print(step.trim());
            }
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

    private int id(String name) {
        // getIdentifier returns 0 for an unknown name; turning that into an error makes a mistyped
        // step fail at once.
        int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view id " + name);
        }
        return id;
    }

    /** The view with this id that the screen shows: of a ViewPager, on its current page only. */
    private View view(String name) {
        View found = find(current().getWindow().getDecorView(), id(name));
        if (found == null) {
            throw new IllegalArgumentException("no view " + name + " on the screen");
        }
        return found;
    }

    private static View find(View view, int id) {
        // Searches depth first and the first match wins, so if two shown views share an id, the
        // earlier one in child order is returned.
        if (view.getId() == id) {
            return view;
        }
        for (View child : shownChildren(view)) {
            View found = find(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The children a person sees: a ViewPager keeps its neighbouring pages attached beside the current one. */
    private static List<View> shownChildren(View view) {
        List<View> children = new ArrayList<>();
        // A view that is not a group has no children, so the empty list ends the recursion.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Pages lie side by side; the one shown lies at the pager's scroll position.
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                    children.add(child);
                }
            }
        }
        return children;
    }

    private void run(String step) throws Exception {
        // Splitting into at most three words lets typed text keep its spaces: "type name Jane Doe"
        // gives [type, name, Jane Doe].
        String[] words = step.split(" ", 3);
        switch (words[0]) {
            // A type step with no text, such as "type name", clears the field.
            case "type":
                ((EditText) view(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "click":
                view(words[1]).performClick();
                break;
            // The position is zero-based, so "select country 2" picks the third entry.
            case "select":
                ((Spinner) view(words[1])).setSelection(Integer.parseInt(words[2]));
                break;
            case "item":
            case "longpress":
                AdapterView<?> list = (AdapterView<?>) view(words[1]);
                int position = Integer.parseInt(words[2]);
                // The listeners receive null as the row view and the adapter's id for the
                // position; for example, "item list 0" passes the first row's id.
                long itemId = list.getAdapter().getItemId(position);
                if (words[0].equals("item")) {
                    list.getOnItemClickListener().onItemClick(list, null, position, itemId);
                } else {
                    list.getOnItemLongClickListener().onItemLongClick(list, null, position, itemId);
                }
                break;
            // The tab index is zero-based and counts the tab strip's tabs in order.
            case "tab":
                // The tab strip's tabs are the children of its one row.
                ViewGroup tabs = (ViewGroup) ((ViewGroup) view("tabStrip")).getChildAt(0);
                tabs.getChildAt(Integer.parseInt(words[1])).performClick();
                break;
            case "menu":
                // The menu item is clicked through the activity's shadow, by its id name, without
                // the menu being opened.
                shadowOf(current()).clickMenuItem(id(words[1]));
                break;
            case "dialog":
                // Acts on the most recently created dialog: "yes" presses the positive button and
                // any other word presses the negative one.
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                dialog.getButton(words[1].equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                break;
            case "result":
                // What the device's camera, gallery or picker would hand back: the file given.
                ShadowActivity.IntentForResult request = shadowOf(current()).getNextStartedActivityForResult();
                Intent data = new Intent().setData(Uri.fromFile(new File(words[1])));
                shadowOf(current()).receiveResult(request.intent, Activity.RESULT_OK, data);
                break;
            case "location":
                // The device's position, as its GPS would report it.
                deviceIsAt(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                break;
            case "back":
                // If going back finishes the activity, settle pops it and returns its result to
                // the activity below.
                current().onBackPressed();
                break;
            case "wait":
                // A bare "wait" passes 1500 to idleFor.
                idleFor(Long.parseLong(words.length > 1 ? words[1] : "1500"));
                break;
            default:
                // Any other first word stops the run with this error.
                throw new IllegalArgumentException("unknown step " + step);
        }
        // Each step ends in settle, so the next step and the printout see the screen after tasks
        // have run and activities have changed.
        settle();
    }

    /** Lets the tasks finish, follows a started activity and returns from a finished one. */
    private void settle() throws Exception {
        // Each round passes 50 to idleFor and then sleeps 25 ms of real time, so 40 rounds spend
        // at least one second of wall time. This lets work on other threads post back before the
        // checks below.
        for (int i = 0; i < 40; i++) {
            idleFor(50);
            Thread.sleep(25);
        }
        finishScrolls(current().getWindow().getDecorView());
        // Only intents naming a component in the app's own package are followed; implicit intents
        // and those for other apps are not.
        Intent started = shadowOf(current()).getNextStartedActivity();
        if (started != null && started.getComponent() != null
                && started.getComponent().getPackageName().equals(current().getPackageName())) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            // The current activity is paused and stopped before the new one is built with its
            // intent and brought up by setup.
            stack.peek().pause().stop();
            startedFor.push(started);
            stack.push(Robolectric.buildActivity(type, started).setup());
            // Recursing covers an activity that at once starts another or finishes.
            settle();
        } else if (current().isFinishing() && stack.size() > 1) {
            ShadowActivity finished = shadowOf(current());
            // The result code and intent are read from the finished activity's shadow before it is
            // destroyed, then delivered once the activity below has been resumed.
            stack.pop().pause().stop().destroy();
            Intent request = startedFor.pop();
            stack.peek().restart().start().resume();
            shadowOf(current()).receiveResult(request, finished.getResultCode(), finished.getResultIntent());
            settle();
        }
    }

    /** As the device's next frames would: a pager that a tab or button moved scrolls on to its page. */
    private static void finishScrolls(View view) {
        if (view instanceof ViewPager) {
            // The first call scrolls to the page, the second ends the scroll there.
            view.computeScroll();
            view.computeScroll();
        }
        // The walk goes into every child, off-screen pages included, so nested pagers are finished
        // too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishScrolls(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void print(String step) {
        Activity activity = current();
        StringBuilder out = new StringBuilder("\n== after: " + step + "\n");
        // An AppCompatActivity with a support action bar reports that bar's title; any other
        // activity reports its window title.
        CharSequence title = activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle();
        out.append("[").append(activity.getClass().getSimpleName()).append("] title: ").append(title).append("\n");
        dump(activity.getWindow().getDecorView(), out, "  ");
        // Only the latest dialog is printed, and only while it still shows, so a dismissed one
        // drops out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("  dialog:\n");
            dump(dialog.getWindow().getDecorView(), out, "    ");
        }
        System.out.println(out);
    }

    private void dump(View view, StringBuilder out, String indent) {
        // A view that is invisible or gone hides its whole subtree, so none of it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Views that a library made itself (Crouton's) have ids that are no resources.
            String name = (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
            // Text wins over hint: an empty field with the hint Password prints "(Password)".
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (text.getError() != null) {
                shown += " (error: " + text.getError() + ")";
            }
            if (view instanceof CompoundButton) {
                shown += ((CompoundButton) view).isChecked() ? " [x]" : " [ ]";
            }
            // A TextView with no text, hint, error or check mark prints nothing.
            if (!shown.isEmpty()) {
                out.append(indent).append(name.isEmpty() ? "" : name + ": ").append(shown).append("\n");
            }
        }
        // Only views whose ids lie in the app's own resource package are printed here, because the
        // line is labelled with that id's name; a view without a drawable falls back to its
        // background.
        if (view instanceof ImageView && (view.getId() >>> 24) == 0x7f) {
            // The drawable's resource name, where it came from one.
            Drawable image = ((ImageView) view).getDrawable() != null ? ((ImageView) view).getDrawable() : view.getBackground();
            // A value of 0 means no resource, and the check below then prints a bare "(image)".
            int resource = 0;
            try {
                resource = image == null ? 0 : shadowOf(image).getCreatedFromResId();
            } catch (RuntimeException e) {
                // A drawable made from a bitmap (a thumbnail) has no resource.
            }
            out.append(indent).append(view.getResources().getResourceEntryName(view.getId())).append(": (image")
                    .append(resource > 0 ? " " + view.getResources().getResourceEntryName(resource) : "").append(")\n");
        }
        if (view instanceof AbsListView) {
            // Every row of the list, not only those that fit on the screen.
            AbsListView list = (AbsListView) view;
            out.append(indent).append(view.getResources().getResourceEntryName(view.getId())).append(" list:\n");
            // Rows are built fresh from the adapter with no view to reuse, so rows off screen are
            // printed too; a list without an adapter prints only its header line.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                out.append(indent).append("  ").append(i).append(":\n");
                dump(list.getAdapter().getView(i, null, list), out, indent + "    ");
            }
        } else {
            // Other views recurse only through shownChildren, so only the current page of a pager
            // is printed.
            for (View child : shownChildren(view)) {
                dump(child, out, indent);
            }
        }
    }
}
