/*
 * Stand-in for the device's contacts provider, of which the app reads only the user's profile
 * (ContactsContract.Profile): Robolectric has none. It keeps the profile rows inserted into it in
 * memory; tests and the start command register it for ContactsContract.AUTHORITY.
 */
package com.ia.developmentcheck.stubs.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class ProfileProvider extends ContentProvider {

    private final List<String> displayNames = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Profile.DISPLAY_NAME});
        for (String name : displayNames) {
            cursor.addRow(new Object[]{name});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        displayNames.add(values.getAsString(ContactsContract.Profile.DISPLAY_NAME));
        return Uri.withAppendedPath(uri, String.valueOf(displayNames.size()));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
