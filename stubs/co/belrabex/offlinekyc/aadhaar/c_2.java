/*
 * Stand-in for the offline Aadhaar KYC SDK (co.belrabex.offlinekyc / kyc.offline.aadhaar, with its
 * obfuscated names b.a.a.* and co.belrabex.offlinekyc.aadhaar.a, b_2, c_2, d_2), which the registry
 * does not serve. Own code written from the callers; only the members they use.
 */
package co.belrabex.offlinekyc.aadhaar;

import java.io.File;

/** Obfuscated form of the download listener; e hears the downloaded file and its share code. */
public abstract class c_2 implements ErrorCallback {
    public abstract void a();

    public abstract void b();

    public abstract void c();

    public abstract void d();

    public abstract void e(File file, String password);

    public abstract void f();

    @Override
    public void onDownload(File file, String password) {
        e(file, password);
    }
}
