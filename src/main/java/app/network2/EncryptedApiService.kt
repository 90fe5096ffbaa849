/*
 * Declares Retrofit POST calls that send a request body to a path chosen by the caller, with an
 * optional uuid header. Each returns the raw Response wrapping an EncryptedResponse, so callers
 * can check the status before reading the body.
 */
package app.network2

import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.responses.EncryptedResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface EncryptedApiService {
    /**
     * With encoded = true, endPath is inserted into the URL without URL-encoding, so any slashes
     * in it stay path separators.
     */
    @POST("{endPath}")
    suspend fun submitRequest(
        @Path("endPath", encoded = true) endPath: String,
        @Body request: BaseRequest,
        @Header("uuid") uuid: String?
    ): Response<EncryptedResponse>

    /**
     * Unlike submitRequest, this call always sends JSON Content-Type and Accept headers.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("{endPath}")
    suspend fun submitCreditCardRequest(
        @Path("endPath", encoded = true) endPath: String,
        @Body request: CcBaseRequest,
        @Header("uuid") uuid: String?
    ): Response<EncryptedResponse>
}
