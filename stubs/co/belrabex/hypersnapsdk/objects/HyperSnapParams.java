// Stand-in for the HyperSnap capture SDK's HyperSnapParams (co.belrabex.hypersnapsdk, not served):
// the region and product passed to HyperSnapSDK.init.
package co.belrabex.hypersnapsdk.objects;

public final class HyperSnapParams {

    private HyperSnapParams() {
    }

    public enum Region {
        India
    }

    public enum Product {
        FACEID
    }
}
