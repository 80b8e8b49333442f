/*
 * Reads the server's fid value as a boxed Long, which is null when absent; there is no setter.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class ImageUploadResponse {
    @SerializedName("fid")
    Long fileId;

    public Long getFileId() {
        return fileId;
    }
}
