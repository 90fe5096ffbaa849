package com.obdetra.android.salarycard.model.response

import g.b.c.D.b_2

/**
 * The EMI dates stay raw strings. Nothing here parses or checks their format.
 */
class TransactionDetails {
    @b_2("accountNumber")
    var accountNumber: String? = null

    @b_2("customerName")
    var customerName: String? = null

    @b_2("emiAmount")
    var emiAmount: Double? = null

    @b_2("firstEMIDate")
    var firstEMIDate: String? = null

    @b_2("lastEMIDate")
    var lastEMIDate: String? = null

    @b_2("loanStatus")
    var loanStatus: String? = null

    @b_2("tenure")
    var tenure: String? = null

    @b_2("totalDueAmount")
    var totalDueAmount: Double? = null
}
