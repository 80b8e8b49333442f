package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

/**
 * Address of a project or monitoring: the free-text additional address and the names of the four
 * division levels.
 */
public class AddressData {
    @SerializedName("additional_address")
    private String additional;
    @SerializedName("division1")
    private String division1;
    @SerializedName("division2")
    private String division2;
    @SerializedName("division3")
    private String division3;
    @SerializedName("division4")
    private String division4;

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public String getDivision1() {
        return division1;
    }

    public void setDivision1(String division1) {
        this.division1 = division1;
    }

    public String getDivision2() {
        return division2;
    }

    public void setDivision2(String division2) {
        this.division2 = division2;
    }

    public String getDivision3() {
        return division3;
    }

    public void setDivision3(String division3) {
        this.division3 = division3;
    }

    public String getDivision4() {
        return division4;
    }

    public void setDivision4(String division4) {
        this.division4 = division4;
    }
}
