/*
 * Maps Project objects to rows of the PROJECT SQLite table by filling in the callbacks of the
 * AbstractDao base class, which drives every insert, update and load. createTable and dropTable
 * issue the DDL. bindValues copies an entity's fields into an insert or update statement. readKey
 * and the two readEntity methods turn a cursor row back into a key or an entity. Four lists must
 * stay in step: the Property ordinals, the column order in createTable, the 1-based bind indices
 * and the cursor offsets. After an insert the new row id comes back through updateKeyAfterInsert,
 * and attachEntity passes this DAO's session to each entity it attaches.
 */
package dorvolia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table PROJECT.
*/
public class ProjectDao extends AbstractDao<Project, Long> {

    /**
     * Table name for this DAO; createTable and dropTable spell it out again as a literal, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "PROJECT";

    /**
     * Properties of entity Project.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key: the true flag marks it as primary key, and its column is _id,
         * which createTable declares as INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal is the column's position in createTable and its cursor offset in
         * readEntity, and is one less than its bind index in bindValues; ProjectId is ordinal 1,
         * bound at index 2 and read at offset + 1.
         */
        public final static Property ProjectId = new Property(1, Long.class, "projectId", false, "PROJECT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ProjectStatus = new Property(3, String.class, "projectStatus", false, "PROJECT_STATUS");
        public final static Property Sector = new Property(4, String.class, "sector", false, "SECTOR");
        /**
         * The three date fields are Long values kept in INTEGER columns; this class never converts
         * them to or from a date type.
         */
        public final static Property ActualStartDate = new Property(5, Long.class, "actualStartDate", false, "ACTUAL_START_DATE");
        public final static Property PlannedStartDate = new Property(6, Long.class, "plannedStartDate", false, "PLANNED_START_DATE");
        public final static Property PlannedEndDate = new Property(7, Long.class, "plannedEndDate", false, "PLANNED_END_DATE");
        public final static Property ImplementingAgency = new Property(8, String.class, "implementingAgency", false, "IMPLEMENTING_AGENCY");
        public final static Property Contractor = new Property(9, String.class, "contractor", false, "CONTRACTOR");
        public final static Property Donor = new Property(10, String.class, "donor", false, "DONOR");
        public final static Property GovernmentDepartment = new Property(11, String.class, "governmentDepartment", false, "GOVERNMENT_DEPARTMENT");
        /**
         * The six beneficiary counts are Integer on the entity; they are bound with bindLong and
         * read back with getInt.
         */
        public final static Property TotalDirectBeneficiaries = new Property(12, Integer.class, "totalDirectBeneficiaries", false, "TOTAL_DIRECT_BENEFICIARIES");
        public final static Property TotalDirectMaleBeneficiaries = new Property(13, Integer.class, "totalDirectMaleBeneficiaries", false, "TOTAL_DIRECT_MALE_BENEFICIARIES");
        public final static Property TotalDirectFemaleBeneficiaries = new Property(14, Integer.class, "totalDirectFemaleBeneficiaries", false, "TOTAL_DIRECT_FEMALE_BENEFICIARIES");
        public final static Property TotalIndirectBeneficiaries = new Property(15, Integer.class, "totalIndirectBeneficiaries", false, "TOTAL_INDIRECT_BENEFICIARIES");
        public final static Property TotalIndirectMaleBeneficiaries = new Property(16, Integer.class, "totalIndirectMaleBeneficiaries", false, "TOTAL_INDIRECT_MALE_BENEFICIARIES");
        public final static Property TotalIndirectFemaleBeneficiaries = new Property(17, Integer.class, "totalIndirectFemaleBeneficiaries", false, "TOTAL_INDIRECT_FEMALE_BENEFICIARIES");
        public final static Property Country = new Property(18, String.class, "country", false, "COUNTRY");
        public final static Property Address = new Property(19, String.class, "address", false, "ADDRESS");
        public final static Property Location = new Property(20, String.class, "location", false, "LOCATION");
        public final static Property ProjectReference = new Property(21, String.class, "projectReference", false, "PROJECT_REFERENCE");
        public final static Property CurrentState = new Property(22, String.class, "currentState", false, "CURRENT_STATE");
        /**
         * Synced is a Boolean stored in an INTEGER column as 1, 0 or NULL; see bindValues and
         * readEntity.
         */
        public final static Property Synced = new Property(23, Boolean.class, "synced", false, "SYNCED");
    };

    /**
     * Session that attachEntity hands to each entity; it stays null when the one-argument
     * constructor is used, so entities attached through such a DAO receive a null session.
     */
    private DaoSession daoSession;

    /**
     * Builds the DAO without a session, leaving daoSession null.
     */
    public ProjectDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Stores the session both in the base class and in the field that attachEntity reads.
     */
    public ProjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed: with the flag it reads CREATE TABLE IF NOT
        // EXISTS 'PROJECT' (, and without it CREATE TABLE 'PROJECT' (. Without the flag, SQLite
        // raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. Declaring _id as INTEGER PRIMARY KEY
        // makes it SQLite's row id, so inserting with a null id lets SQLite assign one. No other
        // column has a constraint, so every other field may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'PROJECT' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PROJECT_ID' INTEGER," + // 1: projectId
                "'NAME' TEXT," + // 2: name
                "'PROJECT_STATUS' TEXT," + // 3: projectStatus
                "'SECTOR' TEXT," + // 4: sector
                "'ACTUAL_START_DATE' INTEGER," + // 5: actualStartDate
                "'PLANNED_START_DATE' INTEGER," + // 6: plannedStartDate
                "'PLANNED_END_DATE' INTEGER," + // 7: plannedEndDate
                "'IMPLEMENTING_AGENCY' TEXT," + // 8: implementingAgency
                "'CONTRACTOR' TEXT," + // 9: contractor
                "'DONOR' TEXT," + // 10: donor
                "'GOVERNMENT_DEPARTMENT' TEXT," + // 11: governmentDepartment
                "'TOTAL_DIRECT_BENEFICIARIES' INTEGER," + // 12: totalDirectBeneficiaries
                "'TOTAL_DIRECT_MALE_BENEFICIARIES' INTEGER," + // 13: totalDirectMaleBeneficiaries
                "'TOTAL_DIRECT_FEMALE_BENEFICIARIES' INTEGER," + // 14: totalDirectFemaleBeneficiaries
                "'TOTAL_INDIRECT_BENEFICIARIES' INTEGER," + // 15: totalIndirectBeneficiaries
                "'TOTAL_INDIRECT_MALE_BENEFICIARIES' INTEGER," + // 16: totalIndirectMaleBeneficiaries
                "'TOTAL_INDIRECT_FEMALE_BENEFICIARIES' INTEGER," + // 17: totalIndirectFemaleBeneficiaries
                "'COUNTRY' TEXT," + // 18: country
                "'ADDRESS' TEXT," + // 19: address
                "'LOCATION' TEXT," + // 20: location
                "'PROJECT_REFERENCE' TEXT," + // 21: projectReference
                "'CURRENT_STATE' TEXT," + // 22: currentState
                "'SYNCED' INTEGER );"); // 23: synced
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing; with true, the
        // statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PROJECT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Project entity) {
        // The statement can be reused for many entities, and null fields below are simply left
        // unbound. Only this clear makes such a field NULL instead of the value left by the
        // previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite picks the row id on insert and
        // updateKeyAfterInsert writes it back to the entity.
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, so each one is the Property ordinal plus one: id, ordinal
            // 0, binds at 1, and synced, ordinal 23, binds at 24.
            stmt.bindLong(1, id);
        }
 
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(2, projectId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String projectStatus = entity.getProjectStatus();
        if (projectStatus != null) {
            stmt.bindString(4, projectStatus);
        }
 
        String sector = entity.getSector();
        if (sector != null) {
            stmt.bindString(5, sector);
        }
 
        Long actualStartDate = entity.getActualStartDate();
        if (actualStartDate != null) {
            stmt.bindLong(6, actualStartDate);
        }
 
        Long plannedStartDate = entity.getPlannedStartDate();
        if (plannedStartDate != null) {
            stmt.bindLong(7, plannedStartDate);
        }
 
        Long plannedEndDate = entity.getPlannedEndDate();
        if (plannedEndDate != null) {
            stmt.bindLong(8, plannedEndDate);
        }
 
        String implementingAgency = entity.getImplementingAgency();
        if (implementingAgency != null) {
            stmt.bindString(9, implementingAgency);
        }
 
        String contractor = entity.getContractor();
        if (contractor != null) {
            stmt.bindString(10, contractor);
        }
 
        String donor = entity.getDonor();
        if (donor != null) {
            stmt.bindString(11, donor);
        }
 
        String governmentDepartment = entity.getGovernmentDepartment();
        if (governmentDepartment != null) {
            stmt.bindString(12, governmentDepartment);
        }
 
        // The Integer is widened to long for bindLong; an INTEGER column holds it unchanged.
        Integer totalDirectBeneficiaries = entity.getTotalDirectBeneficiaries();
        if (totalDirectBeneficiaries != null) {
            stmt.bindLong(13, totalDirectBeneficiaries);
        }
 
        Integer totalDirectMaleBeneficiaries = entity.getTotalDirectMaleBeneficiaries();
        if (totalDirectMaleBeneficiaries != null) {
            stmt.bindLong(14, totalDirectMaleBeneficiaries);
        }
 
        Integer totalDirectFemaleBeneficiaries = entity.getTotalDirectFemaleBeneficiaries();
        if (totalDirectFemaleBeneficiaries != null) {
            stmt.bindLong(15, totalDirectFemaleBeneficiaries);
        }
 
        Integer totalIndirectBeneficiaries = entity.getTotalIndirectBeneficiaries();
        if (totalIndirectBeneficiaries != null) {
            stmt.bindLong(16, totalIndirectBeneficiaries);
        }
 
        Integer totalIndirectMaleBeneficiaries = entity.getTotalIndirectMaleBeneficiaries();
        if (totalIndirectMaleBeneficiaries != null) {
            stmt.bindLong(17, totalIndirectMaleBeneficiaries);
        }
 
        Integer totalIndirectFemaleBeneficiaries = entity.getTotalIndirectFemaleBeneficiaries();
        if (totalIndirectFemaleBeneficiaries != null) {
            stmt.bindLong(18, totalIndirectFemaleBeneficiaries);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(19, country);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(20, address);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(21, location);
        }
 
        String projectReference = entity.getProjectReference();
        if (projectReference != null) {
            stmt.bindString(22, projectReference);
        }
 
        String currentState = entity.getCurrentState();
        if (currentState != null) {
            stmt.bindString(23, currentState);
        }
 
        Boolean synced = entity.getSynced();
        if (synced != null) {
            // True is stored as 1 and false as 0. A null Boolean leaves the column NULL, which
            // readEntity turns back into null rather than false.
            stmt.bindLong(24, synced ? 1l: 0l);
        }
    }

    /**
     * Runs the base attach step first, then gives the entity this DAO's session; after the
     * one-argument constructor that session is null.
     */
    @Override
    protected void attachEntity(Project entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key sits at
        // offset + 0; a NULL _id returns null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Project readEntity(Cursor cursor, int offset) {
        // Builds a new Project from columns offset + 0 through offset + 23, passed in constructor
        // order, which must match the Property ordinals. Each NULL column becomes null. For
        // synced, any non-zero stored value reads as true, so 1 gives true and 0 gives false.
        Project entity = new Project(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // projectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // projectStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sector
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // actualStartDate
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // plannedStartDate
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // plannedEndDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // implementingAgency
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // contractor
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // donor
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // governmentDepartment
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // totalDirectBeneficiaries
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // totalDirectMaleBeneficiaries
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // totalDirectFemaleBeneficiaries
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // totalIndirectBeneficiaries
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // totalIndirectMaleBeneficiaries
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // totalIndirectFemaleBeneficiaries
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // country
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // address
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // location
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // projectReference
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // currentState
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0 // synced
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Project entity, int offset) {
        // Refills an existing entity in place, column for column as the other readEntity does. A
        // NULL column overwrites the field with null; the field does not keep its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProjectStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSector(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActualStartDate(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPlannedStartDate(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPlannedEndDate(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setImplementingAgency(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContractor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDonor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGovernmentDepartment(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTotalDirectBeneficiaries(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTotalDirectMaleBeneficiaries(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTotalDirectFemaleBeneficiaries(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setTotalIndirectBeneficiaries(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setTotalIndirectMaleBeneficiaries(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setTotalIndirectFemaleBeneficiaries(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCountry(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAddress(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLocation(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setProjectReference(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCurrentState(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // getShort(...) != 0 turns the stored 1 or 0 back into true or false; a NULL stays null.
        entity.setSynced(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Project entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Writing it into the entity links the object
        // to its row, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Project entity) {
        // A null entity yields a null key instead of an exception; an entity whose id is null also
        // yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true; updateKeyAfterInsert and the in-place readEntity both change an existing
        // Project through its setters.
        return true;
    }

}
