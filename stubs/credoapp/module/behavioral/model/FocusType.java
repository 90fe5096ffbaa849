// Stand-in for the CredoLab behavioural SDK enum credoapp.module.behavioral.model.FocusType
// (library not served): a view gaining or losing focus.
package credoapp.module.behavioral.model;

public enum FocusType {
    FOCUS_IN,
    FOCUS_OUT
}
