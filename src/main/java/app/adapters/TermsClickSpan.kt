/*
 * Clickable span for the terms text. A click passes a fixed terms address and the localized terms
 * title to the listener's moveButtonVisibility. The span is drawn in the brand green color without
 * an underline.
 */
package app.adapters

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.obdetra.android.R

class TermsClickSpan(
    private val adapter: KycStepAdapter,
    private val holder: KycStepAdapter.OfflineAadharHolder
) : ClickableSpan() {

    override fun onClick(widget: View) {
        adapter.getListener().moveButtonVisibility(
            "https://www.lender.example/vkyc-tnc/?src=mobile",
            holder.binding.root.context.getString(R.string.terms_and_conditions)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(holder.binding.root.context, R.color.brand_green)
        // This overrides the underline that ClickableSpan draws on link text by default.
        ds.isUnderlineText = false
    }
}
