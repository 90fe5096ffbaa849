/*
 * Sends a credit card request to the encrypted API service, using the endpoint's endPath and an
 * optional token, and inherits the error message texts.
 */
package app.network

import retrofit2.Response
import app.network2.EncryptedApiService
import app.util.ApiEndpoint
import com.obdetra.android.credit_card.models.requests.CcBaseRequest
import com.obdetra.android.models.responses.EncryptedResponse

class CcApiRepository(private val ccApiService: EncryptedApiService) : ErrorMessageProvider() {
    suspend fun submitRequest(
        url: ApiEndpoint,
        request: CcBaseRequest,
        token: String?
    ): Response<EncryptedResponse> =
        ccApiService.submitCreditCardRequest(url.endPath, request, token)
}
