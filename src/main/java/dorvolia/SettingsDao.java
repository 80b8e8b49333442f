/*
 * Maps Settings objects to the three-column SETTINGS table through the AbstractDao callbacks.
 * createTable and dropTable manage the table, and bindValues copies an entity into a statement.
 * readKey and the two readEntity methods read a cursor row back. The Property ordinals, the column
 * order, the 1-based bind indices and the cursor offsets must stay aligned. Unlike ProjectDao, it
 * keeps no session field and does not override attachEntity.
 */
package dorvolia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table SETTINGS.
*/
public class SettingsDao extends AbstractDao<Settings, Long> {

    public static final String TABLENAME = "SETTINGS";

    /**
     * Properties of entity Settings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id, at ordinal 0, is the key and lives in _id; CsrfToken binds at index 2 and is read at
         * offset + 1, and AuthToken at 3 and offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CsrfToken = new Property(1, String.class, "csrfToken", false, "CSRF_TOKEN");
        public final static Property AuthToken = new Property(2, String.class, "authToken", false, "AUTH_TOKEN");
    };

    public SettingsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; this DAO has no field of its own for it.
     */
    public SettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Pass true to run safely against a database that already has the table; with false,
        // SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SETTINGS' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CSRF_TOKEN' TEXT," + // 1: csrfToken
                "'AUTH_TOKEN' TEXT );"); // 2: authToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SETTINGS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Settings entity) {
        // Clears the earlier bindings so that a null token is written as NULL, not as the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id leaves _id unbound, so SQLite assigns the row id, and updateKeyAfterInsert
        // then stores it on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String csrfToken = entity.getCsrfToken();
        if (csrfToken != null) {
            stmt.bindString(2, csrfToken);
        }
 
        String authToken = entity.getAuthToken();
        if (authToken != null) {
            stmt.bindString(3, authToken);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Settings readEntity(Cursor cursor, int offset) {
        Settings entity = new Settings(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // csrfToken
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // authToken
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Settings entity, int offset) {
        // Overwrites all three fields, writing null for any NULL column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCsrfToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Settings entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Settings entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
