/*
 * Maps Picture objects to rows of the PICTURE table for greenDAO. Properties lists the columns
 * with their positions, and createTable and dropTable manage the schema. bindValues writes an
 * entity into a prepared statement by position, and the readKey and readEntity methods read one
 * back from a cursor. Column order 0 to 3 must agree across Properties, createTable, bindValues
 * and readEntity, or values land in the wrong columns. A cached query returns the pictures that
 * belong to one monitoring id.
 */
package dorvolia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table PICTURE.
*/
public class PictureDao extends AbstractDao<Picture, Long> {

    /**
     * Must match the table name written into the SQL strings of createTable and dropTable.
     */
    public static final String TABLENAME = "PICTURE";

    /**
     * Properties of entity Picture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position, used as the cursor offset in readEntity;
         * this is the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        /**
         * Stored as INTEGER, written as 1 or 0 by bindValues.
         */
        public final static Property Synced = new Property(2, Boolean.class, "synced", false, "SYNCED");
        /**
         * A primitive long behind a NOT NULL column, so it is always bound and read without a null
         * check.
         */
        public final static Property MonitoringId = new Property(3, long.class, "monitoringId", false, "MONITORING_ID");
    };

    /**
     * Built on first use and then reused by every caller; creation is guarded by
     * synchronized(this).
     */
    private Query<Picture> monitoring_PictureListQuery;

    public PictureDao(DaoConfig config) {
        super(config);
    }
    
    public PictureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, the statement begins "CREATE TABLE IF NOT EXISTS 'PICTURE' (" and an existing
        // table is left alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'PICTURE' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PATH' TEXT," + // 1: path
                "'SYNCED' INTEGER," + // 2: synced
                "'MONITORING_ID' INTEGER NOT NULL );"); // 3: monitoringId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PICTURE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Picture entity) {
        // Clears what the previous entity left, so any field skipped below for being null is
        // written as SQL NULL. Bind indices are 1-based, one more than the Property position.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        Boolean synced = entity.getSynced();
        if (synced != null) {
            // true binds 1, false binds 0, and null leaves the slot unbound, which stores NULL.
            stmt.bindLong(3, synced ? 1l: 0l);
        }
        stmt.bindLong(4, entity.getMonitoringId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a row whose Picture columns do not start at 0, such
        // as a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Picture readEntity(Cursor cursor, int offset) {
        Picture entity = new Picture(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // synced
            cursor.getLong(offset + 3) // monitoringId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Picture entity, int offset) {
        // Fills an existing instance in place, using the same column order as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSynced(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setMonitoringId(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Picture entity, long rowId) {
        // Copies the row id SQLite assigned on insert into the entity, so it has a key from then
        // on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Picture entity) {
        // A null entity yields a null key.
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
    
    /** Internal query to resolve the "pictureList" to-many relationship of Monitoring. */
    public List<Picture> _queryMonitoring_PictureList(long monitoringId) {
        synchronized (this) {
            // The query is built once; eq(null) leaves a parameter slot that setParameter fills on
            // each call.
            if (monitoring_PictureListQuery == null) {
                QueryBuilder<Picture> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.MonitoringId.eq(null));
                monitoring_PictureListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter here cannot
        // change a query another thread is running.
        Query<Picture> query = monitoring_PictureListQuery.forCurrentThread();
        query.setParameter(0, monitoringId);
        return query.list();
    }

}
