/*
 * Records the ways community satisfaction was measured, with one String each under the keys
 * survey, group, interview, other_cbk and other. Only other has a default, an empty string, so it
 * reads "" when absent, while the rest read null.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class CommunitySatisfactionMeasureData {
    @SerializedName("survey")
    private String survey;
    @SerializedName("group")
    private String group;
    @SerializedName("interview")
    private String interview;
    @SerializedName("other_cbk")
    private String otherCbk;
    /**
     * Gson runs this initializer through the default constructor and then overwrites it only if
     * the JSON has an other key.
     */
    @SerializedName("other")
    private String other="";

    public String getSurvey() {
        return survey;
    }

    public void setSurvey(String survey) {
        this.survey = survey;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getInterview() {
        return interview;
    }

    public void setInterview(String interview) {
        this.interview = interview;
    }

    public String getOtherCbk() {
        return otherCbk;
    }

    /**
     * Writes otherCbk; the parameter name differs from the field's.
     */
    public void setOtherCbk(String other_cbk) {
        this.otherCbk = other_cbk;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
