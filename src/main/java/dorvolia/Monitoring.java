/*
 * Holds one monitoring record of a project as a serializable entity: many nullable columns (dates
 * as Long, counts as Integer, texts as String, one Double budget), two Boolean sync flags and a
 * primitive projectId that cannot be null. Apart from plain getters and setters, behaviour depends
 * on a DaoSession handed in through __setDaoSession. With a session attached, the entity lazily
 * loads a to-one Video keyed by videoId and to-many Survey and Picture lists queried by its own
 * id, and can delete, update or refresh itself through the MonitoringDao. A relation getter that
 * must query, or any of those three calls, throws DaoException while no session is attached.
 * Relation caches are published and reset under this instance's monitor.
 */
package dorvolia;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * Only daoSession and myDao are marked transient, so a deserialized copy comes back detached and
 * needs __setDaoSession again before a relation query or persistence call. The cached relation
 * fields are not transient and are written out with the record.
 */
public class Monitoring implements Serializable{
    /**
     * Nullable key; getSurveyList and getPictureList pass this value as the query key, so it must
     * already hold the stored key before either list is first read.
     */
    private Long id;
    /**
     * Kept separately from id; nothing in this class links or compares the two.
     */
    private Long monitoringId;
    private String monitorName;
    /**
     * The planned and actual dates are plain Long numbers; no conversion or range check is done
     * here, so an end value before its start value is accepted as is.
     */
    private Long plannedStartDate;
    private Long plannedEndDate;
    private String monitoringDescription;
    private String projectInclude;
    private Long actualStartDate;
    private Long actualEndDate;
    private Long monitoringDate;
    /**
     * Stored as a Double with no rounding; the currency string next to it is not checked against
     * it.
     */
    private Double projectBudget;
    private String currency;
    /**
     * The six beneficiary counts are independent nullable Integers; nothing checks that male plus
     * female figures add up to a total, or that any count is non-negative.
     */
    private Integer totalNoOfDirectBeneficiaries;
    private Integer totalNoOfIndirectBeneficiaries;
    private Integer totalNoOfDirectMaleBeneficiaries;
    private Integer totalNoOfIndirectMaleBeneficiaries;
    private Integer totalNoOfDirectFemaleBeneficiaries;
    private Integer totalNoOfIndirectFemaleBeneficiaries;
    private String country;
    private String address;
    private String location;
    private String additionalDescription;
    private String attachments;
    private String reportAttachments;
    private String youtubeId;
    private String contractingAgency;
    private String implementingAgency;
    private String implementingAgencyType;
    private String projectDonor;
    private String governmentDepartment;
    private String budgetDisbursement;
    private String communityConsulted;
    private String communityInvolved;
    /**
     * No relation between total, satisfied and unsatisfied respondents is enforced, so satisfied
     * plus unsatisfied may exceed the total.
     */
    private Integer totalNumberOfRespondent;
    private Integer noOfSatisfiedRespondent;
    private Integer noOfUnsatisfiedRespondent;
    private String needsAssessment;
    private String projectPlan;
    private String contract;
    private String budgetAccessibility;
    private String billOfQuality;
    private String annualReport;
    private String evaluationReport;
    private String contractVariation;
    private String otherDocuments;
    private String projectEffectiveness;
    private String currentState;
    private String projectStatus;
    private String projectCategory;
    private String projectName;
    private String projectReference;
    private String projectSector;
    /**
     * Both sync flags are Boolean objects and may be null, which is distinct from false; unboxing
     * a null flag in a condition throws NullPointerException.
     */
    private Boolean synced;
    private Boolean isPreviouslySynced;
    /**
     * Foreign key read by getVideo; setVideo rewrites it so that it stays in step with the cached
     * Video.
     */
    private Long videoId;
    /**
     * Primitive, so it can never be null and is 0 after either of the shorter constructors.
     */
    private long projectId;
    /**
     * Set only by __setDaoSession; delete, update and refresh test this field, not daoSession, for
     * attachment.
     */
    private transient MonitoringDao myDao;
    /**
     * Cached result of the last Video lookup; it is valid only while video__resolvedKey equals
     * videoId.
     */
    private Video video;
    /**
     * The videoId value that the cached video was loaded or set for; a mismatch with videoId makes
     * getVideo load again.
     */
    private Long video__resolvedKey;
    /**
     * A null list means not loaded yet. The list getter fills it, and resetSurveyList sets it back
     * to null.
     */
    private List<Survey> surveyList;
    /**
     * Same caching rule as surveyList, filled by getPictureList and cleared by resetPictureList.
     */
    private List<Picture> pictureList;
    /**
     * Source of the Video, Survey and Picture DAOs used by the relation getters.
     */
    private transient DaoSession daoSession;
    /**
     * Leaves every reference field null and projectId at 0, with no session attached.
     */
    public Monitoring() {
    }

    /**
     * Sets only the key; every other column stays null and projectId stays 0.
     */
    public Monitoring(Long id) {
        this.id = id;
    }

    /**
     * Assigns every stored column by position and leaves the session and relation caches empty.
     * Many neighbouring parameters share a type (Long dates, Integer counts, String texts), so two
     * swapped arguments still compile and only show up as wrong data.
     */
    public Monitoring(Long id, Long monitoringId, String monitorName, Long plannedStartDate, Long plannedEndDate, String monitoringDescription, String projectInclude, Long actualStartDate, Long actualEndDate, Long monitoringDate, Double projectBudget, String currency, Integer totalNoOfDirectBeneficiaries, Integer totalNoOfIndirectBeneficiaries, Integer totalNoOfDirectMaleBeneficiaries, Integer totalNoOfIndirectMaleBeneficiaries, Integer totalNoOfDirectFemaleBeneficiaries, Integer totalNoOfIndirectFemaleBeneficiaries, String country, String address, String location, String additionalDescription, String attachments, String reportAttachments, String youtubeId, String contractingAgency, String implementingAgency, String implementingAgencyType, String projectDonor, String governmentDepartment, String budgetDisbursement, String communityConsulted, String communityInvolved, Integer totalNumberOfRespondent, Integer noOfSatisfiedRespondent, Integer noOfUnsatisfiedRespondent, String needsAssessment, String projectPlan, String contract, String budgetAccessibility, String billofQuality, String annualReport, String evaluationReport, String contractVariation, String otherDocuments, String projectEffectiveness, String currentState, String projectStatus, String projectCategory, String projectName, String projectReference, String projectSector, Boolean synced, Boolean isPreviouslySynced, Long videoId, long projectId) {
        this.id = id;
        this.monitoringId = monitoringId;
        this.monitorName = monitorName;
        this.plannedStartDate = plannedStartDate;
        this.plannedEndDate = plannedEndDate;
        this.monitoringDescription = monitoringDescription;
        this.projectInclude = projectInclude;
        this.actualStartDate = actualStartDate;
        this.actualEndDate = actualEndDate;
        this.monitoringDate = monitoringDate;
        this.projectBudget = projectBudget;
        this.currency = currency;
        this.totalNoOfDirectBeneficiaries = totalNoOfDirectBeneficiaries;
        this.totalNoOfIndirectBeneficiaries = totalNoOfIndirectBeneficiaries;
        this.totalNoOfDirectMaleBeneficiaries = totalNoOfDirectMaleBeneficiaries;
        this.totalNoOfIndirectMaleBeneficiaries = totalNoOfIndirectMaleBeneficiaries;
        this.totalNoOfDirectFemaleBeneficiaries = totalNoOfDirectFemaleBeneficiaries;
        this.totalNoOfIndirectFemaleBeneficiaries = totalNoOfIndirectFemaleBeneficiaries;
        this.country = country;
        this.address = address;
        this.location = location;
        this.additionalDescription = additionalDescription;
        this.attachments = attachments;
        this.reportAttachments = reportAttachments;
        this.youtubeId = youtubeId;
        this.contractingAgency = contractingAgency;
        this.implementingAgency = implementingAgency;
        this.implementingAgencyType = implementingAgencyType;
        this.projectDonor = projectDonor;
        this.governmentDepartment = governmentDepartment;
        this.budgetDisbursement = budgetDisbursement;
        this.communityConsulted = communityConsulted;
        this.communityInvolved = communityInvolved;
        this.totalNumberOfRespondent = totalNumberOfRespondent;
        this.noOfSatisfiedRespondent = noOfSatisfiedRespondent;
        this.noOfUnsatisfiedRespondent = noOfUnsatisfiedRespondent;
        this.needsAssessment = needsAssessment;
        this.projectPlan = projectPlan;
        this.contract = contract;
        this.budgetAccessibility = budgetAccessibility;
        // The parameter billofQuality is stored in the field billOfQuality.
        this.billOfQuality = billofQuality;
        this.annualReport = annualReport;
        this.evaluationReport = evaluationReport;
        this.contractVariation = contractVariation;
        this.otherDocuments = otherDocuments;
        this.projectEffectiveness = projectEffectiveness;
        this.currentState = currentState;
        this.projectStatus = projectStatus;
        this.projectCategory = projectCategory;
        this.projectName = projectName;
        this.projectReference = projectReference;
        this.projectSector = projectSector;
        this.synced = synced;
        this.isPreviouslySynced = isPreviouslySynced;
        this.videoId = videoId;
        this.projectId = projectId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The relation getters read daoSession, so they work only after this assignment.
        this.daoSession = daoSession;
        // A null session clears myDao as well, so both handles detach together and delete, update
        // and refresh throw from then on.
        myDao = daoSession != null ? daoSession.getMonitoringDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMonitoringId() {
        return monitoringId;
    }

    public void setMonitoringId(Long monitoringId) {
        this.monitoringId = monitoringId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public Long getPlannedStartDate() {
        return plannedStartDate;
    }

    public void setPlannedStartDate(Long plannedStartDate) {
        this.plannedStartDate = plannedStartDate;
    }

    public Long getPlannedEndDate() {
        return plannedEndDate;
    }

    public void setPlannedEndDate(Long plannedEndDate) {
        this.plannedEndDate = plannedEndDate;
    }

    public String getMonitoringDescription() {
        return monitoringDescription;
    }

    public void setMonitoringDescription(String monitoringDescription) {
        this.monitoringDescription = monitoringDescription;
    }

    public String getProjectInclude() {
        return projectInclude;
    }

    public void setProjectInclude(String projectInclude) {
        this.projectInclude = projectInclude;
    }

    public Long getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(Long actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public Long getActualEndDate() {
        return actualEndDate;
    }

    public void setActualEndDate(Long actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public Long getMonitoringDate() {
        return monitoringDate;
    }

    public void setMonitoringDate(Long monitoringDate) {
        this.monitoringDate = monitoringDate;
    }

    public Double getProjectBudget() {
        return projectBudget;
    }

    public void setProjectBudget(Double projectBudget) {
        this.projectBudget = projectBudget;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getTotalNoOfDirectBeneficiaries() {
        return totalNoOfDirectBeneficiaries;
    }

    public void setTotalNoOfDirectBeneficiaries(Integer totalNoOfDirectBeneficiaries) {
        this.totalNoOfDirectBeneficiaries = totalNoOfDirectBeneficiaries;
    }

    public Integer getTotalNoOfIndirectBeneficiaries() {
        return totalNoOfIndirectBeneficiaries;
    }

    public void setTotalNoOfIndirectBeneficiaries(Integer totalNoOfIndirectBeneficiaries) {
        this.totalNoOfIndirectBeneficiaries = totalNoOfIndirectBeneficiaries;
    }

    public Integer getTotalNoOfDirectMaleBeneficiaries() {
        return totalNoOfDirectMaleBeneficiaries;
    }

    public void setTotalNoOfDirectMaleBeneficiaries(Integer totalNoOfDirectMaleBeneficiaries) {
        this.totalNoOfDirectMaleBeneficiaries = totalNoOfDirectMaleBeneficiaries;
    }

    public Integer getTotalNoOfIndirectMaleBeneficiaries() {
        return totalNoOfIndirectMaleBeneficiaries;
    }

    public void setTotalNoOfIndirectMaleBeneficiaries(Integer totalNoOfIndirectMaleBeneficiaries) {
        this.totalNoOfIndirectMaleBeneficiaries = totalNoOfIndirectMaleBeneficiaries;
    }

    public Integer getTotalNoOfDirectFemaleBeneficiaries() {
        return totalNoOfDirectFemaleBeneficiaries;
    }

    public void setTotalNoOfDirectFemaleBeneficiaries(Integer totalNoOfDirectFemaleBeneficiaries) {
        this.totalNoOfDirectFemaleBeneficiaries = totalNoOfDirectFemaleBeneficiaries;
    }

    public Integer getTotalNoOfIndirectFemaleBeneficiaries() {
        return totalNoOfIndirectFemaleBeneficiaries;
    }

    public void setTotalNoOfIndirectFemaleBeneficiaries(Integer totalNoOfIndirectFemaleBeneficiaries) {
        this.totalNoOfIndirectFemaleBeneficiaries = totalNoOfIndirectFemaleBeneficiaries;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAdditionalDescription() {
        return additionalDescription;
    }

    public void setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getReportAttachments() {
        return reportAttachments;
    }

    public void setReportAttachments(String reportAttachments) {
        this.reportAttachments = reportAttachments;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public String getContractingAgency() {
        return contractingAgency;
    }

    public void setContractingAgency(String contractingAgency) {
        this.contractingAgency = contractingAgency;
    }

    public String getImplementingAgency() {
        return implementingAgency;
    }

    public void setImplementingAgency(String implementingAgency) {
        this.implementingAgency = implementingAgency;
    }

    public String getImplementingAgencyType() {
        return implementingAgencyType;
    }

    public void setImplementingAgencyType(String implementingAgencyType) {
        this.implementingAgencyType = implementingAgencyType;
    }

    public String getProjectDonor() {
        return projectDonor;
    }

    public void setProjectDonor(String projectDonor) {
        this.projectDonor = projectDonor;
    }

    public String getGovernmentDepartment() {
        return governmentDepartment;
    }

    public void setGovernmentDepartment(String governmentDepartment) {
        this.governmentDepartment = governmentDepartment;
    }

    public String getBudgetDisbursement() {
        return budgetDisbursement;
    }

    public void setBudgetDisbursement(String budgetDisbursement) {
        this.budgetDisbursement = budgetDisbursement;
    }

    public String getCommunityConsulted() {
        return communityConsulted;
    }

    public void setCommunityConsulted(String communityConsulted) {
        this.communityConsulted = communityConsulted;
    }

    public String getCommunityInvolved() {
        return communityInvolved;
    }

    public void setCommunityInvolved(String communityInvolved) {
        this.communityInvolved = communityInvolved;
    }

    public Integer getTotalNumberOfRespondent() {
        return totalNumberOfRespondent;
    }

    public void setTotalNumberOfRespondent(Integer totalNumberOfRespondent) {
        this.totalNumberOfRespondent = totalNumberOfRespondent;
    }

    public Integer getNoOfSatisfiedRespondent() {
        return noOfSatisfiedRespondent;
    }

    public void setNoOfSatisfiedRespondent(Integer noOfSatisfiedRespondent) {
        this.noOfSatisfiedRespondent = noOfSatisfiedRespondent;
    }

    public Integer getNoOfUnsatisfiedRespondent() {
        return noOfUnsatisfiedRespondent;
    }

    public void setNoOfUnsatisfiedRespondent(Integer noOfUnsatisfiedRespondent) {
        this.noOfUnsatisfiedRespondent = noOfUnsatisfiedRespondent;
    }

    public String getNeedsAssessment() {
        return needsAssessment;
    }

    public void setNeedsAssessment(String needsAssessment) {
        this.needsAssessment = needsAssessment;
    }

    public String getProjectPlan() {
        return projectPlan;
    }

    public void setProjectPlan(String projectPlan) {
        this.projectPlan = projectPlan;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getBudgetAccessibility() {
        return budgetAccessibility;
    }

    public void setBudgetAccessibility(String budgetAccessibility) {
        this.budgetAccessibility = budgetAccessibility;
    }

    public String getBillOfQuality() {
        return billOfQuality;
    }

    public void setBillOfQuality(String billOfQuality) {
        this.billOfQuality = billOfQuality;
    }

    public String getAnnualReport() {
        return annualReport;
    }

    public void setAnnualReport(String annualReport) {
        this.annualReport = annualReport;
    }

    public String getEvaluationReport() {
        return evaluationReport;
    }

    public void setEvaluationReport(String evaluationReport) {
        this.evaluationReport = evaluationReport;
    }

    public String getContractVariation() {
        return contractVariation;
    }

    public void setContractVariation(String contractVariation) {
        this.contractVariation = contractVariation;
    }

    public String getOtherDocuments() {
        return otherDocuments;
    }

    public void setOtherDocuments(String otherDocuments) {
        this.otherDocuments = otherDocuments;
    }

    public String getProjectEffectiveness() {
        return projectEffectiveness;
    }

    public void setProjectEffectiveness(String projectEffectiveness) {
        this.projectEffectiveness = projectEffectiveness;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getProjectCategory() {
        return projectCategory;
    }

    public void setProjectCategory(String projectCategory) {
        this.projectCategory = projectCategory;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectReference() {
        return projectReference;
    }

    public void setProjectReference(String projectReference) {
        this.projectReference = projectReference;
    }

    public String getProjectSector() {
        return projectSector;
    }

    public void setProjectSector(String projectSector) {
        this.projectSector = projectSector;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public Boolean getIsPreviouslySynced() {
        return isPreviouslySynced;
    }

    public void setIsPreviouslySynced(Boolean isPreviouslySynced) {
        this.isPreviouslySynced = isPreviouslySynced;
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    /** To-one relationship, resolved on first access. */
    public Video getVideo() {
        // Reads videoId once so the comparison and the load below use the same key, even if
        // setVideoId runs on another thread in between.
        Long __key = this.videoId;
        // Loads when nothing has been resolved yet or the key has changed. For example, if the
        // cache was loaded for videoId 5 and setVideoId(7) follows, 5 differs from 7 and Video 7
        // is loaded. While videoId stays null, the resolved key also stays null, so this branch
        // runs again on every call.
        if (video__resolvedKey == null || !video__resolvedKey.equals(__key)) {
            // The session is needed only when a load must run; a cached Video whose key still
            // matches is returned even when detached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VideoDao targetDao = daoSession.getVideoDao();
            // The database load runs outside the lock, so other synchronized calls on this entity
            // are not held up by the query.
            Video videoNew = targetDao.load(__key);
            // Setting the object and its key under one lock keeps a concurrent setVideo from
            // leaving a Video paired with the wrong key.
            synchronized (this) {
                video = videoNew;
            	video__resolvedKey = __key;
            }
        }
        // May be null when the lookup found nothing.
        return video;
    }

    public void setVideo(Video video) {
        // Uses the same monitor as the publish step in getVideo, so the two writers cannot
        // interleave.
        synchronized (this) {
            this.video = video;
            // Clearing the video also clears the foreign key; otherwise the key is copied from the
            // given Video's id.
            videoId = video == null ? null : video.getId();
            // Marks the relation as resolved so that the next getVideo returns this object without
            // a query. With a null video, the key becomes null and the next getVideo queries
            // again, which needs a session.
            video__resolvedKey = videoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Survey> getSurveyList() {
        // Only null counts as not loaded; an empty list from the query is cached and is not
        // queried again until resetSurveyList.
        if (surveyList == null) {
            // Attachment is checked only on the first access after a reset; a list already cached
            // is returned without a session.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SurveyDao targetDao = daoSession.getSurveyDao();
            // The query runs outside the lock, so two threads that both see null may each run it.
            List<Survey> surveyListNew = targetDao._queryMonitoring_SurveyList(id);
            synchronized (this) {
                // Checked again under the lock so that the first finished query wins and later
                // ones are dropped; every caller then gets the same list instance.
                if(surveyList == null) {
                    surveyList = surveyListNew;
                }
            }
        }
        // Returns the shared cached list, the same instance for every caller until the next reset.
        return surveyList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSurveyList() {
        // Synchronized with the publish step in getSurveyList, so a reset cannot be overwritten
        // half-way. The next get runs a fresh query, which needs an attached session.
        surveyList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Picture> getPictureList() {
        // Same lazy rule as getSurveyList: only null triggers a query, and an empty result stays
        // cached.
        if (pictureList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PictureDao targetDao = daoSession.getPictureDao();
            // Queried by this entity's id outside the lock; concurrent first calls may each run
            // the query.
            List<Picture> pictureListNew = targetDao._queryMonitoring_PictureList(id);
            synchronized (this) {
                // The first query to finish is kept, so all callers share one list instance.
                if(pictureList == null) {
                    pictureList = pictureListNew;
                }
            }
        }
        return pictureList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPictureList() {
        // The next getPictureList queries again and needs an attached session.
        pictureList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checks myDao, which __setDaoSession sets together with daoSession, so a detached entity
        // fails here before any database call.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the stored row for this entity. This object's fields and relation caches are
        // left as they are.
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes this object's current column values to its stored row. Relation lists are not
        // written, so changes made to surveyList or pictureList items must be saved through their
        // own entities.
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this object's column values from its stored row, overwriting unsaved changes
        // made through the setters.
        myDao.refresh(this);
    }

}
