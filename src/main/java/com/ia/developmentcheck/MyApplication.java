package com.ia.developmentcheck;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import dorvolia.DaoMaster;
import dorvolia.DaoSession;

/**
 * Opens the app's greenDAO database once and hands its session to DatabaseHelper.
 */
public class MyApplication extends Application {

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(this, "dorvolia-db", null).getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
