/*
 * Holds an upload's descriptor as fields that have setters but no getters, so their values are
 * read back only when Gson serialises the object. The mime type stays image/jpeg until setMimeType
 * replaces it, and file, which has no @SerializedName, keeps the key file.
 */
package com.ia.developmentcheck.api.requestData;

import com.google.gson.annotations.SerializedName;

public class ImageUploadData {
    @SerializedName("filename") String fileName;
    @SerializedName("target_uri") String targetUri;
    @SerializedName("filemime") String mimeType = "image/jpeg";
    String file;
    /**
     * Boxed, so an id that was never set stays null rather than 0.
     */
    @SerializedName("monitoring_id") Long monitoringId;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTargetUri(String targetUri) {
        this.targetUri = targetUri;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setMonitoringId(Long monitoringId) {
        this.monitoringId = monitoringId;
    }
}
