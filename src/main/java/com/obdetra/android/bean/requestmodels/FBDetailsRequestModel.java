/*
 * A mutable, serializable holder for the social profile's id, name, email and access token. Values
 * are set and read through plain accessors with no checks, and every field stays null until set.
 */
package com.obdetra.android.bean.requestmodels;

/**
 * The social-login profile sent with a login request.
 */
public class FBDetailsRequestModel implements java.io.Serializable {
    private String id;
    private String name;
    private String email;
    /**
     * The token is stored exactly as handed over; nothing here checks it or expires it.
     */
    private String accessToken;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
