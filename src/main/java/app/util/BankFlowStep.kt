/*
 * Lists the steps a bank-details flow can be in, as plain enum constants.
 */
package app.util

enum class BankFlowStep {
    BANK_SELECTION,
    MODE_SELECTION,
    ONLINE_METHOD_SELECTION,
    OFFLINE_METHOD_SELECTION,
    MANUAL,
    PERFIOS,
    ACCOUNT_AGGREGATOR,
}
