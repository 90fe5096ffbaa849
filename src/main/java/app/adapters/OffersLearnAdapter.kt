/*
 * A fixed four-row dashboard list. Row 0 is a card summary built from the first FibeCard, row 1 a
 * horizontal offers strip, and rows 2 and 3 learn-article strips that both bind fibeLearnList.
 * Most clicks leave as action strings through DashboardActionListener.onActionClick, but the learn
 * rows start activities themselves, so context must be an Activity. setCards swaps the card list
 * and redraws only row 0. notifyAdapter drops the listener and redraws everything, after which
 * clicks send nothing.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DashMainItemBinding
import app.databinding.DashOffersItemBinding
import app.databinding.LearnItemBinding
import app.listeners.CreditCardActionHandler
import app.util.AppLogger
import com.obdetra.android.R
import com.obdetra.android.models.responses.FibeCard
import com.obdetra.android.ui.main.views.activities.ReferEarnActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity

class OffersLearnAdapter(
    private val context: Context,
    private val fibeOfferList: MutableList<FibeOffers>,
    private val fibeLearnList: MutableList<LearnArticle>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values must match getItemViewType. onCreateViewHolder sends any type other than the
     * first two to the learn layout.
     */
    private val VIEW_TYPE_CARDS = 0
    private val VIEW_TYPE_OFFERS = 1
    private val VIEW_TYPE_LEARN_ARTICLES = 2

    private var listener: DashboardActionListener? = null
    /**
     * Set when the card handler receives FETCH_CREDIT_CARD_DETAILS, and passed to bindTo on every
     * later rebind of row 0; -1 until then.
     */
    private var lastPosition = -1

    /**
     * Empty at first, so row 0 binds with a null card until setCards supplies a list.
     */
    private var fibeCardList: MutableList<FibeCard> = mutableListOf()

    fun setDashboardActionListener(l: DashboardActionListener) {
        listener = l
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_CARDS
            1 -> VIEW_TYPE_OFFERS
            2 -> VIEW_TYPE_LEARN_ARTICLES
            // Rows 2 and 3 share one view type and are bound from the same list.
            3 -> VIEW_TYPE_LEARN_ARTICLES
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_CARDS -> {
                val binding: DashMainItemBinding = inflateBinding(layoutInflater, parent, false)
                CardsViewHolder(binding)
            }
            VIEW_TYPE_OFFERS -> {
                val binding: DashOffersItemBinding = inflateBinding(layoutInflater, parent, false)
                OffersViewHolder(binding)
            }
            else -> {
                val binding: LearnItemBinding =
                    inflateBinding(layoutInflater, parent, false)
                LearnArticleViewHolder(binding)
            }
        }
    }

    /**
     * Always four rows, whatever the list sizes, so empty offer or learn lists still get a row.
     */
    override fun getItemCount(): Int {
        return 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardsViewHolder -> {

                val cardActionHandler = object : CreditCardActionHandler {
                    override fun onItemSelected(item: Any, position: Any?) {
                        // The item is expected to be an action string. For
                        // FETCH_CREDIT_CARD_DETAILS the position must be an Int, and it is stored
                        // before the action is forwarded.
                        val action = item as String
                        if (action == "FETCH_CREDIT_CARD_DETAILS") {
                            lastPosition = position as Int
                        }
                        listener?.onActionClick(action)
                    }
                }

                // With no cards, row 0 binds a null card and sets no texts or click listener.
                if (fibeCardList.isNullOrEmpty()) {
                    holder.bindTo(null, cardActionHandler, lastPosition)
                } else {

                    // These local functions read fibeCardList when clicked, so they see the list
                    // then current, not the one present at bind time.
                    fun handleCardAction() {
                        AppLogger.logDebug(message = "type ${fibeCardList[0]?.actionType}")
                        if (fibeCardList[0]?.actionType != null) {
                            listener?.onActionClick(fibeCardList[0]?.actionType)
                        }
                    }

                    fun refreshFibeCard() {
                        listener?.onActionClick("REFRESH_FIBE_CARD")
                    }

                    fun openCardAction() {
                        listener?.onActionClick(fibeCardList[0]?.actionType)
                    }

                    // For example, an ERROR card sends REFRESH_FIBE_CARD. Any other card sends its
                    // actionType, even when that is null.
                    fun handleCardNavigation() {
                        if (fibeCardList[0]?.fibeCardType == "ERROR") {
                            listener?.onActionClick("REFRESH_FIBE_CARD")
                        } else {
                            listener?.onActionClick(fibeCardList[0]?.actionType)
                        }
                    }

                    fun handleRepaymentCard() {
                        if (fibeCardList[0]?.fibeCardType == "REPAYMENT") {
                            listener?.onActionClick("REPAY_NOW")
                        } else {
                            // When actionType is null, nothing is sent.
                            if (fibeCardList[0]?.actionType != null) {
                                listener?.onActionClick(fibeCardList[0]?.actionType)
                            }
                        }
                    }

                    fun repayNow() {
                        listener?.onActionClick("REPAY_NOW")
                    }

                    holder.setSplitActionStatement(
                        fibeCardList[0]?.primaryDescription,
                        fibeCardList[0]?.primaryHighlight,
                        fibeCardList[0]?.primaryHighlightColor
                    )
                    holder.bindTo(fibeCardList[0], cardActionHandler, lastPosition)
                    holder.setCardTitle(fibeCardList[0]?.title ?: "")
                    holder.setCardValue(fibeCardList[0]?.value ?: "")
                    holder.setCardSubTitle(fibeCardList[0]?.subtitle ?: "")
                    holder.setIcon(fibeCardList[0]?.imageUrl)
                    holder.setCardSubTitle(fibeCardList[0]?.subtitle ?: "")

                    // The card type picks both the state shown and the click. For example, DISABLE
                    // shows the disabled state labelled DISABLED and a click sends
                    // REFRESH_FIBE_CARD. CARD_REPAID and unknown types set no click listener here.
                    if (fibeCardList[0]?.fibeCardType == "REPAYMENT") {
                        holder.includeActivated("ACTIVATED")
                        holder.setOnClickListener(::handleRepaymentCard)
                    } else if (fibeCardList[0]?.fibeCardType == "DISABLE") {
                        holder.includeDisabled("DISABLED")
                        holder.setOnClickListener(::refreshFibeCard)
                    } else if (fibeCardList[0]?.fibeCardType == "ERROR") {
                        holder.includeDisabled("ERROR")
                        holder.setOnClickListener(::handleCardNavigation)
                    } else if (fibeCardList[0]?.fibeCardType == "CARD_OPEN_ACTION") {
                        holder.includeOpenCard(true)
                        holder.setOnClickListener(::openCardAction)
                    } else if (fibeCardList[0]?.fibeCardType == "ACTION") {
                        holder.setOnClickListener(::handleCardNavigation)
                    } else if (fibeCardList[0]?.fibeCardType == "DETAILS") {
                        // A DETAILS card's click sends REPAY_NOW, not its actionType.
                        holder.setOnClickListener(::repayNow)
                    } else if (fibeCardList[0]?.fibeCardType == "CARD_REPAID") {
                        holder.includeCardRepaid(true, "REPAID")
                    } else if (fibeCardList[0]?.fibeCardType == "CARD_ACTIVATED") {
                        fun handleActivatedCard() {
                            if (fibeCardList[0]?.actionType != null) {
                                listener?.onActionClick(fibeCardList[0]?.actionType)
                            }
                        }
                        holder.includeCardActivated("ACTIVATED")
                        holder.setOnClickListener(::handleActivatedCard)
                    }
                }
            }

            is OffersViewHolder -> {
                // Each bind creates a new horizontal layout manager for the row's inner list.
                val layoutManager = LinearLayoutManager(
                    holder.getBinding().getRoot().context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                fun navigateToOffers() {
                    listener?.onActionClick("SEE_ALL_OFFER")
                }

                holder.setLayoutManager(layoutManager)
                holder.bindTo(fibeOfferList)
                holder.setOnClickListener(::navigateToOffers)
            }

            is LearnArticleViewHolder -> {
                val layoutManager = LinearLayoutManager(
                    holder.getBinding().getRoot().context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                // Passing 0 and 0 to overridePendingTransition removes the transition animation.
                // The cast needs context to be an Activity.
                fun navigateToReferral() {
                    val intent = Intent(
                        context,
                        ReferEarnActivity::class.java
                    )
                    context.startActivity(intent)
                    (context as Activity).overridePendingTransition(
                        0,
                        0
                    )
                }

                // Opens WebViewActivity with the page title and the address as extras.
                fun navigateToLendingPartners() {
                    (context as Activity).startActivity(
                        Intent(
                            context,
                            WebViewActivity::class.java
                        )
                            .putExtra(
                                "activity_title",
                                context.getString(R.string.title_our_lending_partners)
                            )
                            .putExtra(
                                "web_url",
                                "https://portal.example/lending-partners?src=mobile"
                            )
                    )
                }

                fun navigateToLearn() {
                    listener?.onActionClick("SEE_ALL_LEARN")
                }

                holder.setOnClickCheckPartnerListener(::navigateToLendingPartners)
                holder.setOnClickReferralListener(::navigateToReferral)
                holder.setOnClickListener(::navigateToLearn)
                holder.setLayoutManager(layoutManager)
                holder.bindTo(fibeLearnList)
            }
        }
    }

    /**
     * A null list keeps the current cards but still redraws row 0.
     */
    fun setCards(cardList: MutableList<FibeCard>?) {
        if (cardList != null) {
            this.fibeCardList = cardList
        }
        notifyItemChanged(0)
    }

    var onItemSelected: ((Int) -> Unit)? = null

    /**
     * Reads the current card list. A position past its end throws IndexOutOfBoundsException.
     */
    fun getCardAt(position: Int): FibeCard {
        return fibeCardList[position]
    }

    fun notifyAdapter() {
        // With the listener cleared, action clicks are dropped until setDashboardActionListener is
        // called again.
        this.listener = null
        notifyDataSetChanged()
    }
}
