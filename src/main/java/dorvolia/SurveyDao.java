/*
 * Maps Survey objects to the 40-column SURVEY table through the AbstractDao callbacks and also
 * loads the surveys that belong to one monitoring id. createTable and dropTable manage the table,
 * and bindValues copies an entity into an insert or update statement. readKey and the two
 * readEntity methods rebuild an entity from a cursor row. Every column except MONITORING_ID is
 * nullable and round-trips null. MONITORING_ID is NOT NULL, held in a primitive long and always
 * bound, and it is the column the relation query filters on. _queryMonitoring_SurveyList builds
 * its parameterised query once, caches it in a field and reuses it on every call.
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
 * DAO for table SURVEY.
*/
public class SurveyDao extends AbstractDao<Survey, Long> {

    /**
     * Table name for this DAO; createTable and dropTable repeat it as a literal.
     */
    public static final String TABLENAME = "SURVEY";

    /**
     * Properties of entity Survey.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, kept in _id. Each ordinal equals the column's place in
         * createTable and its cursor offset, and is one below its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property NameOfBeneficiary = new Property(2, String.class, "nameOfBeneficiary", false, "NAME_OF_BENEFICIARY");
        public final static Property GenderOfBeneficiary = new Property(3, String.class, "genderOfBeneficiary", false, "GENDER_OF_BENEFICIARY");
        /**
         * Integer answers such as age are bound with bindLong and read back with getInt, so a NULL
         * stays null instead of becoming 0.
         */
        public final static Property AgeOfBeneficiary = new Property(4, Integer.class, "ageOfBeneficiary", false, "AGE_OF_BENEFICIARY");
        /**
         * Ordinals 1 to 3, 5 to 11, 13, 14, 16 to 31, 36 and 37 are String fields stored as
         * nullable TEXT; each is bound with bindString only when non-null.
         */
        public final static Property OccupationOfBeneficiary = new Property(5, String.class, "occupationOfBeneficiary", false, "OCCUPATION_OF_BENEFICIARY");
        public final static Property DoYouKnowAboutTheProject = new Property(6, String.class, "doYouKnowAboutTheProject", false, "DO_YOU_KNOW_ABOUT_THE_PROJECT");
        public final static Property WhenDidYouLearnAboutProject = new Property(7, String.class, "whenDidYouLearnAboutProject", false, "WHEN_DID_YOU_LEARN_ABOUT_PROJECT");
        public final static Property SpecifyWhenLearnAboutProject = new Property(8, String.class, "specifyWhenLearnAboutProject", false, "SPECIFY_WHEN_LEARN_ABOUT_PROJECT");
        public final static Property HowDidYouLearnAboutProject = new Property(9, String.class, "howDidYouLearnAboutProject", false, "HOW_DID_YOU_LEARN_ABOUT_PROJECT");
        public final static Property SpecifyHowLearnAboutProject = new Property(10, String.class, "specifyHowLearnAboutProject", false, "SPECIFY_HOW_LEARN_ABOUT_PROJECT");
        public final static Property DirectBeneficiaries = new Property(11, String.class, "directBeneficiaries", false, "DIRECT_BENEFICIARIES");
        /**
         * BudgetOfProject and NumberOfBeneficiaries, ordinals 12 and 15, are the Integer columns
         * besides age; the currency text sits separately at ordinal 36.
         */
        public final static Property BudgetOfProject = new Property(12, Integer.class, "budgetOfProject", false, "BUDGET_OF_PROJECT");
        public final static Property Donor = new Property(13, String.class, "donor", false, "DONOR");
        public final static Property ImplementingAgency = new Property(14, String.class, "implementingAgency", false, "IMPLEMENTING_AGENCY");
        public final static Property NumberOfBeneficiaries = new Property(15, Integer.class, "numberOfBeneficiaries", false, "NUMBER_OF_BENEFICIARIES");
        public final static Property OtherInfoAboutProject = new Property(16, String.class, "otherInfoAboutProject", false, "OTHER_INFO_ABOUT_PROJECT");
        public final static Property HowInfoAboutProjectAvailable = new Property(17, String.class, "howInfoAboutProjectAvailable", false, "HOW_INFO_ABOUT_PROJECT_AVAILABLE");
        public final static Property HowOtherInfoAvailable = new Property(18, String.class, "howOtherInfoAvailable", false, "HOW_OTHER_INFO_AVAILABLE");
        public final static Property ParticipateInProjectDesign = new Property(19, String.class, "participateInProjectDesign", false, "PARTICIPATE_IN_PROJECT_DESIGN");
        public final static Property HowParticipateInDesign = new Property(20, String.class, "howParticipateInDesign", false, "HOW_PARTICIPATE_IN_DESIGN");
        public final static Property SpecifyOtherHowParticipateInDesign = new Property(21, String.class, "specifyOtherHowParticipateInDesign", false, "SPECIFY_OTHER_HOW_PARTICIPATE_IN_DESIGN");
        public final static Property ProjectRespondToPriorities = new Property(22, String.class, "projectRespondToPriorities", false, "PROJECT_RESPOND_TO_PRIORITIES");
        public final static Property ParticipateInImplementation = new Property(23, String.class, "participateInImplementation", false, "PARTICIPATE_IN_IMPLEMENTATION");
        public final static Property ProjectDeliverYourNeeds = new Property(24, String.class, "projectDeliverYourNeeds", false, "PROJECT_DELIVER_YOUR_NEEDS");
        public final static Property ExplainDeliverNeeds = new Property(25, String.class, "explainDeliverNeeds", false, "EXPLAIN_DELIVER_NEEDS");
        public final static Property AwareOfExistenceOfComplaintMechanism = new Property(26, String.class, "awareOfExistenceOfComplaintMechanism", false, "AWARE_OF_EXISTENCE_OF_COMPLAINT_MECHANISM");
        public final static Property HaveYouUsedComplaintMechanism = new Property(27, String.class, "haveYouUsedComplaintMechanism", false, "HAVE_YOU_USED_COMPLAINT_MECHANISM");
        public final static Property ReceiveResponseToComplaint = new Property(28, String.class, "receiveResponseToComplaint", false, "RECEIVE_RESPONSE_TO_COMPLAINT");
        public final static Property SatisfiedWithResponse = new Property(29, String.class, "satisfiedWithResponse", false, "SATISFIED_WITH_RESPONSE");
        public final static Property SatisfiedWithProject = new Property(30, String.class, "satisfiedWithProject", false, "SATISFIED_WITH_PROJECT");
        public final static Property SatisfiedWithProjectDetails = new Property(31, String.class, "satisfiedWithProjectDetails", false, "SATISFIED_WITH_PROJECT_DETAILS");
        /**
         * SurveyId is a nullable Long column of its own, separate from the _id key at ordinal 0,
         * so a row can have an _id and still have a NULL SURVEY_ID.
         */
        public final static Property SurveyId = new Property(32, Long.class, "surveyId", false, "SURVEY_ID");
        /**
         * The three date fields are Long values in INTEGER columns; this class does no date
         * conversion.
         */
        public final static Property InterviewDate = new Property(33, Long.class, "interviewDate", false, "INTERVIEW_DATE");
        public final static Property StartDate = new Property(34, Long.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(35, Long.class, "endDate", false, "END_DATE");
        public final static Property Currency = new Property(36, String.class, "currency", false, "CURRENCY");
        public final static Property DetailPraticipateImplementation = new Property(37, String.class, "detailPraticipateImplementation", false, "DETAIL_PRATICIPATE_IMPLEMENTATION");
        /**
         * Synced is a Boolean stored as 1, 0 or NULL.
         */
        public final static Property Synced = new Property(38, Boolean.class, "synced", false, "SYNCED");
        /**
         * The only primitive type here, long.class, matches the NOT NULL column; it is also the
         * column _queryMonitoring_SurveyList filters on.
         */
        public final static Property MonitoringId = new Property(39, long.class, "monitoringId", false, "MONITORING_ID");
    };

    /**
     * Cached query for _queryMonitoring_SurveyList. It is null until the first call builds it and
     * is then reused by every later call; it is assigned only inside synchronized (this).
     */
    private Query<Survey> monitoring_SurveyListQuery;

    /**
     * Builds the DAO without a session.
     */
    public SurveyDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed to the base class only; this DAO keeps no field for it and does not
     * override attachEntity.
     */
    public SurveyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when ifNotExists is true; without it, SQLite raises an error if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals, so a new column needs a Property, a line
        // here, a bind index and a cursor offset, all at the same position. _id, as INTEGER
        // PRIMARY KEY, is SQLite's row id, and MONITORING_ID is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "'SURVEY' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'NAME_OF_BENEFICIARY' TEXT," + // 2: nameOfBeneficiary
                "'GENDER_OF_BENEFICIARY' TEXT," + // 3: genderOfBeneficiary
                "'AGE_OF_BENEFICIARY' INTEGER," + // 4: ageOfBeneficiary
                "'OCCUPATION_OF_BENEFICIARY' TEXT," + // 5: occupationOfBeneficiary
                "'DO_YOU_KNOW_ABOUT_THE_PROJECT' TEXT," + // 6: doYouKnowAboutTheProject
                "'WHEN_DID_YOU_LEARN_ABOUT_PROJECT' TEXT," + // 7: whenDidYouLearnAboutProject
                "'SPECIFY_WHEN_LEARN_ABOUT_PROJECT' TEXT," + // 8: specifyWhenLearnAboutProject
                "'HOW_DID_YOU_LEARN_ABOUT_PROJECT' TEXT," + // 9: howDidYouLearnAboutProject
                "'SPECIFY_HOW_LEARN_ABOUT_PROJECT' TEXT," + // 10: specifyHowLearnAboutProject
                "'DIRECT_BENEFICIARIES' TEXT," + // 11: directBeneficiaries
                "'BUDGET_OF_PROJECT' INTEGER," + // 12: budgetOfProject
                "'DONOR' TEXT," + // 13: donor
                "'IMPLEMENTING_AGENCY' TEXT," + // 14: implementingAgency
                "'NUMBER_OF_BENEFICIARIES' INTEGER," + // 15: numberOfBeneficiaries
                "'OTHER_INFO_ABOUT_PROJECT' TEXT," + // 16: otherInfoAboutProject
                "'HOW_INFO_ABOUT_PROJECT_AVAILABLE' TEXT," + // 17: howInfoAboutProjectAvailable
                "'HOW_OTHER_INFO_AVAILABLE' TEXT," + // 18: howOtherInfoAvailable
                "'PARTICIPATE_IN_PROJECT_DESIGN' TEXT," + // 19: participateInProjectDesign
                "'HOW_PARTICIPATE_IN_DESIGN' TEXT," + // 20: howParticipateInDesign
                "'SPECIFY_OTHER_HOW_PARTICIPATE_IN_DESIGN' TEXT," + // 21: specifyOtherHowParticipateInDesign
                "'PROJECT_RESPOND_TO_PRIORITIES' TEXT," + // 22: projectRespondToPriorities
                "'PARTICIPATE_IN_IMPLEMENTATION' TEXT," + // 23: participateInImplementation
                "'PROJECT_DELIVER_YOUR_NEEDS' TEXT," + // 24: projectDeliverYourNeeds
                "'EXPLAIN_DELIVER_NEEDS' TEXT," + // 25: explainDeliverNeeds
                "'AWARE_OF_EXISTENCE_OF_COMPLAINT_MECHANISM' TEXT," + // 26: awareOfExistenceOfComplaintMechanism
                "'HAVE_YOU_USED_COMPLAINT_MECHANISM' TEXT," + // 27: haveYouUsedComplaintMechanism
                "'RECEIVE_RESPONSE_TO_COMPLAINT' TEXT," + // 28: receiveResponseToComplaint
                "'SATISFIED_WITH_RESPONSE' TEXT," + // 29: satisfiedWithResponse
                "'SATISFIED_WITH_PROJECT' TEXT," + // 30: satisfiedWithProject
                "'SATISFIED_WITH_PROJECT_DETAILS' TEXT," + // 31: satisfiedWithProjectDetails
                "'SURVEY_ID' INTEGER," + // 32: surveyId
                "'INTERVIEW_DATE' INTEGER," + // 33: interviewDate
                "'START_DATE' INTEGER," + // 34: startDate
                "'END_DATE' INTEGER," + // 35: endDate
                "'CURRENCY' TEXT," + // 36: currency
                "'DETAIL_PRATICIPATE_IMPLEMENTATION' TEXT," + // 37: detailPraticipateImplementation
                "'SYNCED' INTEGER," + // 38: synced
                "'MONITORING_ID' INTEGER NOT NULL );"); // 39: monitoringId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true makes dropping an absent table do nothing; false lets SQLite report an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SURVEY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Survey entity) {
        // The statement can be reused across entities, and every nullable field below is bound
        // only when set, so this clear is what turns an unset field into NULL. Example: after
        // binding a survey with donor "A", binding one with a null donor writes NULL only because
        // of this call.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the row id, and
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            // Indices are 1-based: ordinal n binds at n + 1, so id, ordinal 0, binds at 1, and
            // monitoringId, ordinal 39, binds at 40.
            stmt.bindLong(1, id);
        }
 
        // A String answer is bound only when non-null; otherwise the cleared parameter leaves its
        // column NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String nameOfBeneficiary = entity.getNameOfBeneficiary();
        if (nameOfBeneficiary != null) {
            stmt.bindString(3, nameOfBeneficiary);
        }
 
        String genderOfBeneficiary = entity.getGenderOfBeneficiary();
        if (genderOfBeneficiary != null) {
            stmt.bindString(4, genderOfBeneficiary);
        }
 
        // The Integer is widened to long for bindLong; the INTEGER column stores it unchanged.
        Integer ageOfBeneficiary = entity.getAgeOfBeneficiary();
        if (ageOfBeneficiary != null) {
            stmt.bindLong(5, ageOfBeneficiary);
        }
 
        String occupationOfBeneficiary = entity.getOccupationOfBeneficiary();
        if (occupationOfBeneficiary != null) {
            stmt.bindString(6, occupationOfBeneficiary);
        }
 
        String doYouKnowAboutTheProject = entity.getDoYouKnowAboutTheProject();
        if (doYouKnowAboutTheProject != null) {
            stmt.bindString(7, doYouKnowAboutTheProject);
        }
 
        String whenDidYouLearnAboutProject = entity.getWhenDidYouLearnAboutProject();
        if (whenDidYouLearnAboutProject != null) {
            stmt.bindString(8, whenDidYouLearnAboutProject);
        }
 
        String specifyWhenLearnAboutProject = entity.getSpecifyWhenLearnAboutProject();
        if (specifyWhenLearnAboutProject != null) {
            stmt.bindString(9, specifyWhenLearnAboutProject);
        }
 
        String howDidYouLearnAboutProject = entity.getHowDidYouLearnAboutProject();
        if (howDidYouLearnAboutProject != null) {
            stmt.bindString(10, howDidYouLearnAboutProject);
        }
 
        String specifyHowLearnAboutProject = entity.getSpecifyHowLearnAboutProject();
        if (specifyHowLearnAboutProject != null) {
            stmt.bindString(11, specifyHowLearnAboutProject);
        }
 
        String directBeneficiaries = entity.getDirectBeneficiaries();
        if (directBeneficiaries != null) {
            stmt.bindString(12, directBeneficiaries);
        }
 
        Integer budgetOfProject = entity.getBudgetOfProject();
        if (budgetOfProject != null) {
            stmt.bindLong(13, budgetOfProject);
        }
 
        String donor = entity.getDonor();
        if (donor != null) {
            stmt.bindString(14, donor);
        }
 
        String implementingAgency = entity.getImplementingAgency();
        if (implementingAgency != null) {
            stmt.bindString(15, implementingAgency);
        }
 
        // NumberOfBeneficiaries is ordinal 15 and therefore binds at 16.
        Integer numberOfBeneficiaries = entity.getNumberOfBeneficiaries();
        if (numberOfBeneficiaries != null) {
            stmt.bindLong(16, numberOfBeneficiaries);
        }
 
        String otherInfoAboutProject = entity.getOtherInfoAboutProject();
        if (otherInfoAboutProject != null) {
            stmt.bindString(17, otherInfoAboutProject);
        }
 
        String howInfoAboutProjectAvailable = entity.getHowInfoAboutProjectAvailable();
        if (howInfoAboutProjectAvailable != null) {
            stmt.bindString(18, howInfoAboutProjectAvailable);
        }
 
        String howOtherInfoAvailable = entity.getHowOtherInfoAvailable();
        if (howOtherInfoAvailable != null) {
            stmt.bindString(19, howOtherInfoAvailable);
        }
 
        String participateInProjectDesign = entity.getParticipateInProjectDesign();
        if (participateInProjectDesign != null) {
            stmt.bindString(20, participateInProjectDesign);
        }
 
        String howParticipateInDesign = entity.getHowParticipateInDesign();
        if (howParticipateInDesign != null) {
            stmt.bindString(21, howParticipateInDesign);
        }
 
        String specifyOtherHowParticipateInDesign = entity.getSpecifyOtherHowParticipateInDesign();
        if (specifyOtherHowParticipateInDesign != null) {
            stmt.bindString(22, specifyOtherHowParticipateInDesign);
        }
 
        String projectRespondToPriorities = entity.getProjectRespondToPriorities();
        if (projectRespondToPriorities != null) {
            stmt.bindString(23, projectRespondToPriorities);
        }
 
        String participateInImplementation = entity.getParticipateInImplementation();
        if (participateInImplementation != null) {
            stmt.bindString(24, participateInImplementation);
        }
 
        String projectDeliverYourNeeds = entity.getProjectDeliverYourNeeds();
        if (projectDeliverYourNeeds != null) {
            stmt.bindString(25, projectDeliverYourNeeds);
        }
 
        String explainDeliverNeeds = entity.getExplainDeliverNeeds();
        if (explainDeliverNeeds != null) {
            stmt.bindString(26, explainDeliverNeeds);
        }
 
        String awareOfExistenceOfComplaintMechanism = entity.getAwareOfExistenceOfComplaintMechanism();
        if (awareOfExistenceOfComplaintMechanism != null) {
            stmt.bindString(27, awareOfExistenceOfComplaintMechanism);
        }
 
        String haveYouUsedComplaintMechanism = entity.getHaveYouUsedComplaintMechanism();
        if (haveYouUsedComplaintMechanism != null) {
            stmt.bindString(28, haveYouUsedComplaintMechanism);
        }
 
        String receiveResponseToComplaint = entity.getReceiveResponseToComplaint();
        if (receiveResponseToComplaint != null) {
            stmt.bindString(29, receiveResponseToComplaint);
        }
 
        String satisfiedWithResponse = entity.getSatisfiedWithResponse();
        if (satisfiedWithResponse != null) {
            stmt.bindString(30, satisfiedWithResponse);
        }
 
        String satisfiedWithProject = entity.getSatisfiedWithProject();
        if (satisfiedWithProject != null) {
            stmt.bindString(31, satisfiedWithProject);
        }
 
        String satisfiedWithProjectDetails = entity.getSatisfiedWithProjectDetails();
        if (satisfiedWithProjectDetails != null) {
            stmt.bindString(32, satisfiedWithProjectDetails);
        }
 
        // SurveyId binds at 33, not 32, because ordinals start at 0 and bind indices at 1.
        Long surveyId = entity.getSurveyId();
        if (surveyId != null) {
            stmt.bindLong(33, surveyId);
        }
 
        Long interviewDate = entity.getInterviewDate();
        if (interviewDate != null) {
            stmt.bindLong(34, interviewDate);
        }
 
        Long startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(35, startDate);
        }
 
        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(36, endDate);
        }
 
        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(37, currency);
        }
 
        String detailPraticipateImplementation = entity.getDetailPraticipateImplementation();
        if (detailPraticipateImplementation != null) {
            stmt.bindString(38, detailPraticipateImplementation);
        }
 
        // Stored as 1 for true and 0 for false; a null Boolean leaves the column NULL.
        Boolean synced = entity.getSynced();
        if (synced != null) {
            stmt.bindLong(39, synced ? 1l: 0l);
        }
        // Bound with no null check, unlike the other 39 columns, so every written row carries a
        // value for the NOT NULL MONITORING_ID; that value is what _queryMonitoring_SurveyList
        // matches against.
        stmt.bindLong(40, entity.getMonitoringId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key sits at
        // offset + 0; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Survey readEntity(Cursor cursor, int offset) {
        // Creates a new Survey by passing all 40 columns, in ordinal order, to the constructor.
        // Any NULL among the first 39 becomes null, and synced reads any non-zero value as true.
        // monitoringId, at offset + 39, is read with no NULL check, matching its NOT NULL column.
        Survey entity = new Survey(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nameOfBeneficiary
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // genderOfBeneficiary
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // ageOfBeneficiary
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // occupationOfBeneficiary
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // doYouKnowAboutTheProject
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // whenDidYouLearnAboutProject
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // specifyWhenLearnAboutProject
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // howDidYouLearnAboutProject
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // specifyHowLearnAboutProject
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // directBeneficiaries
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // budgetOfProject
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // donor
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // implementingAgency
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // numberOfBeneficiaries
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // otherInfoAboutProject
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // howInfoAboutProjectAvailable
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // howOtherInfoAvailable
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // participateInProjectDesign
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // howParticipateInDesign
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // specifyOtherHowParticipateInDesign
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // projectRespondToPriorities
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // participateInImplementation
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // projectDeliverYourNeeds
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // explainDeliverNeeds
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // awareOfExistenceOfComplaintMechanism
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // haveYouUsedComplaintMechanism
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // receiveResponseToComplaint
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // satisfiedWithResponse
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // satisfiedWithProject
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // satisfiedWithProjectDetails
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // surveyId
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // interviewDate
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // startDate
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35), // endDate
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // currency
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // detailPraticipateImplementation
            cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0, // synced
            cursor.getLong(offset + 39) // monitoringId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Survey entity, int offset) {
        // Refreshes an existing survey in place with the same column-to-field mapping as the
        // constructor path. A NULL column overwrites the field with null; the field does not keep
        // its previous value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNameOfBeneficiary(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGenderOfBeneficiary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getInt matches the Integer field; a NULL column sets null, not 0.
        entity.setAgeOfBeneficiary(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setOccupationOfBeneficiary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDoYouKnowAboutTheProject(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWhenDidYouLearnAboutProject(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSpecifyWhenLearnAboutProject(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHowDidYouLearnAboutProject(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSpecifyHowLearnAboutProject(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDirectBeneficiaries(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBudgetOfProject(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDonor(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImplementingAgency(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNumberOfBeneficiaries(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setOtherInfoAboutProject(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHowInfoAboutProjectAvailable(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHowOtherInfoAvailable(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setParticipateInProjectDesign(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHowParticipateInDesign(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSpecifyOtherHowParticipateInDesign(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setProjectRespondToPriorities(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setParticipateInImplementation(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setProjectDeliverYourNeeds(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setExplainDeliverNeeds(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAwareOfExistenceOfComplaintMechanism(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setHaveYouUsedComplaintMechanism(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setReceiveResponseToComplaint(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSatisfiedWithResponse(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSatisfiedWithProject(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSatisfiedWithProjectDetails(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // surveyId is read at offset + 32, one below its bind index of 33.
        entity.setSurveyId(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setInterviewDate(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setStartDate(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setEndDate(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
        entity.setCurrency(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setDetailPraticipateImplementation(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // getShort(...) != 0 maps a stored 1 to true and 0 to false; NULL stays null.
        entity.setSynced(cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0);
        // A primitive field, so there is no isNull branch; the NOT NULL column always has a value
        // to read.
        entity.setMonitoringId(cursor.getLong(offset + 39));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Survey entity, long rowId) {
        // rowId is the id SQLite assigned on insert. It is stored in the entity and returned as
        // the key; for example, inserting a survey with a null id into an empty table gives rowId
        // 1, and getId() then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Survey entity) {
        // A null entity yields a null key rather than throwing, and a survey with a null id yields
        // null too.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true; updateKeyAfterInsert and the in-place readEntity both change existing
        // Survey objects through setters.
        return true;
    }
    
    /** Internal query to resolve the "surveyList" to-many relationship of Monitoring. */
    public List<Survey> _queryMonitoring_SurveyList(long monitoringId) {
        // Holding the DAO's lock while checking and building means two threads calling at once
        // build the query only once; each later call finds the field set and skips the build.
        synchronized (this) {
            if (monitoring_SurveyListQuery == null) {
                QueryBuilder<Survey> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 as a placeholder. The real monitoring id is
                // set on each call below, so one built query serves every id.
                queryBuilder.where(Properties.MonitoringId.eq(null));
                monitoring_SurveyListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the cached query, so setting the
        // parameter here cannot change a query running on another thread.
        Query<Survey> query = monitoring_SurveyListQuery.forCurrentThread();
        // Fills placeholder 0 from eq(null); for monitoringId 7, the query selects the surveys
        // whose MONITORING_ID is 7.
        query.setParameter(0, monitoringId);
        // Runs the query and returns every matching survey; the list is empty when no survey
        // carries that monitoring id.
        return query.list();
    }

}
