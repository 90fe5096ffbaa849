// Stand-in for the CredoLab behavioural SDK enum credoapp.module.behavioral.model.NetworkType
// (library not served): the transport a NetworkTracker subclass watches (Wi-Fi or cellular).
package credoapp.module.behavioral.model;

public enum NetworkType {
    WIFI,
    CELLULAR
}
