/*
 * Shows a two-page history screen, a coin history list and a voucher history list, in a view pager
 * kept in sync with a tab strip. onCreateView inflates the binding, then onViewCreated calls
 * setupToolbar, which calls setupTabs, so the binding must exist before either runs. The "dueDate"
 * argument from newInstance picks the opening page. tabTitles supplies both the tab labels and the
 * selectedTab value.
 */
package app.obnenia

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.card.ui.CardPagerAdapter
import app.databinding.FragmentObneNiaBinding
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.setStatusBarColor
import app.util.show
import com.obdetra.android.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HistoryFragment : BaseFragment2() {
    companion object {
        /**
         * Only the value "CASHBACK" changes behaviour: it opens the second page, and any other
         * value opens the first.
         */
        fun newInstance(tabType: String) = HistoryFragment().apply {
            arguments = Bundle().apply {
                putString("dueDate", tabType)
            }
        }
    }

    private lateinit var binding: FragmentObneNiaBinding

    /**
     * Index order must match the pages and drawables: 0 is coins, 1 is cashback.
     */
    private val tabTitles: MutableList<String> = mutableListOf()
    /**
     * Stays empty until the user selects a tab, because the listener is added after the initial
     * page is set.
     */
    private var selectedTab: String = ""

    private fun setupToolbar() {
        binding.cardToolbar.apply {
            setTitle("History")
            ivToolbarLogo.setDebouncedClickListener { activity?.onBackPressed() }
        }
        setupTabs()
    }

    private fun setupTabs() {
        binding.shimmerViewContainer.hide()
        binding.groupOfferContainer.show()
        tabTitles.add("FibeCoins")
        tabTitles.add("Cashback")
        val leftDrawables: MutableList<Drawable?> = mutableListOf()
        leftDrawables.add(ContextCompat.getDrawable(requireContext(), R.drawable.ic_coin))
        leftDrawables.add(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cash_small))
        // Pages are added in the same order as titles and drawables, so each position maps to the
        // same entry in all three lists.
        val adapter = CardPagerAdapter(tabTitles, leftDrawables, childFragmentManager, lifecycle).apply {
            addFragment(CoinHistoryFragment())
            addFragment(CoinsVoucherHistoryFragment())
        }
        binding.viewPager.adapter = adapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, i: Int ->
            configureTab(leftDrawables, tab, i)
        }.attach()
        // The safe call turns a missing argument into null, and null.equals("CASHBACK") is false.
        // So "CASHBACK" opens position 1, while null or any other string opens 0, both without
        // animation.
        if (arguments?.getString("dueDate").equals("CASHBACK")) {
            binding.viewPager.setCurrentItem(1, false);
        } else {
            binding.viewPager.setCurrentItem(0, false);
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedTab = tabTitles.get(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * Inflates tab_layout_title without a parent and fills text1 with the title and left drawable
     * at the same index. Positions other than 0 or 1 keep the default tab view.
     */
    private fun configureTab(leftDrawables: MutableList<Drawable?>, tab: TabLayout.Tab, i: Int) {
        when (i) {
            0 -> {
                tab.customView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.tab_layout_title, null)
                tab.customView?.findViewById<TextView>(R.id.text1)?.apply {
                    this.text = tabTitles[i]
                }
                tab.customView?.findViewById<TextView>(R.id.text1)
                    ?.setCompoundDrawablesWithIntrinsicBounds(leftDrawables[i], null, null, null)
            }

            1 -> {
                tab.customView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.tab_layout_title, null)
                tab.customView?.findViewById<TextView>(R.id.text1)?.apply {
                    this.text = tabTitles[i]
                }
                tab.customView?.findViewById<TextView>(R.id.text1)
                    ?.setCompoundDrawablesWithIntrinsicBounds(leftDrawables[i], null, null, null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentObneNiaBinding.inflate(inflater, container, false)

        // Runs on each view creation, so the status bar colour is set again whenever the
        // fragment's view is rebuilt.
        activity?.setStatusBarColor(R.color.black_status_bar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }
}
