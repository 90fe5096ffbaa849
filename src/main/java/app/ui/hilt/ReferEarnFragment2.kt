/*
 * Shows two explanatory lists about the referral programme, each in its own RecyclerView with a
 * separate HowWorkAdapter, plus a button that shares the referral code. The view model is scoped
 * to the activity, so the code comes from the same ReferEarnViewModel instance that the activity's
 * other fragments use. onCreateView must assign binding before onViewCreated fills the lists and
 * wires the clicks, because both of those read it. The list contents are fixed strings, built
 * again each time the view is created.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.HowWorkAdapter
import app.databinding.ReferEarnHowItBinding
import app.util.setDebouncedClickListener
import app.util.shareText
import com.obdetra.android.models.HowWorkData
import com.obdetra.android.viewmodels.ReferEarnViewModel

class ReferEarnFragment2 : HiltReferEarnFragment2() {
    private val viewModel: ReferEarnViewModel by activityViewModels()
    lateinit var binding: ReferEarnHowItBinding


    /**
     * Each list is built fresh and handed to a new adapter, so recreating the view repeats the
     * whole setup and carries nothing over from the previous view.
     */
    private fun populateLists() {
        val binding = binding
        val listItems = ArrayList<HowWorkData>()
        // Items in the first list have a title and pass true as the third argument, while every
        // item in the second list passes an empty title and false.
        listItems.add(
            HowWorkData(
                "Invite your friends",
                "Refer your friends to the Examplo app by sharing your unique referral code", true
            )
        )
        listItems.add(
            HowWorkData(
                "Get Instant cash",
                "Get ₹ 200 cash in your account as soon as your friend gets approved ", true
            )
        )
        listItems.add(
            HowWorkData(
                "Your friend gets rewarded",
                "As soon as they take loan, your friends get  ₹300 cash", true
            )
        )

        // The adapter receives the referral code once, when it is constructed. A code that changes
        // in the view model later is not pushed into this adapter by the code here.
        val adapter = HowWorkAdapter(requireActivity(), viewModel.getReferCode())
        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter contents
        // change. That fits here because each list is submitted only once.
        binding.firstList.setHasFixedSize(true)
        binding.firstList.isNestedScrollingEnabled = false
        binding.firstList.layoutManager = LinearLayoutManager(requireActivity())
        binding.firstList.adapter = adapter
        adapter.submitList(listItems)


        val listItemsSec = ArrayList<HowWorkData>()

        listItemsSec.add(
            HowWorkData(
                "",
                "Fill your organisation’s basic details and share the invite link with your HR", false)
        )

        listItemsSec.add(
            HowWorkData(
                "",
                "Your HR will respond to the mail and a Business Development Manager from Examplo will connect with your HR",
                false)
        )

        listItemsSec.add(
            HowWorkData(
                "",
                "On Successful completion of the Tie-up, you and your colleagues can take loan at a discounted interest of 2% per month",
                false)
        )


        listItemsSec.add(
            HowWorkData(
                "",
                "You will get ₹200 referral bonus",
                false)
        )

        listItemsSec.add(
            HowWorkData(
                "",
                "Your earning doesn’t stop here! Share your referral code with your colleagues & after their approval on our app, you will get ₹200 in your account as referral bonus Terms and Conditions",
                false)
        )


        // The second list gets its own adapter and layout manager, because a LayoutManager can be
        // attached to only one RecyclerView at a time.
        val adapterSec = HowWorkAdapter(requireActivity(), viewModel.getReferCode())
        binding.secondList.setHasFixedSize(true)
        binding.secondList.isNestedScrollingEnabled = false
        binding.secondList.layoutManager = LinearLayoutManager(requireActivity())
        binding.secondList.adapter = adapterSec
        adapterSec.submitList(listItemsSec)
    }


    private fun setupClicks() {
        val binding = binding
        binding.imgBack.setDebouncedClickListener {
            activity?.onBackPressed()
        }

        binding.btnReferNow.setDebouncedClickListener {
            // An empty code means nothing is shared and the tap has no visible effect. The code is
            // read from the view model again on each tap, so a value that arrives after the view
            // was built is still used.
            if(viewModel.getReferCode().isNotEmpty()) {
                shareText(activity, viewModel.getReferCode())
            }
        }
    }


    private fun prepare(){

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepare()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReferEarnHowItBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateLists()
        setupClicks()

    }
}
