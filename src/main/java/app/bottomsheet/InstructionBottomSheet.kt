/*
 * Shows a bottom sheet of instructions whose header, body, optional sample image, extra text block
 * and button label depend on an integer type passed to newInstance. The factory writes the type,
 * optional parcelable payloads, a description string and an optional upload flag into the
 * arguments, while the action callback and dismiss listener go to the constructor. onCreate
 * applies the sheet style, onCreateView inflates the layout and runs setupContent, and the show
 * listener expands the sheet. Pressing the button calls the callback and then dismisses, whereas
 * cancelling notifies the dismiss listener instead.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obdetra.android.R
import com.obdetra.android.credit_card.models.responses.CcWaitlistDetails
import com.obdetra.android.models.responses.AprModalDataObj
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.DialogInstructionBinding
import app.util.hide as gone
import app.util.hide
import app.util.show
import app.listener.ActionCallback
import app.galneza.StatusBottomSheet.DismissListener

/**
 * Both listeners are held only in these constructor fields and are not written to the arguments
 * Bundle.
 */
class InstructionBottomSheet(
    private val callback: ActionCallback? = null,
    private val dismissListener: DismissListener? = null
) : BaseBottomSheet() {

    private lateinit var binding: DialogInstructionBinding

    companion object {
        /** The sheet of the given type showing the given text. */
        fun newInstance(bottomSheetType: Int, description: String?): InstructionBottomSheet =
            newInstance(instructionType = bottomSheetType, desc = description)

        /**
         * Every parameter except the type is optional. Null parcelables are still put into the
         * Bundle, so getParcelable later returns null for them, which selects the resource-string
         * fallbacks in types 9 and 14.
         */
        fun newInstance(
            instructionType: Int,
            callback: ActionCallback? = null,
            data: AprModalDataObj? = null,
            desc: String? = null,
            dismissListener: DismissListener? = null,
            isUploadPhoto: Boolean? = null,
            ccData: CcWaitlistDetails? = null
        ): InstructionBottomSheet {
            val fragment = InstructionBottomSheet(callback, dismissListener)
            val args = Bundle()
            args.apply {
                putInt("param1", instructionType)
                putParcelable("data", data)
                putParcelable("cc_data", ccData)
                putString("desc", desc)
                // The flag is written only when it is given. When it is absent, getBoolean reads
                // false in setupContent, which picks the second button label for type 7.
                isUploadPhoto?.let {
                    putBoolean("isUploadPhoto", it)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * onCancel fires for a back press, an outside tap or a swipe away, but not for dismiss() from
     * the button. So the dismiss listener hears only about cancellation, while the button path
     * uses callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissListener?.onDismiss()
    }

    // ========================================
    // Lifecycle
    // ========================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog builds the dialog, so the theme applies
        // when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // Expansion waits until the window is shown, because only then can the Material
            // container view be found.
            setOnShowListener { expandBottomSheet(it) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogInstructionBinding.inflate(inflater, container, false)
        // This call must come after inflate, because setupContent reads the lateinit binding.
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
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            // skipCollapsed makes a downward drag hide the sheet rather than leave it resting at
            // the collapsed height. If the container is missing, none of this runs.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupContent() {
        // The local copy lets each branch use binding directly, and it is already assigned because
        // onCreateView calls this method right after inflating. In the when below, getInt returns
        // 0 when "param1" is absent, and the safe call yields null when there are no arguments.
        // Both cases reach the else branch, which shows the placeholder texts "Header" and "Body".
        val binding = this.binding

        // Content depends on the instruction type passed as "param1"
        when (arguments?.getInt("param1")) {
            1 -> {
                binding.imgNach.hide()
                binding.tvBottom.hide()
                binding.setInstruction(getString(R.string.refer_instruction_header))
                binding.footerText.text = getString(R.string.refer_instruction_body)
            }

            // Types 2 through 5 share one header and one body.
            2, 3, 4, 5 -> {
                binding.imgNach.hide()
                binding.tvBottom.hide()
                binding.setInstruction(getString(R.string.statement_instruction_header))
                binding.footerText.text = getString(R.string.statement_instruction_body)
            }

            6 -> {
                binding.imgNach.hide()
                binding.tvBottom.hide()
                binding.setInstruction(getString(R.string.see_instruction))
                binding.footerText.text = getString(R.string.statement_instruction_body)
            }

            8 -> {
                binding.imgNach.hide()
                binding.tvBottom.hide()
                binding.setInstruction(getString(R.string.kyc_instruction_header))
                binding.footerText.text = getString(R.string.statement_instruction_body)
            }

            10 -> {
                binding.imgNach.hide()
                binding.tvBottom.hide()
                binding.setInstruction(getString(R.string.repay_deu_date_title))
                binding.footerText.text = getString(R.string.repay_deu_date_message)
            }

            9 -> {
                binding.imgNach.hide()
                binding.tvBottom.hide()
                // When the payload is present, its texts set the header, body and button label.
                // Without it, only the header and body fall back to resources, and the button
                // keeps its layout text.
                val data = arguments?.getParcelable<AprModalDataObj>("data")
                data?.let {
                    binding.setInstruction(it.headerMessage)
                    binding.footerText.text = it.description
                    binding.closeButton.text = it.ctaMessage
                } ?: kotlin.run {
                    binding.setInstruction(getString(R.string.apr_instruction_title))
                    binding.footerText.text = getString(R.string.apr_instruction_desc)
                }
            }

            7 -> {
                // Types 7 and 13 are the only ones that show the image, and type 7 is the only one
                // that shows tvBottom. There, tvBottom continues the list with steps 3 to 7 after
                // the two steps in footerText.
                binding.imgNach.show()
                binding.tvBottom.show()
                binding.setInstruction(getString(R.string.instructions_uploading_nach))
                binding.footerText.text =
                    "1. Take a print out of this page from your Email-ID\n" +
                            "2. Sign in the area above your name (circled)"
                binding.tvBottom.text =
                    "3. Sign only once, and as per your bank records\n" +
                            "4. Upload a photo of the signed form on the app\n" +
                            "5. Sit back while your bank processes your request\n" +
                            "6. We’ll inform you when your Auto Payment is set up\n" +
                            "7. Meanwhile, please repay any dues through\n" +
                            "the app"
                // For example, a sheet built with isUploadPhoto = true gets the upload_nach_form
                // label. A sheet built without the flag reads false and gets
                // click_nach_form_photo.
                val isUploadPhoto = arguments?.getBoolean("isUploadPhoto")
                isUploadPhoto?.let {
                    if (it) {
                        binding.closeButton.text = getString(R.string.upload_nach_form)
                    } else {
                        binding.closeButton.text = getString(R.string.click_nach_form_photo)
                    }
                }
                // Cancelling by back press or outside tap is explicitly allowed here, and such a
                // cancel goes to onCancel and the dismiss listener rather than to the callback.
                isCancelable = true
            }

            13 -> {
                binding.imgNach.show()
                // This sets the consent letter sample drawable in place of the image the layout
                // defines.
                binding.imgNach.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.consent_letter_sample
                    )
                )
                binding.tvBottom.hide()
                binding.setInstruction(getString(R.string.instructions_consent_letter))
                binding.footerText.text =
                    "1. Enter details in block letters only\n" +
                            "2. Sign with your full name in block letters\n" +
                            "3. Make sure you fill all details highlighted in blue"
                val isUploadPhoto = arguments?.getBoolean("isUploadPhoto")
                isUploadPhoto?.let {
                    if (it) {
                        binding.closeButton.text = getString(R.string.okay_got_it)
                    } else {
                        binding.closeButton.text = getString(R.string.okay_got_it)
                    }
                }
                isCancelable = true
            }

            11 -> {
                binding.imgNach.hide()
                binding.tvBottom.hide()
                // gone is the same hide function under an import alias. Type 11 also hides
                // tvReferer and sets no header, so the header keeps whatever the layout holds.
                binding.tvReferer.gone()
                // The description passed to newInstance is parsed as HTML, so any tags in it
                // become styled text.
                binding.footerText.text = Html.fromHtml(arguments?.getString("desc"))
            }

            12 -> {
                binding.imgNach.hide()
                binding.tvBottom.hide()
                binding.setInstruction("Please note")
                binding.footerText.text = Html.fromHtml(arguments?.getString("desc"))
            }

            14 -> {
                binding.imgNach.hide()
                binding.tvBottom.hide()
                // This follows the same fallback as type 9: the waitlist payload supplies the
                // title and subtitle, and without it the resource strings are used.
                val ccData = arguments?.getParcelable<CcWaitlistDetails>("cc_data")
                ccData?.let {
                    binding.setInstruction(it.title)
                    binding.footerText.text = it.subTitle
                } ?: kotlin.run {
                    binding.setInstruction(getString(R.string.cc_waitlist_instr_title))
                    binding.footerText.text = getString(R.string.cc_waitlist_instr_sub_title)
                }
            }

            else -> {
                binding.imgNach.hide()
                binding.tvBottom.hide()
                binding.setInstruction("Header")
                binding.footerText.text = "Body"
            }
        }

        // The listener is wired after the when, so every type, including else, gets the same
        // button behaviour.
        binding.closeButton.setOnClickListener { onOkClicked(it) }
    }

    // ========================================
    // Click Handlers
    // ========================================

    private fun onOkClicked(view: View) {
        // The callback runs before dismiss is called, so it executes while the fragment is still
        // attached.
        callback?.onAction()
        dismiss()
    }
}
