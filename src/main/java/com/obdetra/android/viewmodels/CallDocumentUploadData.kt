/*
 * Starts a KYC document upload. It shows a loader message that matches the document type, builds
 * the upload request, runs the API call on the IO dispatcher and hands the single result to
 * DocumentUploadCollector. Selfie saves also schedule background upload and sync jobs before the
 * request is built.
 */
package com.obdetra.android.viewmodels

import app.background.WorkScheduler
import com.obdetra.android.R
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.DocUploadRequest
import app.context.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.ApiResult
import app.util.ApiEndpoint
import app.util.DeviceInfo

@PublishedApi
internal class CallDocumentUploadData(
    private val docType: String,
    private val model: KycJourneyViewModel,
    private val holdType: String,
) {

    @PublishedApi
    internal suspend fun run() {

        // Only these three types set loader text; any other type switches editing on instead, and
        // a null editable value is left as it is, since null is not equal to false.
        if (docType == "SAVE_SELFIE") {
            DeviceInfo.scheduleDataLakeUpload(
                AppContextHolder.appContext,
                "SUBMIT_SELFIE"
            )
            // Both jobs use the SUBMIT_SELFIE tag and are scheduled before the request is sent,
            // not after it succeeds.
            WorkScheduler.scheduleSync(AppContextHolder.appContext, "SUBMIT_SELFIE")
            model.setUserDetails(
                AppContextHolder.sharedActivityContext.getString(R.string.greet_good_click),
                AppContextHolder.sharedActivityContext.getString(R.string.caption_saving_awesome_click),
                AppContextHolder.sharedActivityContext.getString(R.string.hold_on_for_few_sec),
                "FIBO_SELFIE_LOADER"
            )
        } else if (docType == "SAVE_POI") {
            model.setUserDetails(
                AppContextHolder.sharedActivityContext.getString(R.string.greet_that_great),
                AppContextHolder.sharedActivityContext.getString(R.string.caption_saving_awesome_click),
                AppContextHolder.sharedActivityContext.getString(R.string.hold_on_for_few_sec),
                "FIBO_VERIFY_DOCS_LOADER"
            )
        } else if (docType == "SAVE_BANK_DETAILS") {
            model.setUserDetails(
                AppContextHolder.sharedActivityContext.getString(R.string.greet_kyc_save_bank_details),
                AppContextHolder.sharedActivityContext.getString(R.string.title_transfer_1_loader),
                AppContextHolder.sharedActivityContext.getString(R.string.caption_just_few_seconds),
                "FIBO_CART"
            )
        } else if (model.getEditable().value == false) {
            model.getEditable().value = true
        }
        val req = BaseRequest<DocUploadRequest>()
        // Under LO_HOLD, every type except SAVE_BANK_STATEMENT is sent with requestType
        // SUSPEND_LO_HOLD. For example, SAVE_POI under LO_HOLD gets it, while SAVE_BANK_STATEMENT
        // keeps whatever the builder set.
        if (holdType == "LO_HOLD") {
            if (docType != "SAVE_BANK_STATEMENT") {
                req.data = buildDocUploadRequestFor(model, docType, holdType).apply {
                    requestType = "SUSPEND_LO_HOLD"
                }
            } else {
                req.data = buildDocUploadRequestFor(model, docType, holdType)
            }

        } else {
            req.data = buildDocUploadRequestFor(model, docType, holdType)
        }

        var flowValue: Flow<ApiResult<*>>
        val repository = getRepositoryFor(model)
        // The flow emits exactly one value. flowOn moves only the API call to IO, while collection
        // and the collector's model updates run in the caller's context, and run() returns once
        // that value has been handled.
        flowValue = flow {
            emit(repository.callApi(ApiEndpoint.DOCUMENT_UPLOAD, req))
        }.flowOn(Dispatchers.IO)
        flowValue.collect(
            DocumentUploadCollector(
                model,
                holdType,
                docType)
        )
    }
}
