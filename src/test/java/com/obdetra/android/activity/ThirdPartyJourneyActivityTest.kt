/*
 * Tests ThirdPartyJourneyActivity opened with a thirdPartyApprovalVo extra by checking which
 * single fragment it shows. A ready-to-disburse offer opened twice shows the pending payout
 * fragment first and the disbursement fragment on the second open, so that test depends on state
 * left by the first open. A KYC-pending offer for a logged-in customer shows the bank details
 * fragment.
 */
package com.obdetra.android.activity

import android.content.Intent
import app.di.PrefManager
import com.obdetra.android.bean.requestmodels.thirdPartyApprovalVo
import com.obdetra.android.fragment.BankDetailsFragment
import com.obdetra.android.fragment.DisbursementFragment
import com.obdetra.android.fragment.DisbursementPendingFragment
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.utility.PreferenceHelper
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppFlow

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class ThirdPartyJourneyActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAppAtBackend() = AppFlow.pointAppAtBackend()
    }

    /** Opened from the dashboard's partner offer once the loan is ready: the payout starts, then is paid. */
    @Test
    fun aReadyPartnerLoanIsPaidOut() {
        AppFlow.newInstall()
        // No login here: the customer id is written straight after the fresh install.
        PreferenceHelper.getInstance().putValue("key_customer_id", 4900049L)
        val offer = thirdPartyApprovalVo().apply { thirdPartyId = 7; status = "READYTODISBURSE"; maxApprovedAmount = 20000; maxApprovedTenure = 6 }
        // Each call builds a new activity from the same offer object, so only the state left by
        // earlier opens can differ.
        fun open() = Robolectric.buildActivity(ThirdPartyJourneyActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ThirdPartyJourneyActivity::class.java).putExtra("thirdPartyApprovalVo", offer)).setup().get()

        val first = open()
        AppFlow.idleUntil { first.supportFragmentManager.fragments.isNotEmpty() }
        // single also requires exactly one fragment to be present.
        assertTrue(first.supportFragmentManager.fragments.single() is DisbursementPendingFragment)
        val again = open()
        AppFlow.idleUntil { again.supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(again.supportFragmentManager.fragments.single() is DisbursementFragment)
    }

    /** Opened from the dashboard's partner offer while the KYC is pending: the customer's first step left, bank details, is shown. */
    @Test
    fun aPendingPartnerKycShowsTheCustomersNextStep() {
        AppFlow.logIn("9876500049")
        // "cid" is stored as a string and copied as a Long; !! and toLong fail the test early if
        // it is missing or non-numeric.
        PreferenceHelper.getInstance().putValue("key_customer_id", PrefManager.getString("cid")!!.toLong())
        val offer = thirdPartyApprovalVo().apply { thirdPartyId = 7; status = "KYC"; kycStatus = "PENDING" }
        val screen = Robolectric.buildActivity(ThirdPartyJourneyActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ThirdPartyJourneyActivity::class.java).putExtra("thirdPartyApprovalVo", offer)).setup().get()

        AppFlow.idleUntil { screen.supportFragmentManager.fragments.isNotEmpty() }
        // Bank details is expected as the only fragment for a pending KYC offer.
        assertTrue(screen.supportFragmentManager.fragments.single() is BankDetailsFragment)
    }
}
