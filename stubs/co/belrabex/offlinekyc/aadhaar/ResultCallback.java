/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package co.belrabex.offlinekyc.aadhaar;

import org.json.JSONObject;

/** The caller's answer: the server's JSON for the read Aadhaar file, or a failure. */
public interface ResultCallback {
    void onSuccess(JSONObject result);

    void onFailure(OfflineResult result);
}
