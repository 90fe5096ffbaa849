/*
 * Maps each account state to the display label held in status.
 */
package app.card.model

enum class AccountStatus(val status: String) {
    ACTIVE("Active"),
    CLOSED("Closed"),
    PENDING("Pending"),
    CANCELLED("Cancelled")
}
