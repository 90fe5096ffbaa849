/*
 * Runs a salary-card flow inside one activity. The launching intent's "param1" extra picks the
 * first screen, and every screen is swapped into a single frame layout. Beside the fragment
 * manager it keeps its own fragment stack: showFragment may push onto it, popFragment and
 * handleBack pop from it, and back navigation re-shows whatever is left on top, finishing the
 * activity once the stack is empty. startRepayment submits the amount held in shared preferences
 * through a view model it observes, and handleRepaymentResponse then opens a confirmation screen
 * or restores the fallback view with a message.
 */
package com.obdetra.android.salarycard.view.activities

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.obdetra.android.R
import com.obdetra.android.bean.responsemodels.BaseResponseModel
import com.obdetra.android.bean.responsemodels.RepayConfirmationInfo
import com.obdetra.android.databinding.SalaryCardBinding
import com.obdetra.android.dialog.DialogHelper
import com.obdetra.android.helper.SharedInstanceHelper
import com.obdetra.android.interfaces.FragmentContainer
import com.obdetra.android.fragment.ESRepaymentConfirmationFragment
import com.obdetra.android.viewmodel.repayment.ESSCRepaymentStatusVM
import com.obdetra.android.salarycard.view.fragments.ESSCKycResponseFragment
import com.obdetra.android.salarycard.view.fragments.HomeFragment
import com.obdetra.android.salarycard.view.fragments.PasscodeFragment
import com.obdetra.android.salarycard.view.fragments.PrimaryDashboardFragment
import com.obdetra.android.salarycard.view.fragments.SecurityQuestionFragment
import com.obdetra.android.network.ApiResponse
import com.obdetra.android.utility.ErrorLogger
import dmax.dialog.SpotsDialog
import java.util.Stack

class ESSalaryCardActivity : AppCompatActivity(), FragmentContainer {
    private val tag: String = ESSalaryCardActivity::class.java.simpleName
    private var extraParam: String? = null
    /**
     * Transactions are never added to the fragment manager's back stack, so this stack alone
     * decides where back leads; fragments shown with shouldPushInFragmentStack false never appear
     * on it.
     */
    private val fragmentStack = Stack<Fragment>()
    private var loadingDialog: AlertDialog? = null
    private lateinit var binding: SalaryCardBinding
    private lateinit var viewModel: ESSCRepaymentStatusVM
    private var paymentMethod: String? = null
    private var fallbackView: View? = null
    private var webView: WebView? = null
    private var paymentType: String? = null

    /**
     * Only drops the top entry; the fragment on screen stays until something else is shown, and an
     * empty stack is left unchanged.
     */
    override fun popFragment() {
        if (fragmentStack.size > 0) fragmentStack.removeAt(fragmentStack.size - 1)
    }

    fun startRepayment(
        paymentMethod: String,
        key: String?,
        fallback: View?,
        wv: WebView?,
        paymentType: String
    ) {
        // Each call builds a new view model from the default factory and attaches a new observer
        // to it, bound to this activity's lifecycle.
        viewModel = defaultViewModelProviderFactory.create(ESSCRepaymentStatusVM::class.java)
        viewModel.init()

        viewModel.repaymentData.observe(this, { responseModel -> handleRepaymentResponse(responseModel) })

        this.paymentMethod = paymentMethod
        this.paymentType = paymentType
        this.fallbackView = fallback
        this.webView = wv
        // UPI payments get no loading dialog, though the response handler still calls
        // showLoading(false) for them.
        if (!paymentMethod.equals("UPI", ignoreCase = true)) {
            showLoading(true)
        }
        val amount = SharedInstanceHelper.getInstance()
            .getStringPreference(SharedInstanceHelper.KEY_REPAYMENT_FINAL_AMOUNT)

        viewModel.submitRepayment(paymentMethod, key, amount.toDouble())
    }

    private fun handleRepaymentResponse(response: ApiResponse) {
        // The dialog is dismissed first so that every outcome, including failures, clears it.
        showLoading(false)
        if (response.isSuccess) {
            // Only code 23 is acted on; any other successful code just dismisses the loader.
            if (response.code == 23) {
                val model = response.data as BaseResponseModel?
                val isError: Boolean = model?.status?.toInt() == 203
                if (!isError) {
                    val ecInfo = RepayConfirmationInfo()
                    ecInfo.amount = model?.amount!!
                    ecInfo.message = model.message
                    ecInfo.nextLoanDate = model.nextLoanDate
                    ecInfo.status =
                        model.status.toInt()
                    ecInfo.transactionId = model.transactionId
                    ecInfo.header = model.header
                    ecInfo.subHeader = model.subHeader
                    ecInfo.paymentDate = model.paymentDate
                    // Except for RAZORPAY, the top entry is dropped before the confirmation is
                    // pushed, so back skips the payment screen: a stack of [Dashboard, Payment]
                    // becomes [Dashboard, Confirmation].
                    if (!paymentMethod.equals("RAZORPAY", ignoreCase = true)) {
                        popFragment()
                    }
                    val confirmationFragment =
                        ESRepaymentConfirmationFragment()
                    confirmationFragment.setConfirmationData(ecInfo, paymentType, false)
                    showFragment(confirmationFragment, true)
                } else {
                    // A rejected UPI payment shows nothing; other methods bring back the fallback
                    // view, hide the web view and show the model's header.
                    if (!paymentMethod.equals("UPI", ignoreCase = true)) {
                        fallbackView?.visibility = View.VISIBLE
                        webView?.visibility = View.GONE
                        DialogHelper.getInstance(this@ESSalaryCardActivity).showMessage(
                            model!!.header,
                            null,
                            false
                        )
                    }
                }
            }
        } else {
            DialogHelper.getInstance(this@ESSalaryCardActivity).showMessage(
                response.message,
                null,
                false
            )
        }
    }


    /**
     * Does nothing until onCreate assigns the dialog, and exceptions from show or dismiss are
     * logged instead of thrown.
     */
    override fun showLoading(status: Boolean) {
        try {
            if (loadingDialog != null) {
                loadingDialog!!.setCancelable(false)
                if (status) {
                    loadingDialog!!.show()
                } else {
                    loadingDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e, tag)
            e.printStackTrace()
        }
    }

    /**
     * commit schedules the replace asynchronously, so the new fragment is not attached yet when
     * this returns.
     */
    override fun showFragment(fragment: Fragment, shouldPushInFragmentStack: Boolean) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val containerId: Int = binding.frameLayout.getId()
        if (shouldPushInFragmentStack) fragmentStack.push(fragment)
        fragmentTransaction.replace(containerId, fragment, null)
        fragmentTransaction.commit()
    }

    override fun setTitle(title: String) {
        binding.toolbar.tvTitle.text = title
    }

    /** [setTitle] under the names the pickup and repayment confirmation screens call it by. */
    fun setToolbarTitle(title: String) = setTitle(title)

    fun setScreenTitle(title: String) = setTitle(title)

    /**
     * A KYC response fragment that asks to retry pops twice, so back also skips the screen beneath
     * it: [Home, Kyc, KycResponse] leaves [Home], which is then shown again.
     */
    override fun handleBack() {
        if (fragmentStack.isEmpty()) finish() else {
            val lastFragment: Fragment = fragmentStack.get(fragmentStack.size - 1)
            if (lastFragment is ESSCKycResponseFragment && lastFragment.shouldRetry()) popFragment()
            popFragment()
            if (fragmentStack.size == 0) finish() else {
                val fragment: Fragment = fragmentStack.peek()
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.frame_layout, fragment, null)
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Returns null only when the intent has no extras; if extras exist but "param3" is absent,
     * Bundle.getDouble yields 0.0.
     */
    override fun getAmount(): Double? {
        val extras = intent.extras
        return if (extras == null) null else extras.getDouble("param3")
    }
    /**
     * Clears only the local stack; the fragment on screen stays, and the next back press finishes
     * the activity.
     */
    override fun clearFragmentStack() {
        fragmentStack.removeAllElements()
    }

    override fun getExtraParam(): String? {
        return extraParam
    }

    /**
     * System back follows the same stack logic as the toolbar flow.
     */
    override fun onBackPressed() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_essalary_card)
        loadingDialog = SpotsDialog(this, R.style.SpotsDialogStyle)
        binding.toolbar.actionIcon.visibility = View.GONE
        val param1 = intent.extras?.getString("param1")
        extraParam = intent.extras?.getString("param2")
        // An unmatched or missing param1 shows no fragment, leaving the frame empty with an empty
        // stack.
        when (param1) {
            "SECURITY_QUESTION" -> {
                // Not pushed, so back from this screen finishes the activity unless something was
                // pushed later; PASSCODE below does the same.
                var fragment: Fragment = SecurityQuestionFragment()
                val argument = Bundle()
                argument.putInt("param1", 12)
                fragment.setArguments(argument)

                showFragment(fragment, false)
            }
            "PRIMARY_DASHBOARD" -> {
                val fragment: Fragment = PrimaryDashboardFragment()
                // The only start screen that is pushed; back pops it, finds the stack empty and
                // finishes.
                showFragment(fragment, true)
            }
            "INITIATE", "MIN_KYC" -> {
                val homeFragment: Fragment = HomeFragment()
                // Home receives all of the intent's extras, not just param1.
                homeFragment.setArguments(intent.extras)
                showFragment(homeFragment, false)
            }
            "PASSCODE" -> {
                var fragment: Fragment = PasscodeFragment()
                val argument = Bundle()
                argument.putInt("param1", 12)
                fragment.setArguments(argument)

                showFragment(fragment, false)
            }
        }
        binding.toolbar.backButton.setOnClickListener(CloseClickListener(this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
