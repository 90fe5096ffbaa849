/*
 * Adds headers to each request passing through the OkHttp client: always an x-api-key, and an
 * Authorization header when a "fatv" value is stored. The key is rebuilt per request from
 * CommonUtility().getZ(), Base64-decoded, then AesCipher-encrypted, before the request proceeds
 * down the chain.
 */
package app.di2

import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.utilities.CommonUtility
import app.di.PrefManager
import app.util.AppLogger
import app.util.AesCipher
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val application: FibeApplication) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Request customization: add request headers
        val requestBuilder = chain.request().newBuilder()

        val token = PrefManager.getString("fatv")
        // Only the presence of the token is logged, never its value
        AppLogger.logDebug(message = "Token in header " + (if (token != null) "present" else "absent"))
        // A null token leaves out Authorization entirely; a present one is sent as stored, with no
        // scheme prefix added.
        val request: okhttp3.Request = if (token != null)
               requestBuilder.addHeader(
            "Authorization",token).addHeader(
            "x-api-key",
            AesCipher.encrypt(CommonUtility().decodeBase64(CommonUtility().getZ()))
        )
            .build()
        else requestBuilder.addHeader(
            "x-api-key",
            AesCipher.encrypt(CommonUtility().decodeBase64(CommonUtility().getZ()))
        )
            .build()


        return  chain      .proceed(request)
    }



}
