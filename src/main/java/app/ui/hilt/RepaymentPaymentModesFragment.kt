/*
 * Lets the user pick a repayment mode and pays it through the Razorpay SDK, which renders inside
 * an embedded web view. The modes are saved details, UPI apps, UPI ID, debit card, net banking or
 * other apps. Each mode handler builds a fresh JSON payload with initPaymentPayload, records
 * paymentType and asks the activity-scoped view model for an order id. The ctaTextLiveData
 * observer then adds that id as order_id and calls startPayment, which validates the fields and
 * submits them. Results come back through view-model LiveData: transactionStatusLiveData opens the
 * status screen, secondaryLoading shows an acknowledgement dialog and orderLoading toggles the
 * loader. For the COOLING_OFF_CLOSURE journey the modes are built only once repayment data is
 * available, and key state survives recreation through the instance bundle.
 */
package app.ui.hilt

import app.adapters.RepaymentModesAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.context.AppContextHolder
import listeners.AcknowledgementActionListener
import com.obdetra.android.R
import com.obdetra.android.models.responses.BanksInfo
import com.obdetra.android.models.responses.RepaymentData
import com.obdetra.android.models.responses.RepaymentModes
import com.obdetra.android.models.responses.TopBank
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.RepaymentActivity
import com.obdetra.android.utilities.CommonUtility
import com.obdetra.android.viewmodels.RepaymentCustomerLevelViewModel
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.razorpay.Razorpay
import com.razorpay.ValidateVpaCallback
import com.razorpay.ValidationListener
import app.databinding.RepaymentModeSelectionBinding
import app.ack.AcknowledgementFragment
import app.ack.AcknowledgementFragment.CtaEvent
import app.checkout.CheckoutPaymentCallbacks
import app.listeners.ItemPositionListener
import toast.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.roundToInt
import app.di.PrefManager
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.DeviceInfo
import app.util.RepayType
import app.util.ResponseCodeRanges
import app.util.clearBackStack
import app.util.formatCurrency
import app.util.hide
import app.util.makeInvisible
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import app.util.show
import app.background.WorkScheduler
import com.obdetra.android.fragment.BaseFragment
import app.ui.hilt.RepaymentWebFragment as NetBankingFragment
import app.ui.hilt.RepayStatusFragment as RepaymentStatusFragment

/**
 * This fragment is passed twice to each RepaymentModesAdapter, once as CheckoutPaymentCallbacks
 * and once as its events listener, so every selection in either list ends in one of the handlers
 * below. paymentPayload and paymentType carry state from the selection to the submission.
 */
class RepaymentPaymentModesFragment : BaseFragment(), CheckoutPaymentCallbacks,
    CheckoutPaymentCallbacks.CheckoutPaymentEventsListener {

    /**
     * Assigned in onCreateView. The observers registered in onCreate use the fragment as owner,
     * and LiveData delivers to them only once the fragment is started, which is after the view
     * exists.
     */
    lateinit var binding: RepaymentModeSelectionBinding

    /**
     * Built in setupPaymentModes. The saved-details listener reads it only on a user selection,
     * and by then the same setupPaymentModes call has assigned it.
     */
    private lateinit var otherListAdapter: RepaymentModesAdapter

    /**
     * Stays null when there are no saved details. The null check decides whether the first item of
     * the other list is preselected instead.
     */
    private var savedDetailsAdapter: RepaymentModesAdapter? = null

    /**
     * Created in setupRazorpay. Until then every razorpay?. call does nothing.
     */
    private var razorpay: Razorpay? = null

    /**
     * Set to "Netbanking", "DebitCard" or "UPI" by the handlers. It is sent with the transaction
     * status check and kept in the instance state.
     */
    private var paymentType: String? = null

    /**
     * Replaced with a new dialog each time secondaryLoading emits true.
     */
    private lateinit var acknowledgementDialog: AcknowledgementFragment

    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance.
     */
    private val viewModel: RepaymentCustomerLevelViewModel by activityViewModels()

    /**
     * Stays null until a handler calls initPaymentPayload. startPayment treats null as a failure
     * and recreates the activity.
     */
    private var paymentPayload: JSONObject? = null

    private fun setupBackButton() {
        binding.imgBack.setDebouncedClickListener {
            // While the Razorpay web view is showing, back only closes it; otherwise the activity
            // handles back.
            if (!dismissWebView()) {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Fills two lists: the saved details from repaymentData, and the other modes chosen by the
     * repaymentData flags. At most one row across both lists stays selected.
     */
    private fun setupPaymentModes() {
        val savedPayList = viewModel.repaymentData.savedDetails
        if (!savedPayList.isNullOrEmpty()) {
            savedDetailsAdapter = RepaymentModesAdapter(
                childFragmentManager,
                savedPayList as ArrayList<RepaymentModes>,
                this,
                this,
                object : ItemPositionListener {
                    // Selecting a saved item clears any selection in the other list (-1 means
                    // nothing selected), then marks the tapped position. notifyDataSetChanged runs
                    // only when a position actually changed.
                    override fun onItemSelected(position: Int, item: Any?) {
                        otherListAdapter.run {
                            if (getSelectedPosition() != -1) {
                                setSelectedPosition(-1)
                                notifyDataSetChanged()
                            }
                        }

                        savedDetailsAdapter?.run {
                            if (getSelectedPosition() != position) {
                                setSelectedPosition(position)
                                notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onItemViewClicked(view: View, item: Any?) {
                    }
                }
            ).also {
                // The first saved item starts selected, so the other list gets no default
                // selection.
                it.setSelectedPosition(0)
            }
            binding.listSecondary.adapter = savedDetailsAdapter
            savedDetailsAdapter?.notifyDataSetChanged()
        } else {
            // With no saved details the whole section is hidden and savedDetailsAdapter stays
            // null.
            binding.viewSaveDetails.hide()
        }

        var isUpiAppsView = false
        val orderLists = ArrayList<RepaymentModes>()
        // The UPI ID row appears when either UPI flag is set, and the UPI apps row only with
        // isShowRazorPayUpi. For example, isShowUpi true and isShowRazorPayUpi false gives just
        // the UPI ID row.
        if (viewModel.repaymentData.isShowRazorPayUpi || viewModel.repaymentData.isShowUpi) {
            if (viewModel.repaymentData.isShowRazorPayUpi) {
                AppLogger.logDebug("inside isShowRazorPayUpi")
                isUpiAppsView = true
                orderLists.add(RepaymentModes(getString(R.string.title_upi_apps), "", "UPI_APPS", ""))
            }
            orderLists.add(RepaymentModes(getString(R.string.title_upi_id), getString(R.string.sub_title_upi_id), "NEW_UPI_ID", ""))
        }

        if (viewModel.repaymentData.showDebitCard) {
            orderLists.add(RepaymentModes(getString(R.string.title_debit_card), getString(R.string.sub_title_debit_card), "NEW_DEBIT_CARD", ""))
        }

        if (viewModel.repaymentData.showNetBanking) {
            orderLists.add(RepaymentModes(getString(R.string.title_internet_bank), getString(R.string.sub_title_net_bank), "NET_BANKING", ""))
        }

        if (viewModel.repaymentData.showGoCash) {
            orderLists.add(RepaymentModes(getString(R.string.title_pay_other_apss), getString(R.string.sub_title_pay_other_apps), "OTHER_APPS", ""))
        }

        AppLogger.logDebug("other details ${orderLists.size}")
        otherListAdapter = RepaymentModesAdapter(
            childFragmentManager,
            orderLists,
            this,
            this,
            object : ItemPositionListener {
                // Mirror of the saved-list listener: clears the saved selection before selecting
                // here, so only one row in total stays selected.
                override fun onItemSelected(position: Int, item: Any?) {
                    savedDetailsAdapter?.run {
                        if (getSelectedPosition() != -1) {
                            setSelectedPosition(-1)
                            notifyDataSetChanged()
                        }
                    }

                    otherListAdapter.run {
                        if (getSelectedPosition() != position) {
                            setSelectedPosition(position)
                            notifyDataSetChanged()
                        }
                    }
                }

                override fun onItemViewClicked(view: View, item: Any?) {
                }
            }
        )
        // The first other mode is preselected only when there is no saved list, because otherwise
        // the first saved item already holds the selection.
        if (savedDetailsAdapter == null) {
            otherListAdapter.setSelectedPosition(0)
        }

        // Bank data is passed only when both the top-bank and full bank lists are present;
        // otherwise the adapter never receives it.
        if (viewModel.repaymentData.bankDetail?.topBankList != null &&
            viewModel.repaymentData.bankDetail?.bankList != null
        ) {
            otherListAdapter.setBankData(
                viewModel.repaymentData.bankDetail?.topBankList as ArrayList<TopBank>,
                viewModel.repaymentData.bankDetail?.bankList as ArrayList<BanksInfo>
            )
        }
        otherListAdapter.setShowUpiApps(isUpiAppsView)
        binding.listPrimary.adapter = otherListAdapter
        otherListAdapter.notifyDataSetChanged()
    }

    /**
     * The key comes from repaymentData when present, otherwise from the stored preference "K6",
     * and it falls back to an empty string.
     */
    private fun setupRazorpay() {
        AppLogger.logDebug("received razarpay key " + viewModel.repaymentData.razorpayKey)
        val skey =
            if (viewModel.repaymentData.razorpayKey != null) {
                viewModel.repaymentData.razorpayKey
            } else {
                PrefManager.getString("K6", true) ?: ""
            }
        razorpay = Razorpay(activity, skey ?: "")
        // Razorpay renders its pages into this web view, which is why startPayment shows
        // webViewLayout before submitting.
        razorpay?.setWebView(binding.webView)
        binding.textThree.text = formatCurrency(viewModel.transactionAmount)
        // The mode lists are built only after razorpay exists, since card and VPA validation call
        // into it.
        setupPaymentModes()
    }

    /**
     * In RAZORPAY payment mode the bank code goes into a net banking payload and an order is
     * requested. In any other mode a separate web fragment opens with the code and the journey,
     * and a null code does nothing.
     */
    override fun onNetBankingSelected(code: String?) {
        paymentType = "Netbanking"
        if (viewModel.repaymentData.paymentMode == "RAZORPAY") {
            initPaymentPayload()
            try {

                paymentPayload?.put("method", "netbanking")
                paymentPayload?.put("bank", code)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The order id comes back asynchronously through ctaTextLiveData, whose observer
            // finishes the payload and starts the payment.
            viewModel.createOrderId()
        } else {
            code?.let {
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    NetBankingFragment.newInstance(it, arguments?.getString("JOURNEY")),
                    true,
                    true
                )
            }
        }
    }

    override fun onCardDetailsEntered(
        cardNoInputLayout: TextInputLayout,
        dateInputLayout: TextInputLayout,
        cvvInputLayout: TextInputLayout,
        cardNo: String,
        cvv: String,
        expDate: String,
        isSave: Boolean
    ) {
        // Spaces are stripped before validation: "4111 1111 1111 1111" becomes "4111111111111111".
        val regex = " ".toRegex()
        val number = cardNo.replace(regex, "")
        if (number.isEmpty()) {
            cardNoInputLayout.error = getString(R.string.error_debit_card_details)
            cardNoInputLayout.isErrorEnabled = true
            return
        }
        // Razorpay checks the stripped number; a failure marks the card field and stops here.
        if (!razorpay?.isValidCardNumber(number)!!) {
            cardNoInputLayout.error = getString(R.string.error_debit_card_details)
            cardNoInputLayout.isErrorEnabled = true
            return
        }

        // Expiry must be MM/YY with month 01–12: "07/27" passes, while "7/27", "13/27" and
        // "07/2027" fail.
        val expRegex = "(?:0[1-9]|1[0-2])/[0-9]{2}".toRegex()
        if (!expRegex.matches(expDate)) {
            dateInputLayout.error = getString(R.string.error_expiry_date)
            dateInputLayout.isErrorEnabled = true
            return
        }

        // Only the trimmed length is checked, so any three characters pass.
        if (cvv.trim().length != 3) {
            cvvInputLayout.error = getString(R.string.error_cvv_wrong)
            cvvInputLayout.isErrorEnabled = true
            return
        }
        // The number goes on as typed, including spaces, not the stripped value used for
        // validation.
        submitCardPayment(cardNo, cvv, expDate, isSave)
    }

    /**
     * Also the direct entry point for card submission from the callbacks. Any exception is logged
     * and no order is requested.
     */
    override fun submitCardPayment(cardNo: String, cvv: String, expDate: String, isSave: Boolean) {
        try {
            paymentType = "DebitCard"
            // Splits the expiry at '/': "07/27" gives month "07" and year "27". Input without '/'
            // makes substring throw, which the catch below handles.
            val m = expDate.indexOf('/')
            val month = expDate.substring(0, m)
            val year = expDate.substring(m + 1)
            initPaymentPayload()
            paymentPayload?.put("method", "card")
            paymentPayload?.put("card[name]", "")
            paymentPayload?.put("card[number]", cardNo)
            paymentPayload?.put("card[expiry_month]", month)
            paymentPayload?.put("card[expiry_year]", year)
            paymentPayload?.put("card[cvv]", cvv)
            if (isSave) {
                // The save flag is added only when the user asks for it; otherwise the key is
                // absent.
                paymentPayload?.put("save", 1)
            }
            viewModel.createOrderId()
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
            e.printStackTrace()
        }
    }

    /**
     * Opens the add-card screen in the foreground container and adds it to the back stack.
     */
    override fun onAddCardClicked() {
        activity?.replaceFragment(
            R.id.frame_lay_foreground,
            AddDebitCardFragment(),
            true,
            true
        )
    }

    /**
     * Asks Razorpay to validate the VPA. On success, isValidate true submits with the user's save
     * choice, while false goes through onVpaValidated, which always submits without saving.
     */
    override fun onUpiIdEntered(
        inputField: TextInputLayout,
        upiId: String,
        isValidate: Boolean,
        isSave: Boolean
    ) {
        razorpay?.isValidVpa(
            upiId,
            object : ValidateVpaCallback {
                override fun onFailure() {
                    inputField.isErrorEnabled = true
                    inputField.error = "Enter valid UPI"
                }

                override fun onResponse(response: JSONObject?) {
                    // Kotlin's nullable toString logs "null" when there is no response.
                    AppLogger.logDebug(response.toString())
                    // A response carrying an "error" object shows its description on the field and
                    // submits nothing.
                    if (response != null && response.has("error")) {
                        inputField.isErrorEnabled = true
                        inputField.error =
                            response.getJSONObject("error").getString("description")
                    } else if (isValidate) {
                        submitUpiVpa(upiId, isSave)
                    } else {
                        onVpaValidated(upiId)
                    }
                }
            }
        )
    }

    /**
     * Returns true when back was used to close the web view. Razorpay is told about back before
     * the main view returns.
     */
    private fun dismissWebView(): Boolean {
        if (binding.webViewLayout.visibility == View.VISIBLE) {
            razorpay?.onBackPressed()
            binding.webViewLayout.hide()
            binding.mainView.show()
            return true
        }
        return false
    }

    /**
     * Pays with a saved UPI token: the vpa argument is sent as "token".
     */
    override fun onUpiTokenSelected(vpa: String?) {
        initPaymentPayload()
        try {
            paymentType = "UPI"
            paymentPayload?.put(
                "token", vpa
            )
            paymentPayload?.put("method", "upi")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        viewModel.createOrderId()
    }

    /**
     * Starts a new payload each time, so every mode handler must call this before adding its own
     * fields. Amount is in the smallest currency unit: for example 250.5 becomes 25050. The value
     * is rounded to the nearest unit.
     */
    private fun initPaymentPayload() {
        try {
            // The previous payload is dropped here, so no fields carry over between attempts.
            paymentPayload = JSONObject()
            val amount = (viewModel.transactionAmount * 100).roundToInt()
            paymentPayload?.put(
                "customer_id",
                viewModel.repaymentData.rp_customer_id
            )
            paymentPayload?.put("currency", "INR")
            paymentPayload?.put("amount", amount)
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
            e.printStackTrace()
        }
    }

    /**
     * Builds an intent-flow UPI payload for the chosen app package, but only if that package is
     * installed. Otherwise it shows a toast and requests no order.
     */
    override fun onUpiAppSelected(pkgName: String) {
        val utility = CommonUtility()
        if (utility.isPackageInstalled(requireContext(), pkgName)) {
            initPaymentPayload()
            try {
                paymentType = "UPI"
                paymentPayload?.put("upi_app_package_name", pkgName)
                paymentPayload?.put("method", "upi")
                paymentPayload?.put("_[flow]", "intent")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            viewModel.createOrderId()
        } else {
            Toast.makeText(requireContext(), "Application is not installed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun submitUpiVpa(upiId: String, isSave: Boolean) {
        initPaymentPayload()
        try {
            paymentType = "UPI"
            // The VPA itself is added after the optional save flag; key order does not matter in
            // the JSON object.
            paymentPayload?.put("method", "upi")
            if (isSave) {
                paymentPayload?.put("save", 1)
            }
            paymentPayload?.put("vpa", upiId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        viewModel.createOrderId()
    }

    /**
     * Always submits without saving the VPA.
     */
    override fun onVpaValidated(upiId: String) {
        submitUpiVpa(upiId, false)
    }

    /**
     * Pays with a saved card token; the code argument is sent as the CVV.
     */
    override fun onCardTokenSelected(code: String?, tokenId: String?) {
        initPaymentPayload()
        try {
            paymentType = "DebitCard"
            paymentPayload?.put("token", tokenId)
            paymentPayload?.put("method", "card")
            paymentPayload?.put("card[cvv]", code)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        viewModel.createOrderId()
    }

    /**
     * Called only from the ctaTextLiveData observer, after order_id has been added.
     */
    private fun startPayment() {
        if (paymentPayload == null) {
            // Clearing the order id matters because a LiveData delivers its latest value to each
            // new observer, so the recreated screen would otherwise replay a stale order.
            viewModel.ctaTextLiveData.value = null
            try {
                ToastUtils.showToast(requireContext(), "There is some technical issue to continue this process please try again")
                activity?.recreate()
            } catch (e: Exception) {
            }
            return
        }

        // Only the field names are logged, the values carry card data
        AppLogger.logDebug("PaymentPayload payload " + paymentPayload?.keys()?.asSequence()?.toList())
        // Razorpay validates the payload locally before anything is submitted.
        razorpay?.validateFields(paymentPayload, object : ValidationListener {
            override fun onValidationError(error: Map<String, String>) {
                try {
                    // Clears the order id after a validation error, so the same id is not replayed
                    // on the next observation.
                    viewModel.ctaTextLiveData.postValue(null)
                    AppLogger.logDebug("inside validation error ${error["field"]} with description ${error["description"]}")
                    Toast.makeText(
                        activity,
                        "Validation: ${error["field"]} ${error["description"]}",
                        Toast.LENGTH_SHORT
                    ).show()

                    DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "${error["field"]} ${error["description"]}", "RepaymentPaymentModesFragment", "R_PAY", null)
                } catch (e: Exception) {
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
                    e.printStackTrace()
                }
            }

            override fun onValidationSuccess() {
                try {
                    // The web view is shown before submit because Razorpay draws its checkout into
                    // it.
                    binding.webViewLayout.show()
                    binding.mainView.hide()
                    // The host must be a RepaymentActivity; any other host makes the cast throw,
                    // which the generic catch logs.
                    razorpay?.submit(paymentPayload, activity as RepaymentActivity)
                    viewModel.ctaTextLiveData.postValue(null)
                } catch (e: ActivityNotFoundException) {
                    viewModel.ctaTextLiveData.postValue(null)
                    Toast.makeText(
                        requireContext(), "No application installed to perform this action",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    viewModel.ctaTextLiveData.postValue(null)
                    DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Called from outside this fragment when Razorpay reports an error. It brings back the mode
     * lists and logs the code and description.
     */
    fun showRazorpayError(code: Int, description: String?) {
        binding.mainView.show()
        binding.webViewLayout.hide()
        DataLakeLogger.logScreenError(AppContextHolder.getAppContext(), "Received error on razorpay callback with details error code $code description $description", "RepaymentPaymentModesFragment", "", null)
        AppLogger.logDebug("error code $code with description $description")
    }

    /**
     * Passes activity results on to Razorpay, for example when an external UPI app returns.
     */
    override fun onActivityResult(requestCode: Int, responseCode: Int, intent: Intent?) {
        try {
            super.onActivityResult(requestCode, responseCode, intent)
            razorpay?.onActivityResult(requestCode, responseCode, intent)
        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.getAppContext(), e)
            e.printStackTrace()
        }
    }

    private fun observeViewModel() {
        // When this emits true, a non-cancelable acknowledgement dialog is built from the view
        // model's current screen fields.
        viewModel.secondaryLoading.observe(this) { isVisible ->
            if (isVisible == true) {
                acknowledgementDialog = AcknowledgementFragment.createWithDefaults(
                    screenType = viewModel.screenType,
                    statusCode = viewModel.pageIndex,
                    title = viewModel.title,
                    description = viewModel.paymentNote,
                    ctaText = viewModel.ctaText,
                    actionListener = object : AcknowledgementActionListener {
                        override fun onAction(ctaEvent: CtaEvent, `object`: Any?) {
                            when (ctaEvent) {
                                CtaEvent.CTA_CONTINUE_CLICK -> {
                                    // A pageIndex in the server or client error range leaves this
                                    // flow for the dashboard, whichever button is pressed.
                                    if (viewModel.pageIndex in ResponseCodeRanges.serverErrorRange ||
                                        viewModel.pageIndex in ResponseCodeRanges.clientErrorRange
                                    ) {
                                        goToDashboard()
                                    } else {
                                        acknowledgementDialog.dismissAllowingStateLoss()
                                        // A pageIndex of 7000 relaunches RepaymentActivity with
                                        // the current extras and no transition animation, then
                                        // finishes the present instance.
                                        if (viewModel.pageIndex == 7000) {
                                            val intent = Intent(requireActivity(), RepaymentActivity::class.java)
                                            activity?.intent?.extras?.let { intent.putExtras(it) }
                                            requireActivity().startActivity(intent)
                                            requireActivity().overridePendingTransition(0, 0)
                                            requireActivity().finish()
                                        } else {
                                            // Clears secondaryLoading so the dialog is not rebuilt
                                            // when the value is delivered again.
                                            viewModel.secondaryLoading.postValue(null)
                                            // After a repay-service action, pageIndex 500 goes
                                            // back and any other value refetches repayment data
                                            // for the journey. Other actions only dismiss the
                                            // dialog.
                                            if (viewModel.lastAction == RepaymentCustomerLevelViewModel.RepayAction.REPAY_SERVICE) {
                                                if (viewModel.pageIndex == 500) {
                                                    activity?.onBackPressed()
                                                } else {
                                                    viewModel.fetchRepaymentData(arguments?.getString("JOURNEY"))
                                                }
                                            }
                                        }
                                    }
                                }
                                CtaEvent.CTA_LATER_CLICK, CtaEvent.CLOSE_CLICK -> {
                                    if (viewModel.pageIndex in ResponseCodeRanges.serverErrorRange ||
                                        viewModel.pageIndex in ResponseCodeRanges.clientErrorRange
                                    ) {
                                        goToDashboard()
                                    } else {
                                        acknowledgementDialog.dismissAllowingStateLoss()
                                        // Later and close go back only after a repay-service
                                        // action. In every non-error case secondaryLoading is then
                                        // cleared.
                                        if (viewModel.lastAction == RepaymentCustomerLevelViewModel.RepayAction.REPAY_SERVICE) {
                                            activity?.onBackPressed()
                                        }
                                        viewModel.secondaryLoading.postValue(null)
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                )
                // Non-cancelable, so only the dialog's CTA callbacks can dismiss it.
                acknowledgementDialog.isCancelable = false
                acknowledgementDialog.show(childFragmentManager, "acknowledgement__Dialog_Fragment")
            }
        }

        // A non-null value is the created order id. Attaching it completes the payload before
        // submission.
        viewModel.ctaTextLiveData.observe(this) {
            if (it != null) {
                paymentPayload?.put("order_id", it)
                startPayment()
            }
        }

        // A null value is ignored, so the loader is left as it is.
        viewModel.orderLoading.observe(this) {
            if (it != null) {
                if (it) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }

        if (arguments != null) {
            // The journey match ignores case here, unlike the exact match in onCreateView.
            if (arguments?.getString("JOURNEY").equals("COOLING_OFF_CLOSURE", true)) {
                // Swaps the amount card and the three shimmer placeholders while repayment data
                // loads. The amount card stays invisible in both states until setupCoolingOff
                // shows it.
                viewModel.repaymentDataLoading.observe(this) {
                    if (it != null) {
                        if (it) {
                            binding.cvRepaymentAmount.makeInvisible()
                            binding.shimmerTopCard.show()
                            binding.shimmerSavedDetails.show()
                            binding.shimmerOtherDetails.show()
                            binding.shimmerSavedDetails.startShimmer()
                            binding.shimmerOtherDetails.startShimmer()
                            binding.shimmerTopCard.startShimmer()
                        } else {
                            binding.cvRepaymentAmount.makeInvisible()
                            binding.shimmerTopCard.hide()
                            binding.shimmerSavedDetails.hide()
                            binding.shimmerOtherDetails.hide()
                            binding.shimmerSavedDetails.stopShimmer()
                            binding.shimmerOtherDetails.stopShimmer()
                            binding.shimmerTopCard.stopShimmer()
                        }
                    }
                }
                // Runs setupCoolingOff once data is ready; apart from onCreateView, this is the
                // only caller of setupCoolingOff.
                viewModel.paymentStatusLoading.observe(this) {
                    if (it == true) {
                        setupCoolingOff()
                    }
                }
            }
        }

        // The emitted string names the outcome. "REPAYMENT_FAILED" keeps the back stack and adds
        // the status screen to it; any other value clears the back stack first and does not add
        // the status screen.
        viewModel.transactionStatusLiveData.observe(this) { toOpenScan ->
            if (toOpenScan != null) {
                AppLogger.logDebug("inside transactionStatus ")
                AppLogger.logDebug("inside transactionStatus header ${viewModel.transactionStatus?.header} ")
                val backStack = toOpenScan == "REPAYMENT_FAILED"
                if (!backStack) {
                    activity?.clearBackStack()
                }
                activity?.replaceFragment(
                    R.id.frame_lay_foreground,
                    RepaymentStatusFragment.newInstance(toOpenScan, viewModel.transactionStatus),
                    backStack,
                    backStack
                )

                // Both uploads are scheduled for every non-null outcome.
                DeviceInfo.scheduleDataLakeUpload(AppContextHolder.getAppContext(), "REPAYMENT")
                WorkScheduler.scheduleSync(AppContextHolder.getAppContext(), "REPAYMENT")
                // Reset to null so the same outcome is not handled again on a later delivery.
                viewModel.transactionStatusLiveData.postValue(null)
            }
        }
    }

    /**
     * Called from outside this fragment when a Razorpay transaction is pending. It shows the
     * loader and waits 3000 ms before asking the server for the status.
     */
    fun onRazorpayTxnPending(razorpayTxnId: String) {
        binding.mainView.show()
        binding.webViewLayout.hide()
        viewModel.orderLoading.postValue(true)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                submitRazorpayTxn(razorpayTxnId)
            },
            3000
        )
    }

    private fun submitRazorpayTxn(txnId: String) {
        // Sends the journey, the "RAZORPAY" gateway, the transaction id and the stored
        // paymentType. The result comes back through transactionStatusLiveData.
        viewModel.checkTransactionStatus(arguments?.getString("JOURNEY"), "RAZORPAY", txnId, paymentType)
    }

    /**
     * Finishes this activity after starting the dashboard.
     */
    private fun goToDashboard() {
        startActivity(Intent(requireActivity(), DashboardActivity::class.java))
        requireActivity().finish()
    }

    /**
     * An AMT argument of 0.0 or no AMT at all means closure: repaymentType becomes close and the
     * loan is selected. Any other amount keeps cooling-off and uses AMT as the transaction amount.
     * For example, newInstance(j, null, "L1") closes loan L1, while newInstance(j, 1500.0, "L1")
     * pays 1500.0.
     */
    private fun setupCoolingOff() {
        viewModel.repaymentType = RepayType.REPAY_TYPE_COOLING_OFF.type
        val arg = arguments
        if (arg != null && arg.getDouble("AMT", 0.0) == 0.0) {
            viewModel.repaymentType = RepayType.REPAY_TYPE_CLOSE.type
            val loanAcctNo = arg.getString("LOAN_ACC_NO")
            if (loanAcctNo != null) {
                val accountNumbers = ArrayList<String>()
                accountNumbers.add(loanAcctNo)
                viewModel.accountNumbers = accountNumbers
                // The loan is selected before loanCarrierId is copied into carrierId.
                viewModel.selectLoan(loanAcctNo)
                viewModel.carrierId = viewModel.loanCarrierId
            }
        } else {
            // Also reached with a null bundle, in which case only the cooling-off type is set.
            arguments?.let { viewModel.transactionAmount = it.getDouble("AMT", 0.0) }
            val loanAcctNo = arguments?.getString("LOAN_ACC_NO")
            if (loanAcctNo != null) {
                val accountNumbers = ArrayList<String>()
                accountNumbers.add(loanAcctNo)
                viewModel.accountNumbers = accountNumbers
                viewModel.carrierId = viewModel.loanCarrierId
            }
        }
        // Shows the amount card hidden by the loading observer, then builds Razorpay and the mode
        // lists.
        binding.cvRepaymentAmount.show()
        setupRazorpay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the state written by onSaveInstanceState before any observer is registered, so
        // observers and setup read the restored values.
        if (savedInstanceState != null) {
            viewModel.repaymentData = Gson().fromJson(
                savedInstanceState.getString("data"),
                RepaymentData::class.java
            )
            savedInstanceState.getString("repaymentType")?.let { viewModel.repaymentType = it }
            savedInstanceState.getString("paymentType")?.let { paymentType = it }
            // getDouble returns 0.0 when the key is absent, so a missing amount becomes 0.0.
            savedInstanceState.getDouble("repaymentAmount").let { viewModel.transactionAmount = it }
            viewModel.responseDate = savedInstanceState.getString("responseDate")
            viewModel.accountNumbers = savedInstanceState.getStringArrayList("accountNoList")
            viewModel.nextDueAmountMap =
                savedInstanceState.getSerializable("nextDueAmountMap") as HashMap<String, Double>?
        }
        // Observers use the fragment itself as lifecycle owner and are registered once per
        // fragment instance.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RepaymentModeSelectionBinding.inflate(inflater, container, false)

        // newInstance always sets a bundle, so this branch runs only for a fragment built
        // directly. A bundle whose JOURNEY is anything other than COOLING_OFF_CLOSURE sets up
        // neither Razorpay nor the lists here.
        if (arguments == null) {
            setupRazorpay()
        } else if (arguments?.getString("JOURNEY") == "COOLING_OFF_CLOSURE") {
            // Without repayment data it fetches first, and setup waits for the
            // paymentStatusLoading observer. With data already present it sets up at once.
            if (!viewModel.hasRepaymentData()) {
                viewModel.fetchRepaymentData(arguments?.getString("JOURNEY"))
            } else {
                setupCoolingOff()
            }
        }

        setupBackButton()

        return binding.root
    }

    /**
     * Writes the keys that onCreate reads back; repaymentData is stored as Gson JSON.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("paymentType", paymentType)
        outState.putString("data", Gson().toJson(viewModel.repaymentData))
        outState.putString("repaymentType", viewModel.repaymentType)
        outState.putDouble("repaymentAmount", viewModel.transactionAmount)
        outState.putStringArrayList("accountNoList", viewModel.accountNumbers)
        outState.putSerializable("nextDueAmountMap", viewModel.nextDueAmountMap)
        outState.putString("responseDate", viewModel.responseDate)
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * JOURNEY is always written, possibly as null. AMT and LOAN_ACC_NO are written only when
         * given, and setupCoolingOff reads a missing AMT as 0.0.
         */
        fun newInstance(
            journeyType: String? = null,
            amount: Double? = null,
            loanNumber: String? = null
        ): RepaymentPaymentModesFragment {
            return RepaymentPaymentModesFragment().apply {
                val args = Bundle()
                args.putString("JOURNEY", journeyType)
                amount?.let {
                    args.putDouble("AMT", it)
                }
                loanNumber?.let {
                    args.putString("LOAN_ACC_NO", loanNumber)
                }
                arguments = args
            }
        }
    }
}
