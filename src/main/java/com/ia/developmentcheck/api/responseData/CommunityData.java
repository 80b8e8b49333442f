/*
 * Describes one community and whether and how it was consulted. consultantType is created up
 * front, so getConsultantType returns an object even when the JSON has no consultant_type key; it
 * is null only after an explicit JSON null or setConsultantType(null).
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class CommunityData {
    @SerializedName("community")
    private String community;
    /**
     * Kept as a String rather than a boolean, so whatever text the server sends is stored as it
     * is.
     */
    @SerializedName("is_consulted")
    private String isConsulted;
    @SerializedName("consultant_type")
    private ConsultantTypeData consultantType = new ConsultantTypeData();

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getIsConsulted() {
        return isConsulted;
    }

    public void setIsConsulted(String is_consulted) {
        this.isConsulted = is_consulted;
    }

    public ConsultantTypeData getConsultantType() {
        return consultantType;
    }

    public void setConsultantType(ConsultantTypeData consultant_type) {
        this.consultantType = consultant_type;
    }
}
