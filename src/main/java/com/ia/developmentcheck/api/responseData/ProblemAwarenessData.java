/*
 * Holds one string for each of a fixed set of JSON keys, such as "implementing_agency",
 * "contractor", "public_radio" and "press_release", plus an "other_cbk" string and a free "other"
 * string, all mapped by Gson. Each field has a plain getter and setter that store values
 * unchanged, and none of the values is parsed or checked here.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class ProblemAwarenessData {

    @SerializedName("implementing_agency")
    String implementingAgency;

    @SerializedName("contractor")
    String contractor;

    @SerializedName("project_donor")
    String projectDonor;

    @SerializedName("community_meeting")
    String communityMeeting;

    /**
     * This field maps to "government_official", while letterGovernmentOfficials maps to
     * "government_officials". The two keys differ only by the final s, so edit either annotation
     * with care.
     */
    @SerializedName("government_official")
    String meetingGovernmentOfficials;

    @SerializedName("public_hearing")
    String publicHearing;

    @SerializedName("public_radio")
    String publicRadio;

    @SerializedName("press_release")
    String pressRelease;

    /**
     * The key text is "monitoring_commitee" and must match the JSON exactly; renaming the field
     * does not change it.
     */
    @SerializedName("monitoring_commitee")
    String monitoringCommittee;

    @SerializedName("government_officials")
    String letterGovernmentOfficials;

    /**
     * Held as a plain string like the others; nothing here links it to the "other" field below.
     */
    @SerializedName("other_cbk")
    String otherCbk;

    /**
     * Starts as an empty string, so an untouched instance serialises "" rather than null.
     */
    @SerializedName("other")
    String other = "";

    public String getImplementingAgency() {
        return implementingAgency;
    }

    public void setImplementingAgency(String pImplementingAgency) {
        this.implementingAgency = pImplementingAgency;
    }

    public String getContractor() {
        return contractor;
    }

    public void setContractor(String pContractor) {
        this.contractor = pContractor;
    }

    public String getProjectDonor() {
        return projectDonor;
    }

    public void setProjectDonor(String pProjectDonor) {
        this.projectDonor = pProjectDonor;
    }

    public String getCommunityMeeting() {
        return communityMeeting;
    }

    public void setCommunityMeeting(String pCommunityMeeting) {
        this.communityMeeting = pCommunityMeeting;
    }

    /**
     * Returns the value read from the singular key "government_official", not the plural one.
     */
    public String getMeetingGovernmentOfficials() {
        return meetingGovernmentOfficials;
    }

    public void setMeetingGovernmentOfficials(String pMeetingGovernmentOfficials) {
        this.meetingGovernmentOfficials = pMeetingGovernmentOfficials;
    }

    public String getPublicHearing() {
        return publicHearing;
    }

    public void setPublicHearing(String pPublicHearing) {
        this.publicHearing = pPublicHearing;
    }

    public String getPublicRadio() {
        return publicRadio;
    }

    public void setPublicRadio(String pPublicRadio) {
        this.publicRadio = pPublicRadio;
    }

    public String getPressRelease() {
        return pressRelease;
    }

    public void setPressRelease(String pPressRelease) {
        this.pressRelease = pPressRelease;
    }

    public String getMonitoringCommittee() {
        return monitoringCommittee;
    }

    public void setMonitoringCommittee(String pMonitoringCommittee) {
        this.monitoringCommittee = pMonitoringCommittee;
    }

    /**
     * Returns the value read from the plural key "government_officials".
     */
    public String getLetterGovernmentOfficials() {
        return letterGovernmentOfficials;
    }

    public void setLetterGovernmentOfficials(String pLetterGovernmentOfficials) {
        this.letterGovernmentOfficials = pLetterGovernmentOfficials;
    }

    public String getOtherCbk() {
        return otherCbk;
    }

    public void setOtherCbk(String pOtherCbk) {
        this.otherCbk = pOtherCbk;
    }

    public String getOther() {
        return other;
    }

    /**
     * Can store null, replacing the empty-string starting value.
     */
    public void setOther(String pOther) {
        this.other = pOther;
    }
}
