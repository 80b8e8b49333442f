/*
 * Holds where a document can be accessed, with one String per channel, each bound to its JSON key.
 * The other field starts as an empty string, so it reads "" rather than null when its key is
 * absent, while every other field starts null. DocumentData creates one of these by default.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class AccessibilityInfoData {
    @SerializedName("implementing_agency")
    private String implementingAgency;
    @SerializedName("local")
    private String local;
    @SerializedName("website")
    private String website;
    @SerializedName("project_site")
    private String projectSite;
    /**
     * other_cbk and other are separate keys held in separate fields; neither is derived from the
     * other.
     */
    @SerializedName("other_cbk")
    private String otherCbk;
    /**
     * An explicit JSON null still replaces this default with null, because Gson sets non-primitive
     * fields from a null value.
     */
    @SerializedName("other")
    private String other = "";
    @SerializedName("contractor")
    private String contractor;
    @SerializedName("donor")
    private String donor;

    public String getImplementingAgency() {
        return implementingAgency;
    }

    public void setImplementingAgency(String implementingAgency) {
        this.implementingAgency = implementingAgency;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getProjectSite() {
        return projectSite;
    }

    public void setProjectSite(String projectSite) {
        this.projectSite = projectSite;
    }

    public String getOtherCbk() {
        return otherCbk;
    }

    /**
     * Sets otherCbk; only the parameter name is underscored.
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
}
