/*
 * Holds the node id, YouTube id and message read from a sync response's data object.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class SyncResponseData {
    /**
     * Read from the key id; as a primitive long, it is 0 when the key is absent.
     */
    @SerializedName("id")
    long nodeId;
    @SerializedName("youtube_id")
    String youtubeId;
    String message;

    public long getNodeId() {
        return nodeId;
    }

    public String getMessage() {
        return message;
    }

    public String getYoutubeId() {
        return youtubeId;
    }
}
