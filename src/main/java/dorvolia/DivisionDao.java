/*
 * Maps Division objects to the DIVISION table, whose primary key is the text ID column instead of
 * a SQLite row id. The static createTable and dropTable run raw SQL for DaoMaster; the AbstractDao
 * base calls bindValues on insert and update and readKey and readEntity on loads. Because the key
 * is text, the caller must set the id before inserting, and updateKeyAfterInsert keeps that id
 * instead of the row id.
 */
package dorvolia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DIVISION.
*/
public class DivisionDao extends AbstractDao<Division, String> {

    public static final String TABLENAME = "DIVISION";

    /**
     * Properties of entity Division.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Text key at ordinal 0 and bind index 1; getKey and readKey both use this column, so
         * lookups by key take the id string.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property DivisionLevel = new Property(2, Integer.class, "divisionLevel", false, "DIVISION_LEVEL");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
    };

    public DivisionDao(DaoConfig config) {
        super(config);
    }
    
    public DivisionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DIVISION' (" +
                "'ID' TEXT PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'DIVISION_LEVEL' INTEGER," + // 2: divisionLevel
                "'PARENT_ID' TEXT );"); // 3: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DIVISION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Division entity) {
        // Clearing keeps a null name or parentId from inheriting the value bound for the previous
        // entity; any slot left unbound goes in as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer divisionLevel = entity.getDivisionLevel();
        if (divisionLevel != null) {
            // The Integer is widened to long for binding, e.g. level 2 binds as 2L; readEntity
            // narrows it back with getInt.
            stmt.bindLong(3, divisionLevel);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Division readEntity(Cursor cursor, int offset) {
        // offset shifts all four reads, e.g. offset 0 reads ID from column 0 and PARENT_ID from
        // column 3. A NULL DIVISION_LEVEL becomes a null Integer, not 0.
        Division entity = new Division(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // divisionLevel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // parentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Division entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDivisionLevel(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Division entity, long rowId) {
        // SQLite's rowId is not the key of this table, so it is ignored and the id the entity
        // already carries is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Division entity) {
        // A null entity yields a null key instead of throwing.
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
