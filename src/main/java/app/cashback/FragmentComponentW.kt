/*
 * Builds a two-tab transaction statement screen. It reads statement details as JSON from the host
 * activity's intent and parses them with Gson. It passes them to the activity-scoped view model,
 * so any fragment of the same activity shares that instance. It then fills a pager with two pages
 * and links it to the tab strip, which takes each tab's title from the adapter by position.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.card.ui.CardPagerAdapter
import app.databinding.CcStatementBinding
import app.util.setDebouncedClickListener
import com.obdetra.android.credit_card.models.responses.CcStatusDetailsResponse
import com.obdetra.android.credit_card.viewmodels.CcStatementViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

class FragmentComponentW : HiltFragmentComponentW() {
    private lateinit var binding: CcStatementBinding
    private val viewModel by activityViewModels<CcStatementViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CcStatementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardToolbar.setTitle("Transaction statement")
        binding.cardToolbar.ivToolbarLogo.setDebouncedClickListener { activity?.onBackPressed() }
        // Statement details arrive as JSON in the host activity's intent
        val json = activity?.intent?.getStringExtra("screenData").toString()
        val stmtResponse = Gson().fromJson(json, CcStatusDetailsResponse::class.java)
        viewModel.updateStatusDetails(stmtResponse)
        // Titles are in the same order as the pages added below, so position 0 pairs "Current
        // statement" with MenuComponent.
        val listFragments = mutableListOf("Current statement", "Past statement")
        // Pages use the child fragment manager and this fragment's lifecycle, so this fragment
        // owns them.
        val pagerAdapter = CardPagerAdapter(listFragments, fragmentManager = childFragmentManager, lifecycle = lifecycle)
        pagerAdapter.addFragment(MenuComponent())
        pagerAdapter.addFragment(FragmentComponentJ())
        binding.viewPager.adapter = pagerAdapter
        // The adapter must already be set on the pager, or attach() throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            bindTabTitle(pagerAdapter, tab, position)
        }.attach()
    }

    private fun bindTabTitle(adapter: CardPagerAdapter, tab: TabLayout.Tab, position: Int) {
        tab.setText(adapter.getTitle(position))
    }
}
