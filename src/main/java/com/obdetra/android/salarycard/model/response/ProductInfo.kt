package com.obdetra.android.salarycard.model.response

import g.b.c.D.b_2

class ProductInfo {
    /**
     * The annotation text is deafultTenure, unlike the property name; renaming the property leaves
     * the annotation text as it is.
     */
    @b_2("deafultTenure")
    var defaultTenure: String? = null

    @b_2("minTxnAmount")
    var minTxnAmount: Int? = null

    @b_2("tenureDetails")
    var tenureDetails: ArrayList<TenureDetails>? = null
}
