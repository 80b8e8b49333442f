/*
 * Holds answers about a project's problems, policy change and community satisfaction as Gson maps
 * them from JSON. Three nested objects start as fresh instances, so their getters return a
 * non-null object unless the JSON carries an explicit null or a setter is given null; all other
 * fields start as null. Getters and setters pass values through with no checks and no copies.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class ProjectEffectivenessData {
    /**
     * This answer, change_in_policy and is_community_satisfied are kept as the raw Strings from
     * the JSON, with no conversion to boolean.
     */
    @SerializedName("problem_discovered")
    private String problemDiscovered;
    @SerializedName("problem_discovered_desc")
    private String problemDescription;
    /**
     * The field name and the key differ here: problemAddressed is read from
     * problem_discovered_include, and problemNameData below is read from problem_name. Renaming
     * either side breaks the mapping.
     */
    @SerializedName("problem_discovered_include")
    private String problemAddressed;
    /**
     * Initialized here so that a response without problem_name still gives callers an object to
     * read. Gson replaces it only when the key is present.
     */
    @SerializedName("problem_name")
    private ProblemNameData problemNameData = new ProblemNameData();
    @SerializedName("problem_awareness")
    private ProblemAwarenessData problemAwareness = new ProblemAwarenessData();
    @SerializedName("change_in_policy")
    private String changeInPolicy;
    @SerializedName("policy_description")
    private String policyDescription;
    @SerializedName("is_community_satisfied")
    private String isCommunitySatisfied;
    @SerializedName("community_satisfied_description")
    private String communitySatisfiedDescription;
    @SerializedName("community_satisfaction_measure")
    private CommunitySatisfactionMeasureData communitySatisfactionMeasure = new CommunitySatisfactionMeasureData();
    /**
     * The three respondent counts are boxed Integer and null when absent. Nothing keeps the total
     * equal to satisfied plus unsatisfied, so 20, 12 and 5 are stored as given.
     */
    @SerializedName("total_number_of_respondent")
    private Integer totalNoOfRespondent;
    @SerializedName("no_of_satisfied_respondent")
    private Integer noOfSatisfiedRespondent;
    @SerializedName("no_of_unsatisfied_respondent")
    private Integer noOfUnsatisfiedRespondent;
    @SerializedName("project_category")
    private String projectCategory;

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String pProblemDescription) {
        this.problemDescription = pProblemDescription;
    }

    public String getProblemAddressed() {
        return problemAddressed;
    }

    public void setProblemAddressed(String pProblemAddressed) {
        this.problemAddressed = pProblemAddressed;
    }

    public String getProblemDiscovered() {
        return problemDiscovered;
    }

    public void setProblemDiscovered(String problemDiscovered) {
        this.problemDiscovered = problemDiscovered;
    }

    public ProblemNameData getProblemNameData() {
        return problemNameData;
    }

    /**
     * Accepts null, which replaces the initial instance and makes getProblemNameData return null.
     * The other two nested-object setters behave the same way.
     */
    public void setProblemNameData(ProblemNameData problemNameData) {
        this.problemNameData = problemNameData;
    }

    public ProblemAwarenessData getProblemAwareness() {
        return problemAwareness;
    }

    public void setProblemAwareness(ProblemAwarenessData problemAwareness) {
        this.problemAwareness = problemAwareness;
    }

    public String getChangeInPolicy() {
        return changeInPolicy;
    }

    public void setChangeInPolicy(String changeInPolicy) {
        this.changeInPolicy = changeInPolicy;
    }

    public String getPolicyDescription() {
        return policyDescription;
    }

    public void setPolicyDescription(String policyDescription) {
        this.policyDescription = policyDescription;
    }

    /**
     * Despite the is prefix, this returns the String answer, not a boolean.
     */
    public String getIsCommunitySatisfied() {
        return isCommunitySatisfied;
    }

    public void setIsCommunitySatisfied(String isCommunitySatisfied) {
        this.isCommunitySatisfied = isCommunitySatisfied;
    }

    public String getCommunitySatisfiedDescription() {
        return communitySatisfiedDescription;
    }

    public void setCommunitySatisfiedDescription(String communitySatisfiedDescription) {
        this.communitySatisfiedDescription = communitySatisfiedDescription;
    }

    public CommunitySatisfactionMeasureData getCommunitySatisfactionMeasure() {
        return communitySatisfactionMeasure;
    }

    public void setCommunitySatisfactionMeasure(CommunitySatisfactionMeasureData communitySatisfactionMeasure) {
        this.communitySatisfactionMeasure = communitySatisfactionMeasure;
    }

    public Integer getTotalNoOfRespondent() {
        return totalNoOfRespondent;
    }

    public void setTotalNoOfRespondent(Integer totalNoOfRespondent) {
        this.totalNoOfRespondent = totalNoOfRespondent;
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

    public String getProjectCategory() {
        return projectCategory;
    }

    public void setProjectCategory(String projectCategory) {
        this.projectCategory = projectCategory;
    }
}
