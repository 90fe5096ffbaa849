// Stand-in for the MoEngage inbox module's MediaContent (com.moengage.inbox.core.model, not served):
// the image of an inbox message.
package com.moengage.inbox.core.model;

public class MediaContent {
    private final String url;

    public MediaContent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
