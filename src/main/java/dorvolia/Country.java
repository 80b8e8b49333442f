package dorvolia;

/**
 * The labels of the four division levels of the user's country.
 */
public class Country {

    private Long id;
    private String division1;
    private String division2;
    private String division3;
    private String division4;

    public Country() {
    }

    public Country(Long id) {
        this.id = id;
    }

    public Country(Long id, String division1, String division2, String division3, String division4) {
        this.id = id;
        this.division1 = division1;
        this.division2 = division2;
        this.division3 = division3;
        this.division4 = division4;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDivision1() {
        return division1;
    }

    public void setDivision1(String division1) {
        this.division1 = division1;
    }

    public String getDivision2() {
        return division2;
    }

    public void setDivision2(String division2) {
        this.division2 = division2;
    }

    public String getDivision3() {
        return division3;
    }

    public void setDivision3(String division3) {
        this.division3 = division3;
    }

    public String getDivision4() {
        return division4;
    }

    public void setDivision4(String division4) {
        this.division4 = division4;
    }

}
