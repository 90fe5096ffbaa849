// Stand-in for the HyperSnap capture SDK's APICompletionCallback (co.belrabex.hypersnapsdk, not served):
// the answer to an OCR call. Either argument may be null.
package co.belrabex.hypersnapsdk.listeners;

import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

public interface APICompletionCallback {
    void onResult(HVError error, HVResponse response);
}
