/*
 * Adds an x-api-key header to every outgoing OkHttp request, and an Authorization header when a
 * stored access token exists. The token comes from PrefManager's decrypted FibePrefs entry. The
 * key is made by base64-decoding CommonUtility().getZ() and passing the result through
 * AesCipher.decrypt, so AppContextHolder must be ready before the first request.
 */
package app.di

import app.util.AesCipher
import app.util.AppLogger
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.utilities.CommonUtility
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor(
    private val application: FibeApplication
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        // Retrieve the access token from preferences
        val accessToken = PrefManager.getString("fatv")

        // Only whether a token exists reaches the log; the token value itself is masked.
        AppLogger.logDebug("Token in header ${if (accessToken != null) "[redacted]" else null}")
        // Build a new request with the access token added in the headers
        var newRequest: Request

        // The token is sent exactly as stored, with no scheme prefix added, and header() replaces
        // any Authorization or x-api-key value the caller already set.
        if (accessToken != null) {
            newRequest = request.newBuilder()
                .header("Authorization", accessToken)
                .header(
                    "x-api-key", AesCipher.decrypt(
                        CommonUtility().decodeBase64(CommonUtility().getZ())
                    )
                )
                .build()
        } else {
            newRequest = request.newBuilder()
                .header(
                    "x-api-key", AesCipher.decrypt(
                        CommonUtility().decodeBase64(CommonUtility().getZ())
                    )
                )
                .build()
        }

        // Proceed with the new request containing the header
        return chain.proceed(newRequest)
    }
}
