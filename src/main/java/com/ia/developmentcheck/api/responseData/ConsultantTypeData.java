/*
 * Lists the consultation methods for a community as Strings under the keys surveys, focus_group,
 * interviews, other_cbk and other. CommunityData holds one of these by default, so it exists even
 * when the server sends nothing for it. other starts as an empty string and the rest start as
 * null.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class ConsultantTypeData {
    @SerializedName("surveys")
    private String surveys;
    @SerializedName("focus_group")
    private String focusGroup;
    @SerializedName("interviews")
    private String interviews;
    /**
     * The field and its accessors use othersCbk, with a plural, while the JSON key is other_cbk.
     */
    @SerializedName("other_cbk")
    private String othersCbk;
    @SerializedName("other")
    private String other="";

    public String getSurveys() {
        return surveys;
    }

    public void setSurveys(String surveys) {
        this.surveys = surveys;
    }

    public String getFocusGroup() {
        return focusGroup;
    }

    public void setFocusGroup(String focus_group) {
        this.focusGroup = focus_group;
    }

    public String getInterviews() {
        return interviews;
    }

    public void setInterviews(String interviews) {
        this.interviews = interviews;
    }

    public String getOthersCbk() {
        return othersCbk;
    }

    public void setOthersCbk(String others_cbk) {
        this.othersCbk = others_cbk;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
