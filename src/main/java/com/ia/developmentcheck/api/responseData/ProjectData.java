/*
 * Holds one project record as Gson maps it from JSON, with @SerializedName tying snake_case keys
 * to fields and unannotated fields read under their own names. Address, location, the monitoring
 * list and the latest monitoring detail are nested response types held by reference. Getters
 * return fields exactly as stored, and setters overwrite them with no checks, so an instance built
 * by hand and one read from JSON look the same to callers.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectData {
    /**
     * This field is neither annotated nor transient, so Gson writes it under the key version when
     * serializing. A version key in incoming JSON replaces the initial value.
     */
    String version = "3.1.1";

    /**
     * This is a primitive long, so a record without an id key reads as 0 rather than null, and
     * that 0 cannot be told apart from a real id of 0.
     */
    @SerializedName("id")
    long projectId;
    /*
        project current state
     */
    @SerializedName("current_state")
    String currentState = "Published";
    /**
     * sector, title and country have no annotation, so their JSON keys are the field names
     * themselves.
     */
    String sector;
    String title;
    @SerializedName("project_status")
    String projectStatus;
    String country;
    @SerializedName("address")
    AddressData address;
    @SerializedName("location")
    LocationData location;
    /**
     * The three dates are boxed Long and stay null when their keys are missing. No ordering
     * between planned start, planned end and actual start is checked here.
     */
    @SerializedName("planned_end_date")
    Long plannedEndDate;
    @SerializedName("planned_start_date")
    Long plannedStartDate;
    @SerializedName("actual_start_date")
    Long actualStartDate;
    /**
     * These counts are boxed Integer and null when absent. Each total and its male and female
     * parts are stored independently, so nothing keeps total equal to male plus female; for
     * example, 10, 4 and 5 are all accepted.
     */
    @SerializedName("total_direct_beneficiaries")
    Integer totalDirectBeneficiaries;
    @SerializedName("total_direct_male_beneficiaries")
    Integer totalDirectMaleBeneficiaries;
    @SerializedName("total_direct_female_beneficiaries")
    Integer totalDirectFemaleBeneficiaries;
    @SerializedName("total_indirect_beneficiaries")
    Integer totalIndirectBeneficiaries;
    @SerializedName("total_indirect_male_beneficiaries")
    Integer totalIndirectMaleBeneficiaries;
    @SerializedName("total_indirect_female_beneficiaries")
    Integer totalIndirectFemaleBeneficiaries;
    /*
        a list of contractor's
     */
    @SerializedName("contracting_agency_id")
    List<String> contractors;
    /*
        a list of donor's
     */
    @SerializedName("project_donor_id")
    List<String> donors;
    /*
        a list of government department's
     */
    @SerializedName("government_department_id")
    List<String> governmentDepartments;
    /*
        a list of implementing agency's
     */
    @SerializedName("implementing_agency_id")
    List<String> implementingAgencies;
    @SerializedName("project_reference")
    String projectReference;
    /**
     * This list has no initializer, so it is null rather than empty when monitoring_info is
     * missing.
     */
    @SerializedName("monitoring_info")
    List<MonitoringInfo> monitoringInfos;
    /**
     * This single nested object is read from its own key, and nothing here ties it to any entry of
     * monitoringInfos.
     */
    @SerializedName("latest_monitoring_detail")
    MonitoringData latestMonitoringDetail;

    public long getProjectId() {
        return projectId;
    }

    public String getCurrentState() {
        return currentState;
    }

    public String getSector() {
        return sector;
    }

    public String getTitle() {
        return title;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public String getCountry() {
        return country;
    }

    public AddressData getAddress() {
        return address;
    }

    public LocationData getLocation() {
        return location;
    }

    /**
     * Returns the boxed value. Assigning it straight to a long throws NullPointerException when
     * the key was absent, and the same holds for the other Long and Integer getters.
     */
    public Long getPlannedEndDate() {
        return plannedEndDate;
    }

    public Long getPlannedStartDate() {
        return plannedStartDate;
    }

    public Long getActualStartDate() {
        return actualStartDate;
    }

    public Integer getTotalDirectBeneficiaries() {
        return totalDirectBeneficiaries;
    }

    public Integer getTotalDirectMaleBeneficiaries() {
        return totalDirectMaleBeneficiaries;
    }

    public Integer getTotalDirectFemaleBeneficiaries() {
        return totalDirectFemaleBeneficiaries;
    }

    public Integer getTotalIndirectBeneficiaries() {
        return totalIndirectBeneficiaries;
    }

    public Integer getTotalIndirectMaleBeneficiaries() {
        return totalIndirectMaleBeneficiaries;
    }

    public Integer getTotalIndirectFemaleBeneficiaries() {
        return totalIndirectFemaleBeneficiaries;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     * It is null when contracting_agency_id was absent; the donor, department and agency getters
     * behave the same way, with entries being whatever strings the _id arrays carried.
     */
    public List<String> getContractors() {
        return contractors;
    }

    public List<String> getDonors() {
        return donors;
    }

    public List<String> getGovernmentDepartments() {
        return governmentDepartments;
    }

    public List<String> getImplementingAgencies() {
        return implementingAgencies;
    }

    public String getProjectReference() {
        return projectReference;
    }

    public List<MonitoringInfo> getMonitoringInfos() {
        return monitoringInfos;
    }

    public MonitoringData getLatestMonitoringDetail() {
        return latestMonitoringDetail;
    }

    /**
     * Takes a primitive long, so the id can be set to 0 but never cleared to null.
     */
    public void setProjectId(long pProjectId) {
        projectId = pProjectId;
    }

    /**
     * Passing null replaces the Published default, and getCurrentState then returns null.
     */
    public void setCurrentState(String pCurrentState) {
        this.currentState = pCurrentState;
    }

    public void setSector(String pSector) {
        this.sector = pSector;
    }

    public void setTitle(String pTitle) {
        this.title = pTitle;
    }

    public void setProjectStatus(String pProjectStatus) {
        this.projectStatus = pProjectStatus;
    }

    public void setCountry(String pCountry) {
        this.country = pCountry;
    }

    public void setAddress(AddressData pAddress) {
        this.address = pAddress;
    }

    public void setLocation(LocationData pLocation) {
        this.location = pLocation;
    }

    public void setPlannedEndDate(Long pPlannedEndDate) {
        this.plannedEndDate = pPlannedEndDate;
    }

    public void setPlannedStartDate(Long pPlannedStartDate) {
        this.plannedStartDate = pPlannedStartDate;
    }

    public void setActualStartDate(Long pActualStartDate) {
        this.actualStartDate = pActualStartDate;
    }

    public void setTotalDirectBeneficiaries(Integer pTotalDirectBeneficiaries) {
        this.totalDirectBeneficiaries = pTotalDirectBeneficiaries;
    }

    public void setTotalDirectMaleBeneficiaries(Integer pTotalDirectMaleBeneficiaries) {
        this.totalDirectMaleBeneficiaries = pTotalDirectMaleBeneficiaries;
    }

    public void setTotalDirectFemaleBeneficiaries(Integer pTotalDirectFemaleBeneficiaries) {
        this.totalDirectFemaleBeneficiaries = pTotalDirectFemaleBeneficiaries;
    }

    public void setTotalIndirectBeneficiaries(Integer pTotalIndirectBeneficiaries) {
        this.totalIndirectBeneficiaries = pTotalIndirectBeneficiaries;
    }

    public void setTotalIndirectMaleBeneficiaries(Integer pTotalIndirectMaleBeneficiaries) {
        this.totalIndirectMaleBeneficiaries = pTotalIndirectMaleBeneficiaries;
    }

    public void setTotalIndirectFemaleBeneficiaries(Integer pTotalIndirectFemaleBeneficiaries) {
        this.totalIndirectFemaleBeneficiaries = pTotalIndirectFemaleBeneficiaries;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list by the caller change this
     * object too. The other list setters behave the same way.
     */
    public void setContractors(List<String> pContractors) {
        this.contractors = pContractors;
    }

    public void setDonors(List<String> pDonors) {
        this.donors = pDonors;
    }

    public void setGovernmentDepartments(List<String> pGovernmentDepartments) {
        this.governmentDepartments = pGovernmentDepartments;
    }

    public void setImplementingAgencies(List<String> pImplementingAgencies) {
        this.implementingAgencies = pImplementingAgencies;
    }

    public void setProjectReference(String pProjectReference) {
        this.projectReference = pProjectReference;
    }

    public void setMonitoringInfos(List<MonitoringInfo> pMonitoringInfos) {
        this.monitoringInfos = pMonitoringInfos;
    }

    public void setLatestMonitoringDetail(MonitoringData pLatestMonitoringDetail) {
        this.latestMonitoringDetail = pLatestMonitoringDetail;
    }
}
