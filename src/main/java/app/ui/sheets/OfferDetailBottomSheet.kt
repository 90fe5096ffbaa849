/*
 * Shows the details of one offer in a bottom sheet: a tappable redemption link, a terms list, an
 * optional how-to-redeem header with steps, and a close button. newInstance puts the OfferDetail
 * in the arguments under "offerDetail", and populateDetails reads it back from onCreateView right
 * after inflation. Links in the first line and in both bullet lists open through CommonUtility's
 * custom-tab helper. If the argument is missing, no view is filled and the close button gets no
 * listener.
 */
package app.ui.sheets

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.adapter.BulletListAdapter
import app.databinding.BottomsheetVoucherDetailsBinding
import app.util.hide
import app.util.setDebouncedClickListener
import app.util.show
import com.obdetra.android.R
import com.obdetra.android.enagagement.models.responses.OfferDetail
import com.obdetra.android.utilities.CommonUtility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OfferDetailBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetVoucherDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog so the dialog is built with this sheet theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return dialog
    }

    private fun expandBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                bottomSheet.setBackgroundColor(0)
                setSkipCollapsed(true)
                // Peek height is the whole device screen height from the system display metrics,
                // so the sheet has no partial peek.
                setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
                setState(3)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetVoucherDetailsBinding.inflate(layoutInflater).apply {
            executePendingBindings()
        }
        populateDetails()
        return binding.root
    }

    private fun populateDetails() = with(binding) {
        // Reads with the untyped getter on all API levels; the key must match the one newInstance
        // writes.
        val offerDetail = arguments?.getParcelable<OfferDetail>("offerDetail")
        offerDetail?.let {
            this.offerDetail = it
            // Plain text first; it is replaced below by the styled text, and the view is hidden
            // when there is no link.
            offerLink.text = it.offerLink
            if (it.offerLink != null) {
                val redeemUrl = "Redemption link: ${it.offerLink}"
                // The span covers the link inside the combined string; e.g. a link "abc" gives
                // start 17, just after the 17-character prefix, and end 20.
                val startIndex = redeemUrl.indexOf(it.offerLink!!)
                val spannableString = SpannableStringBuilder().apply {
                    append(redeemUrl)
                    setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                CommonUtility().openUrlInCustomTab(
                                    this@OfferDetailBottomSheet.context as Activity,
                                    it.offerLink!!
                                )
                            }

                            // Not calling super leaves out ClickableSpan's default link color and
                            // underline, so only the color and font set here apply.
                            override fun updateDrawState(textPaint: TextPaint) {
                                textPaint.color = ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.brand_green
                                ) // Change the link color

                                textPaint.typeface = ResourcesCompat.getFont(
                                    binding.root.context,
                                    R.font.gilroy_semi_bold
                                )
                            }
                        },
                        startIndex,
                        startIndex + it.offerLink!!.length,
                        0
                    )
                }

                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                offerLink.movementMethod = LinkMovementMethod.getInstance()
                offerLink.setText(spannableString, TextView.BufferType.SPANNABLE)
            } else {
                offerLink.hide()
            }


            // Terms and conditions go into benefitsList; link taps inside a bullet open the same
            // way as the redemption link.
            BulletListAdapter(
                it.content.termsAndConditions,
                false
            ).apply {
                setListener(object : BulletListAdapter.BulletClickListener {
                    override fun onLinkClick(link: String) =
                        CommonUtility().openUrlInCustomTab(
                            this@OfferDetailBottomSheet.context as Activity,
                            link
                        )
                })
                benefitsList.setAdapter(this)
            }

            // A null or empty header hides the header view; otherwise its text is set and it is
            // shown.
            if (it.content.howToRedeem.header.isNullOrEmpty()) {
                headerHowToRedeem.hide()
            } else {
                headerHowToRedeem.text = it.content.howToRedeem.header
                headerHowToRedeem.show()
            }

            // Steps use the same adapter with the flag set to true and go into stepsList.
            BulletListAdapter(
                it.content.howToRedeem.steps,
                true
            ).apply {
                setListener(object : BulletListAdapter.BulletClickListener {
                    override fun onLinkClick(link: String) =
                        CommonUtility().openUrlInCustomTab(
                            this@OfferDetailBottomSheet.context as Activity,
                            link
                        )
                })
                stepsList.setAdapter(this)
            }

            // Wired only inside this block, so the button dismisses only when an OfferDetail was
            // found.
            btnCta.setDebouncedClickListener { dismiss() }
        }
    }

    companion object {
        /**
         * Stores the offer under the key populateDetails reads.
         */
        fun newInstance(offerDetail: OfferDetail) = OfferDetailBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("offerDetail", offerDetail)
            }
        }
    }
}
