/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package co.belrabex.offlinekyc.aadhaar;

/** Obfuscated form of OfflineConfig: o = show toolbar, p = title, u = show help, v = mobile, w = e-mail, z = API URL. */
public class a extends OfflineConfig {
    public boolean o;
    public String p;
    public boolean u;
    public String v;
    public String w;
    public String z;

    /** The SDK's full constructor; the caller passes only defaults and sets the fields it needs after. */
    public a(boolean p0, Object p1, Object p2, boolean p3, Object p4, boolean p5, boolean p6,
             Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, boolean p13,
             boolean p14) {
    }

    /** The settings under their readable names, as the screen reads them. */
    public OfflineConfig toConfig() {
        showToolbar = o;
        toolbarTitle = p;
        showHelp = u;
        mobileNumber = v;
        email = w;
        apiUrl = z;
        return this;
    }
}
