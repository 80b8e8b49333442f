/*
 * Ties the nine table DAOs together. Static helpers create or drop every table in one fixed order,
 * the constructor registers each DAO class with the base master, and newSession passes the
 * collected configs to a DaoSession. OpenHelper builds all tables when Android creates the
 * database, and DevOpenHelper answers a schema version change by dropping and recreating them.
 */
package dorvolia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes Android call onUpgrade on any database created
     * with a lower value.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        SettingsDao.createTable(db, ifNotExists);
        PictureDao.createTable(db, ifNotExists);
        VideoDao.createTable(db, ifNotExists);
        SurveyDao.createTable(db, ifNotExists);
        MonitoringDao.createTable(db, ifNotExists);
        MonitoringInfoDao.createTable(db, ifNotExists);
        ProjectDao.createTable(db, ifNotExists);
        DivisionDao.createTable(db, ifNotExists);
        CountryDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        SettingsDao.dropTable(db, ifExists);
        PictureDao.dropTable(db, ifExists);
        VideoDao.dropTable(db, ifExists);
        SurveyDao.dropTable(db, ifExists);
        MonitoringDao.dropTable(db, ifExists);
        MonitoringInfoDao.dropTable(db, ifExists);
        ProjectDao.dropTable(db, ifExists);
        DivisionDao.dropTable(db, ifExists);
        CountryDao.dropTable(db, ifExists);
    }
    
    /**
     * Leaves onUpgrade abstract, so each concrete helper has to decide what a version change does.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because SQLiteOpenHelper runs onCreate only for a newly created
            // database, where none of the tables exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps the drop from throwing when a table was never created; every row in
            // all nine tables is lost before onCreate rebuilds them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds that DAO's config to daoConfigMap, the map both newSession
        // overloads hand to the new session.
        registerDaoClass(SettingsDao.class);
        registerDaoClass(PictureDao.class);
        registerDaoClass(VideoDao.class);
        registerDaoClass(SurveyDao.class);
        registerDaoClass(MonitoringDao.class);
        registerDaoClass(MonitoringInfoDao.class);
        registerDaoClass(ProjectDao.class);
        registerDaoClass(DivisionDao.class);
        registerDaoClass(CountryDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope: within one session, loading the same key again returns the same cached
        // object instead of a new one.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
