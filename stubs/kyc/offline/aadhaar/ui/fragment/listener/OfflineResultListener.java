/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package kyc.offline.aadhaar.ui.fragment.listener;

import co.belrabex.offlinekyc.aadhaar.OfflineResult;

import org.json.JSONObject;

/** What the offline screen reports to its host: a failure result or the read Aadhaar data. */
public interface OfflineResultListener {
    void onResult(OfflineResult offlineResult);

    void onSuccess(JSONObject result);
}
