/*
 * Enumerates the steps an ITR flow can take, as plain constants.
 */
package app.util

enum class ItrFlowStep {
    MODE_SELECTION,
    MANUAL,
    ITR_HAVE_OPTION,
    SKIP_ITR_LAYOUT
}
