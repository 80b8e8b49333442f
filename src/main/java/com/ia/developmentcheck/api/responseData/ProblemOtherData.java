/*
 * Holds three strings, problem, resolved and detail, with plain accessors; without annotations,
 * Gson binds them to keys spelled as the field names.
 */
package com.ia.developmentcheck.api.responseData;

public class ProblemOtherData {

    private String problem;
    private String resolved;
    private String detail;

    public String getProblem() {
        return problem;
    }

    public String getResolved() {
        return resolved;
    }

    public String getDetail() {
        return detail;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setResolved(String resolved) {
        this.resolved = resolved;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
