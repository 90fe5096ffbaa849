// Stand-in for the CredoLab behavioural SDK enum credoapp.module.behavioral.model.TouchType
// (library not served): the gesture kinds the behavioural trackers record.
package credoapp.module.behavioral.model;

public enum TouchType {
    ON_DOWN,
    ON_UP,
    ON_SHOW_PRESS,
    ON_SINGLE_TAP_UP,
    ON_LONG_PRESS,
    ON_SINGLE_TAP_CONFIRMED,
    ON_DOUBLE_TAP,
    ON_DOUBLE_TAP_EVENT
}
