package com.obdetra.android.enagagement.viewmodels

import app.util.ApiEndpoint
import com.obdetra.android.models.responses.BaseResponseNew
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiResult
import repository.ApiRepository

/** Where one call of MyFibeViewModel stands: LOADING first, then SUCCESS or ERROR. */
enum class Status { SUCCESS, ERROR, LOADING }

/** One state of a call: the answer (when one came), the message to show on ERROR, and its status code and title. */
class Resource<out T>(val status: Status, val data: Answer<T>?, val message: String?, val code: Int = 0, val title: String? = null)

/** An answer's body, under the name MyFibeViewModel reads it by. */
class Answer<out T>(val data: T?)

/**
 * Sends the request through the repository and emits LOADING, then SUCCESS for an answer with
 * statusCode 200, or ERROR with the answer's (or the failure's) message, code and title otherwise.
 */
inline fun <reified T> callApiContinuation(
    endpoint: ApiEndpoint,
    repository: ApiRepository,
    request: Any?
): Flow<Resource<T>> = flow {
    emit(Resource<T>(Status.LOADING, null, null))
    repository.apiCall<BaseResponseNew<T>>(endpoint, request).collect { result ->
        when (result) {
            is ApiResult.SuccessResult -> {
                val response = result.data
                if (response.statusCode == 200) {
                    emit(Resource(Status.SUCCESS, Answer(response.body), response.statusMsg))
                } else {
                    emit(Resource(Status.ERROR, Answer(response.body), response.statusDes ?: response.statusMsg, response.statusCode, response.statusMsg))
                }
            }
            is ApiResult.ErrorResult -> emit(Resource(Status.ERROR, result.data?.let { Answer(it.body) }, result.message ?: result.description, result.code, result.message))
        }
    }
}
