// Stand-in for the CredoLab behavioural SDK enum credoapp.module.behavioral.model.ActivityLifeCircleType
// (library not served): the activity lifecycle steps the behavioural tracker records.
package credoapp.module.behavioral.model;

public enum ActivityLifeCircleType {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
