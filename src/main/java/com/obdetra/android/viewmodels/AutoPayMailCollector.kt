/*
 * Turns each send-mail API result into AutoDebitViewModel state. It always clears the consent
 * download loader first. Unless sendMail is true, a status of 200 posts the mail body, and any
 * other status or an error fills the view model's failure-screen fields and posts a note. Plain
 * fields are written before the LiveData posts, and every LiveData update uses postValue, so emit
 * may run off the main thread.
 */
package com.obdetra.android.viewmodels

import app.ack.AcknowledgementFragment
import app.context.AppContextHolder
import app.util.ResponseCodeRanges
import network.ApiResult
import com.obdetra.android.R
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.SendAutoPayMailBody
import kotlinx.coroutines.flow.FlowCollector

class AutoPayMailCollector(private val viewModel: AutoDebitViewModel,private val sendMail:Boolean
) :
    FlowCollector<ApiResult<BaseResponseNew<SendAutoPayMailBody>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<SendAutoPayMailBody>>) {
        viewModel.consentDownloadLoading.postValue(false)
        // This if wraps the whole if/else-if below, so with sendMail true only the loader is
        // cleared.
        if(!sendMail)
            if (value is ApiResult.SuccessResult) {
                // A null data also lands here, because null is not equal to 200, and the !! below
                // then throws a NullPointerException.
                if (value.data?.statusCode != 200) {
                    // After this !!, data is smart-cast to non-null, so the next lines read it
                    // without safe calls. Example: status 409 sets cardStepIndex to 409 and
                    // selects the failure screen.
                    viewModel.cardStepIndex = value.data?.statusCode!!
                    viewModel.title = value.data.statusMsg ?: ""
                    viewModel.pendingErrorMessage = value.data.statusDes ?: ""
                    viewModel.bankCode =
                        AppContextHolder.context.getString(R.string.cta_ok_got_it)
                    viewModel.paymentCallback =AcknowledgementFragment.ScreenType.SCREEN_FAILURE
                    viewModel.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                    viewModel.consentNote.postValue(value.data.statusMsg)
                } else {
                    // Reaching this branch means statusCode equalled 200, so data is non-null
                    // here.
                    viewModel.mailSentLive.postValue(value.data.body)
                }
            } else if (value is ApiResult.ErrorResult) {
                viewModel.cardStepIndex = value.code
                viewModel.title = value.message ?: ""
                viewModel.pendingErrorMessage = value.description
                viewModel.uiMessage.postValue(value.description)
                viewModel.bankCode =
                    AppContextHolder.context.getString(R.string.cta_retry)
                // toScreenState reads the code stored just above, so cardStepIndex must be
                // assigned before this line.
                viewModel.paymentCallback = ResponseCodeRanges.toScreenState(viewModel.cardStepIndex)
                viewModel.nachListener = AcknowledgementFragment.AnimationType.FIBO_ERROR_DEFAULT
                // Posted last so the fields above are already set when this value is dispatched.
                viewModel.consentNote.postValue(value.description)
        }
    }
}
