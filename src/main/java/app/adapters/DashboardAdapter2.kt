/*
 * Feeds the dashboard RecyclerView. Each DashboardData row is sent by its itemType string to a
 * layout id, which also serves as the view type. onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder hands the row to one of six inner holders. Every holder casts the row's
 * item to FibeCard, sets the same right margin, fills its texts from the card and colours the
 * footer from footerEmotion. Taps forward actionType to actionListener, the credit card holder
 * reads the shared creditCardDetailsValue, and updateItems diffs, dispatches, then swaps the list.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckoutSummaryBinding
import app.databinding.DashCheckoutItemBinding
import app.databinding.DashCreditCardMainBinding
import app.databinding.DashErrorItemBinding
import app.databinding.DashInstantCashItemBinding
import app.databinding.DashNotEligibleBinding
import app.util.AppInitializer
import app.util.hide
import app.util.hideGroup
import app.util.makeInvisible
import app.util.setDebouncedClickListener
import app.util.setMarginsFromDimens
import app.util.show
import app.util.showGroup
import com.obdetra.android.R
import com.obdetra.android.models.DashboardData
import com.obdetra.android.models.responses.CreditCardDisplayDetails
import com.obdetra.android.models.responses.FibeCard
import com.obdetra.android.utilities.CommonUtility
import app.listeners.CreditCardActionHandler
import androidx.appcompat.content.res.AppCompatResources

/**
 * The rows live in items, which only updateItems replaces. actionListener may be null, and then
 * every tap and fetch request is dropped by the safe calls.
 */
class DashboardAdapter2(
    private val context: Context,
    private var items: List<DashboardData>,
    private val actionListener: CreditCardActionHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The form the home list builds it with: a card action arrives as (position, action). */
    constructor(context: Context, items: List<DashboardData>, onCardAction: (Int, String?) -> Unit) :
        this(context, items, object : CreditCardActionHandler {
            override fun onItemSelected(item: Any, position: Any?) {
                // Only onItemSelected is overridden here. A position that is not an Int becomes -1
                // and an item that is not a String becomes null. For example,
                // onItemSelected("PAY", 3) gives onCardAction(3, "PAY"), while onItemSelected(5,
                // "x") gives onCardAction(-1, null).
                onCardAction(position as? Int ?: -1, item as? String)
            }
        })



    /**
     * Draws the profile-completion tracker: four named stage icons joined by connector lines, plus
     * header, footer and a single action button.
     */
    inner class CompleteProfileHolder( private val binding: CheckoutSummaryBinding) : RecyclerView.ViewHolder(binding.root) {

        // Runs inside binding.apply, so the bare view names are binding fields and the binding is
        // returned. If profileStages is null or empty, the icons, lines and smart repay group keep
        // whatever an earlier bind of this recycled holder left.
        fun bind(itemData: DashboardData): CheckoutSummaryBinding = binding.apply {
            val fibeCard = itemData.item as FibeCard
            applyCardMargin(itemView)
            // The copy is only read below. A null list skips the whole stage block.
            val profileStages = fibeCard.profileStages?.toMutableList()
            profileStages?.let {
                if (it.isNotEmpty()) {
                    // The stage count picks the layout. With 1 to 3 stages, for example three, the
                    // smart repay group is hidden and imgAddKyc gets a dp_29 right margin. With 4
                    // or more, the group shows and that margin drops to dp_0.
                    when (it.size) {
                        in 1..3 -> {
                            groupSmartRepay.hideGroup()
                            imgAddKyc.setMarginsFromDimens(right = R.dimen.dp_29)
                        }
                        else -> {
                            groupSmartRepay.showGroup()
                            imgAddKyc.setMarginsFromDimens(right = R.dimen.dp_0)
                        }
                    }

                    // Each stage is found by name and the first match wins. A missing stage or a
                    // null stageStatus leaves its icon untouched, and getStatusIcon turns a
                    // present status into a drawable.
                    it.find { profileStage -> profileStage?.stageName == "PERSONAL_DETAILS" }?.let { personalDetailsStage ->
                        personalDetailsStage.stageStatus?.let {
                            val drawableRes = getStatusIcon(it)
                            imgPersonalDetails.setImageResource(drawableRes)
                        }
                    }

                    it.find { profileStage -> profileStage?.stageName == "GET_APPROVAL" }?.let { getApprovalStage ->
                        getApprovalStage.stageStatus?.let {
                            val drawableRes = getStatusIcon(it)
                            imgGetApproval.setImageResource(drawableRes)
                        }
                    }

                    it.find { profileStage -> profileStage?.stageName == "ADD_KYC" }?.let { getApprovalStage ->
                        getApprovalStage.stageStatus?.let {
                            val drawableRes = getStatusIcon(it)
                            imgAddKyc.setImageResource(drawableRes)
                        }
                    }

                    it.find { profileStage -> profileStage?.stageName == "SMART_REPAY" }?.let { getApprovalStage ->
                        getApprovalStage.stageStatus?.let {
                            val drawableRes = getStatusIcon(it)
                            imgSmartRepay.setImageResource(drawableRes)
                        }
                    }

                    // The approval line is teal when GET_APPROVAL is DONE, WIP or SUSPEND, and
                    // stroke otherwise. For example, WIP gives teal, while a missing stage or any
                    // other status gives stroke.
                    lineGetApproval.setBackgroundColor(
                        ContextCompat.getColor(context,
                            if (it.find { profileStage -> profileStage?.stageName == "GET_APPROVAL" }?.stageStatus == "DONE"
                                || it.find { profileStage -> profileStage?.stageName == "GET_APPROVAL" }?.stageStatus == "WIP"
                                || it.find { profileStage -> profileStage?.stageName == "GET_APPROVAL" }?.stageStatus == "SUSPEND") R.color.teal else R.color.stroke)
                    )
                    // The KYC line is teal when ADD_KYC is DONE or WIP, and also whenever
                    // GET_APPROVAL is SUSPEND, whatever ADD_KYC holds.
                    lineAddKyc.setBackgroundColor(
                        ContextCompat.getColor(context,
                            if (it.find { profileStage -> profileStage?.stageName == "ADD_KYC" }?.stageStatus == "DONE"
                                || it.find { profileStage -> profileStage?.stageName == "ADD_KYC" }?.stageStatus == "WIP"
                                || it.find { profileStage -> profileStage?.stageName == "GET_APPROVAL" }?.stageStatus == "SUSPEND") R.color.teal else R.color.stroke)
                    )
                    // The smart repay line follows the same rule: teal for SMART_REPAY DONE or
                    // WIP, or for GET_APPROVAL SUSPEND.
                    lineSmartRepay.setBackgroundColor(
                        ContextCompat.getColor(context,
                            if (it.find { profileStage -> profileStage?.stageName == "SMART_REPAY" }?.stageStatus == "DONE"
                                || it.find { profileStage -> profileStage?.stageName == "SMART_REPAY" }?.stageStatus == "WIP"
                                || it.find { profileStage -> profileStage?.stageName == "GET_APPROVAL" }?.stageStatus == "SUSPEND") R.color.teal else R.color.stroke)
                    )
                }
            }
            headerText.text = fibeCard.header
            footerText.text = fibeCard.footer

            // The footer tint and the emotion bar are both keyed on footerEmotion. The
            // CommonUtility lookups must return colour resource ids, since the results go straight
            // to getColorStateList and getColor.
            footerText.setBackgroundTintList(AppCompatResources.getColorStateList(context, CommonUtility().getMoodColor(fibeCard.footerEmotion)))
            footerEmotionBar.setBackgroundColor(ContextCompat.getColor(context, CommonUtility().getMoodAccentColor(fibeCard.footerEmotion)))

            btnCompletePersonalAction.text = fibeCard.actionMessage

            // A debounced tap sends actionType to onItemClick only when it is non-null. With a
            // null listener, nothing happens.
            btnCompletePersonalAction.setDebouncedClickListener {
                if (fibeCard.actionType != null)
                    actionListener?.onItemClick(fibeCard.actionType)
            }
        }

    }



    /**
     * Shared by CHECKOUT, TOPUP and CREDIT_CARD_IN_JOURNEY rows. Inside, fibeCardType rather than
     * itemType picks the title, leading icon and background.
     */
    inner class CheckoutHolder(private val binding: DashCheckoutItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: DashboardData): DashCheckoutItemBinding {
            val fibeCard = itemData.item as FibeCard
            applyCardMargin(itemView)
            // Each branch sets ivCreditCardBackground's visibility because the holder is reused
            // across rows. A view shown for CREDIT_CARD_IN_JOURNEY must be hidden again when a
            // TOPUP or other card is bound into it. Any other type gets the easy EMI look.
            if (fibeCard.fibeCardType == "CREDIT_CARD_IN_JOURNEY") {
                binding.ivCreditCardBackground.show()
                binding.textTwo.text = context.getString(R.string.cc_fibe_card_header)
                binding.imageLeading.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_products_salary_card))
            }
            else if (fibeCard.fibeCardType == "TOPUP") {
                binding.textTwo.text = context.getString(R.string.instant_cash)
                binding.imageLeading.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_instant_cash))
                binding.ivCreditCardBackground.hide()
            }
            else {
                binding.textTwo.setText(R.string.easy_emi)
                binding.imageLeading.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_easy_emi))
                binding.ivCreditCardBackground.hide()
            }
            binding.textThree.text = fibeCard.header
            binding.textFour.text = fibeCard.subHeader
            binding.btnCheckoutAction.text = fibeCard.actionMessage
            binding.textOne.text = fibeCard.footer

            // The button forwards a non-null actionType only. A null type or a null listener makes
            // the tap do nothing.
            binding.btnCheckoutAction.setDebouncedClickListener {
                fibeCard.actionType?.let {
                    actionListener?.onItemClick(it)
                }

            }

            binding.textOne.setBackgroundTintList(AppCompatResources.getColorStateList(context, CommonUtility().getMoodColor(fibeCard.footerEmotion)))
            binding.divider.setBackgroundColor(ContextCompat.getColor(context, CommonUtility().getMoodAccentColor(fibeCard.footerEmotion)))
            return binding
        }
    }


    /**
     * Used for INSTANT_CASH and CREDIT_CARD rows, and for any view type onCreateViewHolder does
     * not list.
     */
    inner class InstantCashHolder(private val binding: DashInstantCashItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: DashboardData): DashInstantCashItemBinding {
            val fibeCard = itemData.item as FibeCard
            applyCardMargin(itemView)
            binding.textThree.text = fibeCard.header
            binding.textTwo.text = fibeCard.subHeader


            // The background is hidden first and shown again only in the CREDIT_CARD branch, so a
            // recycled view does not carry it over from an earlier row. The next arrow shows only
            // when isPrimePlus is exactly true; null counts as false.
            binding.ivCreditCardBackground.hide()
                if (fibeCard.isPrimePlus == true) {
                    binding.imgInstantCashNext.show()
                } else {
                    binding.imgInstantCashNext.hide()
                }
            // Only INSTANT_CASH and CREDIT_CARD show formattedAvailableLimit. Any other
            // fibeCardType blanks the limit text.
            when (fibeCard.fibeCardType) {
                "INSTANT_CASH" -> {
                    binding.textOne.text = fibeCard.formattedAvailableLimit
                    binding.iconLeft.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_instant_cash))
                }
                "CREDIT_CARD" -> {
                    binding.ivCreditCardBackground.show()
                    binding.textOne.text = fibeCard.formattedAvailableLimit
                    binding.iconLeft.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_products_salary_card))
                }
                else -> {
                    binding.textOne.text = ""
                }
            }

            binding.textFour.text = fibeCard.footer

            binding.textFour.setBackgroundTintList(AppCompatResources.getColorStateList(context, CommonUtility().getMoodColor(fibeCard.footerEmotion)))
            binding.dividerBottom.setBackgroundColor(ContextCompat.getColor(context, CommonUtility().getMoodAccentColor(fibeCard.footerEmotion)))

            binding.btnInstantCashAction.text = fibeCard.actionMessage
            binding.btnInstantCashAction.setDebouncedClickListener {
                if (fibeCard.actionType != null)
                    actionListener?.onItemClick(fibeCard.actionType)
            }
            return binding
        }
    }

    /**
     * A status card with no button. REJECTION and DEFAULTER share the not-eligible image, and
     * DISBURSEMENT gets the waiting image. REVIEW, or any other type, gets the under-review image.
     */
    inner class NotEligibleHolder(private val binding: DashNotEligibleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: DashboardData): DashNotEligibleBinding {
            val fibeCard = itemData.item as FibeCard
            binding.apply {
                applyCardMargin(itemView)
                when (fibeCard.fibeCardType) {
                    "REJECTION" -> imageView.setImageResource(R.drawable.ic_not_eligible)
                    "DEFAULTER" -> imageView.setImageResource(R.drawable.ic_not_eligible)
                    "DISBURSEMENT"->imageView.setImageResource(R.drawable.ic_fibo_waiting)
                    else -> imageView.setImageResource(R.drawable.ic_under_review)
                }

                // Here header fills bodyText and actionMessage fills titleText. The other holders
                // use actionMessage as a button label.
                bodyText.text = fibeCard.header
                titleText.text = fibeCard.actionMessage
                footerText.text = fibeCard.footer
                footerText.setBackgroundTintList(AppCompatResources.getColorStateList(context, CommonUtility().getMoodColor(fibeCard.footerEmotion)))
                dividerView.setBackgroundColor(ContextCompat.getColor(context, CommonUtility().getMoodAccentColor(fibeCard.footerEmotion)))
            }
            return binding
        }
    }

    /**
     * Serves CONSENT, REPAYMENT, DEDUPE_REJECT, UPGRADE_YOUR_LIMIT and REDO rows. fibeCardType
     * picks the icon, and any type not listed gets the redo image.
     */
    inner class ErrorHolder(private val binding: DashErrorItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: DashboardData): DashErrorItemBinding {
            val fibeCard = itemData.item as FibeCard
            binding.apply {
                applyCardMargin(itemView)
                when (fibeCard.fibeCardType) {
                    "CONSENT" -> {
                        errorIcon.setImageResource(R.drawable.ic_fibo_here_help)
                    }
                    "REPAYMENT" -> {
                        errorIcon.setImageResource(R.drawable.ic_fibo_with_tick)
                    }
                    "DEDUPE_REJECT" -> {
                        errorIcon.setImageResource(R.drawable.ic_dash_error)
                    }
                    "UPGRADE_YOUR_LIMIT" -> {
                        errorIcon.setImageResource(R.drawable.ic_fibo_limit_enhance)

                        // The event is logged inside bind, so it fires each time this row is
                        // bound, including rebinds after scrolling. An actionType other than these
                        // two logs nothing.
                        if(fibeCard.actionType == "CASH_UPGRADE_YOUR_LIMIT") {
                            AppInitializer.trackEvent(binding.root.context.getString(R.string.event_limit_enhance_popup))
                        } else if(fibeCard.actionType == "CHECKOUT_UPGRADE_YOUR_LIMIT"){
                            AppInitializer.trackEvent(binding.root.context.getString(R.string.event_limit_enhance_popup_checkout))
                        }
                    }
                    else -> {
                        errorIcon.setImageResource(R.drawable.ic_fibo_redo)
                    }
                }

                // subHeader becomes the title and header the subtitle in this layout.
                subtitleText.text = fibeCard.header
                titleText.text = fibeCard.subHeader
                btnAction.text = fibeCard.actionMessage
                actionText.text = fibeCard.footer
                actionText.setBackgroundTintList(AppCompatResources.getColorStateList(context, CommonUtility().getMoodColor(fibeCard.footerEmotion)))
                dividerView.setBackgroundColor(ContextCompat.getColor(context, CommonUtility().getMoodAccentColor(fibeCard.footerEmotion)))

                // The button forwards only a non-null actionType.
                btnAction.setDebouncedClickListener {
                    if (fibeCard.actionType != null)
                        actionListener?.onItemClick(fibeCard.actionType)
                }
            }
            return binding
        }
    }

    /**
     * The only holder whose content depends on adapter state. The name and limit come from
     * creditCardDetailsValue, which every row shares, not from the row's FibeCard.
     */
    inner class CreditCardHolder(private val binding: DashCreditCardMainBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(itemData: DashboardData, position: Int): DashCreditCardMainBinding {
            val fibeCard = itemData.item as FibeCard
            applyCardMargin(itemView)

            // While displayName is null or empty, including before setCreditCardDetails is ever
            // called, the name is invisible and a shimmer plays. The listener is also asked to
            // fetch details with this adapter position, and that request goes out again on every
            // bind until a name is present.
            if (creditCardDetailsValue?.displayName.isNullOrEmpty()) {

                binding.txtDisplayName.makeInvisible()
                binding.shimmerAmountContainer.show()
                binding.shimmerAmountContainer.startShimmer()
                // ask the listener to load the card details
                actionListener?.handleAction(
                    "FETCH_CREDIT_CARD_DETAILS",
                    position
                )
            } else {
                binding.txtDisplayName.show()
                binding.txtDisplayName.text = creditCardDetailsValue?.displayName
                binding.shimmerAmountContainer.hide()
                binding.shimmerAmountContainer.stopShimmer()
            }


            // The limit is checked separately from the name. For example, details with a name but
            // an empty totalCardLimit show the name, with the second shimmer playing where the
            // limit goes.
            if (creditCardDetailsValue?.totalCardLimit.isNullOrEmpty()) {
                binding.txtAvailableLimit.hide()
                binding.shimmerNameContainer.show()
                binding.shimmerNameContainer.startShimmer()
            } else {
                binding.txtAvailableLimit.show()
                binding.txtAvailableLimit.text = creditCardDetailsValue?.totalCardLimit
                binding.shimmerNameContainer.hide()
                binding.shimmerNameContainer.stopShimmer()
            }

            binding.label.text = fibeCard.footer
            binding.label.setBackgroundTintList(AppCompatResources.getColorStateList(context, CommonUtility().getMoodColor(fibeCard.footerEmotion)))
            binding.footerDivider.setBackgroundColor(ContextCompat.getColor(context, CommonUtility().getMoodAccentColor(fibeCard.footerEmotion)))
            // The whole card is the tap target, forwarding a non-null actionType.
            binding.cardMainCc.setDebouncedClickListener {
                fibeCard.actionType?.let {
                    actionListener?.onItemClick(it)
                }
            }
            return binding
        }
    }

    /**
     * Sets the left, top and bottom margins to 0 and the right to 60 pixels. Because the value is
     * in pixels, the gap's physical size changes with screen density. The cast needs margin-aware
     * params, which children inflated with the RecyclerView as parent receive.
     */
    fun applyCardMargin(view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 60, 0) // left, top, right, bottom
        view.layoutParams = params
    }

    /**
     * Maps a stage status to its icon. Any value other than DONE, SUSPEND or WIP gets the round
     * default.
     */
    fun getStatusIcon(status: String): Int {
        return when (status) {
            "DONE" -> R.drawable.ic_personal_details_done

            "SUSPEND" -> R.drawable.ic_suspend

            "WIP" -> R.drawable.ic_profile_complete_pending

            else -> R.drawable.ic_personal_details_round
        }
    }

    /**
     * Read by every CreditCardHolder during bind. Null means details are not loaded yet.
     */
    var creditCardDetailsValue: CreditCardDisplayDetails? = null

    /**
     * Only stores the value. Rows already on screen show it only after they are bound again, for
     * example through a notify call for the position sent with FETCH_CREDIT_CARD_DETAILS.
     */
    fun setCreditCardDetails(details: CreditCardDisplayDetails?) {
        creditCardDetailsValue = details
    }

    /**
     * calculateDiff runs synchronously on the calling thread. The notify calls go out before items
     * is swapped, and RecyclerView reads the new list when it rebinds on its next layout pass.
     */
    fun updateItems(newList: List<DashboardData>) {
        val diffCallback = DashboardDiffCallback(items, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        items = newList
    }

    /**
     * Both checks compare whole rows with equals. A row whose content changed therefore counts as
     * a different item and is animated as a removal plus an insertion, not an in-place change.
     */
    open class DashboardDiffCallback(
        private val oldList: List<DashboardData>,
        private val newList: List<DashboardData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns a layout id as the view type, so onCreateViewHolder can switch on it. Several
     * itemTypes share a layout: TOPUP and CREDIT_CARD_IN_JOURNEY both give item_dash_checkout, and
     * any unlisted itemType gets the credit card layout.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position].itemType) {
            "INSTANT_CASH" -> R.layout.item_dash_instant_cash
            "CHECKOUT" -> R.layout.item_dash_checkout
            "TOPUP" -> R.layout.item_dash_checkout
            "CREDIT_CARD" -> R.layout.item_dash_instant_cash
            "CREDIT_CARD_ISSUED" -> R.layout.item_dash_credit_card_main
            "UPGRADE_YOUR_LIMIT" -> R.layout.item_dash_error
            "DEDUPE_REJECT" -> R.layout.item_dash_error
            "CREDIT_CARD_IN_JOURNEY" -> R.layout.item_dash_checkout
            "CONSENT" -> R.layout.item_dash_error
            "REPAYMENT" -> R.layout.item_dash_error

            "REJECTION" -> R.layout.item_dash_not_eligible
            "DEFAULTER" -> R.layout.item_dash_not_eligible
            "REVIEW" -> R.layout.item_dash_not_eligible
            "DISBURSEMENT" -> R.layout.item_dash_not_eligible
            "REDO" -> R.layout.item_dash_error
            "COMPLETE_YOUR_PROFILE" -> R.layout.item_dash_complete_profile
            else -> R.layout.item_dash_credit_card_main
        }

    /**
     * The layout id only selects which binding class to inflate. Inflating with the parent but
     * with attachToParent false gives each root the RecyclerView layout params that
     * applyCardMargin casts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_dash_instant_cash -> InstantCashHolder(DashInstantCashItemBinding.inflate(inflater, parent, false))
            R.layout.item_dash_checkout -> CheckoutHolder(DashCheckoutItemBinding.inflate(inflater, parent, false))
            R.layout.item_dash_credit_card_main -> CreditCardHolder(DashCreditCardMainBinding.inflate(inflater, parent, false))

            R.layout.item_dash_not_eligible -> NotEligibleHolder(DashNotEligibleBinding.inflate(inflater, parent, false))
            R.layout.item_dash_error -> ErrorHolder(DashErrorItemBinding.inflate(inflater, parent, false))
            R.layout.item_dash_complete_profile -> CompleteProfileHolder(CheckoutSummaryBinding.inflate(inflater, parent, false))
            else -> InstantCashHolder(DashInstantCashItemBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Only CreditCardHolder also receives the position, which it sends with its fetch request. A
     * holder type not listed in the when is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is InstantCashHolder -> holder.bind(item)
            is CheckoutHolder -> holder.bind(item)
            is CreditCardHolder -> holder.bind(item, position)
            is NotEligibleHolder -> holder.bind(item)
            is ErrorHolder -> holder.bind(item)
            is CompleteProfileHolder -> holder.bind(item)
        }
    }
}
