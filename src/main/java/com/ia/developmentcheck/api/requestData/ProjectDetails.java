/*
 * Holds one project's details as plain fields with getters and setters, and @SerializedName maps
 * them to JSON keys where the names differ. Dates are boxed Longs that may be null, while the id
 * and the beneficiary counts are primitives that fall back to 0. Fields without an annotation keep
 * their own names, since each is a single lowercase word.
 */
package com.ia.developmentcheck.api.requestData;

import com.google.gson.annotations.SerializedName;

public class ProjectDetails {
    /**
     * Primitive, so a missing id reads as 0.
     */
    @SerializedName("id") long projectId;
    @SerializedName("display_name") String userDisplayName;
    /**
     * Gson uses the implicit no-arg constructor, so the initializer runs and type stays "project"
     * unless the JSON has a type key. sector, title and state start as null.
     */
    String type = "project", sector, title, state;
    /**
     * This key is separate from state; the two are stored independently and never reconciled here.
     */
    @SerializedName("current_state") String currentState;
    /**
     * All four dates are boxed Longs, so a missing key leaves null, and callers must check for it
     * before unboxing. The Gson date pattern does not apply to these fields.
     */
    @SerializedName("actual_start_date") Long actualStartDate;
    @SerializedName("actual_end_date") Long actualEndDate;
    @SerializedName("planned_start_date") Long plannedStartDate;
    @SerializedName("planned_end_date") Long plannedEndDate;
    @SerializedName("status") String projectStatus;
    @SerializedName("government_department") String governmentDepartment;
    @SerializedName("implementing_agency") String implementingAgency;
    String contractor;
    String donor;
    @SerializedName("project_description") String projectDescription;
    @SerializedName("project_reference") String projectReference;
    /**
     * These are primitive ints, so a missing or null key leaves 0, and a zero count cannot be told
     * apart from an absent one. The total is stored as given and not checked against the two
     * gender counts: values 10, 4 and 5 are kept unchanged.
     */
    @SerializedName("total_beneficiaries") int totalBeneficiaries;
    /**
     * This key, and the one below, must match the JSON exactly, or the count stays 0.
     */
    @SerializedName("male_beneficiarie") int maleBeneficiaries;
    @SerializedName("female_beneficiarie") int femaleBeneficiaries;
    String country;

    public long getProjectId() {
        return projectId;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public String getSector() {
        return sector;
    }

    public String getTitle() {
        return title;
    }

    public String getCurrentState() {
        return currentState;
    }

    public Long getActualStartDate() {
        return actualStartDate;
    }

    public Long getActualEndDate() {
        return actualEndDate;
    }

    public Long getPlannedEndDate() {
        return plannedEndDate;
    }

    public Long getPlannedStartDate() {
        return plannedStartDate;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public String getGovernmentDepartment() {
        return governmentDepartment;
    }

    public String getImplementingAgency() {
        return implementingAgency;
    }

    public String getContractor() {
        return contractor;
    }

    public String getDonor() {
        return donor;
    }

    public String getProjectReference() {
        return projectReference;
    }

    public int getTotalBeneficiaries() {
        return totalBeneficiaries;
    }

    public int getMaleBeneficiaries() {
        return maleBeneficiaries;
    }

    public int getFemaleBeneficiaries() {
        return femaleBeneficiaries;
    }

    public String getCountry() {
        return country;
    }

    public void setProjectId(long projectId) {

        this.projectId = projectId;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }
    /**
     * Stores the single sector string as passed; the parameter name is plural, but nothing is
     * split.
     */
    public void setSector(String sectors) {
        this.sector = sectors;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public void setActualStartDate(Long actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public void setActualEndDate(Long actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public void setPlannedEndDate(Long plannedEndDate) {
        this.plannedEndDate = plannedEndDate;
    }

    public void setPlannedStartDate(Long plannedStartDate) {
        this.plannedStartDate = plannedStartDate;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public void setGovernmentDepartment(String governmentDepartment) {
        this.governmentDepartment = governmentDepartment;
    }

    public void setImplementingAgency(String implementingAgency) {
        this.implementingAgency = implementingAgency;
    }

    public void setContractor(String contractor) {
        this.contractor = contractor;
    }

    public void setDonor(String donor) {
        this.donor = donor;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public void setProjectReference(String projectReference) {
        this.projectReference = projectReference;
    }

    public void setTotalBeneficiaries(int totalBeneficiaries) {
        this.totalBeneficiaries = totalBeneficiaries;
    }

    public void setMaleBeneficiaries(int maleBeneficiaries) {
        this.maleBeneficiaries = maleBeneficiaries;
    }

    public void setFemaleBeneficiaries(int femaleBeneficiaries) {
        this.femaleBeneficiaries = femaleBeneficiaries;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Returns the state key's value, which is separate from getCurrentState.
     */
    public String getState() {

        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
