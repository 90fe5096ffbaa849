package repository

import app.api.ApiService
import app.network2.EncryptedApiService
import app.util.ApiEndpoint
import app.util.AppUrls
import com.google.gson.JsonElement
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.EncryptedResponse
import retrofit2.Response

/**
 * The calls by endpoint, over the Retrofit services the component builds (ApiRepository.apiService).
 * Plain calls put their value after the path: a query ("?key=...") or a bare value
 * (pincode, IFSC code) as the last path segment.
 */
class RemoteDataSource(
    private val apiService: ApiService,
    private val secondApiService: ApiService,
    private val ccApiService: EncryptedApiService
) {

    suspend fun postEncrypted(endpoint: ApiEndpoint, request: BaseRequest, uuid: String?): Response<EncryptedResponse> =
        apiService.postEncrypted(endpoint.endPath, request, uuid)

    suspend fun fetchCityState(endpoint: ApiEndpoint, request: String): Response<JsonElement> =
        apiService.fetchJson(plainUrl(endpoint, request))

    suspend fun fetchExternal(endpoint: ApiEndpoint, request: String): Response<JsonElement> =
        apiService.fetchJson(plainUrl(endpoint, request))

    private fun plainUrl(endpoint: ApiEndpoint, value: String): String {
        val path = AppUrls.external(endpoint.endPath)
        return if (value.startsWith("?") || path.endsWith("/")) path + value else "$path/$value"
    }
}
