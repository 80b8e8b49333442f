package com.ia.developmentcheck;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.ia.developmentcheck.language.StringSorter;
import com.ia.developmentcheck.language.config.LangConfig;
import com.ia.developmentcheck.utils.Preferences;

import dorvolia.DaoMaster;
import dorvolia.DaoSession;

/**
 * Applies the stored language, opens the app's greenDAO database once and hands its session to
 * DatabaseHelper.
 */
public class MyApplication extends Application {

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        LangConfig.setLanguage(StringSorter.getLanguagePos(new Preferences(this).getLanguage()), this);
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(this, "dorvolia-db", null).getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
