/*
 * Holds the status, message and single data object read from a sync response.
 */
package com.ia.developmentcheck.api.responseData;

public class SyncResponse {
    String status;
    SyncResponseData data;
    String message;

    public String getStatus() {
        return status;
    }

    public SyncResponseData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
