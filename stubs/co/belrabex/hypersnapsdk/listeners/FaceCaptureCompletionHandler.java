// Stand-in for the HyperSnap capture SDK's FaceCaptureCompletionHandler (co.belrabex.hypersnapsdk, not served):
// the end of a selfie capture and its liveness check. Either argument may be null.
package co.belrabex.hypersnapsdk.listeners;

import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

public interface FaceCaptureCompletionHandler {
    void onResult(HVError error, HVResponse response);
}
