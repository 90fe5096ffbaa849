/*
 * Shows an informational bottom sheet with a header, an optional question, an HTML description, a
 * bulleted list and one or two buttons, and reports which button was tapped. The companion factory
 * puts every text and flag into the fragment arguments under fixed keys, while the listener lives
 * only as a constructor property. The style is set in onCreate, the sheet is expanded by a show
 * listener added in onCreateDialog, the binding is inflated in onCreateView, and onViewCreated
 * then fills the views from the arguments, so setupViews always runs after the binding exists.
 */
package app.galneza

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdetra.android.models.responses.BulletPoints
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.adapters.BulletPointsAdapter
import app.databinding.BottomsheetEducationalInstantCashBinding
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.setHtmlText
import app.util.show

/**
 * listener may be null; both buttons then only dismiss the sheet.
 */
class InfoBottomSheet(val listener: ActionListener? = null) : BottomSheetDialogFragment() {

    /**
     * onSkip has an empty default, so callers that never show the skip button only need to
     * implement onComplete.
     */
    interface ActionListener {
        fun onComplete()
        fun onSkip() {}
    }

    private lateinit var binding: BottomsheetEducationalInstantCashBinding

    companion object {
        /**
         * The other two overloads delegate here with question set to null. Each value is stored
         * under the key that setupViews reads back.
         */
        fun newInstance(
            headerMessage:String?,
            question:String? = null,
            desc:String?,
            points:ArrayList<BulletPoints>?,
            pCta:String?,
            optional:Boolean = false,
            sCta:String? = null,
            listener:ActionListener?): InfoBottomSheet {
            val fragment = InfoBottomSheet(listener)
            val bundle = Bundle()
            bundle.putString("headerMessage", headerMessage)
            bundle.putString("question", question)
            bundle.putString("desc", desc)
            bundle.putParcelableArrayList("points", points)
            bundle.putString("pCta", pCta)
            bundle.putBoolean("optional", optional)
            bundle.putString("sCta", sCta)
            fragment.arguments = bundle
            return fragment
        }

        /** The form with the modal's own field names (LoanModalData). */
        fun newInstance(
            headerMessage: String?,
            description: String?,
            bulletPoints: ArrayList<BulletPoints>?,
            ctaMessage: String?,
            isOptional: Boolean = false,
            optionalCtaMessage: String? = null,
            listener: ActionListener?
        ): InfoBottomSheet = newInstance(headerMessage, null, description, bulletPoints, ctaMessage, isOptional, optionalCtaMessage, listener)

        /** The form the instant-cash screen calls. */
        fun newInstance(
            headerText: String?,
            ctaText: String?,
            description: String?,
            features: ArrayList<BulletPoints>?,
            isOptional: Boolean = false,
            optionalText: String? = null,
            listener: ActionListener?
        ): InfoBottomSheet = newInstance(headerText, null, description, features, ctaText, isOptional, optionalText, listener)
    }

    private fun setupViews() {
        binding.bodyText.text = arguments?.getString("headerMessage")
        arguments?.getString("desc")?.let { binding.txtSubtitle.setHtmlText(it) }
        binding.btnCompleteApplication.text = arguments?.getString("pCta")
        // getBoolean returns false when the key is absent, so the skip button stays hidden unless
        // optional was passed as true.
        if (arguments?.getBoolean("optional") == true) {
            binding.btnSkip.show()
            binding.btnSkip.text = arguments?.getString("sCta")
        }
        else binding.btnSkip.hide()
        // This code only ever makes tvQuestion visible. A null or empty question leaves it with
        // the visibility the layout gives it.
        arguments?.getString("question")?.let {
            if (it.isNotEmpty()) {
                binding.tvQuestion.show()
                binding.tvQuestion.text = arguments?.getString("question")
            }
        }
        // If no bullet points were passed, no adapter is attached and the list stays empty.
        arguments?.getParcelableArrayList<BulletPoints>("points")?.let {
            val adapter = BulletPointsAdapter(it)
            binding.recyclerView.adapter = adapter
        }
        // Both buttons notify the listener before dismissing. dismissAllowingStateLoss lets the
        // dismissal proceed even after the fragment's state has been saved.
        binding.btnSkip.setDebouncedClickListener {
            listener?.onSkip()
            this@InfoBottomSheet.dismissAllowingStateLoss()
        }
        binding.btnCompleteApplication.setDebouncedClickListener {
            listener?.onComplete()
            this@InfoBottomSheet.dismissAllowingStateLoss()
        }
    }

    /**
     * Runs from the show listener, once the sheet container exists. It makes the container
     * transparent so the layout's own background shows, sizes the sheet to its content, and opens
     * it fully expanded instead of at its peek height. If the container id is not found, nothing
     * changes.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog: BottomSheetDialog =
            dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.obdetra.android.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            behavior.isFitToContents = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before onCreateDialog builds the dialog, which is why it is
        // applied here.
        setStyle(STYLE_NORMAL, com.obdetra.android.R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface -> expandBottomSheet(dialogInterface) }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through the fragment's layoutInflater with no parent. The inflater and
        // container parameters are not used.
        binding = BottomsheetEducationalInstantCashBinding.inflate(layoutInflater)
        // The lifecycle owner lets LiveData-backed bindings update. executePendingBindings applies
        // them before the root is returned.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }



}
