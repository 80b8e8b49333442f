/*
 * Holds the answers of one survey interview as plain fields, each paired with a getter and setter
 * that store or return the value unchanged. There is no validation and no link between fields.
 * Text and choice answers are Strings, counts and amounts are boxed Integers, and dates and
 * surveyId are boxed Longs; any of these may be null. The synced flag is a nullable Boolean, while
 * monitoringId is a primitive long that defaults to 0 instead of null.
 */
package dorvolia;

import java.io.Serializable;

public class Survey implements Serializable {

    /**
     * Null after the no-arg constructor, and stays null until setId or the full constructor
     * supplies a value.
     */
    private Long id;

    private String name;
    private String nameOfBeneficiary;
    private String genderOfBeneficiary;
    /**
     * Integer rather than int, so an unset age is null; assigning getAgeOfBeneficiary() to an int
     * throws NullPointerException in that case.
     */
    private Integer ageOfBeneficiary;
    private String occupationOfBeneficiary;
    /**
     * String answers from here on accept any text, an empty string or null; this class enforces no
     * list of allowed choices.
     */
    private String doYouKnowAboutTheProject;
    private String whenDidYouLearnAboutProject;
    private String specifyWhenLearnAboutProject;
    private String howDidYouLearnAboutProject;
    private String specifyHowLearnAboutProject;
    private String directBeneficiaries;
    /**
     * As a boxed Integer it cannot hold budgets above 2147483647. No unit is attached to the
     * number; currency is a separate field, and nothing here ties the two together.
     */
    private Integer budgetOfProject;
    private String donor;
    private String implementingAgency;
    /**
     * Same nullable Integer rules as ageOfBeneficiary; negative or zero counts are not rejected.
     */
    private Integer numberOfBeneficiaries;
    private String otherInfoAboutProject;
    private String howInfoAboutProjectAvailable;
    private String howOtherInfoAvailable;
    private String participateInProjectDesign;
    private String howParticipateInDesign;
    private String specifyOtherHowParticipateInDesign;
    private String projectRespondToPriorities;
    private String participateInImplementation;
    private String projectDeliverYourNeeds;
    private String explainDeliverNeeds;
    private String awareOfExistenceOfComplaintMechanism;
    private String haveYouUsedComplaintMechanism;
    private String receiveResponseToComplaint;
    private String satisfiedWithResponse;
    private String satisfiedWithProject;
    private String satisfiedWithProjectDetails;
    /**
     * Separate from id above; this class never copies one into the other.
     */
    private Long surveyId;
    /**
     * These dates are boxed Longs stored in whatever unit callers pass; no conversion happens in
     * this class.
     */
    private Long interviewDate;
    private Long startDate;
    private Long endDate;
    /**
     * Two Strings declared on one line; each has its own accessor pair near the end.
     */
    private String currency, detailPraticipateImplementation;
    /**
     * Has three states: null, true and false. A caller writing if (getSynced()) gets a
     * NullPointerException while it is still null.
     */
    private Boolean synced;
    /**
     * Primitive, so it reads 0 until set and can never be null.
     */
    private long monitoringId;

    /**
     * Leaves every object field null and monitoringId at 0.
     */
    public Survey() {
    }

    /**
     * Sets only id; everything else stays as the no-arg constructor leaves it.
     */
    public Survey(Long id) {
        this.id = id;
    }

    /**
     * Takes every field positionally in declaration order, with currency and
     * detailPraticipateImplementation just before synced. Many neighbouring parameters share a
     * type, so swapping two Strings or two Longs in a call still compiles and silently stores
     * answers in the wrong fields.
     */
    public Survey(Long id, String name, String nameOfBeneficiary, String genderOfBeneficiary,
            Integer ageOfBeneficiary, String occupationOfBeneficiary, String doYouKnowAboutTheProject, String whenDidYouLearnAboutProject,
            String specifyWhenLearnAboutProject, String howDidYouLearnAboutProject, String specifyHowLearnAboutProject, String directBeneficiaries, Integer budgetOfProject,
            String donor, String implementingAgency, Integer numberOfBeneficiaries, String otherInfoAboutProject, String howInfoAboutProjectAvailable, String howOtherInfoAvailable,
            String participateInProjectDesign, String howParticipateInDesign, String specifyOtherHowParticipateInDesign, String projectRespondToPriorities, String participateInImplementation,
            String projectDeliverYourNeeds, String explainDeliverNeeds, String awareOfExistenceOfComplaintMechanism, String haveYouUsedComplaintMechanism,
            String receiveResponseToComplaint, String satisfiedWithResponse, String satisfiedWithProject, String satisfiedWithProjectDetails,
            Long surveyId, Long interviewDate, Long startDate, Long endDate, String currency, String detailPraticipateImplementation, Boolean synced, long monitoringId) {
        this.id = id;
        this.name = name;
        this.nameOfBeneficiary = nameOfBeneficiary;
        this.genderOfBeneficiary = genderOfBeneficiary;
        this.ageOfBeneficiary = ageOfBeneficiary;
        this.occupationOfBeneficiary = occupationOfBeneficiary;
        this.doYouKnowAboutTheProject = doYouKnowAboutTheProject;
        this.whenDidYouLearnAboutProject = whenDidYouLearnAboutProject;
        this.specifyWhenLearnAboutProject = specifyWhenLearnAboutProject;
        this.howDidYouLearnAboutProject = howDidYouLearnAboutProject;
        this.specifyHowLearnAboutProject = specifyHowLearnAboutProject;
        this.directBeneficiaries = directBeneficiaries;
        this.budgetOfProject = budgetOfProject;
        this.donor = donor;
        this.implementingAgency = implementingAgency;
        this.numberOfBeneficiaries = numberOfBeneficiaries;
        this.otherInfoAboutProject = otherInfoAboutProject;
        this.howInfoAboutProjectAvailable = howInfoAboutProjectAvailable;
        this.howOtherInfoAvailable = howOtherInfoAvailable;
        this.participateInProjectDesign = participateInProjectDesign;
        this.howParticipateInDesign = howParticipateInDesign;
        this.specifyOtherHowParticipateInDesign = specifyOtherHowParticipateInDesign;
        this.projectRespondToPriorities = projectRespondToPriorities;
        this.participateInImplementation = participateInImplementation;
        this.projectDeliverYourNeeds = projectDeliverYourNeeds;
        this.explainDeliverNeeds = explainDeliverNeeds;
        this.awareOfExistenceOfComplaintMechanism = awareOfExistenceOfComplaintMechanism;
        this.haveYouUsedComplaintMechanism = haveYouUsedComplaintMechanism;
        this.receiveResponseToComplaint = receiveResponseToComplaint;
        this.satisfiedWithResponse = satisfiedWithResponse;
        this.satisfiedWithProject = satisfiedWithProject;
        this.satisfiedWithProjectDetails = satisfiedWithProjectDetails;
        this.surveyId = surveyId;
        this.interviewDate = interviewDate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.currency = currency;
        this.detailPraticipateImplementation = detailPraticipateImplementation;
        this.synced = synced;
        this.monitoringId = monitoringId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameOfBeneficiary() {
        return nameOfBeneficiary;
    }

    public void setNameOfBeneficiary(String nameOfBeneficiary) {
        this.nameOfBeneficiary = nameOfBeneficiary;
    }

    public String getGenderOfBeneficiary() {
        return genderOfBeneficiary;
    }

    public void setGenderOfBeneficiary(String genderOfBeneficiary) {
        this.genderOfBeneficiary = genderOfBeneficiary;
    }

    public Integer getAgeOfBeneficiary() {
        return ageOfBeneficiary;
    }

    /**
     * Accepts any Integer, including null or a negative value, without a range check.
     */
    public void setAgeOfBeneficiary(Integer ageOfBeneficiary) {
        this.ageOfBeneficiary = ageOfBeneficiary;
    }

    public String getOccupationOfBeneficiary() {
        return occupationOfBeneficiary;
    }

    public void setOccupationOfBeneficiary(String occupationOfBeneficiary) {
        this.occupationOfBeneficiary = occupationOfBeneficiary;
    }

    public String getDoYouKnowAboutTheProject() {
        return doYouKnowAboutTheProject;
    }

    /**
     * Stores the text exactly as given; no conversion to a yes or no value happens here.
     */
    public void setDoYouKnowAboutTheProject(String doYouKnowAboutTheProject) {
        this.doYouKnowAboutTheProject = doYouKnowAboutTheProject;
    }

    public String getWhenDidYouLearnAboutProject() {
        return whenDidYouLearnAboutProject;
    }

    public void setWhenDidYouLearnAboutProject(String whenDidYouLearnAboutProject) {
        this.whenDidYouLearnAboutProject = whenDidYouLearnAboutProject;
    }

    public String getSpecifyWhenLearnAboutProject() {
        return specifyWhenLearnAboutProject;
    }

    /**
     * Independent of whenDidYouLearnAboutProject: changing either one never clears or adjusts the
     * other, so keeping the pair consistent is left to callers.
     */
    public void setSpecifyWhenLearnAboutProject(String specifyWhenLearnAboutProject) {
        this.specifyWhenLearnAboutProject = specifyWhenLearnAboutProject;
    }

    public String getHowDidYouLearnAboutProject() {
        return howDidYouLearnAboutProject;
    }

    public void setHowDidYouLearnAboutProject(String howDidYouLearnAboutProject) {
        this.howDidYouLearnAboutProject = howDidYouLearnAboutProject;
    }

    public String getSpecifyHowLearnAboutProject() {
        return specifyHowLearnAboutProject;
    }

    /**
     * Likewise independent of howDidYouLearnAboutProject; neither setter touches the other field.
     */
    public void setSpecifyHowLearnAboutProject(String specifyHowLearnAboutProject) {
        this.specifyHowLearnAboutProject = specifyHowLearnAboutProject;
    }

    public String getDirectBeneficiaries() {
        return directBeneficiaries;
    }

    public void setDirectBeneficiaries(String directBeneficiaries) {
        this.directBeneficiaries = directBeneficiaries;
    }

    public Integer getBudgetOfProject() {
        return budgetOfProject;
    }

    /**
     * No check against the currency field; a budget is accepted while currency is still null.
     */
    public void setBudgetOfProject(Integer budgetOfProject) {
        this.budgetOfProject = budgetOfProject;
    }

    public String getDonor() {
        return donor;
    }

    public void setDonor(String donor) {
        this.donor = donor;
    }

    public String getImplementingAgency() {
        return implementingAgency;
    }

    public void setImplementingAgency(String implementingAgency) {
        this.implementingAgency = implementingAgency;
    }

    public Integer getNumberOfBeneficiaries() {
        return numberOfBeneficiaries;
    }

    /**
     * Stored as given; it is never compared with directBeneficiaries or any other field.
     */
    public void setNumberOfBeneficiaries(Integer numberOfBeneficiaries) {
        this.numberOfBeneficiaries = numberOfBeneficiaries;
    }

    public String getOtherInfoAboutProject() {
        return otherInfoAboutProject;
    }

    public void setOtherInfoAboutProject(String otherInfoAboutProject) {
        this.otherInfoAboutProject = otherInfoAboutProject;
    }

    public String getHowInfoAboutProjectAvailable() {
        return howInfoAboutProjectAvailable;
    }

    public void setHowInfoAboutProjectAvailable(String howInfoAboutProjectAvailable) {
        this.howInfoAboutProjectAvailable = howInfoAboutProjectAvailable;
    }

    public String getHowOtherInfoAvailable() {
        return howOtherInfoAvailable;
    }

    public void setHowOtherInfoAvailable(String howOtherInfoAvailable) {
        this.howOtherInfoAvailable = howOtherInfoAvailable;
    }

    public String getParticipateInProjectDesign() {
        return participateInProjectDesign;
    }

    public void setParticipateInProjectDesign(String participateInProjectDesign) {
        this.participateInProjectDesign = participateInProjectDesign;
    }

    public String getHowParticipateInDesign() {
        return howParticipateInDesign;
    }

    public void setHowParticipateInDesign(String howParticipateInDesign) {
        this.howParticipateInDesign = howParticipateInDesign;
    }

    public String getSpecifyOtherHowParticipateInDesign() {
        return specifyOtherHowParticipateInDesign;
    }

    /**
     * Independent of howParticipateInDesign; either may be set or null regardless of the other.
     */
    public void setSpecifyOtherHowParticipateInDesign(String specifyOtherHowParticipateInDesign) {
        this.specifyOtherHowParticipateInDesign = specifyOtherHowParticipateInDesign;
    }

    public String getProjectRespondToPriorities() {
        return projectRespondToPriorities;
    }

    public void setProjectRespondToPriorities(String projectRespondToPriorities) {
        this.projectRespondToPriorities = projectRespondToPriorities;
    }

    public String getParticipateInImplementation() {
        return participateInImplementation;
    }

    public void setParticipateInImplementation(String participateInImplementation) {
        this.participateInImplementation = participateInImplementation;
    }

    public String getProjectDeliverYourNeeds() {
        return projectDeliverYourNeeds;
    }

    public void setProjectDeliverYourNeeds(String projectDeliverYourNeeds) {
        this.projectDeliverYourNeeds = projectDeliverYourNeeds;
    }

    public String getExplainDeliverNeeds() {
        return explainDeliverNeeds;
    }

    /**
     * Kept apart from projectDeliverYourNeeds; nothing requires an explanation when that answer is
     * set.
     */
    public void setExplainDeliverNeeds(String explainDeliverNeeds) {
        this.explainDeliverNeeds = explainDeliverNeeds;
    }

    public String getAwareOfExistenceOfComplaintMechanism() {
        return awareOfExistenceOfComplaintMechanism;
    }

    public void setAwareOfExistenceOfComplaintMechanism(String awareOfExistenceOfComplaintMechanism) {
        this.awareOfExistenceOfComplaintMechanism = awareOfExistenceOfComplaintMechanism;
    }

    public String getHaveYouUsedComplaintMechanism() {
        return haveYouUsedComplaintMechanism;
    }

    public void setHaveYouUsedComplaintMechanism(String haveYouUsedComplaintMechanism) {
        this.haveYouUsedComplaintMechanism = haveYouUsedComplaintMechanism;
    }

    public String getReceiveResponseToComplaint() {
        return receiveResponseToComplaint;
    }

    /**
     * Stored independently of haveYouUsedComplaintMechanism, so a response answer can be recorded
     * even when no use of the mechanism is recorded.
     */
    public void setReceiveResponseToComplaint(String receiveResponseToComplaint) {
        this.receiveResponseToComplaint = receiveResponseToComplaint;
    }

    public String getSatisfiedWithResponse() {
        return satisfiedWithResponse;
    }

    public void setSatisfiedWithResponse(String satisfiedWithResponse) {
        this.satisfiedWithResponse = satisfiedWithResponse;
    }

    public String getSatisfiedWithProject() {
        return satisfiedWithProject;
    }

    public void setSatisfiedWithProject(String satisfiedWithProject) {
        this.satisfiedWithProject = satisfiedWithProject;
    }

    public String getSatisfiedWithProjectDetails() {
        return satisfiedWithProjectDetails;
    }

    /**
     * Separate from satisfiedWithProject; either can be set without the other.
     */
    public void setSatisfiedWithProjectDetails(String satisfiedWithProjectDetails) {
        this.satisfiedWithProjectDetails = satisfiedWithProjectDetails;
    }

    public Long getSurveyId() {
        return surveyId;
    }

    /**
     * Accepts null, which clears a previously set surveyId.
     */
    public void setSurveyId(Long surveyId) {
        this.surveyId = surveyId;
    }

    public Long getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(Long interviewDate) {
        this.interviewDate = interviewDate;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    /**
     * No ordering check against startDate: an endDate earlier than startDate, or one with no
     * startDate at all, is stored as given.
     */
    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Any string is accepted; the value is not checked against a list of currency codes.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDetailPraticipateImplementation() {
        return detailPraticipateImplementation;
    }

    public void setDetailPraticipateImplementation(String detailPraticipateImplementation) {
        this.detailPraticipateImplementation = detailPraticipateImplementation;
    }

    /**
     * May return null; Boolean.TRUE.equals(getSynced()) tests it without unboxing.
     */
    public Boolean getSynced() {
        return synced;
    }

    /**
     * Passing null returns the flag to its initial unset state.
     */
    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from an explicitly stored 0.
     */
    public long getMonitoringId() {
        return monitoringId;
    }

    /**
     * Any long is accepted, including 0 or negative values.
     */
    public void setMonitoringId(long monitoringId) {
        this.monitoringId = monitoringId;
    }

}
