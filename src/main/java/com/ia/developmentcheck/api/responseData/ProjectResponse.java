/*
 * Wraps a status and project list; with no setters, only reflective JSON parsing fills them.
 */
package com.ia.developmentcheck.api.responseData;

import java.util.List;

public class ProjectResponse {
    String status;
    List<ProjectData> data;

    public String getStatus() {
        return status;
    }

    public List<ProjectData> getData() {
        return data;
    }
}
