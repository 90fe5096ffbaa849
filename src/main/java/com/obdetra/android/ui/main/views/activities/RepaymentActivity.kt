/*
 * Hosts the repayment flow and receives Razorpay checkout results. onCreate picks the first
 * fragment from the intent: a JOURNEY extra equal to COOLING_OFF_CLOSURE in any case opens
 * RepaymentPaymentModesFragment for closure, with the loanId extra and the AMT amount when
 * present; otherwise RepaymentFragment opens for the repayment journey. Razorpay success and error
 * callbacks, and activity results, go to a RepaymentPaymentModesFragment found on the back stack
 * by matching the entry name to the class's simple name and looking the fragment up under that
 * same tag. In the closure journey back always returns to DashboardActivity; otherwise it pops the
 * back stack or, when that is empty, also returns to the dashboard.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import com.obdetra.android.R
import com.razorpay.PaymentResultListener
import app.context.AppContextHolder
import app.databinding.ActivityRepaymentBinding
import app.ui.hilt.RepaymentFragment
import app.ui.hilt.RepaymentPaymentModesFragment
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.replaceFragment
import app.util.setStatusBarColor

class RepaymentActivity : RepaymentActivityHiltBase(), PaymentResultListener {
    lateinit var binding: ActivityRepaymentBinding

    private fun showClosureFragment() {
        // Null when the extra is absent; it is passed on as the loan number in both branches.
        val loanId = intent.getStringExtra("loanId")
        // The amount is forwarded only when AMT is present; getDoubleExtra falls back to 0.0 if
        // the extra is not a double.
        if (intent.hasExtra("AMT")) {
            this@RepaymentActivity.replaceFragment(R.id.frame_lay_foreground, RepaymentPaymentModesFragment.newInstance(
                "COOLING_OFF_CLOSURE", intent.getDoubleExtra("AMT",0.0), loanId
            ), false, true)
        } else
            this@RepaymentActivity.replaceFragment(R.id.frame_lay_foreground, RepaymentPaymentModesFragment.newInstance(
                "COOLING_OFF_CLOSURE", loanNumber = loanId
            ), false, true)

    }
    private fun showRepaymentFragment() {
        // equals with ignoreCase true, so cooling_off_closure also matches; a missing extra fails
        // the hasExtra check first.
        if(intent.hasExtra("JOURNEY") && intent.getStringExtra("JOURNEY").equals("COOLING_OFF_CLOSURE",true)){
            showClosureFragment()
        }
        else {
            //Replace with appropriate frag as per journeytype
            AppLogger.logDebug(message = "inside set RepaymentCustomerLevelFragment  ")
            this@RepaymentActivity.replaceFragment(R.id.frame_lay_foreground, RepaymentFragment.newInstance("REPAYMENT_JOURNEY"), false, false)
        }
    }

    override fun onBackPressed() {
        // The closure journey ignores the back stack: even with fragments stacked, back starts
        // DashboardActivity and finishes.
        if(intent.hasExtra("JOURNEY") && intent.getStringExtra("JOURNEY").equals("COOLING_OFF_CLOSURE",true)){
            startActivity(
                Intent(
                    this@RepaymentActivity,
                    DashboardActivity::class.java
                )
            )
            finish()
        }
        else {
            AppLogger.logDebug(message = "total backstack "+supportFragmentManager.backStackEntryCount)
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                startActivity(Intent(this@RepaymentActivity, DashboardActivity::class.java))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRepaymentBinding.inflate(layoutInflater)
        setStatusBarColor(this@RepaymentActivity,R.color.app_background)
        setContentView(binding.root)
        // The first fragment is built only when the back stack is empty, so a recreated activity
        // that restored stacked entries keeps them.
        if (supportFragmentManager.backStackEntryCount == 0) {
            showRepaymentFragment()
        }
        setupPlaceholder()
    }

    private fun setupPlaceholder() {
    }


    /**
     * Razorpay Payment.
     * ****/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {
           val fm = supportFragmentManager
          // Every matching entry is forwarded, not just the top one; a fragment is found only if
          // it was added under the class's simple name as its tag, otherwise findFragmentByTag
          // gives null and that entry is skipped.
          for (i in 0 until fm.backStackEntryCount) {
          if(fm.getBackStackEntryAt(i).name.equals(RepaymentPaymentModesFragment::class.simpleName)){
             val fragment = fm.findFragmentByTag(fm.getBackStackEntryAt(i).name)
              fragment?.onActivityResult(requestCode, resultCode, data)
          }
        }
        } catch (e: Exception) {
            // Any exception while forwarding is logged and swallowed, so the result is dropped but
            // the activity keeps running.
            DataLakeLogger.logException(AppContextHolder.getContext(),e)
            e.printStackTrace()
        }
    }
    override fun onPaymentSuccess(razorpayPaymentId: String) {
        // Forward the result to the payment modes fragment on top of the back stack
        var stack = supportFragmentManager.backStackEntryCount
        // Only the top entry is checked: with three entries the index becomes 2; with an empty
        // back stack the payment id is dropped.
        if(stack> 0){
            if(stack ==0){stack=0}else{stack = stack-1}
            if(supportFragmentManager.getBackStackEntryAt(stack).name.equals(
                    RepaymentPaymentModesFragment::class.simpleName)){
                (supportFragmentManager.findFragmentByTag(
                    supportFragmentManager.getBackStackEntryAt(stack).name
                ) as RepaymentPaymentModesFragment).onRazorpayTxnPending(razorpayPaymentId)
            }
        }

    }

    override fun onPaymentError(errorCode: Int, errorDescription: String?) {
        // Forward the error to the payment modes fragment on top of the back stack
        var stack = supportFragmentManager.backStackEntryCount
        // Same top-entry lookup as onPaymentSuccess, but the error goes on only when a fragment is
        // found and is a RepaymentPaymentModesFragment; otherwise nothing happens.
        if(stack> 0){
            if(stack ==0){stack=0}else{stack = stack-1}
            if(supportFragmentManager.getBackStackEntryAt(stack).name.equals(
                    RepaymentPaymentModesFragment::class.simpleName)){
                val fragment = supportFragmentManager.findFragmentByTag(
                    supportFragmentManager.getBackStackEntryAt(stack).name
                )
                if(fragment!=null && fragment is RepaymentPaymentModesFragment) fragment.showRazorpayError(errorCode,errorDescription)
            }
        }
    }
}
