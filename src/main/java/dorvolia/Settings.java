/*
 * A plain mutable holder for a row id and two token strings, which SettingsDao writes to and reads
 * from the SETTINGS table; any field may be null.
 */
package dorvolia;

/**
 * The login tokens; DatabaseHelper keeps them in the single row with id 1.
 */
public class Settings {

    private Long id;
    private String csrfToken;
    private String authToken;

    public Settings() {
    }

    public Settings(Long id) {
        this.id = id;
    }

    /**
     * SettingsDao.readEntity calls this constructor, passing the columns in id, csrfToken,
     * authToken order.
     */
    public Settings(Long id, String csrfToken, String authToken) {
        this.id = id;
        this.csrfToken = csrfToken;
        this.authToken = authToken;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

}
