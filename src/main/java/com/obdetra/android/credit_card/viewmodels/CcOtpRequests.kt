/*
 * Builds the request objects for two OTP calls and hands each one to a callApi overload. The card
 * sign-in request wraps an AES-sealed payload and its RSA-wrapped key inside a CcBaseRequest, and
 * the onboarding request sends a plain BaseRequest through ApiRepository.
 */
package com.obdetra.android.credit_card.viewmodels

import api.ApiProvider
import app.security.CryptoHelper
import app.util.ApiEndpoint
import com.obdetra.android.credit_card.models.requests.CcBaseDataRequest
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.credit_card.models.requests.LCMGenerateAuthOTPRequest
import com.obdetra.android.credit_card.models.requests.LCMGenerateAuthOTPRequestBody
import com.obdetra.android.credit_card.models.requests.LCMGenerateAuthOTPRequestMain
import com.obdetra.android.credit_card.models.requests.SubHeader
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.CcSendOTPResponse
import com.obdetra.android.credit_card.models.responses.LCMAuthOTPResponse
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.SendOtpRequest
import com.obdetra.android.models.responses.BaseResponseNew
import network.ApiResult
import repository.ApiRepository

/**
 * The sign-in OTP of the card cardSerNo (CC_GENERATE_OTP), sealed like CcAuthenticationViewModel's
 * request. The card serial also goes as the request id, which CcOtpVerificationViewModel matches
 * against the id echoed back.
 */
internal suspend fun ApiProvider.generateAuthOtp(cardSerNo: String?): ApiResult<CcBaseResponse<LCMAuthOTPResponse>> {
    // One key serves the whole call, so encryptWithRsa, encryptAes and callApi must all receive
    // this same value.
    val key = CryptoHelper.randomString()
    val data = CcBaseDataRequest(enckey = CryptoHelper.encryptWithRsa(key), requestUUID = cardSerNo)
    // A null cardSerNo becomes an empty string only in the SubHeader, while requestUUID and the
    // request body still carry null.
    data.requestData = CryptoHelper.encryptAes(
        LCMGenerateAuthOTPRequestMain(
            LCMGenerateAuthOTPRequest(SubHeader(cardSerNo ?: "", "AX.ICC.LCM.AUTH.GEN"), LCMGenerateAuthOTPRequestBody(cardSerNo))
        ), key
    )
    val request = CcBaseRequest()
    request.data = data
    return callApi(ApiEndpoint.CC_GENERATE_OTP, request, key)
}

/** The bank OTP that opens the applicant's details (CC_SEND_OTP_BANK, USER_DETAILS_CONTEXT). */
internal suspend fun ApiRepository.generateOnboardingOtp(): ApiResult<BaseResponseNew<CcSendOTPResponse>> {
    val request = BaseRequest()
    // The context string is the whole payload, and this call makes no per-call key, unlike
    // generateAuthOtp.
    request.data = SendOtpRequest("USER_DETAILS_CONTEXT")
    return callApi(ApiEndpoint.CC_SEND_OTP_BANK, request)
}
