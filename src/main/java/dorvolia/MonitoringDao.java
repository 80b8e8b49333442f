/*
 * Stores Monitoring records in the 56-column MONITORING table, one row each, keyed by the SQLite
 * row id in _id and tied to a project by the required PROJECT_ID column. The static createTable
 * and dropTable run raw SQL for DaoMaster, while the AbstractDao base calls bindValues when
 * writing and readKey and the two readEntity methods when loading. Each entity passed to
 * attachEntity receives this DAO's DaoSession. _queryProject_MonitoringList returns the rows of
 * one project by caching a single parameterised query and filling in the project id on each call.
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
 * DAO for table MONITORING.
*/
public class MonitoringDao extends AbstractDao<Monitoring, Long> {

    /**
     * Must stay equal to the quoted table name in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "MONITORING";

    /**
     * Properties of entity Monitoring.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run from 0 to 55 and line up three ways: the cursor column read at offset+n,
         * bind index n+1 in bindValues, and the column position in createTable. Putting a property
         * in the middle means renumbering all three places and both readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A separate number from the local _id key; stored as a plain nullable INTEGER with no
         * uniqueness rule in the table.
         */
        public final static Property MonitoringId = new Property(1, Long.class, "monitoringId", false, "MONITORING_ID");
        public final static Property MonitorName = new Property(2, String.class, "monitorName", false, "MONITOR_NAME");
        /**
         * The planned, actual and monitoring dates are Long values in INTEGER columns; nothing
         * here converts them, so they keep whatever unit callers store.
         */
        public final static Property PlannedStartDate = new Property(3, Long.class, "plannedStartDate", false, "PLANNED_START_DATE");
        public final static Property PlannedEndDate = new Property(4, Long.class, "plannedEndDate", false, "PLANNED_END_DATE");
        public final static Property MonitoringDescription = new Property(5, String.class, "monitoringDescription", false, "MONITORING_DESCRIPTION");
        /**
         * Text value kept apart from the numeric PROJECT_ID link; the project query below never
         * looks at it.
         */
        public final static Property ProjectInclude = new Property(6, String.class, "projectInclude", false, "PROJECT_INCLUDE");
        public final static Property ActualStartDate = new Property(7, Long.class, "actualStartDate", false, "ACTUAL_START_DATE");
        public final static Property ActualEndDate = new Property(8, Long.class, "actualEndDate", false, "ACTUAL_END_DATE");
        public final static Property MonitoringDate = new Property(9, Long.class, "monitoringDate", false, "MONITORING_DATE");
        /**
         * The only floating-point column: bound with bindDouble into a REAL column and read back
         * with getDouble.
         */
        public final static Property ProjectBudget = new Property(10, Double.class, "projectBudget", false, "PROJECT_BUDGET");
        public final static Property Currency = new Property(11, String.class, "currency", false, "CURRENCY");
        /**
         * The beneficiary and respondent counts are Integer in Java but bound with bindLong, and
         * both readers take them back with getInt.
         */
        public final static Property TotalNoOfDirectBeneficiaries = new Property(12, Integer.class, "totalNoOfDirectBeneficiaries", false, "TOTAL_NO_OF_DIRECT_BENEFICIARIES");
        public final static Property TotalNoOfIndirectBeneficiaries = new Property(13, Integer.class, "totalNoOfIndirectBeneficiaries", false, "TOTAL_NO_OF_INDIRECT_BENEFICIARIES");
        public final static Property TotalNoOfDirectMaleBeneficiaries = new Property(14, Integer.class, "totalNoOfDirectMaleBeneficiaries", false, "TOTAL_NO_OF_DIRECT_MALE_BENEFICIARIES");
        public final static Property TotalNoOfIndirectMaleBeneficiaries = new Property(15, Integer.class, "totalNoOfIndirectMaleBeneficiaries", false, "TOTAL_NO_OF_INDIRECT_MALE_BENEFICIARIES");
        public final static Property TotalNoOfDirectFemaleBeneficiaries = new Property(16, Integer.class, "totalNoOfDirectFemaleBeneficiaries", false, "TOTAL_NO_OF_DIRECT_FEMALE_BENEFICIARIES");
        public final static Property TotalNoOfIndirectFemaleBeneficiaries = new Property(17, Integer.class, "totalNoOfIndirectFemaleBeneficiaries", false, "TOTAL_NO_OF_INDIRECT_FEMALE_BENEFICIARIES");
        /**
         * COUNTRY here is a text column on this row; nothing in this DAO joins it to the COUNTRY
         * table.
         */
        public final static Property Country = new Property(18, String.class, "country", false, "COUNTRY");
        public final static Property Address = new Property(19, String.class, "address", false, "ADDRESS");
        public final static Property Location = new Property(20, String.class, "location", false, "LOCATION");
        public final static Property AdditionalDescription = new Property(21, String.class, "additionalDescription", false, "ADDITIONAL_DESCRIPTION");
        public final static Property Attachments = new Property(22, String.class, "attachments", false, "ATTACHMENTS");
        public final static Property ReportAttachments = new Property(23, String.class, "reportAttachments", false, "REPORT_ATTACHMENTS");
        public final static Property YoutubeId = new Property(24, String.class, "youtubeId", false, "YOUTUBE_ID");
        public final static Property ContractingAgency = new Property(25, String.class, "contractingAgency", false, "CONTRACTING_AGENCY");
        public final static Property ImplementingAgency = new Property(26, String.class, "implementingAgency", false, "IMPLEMENTING_AGENCY");
        public final static Property ImplementingAgencyType = new Property(27, String.class, "implementingAgencyType", false, "IMPLEMENTING_AGENCY_TYPE");
        public final static Property ProjectDonor = new Property(28, String.class, "projectDonor", false, "PROJECT_DONOR");
        public final static Property GovernmentDepartment = new Property(29, String.class, "governmentDepartment", false, "GOVERNMENT_DEPARTMENT");
        public final static Property BudgetDisbursement = new Property(30, String.class, "budgetDisbursement", false, "BUDGET_DISBURSEMENT");
        public final static Property CommunityConsulted = new Property(31, String.class, "communityConsulted", false, "COMMUNITY_CONSULTED");
        public final static Property CommunityInvolved = new Property(32, String.class, "communityInvolved", false, "COMMUNITY_INVOLVED");
        public final static Property TotalNumberOfRespondent = new Property(33, Integer.class, "totalNumberOfRespondent", false, "TOTAL_NUMBER_OF_RESPONDENT");
        public final static Property NoOfSatisfiedRespondent = new Property(34, Integer.class, "noOfSatisfiedRespondent", false, "NO_OF_SATISFIED_RESPONDENT");
        public final static Property NoOfUnsatisfiedRespondent = new Property(35, Integer.class, "noOfUnsatisfiedRespondent", false, "NO_OF_UNSATISFIED_RESPONDENT");
        public final static Property NeedsAssessment = new Property(36, String.class, "needsAssessment", false, "NEEDS_ASSESSMENT");
        public final static Property ProjectPlan = new Property(37, String.class, "projectPlan", false, "PROJECT_PLAN");
        public final static Property Contract = new Property(38, String.class, "contract", false, "CONTRACT");
        public final static Property BudgetAccessibility = new Property(39, String.class, "budgetAccessibility", false, "BUDGET_ACCESSIBILITY");
        public final static Property BillOfQuality = new Property(40, String.class, "billOfQuality", false, "BILL_OF_QUALITY");
        public final static Property AnnualReport = new Property(41, String.class, "annualReport", false, "ANNUAL_REPORT");
        public final static Property EvaluationReport = new Property(42, String.class, "evaluationReport", false, "EVALUATION_REPORT");
        public final static Property ContractVariation = new Property(43, String.class, "contractVariation", false, "CONTRACT_VARIATION");
        public final static Property OtherDocuments = new Property(44, String.class, "otherDocuments", false, "OTHER_DOCUMENTS");
        public final static Property ProjectEffectiveness = new Property(45, String.class, "projectEffectiveness", false, "PROJECT_EFFECTIVENESS");
        public final static Property CurrentState = new Property(46, String.class, "currentState", false, "CURRENT_STATE");
        public final static Property ProjectStatus = new Property(47, String.class, "projectStatus", false, "PROJECT_STATUS");
        public final static Property ProjectCategory = new Property(48, String.class, "projectCategory", false, "PROJECT_CATEGORY");
        /**
         * Project name, reference, sector, category and status are stored as text on each
         * monitoring row, separately from the PROJECT_ID link.
         */
        public final static Property ProjectName = new Property(49, String.class, "projectName", false, "PROJECT_NAME");
        public final static Property ProjectReference = new Property(50, String.class, "projectReference", false, "PROJECT_REFERENCE");
        public final static Property ProjectSector = new Property(51, String.class, "projectSector", false, "PROJECT_SECTOR");
        /**
         * SQLite has no boolean type: true is stored as 1 and false as 0 in an INTEGER column, and
         * null stays NULL, so all three states survive a round trip.
         */
        public final static Property Synced = new Property(52, Boolean.class, "synced", false, "SYNCED");
        public final static Property IsPreviouslySynced = new Property(53, Boolean.class, "isPreviouslySynced", false, "IS_PREVIOUSLY_SYNCED");
        public final static Property VideoId = new Property(54, Long.class, "videoId", false, "VIDEO_ID");
        /**
         * Primitive long, the only non-nullable property here: it matches the NOT NULL PROJECT_ID
         * column and is bound and read without any null check.
         */
        public final static Property ProjectId = new Property(55, long.class, "projectId", false, "PROJECT_ID");
    };

    /**
     * Set only by the two-argument constructor; attachEntity hands it to every entity it receives,
     * so a DAO built with the one-argument constructor gives its entities null.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryProject_MonitoringList and reused afterwards; every read and
     * write of it happens under synchronized(this).
     */
    private Query<Monitoring> project_MonitoringListQuery;

    /**
     * Leaves daoSession null.
     */
    public MonitoringDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Stores the session in the base class and in daoSession, the copy attachEntity passes on to
     * entities.
     */
    public MonitoringDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only on request; with false an existing MONITORING table makes
        // execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Property ordinals. _id INTEGER PRIMARY KEY is SQLite's row
        // id, so inserting NULL there gets a fresh id, and PROJECT_ID is the only column declared
        // NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "'MONITORING' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'MONITORING_ID' INTEGER," + // 1: monitoringId
                "'MONITOR_NAME' TEXT," + // 2: monitorName
                "'PLANNED_START_DATE' INTEGER," + // 3: plannedStartDate
                "'PLANNED_END_DATE' INTEGER," + // 4: plannedEndDate
                "'MONITORING_DESCRIPTION' TEXT," + // 5: monitoringDescription
                "'PROJECT_INCLUDE' TEXT," + // 6: projectInclude
                "'ACTUAL_START_DATE' INTEGER," + // 7: actualStartDate
                "'ACTUAL_END_DATE' INTEGER," + // 8: actualEndDate
                "'MONITORING_DATE' INTEGER," + // 9: monitoringDate
                "'PROJECT_BUDGET' REAL," + // 10: projectBudget
                "'CURRENCY' TEXT," + // 11: currency
                "'TOTAL_NO_OF_DIRECT_BENEFICIARIES' INTEGER," + // 12: totalNoOfDirectBeneficiaries
                "'TOTAL_NO_OF_INDIRECT_BENEFICIARIES' INTEGER," + // 13: totalNoOfIndirectBeneficiaries
                "'TOTAL_NO_OF_DIRECT_MALE_BENEFICIARIES' INTEGER," + // 14: totalNoOfDirectMaleBeneficiaries
                "'TOTAL_NO_OF_INDIRECT_MALE_BENEFICIARIES' INTEGER," + // 15: totalNoOfIndirectMaleBeneficiaries
                "'TOTAL_NO_OF_DIRECT_FEMALE_BENEFICIARIES' INTEGER," + // 16: totalNoOfDirectFemaleBeneficiaries
                "'TOTAL_NO_OF_INDIRECT_FEMALE_BENEFICIARIES' INTEGER," + // 17: totalNoOfIndirectFemaleBeneficiaries
                "'COUNTRY' TEXT," + // 18: country
                "'ADDRESS' TEXT," + // 19: address
                "'LOCATION' TEXT," + // 20: location
                "'ADDITIONAL_DESCRIPTION' TEXT," + // 21: additionalDescription
                "'ATTACHMENTS' TEXT," + // 22: attachments
                "'REPORT_ATTACHMENTS' TEXT," + // 23: reportAttachments
                "'YOUTUBE_ID' TEXT," + // 24: youtubeId
                "'CONTRACTING_AGENCY' TEXT," + // 25: contractingAgency
                "'IMPLEMENTING_AGENCY' TEXT," + // 26: implementingAgency
                "'IMPLEMENTING_AGENCY_TYPE' TEXT," + // 27: implementingAgencyType
                "'PROJECT_DONOR' TEXT," + // 28: projectDonor
                "'GOVERNMENT_DEPARTMENT' TEXT," + // 29: governmentDepartment
                "'BUDGET_DISBURSEMENT' TEXT," + // 30: budgetDisbursement
                "'COMMUNITY_CONSULTED' TEXT," + // 31: communityConsulted
                "'COMMUNITY_INVOLVED' TEXT," + // 32: communityInvolved
                "'TOTAL_NUMBER_OF_RESPONDENT' INTEGER," + // 33: totalNumberOfRespondent
                "'NO_OF_SATISFIED_RESPONDENT' INTEGER," + // 34: noOfSatisfiedRespondent
                "'NO_OF_UNSATISFIED_RESPONDENT' INTEGER," + // 35: noOfUnsatisfiedRespondent
                "'NEEDS_ASSESSMENT' TEXT," + // 36: needsAssessment
                "'PROJECT_PLAN' TEXT," + // 37: projectPlan
                "'CONTRACT' TEXT," + // 38: contract
                "'BUDGET_ACCESSIBILITY' TEXT," + // 39: budgetAccessibility
                "'BILL_OF_QUALITY' TEXT," + // 40: billOfQuality
                "'ANNUAL_REPORT' TEXT," + // 41: annualReport
                "'EVALUATION_REPORT' TEXT," + // 42: evaluationReport
                "'CONTRACT_VARIATION' TEXT," + // 43: contractVariation
                "'OTHER_DOCUMENTS' TEXT," + // 44: otherDocuments
                "'PROJECT_EFFECTIVENESS' TEXT," + // 45: projectEffectiveness
                "'CURRENT_STATE' TEXT," + // 46: currentState
                "'PROJECT_STATUS' TEXT," + // 47: projectStatus
                "'PROJECT_CATEGORY' TEXT," + // 48: projectCategory
                "'PROJECT_NAME' TEXT," + // 49: projectName
                "'PROJECT_REFERENCE' TEXT," + // 50: projectReference
                "'PROJECT_SECTOR' TEXT," + // 51: projectSector
                "'SYNCED' INTEGER," + // 52: synced
                "'IS_PREVIOUSLY_SYNCED' INTEGER," + // 53: isPreviouslySynced
                "'VIDEO_ID' INTEGER," + // 54: videoId
                "'PROJECT_ID' INTEGER NOT NULL );"); // 55: projectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS lets DevOpenHelper drop this table even on a database where it was never
        // created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MONITORING'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Monitoring entity) {
        // The same compiled statement is reused across entities, so clearing first makes each
        // skipped null field bind as NULL instead of keeping the last entity's value. Example:
        // entity A with currency set, then entity B with currency null, leaves slot 12 NULL for B.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL on insert, so SQLite assigns the next row id, which
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long monitoringId = entity.getMonitoringId();
        if (monitoringId != null) {
            stmt.bindLong(2, monitoringId);
        }
 
        String monitorName = entity.getMonitorName();
        if (monitorName != null) {
            stmt.bindString(3, monitorName);
        }
 
        Long plannedStartDate = entity.getPlannedStartDate();
        if (plannedStartDate != null) {
            // Dates are bound as raw long values with no conversion; a null date is left unbound
            // and stored as NULL.
            stmt.bindLong(4, plannedStartDate);
        }
 
        Long plannedEndDate = entity.getPlannedEndDate();
        if (plannedEndDate != null) {
            stmt.bindLong(5, plannedEndDate);
        }
 
        String monitoringDescription = entity.getMonitoringDescription();
        if (monitoringDescription != null) {
            // Text fields bind with bindString, so an empty string is stored as an empty value,
            // while null leaves the column NULL.
            stmt.bindString(6, monitoringDescription);
        }
 
        String projectInclude = entity.getProjectInclude();
        if (projectInclude != null) {
            stmt.bindString(7, projectInclude);
        }
 
        Long actualStartDate = entity.getActualStartDate();
        if (actualStartDate != null) {
            stmt.bindLong(8, actualStartDate);
        }
 
        Long actualEndDate = entity.getActualEndDate();
        if (actualEndDate != null) {
            stmt.bindLong(9, actualEndDate);
        }
 
        Long monitoringDate = entity.getMonitoringDate();
        if (monitoringDate != null) {
            stmt.bindLong(10, monitoringDate);
        }
 
        Double projectBudget = entity.getProjectBudget();
        if (projectBudget != null) {
            // Index 11 for ordinal 10: every bind index is the ordinal plus one, because
            // SQLiteStatement parameters start at 1.
            stmt.bindDouble(11, projectBudget);
        }
 
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(12, currency);
        }
 
        Integer totalNoOfDirectBeneficiaries = entity.getTotalNoOfDirectBeneficiaries();
        if (totalNoOfDirectBeneficiaries != null) {
            // From here to index 18 the six beneficiary counts bind at their ordinal plus one,
            // e.g. direct female at ordinal 16 binds at 17.
            stmt.bindLong(13, totalNoOfDirectBeneficiaries);
        }
 
        Integer totalNoOfIndirectBeneficiaries = entity.getTotalNoOfIndirectBeneficiaries();
        if (totalNoOfIndirectBeneficiaries != null) {
            stmt.bindLong(14, totalNoOfIndirectBeneficiaries);
        }
 
        Integer totalNoOfDirectMaleBeneficiaries = entity.getTotalNoOfDirectMaleBeneficiaries();
        if (totalNoOfDirectMaleBeneficiaries != null) {
            stmt.bindLong(15, totalNoOfDirectMaleBeneficiaries);
        }
 
        Integer totalNoOfIndirectMaleBeneficiaries = entity.getTotalNoOfIndirectMaleBeneficiaries();
        if (totalNoOfIndirectMaleBeneficiaries != null) {
            stmt.bindLong(16, totalNoOfIndirectMaleBeneficiaries);
        }
 
        Integer totalNoOfDirectFemaleBeneficiaries = entity.getTotalNoOfDirectFemaleBeneficiaries();
        if (totalNoOfDirectFemaleBeneficiaries != null) {
            stmt.bindLong(17, totalNoOfDirectFemaleBeneficiaries);
        }
 
        Integer totalNoOfIndirectFemaleBeneficiaries = entity.getTotalNoOfIndirectFemaleBeneficiaries();
        if (totalNoOfIndirectFemaleBeneficiaries != null) {
            stmt.bindLong(18, totalNoOfIndirectFemaleBeneficiaries);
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
 
        String additionalDescription = entity.getAdditionalDescription();
        if (additionalDescription != null) {
            stmt.bindString(22, additionalDescription);
        }
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            stmt.bindString(23, attachments);
        }
 
        String reportAttachments = entity.getReportAttachments();
        if (reportAttachments != null) {
            stmt.bindString(24, reportAttachments);
        }
 
        String youtubeId = entity.getYoutubeId();
        if (youtubeId != null) {
            stmt.bindString(25, youtubeId);
        }
 
        String contractingAgency = entity.getContractingAgency();
        if (contractingAgency != null) {
            stmt.bindString(26, contractingAgency);
        }
 
        String implementingAgency = entity.getImplementingAgency();
        if (implementingAgency != null) {
            stmt.bindString(27, implementingAgency);
        }
 
        String implementingAgencyType = entity.getImplementingAgencyType();
        if (implementingAgencyType != null) {
            stmt.bindString(28, implementingAgencyType);
        }
 
        String projectDonor = entity.getProjectDonor();
        if (projectDonor != null) {
            stmt.bindString(29, projectDonor);
        }
 
        String governmentDepartment = entity.getGovernmentDepartment();
        if (governmentDepartment != null) {
            stmt.bindString(30, governmentDepartment);
        }
 
        String budgetDisbursement = entity.getBudgetDisbursement();
        if (budgetDisbursement != null) {
            stmt.bindString(31, budgetDisbursement);
        }
 
        String communityConsulted = entity.getCommunityConsulted();
        if (communityConsulted != null) {
            stmt.bindString(32, communityConsulted);
        }
 
        String communityInvolved = entity.getCommunityInvolved();
        if (communityInvolved != null) {
            stmt.bindString(33, communityInvolved);
        }
 
        Integer totalNumberOfRespondent = entity.getTotalNumberOfRespondent();
        if (totalNumberOfRespondent != null) {
            // The three respondent counts at indexes 34 to 36 are bound one by one and stored
            // independently of each other.
            stmt.bindLong(34, totalNumberOfRespondent);
        }
 
        Integer noOfSatisfiedRespondent = entity.getNoOfSatisfiedRespondent();
        if (noOfSatisfiedRespondent != null) {
            stmt.bindLong(35, noOfSatisfiedRespondent);
        }
 
        Integer noOfUnsatisfiedRespondent = entity.getNoOfUnsatisfiedRespondent();
        if (noOfUnsatisfiedRespondent != null) {
            stmt.bindLong(36, noOfUnsatisfiedRespondent);
        }
 
        String needsAssessment = entity.getNeedsAssessment();
        if (needsAssessment != null) {
            stmt.bindString(37, needsAssessment);
        }
 
        String projectPlan = entity.getProjectPlan();
        if (projectPlan != null) {
            stmt.bindString(38, projectPlan);
        }
 
        String contract = entity.getContract();
        if (contract != null) {
            stmt.bindString(39, contract);
        }
 
        String budgetAccessibility = entity.getBudgetAccessibility();
        if (budgetAccessibility != null) {
            stmt.bindString(40, budgetAccessibility);
        }
 
        String billOfQuality = entity.getBillOfQuality();
        if (billOfQuality != null) {
            stmt.bindString(41, billOfQuality);
        }
 
        String annualReport = entity.getAnnualReport();
        if (annualReport != null) {
            stmt.bindString(42, annualReport);
        }
 
        String evaluationReport = entity.getEvaluationReport();
        if (evaluationReport != null) {
            stmt.bindString(43, evaluationReport);
        }
 
        String contractVariation = entity.getContractVariation();
        if (contractVariation != null) {
            stmt.bindString(44, contractVariation);
        }
 
        String otherDocuments = entity.getOtherDocuments();
        if (otherDocuments != null) {
            stmt.bindString(45, otherDocuments);
        }
 
        String projectEffectiveness = entity.getProjectEffectiveness();
        if (projectEffectiveness != null) {
            stmt.bindString(46, projectEffectiveness);
        }
 
        String currentState = entity.getCurrentState();
        if (currentState != null) {
            stmt.bindString(47, currentState);
        }
 
        String projectStatus = entity.getProjectStatus();
        if (projectStatus != null) {
            stmt.bindString(48, projectStatus);
        }
 
        String projectCategory = entity.getProjectCategory();
        if (projectCategory != null) {
            stmt.bindString(49, projectCategory);
        }
 
        String projectName = entity.getProjectName();
        if (projectName != null) {
            stmt.bindString(50, projectName);
        }
 
        String projectReference = entity.getProjectReference();
        if (projectReference != null) {
            stmt.bindString(51, projectReference);
        }
 
        String projectSector = entity.getProjectSector();
        if (projectSector != null) {
            // Last text column: bind index 52 for ordinal 51; the two flags and the two id columns
            // follow.
            stmt.bindString(52, projectSector);
        }
 
        Boolean synced = entity.getSynced();
        if (synced != null) {
            // true binds 1 and false binds 0; readEntity turns any nonzero value back into true.
            stmt.bindLong(53, synced ? 1l: 0l);
        }
 
        Boolean isPreviouslySynced = entity.getIsPreviouslySynced();
        if (isPreviouslySynced != null) {
            stmt.bindLong(54, isPreviouslySynced ? 1l: 0l);
        }
 
        Long videoId = entity.getVideoId();
        if (videoId != null) {
            // VIDEO_ID is a nullable INTEGER; nothing in this DAO turns it into a Video row.
            stmt.bindLong(55, videoId);
        }
        // No null check: getProjectId gives a primitive, so index 56 is always bound and the NOT
        // NULL constraint is met with whatever long the entity holds.
        stmt.bindLong(56, entity.getProjectId());
    }

    @Override
    protected void attachEntity(Monitoring entity) {
        // The base hook runs before the entity gets daoSession, which is null if this DAO came
        // from the one-argument constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id at offset: null when the column is NULL, otherwise the row id as a
        // Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Monitoring readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 56 consecutive cursor columns starting at offset, e.g. offset 0
        // puts projectId at column 55. Each nullable column is checked with isNull so SQL NULL
        // becomes Java null rather than 0 or false; projectId is read directly because its column
        // can't be NULL.
        Monitoring entity = new Monitoring(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // monitoringId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // monitorName
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // plannedStartDate
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // plannedEndDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // monitoringDescription
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // projectInclude
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // actualStartDate
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // actualEndDate
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // monitoringDate
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // projectBudget
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // currency
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // totalNoOfDirectBeneficiaries
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // totalNoOfIndirectBeneficiaries
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // totalNoOfDirectMaleBeneficiaries
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // totalNoOfIndirectMaleBeneficiaries
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // totalNoOfDirectFemaleBeneficiaries
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // totalNoOfIndirectFemaleBeneficiaries
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // country
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // address
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // location
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // additionalDescription
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // attachments
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // reportAttachments
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // youtubeId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // contractingAgency
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // implementingAgency
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // implementingAgencyType
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // projectDonor
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // governmentDepartment
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // budgetDisbursement
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // communityConsulted
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // communityInvolved
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // totalNumberOfRespondent
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // noOfSatisfiedRespondent
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // noOfUnsatisfiedRespondent
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // needsAssessment
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // projectPlan
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // contract
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // budgetAccessibility
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // billOfQuality
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // annualReport
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // evaluationReport
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // contractVariation
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // otherDocuments
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // projectEffectiveness
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // currentState
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // projectStatus
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // projectCategory
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // projectName
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // projectReference
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // projectSector
            cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0, // synced
            cursor.isNull(offset + 53) ? null : cursor.getShort(offset + 53) != 0, // isPreviouslySynced
            cursor.isNull(offset + 54) ? null : cursor.getLong(offset + 54), // videoId
            cursor.getLong(offset + 55) // projectId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Monitoring entity, int offset) {
        // Refills an existing entity in place from the same 56 columns; every setter runs, so
        // fields whose column is NULL are overwritten with null instead of keeping their old
        // values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMonitoringId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMonitorName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlannedStartDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPlannedEndDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setMonitoringDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProjectInclude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setActualStartDate(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setActualEndDate(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setMonitoringDate(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setProjectBudget(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setCurrency(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTotalNoOfDirectBeneficiaries(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTotalNoOfIndirectBeneficiaries(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTotalNoOfDirectMaleBeneficiaries(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setTotalNoOfIndirectMaleBeneficiaries(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setTotalNoOfDirectFemaleBeneficiaries(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setTotalNoOfIndirectFemaleBeneficiaries(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCountry(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAddress(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLocation(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAdditionalDescription(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAttachments(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setReportAttachments(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setYoutubeId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setContractingAgency(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setImplementingAgency(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setImplementingAgencyType(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setProjectDonor(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setGovernmentDepartment(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBudgetDisbursement(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCommunityConsulted(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCommunityInvolved(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTotalNumberOfRespondent(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setNoOfSatisfiedRespondent(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setNoOfUnsatisfiedRespondent(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setNeedsAssessment(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setProjectPlan(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setContract(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setBudgetAccessibility(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setBillOfQuality(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setAnnualReport(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setEvaluationReport(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setContractVariation(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setOtherDocuments(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setProjectEffectiveness(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setCurrentState(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setProjectStatus(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setProjectCategory(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setProjectName(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setProjectReference(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setProjectSector(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        // Read with getShort and compared to 0, so a stored 1 gives true, 0 gives false and NULL
        // gives null.
        entity.setSynced(cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0);
        entity.setIsPreviouslySynced(cursor.isNull(offset + 53) ? null : cursor.getShort(offset + 53) != 0);
        entity.setVideoId(cursor.isNull(offset + 54) ? null : cursor.getLong(offset + 54));
        // No isNull guard, matching the NOT NULL column and the primitive setter.
        entity.setProjectId(cursor.getLong(offset + 55));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Monitoring entity, long rowId) {
        // After an insert the SQLite row id, e.g. 42, becomes both the entity's id and the
        // returned key, so later updates and deletes of this entity target row 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Monitoring entity) {
        // A null entity gives a null key; otherwise the id is returned, which is still null before
        // the first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets the base class write changes to an existing row through this DAO instead of
        // only inserting.
        return true;
    }
    
    /** Internal query to resolve the "monitoringList" to-many relationship of Project. */
    public List<Monitoring> _queryProject_MonitoringList(long projectId) {
        // Locking on the DAO makes the lazy build happen once even if two threads call at the same
        // time; without it both could build a query and one assignment would be lost.
        synchronized (this) {
            // Checked inside the lock, so a thread that waited sees the query the first thread
            // built and skips rebuilding it.
            if (project_MonitoringListQuery == null) {
                QueryBuilder<Monitoring> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 for PROJECT_ID; the real value is set on each
                // call below, so the built query can be reused for any project.
                queryBuilder.where(Properties.ProjectId.eq(null));
                // build() turns the builder into the stored template query that forCurrentThread
                // copies from.
                project_MonitoringListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the cached query, so setParameter on
        // one thread can't change the value another thread is running with.
        Query<Monitoring> query = project_MonitoringListQuery.forCurrentThread();
        // Parameter 0 is the placeholder from the where clause above; e.g. projectId 5 selects
        // every MONITORING row whose PROJECT_ID is 5, in no set order.
        query.setParameter(0, projectId);
        // Runs the query and loads every match into a list; a project with no monitoring rows
        // gives an empty list, not null.
        return query.list();
    }

}
