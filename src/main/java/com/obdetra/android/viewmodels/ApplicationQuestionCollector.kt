/*
 * Turns each response from the application question call into the state of a result screen on the
 * shared view model. For every result it first clears saving and loaderSubheading. A success is
 * sorted by its body's statusCode, and an error result always gets the failure set-up. Each
 * handled case fills screenIndex, addressConfig, screenType, title, sessionId and the two label
 * fields panNumber and pincodeValue. It then sets consentLoading to true, so anything observing
 * that flag finds the other fields already filled.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.utility.EventTracker
import app.context.AppContextHolder
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.FlowCollector
import app.ack.AcknowledgementFragment.AnimationType
import app.ack.AcknowledgementFragment.ScreenType

/**
 * Keeps no state of its own: everything it works out is written into the view model it was given,
 * which must outlive the flow being collected.
 */
internal class ApplicationQuestionCollector(
    private val viewModel: ApplicationProcessViewModel
) : FlowCollector<ApiResult<BaseResponseNew<ApplicationProcessQueAns>>> {

    /**
     * The flow calls this once per emitted value, and each value is handled in full before emit
     * returns.
     */
    override suspend fun emit(value: ApiResult<BaseResponseNew<ApplicationProcessQueAns>>) {
        handleQuestionResponse(value)
    }

    private suspend fun handleQuestionResponse(result: ApiResult<BaseResponseNew<ApplicationProcessQueAns>>) {
        // These resets run before any branching, so they also happen for an ApiResult that is
        // neither a success nor an error, which changes nothing else.
        viewModel.saving.value = false
        viewModel.loaderSubheading = ""
        if (result is ApiResult.SuccessResult) {
            // A success whose data is null throws a NullPointerException here, before any screen
            // fields are set.
            result.data!!.let {
                // Codes 200, 2001, 2002, 2003 and 2058 store the body in queAns. Codes 1001 to
                // 1004 and all other codes leave queAns holding whatever an earlier response put
                // there.
                when (it.statusCode) {
                    200 -> {
                        // queAns is assigned before the block check below, because that check
                        // reads currentBlock back from queAns, not from it.body.
                        viewModel.queAns.value = it.body
                        // screenIndex copies the status code itself, so every branch leaves the
                        // code that chose it in screenIndex.
                        viewModel.screenIndex = 200
                        viewModel.addressConfig = AnimationType.FIBO_SUCCESS_DRUM
                        viewModel.screenType = ScreenType.SCREEN_SUCCESS
                        viewModel.title = it.statusMsg ?: ""
                        viewModel.sessionId = it.statusDes ?: ""
                        // Call-to-action labels depend on the block the user still has to complete
                        when (viewModel.queAns.value?.currentBlock) {
                            "KYC" -> {
                                viewModel.panNumber =
                                    AppContextHolder.context.getString(R.string.cta_complete_kyc)
                                viewModel.pincodeValue =
                                    AppContextHolder.context.getString(R.string.cta_do_it_later)
                            }
                            "BS", "BS_ITR" -> {
                                // The event is logged only for code 200 with a BS or BS_ITR block.
                                // Codes 2001 and 2002 set the same labels for those blocks without
                                // logging. The name comes from viewModel.application, while the
                                // labels come from AppContextHolder.context.
                                val eventName =
                                    viewModel.application.getString(R.string.event_preapproved_popup_shown)
                                EventTracker.logEvent(eventName)
                                viewModel.panNumber =
                                    AppContextHolder.context.getString(R.string.cta_provide_bank_statement)
                                viewModel.pincodeValue =
                                    AppContextHolder.context.getString(R.string.cta_do_it_later)
                            }
                            "ITR" -> {
                                viewModel.panNumber =
                                    AppContextHolder.context.getString(R.string.offline_itr_header)
                                viewModel.pincodeValue =
                                    AppContextHolder.context.getString(R.string.cta_do_it_later)
                            }
                            else -> {
                                // Any other block, a null body or a null currentBlock lands here.
                                // For 200 that includes POSTPAN, which only the 2001 branch
                                // handles.
                                viewModel.panNumber = AppContextHolder.context.getString(R.string.okay_got_it)
                                // Null means no second label, as in every failure branch.
                                viewModel.pincodeValue = null
                            }
                        }
                        // consentLoading is set last in every branch, after the labels.
                        viewModel.consentLoading.value = true
                    }
                    // For 2003 the labels are fixed whatever currentBlock holds. This branch
                    // matches 2058 except for the animation.
                    2003 -> {
                        viewModel.queAns.value = it.body
                        viewModel.screenIndex = 2003
                        viewModel.addressConfig = AnimationType.FIBO_SUCCESS_DRUM
                        viewModel.screenType = ScreenType.SCREEN_NEUTRAL
                        viewModel.title = it.statusMsg ?: ""
                        viewModel.sessionId = it.statusDes ?: ""
                        viewModel.panNumber = AppContextHolder.context.getString(R.string.cta_complete_kyc)
                        viewModel.pincodeValue =
                            AppContextHolder.context.getString(R.string.cta_want_higher_limit)
                        viewModel.consentLoading.value = true
                    }
                    2058 -> {
                        viewModel.queAns.value = it.body
                        viewModel.screenIndex = 2058
                        // FIBO_PRIME_PLUS is the only thing that sets 2058 apart from 2003.
                        viewModel.addressConfig = AnimationType.FIBO_PRIME_PLUS
                        viewModel.screenType = ScreenType.SCREEN_NEUTRAL
                        viewModel.title = it.statusMsg ?: ""
                        viewModel.sessionId = it.statusDes ?: ""
                        viewModel.panNumber = AppContextHolder.context.getString(R.string.cta_complete_kyc)
                        viewModel.pincodeValue =
                            AppContextHolder.context.getString(R.string.cta_want_higher_limit)
                        viewModel.consentLoading.value = true
                    }
                    2001 -> {
                        viewModel.queAns.value = it.body
                        viewModel.screenIndex = 2001
                        viewModel.addressConfig = AnimationType.FIBO_NEUTRAL_DEFAULT
                        viewModel.screenType = ScreenType.SCREEN_NEUTRAL
                        viewModel.title = it.statusMsg ?: ""
                        viewModel.sessionId = it.statusDes ?: ""
                        // Example: code 2001 with currentBlock "POSTPAN" gives panNumber
                        // cta_complete_profile and pincodeValue cta_do_it_later. With "KYC" it
                        // gives cta_complete_kyc and cta_do_it_later.
                        when (viewModel.queAns.value?.currentBlock) {
                            "KYC" -> {
                                viewModel.panNumber =
                                    AppContextHolder.context.getString(R.string.cta_complete_kyc)
                                viewModel.pincodeValue =
                                    AppContextHolder.context.getString(R.string.cta_do_it_later)
                            }
                            "POSTPAN" -> {
                                viewModel.panNumber =
                                    AppContextHolder.context.getString(R.string.cta_complete_profile)
                                viewModel.pincodeValue =
                                    AppContextHolder.context.getString(R.string.cta_do_it_later)
                            }
                            "BS", "BS_ITR" -> {
                                viewModel.panNumber =
                                    AppContextHolder.context.getString(R.string.cta_provide_bank_statement)
                                viewModel.pincodeValue =
                                    AppContextHolder.context.getString(R.string.cta_do_it_later)
                            }
                            "ITR" -> {
                                viewModel.panNumber =
                                    AppContextHolder.context.getString(R.string.offline_itr_header)
                                viewModel.pincodeValue =
                                    AppContextHolder.context.getString(R.string.cta_do_it_later)
                            }
                            else -> {
                                viewModel.panNumber = AppContextHolder.context.getString(R.string.okay_got_it)
                                viewModel.pincodeValue = null
                            }
                        }
                        viewModel.consentLoading.value = true
                    }
                    2002 -> {
                        viewModel.queAns.value = it.body
                        viewModel.screenIndex = 2002
                        viewModel.addressConfig = AnimationType.FIBO_NEUTRAL_CLAP
                        viewModel.screenType = ScreenType.SCREEN_NEUTRAL
                        viewModel.title = it.statusMsg ?: ""
                        viewModel.sessionId = it.statusDes ?: ""
                        // This switch has no KYC or POSTPAN case, so for code 2002 those blocks
                        // fall to the single okay_got_it label.
                        when (viewModel.queAns.value?.currentBlock) {
                            "BS", "BS_ITR" -> {
                                viewModel.panNumber =
                                    AppContextHolder.context.getString(R.string.cta_provide_bank_statement)
                                viewModel.pincodeValue =
                                    AppContextHolder.context.getString(R.string.cta_do_it_later)
                            }
                            "ITR" -> {
                                viewModel.panNumber =
                                    AppContextHolder.context.getString(R.string.offline_itr_header)
                                viewModel.pincodeValue =
                                    AppContextHolder.context.getString(R.string.cta_do_it_later)
                            }
                            else -> {
                                viewModel.panNumber = AppContextHolder.context.getString(R.string.okay_got_it)
                                viewModel.pincodeValue = null
                            }
                        }
                        viewModel.consentLoading.value = true
                    }
                    // The 1001 to 1004 branches differ only in their label: 1003 offers retry, and
                    // the others offer okay_got_it.
                    1001 -> {
                        viewModel.screenIndex = 1001
                        viewModel.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.screenType = ScreenType.SCREEN_FAILURE
                        viewModel.title = it.statusMsg ?: ""
                        viewModel.sessionId = it.statusDes ?: ""
                        viewModel.panNumber = AppContextHolder.context.getString(R.string.okay_got_it)
                        viewModel.pincodeValue = null
                        viewModel.consentLoading.value = true
                    }
                    1002 -> {
                        viewModel.screenIndex = 1002
                        viewModel.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.screenType = ScreenType.SCREEN_FAILURE
                        viewModel.title = it.statusMsg ?: ""
                        viewModel.sessionId = it.statusDes ?: ""
                        viewModel.panNumber = AppContextHolder.context.getString(R.string.okay_got_it)
                        viewModel.pincodeValue = null
                        viewModel.consentLoading.value = true
                    }
                    1003 -> {
                        viewModel.screenIndex = 1003
                        viewModel.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.screenType = ScreenType.SCREEN_FAILURE
                        viewModel.title = it.statusMsg ?: ""
                        viewModel.sessionId = it.statusDes ?: ""
                        // 1003 is the one listed failure code that offers retry, like unknown
                        // codes and error results.
                        viewModel.panNumber = AppContextHolder.context.getString(R.string.cta_retry)
                        viewModel.pincodeValue = null
                        viewModel.consentLoading.value = true
                    }
                    1004 -> {
                        viewModel.screenIndex = 1004
                        viewModel.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.screenType = ScreenType.SCREEN_FAILURE
                        viewModel.title = it.statusMsg ?: ""
                        viewModel.sessionId = it.statusDes ?: ""
                        viewModel.panNumber = AppContextHolder.context.getString(R.string.okay_got_it)
                        viewModel.pincodeValue = null
                        viewModel.consentLoading.value = true
                    }
                    else -> {
                        // Example: a body with statusCode 500 or 2004 lands here. screenIndex
                        // becomes 500 or 2004, with the failure animation and the retry label.
                        viewModel.screenIndex = it.statusCode
                        viewModel.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
                        viewModel.screenType = ScreenType.SCREEN_FAILURE
                        viewModel.title = it.statusMsg ?: ""
                        viewModel.sessionId = it.statusDes ?: ""
                        viewModel.panNumber = AppContextHolder.context.getString(R.string.cta_retry)
                        viewModel.pincodeValue = null
                        viewModel.consentLoading.value = true
                    }
                }
            }
        } else if (result is ApiResult.ErrorResult) {
            // The error path uses the same failure animation as the failure status codes.
            viewModel.screenIndex = result.code
            // The error code goes into screenIndex just as a status code does, so an error with
            // code 1003 sets the same screenIndex as a success carrying 1003.
            viewModel.addressConfig = AnimationType.FIBO_ERROR_DEFAULT
            viewModel.screenType = ScreenType.SCREEN_FAILURE
            // A 503 whose body has no statusMsg carries no message; the title is then empty.
            viewModel.title = result.message ?: ""
            // Unlike the success branches, this assignment has no empty-string fallback.
            viewModel.sessionId = result.description
            viewModel.panNumber = AppContextHolder.context.getString(R.string.cta_retry)
            viewModel.pincodeValue = null
            viewModel.consentLoading.value = true
        }
    }
}
