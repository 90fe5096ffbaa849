package app.api

import com.google.gson.JsonElement
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.EncryptedResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The app's Retrofit service: the sealed POST every encrypted endpoint takes (a null uuid leaves
 * the header out) and the plain GET of the city/state lookup and the third-party hosts.
 */
interface ApiService {

    @POST("{endPath}")
    suspend fun postEncrypted(
        @Path("endPath", encoded = true) endPath: String,
        @Body request: BaseRequest,
        @Header("uuid") uuid: String?
    ): Response<EncryptedResponse>

    @GET
    suspend fun fetchJson(@Url url: String): Response<JsonElement>
}
