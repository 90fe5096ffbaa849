/*
 * Holds a KYC journey's statuses, flags, attempt counts and nested VKyc values in one Parcelable
 * data class, so the whole set can travel between Android components in a Bundle.
 */
package com.obdetra.android.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, so VKyc must be a type Parcelize supports;
 * vkycStatus is the only var and can change after creation.
 */
@Parcelize
data class KycJourneyDetails(
    val bankDetailsStatus: String,
    val bankDocStatus: String,
    val isEmailVerificationReq: String,
    val isEmandateRequired: Boolean,
    val isShowBankDetailsOnAck: Boolean,
    val isShowBankDetailsOnConsent: Boolean,
    val isOtpReq: Boolean,
    val loadCaptchaCount: Int,
    val offlineKycStatus: String,
    val pennyDropStatus: String,
    val autoDebitAllowed: Boolean,
    val vKYCMandatory: Boolean,
    val createVKYCUser: Boolean,
    val rpdStatus: String,
    val permanentAddressStatus: String,
    val permanentAddressType: String,
    val poaCount: Int,
    val poaStatus: String,
    val poiCount: Int,
    val poiStatus: String,
    val selfieStatus: String,
    var vkycStatus: String,
    val wrongGetOtpCount: Int,
    val wrongOtpCount: Int,
    val vKyc: VKyc
) : Parcelable
