/*
 * Groups SchoolVOList entries under one city name. The setter stores the list as passed, so this
 * object and the caller share the same list instance.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.List;

public class CityVo {

    private String city;
    private List<SchoolVOList> schoolVOList;

    public String getCity() {
        return city;
    }

    public List<SchoolVOList> getSchoolVOList() {
        return schoolVOList;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSchoolVOList(List<SchoolVOList> schoolVOList) {
        this.schoolVOList = schoolVOList;
    }
}
