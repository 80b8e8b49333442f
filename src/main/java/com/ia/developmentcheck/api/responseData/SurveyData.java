/*
 * Holds one survey interview about a project as Gson maps it from JSON, with @SerializedName keys
 * for most fields and the field name itself as the key for name, currency and version.
 * Multiple-choice answers are lists that start empty, while their _other companions are single
 * Strings. Numeric answers and ids use primitive int and long, so missing keys read as 0 rather
 * than null. Getters return stored values and lists themselves, and setters overwrite them with no
 * validation.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SurveyData {
    /**
     * With no annotation, Gson reads this from the key name. It is separate from
     * nameOfBeneficiary, which comes from beneficiary_name.
     */
    private String name;
    @SerializedName("beneficiary_name")
    private String nameOfBeneficiary;
    @SerializedName("gender")
    private String genderOfBeneficiary;
    /**
     * This is a primitive int, so a missing age key gives 0, and a stored 0 cannot be told apart
     * from an unanswered question.
     */
    @SerializedName("age")
    private int ageOfBeneficiary;
    @SerializedName("occupation")
    private String occupationOfBeneficiary;
    /**
     * This answer is kept as a raw String. The lists that follow are read from keys starting with
     * if_yes, and nothing here links their content to this answer.
     */
    @SerializedName("know_project")
    private String doYouKnowAboutTheProject;
    /**
     * Starts as an empty ArrayList, so a survey without if_yes_when gives an empty list rather
     * than null. An explicit JSON null still replaces it with null.
     */
    @SerializedName("if_yes_when")
    private List<String> whenDidYouLearnAboutProject = new ArrayList<>();
    /**
     * This is a single String read from if_yes_when_other, held beside the list rather than inside
     * it.
     */
    @SerializedName("if_yes_when_other")
    private String specifyWhenLearnAboutProject;
    @SerializedName("if_yes_how")
    private List<String> howDidYouLearnAboutProject = new ArrayList<>();
    @SerializedName("if_yes_how_other")
    private String specifyHowLearnAboutProject;
    /**
     * The answer from is_direct_beneficiaries is stored as a raw String, not a boolean, despite
     * the is_ prefix of its key.
     */
    @SerializedName("is_direct_beneficiaries")
    private String directBeneficiaries;
    /**
     * This is a primitive int, so a missing key gives 0. A JSON value above 2,147,483,647, or one
     * with a fraction such as 1500.5, cannot be read into an int, and Gson then fails on the whole
     * record. The amount carries no currency, which is kept separately in currency.
     */
    @SerializedName("project_budget")
    private int budgetOfProject;
    @SerializedName("donor_name")
    private String donor;
    @SerializedName("implementing_agency")
    private String implementingAgency;
    /**
     * This is also a primitive int, set independently of any beneficiary totals, and it is 0 when
     * absent.
     */
    @SerializedName("no_of_beneficiaries")
    private int numberOfBeneficiaries;
    /**
     * Like the other list answers, this starts empty and pairs with a separate _other String.
     */
    @SerializedName("how_is_info_available")
    private List<String> howInfoAboutProjectAvailable = new ArrayList<>();
    @SerializedName("how_is_info_available_other")
    private String howOtherInfoAvailable;
    @SerializedName("participate_design_of_project")
    private String participateInProjectDesign;
    @SerializedName("participate_design_of_project_how")
    private List<String> howParticipateInDesign = new ArrayList<>();
    @SerializedName("participate_design_of_project_how_other")
    private String specifyOtherHowParticipateInDesign;
    @SerializedName("project_respond_priorities")
    private String projectRespondToPriorities;
    @SerializedName("participate_implementation_project")
    private String participateInImplementation;
    @SerializedName("participate_implementation_project_specify")
    private String detailParticipateImplementation;
    @SerializedName("project_deliver_needs")
    private String projectDeliverYourNeeds;
    @SerializedName("project_deliver_need_explain")
    private String explainDeliverNeeds;
    /**
     * The four complaint answers are independent Strings, and nothing here requires the later ones
     * to be empty based on the earlier ones.
     */
    @SerializedName("aware_of_complaint_mechanism")
    private String awareOfExistenceOfComplaintMechanism;
    @SerializedName("used_complaint_mechanism")
    private String haveYouUsedComplaintMechanism;
    @SerializedName("receive_complaint_response")
    private String receiveResponseToComplaint;
    @SerializedName("satisfied_complaint_response")
    private String satisfiedWithResponse;
    @SerializedName("satisfied_with_project")
    private String satisfiedWithProject;
    @SerializedName("satisfied_with_project_why")
    private String satisfiedWithProjectDetails;
    /**
     * Both ids are primitive long, so a survey without monitoring_id or survey_id reads them as 0,
     * not null.
     */
    @SerializedName("monitoring_id")
    private long monitoringId;
    @SerializedName("survey_id")
    private long surveyId;
    /**
     * The interview and project dates are primitive long and default to 0 when their keys are
     * missing, unlike the boxed Long dates on ProjectData, which stay null.
     */
    @SerializedName("date_of_interview")
    private long interviewDate;
    @SerializedName("project_start_date")
    private long startDate;
    @SerializedName("project_end_date")
    private long endDate;

    /**
     * With no annotation, this is read from the key currency. It is a separate String, and nothing
     * combines it with budgetOfProject.
     */
    private String currency;

    /**
     * This field is neither annotated nor transient, so Gson writes it as version when serializing
     * an instance, and it is replaced if incoming JSON has that key.
     */
    String version = "3.1.1";

    public String getName() {
        return name;
    }

    public String getNameOfBeneficiary() {
        return nameOfBeneficiary;
    }

    public String getGenderOfBeneficiary() {
        return genderOfBeneficiary;
    }

    public int getAgeOfBeneficiary() {
        return ageOfBeneficiary;
    }

    public String getOccupationOfBeneficiary() {
        return occupationOfBeneficiary;
    }

    public String getDoYouKnowAboutTheProject() {
        return doYouKnowAboutTheProject;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object. It is empty rather than
     * null unless the JSON or a setter supplied null, and the other list getters work the same
     * way.
     */
    public List<String> getWhenDidYouLearnAboutProject() {
        return whenDidYouLearnAboutProject;
    }

    public String getSpecifyWhenLearnAboutProject() {
        return specifyWhenLearnAboutProject;
    }

    public List<String> getHowDidYouLearnAboutProject() {
        return howDidYouLearnAboutProject;
    }

    public String getSpecifyHowLearnAboutProject() {
        return specifyHowLearnAboutProject;
    }

    public String getDirectBeneficiaries() {
        return directBeneficiaries;
    }

    /**
     * Returns 0 both for a missing budget and for a real budget of zero.
     */
    public int getBudgetOfProject() {
        return budgetOfProject;
    }

    public String getDonor() {
        return donor;
    }

    public String getImplementingAgency() {
        return implementingAgency;
    }

    public int getNumberOfBeneficiaries() {
        return numberOfBeneficiaries;
    }

    public List<String> getHowInfoAboutProjectAvailable() {
        return howInfoAboutProjectAvailable;
    }

    public String getHowOtherInfoAvailable() {
        return howOtherInfoAvailable;
    }

    public String getParticipateInProjectDesign() {
        return participateInProjectDesign;
    }

    public List<String> getHowParticipateInDesign() {
        return howParticipateInDesign;
    }

    public String getSpecifyOtherHowParticipateInDesign() {
        return specifyOtherHowParticipateInDesign;
    }

    public String getProjectRespondToPriorities() {
        return projectRespondToPriorities;
    }

    public String getParticipateInImplementation() {
        return participateInImplementation;
    }

    public String getProjectDeliverYourNeeds() {
        return projectDeliverYourNeeds;
    }

    public String getExplainDeliverNeeds() {
        return explainDeliverNeeds;
    }

    public String getAwareOfExistenceOfComplaintMechanism() {
        return awareOfExistenceOfComplaintMechanism;
    }

    public String getHaveYouUsedComplaintMechanism() {
        return haveYouUsedComplaintMechanism;
    }

    public String getReceiveResponseToComplaint() {
        return receiveResponseToComplaint;
    }

    public String getSatisfiedWithResponse() {
        return satisfiedWithResponse;
    }

    public String getSatisfiedWithProject() {
        return satisfiedWithProject;
    }

    public String getSatisfiedWithProjectDetails() {
        return satisfiedWithProjectDetails;
    }

    public long getMonitoringId() {
        return monitoringId;
    }

    public long getSurveyId() {
        return surveyId;
    }

    /**
     * Returns 0 when date_of_interview was absent, so check for 0 before treating the value as a
     * real date.
     */
    public long getInterviewDate() {
        return interviewDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDetailParticipateImplementation() {
        return detailParticipateImplementation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameOfBeneficiary(String nameOfBeneficiary) {
        this.nameOfBeneficiary = nameOfBeneficiary;
    }

    public void setGenderOfBeneficiary(String genderOfBeneficiary) {
        this.genderOfBeneficiary = genderOfBeneficiary;
    }

    public void setAgeOfBeneficiary(int ageOfBeneficiary) {
        this.ageOfBeneficiary = ageOfBeneficiary;
    }

    public void setOccupationOfBeneficiary(String occupationOfBeneficiary) {
        this.occupationOfBeneficiary = occupationOfBeneficiary;
    }

    public void setDoYouKnowAboutTheProject(String doYouKnowAboutTheProject) {
        this.doYouKnowAboutTheProject = doYouKnowAboutTheProject;
    }

    /**
     * Stores the given list by reference without copying. Passing null removes the empty-list
     * default, so getWhenDidYouLearnAboutProject then returns null; the other list setters behave
     * the same way.
     */
    public void setWhenDidYouLearnAboutProject(List<String> whenDidYouLearnAboutProject) {
        this.whenDidYouLearnAboutProject = whenDidYouLearnAboutProject;
    }

    public void setSpecifyWhenLearnAboutProject(String specifyWhenLearnAboutProject) {
        this.specifyWhenLearnAboutProject = specifyWhenLearnAboutProject;
    }

    public void setHowDidYouLearnAboutProject(List<String> howDidYouLearnAboutProject) {
        this.howDidYouLearnAboutProject = howDidYouLearnAboutProject;
    }

    public void setSpecifyHowLearnAboutProject(String specifyHowLearnAboutProject) {
        this.specifyHowLearnAboutProject = specifyHowLearnAboutProject;
    }

    public void setDirectBeneficiaries(String directBeneficiaries) {
        this.directBeneficiaries = directBeneficiaries;
    }

    /**
     * Takes an int, so budgets beyond the int range cannot be represented here either.
     */
    public void setBudgetOfProject(int budgetOfProject) {
        this.budgetOfProject = budgetOfProject;
    }

    public void setDonor(String donor) {
        this.donor = donor;
    }

    public void setImplementingAgency(String implementingAgency) {
        this.implementingAgency = implementingAgency;
    }

    public void setNumberOfBeneficiaries(int numberOfBeneficiaries) {
        this.numberOfBeneficiaries = numberOfBeneficiaries;
    }

    public void setHowInfoAboutProjectAvailable(List<String> howInfoAboutProjectAvailable) {
        this.howInfoAboutProjectAvailable = howInfoAboutProjectAvailable;
    }

    public void setHowOtherInfoAvailable(String howOtherInfoAvailable) {
        this.howOtherInfoAvailable = howOtherInfoAvailable;
    }

    public void setParticipateInProjectDesign(String participateInProjectDesign) {
        this.participateInProjectDesign = participateInProjectDesign;
    }

    public void setHowParticipateInDesign(List<String> howParticipateInDesign) {
        this.howParticipateInDesign = howParticipateInDesign;
    }

    public void setSpecifyOtherHowParticipateInDesign(String specifyOtherHowParticipateInDesign) {
        this.specifyOtherHowParticipateInDesign = specifyOtherHowParticipateInDesign;
    }

    public void setProjectRespondToPriorities(String projectRespondToPriorities) {
        this.projectRespondToPriorities = projectRespondToPriorities;
    }

    public void setParticipateInImplementation(String participateInImplementation) {
        this.participateInImplementation = participateInImplementation;
    }

    public void setProjectDeliverYourNeeds(String projectDeliverYourNeeds) {
        this.projectDeliverYourNeeds = projectDeliverYourNeeds;
    }

    public void setExplainDeliverNeeds(String explainDeliverNeeds) {
        this.explainDeliverNeeds = explainDeliverNeeds;
    }

    public void setAwareOfExistenceOfComplaintMechanism(String awareOfExistenceOfComplaintMechanism) {
        this.awareOfExistenceOfComplaintMechanism = awareOfExistenceOfComplaintMechanism;
    }

    public void setHaveYouUsedComplaintMechanism(String haveYouUsedComplaintMechanism) {
        this.haveYouUsedComplaintMechanism = haveYouUsedComplaintMechanism;
    }

    public void setReceiveResponseToComplaint(String receiveResponseToComplaint) {
        this.receiveResponseToComplaint = receiveResponseToComplaint;
    }

    public void setSatisfiedWithResponse(String satisfiedWithResponse) {
        this.satisfiedWithResponse = satisfiedWithResponse;
    }

    public void setSatisfiedWithProject(String satisfiedWithProject) {
        this.satisfiedWithProject = satisfiedWithProject;
    }

    public void setSatisfiedWithProjectDetails(String satisfiedWithProjectDetails) {
        this.satisfiedWithProjectDetails = satisfiedWithProjectDetails;
    }

    public void setMonitoringId(long monitoringId) {
        this.monitoringId = monitoringId;
    }

    public void setSurveyId(long surveyId) {
        this.surveyId = surveyId;
    }

    public void setInterviewDate(long interviewDate) {
        this.interviewDate = interviewDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Stores the value that Gson otherwise reads from participate_implementation_project_specify.
     */
    public void setDetailParticipateImplementation(String detailPraticipateImplementation) {
        this.detailParticipateImplementation = detailPraticipateImplementation;
    }
}
