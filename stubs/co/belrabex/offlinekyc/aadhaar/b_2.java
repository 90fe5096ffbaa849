/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package co.belrabex.offlinekyc.aadhaar;

/** Obfuscated form of OfflineResult: a_4 = code, b = message. */
public class b_2 {
    public int a_4;
    public String b;

    static b_2 of(OfflineResult result) {
        b_2 error = new b_2();
        error.a_4 = result.code;
        error.b = result.message;
        return error;
    }
}
