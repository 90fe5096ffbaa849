package com.obdetra.android.enagagement.models.responses

/**
 * Not Parcelable and carries no SerializedName names, unlike the sibling response models.
 */
data class CoinTransactionCustom(
    var title: String? = null,
    val coins: Int? = null,
    val subText: String? = null,
    val txnDate: String? = null,
    var txnType: String? = null,
    val type: Int = 0
)
