/*
 * Shows a welcome screen whose subtitle embeds a trimmed string read from preferences. The shape
 * image goes back, and Continue clears the activity back stack before placing ArchiveComponent in
 * the foreground container.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdetra.android.fragment.BaseFragment
import app.databinding.JourneyWelcomeBinding
import app.di.PrefManager
import app.util.clearBackStack
import app.util.hide
import app.util.replaceFragment
import com.obdetra.android.R

class ForegroundFragment : BaseFragment() {

    private lateinit var binding: JourneyWelcomeBinding

    private fun setupViews() {
        val str = PrefManager.getString("ertt")
        // A missing preference becomes an empty string, so the format argument is never null.
        val titleValue = (str ?: "").trim()
        binding.subtitleText.setText(
            requireContext().getString(
                R.string.cc_welcome_scree_title,titleValue
            )
        )
        binding.titleText.setText(requireContext().getString(R.string.cc_welcome_scree_sub_title))
        binding.btnContinue.setText(requireContext().getString(R.string.cta_continue))
        binding.btnHaveReferralCode.hide()
        binding.shapeImage.setOnClickListener { activity?.onBackPressed() }
        binding.btnContinue.setOnClickListener {
            // The back stack is cleared before the replace, so ArchiveComponent is not stacked on
            // the screens before it.
            activity?.let { clearBackStack(it) }
            activity?.let {
                it.replaceFragment(
                    R.id.frame_lay_foreground,
                    ArchiveComponent(),
                    false,
                    false
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = JourneyWelcomeBinding.inflate(inflater, container, false)
        // Runs after the binding is assigned, because setupViews reads every view through it.
        setupViews()
        return binding.root
    }
}
