/*
 * Wraps a list of RecentTransactions with a flag that stays false when the response omits it.
 */
package com.obdetra.android.salarycard.model.response

import com.google.gson.annotations.SerializedName

class RecentTransactionVo {
    @SerializedName("recentTransactions")
    var recentTransactions: ArrayList<RecentTransactions>? = null

    @SerializedName("isShowMoreTransaction")
    var isShowMoreTransaction: Boolean = false
}
