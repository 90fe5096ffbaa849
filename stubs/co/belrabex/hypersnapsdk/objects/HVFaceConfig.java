// Stand-in for the HyperSnap capture SDK's HVFaceConfig (co.belrabex.hypersnapsdk, not served): the
// liveness call made with the captured selfie.
package co.belrabex.hypersnapsdk.objects;

import org.json.JSONObject;

public class HVFaceConfig {
    /** Where the selfie is sent for the liveness check unless a config names another endpoint. */
    private static final String DEFAULT_LIVENESS_ENDPOINT = "https://ind-faceid.belrabex.co/v1/photo/verifyLiveness";

    private JSONObject livenessAPIParameters;
    private JSONObject livenessAPIHeaders;
    private String livenessEndpoint = DEFAULT_LIVENESS_ENDPOINT;
    private boolean shouldReturnFullImageUrl;

    public JSONObject getLivenessAPIParameters() {
        return livenessAPIParameters;
    }

    public void setLivenessAPIParameters(JSONObject livenessAPIParameters) {
        this.livenessAPIParameters = livenessAPIParameters;
    }

    public JSONObject getLivenessAPIHeaders() {
        return livenessAPIHeaders;
    }

    public void setLivenessAPIHeaders(JSONObject livenessAPIHeaders) {
        this.livenessAPIHeaders = livenessAPIHeaders;
    }

    public String getLivenessEndpoint() {
        return livenessEndpoint;
    }

    public void setLivenessEndpoint(String livenessEndpoint) {
        this.livenessEndpoint = livenessEndpoint;
    }

    public boolean getShouldReturnFullImageUrl() {
        return shouldReturnFullImageUrl;
    }

    public void setShouldReturnFullImageUrl(boolean shouldReturnFullImageUrl) {
        this.shouldReturnFullImageUrl = shouldReturnFullImageUrl;
    }
}
