package com.obdetra.android.credit_card.viewmodels

import app.context.AppContextHolder
import app.util.ResponseCodeRanges
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcBaseResponse
import com.obdetra.android.credit_card.models.responses.ConvertTxnToInstalmentResponseBody
import com.obdetra.android.credit_card.models.responses.GetEMIResponseBody
import com.obdetra.android.credit_card.models.responses.LCMCardDetailsResponse
import com.obdetra.android.credit_card.models.responses.LCMSendEmailResponseBody
import network.ApiResult

/** What a statement listener is offered to retry: the failed call's code and texts. */
class Retry(val code: Int, val title: String?, val message: String?)

/** The header a card answer echoes: the request id sent with the call (SubHeader.requestUUID). */
class ResponseHeader(val reqId: String?)

/** An opened card answer: its echoed header and its body. */
class ResponseData<T>(val hdr: ResponseHeader?, val body: T?)

/**
 * One card call's outcome as CcStatementViewModel reads it: the status code and texts, and the
 * answer (data) when the service sent one.
 */
class BaseResponse<T>(val statusCode: Int, val title: String?, val message: String?, val data: ResponseData<T>?)

/**
 * Opens a card call's result. The answer is one object ({"XResponse": {"SubHeader": ..,
 * "XResponseBody": ..}}): a body type (name ending in Body) is read from its body member, any other
 * type from the whole answer. A failed call keeps its code and texts and has no data.
 */
inline fun <reified T> checkAuth(result: ApiResult<CcBaseResponse<JsonObject>>): BaseResponse<T> =
    openCardAnswer(result, T::class.java)

fun <T> openCardAnswer(result: ApiResult<CcBaseResponse<JsonObject>>, type: Class<T>): BaseResponse<T> {
    val answer = when (result) {
        is ApiResult.SuccessResult -> result.data
        is ApiResult.ErrorResult -> return BaseResponse(result.code, result.description, result.message, null)
    }
    val payload = answer.body ?: return BaseResponse(answer.statusCode, answer.statusMsg, answer.statusDes, null)
    val inner = payload.entrySet().firstOrNull()?.value?.takeIf { it.isJsonObject }?.asJsonObject
    val reqId = inner?.getAsJsonObject("SubHeader")?.get("requestUUID")?.takeIf { it.isJsonPrimitive }?.asString
    val source = if (type.simpleName.endsWith("Body")) {
        inner?.entrySet()?.firstOrNull { it.key.endsWith("Body") }?.value
    } else {
        payload
    }
    val body = source?.let { GsonBuilder().setLenient().create().fromJson(it, type) }
    return BaseResponse(answer.statusCode, answer.statusMsg, answer.statusDes, ResponseData(ResponseHeader(reqId), body))
}

/** Receives one statement answer: the body, an error text, or a failure that may be retried. */
interface StatementResponseListener<T> {
    fun onSuccess(response: T)
    fun onError(errMsg: Any?)
    fun onRetry(retry: Retry?)
}

/**
 * Hands an answer to its listener: the body when the status is 200 and the echoed request id is
 * the one sent; the technical-issue text when the ids differ; otherwise the answer's text, and for
 * a code in the retry range the failure to retry as well.
 */
open class StatementResponseHandler<T> {
    operator fun invoke(response: BaseResponse<T>, sentId: String, echoedId: String?, listener: StatementResponseListener<T>) {
        val body = response.data?.body
        when {
            response.statusCode == 200 && body != null && sentId == echoedId -> listener.onSuccess(body)
            response.statusCode == 200 && body != null ->
                listener.onError(AppContextHolder.getContext().getString(R.string.cc_tech_issue_title))
            else -> {
                listener.onError(response.message ?: response.title)
                if (response.statusCode in ResponseCodeRanges.retryAllowed) {
                    listener.onRetry(Retry(response.statusCode, response.title, response.message))
                }
            }
        }
    }
}

interface TransactionResponseListener : StatementResponseListener<LCMCardDetailsResponse>
object TransactionResponseHandler : StatementResponseHandler<LCMCardDetailsResponse>()

interface SendEmailResponseListener : StatementResponseListener<LCMSendEmailResponseBody>
object SendEmailResponseHandler : StatementResponseHandler<LCMSendEmailResponseBody>()

interface ConvertTxnToInstalmentsResponseListener : StatementResponseListener<ConvertTxnToInstalmentResponseBody>
object ConvertTxnToInstalMentResponseHandler : StatementResponseHandler<ConvertTxnToInstalmentResponseBody>()

interface GenerateBillingListener : StatementResponseListener<LCMCardDetailsResponse>
object GenerateBillingResponseHandler : StatementResponseHandler<LCMCardDetailsResponse>()

interface GetEMIListener : StatementResponseListener<GetEMIResponseBody>
object GetEmiResponseHandler : StatementResponseHandler<GetEMIResponseBody>()
