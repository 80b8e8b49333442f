/*
 * Holds one picture record with an id, a file path, a nullable synced flag and a monitoringId,
 * through plain getters and setters; being Serializable, an instance can be serialized as a whole.
 */
package dorvolia;

import java.io.Serializable;

public class Picture implements Serializable {

    private Long id;
    private String path;
    private Boolean synced;
    /**
     * Primitive, so it reads 0 until set and can never be null, unlike the boxed fields.
     */
    private long monitoringId;

    public Picture() {
    }

    public Picture(Long id) {
        this.id = id;
    }

    public Picture(Long id, String path, Boolean synced, long monitoringId) {
        this.id = id;
        this.path = path;
        this.synced = synced;
        this.monitoringId = monitoringId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public long getMonitoringId() {
        return monitoringId;
    }

    public void setMonitoringId(long monitoringId) {
        this.monitoringId = monitoringId;
    }

}
