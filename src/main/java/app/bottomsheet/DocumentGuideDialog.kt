/*
 * Shows a bottom sheet guide whose title, four step texts and button label come from string
 * resources chosen by the GuideType passed to newInstance. The factory stores the enum's name in
 * the fragment arguments under "type". onCreateView inflates the layout, and setupContent matches
 * that stored name back to a branch. Once the dialog window is shown, the show listener forces the
 * sheet fully open, and the button in every branch simply dismisses it.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdetra.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.DownloadEPanBinding

class DocumentGuideDialog : BaseBottomSheet() {

    private lateinit var binding: DownloadEPanBinding

    /**
     * Only each constant's name is stored in the arguments, so renaming a constant changes the key
     * string that setupContent compares against.
     */
    enum class GuideType {
        E_PAN_DOWNLOAD,
        LINK_MOBILE_WITH_AADHAAR
    }

    companion object {
        /**
         * The type goes into the arguments Bundle rather than a field, so it survives the
         * framework recreating the fragment, for example after a configuration change.
         */
        fun newInstance(screenType: GuideType): DocumentGuideDialog {
            val dialog = DocumentGuideDialog()
            val args = Bundle()
            args.putString("type", screenType.name)
            dialog.arguments = args
            return dialog
        }
    }

    // ========================================
    // Lifecycle
    // ========================================

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // The listener runs only after the dialog window is shown, when the Material bottom
            // sheet container exists and can be looked up.
            setOnShowListener { expandBottomSheet(it) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DownloadEPanBinding.inflate(inflater, container, false)
        // This call must follow the inflate call, because setupContent writes through binding, and
        // reading the lateinit property before it is assigned throws.
        setupContent()
        return binding.root
    }

    // ========================================
    // Setup
    // ========================================

    private fun expandBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(
            R.id.design_bottom_sheet
        )?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // This clears the container's own background so that only the inflated layout's
            // background is drawn. If the container id is not found, the whole block is skipped
            // and the sheet keeps its default state.
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // collapsed height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupContent() {
        // Missing arguments give null, and a missing or unknown name falls to the else branch.
        when (arguments?.getString("type")) {
            GuideType.E_PAN_DOWNLOAD.name -> {
                binding.closeText.text = getString(R.string.how_to_download_e_pan)
                binding.stepTwoText.text = getString(R.string.download_pan_step_one)
                binding.stepFourText.text = getString(R.string.download_pan_step_two)
                binding.stepThreeText.text = getString(R.string.download_pan_step_three)
                binding.stepOneText.text = getString(R.string.download_pan_step_four)
                binding.downloadButton.text = getString(R.string.okay_got_it_exclamation)
                binding.downloadButton.setOnClickListener { onPanOkClicked(it) }
            }

            GuideType.LINK_MOBILE_WITH_AADHAAR.name -> {
                binding.closeText.text = getString(R.string.how_to_link_mobile_number_with_aadhaar)
                binding.stepTwoText.text = getString(R.string.visit_aadhaar_centre)
                binding.stepFourText.text = getString(R.string.no_documents_required)
                binding.stepThreeText.text = getString(R.string.biometric_authentication_for_aadhaar)
                binding.stepOneText.text = getString(R.string.after_update_login_to_fibe_app)
                binding.downloadButton.text = getString(R.string.okay_got_it_exclamation)
                binding.downloadButton.setOnClickListener { onAadhaarOkClicked(it) }
            }

            else -> {
                // In this branch the layout's default texts stay in place, and only the button is
                // wired to close the sheet.
                binding.downloadButton.setOnClickListener { onDefaultOkClicked(it) }
            }
        }
    }

    // ========================================
    // Click Handlers
    // ========================================

    private fun onPanOkClicked(view: View) = dismiss()

    private fun onAadhaarOkClicked(view: View) = dismiss()

    private fun onDefaultOkClicked(view: View) = dismiss()
}
