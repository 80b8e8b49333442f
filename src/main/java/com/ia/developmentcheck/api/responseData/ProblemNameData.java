/*
 * Groups a fixed set of named problem entries, each a ProblemOptionData bound to its own JSON key,
 * with an "other_cbk" string and a list of extra ProblemData entries under "other". Gson fills the
 * fields, and the accessors store and return them without copying.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProblemNameData {

    @SerializedName("contract_accessed")
    private ProblemOptionData contractAccessed;
    /**
     * None of the five named entries has a starting value, so each is null when its key is missing
     * from the JSON.
     */
    @SerializedName("insufficient")
    private ProblemOptionData insufficient;
    @SerializedName("lack_of_material")
    private ProblemOptionData lackOfMaterial;
    @SerializedName("substandard_materials")
    private ProblemOptionData substandardMaterials;
    @SerializedName("project_abandoned")
    private ProblemOptionData projectAbandoned;
    @SerializedName("other_cbk")
    private String otherCbk;
    /**
     * Starts as an empty ArrayList, so a missing "other" key gives an empty list; the declared
     * type is the concrete ArrayList, which Gson builds directly.
     */
    @SerializedName("other")
    private ArrayList<ProblemData> other = new ArrayList<>();


    public ProblemOptionData getContractAccessed() {
        return contractAccessed;
    }

    public void setContractAccessed(ProblemOptionData contractAccessed) {
        this.contractAccessed = contractAccessed;
    }

    public ProblemOptionData getInsufficient() {
        return insufficient;
    }

    public void setInsufficient(ProblemOptionData insufficient) {
        this.insufficient = insufficient;
    }

    public ProblemOptionData getLackOfMaterial() {
        return lackOfMaterial;
    }

    public void setLackOfMaterial(ProblemOptionData lackOfMaterial) {
        this.lackOfMaterial = lackOfMaterial;
    }

    public ProblemOptionData getSubstandardMaterials() {
        return substandardMaterials;
    }

    public void setSubstandardMaterials(ProblemOptionData substandardMaterials) {
        this.substandardMaterials = substandardMaterials;
    }

    public ProblemOptionData getProjectAbandoned() {
        return projectAbandoned;
    }

    public void setProjectAbandoned(ProblemOptionData projectAbandoned) {
        this.projectAbandoned = projectAbandoned;
    }

    public String getOtherCbk() {
        return otherCbk;
    }

    public void setOtherCbk(String otherCbk) {
        this.otherCbk = otherCbk;
    }

    /**
     * Returns the live list, so callers that add entries change this object.
     */
    public ArrayList<ProblemData> getOther() {
        return other;
    }

    public void setOther(ArrayList<ProblemData> other) {
        this.other = other;
    }
}
