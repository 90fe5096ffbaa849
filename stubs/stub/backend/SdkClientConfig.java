/*
 * Stand-in backend: the capture SDK's client configuration host (config.example), reached through
 * the base URL as "host/path". The configuration of this world's app id (the K1 GET_KEYS hands
 * out) turns the vendor's branding off; an unknown app id has no configuration.
 */
package stub.backend;

import java.util.HashMap;
import java.util.Map;

final class SdkClientConfig {

    private SdkClientConfig() {
    }

    static void install(Backend backend) {
        backend.plain("config.example/sdk-client-config/v1", (file, query) -> {
            Map<String, Object> config = new HashMap<>();
            if (file.equals(Startup.APP_ID + ".json")) config.put("use_branding", false);
            return config;
        });
    }
}
