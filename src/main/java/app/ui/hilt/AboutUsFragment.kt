/*
 * Builds a fixed list of four link rows, shows it in a vertical RecyclerView and opens the
 * matching page in WebViewActivity when a row is tapped. onCreateView inflates the binding, and
 * onViewCreated then fills the list and wires the back arrow, so both rely on the binding already
 * being set. The localized row labels are also the keys the click listener matches on. Every
 * branch sends a title and a web address as extras, then turns off the transition animation.
 */
package app.ui.hilt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.AboutUsAdapter
import com.obdetra.android.R
import com.obdetra.android.models.AboutUsData
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import com.obdetra.android.fragment.BaseFragment
import app.databinding.FragmentAboutUsBinding
import app.listeners.MenuClickListeners
import app.util.setDebouncedClickListener as setSafeOnClickListener

class AboutUsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier, such as from onCreate, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is ready and requireActivity has a host.
        setupList()
        setupBackButton()
    }

    private fun initState() {
    }

    private fun setupList() {
        // The version label is a fixed literal, set again each time the view is created.
        binding.versionText.text = "v3.2.7"

        // Insertion order here is the on-screen row order. Each label comes from getString, so it
        // follows the current locale and equals the key the click listener compares against.
        val listItems = mutableListOf<AboutUsData>()

        listItems.add(
            AboutUsData(
                getString(R.string.terms_and_conditions),
                false
            )
        )

        listItems.add(
            AboutUsData(
                getString(R.string.privacy_policy_about_us),
                true
            )
        )

        listItems.add(
            AboutUsData(
                getString(R.string.fair_practices),
                true
            )
        )

        listItems.add(
            AboutUsData(
                getString(R.string.lending_partners),
                true
            )
        )

        val aboutUsAdapter = AboutUsAdapter(object : MenuClickListeners {
            override fun onMenuClicked(
                menu: String, link: String?, openInNewBrowser: Boolean
            ) {
                // Matching is plain string equality against freshly resolved resources. A label
                // that matches none of the four does nothing. If two resources resolved to the
                // same text, the earlier branch would always win.
                when (menu) {
                    getString(R.string.terms_and_conditions) -> {
                        val activityTitle = activity?.getString(R.string.terms_and_conditions)
                        // If the fragment is detached when the tap arrives, activity?.getString
                        // yields a null title first, and then requireActivity throws
                        // IllegalStateException.
                        requireActivity().startActivity(
                            Intent(context, WebViewActivity::class.java)
                                .putExtra("activity_title", activityTitle).putExtra(
                                    "web_url",
                                    "https://portal.lender.example/terms-and-conditions?src=mobile"
                                )
                        )
                        // This call must follow startActivity to suppress the opening animation
                        // for that launch. Zero for both enter and exit means no animation.
                        requireActivity().overridePendingTransition(0, 0)
                    }

                    getString(R.string.privacy_policy_about_us) -> {
                        val activityTitle = activity?.getString(R.string.privacy_policy_about_us)
                        // The extra keys "activity_title" and "web_url" are literals repeated in
                        // all four branches, so renaming one means changing every branch.
                        requireActivity().startActivity(
                            Intent(context, WebViewActivity::class.java)
                                .putExtra("activity_title", activityTitle).putExtra(
                                    "web_url",
                                    "https://portal.lender.example/privacy-policy?src=mobile"
                                )
                        )
                        requireActivity().overridePendingTransition(0, 0)
                    }

                    getString(R.string.fair_practices) -> {
                        val activityTitle = activity?.getString(R.string.fair_practices)
                        requireActivity().startActivity(
                            Intent(context, WebViewActivity::class.java)
                                .putExtra("activity_title", activityTitle).putExtra(
                                    "web_url",
                                    "https://portal.lender.example/fair-practices?src=mobile"
                                )
                        )
                        requireActivity().overridePendingTransition(0, 0)
                    }

                    getString(R.string.lending_partners) -> {
                        val activityTitle = activity?.getString(R.string.lending_partners)
                        requireActivity().startActivity(
                            Intent(context, WebViewActivity::class.java)
                                .putExtra("activity_title", activityTitle).putExtra(
                                    "web_url",
                                    "https://portal.lender.example/lending-partners?src=mobile"
                                )
                        )
                        requireActivity().overridePendingTransition(0, 0)
                    }
                }
            }
        })

        // The list is vertical and not reversed, so the first item added appears at the top.
        binding.linksList.layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.VERTICAL, false
        )
        binding.linksList.adapter = aboutUsAdapter
        // The rows are submitted only after the adapter is attached to the RecyclerView.
        aboutUsAdapter.submitList(listItems)
    }

    private fun setupBackButton() {
        // The tap is forwarded to the host activity's back handling. If the fragment is detached,
        // activity is null and the tap does nothing.
        binding.imgBack.setSafeOnClickListener { activity?.onBackPressed() }
    }

}
