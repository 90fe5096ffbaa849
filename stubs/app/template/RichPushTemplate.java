// Stand-in for the MoEngage rich-push internal template model (not served; imported by the app's
// app.richpush code): a template's name and whether this SDK can draw it.
package app.template;

public class RichPushTemplate {
    private final String id;
    private final boolean supported;

    public RichPushTemplate(String id, boolean supported) {
        this.id = id;
        this.supported = supported;
    }

    public String getId() {
        return id;
    }

    public boolean isSupported() {
        return supported;
    }
}
