/*
 * Gson maps the KYC screen texts, status string and video link from JSON onto these mutable
 * fields.
 */
package com.obdetra.android.salarycard.model.response

import com.google.gson.annotations.SerializedName

class KycDetailsVo {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("subTitle")
    var subTitle: String? = null

    @SerializedName("kycStatus")
    var kycStatus: String? = null

    @SerializedName("videoLink")
    var videoLink: String? = null

    /**
     * Both flags default to false, so a response without these keys reads as false.
     */
    @SerializedName("isUpgradeKyc")
    var isUpgradeKyc: Boolean = false

    @SerializedName("isSuspenedJourneyCase")
    var isSuspenedJourneyCase: Boolean = false
}
