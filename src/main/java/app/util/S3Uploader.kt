/*
 * Uploads local files to S3 through the AWS TransferUtility and reports each outcome to an
 * UploadCallback as a numeric status. Every upload builds a fresh S3 client whose credentials come
 * from a Cognito caching provider, and the docType string chooses which provider. uploadFiles
 * sends a list of paths under customer-id keys, while uploadFile sends one file under a folder
 * key. Each transfer gets an UploadListener. The listeners of one batch share a key list and
 * report 200 once it reaches the expected count.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import app.context.AppContextHolder
import app.di.PrefManager
import app.files.FileHasher
import com.amazonaws.AmazonWebServiceClient
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.retry.PredefinedRetryPolicies
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.s3.AmazonS3Client
import com.obdetra.android.ui.base.FibeApplication
import java.io.File
import java.util.UUID
import com.obdetra.android.utility.ErrorLogger as AnalyticsLogger

object S3Uploader {

    /**
     * Gives FRONT_ for position 0 and BACK_ for any other position, but only for types 2, 3, 4 and
     * 5; all other types get no prefix.
     */
    private fun sidePrefix(docType: Int, position: Int): String =
        if (docType == 2 || docType == 3 || docType == 4 || docType == 5)
            if (position == 0) "FRONT_" else "BACK_"
        else ""

    private fun buildObjectKey(ext: String, folderName: String): String {
        // A random UUID keeps keys distinct for uploads with the same cid, folder and date code;
        // e.g. folder "docs", ext "pdf" gives docs/<cid>_docs_<date code>_<uuid>.pdf.
        val photoId = UUID.randomUUID().toString()
        return "$folderName/${PrefManager.getString("cid")}_${folderName}_${DateUtils.currentDateCode()}_$photoId.$ext"
    }

    private fun createCognitoProvider(context: Context): CognitoCachingCredentialsProvider	{

        val primaryPoolId = PrefManager.getString("K31", true)
        val fallbackPoolId = PrefManager.getString("K22", true)
        // K31 wins when present, else K22, else an empty pool id.
        val poolId = primaryPoolId ?: fallbackPoolId ?: ""

        val clientConfig =
            ClientConfiguration().withRetryPolicy(PredefinedRetryPolicies.DEFAULT)

        val region = PrefManager.getString("awswrgn")

        // A null or empty region falls back to AP_SOUTH_1; a name the SDK does not know makes
        // Regions.fromName throw.
        val awsRegion = if (region.isNullOrEmpty())
            Regions.AP_SOUTH_1
        else
            Regions.fromName(region)

        // This region only configures the Cognito identity client; the S3 client in createS3Client
        // is always AP_SOUTH_1.
        val provider = CognitoCachingCredentialsProvider(
            context,
            null, poolId, null, null,
            identityClient(awsRegion, clientConfig),
            null
        )

        provider.setPersistenceEnabled(PrefManager.getBoolean("ispnedd"))

        // True when K31 was absent and K22 supplied the id, or when both hold the same value; with
        // both absent poolId is empty and this is false.
        if (poolId == fallbackPoolId) {
            AnalyticsLogger.logEvent(context, "OLD_COGNITO_ID_USED", "AwsUploadUtility", "bucket", null)
        }

        return provider
    }
    private fun createKycProvider(context: Context): CognitoCachingCredentialsProvider {

        // KYC uploads always use K22, with no K31 lookup, and read their own region and
        // persistence keys.
        val poolId = PrefManager.getString(
            "K22",
            true
        )

        val clientConfig =
            ClientConfiguration().withRetryPolicy(PredefinedRetryPolicies.DEFAULT)

        val region = PrefManager.getString("aweplrgn")

        val awsRegion = if (region.isNullOrEmpty())
            Regions.AP_SOUTH_1
        else
            Regions.fromName(region)

        val provider = CognitoCachingCredentialsProvider(
            context,
            null, poolId ?: "", null, null,
            identityClient(awsRegion, clientConfig),
            null
        )

        provider.setPersistenceEnabled(
            PrefManager.getBoolean("ispnek")
        )

        return provider
    }

    /** The Cognito identity client the providers would build themselves, under the app.baseUrl setting. */
    private fun identityClient(region: Regions, config: ClientConfiguration): AmazonCognitoIdentityClient =
        AmazonCognitoIdentityClient(AnonymousAWSCredentials(), config).apply { setRegion(Region.getRegion(region)) }.underSetting()

    /** Under the app.baseUrl setting a client reaches its AWS host as AppUrls.external maps it. */
    private fun <T : AmazonWebServiceClient> T.underSetting(): T =
        apply { AppUrls.external(endpoint).takeIf { it != endpoint }?.let { endpoint = it } }

    private fun buildUploadKey(customerId: Int, position: Int, ext: String): String {
        val photoId = UUID.randomUUID().toString()
        // sidePrefix receives customerId as its type, so e.g. customerId 4 at index 0 gives
        // 4/<cid>/<date code>/FRONT_<uuid>.jpg, while customerId 7 gives no prefix.
        return "$customerId/${PrefManager.getString("cid")}/${DateUtils.currentDateCode()}/${sidePrefix(customerId, position)}$photoId.$ext"
    }

    /**
     * Only the exact string KYC selects the KYC provider; any other value, such as DDS from
     * uploadFile, uses createCognitoProvider.
     */
    private fun createS3Client(context: Context, docType: String): AmazonS3Client =
        if (docType != "KYC") AmazonS3Client(createCognitoProvider(context), Region.getRegion(Regions.AP_SOUTH_1)).underSetting()
        else AmazonS3Client(createKycProvider(context), Region.getRegion(Regions.AP_SOUTH_1)).underSetting()

    private fun createTransferUtility(context: Context, docType: String): TransferUtility =
        TransferUtility.builder()
            .context(context.applicationContext)
            .s3Client(createS3Client(context, docType))
            .build()

    private fun addUploadObserver(observer: TransferObserver, expectedUrls: Int, listener: UploadCallback?, s3Urls: ArrayList<String>) {
        observer.setTransferListener(UploadListener(s3Urls, observer, expectedUrls, listener))
    }

    fun isNetworkAvailable(): Boolean {
        val cm = AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val active = cm.activeNetworkInfo
        return active != null && active.isConnected
    }

    fun uploadFiles(customerId: Int, files: ArrayList<String>, bucket: String, uploadCallback: UploadCallback) {
        // With no network, status 9000 is sent and nothing is queued.
        if (!isNetworkAvailable()) {
            uploadCallback.onResult(9000, null)
            return
        }
        // The SDK network-loss handler is created before the transfer utility so transfers can
        // pause and resume on connectivity changes.
        TransferNetworkLossHandler.getInstance(FibeApplication.instance)
        val transferUtility = createTransferUtility(FibeApplication.instance, "KYC")
        val s3Urls = ArrayList<String>()
        files.forEachIndexed { index, path ->
            val file = File(path)
            // A missing path reports 901 at once while the loop goes on, so one call can fire the
            // callback several times.
            if (file.exists()) {
                val ext = FileHasher.getExtension(file)
                val s3Key = buildUploadKey(customerId, index, ext)
                val observer = transferUtility.upload(bucket, s3Key, file)
                // Each listener waits for files.size keys in the shared list before sending 200.
                addUploadObserver(observer, files.size, uploadCallback, s3Urls)
            } else {
                uploadCallback.onResult(901, null)
            }
        }
    }

    fun uploadFile(file: File, bucket: String, folderName: String, uploadCallback: UploadCallback) {
        TransferNetworkLossHandler.getInstance(FibeApplication.instance)
        val transferUtility = createTransferUtility(FibeApplication.instance, "DDS")
        val ext = FileHasher.getExtension(file)
        val s3Key = buildObjectKey(ext, folderName)
        val observer = transferUtility.upload(bucket, s3Key, file)
        // An expected count of 1 and a fresh list mean the first completion sends 200 with that
        // single key.
        addUploadObserver(observer, 1, uploadCallback, ArrayList())
    }

    class UploadListener(private val s3Urls: ArrayList<String>, private val transferObserver: TransferObserver, private val urlsToBeSent: Int, private val listener: UploadCallback?) : TransferListener {
        override fun onStateChanged(id: Int, state: TransferState?) {
            if (state == TransferState.COMPLETED) {
                // observer.key is the object key built above, not a full URL, and the list is
                // shared with the other listeners of the batch.
                val url = transferObserver.key
                s3Urls.add(url)
                // Sent only when the size hits the count exactly, e.g. on the third completion of
                // a three-file batch; earlier completions send nothing.
                if (s3Urls.size == urlsToBeSent) listener?.onResult(200, s3Urls)
            } else if (state == TransferState.FAILED) {
                listener?.onResult(900, null)
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        }

        override fun onError(id: Int, ex: Exception?) {
            AppLogger.logDebug(message = "bucket is " + transferObserver.bucket + " path is " + transferObserver.absoluteFilePath)
            if (ex != null) {
                AnalyticsLogger.logException(AppContextHolder.getContext(), ex, transferObserver.bucket)
            }
            ex?.printStackTrace()
            listener?.onResult(900, null)
        }
    }

    /**
     * One method receives every outcome: 200 with keys, or 900, 901 or 9000 with null.
     */
    interface UploadCallback {
        fun onResult(status: Int, s3Urls: ArrayList<String>?)
    }
}
