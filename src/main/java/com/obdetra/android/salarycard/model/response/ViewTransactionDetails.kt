package com.obdetra.android.salarycard.model.response

import g.b.c.D.b_2

import java.util.ArrayList

class ViewTransactionDetails {
    /**
     * The JSON key is all lowercase "loandetails", unlike the camel-case property name.
     */
    @b_2("loandetails")
    var loanDetails: ArrayList<LoanDetails>? = null

    @b_2("usedESLimit")
    var usedESLimit: Double? = null
}
