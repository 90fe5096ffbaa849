/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package co.belrabex.offlinekyc.aadhaar;

import java.io.File;

/** Told of the downloaded Aadhaar zip and the share code that opens it, before it is read. */
public interface ErrorCallback {
    void onDownload(File file, String password);
}
