/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package b.a.a.a;

/** Obfuscated name of the SDK's set-up error (app id or key missing). */
public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
