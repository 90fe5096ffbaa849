/*
 * Renders a list of dashboard tiles described by DynamicTilesDetail and routes taps on them to
 * other screens. ListAdapter diffs each submitted list with DiffCallback, getItemViewType picks a
 * layout resource id from tileType and contentType, onCreateViewHolder turns that id into one of
 * seven view holders, and onBindViewHolder hands the item to that holder's bind. Each bind fills
 * its views from the item and wires click listeners to handleTileClick, which logs an event and
 * picks a destination by navigationType. An Activity is needed because several destinations finish
 * it or override its transition.
 */
package app.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdetra.android.R
import com.obdetra.android.credit_card.views.activities.CreditCardActivity
import com.obdetra.android.models.responses.DynamicTilesDetail
import com.obdetra.android.ui.main.views.activities.InstantCashActivity
import com.obdetra.android.ui.main.views.activities.JourneyActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import com.obdetra.android.ui.main.views.activities.YoutubeActivity
import com.obdetra.android.utilities.CommonUtility
import app.context.AppContextHolder
import app.databinding.DashCreditCardBinding
import app.databinding.DynamicTileMediaBinding
import app.databinding.DynamicTileWebBinding
import app.databinding.ItemDashCreditScoreBinding
import app.databinding.ItemDashTopUpLoanBinding
import app.databinding.LayoutWebviewBinding
import app.databinding.TileDynamicBinding
import app.databinding.VkycItemBinding
import app.di.PrefManager
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.hide
import app.util.loadImage
import app.util.setDebouncedClickListener
import app.util.show
import app.util.show as visible

/**
 * The Activity is used both to launch screens and to finish or animate itself, so the adapter must
 * not outlive it.
 */
class DynamicTilesAdapter(
    private val context: Activity
) : ListAdapter<DynamicTilesDetail, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Shared by every view holder's click listeners, so one tile behaves the same whichever of its
     * views is tapped.
     */
    private fun handleTileClick(
        item: DynamicTilesDetail
    ) {
        // The click is logged before any branch runs, so it is recorded even when navigationType
        // matches nothing or actionable is empty.
        DataLakeLogger.logEvent(
            context,
            "DynamicTileClicked_${item.tileName}"
        )
        // A navigationType that matches no branch does nothing after the log event.
        when (item.navigationType) {

            "YOUTUBE" -> {

                // A null or empty actionable skips the launch; otherwise the whole actionable
                // string is sent as the extra.
                item.actionable
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { videoId ->

                        val youtubeIntent = Intent(context, YoutubeActivity::class.java)
                            .putExtra("video_id", item.actionable)

                        context.startActivity(youtubeIntent)
                        // Passing 0 for both animations makes the switch to the new screen happen
                        // without a transition.
                        context.overridePendingTransition(0, 0)
                    }
            }

            "BROWSER" -> {

                // The "<SSO_TOKEN>" placeholder is replaced by the preference stored under
                // "ssoatv", or removed when none is stored; for example "p?t=<SSO_TOKEN>" becomes
                // "p?t=" with nothing stored.
                item.actionable
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { url ->

                        CommonUtility().openUrlInCustomTab(
                            context,
                            item.actionable.orEmpty()
                                .replace("<SSO_TOKEN>", PrefManager.getString("ssoatv") ?: "")
                        )
                    }
            }

            "WEB_VIEW" -> {

                item.actionable
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { url ->

                        val webIntent = Intent(context, WebViewActivity::class.java).apply {
                            // The tile header is passed as the screen title.
                            putExtra("activity_title", item.tileHeader)
                            // hardReload is passed through unchanged under the "ds" key.
                            putExtra("ds", item.hardReload)
                            // The URL gets the same token substitution as the BROWSER branch.
                            putExtra(
                                "web_url",
                                item.actionable.orEmpty()
                                    .replace("<SSO_TOKEN>", PrefManager.getString("ssoatv") ?: "")
                            )
                        }

                        context.startActivity(webIntent)
                        context.overridePendingTransition(0, 0)
                    }
            }

            "AVAIL_CASH_LOAN" -> {

                // This branch ignores actionable and always opens the instant cash screen.
                context.startActivity(
                    Intent(
                        context,
                        InstantCashActivity::class.java
                    )
                )
                // Finishing the current Activity removes it from the back stack, so Back from the
                // new screen does not return here.
                context.finish()
            }

            "RE_KYC" -> {
                // A second, specific event is logged with the application context, on top of the
                // generic click event.
                DataLakeLogger.logEvent(
                    AppContextHolder.context,
                    "VKYC_CLICKED_FROM_DYNAMIC_TILE"
                )
                // Both flags are written as true before the journey starts, so they are already
                // stored when JourneyActivity is created.
                PrefManager.putBoolean(
                    "isdgtrt",
                    true
                )
                PrefManager.putBoolean(
                    "isdgt",
                    true
                )
                // These extras fix the journey type and welcome screen; nothing from the tile is
                // passed along.
                val extras = Bundle().apply {
                    putString("JOURNEY_TYPE", "RE_KYC")
                    putString(
                        "WELCOME_SCREEN",
                        "COMPLETE_YOUR_KYC"
                    )
                }
                val intent = Intent(
                    context,
                    JourneyActivity::class.java
                )
                intent.putExtras(extras)
                context.startActivity(intent)
                // The dashboard is finished as in AVAIL_CASH_LOAN, and the transition override
                // follows startActivity and finish so the switch runs without animation.
                context.finish()
                context.overridePendingTransition(0, 0)
            }

            "CREDIT_CARD" -> {
                // Unlike the cash and KYC branches, this one keeps the current Activity alive, so
                // Back returns to the tiles.
                val intent = Intent(context, CreditCardActivity::class.java)

                context.startActivity(intent)
                context.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Two tiles count as the same item when contentType and tileName both match; the whole model
     * is then compared to decide whether it must be rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<DynamicTilesDetail>() {
        override fun areItemsTheSame(
            oldItem: DynamicTilesDetail,
            newItem: DynamicTilesDetail
        ): Boolean {
            // Two tiles with the same contentType and tileName in one list would be taken as one
            // identity, which can confuse move and change detection.
            return oldItem.contentType == newItem.contentType &&
                oldItem.tileName == newItem.tileName
        }

        override fun areContentsTheSame(
            oldItem: DynamicTilesDetail,
            newItem: DynamicTilesDetail
        ): Boolean = oldItem == newItem
    }

    // Determine layout based on tileType and contentType
    override fun getItemViewType(position: Int): Int {
        // Layout resource ids serve as view types, which keeps them unique and lets
        // onCreateViewHolder switch on the same constants.
        val item = getItem(position)
        // STATIC tiles choose by business type, other tiles by media type; for example STATIC with
        // CREDIT_SCORE gives the credit score layout, while a non-static CREDIT_CARD tile falls
        // back to item_tile_dynamic.
        return if (item.tileType == "STATIC") {
            when (item.contentType) {
                "CREDIT_CARD" -> R.layout.item_dash_credit_card
                "CREDIT_SCORE" -> R.layout.item_dash_credit_score
                "TOP_UP_LOAN" -> R.layout.item_dash_top_up_loan
                "V_KYC" -> R.layout.item_dash_vkyc
                else -> R.layout.item_tile_dynamic
            }
        } else {
            when (item.contentType) {
                "HTML" -> R.layout.item_dynamic_tile_web
                "IMAGE", "VIDEO" -> R.layout.item_dynamic_tile_media
                else -> R.layout.item_tile_dynamic
            }
        }
    }

    /**
     * Each id returned by getItemViewType must have a branch here; any id without one gets a
     * DefaultViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Bindings are inflated against parent with attachToParent false, so RecyclerView attaches
        // the views itself while layout params still come from the parent.
        return when (viewType) {
            R.layout.item_dash_credit_card -> CreditCardViewHolder(
                DashCreditCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            R.layout.item_dash_credit_score -> CreditScoreViewHolder(
                ItemDashCreditScoreBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            R.layout.item_dash_top_up_loan -> TopUpLoanViewHolder(
                ItemDashTopUpLoanBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            R.layout.item_dash_vkyc -> VKycViewHolder(
                VkycItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            R.layout.item_dynamic_tile_web -> WebTileViewHolder(
                DynamicTileWebBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            R.layout.item_dynamic_tile_media -> MediaTileViewHolder(
                DynamicTileMediaBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> DefaultViewHolder(
                TileDynamicBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // This when has no else branch, but every holder onCreateViewHolder makes is listed, so
        // each item is bound.
        when (holder) {
            is WebTileViewHolder -> holder.bind(item)
            is MediaTileViewHolder -> holder.bind(item)
            is CreditCardViewHolder -> holder.bind(item)
            is CreditScoreViewHolder -> holder.bind(item)
            is TopUpLoanViewHolder -> holder.bind(item)
            is VKycViewHolder -> holder.bind(item)
            is DefaultViewHolder -> holder.bind(item)
        }
    }

    /**
     * Builds a fresh WebView on every bind and keeps a reference so the one from an earlier bind
     * can be destroyed.
     */
    inner class WebTileViewHolder(private val binding: DynamicTileWebBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the WebView from the last bind; it is null until the first bind.
         */
        private var currentWebView: WebView? = null

        fun bind(itemData: DynamicTilesDetail): DynamicTileWebBinding {
            // The shimmer is started on every bind and stopped only in onPageFinished, so it keeps
            // running if no page loads.
            binding.clWebView.visible()
            binding.shimmerContainer.show()
            binding.shimmerContainer.startShimmer()

            try {
                // Inflating with the root as parent but not attached gives the WebView layout
                // params for that parent.
                val webViewBinding =
                    LayoutWebviewBinding.inflate(
                        LayoutInflater.from(binding.root.context),
                        binding.root as ViewGroup,
                        false
                    )
                // Old views are removed and the earlier WebView destroyed before the new one is
                // added, so a recycled holder never shows two WebViews.
                binding.content.removeAllViews()
                currentWebView?.destroy()
                binding.content.addView(webViewBinding.root)
                val webView = webViewBinding.webView
                currentWebView = webView
                // The client drives the loading state: onPageStarted shows the WebView,
                // onPageFinished stops the shimmer, and a main-frame error hides the WebView.
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        webView.show()
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        binding.shimmerContainer.hide()
                        binding.shimmerContainer.stopShimmer()

                    }

                    // Only main-frame errors hide the WebView; a failed image or script leaves it
                    // visible, so the tile stays tappable.
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        e: WebResourceError?
                    ) {
                        AppLogger.logDebug("inside web view load error $e")
                        if (request?.isForMainFrame == true) {
                            // Hiding the WebView is the signal the click listener reads to reload
                            // instead of navigating.
                            webView.hide()
                        }
                        super.onReceivedError(view, request, e)
                    }
                }
                val webSettings = webView.settings
                // JavaScript is enabled because the tile content is a web page shown inline.
                webSettings.javaScriptEnabled = true
                // With a null contentPath nothing loads, so the shimmer keeps running; otherwise
                // the same token substitution as handleTileClick is applied.
                itemData.contentPath?.let { contentPath ->
                    webView.loadUrl(
                        contentPath.replace(
                            "<SSO_TOKEN>",
                            PrefManager.getString("ssoatv") ?: ""
                        )
                    )
                }

                // Open the tile once the page has loaded, otherwise retry loading it
                binding.view.setDebouncedClickListener {
                    // Visibility is set to VISIBLE in onPageStarted and to hidden after a
                    // main-frame error, so a failed page is reloaded instead of opened.
                    if (webView.visibility == android.view.View.VISIBLE) {

                        handleTileClick(
                            itemData
                        )
                    } else {
                        webView.reload()
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any exception while building the WebView is logged and swallowed; the binding is
                // returned with the shimmer still showing.
                DataLakeLogger.logException(AppContextHolder.context, e)
            }
            return binding
        }
    }

    /**
     * IMAGE and VIDEO tiles both load contentPath as a still image; a tap goes through
     * handleTileClick.
     */
    inner class MediaTileViewHolder(private val binding: DynamicTileMediaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: DynamicTilesDetail): DynamicTileMediaBinding {
            // Any other contentType leaves the views as they were, though getItemViewType only
            // routes IMAGE and VIDEO here.
            when (itemData.contentType) {
                "IMAGE", "VIDEO" -> {
                    itemData.contentPath?.let { contentPath ->
                        binding.imgMedia.loadImage(
                            contentPath.replace(
                                "<SSO_TOKEN>",
                                PrefManager.getString("ssoatv") ?: ""
                            )
                        )
                    }
                    binding.imgMedia.setDebouncedClickListener {
                        handleTileClick(
                            itemData
                        )
                    }
                }
            }
            return binding
        }
    }

    inner class CreditCardViewHolder(private val binding: DashCreditCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the header and a fixed tagline with one gradient word, and makes both the button
         * and the card open the tile.
         */
        fun bind(itemData: DynamicTilesDetail): DashCreditCardBinding {
            binding.nameText.text = itemData.tileHeader
            binding.executePendingBindings()
            // Draws only the middle word with a gradient, using a span so the rest of the sentence
            // keeps the normal text paint.
            fun applyGradientText(view: TextView) {
                // The full sentence is never shown as is; it only sets the gradient width through
                // measureText.
                val fullText = "India’s First NUMBERLESS Credit Card"
                val spannableString = SpannableStringBuilder()

                spannableString.append("India’s First ")

                val styledWord = "NUMBERLESS"
                // The span covers the styled word only: "India’s First " is 14 characters, so
                // start is 14 and end is 24.
                val start = spannableString.length
                spannableString.append(styledWord)
                val end = spannableString.length

                // A ClickableSpan is used because its updateDrawState gives access to the paint;
                // onClick is empty, so tapping the word does nothing.
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {

                        // The gradient runs from 0 to the measured width of the whole sentence and
                        // from 0 to the text size, repeating beyond that width.
                        val shader = LinearGradient(
                            0f,
                            0f,
                            ds.measureText(fullText),
                            view.textSize,
                            intArrayOf(
                                Color.parseColor("#F8A63F"), Color.parseColor("#FF3E79"),
                            ),
                            null,
                            Shader.TileMode.REPEAT
                        )
                        ds.shader = shader
                    }
                }, start, end, 0)

                spannableString.append(" Credit Card")
                // LinkMovementMethod passes touches on to ClickableSpans in the TextView.
                view.movementMethod = LinkMovementMethod.getInstance()

                view.setText(spannableString, TextView.BufferType.SPANNABLE)
            }
            applyGradientText(binding.tvBottom)

            // The button and the whole card share one handler, so a tap on either one behaves the
            // same.
            binding.btnAction.setDebouncedClickListener {
                handleTileClick(
                    itemData
                )
            }
            binding.creditCard.setDebouncedClickListener {
                handleTileClick(
                    itemData
                )
            }
            return binding
        }
    }

    inner class CreditScoreViewHolder(private val binding: ItemDashCreditScoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fields of cirDynamicTileData go straight into their views; when the data object is null
         * the text views are cleared.
         */
        fun bind(itemData: DynamicTilesDetail): ItemDashCreditScoreBinding {
            binding.executePendingBindings()
            binding.statusText.text = itemData.tileHeader
            val creditScoreData = itemData.cirDynamicTileData
            // A missing score shows "- - -" instead of an empty view.
            binding.scoreValueText.text = creditScoreData?.score ?: "- - -"
            binding.rangeText.text = creditScoreData?.category
            binding.scoreText.text = creditScoreData?.lowerLimit
            binding.subtitleText.text = creditScoreData?.highLimit
            // The progress falls back to 0.3f when the data or scorePercent is null; otherwise
            // scorePercent is converted with toFloat.
            binding.progressBar.setPercent(creditScoreData?.scorePercent?.toFloat() ?: 0.3f)
            binding.statusValueText.text = creditScoreData?.subText
            // The button label comes from primaryCTA and is empty when that is null.
            binding.btnDetailsReport.text = creditScoreData?.primaryCTA
            binding.creditScore.setDebouncedClickListener {
                handleTileClick(
                    itemData
                )
            }
            binding.btnDetailsReport.setDebouncedClickListener {
                handleTileClick(
                    itemData
                )
            }
            return binding
        }
    }

    inner class TopUpLoanViewHolder(private val binding: ItemDashTopUpLoanBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The header goes into tvDate; both the tile and its button route to handleTileClick.
         */
        fun bind(itemData: DynamicTilesDetail): ItemDashTopUpLoanBinding {
            binding.executePendingBindings()
            binding.tvDate.text = itemData.tileHeader
            binding.topUpLoan.setDebouncedClickListener {
                handleTileClick(
                    itemData
                )
            }
            binding.btnDetailsReport.setDebouncedClickListener {
                handleTileClick(
                    itemData
                )
            }
            return binding
        }
    }

    inner class VKycViewHolder(private val binding: VkycItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Title, subtitle and button text come from vKycData and are cleared when it is null; the
         * header fills the description.
         */
        fun bind(itemData: DynamicTilesDetail): VkycItemBinding {
            binding.executePendingBindings()
            binding.tvDescription.text = itemData.tileHeader
            val vkycData = itemData.vKycData
            binding.tvTitle.text = vkycData?.title
            binding.tvSubtitle.text = vkycData?.subTitle
            binding.btnCompleteNow.text = vkycData?.primaryCTA
            binding.completeVkycTile.setDebouncedClickListener {
                handleTileClick(
                    itemData
                )
            }
            binding.btnCompleteNow.setDebouncedClickListener {
                handleTileClick(
                    itemData
                )
            }
            return binding
        }
    }

    inner class DefaultViewHolder(private val binding: TileDynamicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * No item data is bound and no click listener is set, so default tiles do not respond to
         * taps.
         */
        fun bind(itemData: DynamicTilesDetail): TileDynamicBinding {

            binding.executePendingBindings()
            return binding
        }
    }

}
