/*
 * Describes one document by its name and accessibility. Its AccessibilityInfoData is created up
 * front, so getAccessibilityInfo returns an object even when accessibility_info is absent.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class DocumentData {
    /**
     * The JSON key is doc_name, not name.
     */
    @SerializedName("doc_name")
    private String name;
    /**
     * The accessibility string and the nested info object come from separate keys and are not kept
     * in step here.
     */
    @SerializedName("accessibility")
    private String accessibility;
    @SerializedName("accessibility_info")
    private AccessibilityInfoData accessibilityInfo = new AccessibilityInfoData();

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        this.name = pName;
    }

    public String getAccessibility() {
        return accessibility;
    }

    public void setAccessibility(String pAccessibility) {
        this.accessibility = pAccessibility;
    }

    public AccessibilityInfoData getAccessibilityInfo() {
        return accessibilityInfo;
    }

    public void setAccessibilityInfo(AccessibilityInfoData pAccessibilityInfo) {
        this.accessibilityInfo = pAccessibilityInfo;
    }
}
