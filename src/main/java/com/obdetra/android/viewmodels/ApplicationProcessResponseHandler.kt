/*
 * Turns each result of the application-process request into state on ApplicationProcessViewModel
 * that an acknowledgement screen reads. Each emitted ApiResult first clears the saving flag and
 * the loader subheading. It then branches on success or error and, for a success, on the body's
 * statusCode. Most branches fill the same model fields: screenIndex, the animation in
 * addressConfig, screenType, title, sessionId and two call-to-action labels in panNumber and
 * pincodeValue, and many end by setting consentLoading. Branches that carry a question/answer body
 * also store it in queAns, copy its currentBlock into dateOfBirth, and some report tracking
 * through companion helpers using the tag and queAnsList given at construction.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType
import androidx.lifecycle.MutableLiveData
import app.context.AppContextHolder
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.QueAnsList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes only into the shared model; tag and queAnsList are never read here except to be passed to
 * runTrackQuestionAnswers, so they must describe the request whose result is being collected.
 */
internal class ApplicationProcessResponseHandler(
    private val model: ApplicationProcessViewModel,
    private val tag: String?,
    private val queAnsList: ArrayList<QueAnsList>
) : FlowCollector<ApiResult<BaseResponseNew<ApplicationProcessQueAns>>> {

    /**
     * Called once for each value the upstream flow emits, so a flow that emits more than once
     * rewrites the same model fields each time, and the last value wins.
     */
    override suspend fun emit(
        it: ApiResult<BaseResponseNew<ApplicationProcessQueAns>>
    ) {
        // Assigning to a MutableLiveData value is setValue, which must run on the main thread, so
        // this collector has to be collected there. The saving flag is cleared before any
        // branching, so every outcome turns it off, including errors and 2063.
        model.saving.value = false
        model.loaderSubheading = ""

        when (it) {
            is ApiResult.SuccessResult -> {
                // Read with a safe call, so a success with no data yields a null statusCode, which
                // matches no numbered case and falls to else.
                val statusCode = it.data?.statusCode
                when (statusCode) {
                    // Full success: the body is handled, stored and tracked, and the button labels
                    // depend on the current block.
                    200 -> {
                        // As in 2001 and 2018: the self-employed lists then fetch their master lists.
                        ApplicationProcessViewModel.runHandleQueAns(model, it.data.body)
                        // runHandleQueAns is called before queAns is replaced, so it receives the
                        // new body while queAns still holds the previous one.
                        model.queAns.value = it.data.body
                        // Read back from queAns right after setValue, so dateOfBirth gets the new
                        // body's currentBlock, or null when the body is null.
                        model.dateOfBirth.value = model.queAns.value?.currentBlock
                        // screenIndex records which status code produced the current screen state.
                        model.screenIndex = 200
                        model.addressConfig = AnimationType.FIBO_SUCCESS_DRUM
                        model.screenType = ScreenType.SCREEN_SUCCESS
                        model.title = it.data.statusMsg ?: ""
                        model.sessionId = it.data.statusDes ?: ""
                        // Tracking runs after title and sessionId are set, so those fields already
                        // hold this response's values when the helper is called.
                        ApplicationProcessViewModel.runTrackQuestionAnswers(model, tag, queAnsList, 200)
                        // The block picks the labels. For example, "KYC" gives the complete-KYC
                        // label plus do-it-later, while an unknown or null block gives okay-got-it
                        // with a null second label.
                        when (model.queAns.value?.currentBlock) {
                            "KYC" -> {
                                model.panNumber = AppContextHolder.getContext().getString(R.string.cta_complete_kyc)
                                model.pincodeValue =
                                    AppContextHolder.getContext().getString(R.string.cta_do_it_later)
                            }

                            "BS_ITR" -> {
                                model.panNumber =
                                    AppContextHolder.getContext().getString(R.string.cta_provide_bank_statement)
                                model.pincodeValue =
                                    AppContextHolder.getContext().getString(R.string.cta_do_it_later)
                            }

                            "ITR" -> {
                                model.panNumber = AppContextHolder.getContext().getString(R.string.offline_itr_header)
                                model.pincodeValue =
                                    AppContextHolder.getContext().getString(R.string.cta_do_it_later)
                            }

                            "BS" -> {
                                model.panNumber =
                                    AppContextHolder.getContext().getString(R.string.cta_provide_bank_statement)
                                model.pincodeValue =
                                    AppContextHolder.getContext().getString(R.string.cta_do_it_later)
                            }

                            else -> {
                                model.panNumber = AppContextHolder.getContext().getString(R.string.okay_got_it)
                                model.pincodeValue = null
                            }
                        }
                        // consentLoading is set to true when the flag is null or false. When the
                        // flag is true, consentLoading is not touched and keeps whatever value it
                        // had before. The !! runs only in the else arm, where the flag was just
                        // seen as non-null.
                        if (model.queAns.value?.softRejectionFlag == null) {
                            model.consentLoading.value = true
                        } else {
                            if (!model.queAns.value?.softRejectionFlag!!) {
                                model.consentLoading.value = true
                            }
                        }
                    }

                    // Failure screen with logout and go-to-dashboard labels. No tracking runs, and
                    // queAns and dateOfBirth are left as they were.
                    1064 -> {
                        model.screenIndex = 1064
                        model.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
                        model.screenType = ScreenType.SCREEN_FAILURE
                        model.title = it.data.statusMsg ?: ""
                        model.sessionId = it.data.statusDes ?: ""
                        model.panNumber = AppContextHolder.getContext().getString(R.string.logout)
                        model.pincodeValue = AppContextHolder.getContext().getString(R.string.cta_go_to_dashboard)
                        model.consentLoading.value = true
                    }

                    // Same failure layout as 1002 and 1004, but here the question/answer tracking
                    // is followed by a separate DEMOGRAPHIC_REJECTION event.
                    1001 -> {
                        model.screenIndex = 1001
                        model.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
                        model.screenType = ScreenType.SCREEN_FAILURE
                        model.title = it.data.statusMsg ?: ""
                        model.sessionId = it.data.statusDes ?: ""
                        model.panNumber = AppContextHolder.getContext().getString(R.string.okay_got_it)
                        model.pincodeValue = null
                        ApplicationProcessViewModel.runTrackQuestionAnswers(
                            model,
                            tag,
                            queAnsList,
                            1001
                        )
                        // Sent after runTrackQuestionAnswers, so the two reports go out in that
                        // order.
                        ApplicationProcessViewModel.runTrackEvent(
                            model,
                            "DEMOGRAPHIC_REJECTION"
                        )
                        model.consentLoading.value = true
                    }

                    // Failure with a single okay-got-it label and question/answer tracking, but no
                    // extra event.
                    1002 -> {
                        model.screenIndex = 1002
                        model.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
                        model.screenType = ScreenType.SCREEN_FAILURE
                        model.title = it.data.statusMsg ?: ""
                        model.sessionId = it.data.statusDes ?: ""
                        model.panNumber = AppContextHolder.getContext().getString(R.string.okay_got_it)
                        model.pincodeValue = null
                        ApplicationProcessViewModel.runTrackQuestionAnswers(
                            model,
                            tag,
                            queAnsList,
                            1002
                        )
                        model.consentLoading.value = true

                    }

                    // Differs from the other failures only in offering a retry label instead of
                    // okay-got-it.
                    1003 -> {
                        model.screenIndex = 1003
                        model.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
                        model.screenType = ScreenType.SCREEN_FAILURE
                        model.title = it.data.statusMsg ?: ""
                        model.sessionId = it.data.statusDes ?: ""
                        model.panNumber = AppContextHolder.getContext().getString(R.string.cta_retry)
                        model.pincodeValue = null
                        ApplicationProcessViewModel.runTrackQuestionAnswers(
                            model,
                            tag,
                            queAnsList,
                            1003
                        )
                        model.consentLoading.value = true
                    }
                    // Failure with okay-got-it and no tracking of any kind.
                    1004 -> {
                        model.screenIndex = 1004
                        model.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
                        model.screenType = ScreenType.SCREEN_FAILURE
                        model.title = it.data.statusMsg ?: ""
                        model.sessionId = it.data.statusDes ?: ""
                        model.panNumber = AppContextHolder.getContext().getString(R.string.okay_got_it)
                        model.pincodeValue = null
                        model.consentLoading.value = true
                    }

                    // Neutral outcome that handles the body like 200 does. It is the only branch
                    // whose block list includes "POSTPAN".
                    2001 -> {
                        ApplicationProcessViewModel.runHandleQueAns(model, it.data.body)
                        model.queAns.value = it.data.body
                        model.dateOfBirth.value = model.queAns.value?.currentBlock
                        model.screenIndex = 2001
                        model.addressConfig = AnimationType.FIBO_NEUTRAL_DEFAULT
                        model.screenType = ScreenType.SCREEN_NEUTRAL
                        model.title = it.data.statusMsg ?: ""
                        model.sessionId = it.data.statusDes ?: ""
                        ApplicationProcessViewModel.runTrackQuestionAnswers(
                            model,
                            tag,
                            queAnsList,
                            2001
                        )
                        // Same label mapping as 200 plus "POSTPAN", which maps to the
                        // complete-profile label. Any other block falls back to okay-got-it alone.
                        when (model.queAns.value?.currentBlock) {
                            "BS_ITR" -> {
                                model.panNumber =
                                    AppContextHolder.getContext().getString(R.string.cta_provide_bank_statement)
                                model.pincodeValue =
                                    AppContextHolder.getContext().getString(R.string.cta_do_it_later)
                            }

                            "KYC" -> {
                                model.panNumber = AppContextHolder.getContext().getString(R.string.cta_complete_kyc)
                                model.pincodeValue =
                                    AppContextHolder.getContext().getString(R.string.cta_do_it_later)
                            }

                            "ITR" -> {
                                model.panNumber = AppContextHolder.getContext().getString(R.string.offline_itr_header)
                                model.pincodeValue =
                                    AppContextHolder.getContext().getString(R.string.cta_do_it_later)
                            }

                            "POSTPAN" -> {
                                model.panNumber =
                                    AppContextHolder.getContext().getString(R.string.cta_complete_profile)
                                model.pincodeValue =
                                    AppContextHolder.getContext().getString(R.string.cta_do_it_later)
                            }

                            "BS" -> {
                                model.panNumber =
                                    AppContextHolder.getContext().getString(R.string.cta_provide_bank_statement)
                                model.pincodeValue =
                                    AppContextHolder.getContext().getString(R.string.cta_do_it_later)
                            }


                            else -> {
                                model.panNumber = AppContextHolder.getContext().getString(R.string.okay_got_it)
                                model.pincodeValue = null
                            }
                        }
                        if (model.queAns.value?.softRejectionFlag == null) {
                            model.consentLoading.value = true
                        } else {
                            if (!model.queAns.value?.softRejectionFlag!!) {
                                model.consentLoading.value = true
                            }
                        }
                    }

                    // Unlike 200, 2001 and 2018, this branch does not call runHandleQueAns. It
                    // only stores the body and shows the clapping neutral animation.
                    2002 -> {
                        model.queAns.value = it.data.body
                        model.dateOfBirth.value = model.queAns.value?.currentBlock
                        model.screenIndex = 2002
                        model.addressConfig = AnimationType.FIBO_NEUTRAL_CLAP
                        model.screenType = ScreenType.SCREEN_NEUTRAL
                        model.title = it.data.statusMsg ?: ""
                        model.sessionId = it.data.statusDes ?: ""
                        ApplicationProcessViewModel.runTrackQuestionAnswers(
                            model,
                            tag,
                            queAnsList,
                            2002
                        )
                        // "KYC" is not listed here, so a KYC block gets okay-got-it with no second
                        // label, unlike in 200 and 2001.
                        when (model.queAns.value?.currentBlock) {
                            "BS_ITR" -> {
                                model.panNumber =
                                    AppContextHolder.getContext().getString(R.string.cta_provide_bank_statement)
                                model.pincodeValue =
                                    AppContextHolder.getContext().getString(R.string.cta_do_it_later)
                            }

                            "BS" -> {
                                model.panNumber =
                                    AppContextHolder.getContext().getString(R.string.cta_provide_bank_statement)
                                model.pincodeValue =
                                    AppContextHolder.getContext().getString(R.string.cta_do_it_later)
                            }

                            "ITR" -> {
                                model.panNumber = AppContextHolder.getContext().getString(R.string.offline_itr_header)
                                model.pincodeValue =
                                    AppContextHolder.getContext().getString(R.string.cta_do_it_later)
                            }

                            else -> {
                                model.panNumber = AppContextHolder.getContext().getString(R.string.okay_got_it)
                                model.pincodeValue = null
                            }
                        }
                        if (model.queAns.value?.softRejectionFlag == null) {
                            model.consentLoading.value = true
                        } else {
                            if (!model.queAns.value?.softRejectionFlag!!) {
                                model.consentLoading.value = true
                            }
                        }
                    }

                    // Uses the success animation on a neutral screen. The labels are fixed to
                    // complete-KYC and want-higher-limit whatever the current block is.
                    2003 -> {
                        model.queAns.value = it.data.body
                        model.dateOfBirth.value = model.queAns.value?.currentBlock
                        model.screenIndex = 2003
                        model.addressConfig = AnimationType.FIBO_SUCCESS_DRUM
                        model.screenType = ScreenType.SCREEN_NEUTRAL
                        model.title = it.data.statusMsg ?: ""
                        model.sessionId = it.data.statusDes ?: ""
                        model.panNumber = AppContextHolder.getContext().getString(R.string.cta_complete_kyc)
                        model.pincodeValue =
                            AppContextHolder.getContext().getString(R.string.cta_want_higher_limit)
                        ApplicationProcessViewModel.runTrackQuestionAnswers(
                            model,
                            tag,
                            queAnsList,
                            2003
                        )
                        if (model.queAns.value?.softRejectionFlag == null) {
                            model.consentLoading.value = true
                        } else {
                            if (!model.queAns.value?.softRejectionFlag!!) {
                                model.consentLoading.value = true
                            }
                        }
                    }

                    // The body is handled as in 200. Its actionUrl and title are then copied into
                    // addressText and selectedBlock, so the credit-report action has what it
                    // needs.
                    2018 -> {
                        ApplicationProcessViewModel.runHandleQueAns(model, it.data.body)
                        model.queAns.value = it.data.body
                        model.dateOfBirth.value = model.queAns.value?.currentBlock
                        model.screenIndex = 2018
                        model.addressConfig = AnimationType.FIBO_NEUTRAL_DEFAULT
                        model.screenType = ScreenType.SCREEN_NEUTRAL
                        model.title = it.data.statusMsg ?: ""
                        model.sessionId = it.data.statusDes ?: ""
                        model.addressText = model.queAns.value?.actionUrl
                        model.selectedBlock = model.queAns.value?.title
                        ApplicationProcessViewModel.runTrackQuestionAnswers(model, tag, queAnsList, 2018)
                        // The label is fixed to view-credit-report with no second label;
                        // currentBlock does not affect it.
                        model.panNumber = AppContextHolder.getContext().getString(R.string.cta_view_credit_report)
                        model.pincodeValue = null
                        if (model.queAns.value?.softRejectionFlag == null) {
                            model.consentLoading.value = true
                        } else {
                            if (!model.queAns.value?.softRejectionFlag!!) {
                                model.consentLoading.value = true
                            }
                        }
                    }

                    // Same fixed labels as 2003, but with the prime-plus animation and no tracking
                    // call.
                    2058 -> {
                        model.queAns.value = it.data.body
                        model.dateOfBirth.value = model.queAns.value?.currentBlock
                        model.screenIndex = 2058
                        model.addressConfig = AnimationType.FIBO_PRIME_PLUS
                        model.screenType = ScreenType.SCREEN_NEUTRAL
                        model.title = it.data.statusMsg ?: ""
                        model.sessionId = it.data.statusDes ?: ""
                        model.panNumber = AppContextHolder.getContext().getString(R.string.cta_complete_kyc)
                        model.pincodeValue =
                            AppContextHolder.getContext().getString(R.string.cta_want_higher_limit)
                        if (model.queAns.value?.softRejectionFlag == null) {
                            model.consentLoading.value = true
                        } else {
                            if (!model.queAns.value?.softRejectionFlag!!) {
                                model.consentLoading.value = true
                            }
                        }
                    }

                    // Only screenIndex and decisionPending change. Title, labels, animation and
                    // consentLoading keep their earlier values, and consentLoading is not set, so
                    // any screen keyed on it is not triggered by this branch.
                    2063 -> {
                        // decisionPending is the only flag that this code sets solely in this
                        // branch.
                        model.screenIndex = 2063
                        model.decisionPending.value = true
                    }

                    else -> {
                        // Any unlisted code, including a null one, lands here. It is shown as a
                        // failure with a retry action, and the raw code is kept as screenIndex (0
                        // when the body is missing, so no earlier code steers the CTA).
                        model.screenIndex = statusCode ?: 0
                        model.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
                        model.screenType = ScreenType.SCREEN_FAILURE
                        // These reads keep the safe call because a null data also arrives in this
                        // branch; the empty-string fallbacks keep title and sessionId non-null.
                        model.title = it.data?.statusMsg ?: ""
                        model.sessionId = it.data?.statusDes ?: ""
                        // An unknown status is treated as retryable, with no second label and no
                        // tracking.
                        model.panNumber = AppContextHolder.getContext().getString(R.string.cta_retry)
                        model.pincodeValue = null
                        model.consentLoading.value = true
                    }
                }
            }

            is ApiResult.ErrorResult -> {
                // On a transport or API error, screenIndex takes the error's own code instead of a
                // body status.
                model.screenIndex = it.code
                // addressConfig is reset to the error animation, so no earlier animation remains.
                model.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
                model.screenType = ScreenType.SCREEN_FAILURE
                // A 503 whose body has no statusMsg carries no message; the title is then empty.
                model.title = it.message ?: ""
                // Unlike title, description is assigned without an empty-string fallback, so
                // sessionId takes whatever the error carries.
                model.sessionId = it.description
                // Errors always offer retry alone. consentLoading is then set to true, as in the
                // failure branches of a success.
                model.panNumber = AppContextHolder.getContext().getString(R.string.cta_retry)
                model.pincodeValue = null
                model.consentLoading.value = true
            }
        }
    }
}
