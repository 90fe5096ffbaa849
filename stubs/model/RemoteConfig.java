// Stand-in for the MoEngage SDK's internal RemoteConfig (not served; imported by app.storage and
// app.richpush): settings the SDK's server sends; until it has, the defaults.
package model;

import java.util.Collections;
import java.util.Set;

public class RemoteConfig {
    private final PushConfig pushConfig;

    public RemoteConfig(PushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    /** The configuration used before the server has sent one. */
    public static RemoteConfig getDefault() {
        return new RemoteConfig(new PushConfig(Collections.emptySet()));
    }

    public PushConfig getPushConfig() {
        return pushConfig;
    }

    public static class PushConfig {
        private final Set<String> manufacturers;

        /** manufacturers: upper-case device makers that get the alternate template layouts. */
        public PushConfig(Set<String> manufacturers) {
            this.manufacturers = manufacturers;
        }

        public Set<String> getManufacturers() {
            return manufacturers;
        }
    }
}
