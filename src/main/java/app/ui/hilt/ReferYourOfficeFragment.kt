/*
 * Shows an information screen with a back image and a button that opens OfficeFormFragment. The
 * binding is inflated in onCreateView and read by setupClicks from onViewCreated, so the click
 * handlers are attached only after the layout exists.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentReferEarnKnowMoreBinding
import app.util.replaceFragment
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.viewmodels.ReferEarnViewModel

class ReferYourOfficeFragment : HiltReferYourOfficeFragment() {
    private val viewModel : ReferEarnViewModel by activityViewModels()

    private lateinit var binding: FragmentReferEarnKnowMoreBinding

    private fun checkBinding() {
        binding.also {
        }
    }

    private fun setupClicks() {
        val binding = binding
        binding.imgBack.setDebouncedClickListener {
            activity?.onBackPressed()
        }
        binding.btnReferYourOffice.setDebouncedClickListener {
            // If the fragment is detached, activity is null and the tap is ignored. Otherwise
            // OfficeFormFragment replaces the content of frame_lay_foreground.
            activity?.let {
                it.replaceFragment(R.id.frame_lay_foreground,
                        OfficeFormFragment(), true, true)
            }
        }
    }

    private fun setupArguments() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned only here, so any method that touches it before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = FragmentReferEarnKnowMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkBinding()
        setupClicks()

    }
}
