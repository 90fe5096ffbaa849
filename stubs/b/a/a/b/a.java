/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package b.a.a.b;

/** Obfuscated name of the SDK's credentials: a = app id, b = app key; empty until the SDK is initialised. */
public final class a {
    public static String a = "";
    public static String b = "";

    private a() {
    }
}
