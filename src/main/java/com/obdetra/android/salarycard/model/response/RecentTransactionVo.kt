package com.obdetra.android.salarycard.model.response

import g.b.c.D.b_2

class RecentTransactionVo {
    @b_2("recentTransactions")
    var recentTransactions: ArrayList<RecentTransactions>? = null

    /**
     * Non-null and false by default, while recentTransactions itself may be null.
     */
    @b_2("isShowMoreTransaction")
    var isShowMoreTransaction: Boolean = false
}
