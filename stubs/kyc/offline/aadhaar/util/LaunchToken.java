/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package kyc.offline.aadhaar.util;

import java.util.UUID;

/** The caller id the SDK's own entry hands to AadhaarOfflineActivity.start; made once per process. */
public final class LaunchToken {
    public static final String token = UUID.randomUUID().toString();

    private LaunchToken() {
    }
}
