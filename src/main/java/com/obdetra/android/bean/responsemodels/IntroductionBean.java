package com.obdetra.android.bean.responsemodels;

/**
 * One introduction page (type and page url), or one company name (key) in the company lists.
 */
public class IntroductionBean implements java.io.Serializable {
    private Integer type;
    private String url;
    private String key;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
