// Stand-in for the MoEngage inbox module's InboxMessage (com.moengage.inbox.core.model, not served):
// one stored inbox message and the push payload it came with.
package com.moengage.inbox.core.model;

import org.json.JSONObject;

public class InboxMessage {
    private final long id;
    private final String campaignId;
    private final TextContent textContent;
    private boolean clicked;
    private final String receivedTime;
    private final MediaContent mediaContent;
    private final JSONObject payload;

    public InboxMessage(long id, String campaignId, TextContent textContent, boolean clicked,
                        String receivedTime, MediaContent mediaContent, JSONObject payload) {
        this.id = id;
        this.campaignId = campaignId;
        this.textContent = textContent;
        this.clicked = clicked;
        this.receivedTime = receivedTime;
        this.mediaContent = mediaContent;
        this.payload = payload;
    }

    public long getId() {
        return id;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public TextContent getTextContent() {
        return textContent;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /** When the message arrived: UTC, with milliseconds and a trailing Z. */
    public String getReceivedTime() {
        return receivedTime;
    }

    /** The message's image, or null when it has none. */
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public JSONObject getPayload() {
        return payload;
    }
}
