/*
 * Lets the user pick how to pay a down payment and runs that payment through the Razorpay SDK
 * inside an embedded web view. On view creation it builds the SDK client, fills a saved-methods
 * list and an other-methods list, and starts observing the checkout view model it shares with the
 * activity. Each selection callback rebuilds a JSON payload through preparePayload, adds fields
 * for its method, and asks the view model for an order id. When orderIdResult delivers that id, it
 * is added to the payload and submitPayment validates and submits it. The web view layout and the
 * main view swap visibility while the SDK is active, and SDK success, error and back events swap
 * them back.
 */
package com.obdetra.android.ui.main.views.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.ack.AcknowledgementFragment
import app.ack.AcknowledgementFragment.CtaEvent
import listeners.AcknowledgementActionListener
import app.adapters.RepaymentModesAdapter
import app.checkout.CheckoutPaymentCallbacks
import app.listeners.ItemPositionListener
import app.context.AppContextHolder
import com.obdetra.android.fragment.BaseFragment
import app.databinding.FragmentCheckoutRepaymentBinding
import app.di.PrefManager
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.hide
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import app.util.showToast
import com.obdetra.android.R
import com.obdetra.android.models.responses.PaidDownpaymentResponse
import com.obdetra.android.models.responses.RepaymentModes
import com.obdetra.android.utilities.CommonUtility
import com.obdetra.android.viewmodels.CheckoutViewModel
import com.google.android.material.textfield.TextInputLayout
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.razorpay.ValidateVpaCallback
import com.razorpay.ValidationListener
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * The fragment is passed as both callback arguments to each RepaymentModesAdapter, so row actions
 * call back into the handlers below. It is also the PaymentResultListener given to
 * razorpay.submit, which is how onPaymentSuccess and onPaymentError are reached.
 */
@AndroidEntryPoint
class CheckoutPaymentModeFragment : BaseFragment(), CheckoutPaymentCallbacks,
    CheckoutPaymentCallbacks.CheckoutPaymentEventsListener,
    PaymentResultListener{
    private lateinit var binding: FragmentCheckoutRepaymentBinding
    private lateinit var otherListAdapter: RepaymentModesAdapter
    /**
     * Stays null when there are no saved details, and the other-list listener and the preselection
     * in setupPaymentModes check for that null.
     */
    private var savedListAdapter: RepaymentModesAdapter? = null
    private var paymentMethod: String? = null

    /**
     * Replaced by preparePayload on every selection, filled in by the selection handlers and the
     * view model observers, then read by submitPayment. While it is null, the safe-call puts do
     * nothing.
     */
    private var paymentPayload: JSONObject? = null
    private var razorpay: Razorpay? = null

    /**
     * Assigned each time paymentInProgress emits a non-null value, so the listener that reads it
     * always sees the dialog it belongs to.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment
    /**
     * Scoped to the activity, so order ids, loading state and payment status come through the same
     * instance that other screens use.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckoutRepaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRazorpay also fills both payment lists, so the SDK client and the adapters exist
        // before any observer can trigger a submission.
        setupRazorpay()
        setupBackButton()
        observeViewModel()
    }

    private fun setupBackButton() {
        binding.imgBack.setDebouncedClickListener {
            // handleBackPress returns true only when it closed the SDK web view; otherwise the
            // back press goes to the activity.
            if (!handleBackPress()) activity?.onBackPressed()
        }
    }

    private fun setupRazorpay() {
        // Setup Razorpay
        razorpay = Razorpay(
            activity,
            if (viewModel.repaymentData?.razorpayKey != null) {
                viewModel.repaymentData?.razorpayKey
            } else {
                if (PrefManager.getString("K6", true) != null) PrefManager.getString("K6", true) else ""
            }
        )
        // The SDK draws its checkout into binding.webView, which sits in webViewLayout and is only
        // shown while a payment is being submitted.
        razorpay?.setWebView(binding.webView)

        binding.textLabel2.text = viewModel.selectedOrderTenure?.downPaymentDetail?.downPaymentAmount

        // Setup payment modes
        setupPaymentModes()
    }

    private fun setupPaymentModes() {
        // Setup saved payment methods
        val savedDetails = viewModel.repaymentData?.savedDetails
        // With no saved details the saved section is hidden, and savedListAdapter is never
        // created.
        if (savedDetails.isNullOrEmpty()) {
            hide(binding.viewSaveDetails)
        } else {
            // Selecting a saved row clears any selection in the other list, so only one row across
            // both lists is selected; -1 means no selection.
            val secondaryListener = object : ItemPositionListener {
                override fun onItemSelected(position: Int, item: Any?) {
                    if (otherListAdapter.selectedPosition != -1) {
                        otherListAdapter.selectedPosition = -1
                        otherListAdapter.notifyDataSetChanged()
                    }
                    if (savedListAdapter?.selectedPosition != position) {
                        savedListAdapter?.selectedPosition = position
                        savedListAdapter!!.notifyDataSetChanged()
                    }
                }

                override fun onItemClicked(view: View, item: Any?) {
                }
            }
            savedListAdapter =
                RepaymentModesAdapter(childFragmentManager, savedDetails, this, this, secondaryListener).apply {
                    // With saved details present, the first saved method starts out selected.
                    this.selectedPosition = 0
                }
            binding.recyclerSecondary.adapter = savedListAdapter
            savedListAdapter?.notifyDataSetChanged()
        }
        AppLogger.logDebug(message = "saved details ${savedDetails?.size}")

        // Setup other payment modes
        val details = arrayListOf<RepaymentModes>()
        // Becomes true only when the UPI apps row is added, and it is passed to the adapter as
        // saveUpi.
        var showUpiIntentView = false
        // The UPI ID row is added when either flag is true, but the UPI apps row needs
        // isShowRazorPayUpi. For example, isShowUpi true with isShowRazorPayUpi false adds only
        // NEW_UPI_ID.
        if (viewModel.repaymentData?.isShowRazorPayUpi == true || viewModel.repaymentData?.isShowUpi == true) {
            if (viewModel.repaymentData?.isShowRazorPayUpi == true) {
                AppLogger.logDebug(message = "inside isShowRazorPayUpi")
                details.add(
                    RepaymentModes(
                        getString(R.string.title_upi_apps), "", "UPI_APPS", ""
                    )
                )
                showUpiIntentView = true
            }
            details.add(
                RepaymentModes(
                    getString(R.string.title_upi_id), getString(R.string.sub_title_upi_id), "NEW_UPI_ID", ""
                )
            )
        }

        // Rows are always added in this order: UPI apps, UPI ID, debit card, net banking, other
        // apps. The type strings such as "NEW_DEBIT_CARD" are what the adapter receives for each
        // row.
        if (viewModel.repaymentData?.showDebitCard == true)
            details.add(
                RepaymentModes(
                    getString(R.string.title_debit_card),
                    getString(R.string.sub_title_debit_card),
                    "NEW_DEBIT_CARD",
                    ""
                )
            )
        if (viewModel.repaymentData?.showNetBanking == true) {
            details.add(
                RepaymentModes(
                    getString(R.string.title_internet_bank),
                    getString(R.string.sub_title_net_bank),
                    "NET_BANKING",
                    ""
                )
            )
        }
        if (viewModel.repaymentData?.showGoCash == true) {
            details.add(
                RepaymentModes(
                    getString(R.string.title_pay_other_apss),
                    getString(R.string.sub_title_pay_other_apps),
                    "OTHER_APPS",
                    ""
                )
            )
        }
        AppLogger.logDebug(message = "other details ${details.size}")

        val othersListener = object : ItemPositionListener {
            override fun onItemSelected(position: Int, item: Any?) {

                // Clears the saved list's selection only when that list exists and has a row
                // selected, which mirrors secondaryListener.
                if (savedListAdapter != null && savedListAdapter?.selectedPosition != -1) {
                    savedListAdapter?.selectedPosition = -1
                    savedListAdapter?.notifyDataSetChanged()
                }
                if (otherListAdapter.selectedPosition != position) {
                    otherListAdapter.selectedPosition = position
                    otherListAdapter.notifyDataSetChanged()
                }

            }

            override fun onItemClicked(view: View, item: Any?) {}
        }

        otherListAdapter = RepaymentModesAdapter(childFragmentManager, details, this, this, othersListener)
        // The first other row is preselected only when there is no saved list, so exactly one list
        // starts with a selection.
        if (savedListAdapter == null) {
            otherListAdapter.selectedPosition = 0
        }
        // Bank data reaches the adapter only when both the top bank list and the full bank list
        // are non-null.
        viewModel.repaymentData?.bankDetail?.topBankList?.let {
            viewModel.repaymentData?.bankDetail?.bankList?.let { it1 ->
                otherListAdapter.setBankData(
                    it,
                    it1
                )
            }
        }
        otherListAdapter.saveUpi = showUpiIntentView
        binding.recyclerPrimary.adapter = otherListAdapter
        otherListAdapter.notifyDataSetChanged()
    }

    private fun observeViewModel() {
        // LiveData hands its current value to a new observer. Resetting to null first stops a
        // value left over from an earlier visit from reopening the dialog, because null is ignored
        // below.
        viewModel.paymentInProgress.value = null

        // Second half of every selection: createOrderId leads here, and a non-null id completes
        // the payload and submits it. submitPayment sets this back to null, so observing it again
        // does not resubmit.
        viewModel.orderIdResult.observe(viewLifecycleOwner) { txnOrderId ->
            // Use orderId to complete checkout validation
            if (txnOrderId != null) {
                paymentPayload?.put("notes[orderId]", viewModel.selectedOrderTenure?.orderId)
                paymentPayload?.put("order_id", txnOrderId)
                submitPayment()
            }
        }
        // The value is stored as customer_id in the current payload and does not submit anything
        // itself. It only reaches the SDK if it is set before submitPayment runs.
        viewModel.paymentUrl.observe(viewLifecycleOwner) { txnOrderId ->
            if (txnOrderId != null) {
                paymentPayload?.put("customer_id", txnOrderId)
            }
        }
        // A null value leaves the current loading state unchanged.
        viewModel.orderIdLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                if (isLoading == true)
                    showLoading()
                else hideLoading()
            }
        }
        // Any non-null value, true or false, opens the dialog; its text, animation and status all
        // come from view model fields.
        viewModel.paymentInProgress.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    screenType = viewModel.screenType,
                    description = viewModel.transactionId,
                    ctaText = viewModel.ctaText,
                    animationType = viewModel.callback,
                    title = viewModel.title,
                    statusCode = viewModel.selectedPosition,
                    listener = object : AcknowledgementActionListener {
                        override fun onAction(action: CtaEvent, data: Any?) {
                            when (action) {
                                // These four CTA events dismiss the dialog and pop back out of
                                // this screen; every other event is ignored.
                                CtaEvent.CLOSE_CLICK,
                                CtaEvent.CTA_LATER_CLICK,
                                CtaEvent.CTA_CONTINUE_CLICK,
                                CtaEvent.INSTRUCTION_CTA_CLICK-> {
                                    if (acknowledgementDialog.isVisible) {
                                        acknowledgementDialog.dismiss()
                                    }
                                    this@CheckoutPaymentModeFragment.activity?.onBackPressed()
                                }

                                else -> {}
                            }
                        }
                    }
                )
                // The dialog is not cancelable, so only one of its CTA events can close it.
                acknowledgementDialog.isCancelable=false
                // Show the dialog
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")

            }
        }
    }

    override fun onUpiAppSelected(pkgName: String) {
        // If the chosen UPI app is not installed, only a toast is shown and no order is requested.
        if (CommonUtility().isPackageInstalled(requireContext(), pkgName)) {
            preparePayload()
            try {
                paymentMethod = "UPI"
                // These fields are added after preparePayload because that call replaces the whole
                // payload object.
                paymentPayload?.put("upi_app_package_name", pkgName)
                paymentPayload?.put("method", "upi")
                // Requests the intent flow, so the payment opens in the app named by
                // upi_app_package_name.
                paymentPayload?.put("_[flow]", "intent")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The result comes back through the orderIdResult observer, which submits the payload.
            viewModel.createOrderId()
        } else {
            Toast.makeText(requireContext(), "Application is not installed", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onNetBankingSelected(bank: String?) {
        paymentMethod = "Netbanking"
        preparePayload()
        try {
            paymentPayload?.put("method", "netbanking")
            paymentPayload?.put("bank", bank)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        viewModel.createOrderId()
    }

    override fun onUpiTokenSelected(token: String?) {
        preparePayload()
        try {
            paymentMethod = "UPI"
            // A saved UPI method is paid by its token rather than by a VPA.
            paymentPayload?.put("token", token)
            paymentPayload?.put("method", "upi")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        viewModel.createOrderId()
    }


    override fun onDebitCardSelected(cvv: String?, token: String?) {
        preparePayload()

        try {
            paymentMethod = "DebitCard"
            paymentPayload?.put("token", token)
            paymentPayload?.put("method", "card")
            // The CVV is sent with the saved card token, and submitPayment strips card[cvv] from
            // the copy it logs.
            paymentPayload?.put("card[cvv]", cvv)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        viewModel.createOrderId()
    }

    override fun onCardDetailsSubmitted(
        cardNoLayout: TextInputLayout,
        expDateLayout: TextInputLayout,
        cvvLayout: TextInputLayout,
        cardNo: String,
        cvv: String,
        expDate: String,
        save: Boolean
    ) {
        // Spaces are removed before the card is checked, so "1234 5678" is checked as "12345678".
        val cardNumber = cardNo.replace(" ".toRegex(), "")
        if (cardNumber.isEmpty()) {
            cardNoLayout.error = getString(R.string.error_debit_card_details); cardNoLayout.isErrorEnabled = true
            return
        }
        // The checks run in order, and the first one that fails marks only its own field and
        // returns, so at most one error is shown per submit.
        if (!razorpay?.isValidCardNumber(cardNumber)!!) {
            cardNoLayout.error = getString(R.string.error_debit_card_details); cardNoLayout.isErrorEnabled = true
            return
        }
        // Expects two-digit MM/YY: "07/27" passes, while "13/27" and "7/27" fail; the date is not
        // compared with today.
        if (!expDate.matches("(?:0[1-9]|1[0-2])/[0-9]{2}".toRegex())) {
            expDateLayout.error = getString(R.string.error_expiry_date); expDateLayout.isErrorEnabled = true
            return
        }
        // Length is checked after trimming, so "123 " passes and "1234" fails.
        if (cvv.trim().length != 3) {
            cvvLayout.error = getString(R.string.error_cvv_wrong); cvvLayout.isErrorEnabled = true
            return
        }

        submitCardPayment(cardNo, cvv, expDate, save)
    }

    override fun submitCardPayment(cardNo: String, cvv: String, expDate: String, isSave: Boolean) {
    }

    override fun onAddCardClicked() {
    }

    override fun validateUpiId(
        inputField: TextInputLayout,
        upiId: String,
        payNow: Boolean,
        savePayNow: Boolean
    ) {
        // The SDK checks the VPA asynchronously. onFailure marks the field, and onResponse either
        // shows the SDK's error description or goes on to pay or save.
        razorpay?.isValidVpa(upiId, object : ValidateVpaCallback {
            override fun onFailure() {
                inputField.isErrorEnabled = true
                inputField.error = "Enter valid UPI"
            }

            override fun onResponse(data: JSONObject?) {
                AppLogger.logDebug(message = data.toString())
                // A null response has no error key, so it is treated as valid.
                if (data != null && data.has("error")) {
                    inputField.isErrorEnabled = true
                    inputField.error = data.getJSONObject("error").getString("description")
                } else {
                    if (payNow) {
                        submitUpiPayment(upiId, savePayNow)
                    } else {
                        submitNewUpiId(upiId)
                    }
                }
            }
        })
    }

    fun submitUpiPayment(upiId: String, save: Boolean) {
        preparePayload()

        try {
            paymentMethod = "UPI"
            paymentPayload?.put("method", "upi")
            if (save) {
                // save is added only when requested; vpa is always set after it.
                paymentPayload?.put("save", 1)
            }
            paymentPayload?.put("vpa", upiId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        viewModel.createOrderId()
    }

    /**
     * Each call starts a fresh payload, so callers must call this before adding method-specific
     * fields. The amount is rupees times 100, rounded to whole paise: 2500.75 becomes 250075 paise.
     * It is null when there is no down payment amount.
     */
    fun preparePayload() {
        paymentPayload = JSONObject()
        val amountPaise =
            ((viewModel.selectedOrderTenure?.downPaymentDetail?.downPaymentAmountDouble)?.times(100))?.roundToInt()
        paymentPayload?.put("currency","INR")
        paymentPayload?.put("amount",amountPaise)
        paymentPayload?.put("notes[type]","DOWNPAYMENT")
        paymentPayload?.put("notes[customerId]", PrefManager.getString("cid"))
        paymentPayload?.put("notes[trans_loan_id]",viewModel.classSectionId)
        paymentPayload?.put("notes[productId]", viewModel.selectedOrderTenure?.productId)
        paymentPayload?.put("notes[loanAmount]", viewModel.orderAmount)
        paymentPayload?.put("notes[merchantId]", viewModel.installmentCount)
    }
    fun submitNewUpiId(upiId: String) {
    }

    /**
     * Results are forwarded to the SDK so it can finish flows it started, such as a UPI app
     * intent. Any exception is logged and not rethrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            razorpay?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            DataLakeLogger.logExceptionDefaults(AppContextHolder.context, e)
            e.printStackTrace()
        }
    }

    fun handleBackPress(): Boolean {
        // A visible web view layout means the SDK checkout is active, so back goes to the SDK and
        // the payment modes reappear.
        if (binding.webViewLayout.visibility == View.VISIBLE) {
            razorpay?.onBackPressed()
            hide(binding.webViewLayout)
            show(binding.mainView)
            return true
        }
        return false
    }


    override fun onPaymentSuccess(paymentId:String?) {
        // On success the status is set to "PROCESSING" with a placeholder paidDownpayment response
        // built from the down payment amount, and both are passed to PaymentStatusFragment.
        viewModel.paymentReference = paymentId
        viewModel.errorMessage.value = "PROCESSING"
        viewModel.paidDownpayment.value = PaidDownpaymentResponse("", "", null,
            "", null, "", getString(R.string.co_transfer_process),
            "Transfer of ${viewModel.selectedOrderTenure?.downPaymentDetail?.downPaymentAmount} is still under process", "", null)

        activity?.let { it.replaceFragment(R.id.frame_lay_foreground, PaymentStatusFragment.newInstance(viewModel.errorMessage.value.toString(), viewModel.paidDownpayment.value), true, true) }
        // The main view is restored so this screen is not left showing the SDK web view.
        show(binding.mainView)
        hide(binding.webViewLayout)
    }

    /**
     * Errors are only logged; restoring the main view leaves the user on the payment modes to
     * choose again.
     */
    override fun onPaymentError(errorCode: Int, errorDescription: String?) {
        val message = "error code $errorCode with description $errorDescription"
        AppLogger.logDebug(message = message)
        show(binding.mainView)
        hide(binding.webViewLayout)
    }

    private fun submitPayment() {
        // The card CVV is left out of the logged payload
        AppLogger.logDebug(
            message = "PaymentPayload payload ${paymentPayload?.let { JSONObject(it.toString()).apply { remove("card[cvv]") } }}"
        )
        // Fields are checked before anything is submitted. On a validation error the user sees a
        // toast, and both LiveData values are cleared so a later observer does not replay them.
        razorpay?.validateFields(paymentPayload, object : ValidationListener {
            override fun onValidationError(error: Map<String, String>) {

                AppLogger.logDebug(
                    message = "inside validation error " + error["field"] + " with description " + error["description"]
                )
                activity?.let { it.showToast("Validation: ${error["field"]} ${error["description"]}") }
                viewModel.orderIdResult.value=null
                viewModel.paymentUrl.value=null
            }

            override fun onValidationSuccess() {
                try {
                    // The web view is shown before submit so the SDK has a visible place to draw
                    // its checkout.
                    show(binding.webViewLayout)
                    hide(binding.mainView)
                    razorpay?.submit(paymentPayload, this@CheckoutPaymentModeFragment)
                    // Cleared after a successful submit so the same order id is not submitted
                    // again when the view is observed anew.
                    viewModel.orderIdResult.value=null
                    viewModel.paymentUrl.value=null

                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    AppLogger.logDebug(
                        message = "validateFields ActivityNotFoundException Exception: $Unit"
                    )
                    show(binding.mainView)
                    hide(binding.webViewLayout)
                    viewModel.orderIdResult.value=null
                    viewModel.paymentUrl.value=null
                    e.message?.let { msg ->
                        activity?.let {
                            it.showToast(msg)
                        }
                    }
                } catch (e: Exception) {
                    // Any other exception is logged to the data lake and shown as a toast, and the
                    // order state is cleared.
                    DataLakeLogger.logExceptionDefaults(AppContextHolder.context, e)
                    e.printStackTrace()
                    AppLogger.logDebug(
                        message = "validateFields Exception: $Unit"
                    )
                    viewModel.orderIdResult.value=null
                    viewModel.paymentUrl.value=null
                    e.message?.let { msg ->
                        activity?.let {
                            it.showToast(msg)
                        }
                    }
                }
            }
        })
    }



}
