/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package b.a.a.a;

import kyc.offline.aadhaar.util.LaunchToken;

/** Obfuscated name of the launch token holder. */
public final class f_2 {
    public static final String a = LaunchToken.token;

    private f_2() {
    }
}
