// Stand-in for the MoEngage SDK's push Token model (com.moengage.core.model, not served).
package com.moengage.core.model;

public class Token {
    private final String pushToken;

    public Token(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getPushToken() {
        return pushToken;
    }
}
