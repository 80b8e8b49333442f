/*
 * Stand-in for the device's contacts provider, of which the app reads only the user's profile
 * (ContactsContract.Profile): Robolectric has none. It answers as a device whose owner has no
 * profile name; tests and the start command register it for ContactsContract.AUTHORITY.
 */
package com.ia.developmentcheck.stubs.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ProfileProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Any URI or projection gets an empty DISPLAY_NAME-only cursor, unlike Android's provider.
        return new MatrixCursor(new String[]{ContactsContract.Profile.DISPLAY_NAME});
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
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
