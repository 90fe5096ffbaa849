/*
 * Turns each ApiResult<BaseResponseNew<ApplicationProcessQueAns>> from a flow into
 * acknowledgement-screen state on a VoiceBotViewModel. emit clears the visible flag and then
 * splits on success or error. A success splits again on the body's statusCode: 200, 2001, 2002,
 * 2003 and 2018 store the body as the application process, while other codes only describe a
 * failure screen. Each branch sets the question index, screen type, title, pending message and two
 * label strings, and raises the loading or submitting flag only after that. The .value writes go
 * through LiveData setValue, which must run on the main thread, so the flow has to be collected
 * there.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.utility.ErrorLogger as AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import com.obdetra.android.R
import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import app.context.AppContextHolder
import app.ack.AcknowledgementFragment as AcknowledgementDialog
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult

/**
 * Holds no state of its own and writes every result straight into model, so one instance can
 * collect any number of emissions.
 */
class VoiceBotResultCollector(
    private val model: VoiceBotViewModel,
) : FlowCollector<ApiResult<BaseResponseNew<ApplicationProcessQueAns>>> {
    /**
     * Called once per emitted result. A later result overwrites the same model fields, so only the
     * latest result's screen state remains.
     */
    override suspend fun emit(value: ApiResult<BaseResponseNew<ApplicationProcessQueAns>>) {
        
        // Cleared on every result, success or error, before any other field is touched.
        model.getVisible().value = false
        when (value) {
            is ApiResult.SuccessResult -> {
                // Logged for every SuccessResult, including ones whose statusCode leads to a
                // failure screen such as 1064. An ErrorResult logs nothing.
                AnalyticsLogger.logEvent(
                    AppContextHolder.getApplicationContext(), "VOICE_ASSISTANT_RECOGNISE_COMPLETED"
                )
                // Codes here are matched from the response body. The transport-level code is used
                // only in the ErrorResult branch below.
                when (value.data?.statusCode) {
                    // The body is stored first because every later read in this branch goes
                    // through this LiveData. The unchecked cast throws ClassCastException if
                    // getApplicationProcess returns an object that is not a MutableLiveData.
                    200 -> {
                        (model.getApplicationProcess() as MutableLiveData<ApplicationProcessQueAns?>).value = value.data?.body
                        // setValue updates value at once, so this reads the currentBlock of the
                        // body just stored, or null if the body is null.
                        model.getToastMessage().value=model.getApplicationProcess().value?.currentBlock

                        // The index is the status code itself, here 200. Each branch below does
                        // the same with its own code.
                        model.setQuestionIndex(200)
                        // 200 pairs the success animation with the success screen. 2003 keeps this
                        // animation but uses the neutral screen.
                        model.setQuestionType(AcknowledgementDialog.AnimationType.FIBO_SUCCESS_DRUM)
                        model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_SUCCESS)
                        // Falls back to an empty string when the body or its statusMsg is null.
                        // The description on the next line and every other branch follow the same
                        // pattern.
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPendingMessage(value.data?.statusDes ?: "")

                        // Picks the label pair from currentBlock. "BS" and "BS_ITR" give
                        // cta_provide_bank_statement, "KYC" gives cta_complete_kyc and "ITR" gives
                        // offline_itr_header, each with cta_do_it_later. Any other block, or a
                        // null one, gives okay_got_it.
                        when (model.getApplicationProcess().value?.currentBlock) {
                            "BS" -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.cta_provide_bank_statement))
                                model.setErrorMessage(AppContextHolder.getContext()
                                    .getString(R.string.cta_do_it_later))
                            }
                            "BS_ITR" -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.cta_provide_bank_statement))
                                model.setErrorMessage(AppContextHolder.getContext()
                                    .getString(R.string.cta_do_it_later))
                            }
                            "KYC" -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.cta_complete_kyc))
                                model.setErrorMessage(AppContextHolder.getContext()
                                    .getString(R.string.cta_do_it_later))


                            }
                            "ITR" -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.offline_itr_header))
                                model.setErrorMessage(AppContextHolder.getContext()
                                    .getString(R.string.cta_do_it_later))
                            }
                            else -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.okay_got_it))
                                // Here the second string is null rather than an empty string.
                                model.setErrorMessage(null)
                            }

                        }
                        // Only a non-empty queAnsList is handed to the model. For example, a body
                        // with an empty list skips setQueAnsList and only raises the loading flag.
                        if (model.getApplicationProcess().value?.queAnsList != null
                            && model.getApplicationProcess().value?.queAnsList!!.size > 0
                        ) {
                            // The non-null check above is what keeps this !! from throwing.
                            model.setQueAnsList(model.getApplicationProcess().value?.queAnsList!!)
                            // Assigning the same currentBlock again dispatches it to active
                            // observers a second time.
                            model.getToastMessage().value =model.getApplicationProcess().value?.currentBlock
                            // A softRejectionFlag of true raises submitting instead of loading.
                            // False or null falls to loading, so exactly one of the two flags is
                            // set on this path.
                            if (model.getApplicationProcess().value?.softRejectionFlag !=null &&
                                model.getApplicationProcess().value?.softRejectionFlag == true){
                                model.getSubmitting().value = true
                            }else{
                                model.getLoadingState().value = true
                            }
                        } else {
                            // With an empty or missing list, only the loading flag is raised.
                            model.getLoadingState().value = true
                        }
                    }
                    // 2003 stores the body like 200 but ignores currentBlock. The label pair is
                    // always cta_complete_kyc with cta_want_higher_limit, and queAnsList is not
                    // passed on.
                    2003 -> {
                        (model.getApplicationProcess() as MutableLiveData<ApplicationProcessQueAns?>).value = value.data?.body
                        model.getToastMessage().value=model.getApplicationProcess().value?.currentBlock

                        model.setQuestionIndex(2003)
                        model.setQuestionType(AcknowledgementDialog.AnimationType.FIBO_SUCCESS_DRUM)
                        model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_NEUTRAL)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPendingMessage(value.data?.statusDes ?: "")
                        model.setCurrentInput(AppContextHolder.getContext()
                            .getString(R.string.cta_complete_kyc))
                        model.setErrorMessage(AppContextHolder.getContext()
                            .getString(R.string.cta_want_higher_limit))
                        model.getLoadingState().value = true

                    }
                    // 2001 stores the body and picks labels from currentBlock like 200. However,
                    // it always raises the loading flag and never passes on queAnsList or reads
                    // softRejectionFlag.
                    2001 -> {
                        (model.getApplicationProcess() as MutableLiveData<ApplicationProcessQueAns?>).value = value.data?.body
                        model.getToastMessage().value=model.getApplicationProcess().value?.currentBlock

                        model.setQuestionIndex(2001)
                        model.setQuestionType(AcknowledgementDialog.AnimationType.FIBO_NEUTRAL_DEFAULT)
                        model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_NEUTRAL)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPendingMessage(value.data?.statusDes ?: "")


                        // This table adds "POSTPAN", which gives cta_complete_profile with
                        // cta_do_it_later. Under 200 the same block falls to okay_got_it.
                        when (model.getApplicationProcess().value?.currentBlock) {
                            "BS" -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.cta_provide_bank_statement))
                                model.setErrorMessage(AppContextHolder.getContext()
                                    .getString(R.string.cta_do_it_later))
                            }
                            "BS_ITR" -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.cta_provide_bank_statement))
                                model.setErrorMessage(AppContextHolder.getContext()
                                    .getString(R.string.cta_do_it_later))
                            }
                            "POSTPAN" -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.cta_complete_profile))
                                model.setErrorMessage(AppContextHolder.getContext()
                                    .getString(R.string.cta_do_it_later))
                            }
                            "KYC" -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.cta_complete_kyc))
                                model.setErrorMessage(AppContextHolder.getContext()
                                    .getString(R.string.cta_do_it_later))

                            }
                            "ITR" -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.offline_itr_header))
                                model.setErrorMessage(AppContextHolder.getContext()
                                    .getString(R.string.cta_do_it_later))
                            }
                            else -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.okay_got_it))
                                model.setErrorMessage(null)
                            }
                        }


                        // Raised unconditionally, after all labels are set.
                        model.getLoadingState().value = true


                    }
                    // 2002 is handled like 2001 but uses the clap animation and a smaller block
                    // table.
                    2002 -> {
                        (model.getApplicationProcess() as MutableLiveData<ApplicationProcessQueAns?>).value = value.data?.body
                        model.getToastMessage().value=model.getApplicationProcess().value?.currentBlock

                        model.setQuestionIndex(2002)
                        model.setQuestionType(AcknowledgementDialog.AnimationType.FIBO_NEUTRAL_CLAP)
                        model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_NEUTRAL)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPendingMessage(value.data?.statusDes ?: "")


                        // Only "BS", "ITR" and "BS_ITR" are matched here, so a "KYC" or "POSTPAN"
                        // block gets okay_got_it and a null second string.
                        when (model.getApplicationProcess().value?.currentBlock) {
                            "BS" -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.cta_provide_bank_statement))
                                model.setErrorMessage(AppContextHolder.getContext()
                                    .getString(R.string.cta_do_it_later))
                            }
                            "ITR" -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.offline_itr_header))
                                model.setErrorMessage(AppContextHolder.getContext()
                                    .getString(R.string.cta_do_it_later))
                            }
                            "BS_ITR" -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.cta_provide_bank_statement))
                                model.setErrorMessage(AppContextHolder.getContext()
                                    .getString(R.string.cta_do_it_later))
                            }
                            else -> {
                                model.setCurrentInput(AppContextHolder.getContext()
                                    .getString(R.string.okay_got_it))
                                model.setErrorMessage(null)
                            }
                        }

                        model.getLoadingState().value = true


                    }
                    // 2018 stores the body and also forwards two of its fields to the model. The
                    // label pair is fixed: cta_view_credit_report with no second string.
                    2018 -> {
                        (model.getApplicationProcess() as MutableLiveData<ApplicationProcessQueAns?>).value = value.data?.body
                        model.getToastMessage().value=model.getApplicationProcess().value?.currentBlock

                        model.setQuestionIndex(2018)
                        model.setQuestionType(AcknowledgementDialog.AnimationType.FIBO_NEUTRAL_DEFAULT)
                        model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_NEUTRAL)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPendingMessage(value.data?.statusDes ?: "")

                        // Read from the body stored above, so both this value and the title below
                        // are null when the body is null.
                        model.setActionUrl(model.getApplicationProcess().value?.actionUrl)
                        // The body's title is what the model receives as its current question id.
                        model.setCurrentQuestionId(model.getApplicationProcess().value?.title)
                        model.setCurrentInput(AppContextHolder.getContext()
                            .getString(R.string.cta_view_credit_report))
                        model.setErrorMessage(null)
                        model.getLoadingState().value = true


                    }
                    // From here on the codes describe failures. These branches neither store the
                    // body nor set the toast, so applicationProcess is left unchanged. 1064 is the
                    // only code whose labels are logout and cta_go_to_dashboard.
                    1064 -> {
                        model.setQuestionIndex(1064)
                        model.setQuestionType(AcknowledgementDialog.AnimationType.FIBO_ERROR_DEFAULT)
                        model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_FAILURE)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPendingMessage(value.data?.statusDes ?: "")

                        model.setCurrentInput(AppContextHolder.getContext()
                            .getString(R.string.logout))
                        model.setErrorMessage(AppContextHolder.getContext()
                            .getString(R.string.cta_go_to_dashboard))

                        model.getLoadingState().value = true

                    }
                    // 1001, 1002, 1004 and 1099 set the same fields the same way apart from the
                    // index: error animation, failure screen, okay_got_it and a null second
                    // string.
                    1001 -> {
                        model.setQuestionIndex(1001)
                        model.setQuestionType(AcknowledgementDialog.AnimationType.FIBO_ERROR_DEFAULT)
                        model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_FAILURE)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPendingMessage(value.data?.statusDes ?: "")

                        model.setCurrentInput(AppContextHolder.getContext()
                            .getString(R.string.okay_got_it))
                        model.setErrorMessage(null)

                        model.getLoadingState().value = true

                    }
                    1002 -> {
                        model.setQuestionIndex(1002)
                        model.setQuestionType(AcknowledgementDialog.AnimationType.FIBO_ERROR_DEFAULT)
                        model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_FAILURE)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPendingMessage(value.data?.statusDes ?: "")

                        model.setCurrentInput(AppContextHolder.getContext()
                            .getString(R.string.okay_got_it))
                        model.setErrorMessage(null)

                        model.getLoadingState().value = true

                    }
                    // 1003 differs from its neighbours only in using cta_retry as the label.
                    1003 -> {
                        model.setQuestionIndex(1003)
                        model.setQuestionType(AcknowledgementDialog.AnimationType.FIBO_ERROR_DEFAULT)
                        model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_FAILURE)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPendingMessage(value.data?.statusDes ?: "")

                        model.setCurrentInput(AppContextHolder.getContext()
                            .getString(R.string.cta_retry))
                        model.setErrorMessage(null)

                        model.getLoadingState().value = true

                    }

                    1004 -> {
                        model.setQuestionIndex(1004)
                        model.setQuestionType(AcknowledgementDialog.AnimationType.FIBO_ERROR_DEFAULT)
                        model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_FAILURE)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPendingMessage(value.data?.statusDes ?: "")

                        model.setCurrentInput(AppContextHolder.getContext()
                            .getString(R.string.okay_got_it))
                        model.setErrorMessage(null)

                        model.getLoadingState().value = true

                    }
                    1099 -> {
                        model.setQuestionIndex(1099)
                        model.setQuestionType(AcknowledgementDialog.AnimationType.FIBO_ERROR_DEFAULT)
                        model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_FAILURE)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPendingMessage(value.data?.statusDes ?: "")

                        model.setCurrentInput(AppContextHolder.getContext()
                            .getString(R.string.okay_got_it))
                        model.setErrorMessage(null)

                        model.getLoadingState().value = true

                    }
                    else -> {
                        // Any other code lands here, including a missing body, whose index is 0.
                        model.setQuestionIndex(value.data?.statusCode ?: 0)
                        // Example: a body with statusCode 404 lands here with index 404, the error
                        // animation, the failure screen and the cta_retry label.
                        model.setQuestionType(AcknowledgementDialog.AnimationType.FIBO_ERROR_DEFAULT)
                        model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_FAILURE)
                        model.setTitle(value.data?.statusMsg ?: "")
                        model.setPendingMessage(value.data?.statusDes ?: "")

                        model.setCurrentInput(AppContextHolder.getContext()
                            .getString(R.string.cta_retry))
                        model.setErrorMessage(null)

                        model.getLoadingState().value = true
                    }
                }
            }
            is ApiResult.ErrorResult -> {

                // The index takes the ErrorResult code, so it shares one field with body status
                // codes. A transport code of 1003, for instance, cannot be told apart from a body
                // 1003 by index alone.
                model.setQuestionIndex(value.code)
                // setQuestionType is not called in this branch, so the animation type stays
                // whatever the model already held, such as the one from a previous result.
                model.setScreenType(AcknowledgementDialog.ScreenType.SCREEN_FAILURE)
                // A 503 whose body has no statusMsg carries no message; the title is then empty.
                model.setTitle(value.message ?: "")
                // Passed through as given, without the empty-string fallback used for the title.
                model.setPendingMessage(value.description)


                // Every error, whatever its code, gets the cta_retry label and no second string.
                model.setCurrentInput(AppContextHolder.getContext()
                    .getString(R.string.cta_retry))
                model.setErrorMessage(null)

                // Set last here, as in each branch, so an observer reacting to this flag finds the
                // title, messages and labels already in place.
                model.getLoadingState().value = true

            }
        }
    }
}
