/*
 * Holds the values of one project row, each as a nullable field with a getter and setter. Once
 * __setDaoSession attaches a session, getMonitoringList and getMonitoringInfoList load related
 * rows by this object's id through the session's DAOs, and delete, update and refresh pass this
 * object to the ProjectDao. Each loaded list is cached until its reset method clears it. Any of
 * these calls made before a session is attached, or after passing null, throws DaoException; the
 * one exception is a list that is already cached, which is still returned.
 */
package dorvolia;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * A project stored on the device; its monitorings and monitoring summaries are loaded lazily
 * through the attached DaoSession.
 */
public class Project {

    /**
     * Row key that the relation getters pass to the related DAOs; it stays null until it is set or
     * assigned on insert.
     */
    private Long id;
    /**
     * A separate value from id; the relation queries in this class use id, not this field.
     */
    private Long projectId;
    private String name;
    private String projectStatus;
    private String sector;
    /**
     * The three date fields are stored as given; this class does not check their order or
     * interpret their values.
     */
    private Long actualStartDate;
    private Long plannedStartDate;
    private Long plannedEndDate;
    private String implementingAgency;
    private String contractor;
    private String donor;
    private String governmentDepartment;
    /**
     * The six beneficiary counts are stored independently; nothing in this class derives a total
     * from the male and female values or checks that they add up.
     */
    private Integer totalDirectBeneficiaries;
    private Integer totalDirectMaleBeneficiaries;
    private Integer totalDirectFemaleBeneficiaries;
    private Integer totalIndirectBeneficiaries;
    private Integer totalIndirectMaleBeneficiaries;
    private Integer totalIndirectFemaleBeneficiaries;
    private String country;
    private String address;
    private String location;
    private String projectReference;
    private String currentState;
    /**
     * Three states: true, false, or null when unknown.
     */
    private Boolean synced;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProjectDao myDao;

    /**
     * null means the list was never loaded or was reset; the getter fills it.
     */
    private List<Monitoring> monitoringList;
    private List<MonitoringInfo> monitoringInfoList;

    /**
     * Leaves every field null and no session attached, so the relation and active-entity methods
     * throw until __setDaoSession is called.
     */
    public Project() {
    }

    /**
     * Sets only the key, so relation getters can query by this id once a session is attached.
     */
    public Project(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order; the relation caches and the session stay
     * unset.
     */
    public Project(Long id, Long projectId, String name, String projectStatus, String sector, Long actualStartDate, Long plannedStartDate, Long plannedEndDate, String implementingAgency, String contractor, String donor, String governmentDepartment, Integer totalDirectBeneficiaries, Integer totalDirectMaleBeneficiaries, Integer totalDirectFemaleBeneficiaries, Integer totalIndirectBeneficiaries, Integer totalIndirectMaleBeneficiaries, Integer totalIndirectFemaleBeneficiaries, String country, String address, String location, String projectReference, String currentState, Boolean synced) {
        this.id = id;
        this.projectId = projectId;
        this.name = name;
        this.projectStatus = projectStatus;
        this.sector = sector;
        this.actualStartDate = actualStartDate;
        this.plannedStartDate = plannedStartDate;
        this.plannedEndDate = plannedEndDate;
        this.implementingAgency = implementingAgency;
        this.contractor = contractor;
        this.donor = donor;
        this.governmentDepartment = governmentDepartment;
        this.totalDirectBeneficiaries = totalDirectBeneficiaries;
        this.totalDirectMaleBeneficiaries = totalDirectMaleBeneficiaries;
        this.totalDirectFemaleBeneficiaries = totalDirectFemaleBeneficiaries;
        this.totalIndirectBeneficiaries = totalIndirectBeneficiaries;
        this.totalIndirectMaleBeneficiaries = totalIndirectMaleBeneficiaries;
        this.totalIndirectFemaleBeneficiaries = totalIndirectFemaleBeneficiaries;
        this.country = country;
        this.address = address;
        this.location = location;
        this.projectReference = projectReference;
        this.currentState = currentState;
        this.synced = synced;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Sets both references together: a non-null session also picks up the ProjectDao for
        // delete, update and refresh, and a null one clears both.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProjectDao() : null;
    }

    public Long getId() {
        return id;
    }

    /**
     * Changing the id does not clear lists already loaded under the old id; call the reset methods
     * to load them again.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public Long getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(Long actualStartDate) {
        this.actualStartDate = actualStartDate;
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

    public String getImplementingAgency() {
        return implementingAgency;
    }

    public void setImplementingAgency(String implementingAgency) {
        this.implementingAgency = implementingAgency;
    }

    public String getContractor() {
        return contractor;
    }

    public void setContractor(String contractor) {
        this.contractor = contractor;
    }

    public String getDonor() {
        return donor;
    }

    public void setDonor(String donor) {
        this.donor = donor;
    }

    public String getGovernmentDepartment() {
        return governmentDepartment;
    }

    public void setGovernmentDepartment(String governmentDepartment) {
        this.governmentDepartment = governmentDepartment;
    }

    public Integer getTotalDirectBeneficiaries() {
        return totalDirectBeneficiaries;
    }

    public void setTotalDirectBeneficiaries(Integer totalDirectBeneficiaries) {
        this.totalDirectBeneficiaries = totalDirectBeneficiaries;
    }

    public Integer getTotalDirectMaleBeneficiaries() {
        return totalDirectMaleBeneficiaries;
    }

    public void setTotalDirectMaleBeneficiaries(Integer totalDirectMaleBeneficiaries) {
        this.totalDirectMaleBeneficiaries = totalDirectMaleBeneficiaries;
    }

    public Integer getTotalDirectFemaleBeneficiaries() {
        return totalDirectFemaleBeneficiaries;
    }

    public void setTotalDirectFemaleBeneficiaries(Integer totalDirectFemaleBeneficiaries) {
        this.totalDirectFemaleBeneficiaries = totalDirectFemaleBeneficiaries;
    }

    public Integer getTotalIndirectBeneficiaries() {
        return totalIndirectBeneficiaries;
    }

    public void setTotalIndirectBeneficiaries(Integer totalIndirectBeneficiaries) {
        this.totalIndirectBeneficiaries = totalIndirectBeneficiaries;
    }

    public Integer getTotalIndirectMaleBeneficiaries() {
        return totalIndirectMaleBeneficiaries;
    }

    public void setTotalIndirectMaleBeneficiaries(Integer totalIndirectMaleBeneficiaries) {
        this.totalIndirectMaleBeneficiaries = totalIndirectMaleBeneficiaries;
    }

    public Integer getTotalIndirectFemaleBeneficiaries() {
        return totalIndirectFemaleBeneficiaries;
    }

    public void setTotalIndirectFemaleBeneficiaries(Integer totalIndirectFemaleBeneficiaries) {
        this.totalIndirectFemaleBeneficiaries = totalIndirectFemaleBeneficiaries;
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

    public String getProjectReference() {
        return projectReference;
    }

    public void setProjectReference(String projectReference) {
        this.projectReference = projectReference;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Monitoring> getMonitoringList() {
        // The first check runs without locking, so once the list is cached it is returned with no
        // query and no session check.
        if (monitoringList == null) {
            // Only checked when the list has to be loaded; a list loaded earlier is returned even
            // after the session is detached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MonitoringDao targetDao = daoSession.getMonitoringDao();
            List<Monitoring> monitoringListNew = targetDao._queryProject_MonitoringList(id);
            synchronized (this) {
                if(monitoringList == null) {
                    monitoringList = monitoringListNew;
                }
            }
        }
        return monitoringList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMonitoringList() {
        // Uses the same monitor as the store in getMonitoringList, so a reset cannot interleave
        // with that store.
        monitoringList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MonitoringInfo> getMonitoringInfoList() {
        // Same lazy, double-checked load as getMonitoringList, but cached in monitoringInfoList
        // and loaded through the MonitoringInfoDao.
        if (monitoringInfoList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MonitoringInfoDao targetDao = daoSession.getMonitoringInfoDao();
            List<MonitoringInfo> monitoringInfoListNew = targetDao._queryProject_MonitoringInfoList(id);
            synchronized (this) {
                // Keeps the result of whichever thread stored first; a later result from a
                // parallel query is discarded.
                if(monitoringInfoList == null) {
                    monitoringInfoList = monitoringInfoListNew;
                }
            }
        }
        return monitoringInfoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMonitoringInfoList() {
        // The next getMonitoringInfoList call queries again, which also needs an attached session.
        monitoringInfoList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is null until __setDaoSession receives a non-null session, and again after it
        // receives null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // The DAO finds the row to remove by this object's key.
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // Writes this object's current field values to its existing row.
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // Overwrites this object's fields with the values now stored in its row; cached relation
        // lists are not reset here.
        myDao.refresh(this);
    }

}
