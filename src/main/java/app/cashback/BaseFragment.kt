package app.cashback

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.util.maskExceptLast4
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.google.gson.Gson

abstract class BaseFragment : com.obdetra.android.fragment.BaseFragment() {

     /**
      * Parses the "screenData" extra as CcStatusDetailsResponse on every call and returns null
      * when cardDetails is absent.
      */
     fun getCardSerialNumber(): String? {
        activity?.intent?.hasExtra("screenData")
        val data = activity?.intent?.getStringExtra("screenData").toString()
        val cardDetailsResponse = Gson().fromJson(
            data,
            CcStatusDetailsResponse::class.java
        )
        return cardDetailsResponse.cardDetails?.cardSerialNumber
    }

     /** The card the card calls are made for: the serial number from "screenData". */
     fun apiContext(): String? = getCardSerialNumber()

     fun requestContext(): String? = apiContext()

     /** The mobile number with all but its last four digits masked. */
     fun getMaskedMobileNumber(): String? = getMobileNumber()?.maskExceptLast4()

     fun getMobileNumber(): String? {
        activity?.intent?.hasExtra("screenData")
        val data = activity?.intent?.getStringExtra("screenData").toString()
        val cardDetailsResponse = Gson().fromJson(
            data,
            CcStatusDetailsResponse::class.java
        )
        return cardDetailsResponse.cardDetails?.mobileNumber
    }

    /** A status code in the upstream error range: this screen cannot go on, so it is left. */
    fun handleUpstreamError() = navigateBack()

    fun showGenericError() = handleUpstreamError()

    fun showErrorScreen() = handleUpstreamError()

    fun closeSettings() = handleUpstreamError()

    fun onAcknowledgementDismissed() = handleUpstreamError()

    fun onUnhandledStatus() = handleUpstreamError()

    /** The acknowledgement closes and the user stays on this screen. */
    fun continueFlow() = dismissAcknowledgement()

    /** The card the "screenData" extra names, for calls that need it as a plain string. */
    fun getDataArgument(): String = getCardSerialNumber().orEmpty()

    fun requestParams(): String = getDataArgument()

    /** The request went through: the acknowledgement closes and the screen is left. */
    fun onAcknowledgementSuccess() {
        dismissAcknowledgement()
        navigateBack()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var bundle: Bundle? = null

        // After recreation, the saved "screenData" is copied back into the activity intent, so the
        // getters above read the same JSON as before.
        if (savedInstanceState != null) {
            bundle = if (activity?.intent?.extras == null) Bundle() else activity?.intent?.extras!!
            bundle.putString("screenData", savedInstanceState.getString("screenData"))
            activity?.intent?.putExtras(bundle)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val data = activity?.intent?.extras?.getString("screenData")
        outState.putString("screenData", data.toString())
        super.onSaveInstanceState(outState)
    }
}
