/*
 * Pairs a status string with a list of MonitoringData records; there are no setters, so both are
 * filled through reflection such as Gson.
 */
package com.ia.developmentcheck.api.responseData;

import java.util.List;

public class MonitoringResponse {
    String status;

    List<MonitoringData> data;

    public String getStatus() {
        return status;
    }

    public List<MonitoringData> getData() {
        return data;
    }
}
