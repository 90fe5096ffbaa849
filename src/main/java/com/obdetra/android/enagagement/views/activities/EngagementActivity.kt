/*
 * Hosts one engagement screen chosen from the JOURNEY_TYPE intent extra. onCreate inflates the
 * layout, reads the extra and, only on first creation, hands the matching fragment to
 * replaceFragment for the foreground frame. replaceFragment either swaps the container's content
 * or adds on top with a back-stack entry. onBackPressed pops those entries before it leaves the
 * activity.
 */
package com.obdetra.android.enagagement.views.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.obnenia.OffersFragment as CouponFragment
import app.obnenia.MilestoneFragment
import app.obnenia.RewardsFragment
import app.obnenia.LevelUpgradeFragment as UpgradeFragment
import app.databinding.EngagementActivityBinding
import app.util.setStatusBarColor
import com.obdetra.android.R

class EngagementActivity : HiltEngagementActivity() {

    private lateinit var binding: EngagementActivityBinding

    /**
     * With addToBackStack the current fragment is hidden, not removed, so it keeps its view and
     * shows again when the entry is popped; without it the old fragment is destroyed and back does
     * not return to it.
     */
    fun replaceFragment(container_rsrc: Int, frag: Fragment, addToBackStack: Boolean) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null)
            val currFrag = supportFragmentManager.findFragmentById(container_rsrc)
            if (currFrag != null) {
                fragmentTransaction.hide(currFrag)
            }
            fragmentTransaction.add(container_rsrc, frag)
        } else {
            fragmentTransaction.replace(container_rsrc, frag)
        }
        // commit is asynchronous, so findFragmentById on this container right after the call may
        // still return the old fragment.
        fragmentTransaction.commit()
    }

    override fun onBackPressed() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // Only replaceFragment calls with addToBackStack add entries; the first screen from
        // onCreate adds none, so back from it leaves the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EngagementActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(this , R.color.black_status_bar)

        var frag = ""
        var bundle =  Bundle()
        if(intent.hasExtra("JOURNEY_TYPE")){
            bundle.putString("JOURNEY_TYPE", intent.extras?.getString("JOURNEY_TYPE"))
            // A missing extra leaves frag empty; a present but null extra becomes the text "null"
            // through toString, and both reach the else branch.
            frag = intent.extras?.getString("JOURNEY_TYPE").toString()
        }

        // Pick the screen to show from the journey type; unknown types close the activity
        if (savedInstanceState == null) when (frag) {
            "COIN_HISTORY" -> replaceFragment(
                R.id.frame_lay_foreground,
                RewardsFragment(),
                false
            )
            "VIEW_COIN_DETAILS" -> replaceFragment(
                R.id.frame_lay_foreground,
                RewardsFragment(),
                false
            )
            "VOUCHER_HISTORY" -> replaceFragment(
                R.id.frame_lay_foreground,
                CouponFragment.newInstance("VOUCHER"),
                false
            )
            "VIEW_MORE_COUPONS" -> replaceFragment(
                R.id.frame_lay_foreground,
                CouponFragment.newInstance("COUPON"),
                false
            )
            "VIEW_UPGRADE_DETAILS" -> replaceFragment(
                R.id.frame_lay_foreground,
                UpgradeFragment(),
                false
            )
            "MILESTONE" -> replaceFragment(
                R.id.frame_lay_foreground,
                MilestoneFragment(),
                false
            )
            else -> onBackPressed()
        }

    }
}
