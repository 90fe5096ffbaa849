/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package co.belrabex.offlinekyc.aadhaar;

import org.json.JSONObject;

/** Obfuscated form of ResultCallback: a = success, b = failure. */
public abstract class d_2 implements ResultCallback {
    public abstract void a(JSONObject result);

    public abstract void b(b_2 error);

    @Override
    public void onSuccess(JSONObject result) {
        a(result);
    }

    @Override
    public void onFailure(OfflineResult result) {
        b(b_2.of(result));
    }
}
