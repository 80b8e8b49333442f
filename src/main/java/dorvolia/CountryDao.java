/*
 * Maps Country objects to rows of the COUNTRY table: an INTEGER _id key and four nullable text
 * columns. The static createTable and dropTable run raw SQL and are called from DaoMaster, while
 * the AbstractDao base calls the instance methods: bindValues for writes, readKey and readEntity
 * for loads and updateKeyAfterInsert after an insert. Every method relies on the same column
 * order, which the Property ordinals set.
 */
package dorvolia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table COUNTRY.
*/
public class CountryDao extends AbstractDao<Country, Long> {

    public static final String TABLENAME = "COUNTRY";

    /**
     * Properties of entity Country.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n is cursor column offset+n and bind index n+1, e.g. Division4 at ordinal 4
         * binds at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Division1 = new Property(1, String.class, "division1", false, "DIVISION1");
        public final static Property Division2 = new Property(2, String.class, "division2", false, "DIVISION2");
        public final static Property Division3 = new Property(3, String.class, "division3", false, "DIVISION3");
        public final static Property Division4 = new Property(4, String.class, "division4", false, "DIVISION4");
    };

    public CountryDao(DaoConfig config) {
        super(config);
    }
    
    public CountryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true an existing table is left alone; with false execSQL throws if COUNTRY already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COUNTRY' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DIVISION1' TEXT," + // 1: division1
                "'DIVISION2' TEXT," + // 2: division2
                "'DIVISION3' TEXT," + // 3: division3
                "'DIVISION4' TEXT );"); // 4: division4
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COUNTRY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Country entity) {
        // The statement is reused between entities, so clearing makes each skipped null field go
        // in as NULL instead of the previous entity's value. A Country with id null leaves slot 1
        // NULL, and SQLite then picks the _id itself.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String division1 = entity.getDivision1();
        if (division1 != null) {
            stmt.bindString(2, division1);
        }
 
        String division2 = entity.getDivision2();
        if (division2 != null) {
            stmt.bindString(3, division2);
        }
 
        String division3 = entity.getDivision3();
        if (division3 != null) {
            stmt.bindString(4, division3);
        }
 
        String division4 = entity.getDivision4();
        if (division4 != null) {
            stmt.bindString(5, division4);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Country readEntity(Cursor cursor, int offset) {
        // offset lets these five columns sit inside a wider cursor: with offset 3 the id comes
        // from column 3 and division4 from column 7. SQL NULL becomes Java null in every field.
        Country entity = new Country(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // division1
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // division2
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // division3
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // division4
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Country entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDivision1(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDivision2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDivision3(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDivision4(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Country entity, long rowId) {
        // The row id SQLite assigned, e.g. 7, is written into the entity and returned as its key,
        // so a Country saved with id null ends up with id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Country entity) {
        // A null entity yields a null key rather than an exception.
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
