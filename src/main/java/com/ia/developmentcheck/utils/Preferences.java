/*
 * Holds per-user app state in a SharedPreferences file (login name and flag, language, display
 * name, image URI, logo URL, server URL), while the auth and CSRF tokens are read and written
 * through DatabaseHelper instead. One Editor, created in the constructor, is reused by every
 * setter, so edits from different methods share that editor until it is applied or committed.
 * Logging in as a different user first runs clearUserData, and getDisplayName uses the device
 * owner's contact profile name only as the fallback for a stored name.
 */
package com.ia.developmentcheck.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.os.Build;
import android.provider.ContactsContract;

import com.ia.developmentcheck.database.DatabaseHelper;

import java.util.Map;

@SuppressLint("CommitPrefEdits")
public class Preferences {

    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    private Context context;

    public Preferences(Context ctx){
        context = ctx;
        pref = ctx.getSharedPreferences("pref_dorvolia", Context.MODE_MULTI_PROCESS);
        editor = pref.edit();
    }

    /**
     * The tokens live in the database's Settings row, where the getters read them.
     */
    public void setAuthToken(String auth_token){
        // DatabaseHelper.setTokens stores both tokens at once, so the current CSRF token is read
        // back first to keep it when only the auth token changes.
        DatabaseHelper.setTokens(context, getCSRFToken(), auth_token);
    }

    public String getAuthToken(){
        Map<String, String> tokens = DatabaseHelper.getTokens(context);
        // Returns null when DatabaseHelper has no token map.
        return (tokens != null) ? tokens.get("auth_token") : null;
    }

    public void setCSRFToken(String csrf_token){
        // Mirrors setAuthToken: the stored auth token is read back so that only the CSRF token
        // changes.
        DatabaseHelper.setTokens(context, csrf_token, getAuthToken());
    }

    public String getCSRFToken(){
        Map<String, String> tokens = DatabaseHelper.getTokens(context);
        return (tokens != null) ? tokens.get("csrf_token") : null;
    }

    public void  SetUserLoggedIn(String userName){
        // The match ignores case, so logging in as "Alice" after "alice" keeps the stored data,
        // while any other name, or a first login against the empty default, clears it first.
        if (!pref.getString("userName", "").equalsIgnoreCase(userName)) {
            clearUserData();
        }
        // Clearing runs before these puts because clearUserData commits the shared editor, and
        // that commit also removes "isLoggedIn".
        editor.putString("userName", userName);
        editor.putBoolean("isLoggedIn", true);
        editor.apply();
    }

    public String getUserName(){
        return pref.getString("userName", "");
    }

    public boolean isLoggedIn(){
        return pref.getBoolean("isLoggedIn", false);
    }

    /**
     * Only the flag is reset; the user name stays, so the next login can tell whether it is the
     * same user.
     */
    public void setUserLoggedOut(){
        editor.putBoolean("isLoggedIn", false);
        editor.commit();
    }

    /**
     * These keys are removed from the preferences file only; the tokens that DatabaseHelper stores
     * are not touched here.
     */
    public void clearUserData(){
        editor.remove("isLoggedIn");
        editor.remove("csrf_token");
        editor.remove("auth_token");
        editor.remove("displayName");
        editor.remove("userLogoURL");

        editor.commit();
    }

    public String getLanguage(){
        return pref.getString("currentLanguage", "English");
    }

    public void setLanguage(String language){
        editor.putString("currentLanguage", language);
        editor.commit();
    }

    /**
     * Returns true on the first call only, because the call itself stores false, so the prompt is
     * offered once per installation.
     */
    public boolean askForDisplayName(){
        if (pref.getBoolean("getDisplayName", true)){
            editor.putBoolean("getDisplayName", false);
            editor.commit();
            return true;
        }else{
            return false;
        }
    }

    /**
     * A name saved with setDisplayName always wins; the profile name is used only as the default
     * for getString.
     */
    public String getDisplayName(){
        String displayName = "";
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            Cursor c = context.getContentResolver().query(ContactsContract.Profile.CONTENT_URI, null, null, null, null);
            // On an empty profile, moveToFirst fails and getString throws
            // CursorIndexOutOfBoundsException, which is caught, so displayName stays "".
            c.moveToFirst();
            try {
                int nameindex = c.getColumnIndex(ContactsContract.Profile.DISPLAY_NAME);
                displayName = c.getString(nameindex);
            }catch(NullPointerException e){
                e.printStackTrace();
            }catch (CursorIndexOutOfBoundsException e){
                e.printStackTrace();
            }finally {
                c.close();
            }
        }
        return pref.getString("displayName", displayName);
    }

    public void setDisplayName(String name){
        editor.putString("displayName", name);
        editor.commit();
    }


    public void setCurrentUri(String URI){
        editor.putString("imageUri", URI);
        editor.commit();
    }

    public String getCurrentUri(){
        return pref.getString("imageUri","");
    }


    /**
     * Returns the stored server URL, or the caller's default when none has been stored.
     */
    public String getServerURL(String defaultURL){
        return pref.getString(MyConstants.Preferences.KEY_SERVER_URL, defaultURL);
    }

    public String getLogoUrl(){
        return pref.getString("userLogoURL", "");
    }
    public void setLogoUrl(String URL){
        editor.putString("userLogoURL", URL);
        editor.commit();
    }
}
