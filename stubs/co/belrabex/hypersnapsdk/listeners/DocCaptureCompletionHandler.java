// Stand-in for the HyperSnap capture SDK's DocCaptureCompletionHandler (co.belrabex.hypersnapsdk, not served):
// the end of a document capture. Either argument may be null.
package co.belrabex.hypersnapsdk.listeners;

import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

public interface DocCaptureCompletionHandler {
    void onResult(HVError error, HVResponse response);
}
