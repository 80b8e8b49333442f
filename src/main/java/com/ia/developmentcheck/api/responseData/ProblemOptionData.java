/*
 * Pairs an option string with a resolved string and an enabled flag that reads as true unless it
 * holds false.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class ProblemOptionData {

    @SerializedName("option")
    private String option;
    @SerializedName("resolved")
    private String resolved;
    private Boolean enabled = true;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getResolved() {
        return resolved;
    }

    public void setResolved(String resolved) {
        this.resolved = resolved;
    }

    public boolean isEnabled() {
        // A null flag counts as enabled: null gives true, true gives true, and only false gives
        // false.
        return (enabled == null || enabled ) ;
    }

    public void setEnabled(boolean pEnabled) {
        this.enabled = pEnabled;
    }
}
