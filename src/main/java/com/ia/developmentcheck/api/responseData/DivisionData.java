package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

/**
 * One division of the login answer's list. The ids are read as text (Gson also takes a JSON
 * number into a String); top-level divisions have no parent id.
 */
public class DivisionData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("division_level")
    private Integer divisionLevel;
    @SerializedName("parent_id")
    private String parentId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getDivisionLevel() {
        return divisionLevel;
    }

    public String getParentId() {
        return parentId;
    }
}
