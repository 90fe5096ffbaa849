/*
 * Shows one list of FibeCoinPedia items in a vertical RecyclerView. newInstance packs the type
 * string and the items into the fragment's arguments, which outlive recreation, and onViewCreated
 * reads both back to build a PediaAdapter and hand it the list.
 */
package app.obnenia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PediaAdapter
import app.databinding.AboutCoinListBinding
import com.obdetra.android.enagagement.models.responses.FibeCoinPedia

/**
 * One tab of the coins encyclopedia (ObneNiaFragment): the ways to earn ("EARN") or to spend
 * ("BURN") coins, drawn by PediaAdapter.
 */
class CoinsPediaListFragment : Fragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated reads it; reading it earlier throws.
     */
    private lateinit var binding: AboutCoinListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AboutCoinListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when no arguments were set, as with a bare constructor call instead of
        // newInstance.
        val args = requireArguments()
        // A missing type becomes an empty string, not null.
        val adapter = PediaAdapter(args.getString(ARG_TYPE).orEmpty())
        binding.aboutCoinList.layoutManager = LinearLayoutManager(requireContext())
        binding.aboutCoinList.adapter = adapter
        // The typed BundleCompat call reads the list on every API level; a missing key gives null.
        adapter.submitList(BundleCompat.getParcelableArrayList(args, ARG_LIST, FibeCoinPedia::class.java))
    }

    companion object {
        private const val ARG_TYPE = "pedia_type"
        private const val ARG_LIST = "pedia_list"

        fun newInstance(type: String, items: ArrayList<FibeCoinPedia>) = CoinsPediaListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TYPE, type)
                putParcelableArrayList(ARG_LIST, items)
            }
        }
    }
}
