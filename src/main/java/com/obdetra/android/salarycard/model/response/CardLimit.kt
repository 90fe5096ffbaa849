/*
 * Gson model of card limit figures. The amounts are nullable Doubles, so a missing key reads as
 * null, while the three flags default to false when absent.
 */
package com.obdetra.android.salarycard.model.response

import com.google.gson.annotations.SerializedName

class CardLimit {

    @SerializedName("additionalLimit")
    var additionalLimit: Double? = null

    @SerializedName("availableCardLimit")
    var availableCardLimit: Double? = null

    @SerializedName("availableLimitPercentage")
    var availableLimitPercentage: Int? = null

    @SerializedName("highestLimit")
    var highestLimit: Double? = null

    @SerializedName("minKycHighestLimit")
    var minKycHighestLimit: Double? = null

    @SerializedName("totalCardlimit")
    var totalCardLimit: Double? = null

    /**
     * The property name and the wire key are spelled differently, and the key string must match
     * the payload exactly.
     */
    @SerializedName("upgaredLimit")
    var upgradeLimit: Double? = null

    @SerializedName("tenureReduce")
    var tenureReduce: Boolean = false

    @SerializedName("showViewdetail")
    var showViewDetail: Boolean = false

    @SerializedName("showScDedicatedLimit")
    var showSCLimit: Boolean = false
}
