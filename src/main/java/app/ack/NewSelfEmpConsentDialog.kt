/*
 * A full-screen consent dialog with a pre-ticked check box, a Proceed button, a Maybe later
 * button, and body text cut to a short preview with a clickable label. Proceed is enabled only
 * while the box is ticked. Either button sends its result string to the callback and then
 * dismisses. The callback is set only through the companion factories, so onCreate closes a
 * restored copy that lacks it. Expanding and collapsing work by keeping the full text in the
 * view's tag and rebuilding a cut, spannable version on the next layout pass. Each click calls
 * makeExpandable again in the opposite mode.
 */
package app.ack

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.DialogNewSelfEmpConsentBinding
import app.listener.TypeSelectionListener
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.google.android.material.textview.MaterialTextView

class NewSelfEmpConsentDialog : FullScreenDialogFragment() {

    private lateinit var binding: DialogNewSelfEmpConsentBinding
    /**
     * Held only in memory and not saved with the fragment's state.
     */
    private var callback: TypeSelectionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogNewSelfEmpConsentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost its callback, so a choice made in it would reach no
        // one: it closes.
        if (savedInstanceState != null && callback == null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Default setup
        binding.consentCheckBox.isChecked = true
        // Set to match the ticked box, because the checked-change listener fires only on later
        // changes.
        binding.btnProceed.isEnabled = true

        // Content
        makeExpandable(
            binding.tvCbContent,
            2,
            "Read more",
            true
        )

        setupListeners()
    }

    private fun setupListeners() {
        // Unticking disables only Proceed; Maybe later stays usable.
        binding.consentCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnProceed.isEnabled = isChecked
        }

        binding.btnProceed.setDebouncedClickListener {
            notifyResult("Proceed")
        }

        binding.btnLater.setDebouncedClickListener {
            notifyResult("MaybeLater")
        }
    }

    private fun notifyResult(result: String) {
        // With a null callback the dialog still dismisses.
        callback?.onTypeSelected(result)
        dismiss()
    }

    // Cuts the text after the given number of lines and appends a clickable label that toggles the full text.
    fun makeExpandable(
        tv: MaterialTextView,
        lines: Int,
        expandText: String,
        isCollapsed: Boolean
    ) {
        // The tag keeps the full text from the first call only; later calls run while the text is
        // cut or labelled, so the full version stays in the tag for restoring.
        if (tv.tag == null) tv.tag = tv.text

        // This waits for layout because tv.layout and lineCount are only meaningful after
        // measuring; the listener removes itself, so it runs once per call.
        tv.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                tv.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val endIndex: Int
                val modifiedText: CharSequence
                when {
                    lines == 0 -> {
                        endIndex = tv.layout.getLineEnd(0)
                        modifiedText = "${tv.text.subSequence(0, endIndex - expandText.length + 1)} $expandText"
                    }
                    lines > 0 && tv.lineCount >= lines -> {
                        endIndex = tv.layout.getLineEnd(lines - 1)
                        modifiedText = "${tv.text.subSequence(0, endIndex - expandText.length + 1)} $expandText"
                    }
                    else -> {
                        // Reached for a negative count (the "Show less" call passes -1) or text
                        // shorter than the limit: all the text is kept and the label is appended.
                        endIndex = tv.layout.getLineEnd(tv.layout.lineCount - 1)
                        modifiedText = "${tv.text.subSequence(0, endIndex)} $expandText"
                    }
                }
                tv.text = modifiedText

                // Needed so that taps reach the ClickableSpan.
                tv.movementMethod = LinkMovementMethod.getInstance()
                // toString drops any earlier spans, so only the new label is clickable.
                tv.setText(
                    SpannableString(tv.text.toString()).buildSpannable(
                        tv,
                        endIndex,
                        expandText,
                        isCollapsed
                    ), TextView.BufferType.SPANNABLE
                )
            }
        })
    }

    private fun Spanned.buildSpannable(
        view: MaterialTextView,
        endIndex: Int,
        expandText: String,
        isCollapsed: Boolean
    ): SpannableStringBuilder {
        val str = this.toString()
        return SpannableStringBuilder(this).apply {
            // The span covers the first occurrence of the label in the text.
            if (str.contains(expandText)) {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        view.apply {
                            // Setting layoutParams requests a new layout, which lets the
                            // global-layout listener added by the next makeExpandable call fire.
                            layoutParams = layoutParams
                            setText(tag.toString(), TextView.BufferType.SPANNABLE)
                            invalidate()
                            // From collapsed, this shows all the text with "Show less"; from
                            // expanded, it collapses again, to 3 lines here rather than the
                            // initial 2.
                            if (isCollapsed) {
                                makeExpandable(view, -1, "Show less", false)
                            } else {
                                makeExpandable(view, 3, "Read more", true)
                            }
                        }
                    }

                    override fun updateDrawState(textPaint: TextPaint) {
                        // The label is drawn in brand_green with no underline.
                        textPaint.color = ContextCompat.getColor(requireContext(), R.color.brand_green)
                        textPaint.isUnderlineText = false
                    }
                }, str.indexOf(expandText), str.indexOf(expandText) + expandText.length, 0)
            }
        }
    }


    /**
     * All three factories return newInstance(callback); the first two exist only as other names
     * for it.
     */
    companion object {
        /** newInstance under the name the home screen calls. */
        fun create(callback: TypeSelectionListener?): NewSelfEmpConsentDialog = newInstance(callback)

        /** newInstance under the name the address screen calls for the pending self-employment decision. */
        fun getDecisionPendingForSelEmpFragment(callback: TypeSelectionListener?): NewSelfEmpConsentDialog = newInstance(callback)

        fun newInstance(
            callback: TypeSelectionListener?
        ): NewSelfEmpConsentDialog {
            return NewSelfEmpConsentDialog().apply {
                this.callback = callback
            }
        }
    }

}
