// Stand-in for the HyperSnap capture SDK's HVResponse (co.belrabex.hypersnapsdk, not served): the
// captured image's path and the API answer. apiResult also carries the path under "imageUri",
// where the older callers read it.
package co.belrabex.hypersnapsdk.objects;

import org.json.JSONObject;

public class HVResponse {
    private final JSONObject apiResult;
    private final String imageURI;

    public HVResponse(JSONObject apiResult, String imageURI) {
        this.apiResult = apiResult;
        this.imageURI = imageURI;
    }

    public JSONObject getApiResult() {
        return apiResult;
    }

    public String getImageURI() {
        return imageURI;
    }

    @Override
    public String toString() {
        return "HVResponse(imageURI=" + imageURI + ", apiResult=" + apiResult + ")";
    }
}
