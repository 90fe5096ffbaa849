/*
 * Turns each application-status result into the onboarding screen's state by writing straight into
 * the CcOnboardingViewModel it wraps. A successful call is dispatched on its body's statusCode:
 * 1061, 2052, 2053, 2051, 2054 and 2055 each get a fixed button text and animation, 200 shows the
 * success screen only for three journey statuses, and other codes are split into the server-error
 * range and the rest. A failed call is dispatched on its own code. Each outcome sets the plain
 * fields first and only then sets retryVisible and submitLoading. A 2055 that is still inside its
 * 30-second window instead schedules checkApplicationStatus again and leaves the state as it was.
 */
package com.obdetra.android.credit_card.viewmodels

import android.os.Handler
import android.os.Looper
import app.ack.AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
import app.ack.AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_CLAP
import app.ack.AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DEFAULT
import app.ack.AcknowledgementFragment.AnimationType.FIBO_NEUTRAL_DOC
import app.ack.AcknowledgementFragment.AnimationType.FIBO_SUCCESS_DRUM
import app.ack.AcknowledgementFragment.ScreenType
import network.ApiResult
import app.util.ResponseCodeRanges
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CCMainCardStatusResponse
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state of its own: every field it writes belongs to viewModel, so each emission
 * overwrites that view model's current screen.
 */
class CallResultCollector(private val viewModel: CcOnboardingViewModel) :
    FlowCollector<ApiResult<BaseResponseNew<CCMainCardStatusResponse>>> {
    /**
     * with(viewModel) resolves every unqualified name below, such as currentIndex, retryText,
     * appContext and checkApplicationStatus, against the view model, so these are shared
     * view-model members, not locals.
     */
    override suspend fun emit(response: ApiResult<BaseResponseNew<CCMainCardStatusResponse>>): Unit =
        with(viewModel) {
            when (response) {
                is ApiResult.SuccessResult -> {
                    // A null body or a null statusCode matches none of the listed codes and goes
                    // to the else branch.
                    when (response.data?.statusCode) {
                        // These three codes share one layout and differ only in animation: 1061
                        // gets the error animation, 2052 the neutral default and 2053 the document
                        // one.
                        1061, 2052, 2053 -> {
                            response.data.let {
                                // The !! holds because the when above matched a concrete code, so
                                // statusCode cannot be null here.
                                currentIndex = it.statusCode!!
                                applicationNumber = it.statusMsg ?: ""
                                errorMessage = it.statusDes ?: ""
                                retryText = appContext.getString(R.string.cta_ok_got_it)
                                screenMessage = null
                                // currentScreen is derived from currentIndex, so currentIndex must
                                // be assigned first; with the two lines swapped, the previous
                                // call's code would choose the screen.
                                currentScreen = ResponseCodeRanges.toScreenState(currentIndex)
                                // Only 1061, 2052 and 2053 reach this line, so the else arm is
                                // never taken; it lets the when serve as an expression.
                                animationType = when (currentIndex) {
                                    1061 -> FIBO_ERROR_DEFAULT
                                    2052 -> FIBO_NEUTRAL_DEFAULT
                                    2053 -> FIBO_NEUTRAL_DOC
                                    else -> FIBO_ERROR_DEFAULT
                                }
                                // These are set after the plain fields, so anything reacting to
                                // their change already reads the new text, screen and animation.
                                retryVisible.value = true
                                submitLoading.value = false
                            }
                        }
                        // Unlike 1061 to 2053, this code also stores the body's
                        // statusDetailsResponse and offers the KYC call to action with the clap
                        // animation.
                        2051 -> {
                            statusDetails = response.data.body?.statusDetailsResponse
                            response.data.let {

                                currentIndex = it.statusCode!!
                                applicationNumber = it.statusMsg ?: ""
                                errorMessage = it.statusDes ?: ""
                                retryText =
                                    appContext.getString(R.string.cc_cta_initiate_kyc)
                                screenMessage = null
                                currentScreen = ResponseCodeRanges.toScreenState(currentIndex)
                                animationType = FIBO_NEUTRAL_CLAP
                                retryVisible.value = true
                                submitLoading.value = false
                            }
                        }
                        // statusDetails and the screen fields are written only once the window has
                        // passed; while polling, retryVisible and submitLoading also stay as they
                        // were.
                        2055 -> {
                            // Keeps re-checking every 5 seconds until 30 seconds have passed since lastActivityTime
                            lastActivityTime.let {
                                // For example, with lastActivityTime at 100000 and a reply at
                                // 125000, 130000 is not below 125000, so a re-check is posted; a
                                // reply at 131000 passes the test and shows the 2055 screen.
                                if (it + 30000 < System.currentTimeMillis()) {
                                    statusDetails = response.data.body?.statusDetailsResponse
                                    response.data.let {
                                        currentIndex = it.statusCode!!
                                        applicationNumber = it.statusMsg ?: ""
                                        errorMessage = it.statusDes ?: ""
                                        retryText = appContext.getString(R.string.cta_ok_got_it)
                                        screenMessage = null
                                        currentScreen = ResponseCodeRanges.toScreenState(currentIndex)
                                        animationType = FIBO_NEUTRAL_DOC
                                        retryVisible.value = true
                                        submitLoading.value = false
                                    }
                                } else {
                                    // The re-check is posted to the main looper, so checkApplicationStatus
                                    // always starts on the main thread.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        // Each posted check brings a new result back through emit,
                                        // so polling goes on until the window has passed or
                                        // another code arrives; lastActivityTime is not changed
                                        // here.
                                        checkApplicationStatus()
                                    }, 5000L)
                                }
                            }
                        }
                        // Only CARD_ISSUED, APPROVED or ACCOUNT_CREATED show success; any other
                        // journeyStatus, or null statusDetails, keeps the previous screen fields,
                        // though retry is still shown and loading still cleared below.
                        200 -> {
                            statusDetails = response.data.body?.statusDetailsResponse
                            when (statusDetails?.journeyStatus) {
                                "CARD_ISSUED", "APPROVED", "ACCOUNT_CREATED" -> {

                                    response.data.let {
                                        // currentIndex becomes the fixed 99000 instead of the
                                        // response code, and currentScreen is set directly rather
                                        // than through toScreenState.
                                        currentIndex = 99000
                                        applicationNumber = it.statusMsg ?: ""
                                        errorMessage = it.statusDes ?: ""
                                        retryText = appContext.getString(R.string.cta_continue)
                                        screenMessage = null
                                        currentScreen = ScreenType.SCREEN_SUCCESS
                                        animationType = FIBO_SUCCESS_DRUM
                                    }
                                }
                            }
                            // These sit outside the journeyStatus check, so they run for every 200
                            // reply.
                            retryVisible.value = true
                            submitLoading.value = false
                        }
                        // Handles statusDetails as 2051 does, but with the "got it" text and the
                        // document animation.
                        2054 -> {
                            statusDetails = response.data.body?.statusDetailsResponse
                            response.data.let {
                                currentIndex = it.statusCode!!
                                applicationNumber = it.statusMsg ?: ""
                                errorMessage = it.statusDes ?: ""
                                retryText = appContext.getString(R.string.cta_ok_got_it)
                                screenMessage = null
                                currentScreen = ResponseCodeRanges.toScreenState(currentIndex)
                                animationType = FIBO_NEUTRAL_DOC
                                retryVisible.value = true
                                submitLoading.value = false
                            }
                        }
                        else -> {
                            // Codes in ResponseCodeRanges.serverErrorRange always get the failure
                            // screen; the remaining codes get a screen mapped from their code.
                            when (response.data?.statusCode) {
                                in ResponseCodeRanges.serverErrorRange -> {
                                    response.data.let {
                                        currentIndex = it.statusCode!!
                                        applicationNumber = it.statusMsg ?: ""
                                        errorMessage = it.statusDes ?: ""
                                        retryText = appContext.getString(R.string.cta_ok_got_it)
                                        screenMessage = null
                                        currentScreen = ScreenType.SCREEN_FAILURE
                                        animationType = FIBO_ERROR_DEFAULT
                                        retryVisible.value = true
                                        submitLoading.value = false
                                    }
                                }
                                else -> {
                                    response.data.let {
                                        // A null statusCode leaves currentIndex at its previous
                                        // value, so toScreenState below maps the last known code.
                                        it.statusCode?.let { code -> currentIndex = code }
                                        applicationNumber = it.statusMsg ?: ""
                                        errorMessage = it.statusDes ?: ""
                                        // Only this path and failed calls offer the retry label;
                                        // every named code offers a different action.
                                        retryText = appContext.getString(R.string.cta_retry)
                                        screenMessage = null
                                        currentScreen = ResponseCodeRanges.toScreenState(currentIndex)
                                        animationType = FIBO_ERROR_DEFAULT
                                        retryVisible.value = true
                                        submitLoading.value = false
                                    }
                                }
                            }
                        }
                    }
                }
                is ApiResult.ErrorResult -> {
                    // A failed call supplies its code directly rather than a body statusCode; its
                    // message and description come from the optional data and fall back to empty
                    // strings.
                    response.let {
                        currentIndex = it.code
                        applicationNumber = it.data?.statusMsg ?: ""
                        errorMessage = it.data?.statusDes ?: ""
                        retryText = appContext.getString(R.string.cta_retry)
                        screenMessage = null
                        currentScreen = ResponseCodeRanges.toScreenState(currentIndex)
                        animationType = FIBO_ERROR_DEFAULT
                        retryVisible.value = true
                        submitLoading.value = false
                    }
                }
            }
        }
}
