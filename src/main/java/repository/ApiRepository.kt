package repository

import app.network.ErrorMessageProvider
import app.util.ApiEndpoint
import com.obdetra.android.viewmodels.callApi as sendRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import network.ApiResult

/**
 * What view models and workers call: the endpoint calls (apiService), the error texts, and one
 * whole call that seals the request, sends it and opens the answer (viewmodels/CallApi.kt) as a
 * flow of one result (apiCall) or as that result (callApi).
 */
open class ApiRepository(val apiService: RemoteDataSource) : ErrorMessageProvider() {

    inline fun <reified T> apiCall(endpoint: ApiEndpoint, request: Any?): Flow<ApiResult<T>> =
        flow { sendRequest(endpoint, this@ApiRepository, request) }

    suspend inline fun <reified T> callApi(endpoint: ApiEndpoint, request: Any?): ApiResult<T> =
        apiCall<T>(endpoint, request).first()
}
