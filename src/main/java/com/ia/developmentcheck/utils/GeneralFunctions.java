/*
 * Static helpers with no shared state. They cover a network check, conversions between
 * second-based timestamps and MM/dd/yyyy text in the default time zone, random numbers, live digit
 * grouping of a number typed into an EditText, copying a JSONArray minus one element, and logging
 * custom events to Answers. Each call builds its own formatter or Random, so no formatter is
 * shared between calls.
 */
package com.ia.developmentcheck.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralFunctions {
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Tests only that an active network exists, not that it is connected or can reach the
        // server.
        return cm.getActiveNetworkInfo() != null;
    }

    public static boolean isValidURL(String url) {
        return true;
    }

    /**
     * Takes seconds, not milliseconds: 86400 is one day after the epoch, so in a zone at UTC it
     * prints the epoch's next day, while a zone west of UTC still prints the epoch day itself.
     */
    public static String timestampToDate(long timestamp) {
        DateFormat objFormatter = new SimpleDateFormat("MM/dd/yyyy");

        objFormatter.setTimeZone(TimeZone.getDefault());

        Calendar objCalendar = Calendar.getInstance(TimeZone.getDefault());

        // Multiplying by 1000 turns seconds into milliseconds; the arithmetic is done in long.
        objCalendar.setTimeInMillis(timestamp * 1000);

        String result = objFormatter.format(objCalendar.getTime());

        objCalendar.clear();

        return result;
    }

    /**
     * Inverse of timestampToDate: the text is read as midnight in the default zone and the
     * milliseconds are divided by 1000, so in UTC the day after the epoch gives 86400.
     */
    public static long dateToTimestamp(String dateText) {
        DateFormat formatter;
        Date date = null;
        formatter = new SimpleDateFormat("MM/dd/yyyy");
        try {
            date = formatter.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime() / 1000;
    }

    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        int yy = c.get(Calendar.YEAR);
        int dd = c.get(Calendar.DAY_OF_MONTH);
        int mm = c.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, hence the +1. There is no zero padding, so the ninth of
        // March prints as 3/9/ followed by the year, unlike the MM/dd/yyyy pattern used elsewhere.
        return (mm + 1) + "/" + dd + "/" + yy;
    }

    /**
     * Returns {day, zero-based month, year}, with the day first even though the input is month
     * first. Text that fails to parse leaves {-1, -1, -1}.
     */
    public static int[] getFromCalendar(String strDate) {
        int[] dayMonthYear = {-1, -1, -1};
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            Date date = formatter.parse(strDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            dayMonthYear[0] = cal.get(Calendar.DAY_OF_MONTH);
            dayMonthYear[1] = cal.get(Calendar.MONTH);
            dayMonthYear[2] = cal.get(Calendar.YEAR);
        } catch (ParseException e) {

        }
        return dayMonthYear;
    }

    public static long getRandomNumber() {
        Random random = new Random();
        return random.nextLong();
    }

    public static int getRandomIntNumber(int range) {
        Random random = new Random();
        // Gives 0 to range - 1; a range of zero or less throws IllegalArgumentException.
        return random.nextInt(range);
    }

    /**
     * Regroups the digits of the field in place, keeps two decimals once a decimal separator is
     * present, and moves the cursor by the change in text length.
     */
    public static void formatNumber(EditText editText) {
        DecimalFormat df = new DecimalFormat("#,###.##");
        df.setDecimalSeparatorAlwaysShown(true);
        df.setMinimumFractionDigits(2);
        DecimalFormat wholeNumberFormat = new DecimalFormat("#,###");
        try {
            int lengthBefore = editText.getText().toString().length();

            // Grouping separators are stripped before parsing, so "1,2345" parses as 12345 and is
            // written back as "12,345".
            String v = editText.getText().toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
            Number n = df.parse(v);
            int cursorBefore = editText.getSelectionStart();
            if (editText.getText().toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()))) {
                // With a separator present, df forces exactly two fraction digits: "12.5" becomes
                // "12.50".
                editText.setText(df.format(n));
            } else {
                editText.setText(wholeNumberFormat.format(n));
            }
            int lengthAfter = editText.getText().length();
            // The cursor keeps its distance from the end: typing the fourth digit of "1234" adds a
            // comma, the length goes from 4 to 5, and a cursor at 4 moves to 5.
            int sel = (cursorBefore + (lengthAfter - lengthBefore));
            if (sel >= 0 && sel <= editText.getText().length()) {
                editText.setSelection(sel);
            } else {
                editText.setSelection(editText.getText().length() - 1);
            }
        } catch (NumberFormatException | ParseException ex) {
        }
    }

    /**
     * Reads every element with getJSONObject, so an array holding a non-object throws
     * JSONException, and an index out of range throws IndexOutOfBoundsException. The input array
     * is left unchanged and a new one is returned.
     */
    public static JSONArray removeFromJSONArray(JSONArray array, int index) throws JSONException {
        ArrayList<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        list.remove(index);
        return new JSONArray(list);
    }

    public static JSONArray removeFromJSONArray(JSONArray array, String item) throws JSONException {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        // remove(Object) drops only the first equal string; if nothing matches, an unchanged copy
        // is returned.
        list.remove(item);
        return new JSONArray(list);
    }

    private static final String[] responseKeysWithNumberValue = {
            "planned_start_date",
            "planned_end_date",
            "total_indirect_beneficiaries",
            "total_indirect_male_beneficiaries",
            "total_indirect_female_beneficiaries",
            "total_direct_beneficiaries",
            "total_direct_male_beneficiaries",
            "total_direct_female_beneficiaries",
            "actual_start_date",
            "monitoring_date",
            "total_number_of_respondent",
            "no_of_satisfied_respondent",
            "no_of_unsatisfied_respondent",
            "consulted_number",
    };

    /**
     * Copies every attrs entry onto the event, adds "success" as "true" or "false" when success is
     * non-null, then logs the event through Answers; a null map just skips the copy.
     */
    public static void logEventInFabric(CustomEvent event, Boolean success, Map<String, String> attrs) {
        if (attrs != null) {
            for (String key : attrs.keySet()) {
                event.putCustomAttribute(key, attrs.get(key));
            }
        }
        if (success != null) {
            event.putCustomAttribute("success", success + "");
        }

        Answers.getInstance().logCustom(event);
    }

    /**
     * The single-pair form always sets attrKey, then handles success the same way.
     */
    public static void logEventInFabric(CustomEvent event, Boolean success, String attrKey, String attrValue) {
        event.putCustomAttribute(attrKey, attrValue);
        if (success != null) {
            event.putCustomAttribute("success", success + "");
        }
        Answers.getInstance().logCustom(event);
    }

    public static void logFabricEvent(CustomEvent event) {
        Answers.getInstance().logCustom(event);
    }
}
