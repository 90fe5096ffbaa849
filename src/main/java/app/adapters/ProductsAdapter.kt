/*
 * Lists products as tiles with a name and an icon and turns a tap into navigation chosen by the
 * product's navigationType. ListAdapter diffs submitted lists with ProductDiffCallback; each bind
 * sets the label, the icon and a debounced click listener. On a tap, navigate starts one of
 * several activities or opens a custom tab from the host Activity. For web and browser targets,
 * the <SSO_TOKEN> placeholder in actionable is swapped for a stored preference value at tap time.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DashOurProductChildBinding
import app.di.PrefManager
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.credit_card.views.activities.CreditCardActivity
import com.obdetra.android.models.responses.Products
import com.obdetra.android.ui.main.views.activities.CheckoutActivity
import com.obdetra.android.ui.main.views.activities.InstantCashActivity
import com.obdetra.android.ui.main.views.activities.WebViewActivity
import com.obdetra.android.ui.main.views.activities.YoutubeActivity
import com.obdetra.android.utilities.CommonUtility

class ProductsAdapter(private val activity: Activity) : ListAdapter<Products, ProductsAdapter.ProductViewHolder>(ProductDiffCallback()) {

    inner class ProductViewHolder(private val binding: DashOurProductChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(products: Products): DashOurProductChildBinding {
            binding.labelView.text = products.productName
            // The listener is debounced and captures this bind's products, so a rebound holder
            // navigates for its new item.
            binding.root.setDebouncedClickListener {
                navigate(products)
            }
            binding.iconLeft.setImageDrawable(getProductIcon(activity, products.product))
            return binding
        }

        private fun navigate(products: Products) {
            // Unknown navigation types do nothing; WEB_VIEW, YOUTUBE and BROWSER also do nothing
            // when actionable is null or empty.
            when (products.navigationType) {
                "WEB_VIEW" -> {
                    if (products.actionable?.isNotEmpty() == true) {
                        activity.startActivity(
                            Intent(activity, WebViewActivity::class.java).apply {
                                this.putExtra("activity_title", products.productName)
                                // The hardReload flag travels under the ds extra.
                                this.putExtra("ds", products.hardReload)
                                // The placeholder is replaced with the stored value read at tap
                                // time; when none is stored it is removed from the URL.
                                this.putExtra("web_url", products.actionable.replace("<SSO_TOKEN>", PrefManager.getString("ssoatv") ?: ""))
                            }
                        )
                        // Passing 0 for both animations turns off the activity transition, as
                        // after each startActivity here.
                        activity.overridePendingTransition(0, 0)
                    }
                }

                "IN_APP" -> {
                    // Only CASH and EASY_EMI open a screen; any other product with IN_APP is
                    // ignored.
                    when (products.product) {
                        "CASH" -> {
                            activity.startActivity(Intent(activity, InstantCashActivity::class.java))
                            activity.overridePendingTransition(0, 0)
                        }

                        "EASY_EMI" -> {
                            activity.startActivity(Intent(activity, CheckoutActivity::class.java))
                            activity.overridePendingTransition(0, 0)
                        }
                    }
                }

                "YOUTUBE" -> {
                    if (products.actionable?.isNotEmpty() == true) {
                        // Here actionable is passed through as the video id, without token
                        // substitution.
                        activity.startActivity(Intent(activity, YoutubeActivity::class.java).putExtra("video_id", products.actionable))
                        activity.overridePendingTransition(0, 0)
                    }
                }

                "BROWSER" -> {
                    if (products.actionable?.isNotEmpty() == true) {
                        // Opens the URL in a custom tab through a new CommonUtility instance
                        // instead of an activity of this app.
                        CommonUtility().openUrlInCustomTab(activity, products.actionable.replace("<SSO_TOKEN>", PrefManager.getString("ssoatv") ?: ""))
                    }
                }

                "CREDIT_CARD" -> {
                    // Opens the card screen regardless of actionable.
                    activity.startActivity(Intent(activity, CreditCardActivity::class.java))
                    activity.overridePendingTransition(0, 0)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = DashOurProductChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val row = getItem(position)
        holder.bind(row)
    }

    class ProductDiffCallback : DiffUtil.ItemCallback<Products>() {
        /**
         * Identity is full equality, so any changed field makes DiffUtil treat the row as removed
         * and a new one inserted rather than updated.
         */
        override fun areItemsTheSame(oldItem: Products, newItem: Products): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Products, newItem: Products): Boolean = oldItem == newItem
    }

    /**
     * Uses AppCompatResources so vector drawables load on older API levels; a null or unlisted
     * product falls back to the instant-cash icon, the same one CASH uses.
     */
    fun getProductIcon(context: Context, product: String?): Drawable? {
        return when (product) {
            "INSURANCE" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_product_insured)
            "CIR" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_products_credit_score)
            "CASH" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_instant_cash)
            "EASY_EMI" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_products_smart_emi)
            "CREDIT_CARD" -> androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_products_salary_card)
            else -> androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_instant_cash)
        }
    }
}
