package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

/**
 * One free-form problem added under "other", with whether it was resolved.
 */
public class ProblemData {
    @SerializedName("title")
    private String title;
    @SerializedName("resolved")
    private String resolved;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getResolved() {
        return resolved;
    }

    public void setResolved(String resolved) {
        this.resolved = resolved;
    }
}
