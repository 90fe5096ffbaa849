package com.obdetra.android.bean.responsemodels;

/**
 * One school of a city in the education-fee form.
 */
public class SchoolVOList implements java.io.Serializable {
    private Integer id;
    private String school;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}
