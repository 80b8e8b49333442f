/*
 * Lightweight serializable record of a monitoring entry: its key, monitoringId, current state, a
 * published flag, the monitoring date and the owning projectId. It has only constructors and plain
 * getters and setters, with no session, relations or validation.
 */
package dorvolia;

import java.io.Serializable;

public class MonitoringInfo implements Serializable{
    private Long id;
    private Long monitoringId;
    private String currentState;
    /**
     * Boolean object, so null is distinct from false; unboxing a null value throws
     * NullPointerException.
     */
    private Boolean published;
    private Long monitoringDate;
    /**
     * Primitive, never null, and 0 after either shorter constructor.
     */
    private long projectId;

    public MonitoringInfo() {
    }

    public MonitoringInfo(Long id) {
        this.id = id;
    }

    public MonitoringInfo(Long id, Long monitoringId, String currentState, Boolean published, Long monitoringDate, long projectId) {
        this.id = id;
        this.monitoringId = monitoringId;
        this.currentState = currentState;
        this.published = published;
        this.monitoringDate = monitoringDate;
        this.projectId = projectId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMonitoringId() {
        return monitoringId;
    }

    public void setMonitoringId(Long monitoringId) {
        this.monitoringId = monitoringId;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public Boolean getPublished() {
        return published;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public Long getMonitoringDate() {
        return monitoringDate;
    }

    public void setMonitoringDate(Long monitoringDate) {
        this.monitoringDate = monitoringDate;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

}
