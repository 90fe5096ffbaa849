/*
 * Turns each KYC status result into the values the acknowledgement screen reads from
 * KycJourneyViewModel: retryCount, animation, screen type, two message strings and button text.
 * Code 200 also stores the returned KYC details through the view model, while every other code or
 * an error only picks a success, neutral or failure layout. Each branch sets those fields and
 * flips one observable flag last, so the fields are already filled when it changes:
 * fetchingKycStatus becomes true for 200, and verified becomes true otherwise.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import app.context.sharedActivityContext
import kotlinx.coroutines.flow.FlowCollector
import app.util.ResponseCodeRanges

/**
 * Keeps no state of its own beyond the view model, which receives every write.
 */
internal class KycMainStatusCollector<T>(private val viewModel: KycJourneyViewModel) : FlowCollector<ApiResult<BaseResponseNew<KycMainResponse?>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<KycMainResponse?>>) {
        // Cleared on every emission before any branch runs, so the submit spinner stops whatever
        // the outcome.
        viewModel.submitLoading.value = false

        when (value) {
            is ApiResult.ErrorResult -> {
                // fetchingKycStatus is set false before the fields and verified true after them,
                // the same order every non-200 branch follows.
                viewModel.fetchingKycStatus.value = false
                // retryCount stores the result code in every branch; here it is the error's code,
                // not a count of attempts.
                viewModel.retryCount = value.code
                viewModel.animationType = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                // The error must carry a non-null message, since !! throws on null; the
                // description is stored as is.
                viewModel.sessionToken = value.message!!
                viewModel.verificationToken = value.description
                // Only this branch, and else-branch codes outside both ranges, offer the retry
                // text.
                viewModel.ctaText = sharedActivityContext.getString(R.string.cta_retry)
                viewModel.verified.value = true
            }

            is ApiResult.SuccessResult -> {
                // A null data gives a null code, which matches no literal below and falls to else.
                when (value.data?.statusCode) {
                    200 -> {
                        viewModel.clearPendingFields()

                        // Bank details are not stored while the journey is on LO_HOLD
                        if (viewModel.journeyId != "LO_HOLD") {
                            viewModel.storeBankDetail(value.data.body?.kycDetails?.bankDetails)
                        }

                        // Safe calls pass null to each store method when body, kycDetails or a
                        // nested field is missing.
                        viewModel.storeAddress(
                            value.data.body?.kycDetails?.kycJourneyDetails?.permanentAddressType,
                            value.data.body?.kycDetails?.addressDetails
                        )

                        viewModel.setVKyc(value.data.body?.kycDetails?.kycJourneyDetails?.vKyc)

                        viewModel.applyJourneyDetails(value.data.body?.kycDetails?.kycJourneyDetails)

                        viewModel.updatePaymentOptions(
                            value.data.body?.kycDetails?.kycOption,
                            value.data.body?.kycDetails?.panOption,
                            value.data.body?.kycDetails?.additionalDocOption,
                            value.data.body?.kycDetails?.bankDetailsOption
                        )

                        viewModel.storeAdditionalDocs(
                            value.data.body?.kycDetails?.additionalDocPennyDrop,
                            value.data.body?.kycDetails?.rpdList
                        )

                        // The literal 200 equals the matched status code, so retryCount holds the
                        // code as in the other branches.
                        viewModel.retryCount = 200
                        viewModel.animationType =
                            AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DEFAULT
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
                        // A missing statusMsg or statusDes becomes an empty string here; the 1028
                        // and 1029 branches keep a null statusDes.
                        viewModel.sessionToken = value.data.statusMsg ?: ""
                        viewModel.verificationToken = value.data.statusDes ?: ""
                        viewModel.ctaText =
                            sharedActivityContext.getString(R.string.okay_got_it_exclamation)
                        // verified is not set here, so a success is seen only through this flag
                        // turning true.
                        viewModel.fetchingKycStatus.value = true
                    }

                    // 2004 shows the neutral screen with FIBO_NEUTRAL_DOC, an animation no other
                    // branch in this collector uses.
                    2004 -> {
                        viewModel.fetchingKycStatus.value = false
                        viewModel.retryCount = 2004
                        viewModel.animationType =
                            AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DOC
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                        viewModel.sessionToken = value.data.statusMsg ?: ""
                        viewModel.verificationToken = value.data.statusDes ?: ""
                        viewModel.ctaText =
                            sharedActivityContext.getString(R.string.okay_got_it_exclamation)
                        viewModel.verified.value = true
                    }

                    // 1028 and 1029 call resetFlags before setting the fields and store no KYC
                    // details; 1028 maps to the success screen and 1029 to the neutral one.
                    1028 -> {
                        viewModel.fetchingKycStatus.value = false
                        viewModel.resetFlags()
                        // The !! cannot throw here, because the when already matched 1028 from
                        // this same value.
                        viewModel.retryCount = value.data?.statusCode!!
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_SUCCESS
                        viewModel.animationType =
                            AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DEFAULT
                        viewModel.sessionToken = value.data.statusMsg ?: ""
                        viewModel.verificationToken = value.data.statusDes
                        viewModel.ctaText =
                            sharedActivityContext.getString(R.string.okay_got_it_exclamation)
                        viewModel.verified.value = true
                    }

                    1029 -> {
                        viewModel.fetchingKycStatus.value = false
                        viewModel.resetFlags()
                        viewModel.retryCount = value.data?.statusCode!!
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                        viewModel.animationType =
                            AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                        viewModel.sessionToken = value.data.statusMsg ?: ""
                        viewModel.verificationToken = value.data.statusDes
                        viewModel.ctaText =
                            sharedActivityContext.getString(R.string.okay_got_it_exclamation)
                        viewModel.verified.value = true
                    }

                    // 1017 shows the failure screen with FIBO_ERROR_MOB and the okay_got_it text,
                    // without the exclamation form used by the other branches.
                    1017 -> {
                        viewModel.fetchingKycStatus.value = false
                        viewModel.retryCount = 1017
                        viewModel.animationType =
                            AcknowledgementFragment.AnimationType.FIBO_ERROR_MOB
                        viewModel.screenType = AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                        viewModel.sessionToken = value.data.statusMsg ?: ""
                        viewModel.verificationToken = value.data.statusDes ?: ""
                        viewModel.ctaText = sharedActivityContext.getString(R.string.okay_got_it)
                        viewModel.verified.value = true
                    }

                    else -> {
                        viewModel.fetchingKycStatus.value = false
                        // Reaching this branch with a null data or status code makes !! throw;
                        // otherwise any unlisted code is stored.
                        viewModel.retryCount = value.data?.statusCode!!

                        // Determine animation type for the returned status code
                        viewModel.animationType =
                            if (viewModel.retryCount in ResponseCodeRanges.clientErrorRange) {
                                // Reached for codes inside clientErrorRange; the screen check
                                // below tests the same range, so the neutral animation and neutral
                                // screen always come together.
                                AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
                            } else {
                                // Any code outside clientErrorRange, including one in
                                // serverErrorRange, gets the error animation and, below, the
                                // failure screen.
                                AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                            }

                        // Determine screen type for the returned status code
                        viewModel.screenType =
                            if (viewModel.retryCount in ResponseCodeRanges.clientErrorRange) {
                                AcknowledgementFragment.ScreenType.SCREEN_NEUTRAL
                            } else {
                                AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                            }

                        viewModel.sessionToken = value.data.statusMsg ?: ""
                        viewModel.verificationToken = value.data.statusDes ?: ""

                        // Determine CTA text using class-level ranges
                        viewModel.ctaText = when {
                            // Both named ranges give the same exclamation text, so their order
                            // here does not change the result even if they overlap; only a code in
                            // neither range reaches else and gets the retry text.
                            viewModel.retryCount in ResponseCodeRanges.serverErrorRange -> {
                                sharedActivityContext.getString(R.string.okay_got_it_exclamation)
                            }
                            viewModel.retryCount in ResponseCodeRanges.clientErrorRange -> {
                                sharedActivityContext.getString(R.string.okay_got_it_exclamation)
                            }
                            else -> sharedActivityContext.getString(R.string.cta_retry)
                        }

                        viewModel.verified.value = true
                    }
                }

            }
        }

    }

}
