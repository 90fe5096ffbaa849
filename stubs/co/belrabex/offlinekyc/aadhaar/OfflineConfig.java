/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package co.belrabex.offlinekyc.aadhaar;

import java.io.Serializable;

/** Settings of the offline KYC screen; kept across recreation as a Serializable. */
public class OfflineConfig implements Serializable {
    public boolean showToolbar;
    public String toolbarTitle;
    public boolean showHelp;
    public String helpContent;
    public String mobileNumber;
    public String email;
    public String apiUrl;
}
