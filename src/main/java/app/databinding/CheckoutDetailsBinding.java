/*
 * Holds the views of the checkout details screen, inflated from fragment_checkout_details. These
 * are two cards, a tenure list, amount, due and note texts, three buttons, dividers, a shimmer
 * layout and an included toolbar binding. The constructor gets the views in a fixed positional
 * order and stores each once. Several parameters land in fields with other names, and three text
 * views are also exposed under a second name. Callers reach the screen only through these final
 * fields, so renaming one means updating every place that reads it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CheckoutDetailsBinding extends ViewDataBinding {

	@NonNull
	public final Barrier barrier;
	@NonNull
	public final MaterialButton btnCompleteTransaction;
	@NonNull
	public final MaterialButton cancelButton;
	@NonNull
	public final MaterialCardView topCard;
	@NonNull
	public final MaterialCardView bottomCard;
	@NonNull
	public final CommonToolbarBinding cardToolbar;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final ShapeableImageView logoImage;
	@NonNull
	public final RecyclerView rvTenure;
	@NonNull
	public final ScrollView scrollView;
	@NonNull
	public final ShimmerFrameLayout shimmerLayout;
	@NonNull
	public final MaterialButton actionButton;
	@NonNull
	public final AppCompatTextView amountText;
	@NonNull
	public final AppCompatTextView dueText;
	@NonNull
	public final AppCompatTextView noteText;
	@NonNull
	public final View divider1;
	@NonNull
	public final View divider2;
	@NonNull
	public final View divider3;
	@NonNull
	public final View divider4;
	@NonNull
	public final View viewDivider;

	/** The order amount (ed_amount), the same view as titleText. */
	public final AppCompatTextView tvOrderAmount;

	/** The tenure heading (txt_choose_tenure), the same view as dueText. */
	public final AppCompatTextView tvTenureTitle;

	/** The tenure hint (txt_choose_highest_tenure), the same view as amountText. */
	public final AppCompatTextView tvTenureSubtitle;

	protected CheckoutDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                 Barrier barrier, MaterialButton submitButton, MaterialButton cancelButton,
	                                 MaterialCardView topCard, MaterialCardView bottomCard,
	                                 CommonToolbarBinding toolbar, AppCompatTextView titleText,
	                                 ShapeableImageView logoImage, RecyclerView recyclerView,
	                                 ScrollView scrollView, ShimmerFrameLayout shimmer,
	                                 MaterialButton actionButton, AppCompatTextView amountText,
	                                 AppCompatTextView dueText, AppCompatTextView noteText, View divider1,
	                                 View divider2, View divider3, View divider4, View divider5) {
		// The super call must come first, and only after it are the final fields assigned; each is
		// set exactly once here.
		super(_bindingComponent, _root, _localFieldCount);
		this.barrier = barrier;
		// The parameter submitButton becomes btnCompleteTransaction. Argument position, not
		// parameter name, decides which view lands in which field, so the code that constructs
		// this binding must pass views in the declared order.
		this.btnCompleteTransaction = submitButton;
		this.cancelButton = cancelButton;
		this.topCard = topCard;
		this.bottomCard = bottomCard;
		this.cardToolbar = toolbar;
		this.titleText = titleText;
		this.logoImage = logoImage;
		// The list parameter is stored as rvTenure and, two lines down, shimmer as shimmerLayout,
		// so reading code uses these field names.
		this.rvTenure = recyclerView;
		this.scrollView = scrollView;
		this.shimmerLayout = shimmer;
		this.actionButton = actionButton;
		this.amountText = amountText;
		this.dueText = dueText;
		this.noteText = noteText;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.divider3 = divider3;
		this.divider4 = divider4;
		// The last divider parameter, divider5, goes to viewDivider rather than to a numbered
		// field.
		this.viewDivider = divider5;
		// Three aliases share references with fields set above: tvOrderAmount is titleText,
		// tvTenureTitle is dueText and tvTenureSubtitle is amountText. Setting text through an
		// alias changes the same view seen under the other name.
		this.tvOrderAmount = titleText;
		this.tvTenureTitle = dueText;
		this.tvTenureSubtitle = amountText;
	}

	@NonNull
	public static CheckoutDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
	                                             boolean attachToParent) {
		// Uses DataBindingUtil's default binding component, then delegates to the four-argument
		// overload.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CheckoutDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
	                                             boolean attachToParent, Object component) {
		// The cast holds only if inflateInternal returns a binding of this type for this layout;
		// otherwise it throws ClassCastException.
		return (CheckoutDetailsBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.fragment_checkout_details, parent, attachToParent, component);
	}
}
