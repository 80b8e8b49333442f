/*
 * Holds one monitoring record for a project as Gson maps it to and from JSON. Each field is bound
 * to the key in its @SerializedName annotation or, where there is none, to the field name itself
 * under Gson's default naming. Nested records such as AddressData, LocationData, CommunityData,
 * DocumentData, BudgetDisbursementData and ProjectEffectivenessData are filled by the same
 * mapping, so one JSON object becomes one tree of objects. Some fields start with values, and
 * because the class keeps its implicit no-argument constructor, Gson runs those initialisers
 * first, so a key missing from the JSON leaves the starting value in place. Every accessor reads
 * or writes its field directly, with no checks, conversions or copies.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MonitoringData {

    /**
     * Boxed Long, so a record whose JSON lacks "project_id" keeps null here, and getProjectId
     * returns that null rather than zero.
     */
    @SerializedName("project_id")
    Long projectId;

    /**
     * Bound to the key "version" by its field name, as it has no annotation. It starts as "3.1.1"
     * and keeps that when the JSON lacks the key. It has no accessor, so only same-package code or
     * reflection reads or changes it.
     */
    String version = "3.1.1";

    @SerializedName("project_name")
    String projectName;
    @SerializedName("project_reference")
    String projectReference;
    @SerializedName("project_sector")
    String projectSector;
    /**
     * Starts as "Category A", so a record read from JSON without "project_category" reports that
     * value instead of null.
     */
    @SerializedName("project_category")
    String projectCategory = "Category A";

    /**
     * The currency string and the Double budget below are stored apart, and nothing here ties them
     * together. The budget is boxed, so a missing "project_budget" gives null, not 0.0.
     */
    @SerializedName("currency")
    private String currency;
    @SerializedName("project_budget")
    private Double projectBudget;

    @SerializedName("address")
    private AddressData address;

    /**
     * The JSON key ends in "_id" while the field name does not. The list holds whatever strings
     * the JSON array carries, in its order, and is null when the key is absent.
     */
    @SerializedName("government_department_id")
    private List<String> governmentDepartment;

    @SerializedName("monitoring_id")
    private Long monitoringId;
    @SerializedName("monitor_name")
    private String monitorName;
    /**
     * Starts as the empty string, so a missing "additional_description" yields "" rather than
     * null; setAdditionalDescription can still store null.
     */
    @SerializedName("additional_description")
    private String additionalDescription = "";

    /**
     * Gson reads and writes these package-private annotated fields through reflection just as it
     * does the private ones, so access level does not change the mapping.
     */
    @SerializedName("monitoring_description")
    String monitoringDescription;
    @SerializedName("monitoring_project_status")
    String projectStatus;
    /**
     * The planned and actual dates are boxed Longs with no unit or ordering check here, so an end
     * before its start, or a null in either, is stored as given.
     */
    @SerializedName("monitoring_planned_start_date")
    Long plannedStartDate;
    @SerializedName("monitoring_planned_end_date")
    Long plannedEndDate;
    @SerializedName("actual_start_date")
    Long actualStartDate;

    @SerializedName("actual_end_date")
    Long actualEndDate;
    /**
     * A plain string read from "youtube_id"; no format check is made on it.
     */
    @SerializedName("youtube_id")
    String youtubeId;

    @SerializedName("project_include")
    String projectInclude;

    /**
     * The field name differs from its key "date_of_monitoring_visit". Renaming the field leaves
     * the JSON unchanged, while editing the annotation changes the wire key.
     */
    @SerializedName("date_of_monitoring_visit")
    private Long monitoringDate;

    @SerializedName("location")
    private LocationData location;

    /**
     * Both agency lists hold strings taken from keys ending in "_id". Neither has a starting
     * value, so each is null when its key is absent.
     */
    @SerializedName("contracting_agency_id")
    private List<String> contractingAgency;
    @SerializedName("implementing_agency_id")
    private List<String> implementingAgency;
    /**
     * A single string kept beside the implementing agency list; nothing here checks that it
     * matches the entries of that list.
     */
    @SerializedName("implementing_agency_type")
    String implementingAgencyType;

    @SerializedName("country_id")
    private String country;
    /**
     * Starts as an empty ArrayList, so callers reading a record that lacked "budget_disbursement"
     * get an empty list rather than null.
     */
    @SerializedName("budget_disbursement")
    private List<BudgetDisbursementData> budgetDisbursement = new ArrayList<>();
    @SerializedName("project_donor_id")
    private List<String> projectDonor;

    /**
     * Consulted and involved use the same CommunityData type but separate keys, so each is filled,
     * or left null, on its own.
     */
    @SerializedName("community_consulted")
    private CommunityData communityConsulted;
    @SerializedName("community_involved")
    private CommunityData communityInvolved;
    /**
     * Neither attachment list has a starting value, so either can be null after reading, and code
     * that loops over them must allow for that.
     */
    @SerializedName("attachments")
    private List<String> attachments;

    @SerializedName("report_attachments")
    private List<String> reportAttachments;

    /**
     * Respondent counts are boxed Integers and are not checked against one another: satisfied 3,
     * unsatisfied 4 and total 5 are stored exactly as given.
     */
    @SerializedName("no_of_satisfied_respondent")
    private Integer noOfSatisfiedRespondent;
    @SerializedName("no_of_unsatisfied_respondent")
    private Integer noOfUnsatisfiedRespondent;
    @SerializedName("total_number_of_respondent")
    private Integer totalNoOfRespondent;

    /**
     * As with respondents, the beneficiary totals are not checked against their male and female
     * splits: direct 10 with male 4 and female 5 is kept as is.
     */
    @SerializedName("total_no_of_direct_beneficiaries")
    private Integer totalNoOfDirectBeneficiaries;
    @SerializedName("total_no_of_indirect_beneficiaries")
    private Integer totalNoOfIndirectBeneficiaries;
    @SerializedName("total_no_of_direct_female_beneficiaries")
    private Integer totalNoOfDirectFemaleBeneficiaries;
    @SerializedName("total_no_of_direct_male_beneficiaries")
    private Integer totalNoOfDirectMaleBeneficiaries;
    @SerializedName("total_no_of_indirect_male_beneficiaries")
    private Integer totalNoOfIndirectMaleBeneficiaries;
    @SerializedName("total_no_of_indirect_female_beneficiaries")
    private Integer totalNoOfIndirectFemaleBeneficiaries;

    /**
     * Each named document slot is a single DocumentData bound to its own key, and it is null when
     * that key is absent.
     */
    @SerializedName("needs_assessment")
    private DocumentData needsAssessment;
    @SerializedName("project_plan")
    private DocumentData projectPlan;
    @SerializedName("bill_of_quality")
    private DocumentData billOfQuality;
    @SerializedName("contract")
    private DocumentData contract;
    @SerializedName("annual_report")
    private DocumentData annualReport;
    @SerializedName("evaluation_report")
    private DocumentData evaluationReport;
    @SerializedName("budget_accessibility")
    private DocumentData budgetAccessibility;
    @SerializedName("contract_variation")
    private DocumentData contractVariation;
    /**
     * Bound to the JSON key "other", which differs from the field name. It starts as an empty
     * ArrayList, so a record without that key gives an empty list.
     */
    @SerializedName("other")
    private List<DocumentData> otherDocuments = new ArrayList<>();

    @SerializedName("project_effectiveness")
    private ProjectEffectivenessData projectEffectiveness;

    /**
     * Separate from projectStatus, which maps to "monitoring_project_status"; the two strings are
     * read and written independently.
     */
    @SerializedName("current_state")
    private String currentState;

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String pYoutubeId) {
        youtubeId = pYoutubeId;
    }

    /**
     * Returns the boxed value, which can be null; unboxing it into an int at a call site then
     * throws NullPointerException.
     */
    public Integer getTotalNoOfRespondent() {
        return totalNoOfRespondent;
    }

    public void setTotalNoOfRespondent(Integer pTotalNoOfRespondent) {
        this.totalNoOfRespondent = pTotalNoOfRespondent;
    }

    public Integer getNoOfSatisfiedRespondent() {
        return noOfSatisfiedRespondent;
    }

    public void setNoOfSatisfiedRespondent(Integer pNoOfSatisfiedRespondent) {
        this.noOfSatisfiedRespondent = pNoOfSatisfiedRespondent;
    }

    public Integer getNoOfUnsatisfiedRespondent() {
        return noOfUnsatisfiedRespondent;
    }

    public void setNoOfUnsatisfiedRespondent(Integer pNoOfUnsatisfiedRespondent) {
        this.noOfUnsatisfiedRespondent = pNoOfUnsatisfiedRespondent;
    }

    /**
     * Returns null for a record read without "project_id". When matching ids, compare with equals
     * rather than ==, as both sides are Long objects.
     */
    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long pProjectId) {
        this.projectId = pProjectId;
    }

    public Long getMonitoringId() {
        return monitoringId;
    }

    public void setMonitoringId(Long pMonitoringId) {
        this.monitoringId = pMonitoringId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String pMonitorName) {
        this.monitorName = pMonitorName;
    }

    /**
     * Hands back the raw stored Long; no date conversion is done here.
     */
    public Long getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(Long pActualStartDate) {
        this.actualStartDate = pActualStartDate;
    }

    public Long getActualEndDate() {
        return actualEndDate;
    }

    public void setActualEndDate(Long pActualEndDate) {
        this.actualEndDate = pActualEndDate;
    }

    public Long getPlannedEndDate() {
        return plannedEndDate;
    }

    public void setPlannedEndDate(Long pPlannedEndDate) {
        this.plannedEndDate = pPlannedEndDate;
    }

    public Long getPlannedStartDate() {
        return plannedStartDate;
    }

    public void setPlannedStartDate(Long pPlannedStartDate) {
        this.plannedStartDate = pPlannedStartDate;
    }

    public String getMonitoringDescription() {
        return monitoringDescription;
    }

    public void setMonitoringDescription(String pMonitoringDescription) {
        this.monitoringDescription = pMonitoringDescription;
    }

    public String getProjectInclude() {
        return projectInclude;
    }

    public void setProjectInclude(String pProjectInclude) {
        this.projectInclude = pProjectInclude;
    }

    public Long getMonitoringDate() {
        return monitoringDate;
    }

    public void setMonitoringDate(Long pMonitoringDate) {
        this.monitoringDate = pMonitoringDate;
    }

    /**
     * Returns the boxed Double, which is null when "project_budget" was absent.
     */
    public Double getProjectBudget() {
        return projectBudget;
    }

    public void setProjectBudget(Double pProjectBudget) {
        this.projectBudget = pProjectBudget;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String pCurrency) {
        this.currency = pCurrency;
    }

    /**
     * Like every beneficiary getter, returns the stored Integer as is, including null.
     */
    public Integer getTotalNoOfDirectBeneficiaries() {
        return totalNoOfDirectBeneficiaries;
    }

    public void setTotalNoOfDirectBeneficiaries(Integer pTotalNoOfDirectBeneficiaries) {
        this.totalNoOfDirectBeneficiaries = pTotalNoOfDirectBeneficiaries;
    }

    public Integer getTotalNoOfIndirectBeneficiaries() {
        return totalNoOfIndirectBeneficiaries;
    }

    public void setTotalNoOfIndirectBeneficiaries(Integer pTotalNoOfIndirectBeneficiaries) {
        this.totalNoOfIndirectBeneficiaries = pTotalNoOfIndirectBeneficiaries;
    }

    public Integer getTotalNoOfDirectMaleBeneficiaries() {
        return totalNoOfDirectMaleBeneficiaries;
    }

    public void setTotalNoOfDirectMaleBeneficiaries(Integer pTotalNoOfDirectMaleBeneficiaries) {
        this.totalNoOfDirectMaleBeneficiaries = pTotalNoOfDirectMaleBeneficiaries;
    }

    public Integer getTotalNoOfIndirectMaleBeneficiaries() {
        return totalNoOfIndirectMaleBeneficiaries;
    }

    public void setTotalNoOfIndirectMaleBeneficiaries(Integer pTotalNoOfIndirectMaleBeneficiaries) {
        this.totalNoOfIndirectMaleBeneficiaries = pTotalNoOfIndirectMaleBeneficiaries;
    }

    public Integer getTotalNoOfDirectFemaleBeneficiaries() {
        return totalNoOfDirectFemaleBeneficiaries;
    }

    public void setTotalNoOfDirectFemaleBeneficiaries(Integer pTotalNoOfDirectFemaleBeneficiaries) {
        this.totalNoOfDirectFemaleBeneficiaries = pTotalNoOfDirectFemaleBeneficiaries;
    }

    public Integer getTotalNoOfIndirectFemaleBeneficiaries() {
        return totalNoOfIndirectFemaleBeneficiaries;
    }

    public void setTotalNoOfIndirectFemaleBeneficiaries(Integer pTotalNoOfIndirectFemaleBeneficiaries) {
        this.totalNoOfIndirectFemaleBeneficiaries = pTotalNoOfIndirectFemaleBeneficiaries;
    }

    public String getImplementingAgencyType() {
        return implementingAgencyType;
    }

    public void setImplementingAgencyType(String pImplementingAgencyType) {
        this.implementingAgencyType = pImplementingAgencyType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String pCountry) {
        this.country = pCountry;
    }

    public AddressData getAddress() {
        return address;
    }

    public void setAddress(AddressData pAddress) {
        this.address = pAddress;
    }

    public LocationData getLocation() {
        return location;
    }

    public void setLocation(LocationData pLocation) {
        this.location = pLocation;
    }

    /**
     * Returns "" for a record without the key, unless a setter has since stored something else.
     */
    public String getAdditionalDescription() {
        return additionalDescription;
    }

    public void setAdditionalDescription(String pAdditionalDescription) {
        this.additionalDescription = pAdditionalDescription;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show in this
     * record; the result can be null.
     */
    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> pAttachments) {
        this.attachments = pAttachments;
    }

    public List<String> getReportAttachments() {
        return reportAttachments;
    }

    public void setReportAttachments(List<String> pReportAttachments) {
        this.reportAttachments = pReportAttachments;
    }

    public List<String> getContractingAgency() {
        return contractingAgency;
    }

    public void setContractingAgency(List<String> pContractingAgency) {
        this.contractingAgency = pContractingAgency;
    }

    public List<String> getImplementingAgency() {
        return implementingAgency;
    }

    public void setImplementingAgency(List<String> pImplementingAgency) {
        this.implementingAgency = pImplementingAgency;
    }

    public List<String> getProjectDonor() {
        return projectDonor;
    }

    public void setProjectDonor(List<String> pProjectDonor) {
        this.projectDonor = pProjectDonor;
    }

    public List<String> getGovernmentDepartment() {
        return governmentDepartment;
    }

    public void setGovernmentDepartment(List<String> pGovernmentDepartment) {
        this.governmentDepartment = pGovernmentDepartment;
    }

    /**
     * Returns the live list, so adding to it changes what Gson would write for
     * "budget_disbursement".
     */
    public List<BudgetDisbursementData> getBudgetDisbursement() {
        return budgetDisbursement;
    }

    /**
     * Replaces the list outright. Passing null removes the empty-list starting value, so later
     * callers of getBudgetDisbursement must then allow for null.
     */
    public void setBudgetDisbursement(List<BudgetDisbursementData> pBudgetDisbursement) {
        this.budgetDisbursement = pBudgetDisbursement;
    }

    public CommunityData getCommunityConsulted() {
        return communityConsulted;
    }

    public void setCommunityConsulted(CommunityData pCommunityConsulted) {
        this.communityConsulted = pCommunityConsulted;
    }

    public CommunityData getCommunityInvolved() {
        return communityInvolved;
    }

    public void setCommunityInvolved(CommunityData pCommunityInvolved) {
        this.communityInvolved = pCommunityInvolved;
    }

    /**
     * Null when the JSON had no "needs_assessment" object.
     */
    public DocumentData getNeedsAssessment() {
        return needsAssessment;
    }

    public void setNeedsAssessment(DocumentData pNeedsAssessment) {
        this.needsAssessment = pNeedsAssessment;
    }

    public DocumentData getProjectPlan() {
        return projectPlan;
    }

    public void setProjectPlan(DocumentData pProjectPlan) {
        this.projectPlan = pProjectPlan;
    }

    public DocumentData getContract() {
        return contract;
    }

    public void setContract(DocumentData pContract) {
        this.contract = pContract;
    }

    public DocumentData getBudgetAccessibility() {
        return budgetAccessibility;
    }

    public void setBudgetAccessibility(DocumentData pBudgetAccessibility) {
        this.budgetAccessibility = pBudgetAccessibility;
    }

    public DocumentData getBillOfQuality() {
        return billOfQuality;
    }

    public void setBillOfQuality(DocumentData pBillOfQuality) {
        this.billOfQuality = pBillOfQuality;
    }

    public DocumentData getAnnualReport() {
        return annualReport;
    }

    public void setAnnualReport(DocumentData pAnnualReport) {
        this.annualReport = pAnnualReport;
    }

    public DocumentData getEvaluationReport() {
        return evaluationReport;
    }

    public void setEvaluationReport(DocumentData pEvaluationReport) {
        this.evaluationReport = pEvaluationReport;
    }

    public DocumentData getContractVariation() {
        return contractVariation;
    }

    public void setContractVariation(DocumentData pContractVariation) {
        this.contractVariation = pContractVariation;
    }

    /**
     * Returns the live list held under the JSON key "other".
     */
    public List<DocumentData> getOtherDocuments() {
        return otherDocuments;
    }

    /**
     * Replaces the whole list, and null is stored as given.
     */
    public void setOtherDocuments(List<DocumentData> pOther) {
        this.otherDocuments = pOther;
    }

    public ProjectEffectivenessData getProjectEffectiveness() {
        return projectEffectiveness;
    }

    public void setProjectEffectiveness(ProjectEffectivenessData pProjectEffectiveness) {
        this.projectEffectiveness = pProjectEffectiveness;
    }

    /**
     * Reads the "current_state" string, not the project status.
     */
    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String pCurrentState) {
        this.currentState = pCurrentState;
    }

    /**
     * Reads the value from "monitoring_project_status".
     */
    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String pProjectStatus) {
        this.projectStatus = pProjectStatus;
    }

    /**
     * Returns "Category A" until the JSON or a setter supplies another value.
     */
    public String getProjectCategory() {
        return projectCategory;
    }

    public void setProjectCategory(String pProjectCategory) {
        this.projectCategory = pProjectCategory;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String pProjectName) {
        this.projectName = pProjectName;
    }

    public String getProjectReference() {
        return projectReference;
    }

    public void setProjectReference(String pProjectReference) {
        this.projectReference = pProjectReference;
    }

    public String getProjectSector() {
        return projectSector;
    }

    /**
     * Stores the sector string unchanged, with no check against any list of sectors.
     */
    public void setProjectSector(String pProjectSector) {
        this.projectSector = pProjectSector;
    }
}
