/*
 * Drives a dashboard list with eight row kinds, choosing each row's layout from the string
 * itemType of its DashboardData and binding it with a matching inner view holder. Almost every
 * holder shows a shimmer while its item is null and fills real views once the item arrives. Taps
 * are reported as action strings through one shared ActionListener. The host calls updateItems to
 * push a new list, which DiffUtil turns into row changes, and setCardDetails to feed credit card
 * details into the main row and its carousel. The main row shows one of seven tiles, picked from
 * an error flag, the card count or the single card's type.
 */
package app.adapters

import app.adapters.ProductsAdapter as OurProductsAdapter
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.*
import app.di.PrefManager
import app.util.*
import com.airbnb.lottie.LottieDrawable
import com.obdetra.android.R
import com.obdetra.android.models.DashboardData
import com.obdetra.android.models.responses.BlogsDetail
import com.obdetra.android.models.responses.CreditCardDisplayDetails
import com.obdetra.android.models.responses.DynamicTilesDetail
import com.obdetra.android.models.responses.FibeCardsBody
import com.obdetra.android.models.responses.OffersDetail
import com.obdetra.android.models.responses.Products
import com.obdetra.android.models.responses.RepaymentTileBody
import com.obdetra.android.utilities.CommonUtility

/**
 * The initial list is shown as given, without diffing; every later list must come through
 * updateItems so that RecyclerView is told what changed.
 */
class DashboardAdapter(
    context: Activity,
    list: List<DashboardData>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Context for resources, colours and drawables, and for the nested adapters created during
     * binding.
     */
    private val activity: Activity = context
    /**
     * Current rows; getItemCount, getItemViewType and onBindViewHolder all read it, and only
     * updateItems replaces it.
     */
    private var items: List<DashboardData> = list
    /**
     * Stays null until setActionListener or setListener runs; every tap calls it through a safe
     * call, so taps made before that are dropped.
     */
    private var listener: ActionListener? = null
    /**
     * Last value passed to setCardDetails; the CREDIT_CARD_ISSUED tile reads its displayName and
     * totalCardLimit and shows shimmers while either is null or empty.
     */
    private var cardDetails: CreditCardDisplayDetails? = null
    /**
     * Carousel adapter for the multi-card tile, shared across binds: created on the first bind
     * that sees more than one card, then fed new lists through its updateItems instead of being
     * rebuilt.
     */
    private var carouselAdapter: DashboardAdapter2? = null
    /**
     * Carousel page whose action last fired, set from the carousel's callback. If the user taps a
     * button on page 1, lastPosition becomes 1 and the next setCardDetails re-binds carousel item
     * 1 only.
     */
    private var lastPosition: Int = 0
    /**
     * Name for the main tile's greeting; a bind that runs before the first updateItems formats the
     * greeting with an empty name.
     */
    private var userName = ""

    /**
     * Image source for the salary card row's fallback state. It is built once, when the adapter is
     * constructed, from the customer id stored in PrefManager at that moment, so a later change to
     * that stored id does not reach this adapter.
     */
    private val referUrl =
        "https://credit-score.example" + "/#/?customerId=${PrefManager.getLong("cid")}"


    /**
     * Receives every tap as an action string: fixed names such as REFRESH_FIBE_CARD, REPAY_NOW or
     * SEE_ALL_OFFER, or the actionType sent with a card, which may be null.
     */
    fun interface ActionListener {
        fun onActionClick(action: String?)
    }

    /**
     * Stores the details, hands them to the carousel and re-binds the carousel page at
     * lastPosition plus row 0 of this list, each with a Unit payload. This adapter overrides no
     * payload-aware bind, so row 0 gets a full re-bind. Only row 0 is refreshed, so the new
     * details reach the main tile only while it sits at position 0.
     */
    fun setCardDetails(details: CreditCardDisplayDetails?) {
        cardDetails = details
        carouselAdapter?.setCreditCardDetails(details)
        carouselAdapter?.notifyItemChanged(lastPosition, Unit)
        notifyItemChanged(0, Unit)
    }

    /**
     * Alias of setActionListener; both write the same field, so whichever runs last wins.
     */
    fun setListener(listener: ActionListener) = setActionListener(listener)

    fun setActionListener(listener: ActionListener) {
        this.listener = listener
    }


    /**
     * Maps a profile stage status to its icon by exact, case-sensitive match; any other text, such
     * as "done" or "PENDING", falls back to the round default icon.
     */
    fun getStatusIcon(status: String): Int = when (status) {
        "DONE" -> R.drawable.ic_personal_details_done
        "WIP" -> R.drawable.ic_profile_complete_pending
        "SUSPEND" -> R.drawable.ic_suspend
        else -> R.drawable.ic_personal_details_round
    }

    /**
     * Binds the top tile. Most paths hide every tile but one, so the tile shown depends on the
     * current item rather than on what a recycled view showed before; the exceptions are the early
     * stops noted below.
     */
    inner class MainViewHolder(private val binding: DashMainItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Order of cases: a null item shows the loading shimmer, a Boolean shows the error tile,
         * and a card body is shown as a carousel when it holds two or more cards, or as one typed
         * tile when it holds exactly one.
         */
        fun bind(itemData: Any): DashMainItemBinding = binding.apply {
            val newItems = itemData as DashboardData
            // Animation load failures go to printError and are printed.
            binding.animationView.setFailureListener {
                printError(it)
            }
            binding.contentLayout.backgroundTintList =
                AppCompatResources.getColorStateList(activity, R.color.teal)
            // The animation is set and played again on every bind, including the re-binds caused
            // by setCardDetails; RESTART makes each repeat begin from the first frame.
            binding.animationView.setAnimation("dashboard_top_animation.lottie")
            binding.animationView.playAnimation()
            binding.animationView.repeatMode = LottieDrawable.RESTART

            // A null item means the cards are still loading: every tile is hidden and the shimmer
            // runs until a later bind brings data.
            if (newItems.item == null) {
                binding.layoutCompleteProfile.root.makeInvisible()
                binding.layoutInstantCash.root.makeInvisible()
                binding.layoutSalaryCardMain.root.makeInvisible()
                binding.layoutNotEligible.root.makeInvisible()
                binding.layoutTwoProduct.root.makeInvisible()
                binding.layoutCheckout.root.makeInvisible()
                binding.layoutError.root.makeInvisible()
                binding.layoutShimmer.root.show()
                binding.layoutShimmer.shimmerLayout.startShimmer()

            } else {
                // The shimmer is stopped and hidden first, so both the Boolean path and the card
                // path start with it out of the way.
                binding.layoutShimmer.shimmerLayout.stopShimmer()
                binding.layoutShimmer.root.makeInvisible()
                // A Boolean item means loading failed. The error tile's button asks the host to
                // reload the card.
                if (newItems.item is Boolean) {
                    binding.layoutCompleteProfile.root.makeInvisible()
                    binding.layoutInstantCash.root.makeInvisible()
                    binding.layoutSalaryCardMain.root.makeInvisible()
                    binding.layoutNotEligible.root.makeInvisible()
                    binding.layoutTwoProduct.root.makeInvisible()
                    binding.layoutCheckout.root.makeInvisible()
                    binding.layoutError.root.showView()
                    binding.layoutError.btnAction.onDebouncedClick { listener?.onActionClick("REFRESH_FIBE_CARD") }
                } else {
                    // The cast accepts a null body, and fibeCards may itself be null, so data can
                    // be null here; the check below covers both.
                    val data = (newItems.item as FibeCardsBody?)?.fibeCards
                    // The greeting is set before the empty check, so even a body with no cards
                    // refreshes it with the current userName.
                    binding.captionText.text =
                        activity.getString(R.string.hi_amit, userName)
                    // With no cards the bind stops here: the tiles keep whatever visibility an
                    // earlier bind left them, while the shimmer stays hidden.
                    if (data.isNullOrEmpty()) return@apply

                    // Two or more cards use the carousel tile; for example three cards become
                    // three pages in vpProduct, with dots below.
                    if (data.size > 1) {
                        binding.layoutCompleteProfile.root.makeInvisible()
                        binding.layoutInstantCash.root.makeInvisible()
                        binding.layoutSalaryCardMain.root.makeInvisible()
                        binding.layoutNotEligible.root.makeInvisible()
                        binding.layoutCheckout.root.makeInvisible()
                        binding.layoutError.root.makeInvisible()
                        binding.layoutTwoProduct.root.showView()

                        // Each card is wrapped in a DashboardData made from its fibeCardType and
                        // the card itself, keeping the cards' order.
                        val fibeData =
                            data.mapIndexed { _, card ->
                                DashboardData(
                                    card?.fibeCardType,
                                    card,
                                )
                            }

                        // Turning off clipping lets pages draw into the pager's padding, and
                        // keeping three pages off screen keeps neighbours laid out so the
                        // transformer can shift them into view.
                        binding.layoutTwoProduct.vpProduct.apply {
                            clipToPadding = false
                            clipChildren = false
                            offscreenPageLimit = 3
                        }

                        // Both values are pixel sizes read from dimension resources on every bind.
                        val pageMargin =
                            activity.resources.getDimensionPixelOffset(R.dimen.pageMargin20)
                        val pageOffset =
                            activity.resources.getDimensionPixelOffset(R.dimen.offset30)

                        // shift neighbouring pages so that their edges peek into view
                        binding.layoutTwoProduct.vpProduct.setPageTransformer { page, position ->
                            val viewPager = page.parent.parent as ViewPager2
                            // The page's parent is the pager's inner RecyclerView, whose parent is
                            // the ViewPager2. Each page moves by its position times minus (2 ×
                            // pageOffset + pageMargin). With, say, pageOffset 10 px and pageMargin
                            // 8 px the factor is 28, so the page at position 1 moves 28 px left in
                            // a left-to-right layout, 28 px right in right-to-left, and 28 px up
                            // in a vertical pager.
                            val offset = position * -(2 * pageOffset + pageMargin)
                            if (viewPager.orientation
                                == ViewPager2.ORIENTATION_HORIZONTAL
                            ) {
                                if (ViewCompat.getLayoutDirection(viewPager)
                                    == ViewCompat.LAYOUT_DIRECTION_RTL
                                ) {
                                    page.translationX = -offset
                                } else {
                                    page.translationX = offset
                                }
                            } else {
                                page.translationY = offset
                            }
                        }

                        // The adapter and the dots are attached only once; later binds just push
                        // the new card list into the existing adapter, so its click callback keeps
                        // updating the same lastPosition.
                        if (carouselAdapter == null) {
                            carouselAdapter =
                                DashboardAdapter2(activity, fibeData) { position, action ->
                                    lastPosition = position
                                    listener?.onActionClick(action)
                                }
                            binding.layoutTwoProduct.vpProduct.adapter = carouselAdapter
                            binding.layoutTwoProduct.dotsIndicator.setViewPager2(binding.layoutTwoProduct.vpProduct)
                        } else {
                            carouselAdapter?.updateItems(fibeData)
                        }
                    } else {
                        // Exactly one card: its fibeCardType picks the tile. A type named in no
                        // branch, or a null card, matches nothing, so the tiles stay as an earlier
                        // bind left them.
                        when (data[0]?.fibeCardType) {
                            "DISBURSEMENT", "REJECTION", "REVIEW", "DEFAULTER" -> {
                                binding.layoutCompleteProfile.root.makeInvisible()
                                binding.layoutInstantCash.root.makeInvisible()
                                binding.layoutSalaryCardMain.root.makeInvisible()
                                binding.layoutTwoProduct.root.makeInvisible()
                                binding.layoutCheckout.root.makeInvisible()
                                binding.layoutError.root.makeInvisible()
                                binding.layoutNotEligible.root.showView()

                                // DISBURSEMENT shows the waiting image, REJECTION and DEFAULTER
                                // the not-eligible image, and REVIEW, the only type left in this
                                // branch, the under-review image.
                                when (data[0]?.fibeCardType) {
                                    "DISBURSEMENT" -> {
                                        binding.layoutNotEligible.imageView.setImageResource(R.drawable.ic_fibo_waiting)
                                    }

                                    "REJECTION", "DEFAULTER" -> {
                                        binding.layoutNotEligible.imageView.setImageResource(R.drawable.ic_not_eligible)
                                    }

                                    else -> {
                                        binding.layoutNotEligible.imageView.setImageResource(R.drawable.ic_under_review)
                                    }
                                }
                                // Header, action message and footer come straight from the card;
                                // CommonUtility turns footerEmotion into colour resources, one for
                                // the footer tint and an accent for the divider. The same footer
                                // colouring repeats in every single-card tile below.
                                binding.layoutNotEligible.let { tile ->
                                    tile.bodyText.text = data[0]?.header
                                    tile.titleText.text = data[0]?.actionMessage
                                    tile.footerText.text = data[0]?.footer
                                    tile.footerText.backgroundTintList =
                                        AppCompatResources.getColorStateList(
                                            activity,
                                            CommonUtility().getMoodColor(
                                                data[0]?.footerEmotion
                                            )
                                        )
                                    tile.dividerView.setBackgroundColor(
                                        ContextCompat.getColor(
                                            activity,
                                            CommonUtility().getMoodAccentColor(
                                                data[0]?.footerEmotion
                                            )
                                        )
                                    )
                                }
                            }

                            "COMPLETE_YOUR_PROFILE" -> {
                                binding.layoutInstantCash.root.makeInvisible()
                                binding.layoutTwoProduct.root.makeInvisible()
                                binding.layoutSalaryCardMain.root.makeInvisible()
                                binding.layoutNotEligible.root.makeInvisible()
                                binding.layoutCheckout.root.makeInvisible()
                                binding.layoutError.root.makeInvisible()
                                binding.layoutCompleteProfile.root.showView()
                                val completeProfile = binding.layoutCompleteProfile

                                // Stage icons and bars change only when the card carries at least
                                // one profile stage; with none they keep the look of the previous
                                // bind, while the header, footer and button below are still set.
                                val list = data[0]?.profileStages?.toMutableList()
                                if (!list.isNullOrEmpty()) {
                                    // More than three stages shows the smart repay step and
                                    // removes the KYC icon's end margin; three or fewer hides that
                                    // step and gives the KYC icon the dp_29 end margin instead.
                                    if (list.size > 3) {
                                        completeProfile.imgAddKyc.setMarginsFromDimens(
                                            marginEndVal = R.dimen.dp_0
                                        )
                                        completeProfile.groupSmartRepay.showView()
                                    } else {
                                        completeProfile.groupSmartRepay.hideView()
                                        completeProfile.imgAddKyc.setMarginsFromDimens(
                                            marginEndVal = R.dimen.dp_29
                                        )
                                    }
                                    // Each stage is found by stageName and the first match wins;
                                    // an absent stage, or one with a null status, skips its icon
                                    // update below and keeps the previous image.
                                    val personalDetails =
                                        list.firstOrNull { it?.stageName == "PERSONAL_DETAILS" }
                                    val getApproval =
                                        list.firstOrNull { it?.stageName == "GET_APPROVAL" }
                                    val addKyc =
                                        list.firstOrNull { it?.stageName == "ADD_KYC" }
                                    val smartRepay =
                                        list.firstOrNull { it?.stageName == "SMART_REPAY" }

                                    personalDetails?.stageStatus?.let { status ->
                                        completeProfile.imgPersonalDetails.setImageResource(getStatusIcon(status))
                                    }
                                    getApproval?.stageStatus?.let { status ->
                                        completeProfile.imgGetApproval.setImageResource(getStatusIcon(status))
                                    }
                                    addKyc?.stageStatus?.let { status ->
                                        completeProfile.imgAddKyc.setImageResource(getStatusIcon(status))
                                    }
                                    smartRepay?.stageStatus?.let { status ->
                                        completeProfile.imgSmartRepay.setImageResource(getStatusIcon(status))
                                    }

                                    // The first bar turns teal once personal details are DONE,
                                    // approval is DONE or WIP, or KYC is SUSPEND, and uses the
                                    // stroke colour otherwise. For example personal details WIP
                                    // with approval WIP gives teal, while personal details WIP
                                    // with no approval stage gives stroke.
                                    completeProfile.barPersonalDetails.setBackgroundColor(
                                        ContextCompat.getColor(
                                            activity, when {
                                                personalDetails?.stageStatus == "DONE" || getApproval?.stageStatus == "DONE" || getApproval?.stageStatus == "WIP" || addKyc?.stageStatus == "SUSPEND" -> R.color.teal
                                                else -> R.color.stroke
                                            }
                                        )
                                    )

                                    // The KYC bar is teal for a KYC status of DONE, WIP or
                                    // SUSPEND, and stroke for any other status or a missing KYC
                                    // stage.
                                    completeProfile.barAddKyc.setBackgroundColor(
                                        ContextCompat.getColor(
                                            activity, when {
                                                addKyc?.stageStatus == "DONE" || addKyc?.stageStatus == "WIP" || addKyc?.stageStatus == "SUSPEND" -> R.color.teal
                                                else -> R.color.stroke
                                            }
                                        )
                                    )

                                    // The smart repay bar is teal when that stage is DONE or WIP,
                                    // and also whenever KYC is SUSPEND, even if there is no smart
                                    // repay stage.
                                    completeProfile.barSmartRepay.setBackgroundColor(
                                        ContextCompat.getColor(
                                            activity, when {
                                                smartRepay?.stageStatus == "DONE" || smartRepay?.stageStatus == "WIP" || addKyc?.stageStatus == "SUSPEND" -> R.color.teal
                                                else -> R.color.stroke
                                            }
                                        )
                                    )
                                }
                                completeProfile.let { tile ->
                                    tile.textHeader.text = data[0]?.header
                                    tile.textFooter.text = data[0]?.footer
                                    tile.textFooter.backgroundTintList =
                                        AppCompatResources.getColorStateList(
                                            activity,
                                            CommonUtility().getMoodColor(
                                                data[0]?.footerEmotion
                                            )
                                        )
                                    tile.footerEmotionBar.setBackgroundColor(
                                        ContextCompat.getColor(
                                            activity,
                                            CommonUtility().getMoodAccentColor(
                                                data[0]?.footerEmotion
                                            )
                                        )
                                    )
                                    tile.btnCompletePersonalAction.text = data[0]?.actionMessage
                                    // The handler reads data[0] from the list captured at this
                                    // bind and sends its actionType, which may be null.
                                    tile.btnCompletePersonalAction.onDebouncedClick {
                                        listener?.onActionClick(data[0]?.actionType)
                                    }
                                }
                                return@apply
                            }

                            "CHECKOUT", "TOPUP", "CREDIT_CARD_IN_JOURNEY" -> {
                                binding.layoutCompleteProfile.root.makeInvisible()
                                binding.layoutInstantCash.root.makeInvisible()
                                binding.layoutSalaryCardMain.root.makeInvisible()
                                binding.layoutNotEligible.root.makeInvisible()
                                binding.layoutTwoProduct.root.makeInvisible()
                                binding.layoutError.root.makeInvisible()
                                binding.layoutCheckout.root.showView()

                                val checkout = binding.layoutCheckout

                                // Name and icon follow the card type: CREDIT_CARD_IN_JOURNEY shows
                                // the card background with the salary card icon, TOPUP the instant
                                // cash name and icon, and CHECKOUT the easy EMI name and icon with
                                // the card background hidden.
                                if (data[0]?.fibeCardType == "CREDIT_CARD_IN_JOURNEY") {
                                    checkout.ivCreditCardBackground.show()
                                    checkout.txtProductName.text =
                                        activity.getString(R.string.cc_fibe_card_header)
                                    checkout.imgProduct.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            activity,
                                            R.drawable.ic_products_salary_card
                                        )
                                    )
                                } else if (data[0]?.fibeCardType == "TOPUP") {
                                    checkout.txtProductName.text = activity.getString(R.string.instant_cash)
                                    checkout.imgProduct.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            activity,
                                            R.drawable.ic_instant_cash
                                        )
                                    )
                                } else {
                                    checkout.txtProductName.setText(R.string.easy_emi)
                                    checkout.imgProduct.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            activity,
                                            R.drawable.ic_easy_emi
                                        )
                                    )
                                    checkout.ivCreditCardBackground.hide()
                                }

                                checkout.let { tile ->
                                    tile.txtHeader.text = data[0]?.header
                                    tile.txtSubHeader.text = data[0]?.subHeader
                                    tile.btnCheckoutAction.text = data[0]?.actionMessage
                                    tile.txtFooter.text = data[0]?.footer
                                    tile.btnCheckoutAction.onDebouncedClick {
                                        listener?.onActionClick(data[0]?.actionType)
                                    }
                                    tile.txtFooter.backgroundTintList = AppCompatResources.getColorStateList(
                                        activity,
                                        CommonUtility().getMoodColor(
                                            data[0]?.footerEmotion
                                        )
                                    )
                                    tile.viewFooterDivider.setBackgroundColor(
                                        ContextCompat.getColor(
                                            activity,
                                            CommonUtility().getMoodAccentColor(
                                                data[0]?.footerEmotion
                                            )
                                        )
                                    )
                                }
                                return@apply
                            }
                            // this is the card where credit card details are displayed
                            "CREDIT_CARD_ISSUED" -> {
                                binding.layoutCompleteProfile.root.makeInvisible()
                                binding.layoutSalaryCardMain.root.showView()
                                binding.layoutNotEligible.root.makeInvisible()
                                binding.layoutTwoProduct.root.makeInvisible()
                                binding.layoutCheckout.root.makeInvisible()
                                binding.layoutError.root.makeInvisible()
                                binding.layoutInstantCash.root.makeInvisible()

                                val salaryCardMain: DashCreditCardMainBinding = binding.layoutSalaryCardMain
                                // Both values come from cardDetails, not from the card; while
                                // cardDetails is null both are null and the tile shows shimmers.
                                val currentValue = cardDetails?.displayName?.toString()
                                val currentTitle = cardDetails?.totalCardLimit?.toString()

                                // A missing display name asks the host for details with
                                // FETCH_CREDIT_CARD_DETAILS. The request repeats on each bind of
                                // this tile until setCardDetails supplies a non-empty name, and
                                // that call re-binds row 0 to show it.
                                if (currentValue.isNullOrEmpty()) {
                                    salaryCardMain.txtDisplayName.makeInvisible()
                                    salaryCardMain.shimmerAmountContainer.show()
                                    salaryCardMain.shimmerAmountContainer.startShimmer()
                                    listener?.onActionClick("FETCH_CREDIT_CARD_DETAILS")
                                } else {
                                    salaryCardMain.txtDisplayName.show()
                                    salaryCardMain.txtDisplayName.text = currentValue
                                    salaryCardMain.shimmerAmountContainer.hide()
                                    salaryCardMain.shimmerAmountContainer.stopShimmer()
                                }

                                // The limit is checked on its own, so a name without a limit shows
                                // the name while the limit shimmer keeps running.
                                if (currentTitle.isNullOrEmpty()) {
                                    salaryCardMain.txtAvailableLimit.hide()
                                    salaryCardMain.shimmerNameContainer.show()
                                    salaryCardMain.shimmerNameContainer.startShimmer()

                                } else {
                                    salaryCardMain.txtAvailableLimit.show()
                                    salaryCardMain.txtAvailableLimit.text = currentTitle
                                    salaryCardMain.shimmerNameContainer.hide()
                                    salaryCardMain.shimmerNameContainer.stopShimmer()
                                }

                                salaryCardMain.let { tile ->
                                    tile.label.text = data[0]?.footer
                                    tile.label.backgroundTintList = AppCompatResources.getColorStateList(
                                        activity,
                                        CommonUtility().getMoodColor(
                                            data[0]?.footerEmotion
                                        ),
                                    )

                                    tile.footerDivider.setBackgroundColor(
                                        ContextCompat.getColor(
                                            activity,
                                            CommonUtility().getMoodAccentColor(
                                                data[0]?.footerEmotion
                                            )
                                        )
                                    )

                                    // The whole card is the tap target here, sending the card's
                                    // actionType.
                                    tile.cardMainCc.onDebouncedClick {
                                        listener?.onActionClick(data[0]?.actionType)
                                    }
                                }

                                return@apply
                            }
                            // instant cash / credit card tile
                            "CREDIT_CARD", "INSTANT_CASH" -> {
                                binding.layoutCompleteProfile.root.makeInvisible()
                                binding.layoutSalaryCardMain.root.makeInvisible()
                                binding.layoutNotEligible.root.makeInvisible()
                                binding.layoutTwoProduct.root.makeInvisible()
                                binding.layoutCheckout.root.makeInvisible()
                                binding.layoutError.root.makeInvisible()
                                binding.layoutInstantCash.root.showView()

                                // Header, sub-header and footer fill the text views, and the
                                // available limit arrives already formatted from the card, so no
                                // number formatting happens here.
                                binding.layoutInstantCash.let { tile ->
                                    tile.textThree.text = data[0]?.header
                                    tile.textTwo.text = data[0]?.subHeader
                                    tile.textOne.text = data[0]?.formattedAvailableLimit
                                    tile.textFour.text = data[0]?.footer

                                    // The next arrow shows only when isPrimePlus is exactly true;
                                    // false or null hide it.
                                    if (data[0]?.isPrimePlus == true) {
                                        tile.imgInstantCashNext.show()
                                    } else {
                                        tile.imgInstantCashNext.hide()
                                    }
                                    // CREDIT_CARD uses the salary card icon and shows the card
                                    // background; INSTANT_CASH uses the instant cash icon and
                                    // hides the background.
                                    if (data[0]?.fibeCardType == "CREDIT_CARD") {
                                        tile.iconLeft.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                activity,
                                                R.drawable.ic_products_salary_card
                                            )
                                        )
                                        tile.ivCreditCardBackground.show()
                                    } else {
                                        tile.iconLeft.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                activity,
                                                R.drawable.ic_instant_cash
                                            )
                                        )
                                        tile.ivCreditCardBackground.hide()
                                    }


                                    tile.textFour.backgroundTintList = AppCompatResources.getColorStateList(
                                        activity,
                                        CommonUtility().getMoodColor(
                                            data[0]?.footerEmotion
                                        )
                                    )
                                    tile.dividerBottom.setBackgroundColor(
                                        ContextCompat.getColor(
                                            activity,
                                            CommonUtility().getMoodAccentColor(
                                                data[0]?.footerEmotion
                                            )
                                        )
                                    )
                                    tile.btnInstantCashAction.text = data[0]?.actionMessage

                                    tile.btnInstantCashAction.onDebouncedClick {
                                        listener?.onActionClick(data[0]?.actionType)
                                    }
                                }

                                return@apply
                            }

                            "UPGRADE_YOUR_LIMIT", "REDO", "CONSENT", "REPAYMENT" -> {
                                binding.layoutCompleteProfile.root.makeInvisible()
                                binding.layoutInstantCash.root.makeInvisible()
                                binding.layoutSalaryCardMain.root.makeInvisible()
                                binding.layoutNotEligible.root.makeInvisible()
                                binding.layoutTwoProduct.root.makeInvisible()
                                binding.layoutCheckout.root.makeInvisible()
                                // These four types reuse the error tile layout, each with its own
                                // icon and texts.
                                binding.layoutError.root.showView()

                                binding.layoutError.let { tile ->
                                    if (data[0]?.fibeCardType == "REDO") {
                                        // Analytics events are sent from inside bind, so one fires
                                        // each time this row is bound with a matching card,
                                        // re-binds included. UPGRADE_YOUR_LIMIT sends an event
                                        // only for the two actionType values checked here;
                                        // REPAYMENT and CONSENT send none.
                                        AppInitializer.trackEventDefault(
                                            binding.layoutCompleteProfile.root.context.getString(
                                                R.string.event_redo_fibe_card_shown
                                            )
                                        )
                                    } else if (data[0]?.fibeCardType == "UPGRADE_YOUR_LIMIT") {
                                        if (data[0]?.actionType == "CASH_UPGRADE_YOUR_LIMIT") {
                                            AppInitializer.trackEventDefault(
                                                binding.root.context.getString(
                                                    R.string.event_limit_enhance_popup
                                                )
                                            )
                                        } else if (data[0]?.actionType == "CHECKOUT_UPGRADE_YOUR_LIMIT") {
                                            AppInitializer.trackEventDefault(
                                                binding.root.context.getString(
                                                    R.string.event_limit_enhance_popup_checkout
                                                )
                                            )
                                        }
                                    }
                                    // REDO falls to the else branch and gets the redo icon.
                                    when (data[0]?.fibeCardType) {
                                        "UPGRADE_YOUR_LIMIT" -> tile.errorIcon.setImageResource(
                                            R.drawable.ic_fibo_limit_enhance
                                        )

                                        "REPAYMENT" -> tile.errorIcon.setImageResource(
                                            R.drawable.ic_fibo_with_tick
                                        )

                                        "CONSENT" -> tile.errorIcon.setImageResource(
                                            R.drawable.ic_fibo_here_help
                                        )

                                        else -> tile.errorIcon.setImageResource(
                                            R.drawable.ic_fibo_redo
                                        )
                                    }
                                    tile.subtitleText.text = data[0]?.header
                                    tile.titleText.text = data[0]?.subHeader
                                    tile.btnAction.text = data[0]?.actionMessage
                                    tile.btnAction.onDebouncedClick {
                                        listener?.onActionClick(data[0]?.actionType)
                                    }
                                    tile.actionText.text = data[0]?.footer
                                    tile.actionText.backgroundTintList = AppCompatResources.getColorStateList(
                                        activity,
                                        CommonUtility().getMoodColor(
                                            data[0]?.footerEmotion
                                        )
                                    )
                                    tile.dividerView.setBackgroundColor(
                                        ContextCompat.getColor(
                                            activity,
                                            CommonUtility().getMoodAccentColor(
                                                data[0]?.footerEmotion
                                            )
                                        )
                                    )
                                }


                                return@apply
                            }

                            "DEDUPE_REJECT", "ERROR" -> {
                                binding.layoutCompleteProfile.root.makeInvisible()
                                binding.layoutInstantCash.root.makeInvisible()
                                binding.layoutSalaryCardMain.root.makeInvisible()
                                binding.layoutNotEligible.root.makeInvisible()
                                binding.layoutTwoProduct.root.makeInvisible()
                                binding.layoutCheckout.root.makeInvisible()
                                binding.layoutError.root.showView()

                                binding.layoutError.let { tile ->
                                    tile.subtitleText.text = data[0]?.header
                                    tile.titleText.text = data[0]?.subHeader
                                    // The button text changes only for a non-null actionMessage; a
                                    // null one keeps whatever text the button already had, which
                                    // may come from an earlier bind of this view.
                                    data[0]?.actionMessage?.let {
                                        tile.btnAction.text = it
                                    }
                                    tile.actionText.text = data[0]?.footer
                                    tile.btnAction.onDebouncedClick {
                                        listener?.onActionClick(data[0]?.actionType)
                                    }
                                    tile.actionText.backgroundTintList = AppCompatResources.getColorStateList(
                                        activity,
                                        CommonUtility().getMoodColor(
                                            data[0]?.footerEmotion
                                        )
                                    )
                                    tile.dividerView.setBackgroundColor(
                                        ContextCompat.getColor(
                                            activity,
                                            CommonUtility().getMoodAccentColor(
                                                data[0]?.footerEmotion
                                            )
                                        )
                                    )
                                }

                                return@apply
                            }
                        }
                    }
                }
            }
        }

        /**
         * Prints the stack trace of an animation load failure; nothing else is done with it.
         */
        private fun printError(e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the repayment row from a RepaymentTileBody through data binding, and can collapse the
     * whole row to zero size when the body says the tile is hidden.
     */
    inner class RepaymentViewHolder(private val binding: RepaymentTileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once when the holder is created, before any bind can swap in zero-size params.
         */
        private val shownParams = binding.root.layoutParams
        fun bind(itemData: Any, position: Int): RepaymentTileBinding = binding.apply {
            val newItems = itemData as DashboardData
            if (newItems.item != null) {
                binding.shimmerContainer.hideView()
                binding.cardMain.showView()
                // The body goes into the layout's binding variable, and executePendingBindings
                // applies it at once, before the code below sets colours and icons by hand.
                val item = newItems.item as RepaymentTileBody?
                binding.repaymentTile = item
                binding.executePendingBindings()
                // The row shows only when showTile is exactly true; false or null collapse it.
                if (item?.showTile == true) {
                    itemView.showView()
                    shownParams?.let { itemView.layoutParams = it }
                    // Overdue bodies get the pink card and all others white, set on each bind so a
                    // reused row does not keep the previous colour.
                    binding.cardMain.setCardBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            if (item.isOverDue == true) R.color.pink_overdue else R.color.white
                        )
                    )
                    // Only ACTIVE, INACTIVE and PARTIALLYACTIVE change the icon; any other value,
                    // null included, leaves the previous image.
                    when (item.autoDebitType) {
                        "ACTIVE" -> binding.imgAutoDebit.setImageResource(R.drawable.ic_auto_debit_teal)
                        "INACTIVE" -> binding.imgAutoDebit.setImageResource(R.drawable.ic_auto_debit_pink)
                        "PARTIALLYACTIVE" -> binding.imgAutoDebit.setImageResource(R.drawable.ic_auto_debit_orange)
                    }
                    // Repay now sends the fixed REPAY_NOW action, not a value from the body.
                    binding.txtRepayNow.onDebouncedClick { listener?.onActionClick("REPAY_NOW") }
                } else {
                    // collapse the row when the tile is not to be shown
                    itemView.hideView()
                    // Zero-size layout params make the row take up no space in the list. The shown
                    // branch above restores the original params.
                    itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            } else {
                binding.cardMain.hideView()
                binding.shimmerContainer.showView()
            }
        }
    }

    /**
     * Binds the salary card row: shimmer while the item is null, a single fallback image when it
     * is a Boolean, and otherwise a pager of dynamic tiles with dots.
     */
    inner class SalaryCardViewHolder(private val binding: ItemDashSalaryCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: Any): ItemDashSalaryCardBinding = binding.apply {
            val newItems = itemData as DashboardData
            if (newItems.item != null) {
                if (newItems.item is Boolean) {
                    binding.shimmerContainer.hideView()
                    binding.vpSalaryCard.hideView()
                    binding.imgDefault.showView()
                    // The fallback image comes from referUrl, fixed when the adapter was built.
                    binding.imgDefault.loadImage(referUrl)
                } else {
                    binding.imgDefault.hideView()
                    binding.shimmerContainer.hideView()
                    binding.vpSalaryCard.showView()
                    val item = newItems.item as List<DynamicTilesDetail>?
                    if (item != null) {
                        // A new DynamicTilesAdapter is created and attached on every bind, and it
                        // receives its own mutable copy of the list.
                        val tilesAdapter = DynamicTilesAdapter(activity)
                        binding.vpSalaryCard.adapter = tilesAdapter
                        tilesAdapter.submitList(item.toMutableList())
                        binding.dotsSalaryCard.setViewPager2(binding.vpSalaryCard)
                    }
                    // Dots show only with two or more tiles: one tile hides them, two show them.
                    if (item?.size!! > 1) {
                        binding.dotsSalaryCard.showView()
                    } else {
                        binding.dotsSalaryCard.hideView()
                    }
                }
            } else {
                binding.imgDefault.hideView()
                binding.vpSalaryCard.hideView()
                binding.shimmerContainer.showView()
            }
        }
    }

    /**
     * Binds the products grid; a null item shows the shimmer instead.
     */
    inner class OurProductsViewHolder(private val binding: DashOurProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: Any): DashOurProductItemBinding = binding.apply {
            val newItems = itemData as DashboardData
            if (newItems.item != null) {
                binding.rvOurProducts.showView()
                binding.shimmerContainer.hideView()
                val item = newItems.item as List<Products>?
                val productsAdapter = OurProductsAdapter(activity)
                // A fresh four-column grid manager and a new adapter are set on each bind, so the
                // grid is rebuilt rather than updated.
                binding.rvOurProducts.layoutManager = GridLayoutManager(activity, 4)
                binding.rvOurProducts.adapter = productsAdapter
                productsAdapter.submitList(item)
            } else {
                binding.rvOurProducts.hideView()
                binding.shimmerContainer.showView()
            }
        }
    }

    /**
     * Binds the offers pager with dots and a see-all link; a null item shows the shimmer instead.
     */
    inner class OffersViewHolder(private val binding: DashOffersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: Any): DashOffersItemBinding = binding.apply {
            val newItems = itemData as DashboardData
            if (newItems.item != null) {
                binding.shimmerContainer.hideView()
                binding.groupOfferContainer.showView()
                val item = newItems.item as List<OffersDetail>?
                if (item != null) {
                    // One page is kept off screen on each side, and a new OffersAdapter takes a
                    // mutable copy of the list on each bind.
                    binding.vpOffers.offscreenPageLimit = 1
                    val offersAdapter = OffersAdapter(activity)
                    binding.vpOffers.adapter = offersAdapter
                    offersAdapter.submitList(item.toMutableList())
                    binding.dotsOffers.setViewPager2(binding.vpOffers)
                }
                binding.txtOffersSeeAll.onDebouncedClick { listener?.onActionClick("SEE_ALL_OFFER") }
            } else {
                binding.groupOfferContainer.hideView()
                binding.shimmerContainer.showView()
            }
        }
    }

    /**
     * Fixed partner tile: the item is ignored, and a tap anywhere on the row sends
     * LENDING_PARTNER.
     */
    inner class PartnerViewHolder(private val binding: LendingPartnerTileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: Any): LendingPartnerTileBinding = binding.apply {
            itemView.onDebouncedClick { listener?.onActionClick("LENDING_PARTNER") }
        }
    }

    /**
     * Binds the learn pager of blogs with the same peeking pages as the main carousel, but sized
     * by the pageMargin and offset dimensions.
     */
    inner class LearnViewHolder(private val binding: LearnItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: Any): LearnItemBinding = binding.apply {
            val newItems = itemData as DashboardData
            if (newItems.item != null) {
                binding.shimmerContainer.hideView()
                binding.groupLearnContainer.showView()
                // The cast is to a non-null list; the null case is handled by the else branch.
                val list = newItems.item as List<BlogsDetail>
                binding.vpLearn.apply {
                    clipToPadding = false
                    clipChildren = false
                    offscreenPageLimit = 1
                }
                val pageMargin =
                    activity.resources.getDimensionPixelOffset(R.dimen.pageMargin)
                val pageOffset =
                    activity.resources.getDimensionPixelOffset(R.dimen.offset)

                // shift neighbouring pages so that their edges peek into view
                binding.vpLearn.setPageTransformer { page, position ->
                    val viewPager = page.parent.parent as ViewPager2
                    val offset = position * -(2 * pageOffset + pageMargin)
                    if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                            page.translationX = -offset
                        } else {
                            page.translationX = offset
                        }
                    } else {
                        page.translationY = offset
                    }
                }
                // Unlike the main carousel, a new BlogsAdapter is created and attached on every
                // bind.
                val blogsAdapter = BlogsAdapter(activity)
                binding.vpLearn.adapter = blogsAdapter
                blogsAdapter.submitList(list)
                binding.dotsLearn.setViewPager2(binding.vpLearn)
                binding.txtLearnSeeAll.onDebouncedClick { listener?.onActionClick("SEE_ALL_LEARN") }
            } else {
                binding.groupLearnContainer.hideView()
                binding.shimmerContainer.showView()
            }
        }
    }

    /**
     * Binds the refer-to-earn row; a null item shows the shimmer instead.
     */
    inner class ReferViewHolder(private val binding: ItemDashReferToEarnBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: Any): ItemDashReferToEarnBinding = binding.apply {
            val newItems = itemData as DashboardData
            if (newItems.item != null) {
                binding.groupReferEarn.showView()
                binding.shimmerContainer.hideView()
                // The amount is the item's toString, so whatever object arrives is shown as it is,
                // with no formatting here.
                binding.txtReferAmount.text = newItems.item.toString()
                binding.btnReferNow.onDebouncedClick { listener?.onActionClick("REFER_NOW") }
            } else {
                binding.groupReferEarn.hideView()
                binding.shimmerContainer.showView()
            }
        }
    }

    /**
     * Both checks use DashboardData equality, so a row matches only an equal row: a changed row is
     * removed and inserted rather than updated in place, and an equal row that moved is reported
     * as a move.
     */
    open class DiffCallback(
        private val list: List<DashboardData>,
        private val newList: List<DashboardData>,
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return list[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return list[oldItemPosition] == newList[newItemPosition]
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return list.size
        }
    }

    /**
     * Reads the user name, diffs the old list against newList, sends the changes to RecyclerView
     * and then keeps newList. Only row equality drives the diff, so a new name with an unchanged
     * main row does not re-bind the greeting.
     */
    fun updateItems(newList: List<DashboardData>) {
        // The key is used as it stands; a missing value becomes an empty name.
        userName = PrefManager.getString("ertt") ?: ""
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, newList))
        diffResult.dispatchUpdatesTo(this)
        items = newList
    }

    /**
     * Layout ids double as view types, one for each itemType from "1" to "7"; any other itemType
     * becomes the refer-to-earn row. For example itemType "4" gives the products grid.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].itemType) {
            "1" -> R.layout.item_dash_main
            "2" -> R.layout.item_dash_repayment
            "3" -> R.layout.item_dash_salary_card
            "4" -> R.layout.item_dash_our_product
            "5" -> R.layout.item_dash_offers
            "6" -> R.layout.item_dash_learn
            "7" -> R.layout.item_dash_lending_partner
            else -> R.layout.item_dash_refer_to_earn
        }
    }

    /**
     * Inflates the layout matching the view type without attaching it to parent; unknown types
     * fall through to the refer-to-earn layout, in line with getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_dash_main -> {
                val binding = DashMainItemBinding.inflate(layoutInflater, parent, false)
                MainViewHolder(binding)
            }

            R.layout.item_dash_repayment -> {
                val binding = RepaymentTileBinding.inflate(layoutInflater, parent, false)
                RepaymentViewHolder(binding)
            }

            R.layout.item_dash_salary_card -> {
                val binding = ItemDashSalaryCardBinding.inflate(layoutInflater, parent, false)
                SalaryCardViewHolder(binding)
            }

            R.layout.item_dash_our_product -> {
                val binding = DashOurProductItemBinding.inflate(layoutInflater, parent, false)
                OurProductsViewHolder(binding)
            }

            R.layout.item_dash_offers -> {
                val binding = DashOffersItemBinding.inflate(layoutInflater, parent, false)
                OffersViewHolder(binding)
            }

            R.layout.item_dash_learn -> {
                val binding = LearnItemBinding.inflate(layoutInflater, parent, false)
                LearnViewHolder(binding)
            }

            R.layout.item_dash_lending_partner -> {
                val binding = LendingPartnerTileBinding.inflate(layoutInflater, parent, false)
                PartnerViewHolder(binding)
            }

            else -> {
                val binding = ItemDashReferToEarnBinding.inflate(layoutInflater, parent, false)
                ReferViewHolder(binding)
            }
        }
    }

    /**
     * Dispatches on holder class; only the repayment holder also takes the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is MainViewHolder -> holder.bind(item)
            is RepaymentViewHolder -> holder.bind(item, position)
            is SalaryCardViewHolder -> holder.bind(item)
            is OurProductsViewHolder -> holder.bind(item)
            is OffersViewHolder -> holder.bind(item)
            is LearnViewHolder -> holder.bind(item)
            is PartnerViewHolder -> holder.bind(item)
            is ReferViewHolder -> holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
