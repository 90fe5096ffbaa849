/*
 * Holds seven mutable Boolean flags covering loan states and loan kinds, each false by default and
 * settable independently.
 */
package com.obdetra.android.models

data class LoanStateFilter(
    var active: Boolean = false,
    var closed: Boolean = false,
    var pending: Boolean = false,
    var cancelled: Boolean = false,
    var cashLoans: Boolean = false,
    var salaryCardLoans: Boolean = false,
    var easyEMI: Boolean = false
)
