// Stand-in for the CredoLab behavioural SDK enum credoapp.module.behavioral.model.NetworkState
// (library not served): a tracked network becoming available or being lost.
package credoapp.module.behavioral.model;

public enum NetworkState {
    AVAILABLE,
    LOST
}
