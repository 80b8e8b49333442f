package dorvolia;

import java.io.Serializable;

/**
 * The video of one monitoring, referenced by Monitoring.videoId; Serializable so it can be kept
 * in a Bundle.
 */
public class Video implements Serializable {

    private Long id;
    private String path;
    /**
     * Boxed types, so a missing id, path or synced flag stays null. The DAO writes such a field as
     * a NULL column and reads a NULL column back as null.
     */
    private Boolean synced;

    public Video() {
    }

    public Video(Long id) {
        this.id = id;
    }

    public Video(Long id, String path, Boolean synced) {
        this.id = id;
        this.path = path;
        this.synced = synced;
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

}
