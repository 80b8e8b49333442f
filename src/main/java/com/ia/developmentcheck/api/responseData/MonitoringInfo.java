/*
 * Holds a short summary of one monitoring record as Gson maps it from JSON: its id, date, current
 * status and a published flag, each read and set directly.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class MonitoringInfo {

    @SerializedName("monitoring_id")
    Long monitoringId;

    @SerializedName("monitoring_date")
    Long monitoringDate;

    /**
     * The JSON key is "current_status", even though the field and its accessors use the name
     * currentState.
     */
    @SerializedName("current_status")
    String currentState;

    /**
     * A primitive boolean, so a missing "published_status" leaves false rather than null.
     */
    @SerializedName("published_status")
    boolean publishedStatus;

    public Long getMonitoringId() {
        return monitoringId;
    }

    public Long getMonitoringDate() {
        return monitoringDate;
    }

    public boolean getPublishedStatus() {
        return publishedStatus;
    }

    public String getCurrentState(){
        return  currentState;
    }

    public void setMonitoringId(Long monitoringId) {
        this.monitoringId = monitoringId;
    }

    public void setMonitoringDate(Long monitoringDate) {
        this.monitoringDate = monitoringDate;
    }

    public void setPublishedStatus(boolean publishedStatus) {
        this.publishedStatus = publishedStatus;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }
}
