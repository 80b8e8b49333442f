/*
 * Wraps a status and survey list; with no setters, only reflective JSON parsing fills them.
 */
package com.ia.developmentcheck.api.responseData;

import java.util.List;

public class SurveyResponse {
    String status;
    List<SurveyData> data;

    public String getStatus() {
        return status;
    }

    public List<SurveyData> getData() {
        return data;
    }
}
