package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

/**
 * The label of one division level of a country, e.g. "District".
 */
public class DivisionInfoData {
    @SerializedName("label")
    private String label;

    public String getLabel() {
        return label;
    }
}
