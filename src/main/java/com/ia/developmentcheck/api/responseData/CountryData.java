/*
 * Maps a JSON object keyed "1" to "4" onto four separate DivisionInfoData fields, one field per
 * key. A missing key leaves its field null, and Gson ignores any other key, so a "5" entry is
 * dropped. Each getter and setter pairs with exactly one of these fields.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class CountryData {
    @SerializedName("1")
    DivisionInfoData division1;
    @SerializedName("2")
    DivisionInfoData division2;
    @SerializedName("3")
    DivisionInfoData division3;
    @SerializedName("4")
    DivisionInfoData division4;

    public void setDivision1(DivisionInfoData division1) {
        this.division1 = division1;
    }

    public DivisionInfoData getDivision1() {
        return division1;
    }

    public void setDivision2(DivisionInfoData division2) {
        this.division2 = division2;
    }

    public DivisionInfoData getDivision2() {
        return division2;
    }

    public void setDivision3(DivisionInfoData division3) {
        this.division3 = division3;
    }

    public DivisionInfoData getDivision3() {
        return division3;
    }

    public void setDivision4(DivisionInfoData division4) {
        this.division4 = division4;
    }

    public DivisionInfoData getDivision4() {
        return division4;
    }
}
