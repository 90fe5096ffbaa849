/*
 * Carries a userId and a nested Tags object that holds the customer id, both as Strings rather
 * than numbers.
 */
package com.obdetra.android.bean.requestmodels;

public class ChatBotReqModel {
    private Tags tags;
    private String userId;

    public Tags getTags() {
        return tags;
    }

    public String getUserId() {
        return userId;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Built by concatenation, so unset fields print as null and tags prints through Tags.toString,
     * for example ClassPojo [tags = ClassPojo [customerId = 7], userId = null].
     */
    @Override
    public String toString() {
        return "ClassPojo [tags = " + tags + ", userId = " + userId + "]";
    }

    public static class Tags {
        private String customerId;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        @Override
        public String toString() {
            return "ClassPojo [customerId = " + customerId + "]";
        }
    }
}
