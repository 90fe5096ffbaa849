/*
 * Holds a title, a subtitle and a list of ActiveProducts. Each is set and read through plain
 * accessors with no checks, so any of them stays null until it is set.
 */
package com.obdetra.android.bean.responsemodels;

public class ActiveLoanLimit {
    private java.util.List<ActiveProducts> activeProducts;

    public java.util.List<ActiveProducts> getActiveProducts() {
        return activeProducts;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    private String subTitle;
    private String title;

    public void setActiveProducts(java.util.List<ActiveProducts> activeProducts){
        this.activeProducts= activeProducts;
    }

    public void setSubTitle(String subTitle){
        this.subTitle= subTitle;
    }

    public void setTitle(String title){
        this.title= title;
    }


    @Override
    public String toString() {
        // The list is concatenated through its own toString, so each product's name and limit text
        // appears inline.
        return "ClassPojo [activeProducts = " + activeProducts + ", subTitle = " + subTitle + ", title = " + title + "]";
    }
}
