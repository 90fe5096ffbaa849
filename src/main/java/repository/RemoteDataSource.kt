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

    suspend fun postEncrypted(api: ApiEndpoint, request: BaseRequest, uuid: String?): Response<EncryptedResponse> =
        apiService.postEncrypted(api.endPath, request, uuid)

    suspend fun fetchCityState(api: ApiEndpoint, pincode: String): Response<JsonElement> =
        apiService.fetchJson(plainUrl(api, pincode))

    suspend fun fetchExternal(api: ApiEndpoint, query: String): Response<JsonElement> =
        apiService.fetchJson(plainUrl(api, query))

    private fun plainUrl(api: ApiEndpoint, value: String): String {
        val path = AppUrls.external(api.endPath)
        return if (value.startsWith("?") || path.endsWith("/")) path + value else "$path/$value"
    }
}
