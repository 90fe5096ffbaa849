/*
 * Abstract data binding for fragment_loan_statement_details. inflate delegates to
 * ViewDataBinding.inflateInternal, and the concrete subclass passes cards, layouts, a
 * NestedScrollView, two RecyclerViews, an included ShimmerContainerBinding2, and text and divider
 * views to the protected constructor. Several constructor parameters are stored under field names
 * that differ from the parameter names, so the assignments in the constructor, not the names,
 * decide which view each field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Data binding for the loan statement details fragment layout
 **/
public abstract class LoanStatementDetailsBinding extends ViewDataBinding {

	@NonNull
	public final MaterialCardView cardTop;

	@NonNull
	public final MaterialCardView cardMiddle;

	/**
	 * Holds the view passed as the constructor's cardBottom argument.
	 */
	@NonNull
	public final MaterialCardView cardViewOther;

	@NonNull
	public final ConstraintLayout layoutHeader;

	@NonNull
	public final ConstraintLayout layoutContent;

	/**
	 * Holds the view passed as imageLogo.
	 */
	@NonNull
	public final AppCompatImageView imgBack;

	@NonNull
	public final AppCompatImageView imageIcon;

	/**
	 * The NestedScrollView passed as scrollContent.
	 */
	@NonNull
	public final NestedScrollView loanDetails;

	@NonNull
	public final RecyclerView listTransactions;

	@NonNull
	public final RecyclerView listSummary;

	/**
	 * Binding object of an included layout, passed as summaryInclude.
	 */
	@NonNull
	public final ShimmerContainerBinding2 shimmerLoader;

	/**
	 * Holds the view passed as textTitle.
	 */
	@NonNull
	public final AppCompatTextView tvCancelLoan;

	/**
	 * Holds the view passed as textDate; it is typed as a plain TextView, as textStatus is.
	 */
	@NonNull
	public final TextView tvOtherSubTitle;

	@NonNull
	public final TextView textStatus;

	@NonNull
	public final AppCompatTextView textAmount;

	@NonNull
	public final AppCompatTextView textBalance;

	@NonNull
	public final AppCompatTextView textDue;

	@NonNull
	public final AppCompatTextView textPaid;

	@NonNull
	public final AppCompatTextView textFee;

	/**
	 * Holds the view passed as textTax.
	 */
	@NonNull
	public final AppCompatTextView txtMoreDetails;

	@NonNull
	public final AppCompatTextView textSubtotal;

	@NonNull
	public final AppCompatTextView textDiscount;

	@NonNull
	public final AppCompatTextView textNote;

	@NonNull
	public final View dividerTop;

	@NonNull
	public final View dividerBottom;

	protected LoanStatementDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
			MaterialCardView cardTop, MaterialCardView cardMiddle, MaterialCardView cardBottom,
			ConstraintLayout layoutHeader, ConstraintLayout layoutContent, AppCompatImageView imageLogo,
			AppCompatImageView imageIcon, NestedScrollView scrollContent, RecyclerView listTransactions,
			RecyclerView listSummary, ShimmerContainerBinding2 summaryInclude, AppCompatTextView textTitle,
			TextView textDate, TextView textStatus, AppCompatTextView textAmount, AppCompatTextView textBalance,
			AppCompatTextView textDue, AppCompatTextView textPaid, AppCompatTextView textFee, AppCompatTextView textTax,
			AppCompatTextView textSubtotal, AppCompatTextView textDiscount, AppCompatTextView textNote, View dividerTop,
			View dividerBottom) {
		// Arguments are assigned strictly by position. The compiler checks only types, so
		// reordering same-typed parameters such as the AppCompatTextView run would silently swap
		// which view each field gets.
		super(_bindingComponent, _root, _localFieldCount);
		this.cardTop = cardTop;
		this.cardMiddle = cardMiddle;
		this.cardViewOther = cardBottom;
		this.layoutHeader = layoutHeader;
		this.layoutContent = layoutContent;
		this.imgBack = imageLogo;
		this.imageIcon = imageIcon;
		this.loanDetails = scrollContent;
		this.listTransactions = listTransactions;
		this.listSummary = listSummary;
		this.shimmerLoader = summaryInclude;
		this.tvCancelLoan = textTitle;
		this.tvOtherSubTitle = textDate;
		this.textStatus = textStatus;
		this.textAmount = textAmount;
		this.textBalance = textBalance;
		this.textDue = textDue;
		this.textPaid = textPaid;
		this.textFee = textFee;
		this.txtMoreDetails = textTax;
		this.textSubtotal = textSubtotal;
		this.textDiscount = textDiscount;
		this.textNote = textNote;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
	}

	@NonNull
	public static LoanStatementDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Uses DataBindingUtil's default binding component when the caller supplies none.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LoanStatementDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		// inflateInternal returns the binding generated for this layout id as this type, attaching
		// the tree to root only when attachToRoot is true.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loan_statement_details, root, attachToRoot,
				component);
	}

}
