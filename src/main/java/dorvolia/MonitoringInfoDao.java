/*
 * Maps MonitoringInfo objects to rows of the MONITORING_INFO SQLite table for greenDAO's
 * AbstractDao. The base DAO calls bindValues to fill insert and update statements, readKey and
 * readEntity to rebuild objects from cursor rows, and updateKeyAfterInsert to store the new row
 * id. Column order is shared by Properties, the CREATE TABLE text, the 1-based bind indices and
 * the cursor offsets, so all four must change together. Rows of one project are listed through a
 * query that is built once and cached in a field.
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
 * DAO for table MONITORING_INFO.
*/
public class MonitoringInfoDao extends AbstractDao<MonitoringInfo, Long> {

    public static final String TABLENAME = "MONITORING_INFO";

    /**
     * Properties of entity MonitoringInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal equals the cursor offset used in readEntity and is one less than the bind index
         * used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MonitoringId = new Property(1, Long.class, "monitoringId", false, "MONITORING_ID");
        public final static Property CurrentState = new Property(2, String.class, "currentState", false, "CURRENT_STATE");
        public final static Property Published = new Property(3, Boolean.class, "published", false, "PUBLISHED");
        public final static Property MonitoringDate = new Property(4, Long.class, "monitoringDate", false, "MONITORING_DATE");
        /**
         * A primitive long to match the NOT NULL column, which is why it is always bound and read
         * without a null check.
         */
        public final static Property ProjectId = new Property(5, long.class, "projectId", false, "PROJECT_ID");
    };

    private Query<MonitoringInfo> project_MonitoringInfoListQuery;

    public MonitoringInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MonitoringInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the text becomes CREATE TABLE IF NOT EXISTS 'MONITORING_INFO'
        // (..., so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MONITORING_INFO' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'MONITORING_ID' INTEGER," + // 1: monitoringId
                "'CURRENT_STATE' TEXT," + // 2: currentState
                "'PUBLISHED' INTEGER," + // 3: published
                "'MONITORING_DATE' INTEGER," + // 4: monitoringDate
                "'PROJECT_ID' INTEGER NOT NULL );"); // 5: projectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MONITORING_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MonitoringInfo entity) {
        // SQLite keeps bindings on a reused statement until they are cleared. Without this, a null
        // field would silently take the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long monitoringId = entity.getMonitoringId();
        if (monitoringId != null) {
            stmt.bindLong(2, monitoringId);
        }
 
        String currentState = entity.getCurrentState();
        if (currentState != null) {
            stmt.bindString(3, currentState);
        }
 
        Boolean published = entity.getPublished();
        if (published != null) {
            // true binds 1, false binds 0, and null leaves the column NULL; readEntity maps any
            // nonzero stored value back to true.
            stmt.bindLong(4, published ? 1l: 0l);
        }
 
        Long monitoringDate = entity.getMonitoringDate();
        if (monitoringDate != null) {
            stmt.bindLong(5, monitoringDate);
        }
        stmt.bindLong(6, entity.getProjectId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MonitoringInfo readEntity(Cursor cursor, int offset) {
        MonitoringInfo entity = new MonitoringInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // monitoringId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // currentState
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // published
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // monitoringDate
            cursor.getLong(offset + 5) // projectId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MonitoringInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMonitoringId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCurrentState(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPublished(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setMonitoringDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setProjectId(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MonitoringInfo entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and so aliases SQLite's rowid. An insert that returns row id
        // 42 leaves getId() equal to 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MonitoringInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base DAO that MonitoringInfo instances can be modified after
        // creation, which updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
    /** Internal query to resolve the "monitoringInfoList" to-many relationship of Project. */
    public List<MonitoringInfo> _queryProject_MonitoringInfoList(long projectId) {
        // The lock makes concurrent first calls build the cached query only once.
        synchronized (this) {
            if (project_MonitoringInfoListQuery == null) {
                QueryBuilder<MonitoringInfo> queryBuilder = queryBuilder();
                // The null is a placeholder parameter, filled on each call by setParameter(0, ...)
                // below.
                queryBuilder.where(Properties.ProjectId.eq(null));
                project_MonitoringInfoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting the parameter cannot
        // race another thread using the shared query. For example, projectId 7 returns every row
        // with PROJECT_ID 7, or an empty list when there are none.
        Query<MonitoringInfo> query = project_MonitoringInfoListQuery.forCurrentThread();
        query.setParameter(0, projectId);
        return query.list();
    }

}
