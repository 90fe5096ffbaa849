// Stand-in for the MoEngage rich-push internal payload model (not served; imported by the app's
// app.richpush code): the push payload as received and the template it asks for.
package app.payload;

import android.os.Bundle;

import app.template.RichPushTemplate;

public class RichPushPayload {
    private final RichPushTemplate template;
    private final Bundle payload;

    public RichPushPayload(RichPushTemplate template, Bundle payload) {
        this.template = template;
        this.payload = payload;
    }

    public RichPushTemplate getTemplate() {
        return template;
    }

    /** A copy of the payload as received. */
    public Bundle toBundle() {
        return new Bundle(payload);
    }
}
