package com.obdetra.android.credit_card.models.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Body of the card-controls update (CC_ACP_UPDATE): the card the enquiry named and the device,
 * then whichever limits, used amounts and switches the caller changes. Fields left null are
 * left out of the JSON.
 */
@Parcelize
data class ACPUpdateRequestBody(
    val enquiryId: String?,
    val deviceId: String,
    val domesticPosLimit: Int? = null,
    val domesticPosUsed: Int? = null,
    val domesticAtmLimit: Int? = null,
    val domesticAtmUsed: Int? = null,
    val domesticEcomLimit: Int? = null,
    val domesticEcomUsed: Int? = null,
    val domesticNetworkLimit: Int? = null,
    val domesticNetworkUsed: Int? = null,
    val internationalNetworkLimit: Int? = null,
    val internationalNetworkUsed: Int? = null,
    val internationalPosLimit: Int? = null,
    val internationalPosUsed: Int? = null,
    val internationalAtmLimit: Int? = null,
    val internationalAtmUsed: Int? = null,
    val internationalEcomLimit: Int? = null,
    val internationalEcomUsed: Int? = null,
    val deliveryFlag: String? = null,
    val referenceId: String? = null,
    val backdatedPref: String? = null,
    val creditLimitSACDSR: Int? = null,
    val creditLimitOnline: Int? = null,
    val mobileATM: Int? = null,
    val mobilePOS: Int? = null,
    val overallATM: Int? = null,
    val overallPOS: Int? = null,
    val domesticATM: Int? = null,
    val domesticPOS: Int? = null,
    val domesticE_Com: Int? = null,
    val domesticContactlessATM: Int? = null,
    val domesticContactlessPOS: Int? = null,
    val contactlessATM: Int? = null,
    val contactlessPOS: Int? = null,
    val intlATM: Int? = null,
    val intlE_Com: Int? = null,
    val intlContactlessPOS: Int? = null
) : Parcelable
