/*
 * Hosts the checkout flow in the frame_lay_foreground container, starting with
 * CheckoutListFragment. Every back press goes through navigateBack, which picks an action from the
 * back-stack depth and the fragment currently in the container. onActivityResult passes results on
 * to the AutoDebitFragment or CheckoutPaymentModeFragment instances that are waiting for them.
 */
package com.obdetra.android.ui.main.views.activities

import android.content.Intent
import android.os.Bundle
import app.context.AppContextHolder
import app.databinding.CheckoutActivityBinding
import app.ui.hilt.CheckoutListFragment
import app.ui.hilt.SchoolFeesFragment
import app.util.DataLakeLogger
import app.util.hasFragmentWithTag
import app.util.popBackStackTo
import app.util.replaceFragment
import com.obdetra.android.R.id as ViewIds
import com.obdetra.android.ui.main.views.fragments.AutoDebitFragment
import com.obdetra.android.ui.main.views.fragments.PaymentStatusFragment
import com.obdetra.android.ui.main.views.fragments.CheckoutPaymentModeFragment
import com.obdetra.android.ui.main.views.fragments.CheckoutAcknowledgementFragment

class CheckoutActivity : HiltCheckoutActivity() {

    /**
     * Assigned in onCreate. navigateBack and onActivityResult read its foreground container id, so
     * calling them before onCreate throws.
     */
    lateinit var binding: CheckoutActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckoutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListFragment()
    }

    private fun setupListFragment() {
        // The list is not put on the back stack. With only the list showing, the stack is empty,
        // so back opens the dashboard.
        replaceFragment(
            ViewIds.frame_lay_foreground,
            CheckoutListFragment(),
            isAdd = false,
            isAddToBackStack = false
        )
    }

    override fun onBackPressed() {
        navigateBack()
    }

    /**
     * With entries on the back stack, the foreground fragment decides what back does.
     * PaymentStatusFragment closes the whole flow instead of popping.
     */
    fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (supportFragmentManager.findFragmentById(binding.frameLayForeground.id) is PaymentStatusFragment) {
                (supportFragmentManager.findFragmentById(binding.frameLayForeground.id) as PaymentStatusFragment).closeFlow()
            } else {
                // From SchoolFeesFragment or CheckoutAcknowledgementFragment, back returns to the entry tagged
                // SchoolFeesFragment if one exists, otherwise pops one entry. The list is then
                // refreshed.
                if((supportFragmentManager.findFragmentById(binding.frameLayForeground.id) is SchoolFeesFragment) ||
                    supportFragmentManager.findFragmentById(binding.frameLayForeground.id) is CheckoutAcknowledgementFragment){
                    if (hasFragmentWithTag("SchoolFeesFragment")) {
                        popBackStackTo("SchoolFeesFragment")
                    }else {
                        // The pop runs immediately so the back stack has changed before the list
                        // reloads its orders.
                        supportFragmentManager.popBackStackImmediate()
                    }
                    // This requires a CheckoutListFragment registered under a tag equal to its
                    // simple class name. The non-null cast throws if the lookup finds nothing.
                    val fragment = (supportFragmentManager.findFragmentByTag(
                        CheckoutListFragment::class.java.simpleName
                    ) as CheckoutListFragment)
                    fragment.loadActiveOrders()
                } else {
                    supportFragmentManager.popBackStackImmediate()
                }
            }
        } else if (supportFragmentManager.backStackEntryCount == 0) {
            // With an empty back stack, AutoDebitFragment handles back itself through showGalneZa.
            // Any other foreground fragment ends the flow: the dashboard starts and this activity
            // finishes.
            if (supportFragmentManager.findFragmentById(binding.frameLayForeground.id) is AutoDebitFragment) {
                (supportFragmentManager.findFragmentById(binding.frameLayForeground.id) as AutoDebitFragment)
                    .showGalneZa()
            } else {
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // With an empty back stack, only a foreground AutoDebitFragment receives the result.
            if (supportFragmentManager.backStackEntryCount == 0) {
                if (supportFragmentManager.findFragmentById(binding.frameLayForeground.id) is AutoDebitFragment) {
                    supportFragmentManager.findFragmentById(binding.frameLayForeground.id)
                        ?.onActivityResult(requestCode, resultCode, data)
                }
            } else {
                // Every back-stack entry is checked, and the fragment is looked up by a tag equal
                // to the entry's name. For entries ["SchoolFeesFragment",
                // "CheckoutPaymentModeFragment"], only index 1 is matched. Its fragment is found
                // only if it was added with that same tag.
                for (i in 0 until supportFragmentManager.backStackEntryCount) {
                    if (supportFragmentManager.getBackStackEntryAt(i).name == CheckoutPaymentModeFragment::class.simpleName ||
                        supportFragmentManager.getBackStackEntryAt(i).name == AutoDebitFragment::class.simpleName
                    ) {

                        val fragment = supportFragmentManager.findFragmentByTag(
                            supportFragmentManager.getBackStackEntryAt(i).name
                        )
                        fragment?.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        } catch (exception: Exception) {
            // Any exception raised while forwarding is logged and printed, not rethrown, so the
            // result is dropped.
            DataLakeLogger.logException(AppContextHolder.getContext(), exception)
            exception.printStackTrace()
        }
    }
}
