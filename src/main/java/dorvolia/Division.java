package dorvolia;

/**
 * One administrative division from the login answer. The id is the server's, kept as text;
 * parentId is the id of the division one level up.
 */
public class Division {

    private String id;
    private String name;
    /**
     * Integer rather than int, so a division with no level is kept as null; DivisionDao stores it
     * in DIVISION_LEVEL.
     */
    private Integer divisionLevel;
    private String parentId;

    public Division() {
    }

    public Division(String id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order that DivisionDao.readEntity passes.
     */
    public Division(String id, String name, Integer divisionLevel, String parentId) {
        this.id = id;
        this.name = name;
        this.divisionLevel = divisionLevel;
        this.parentId = parentId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDivisionLevel() {
        return divisionLevel;
    }

    public void setDivisionLevel(Integer divisionLevel) {
        this.divisionLevel = divisionLevel;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

}
