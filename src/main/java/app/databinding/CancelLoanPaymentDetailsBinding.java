/*
 * Holds direct references to the views of the bottomsheet_cancel_loan_payment_details layout, so
 * callers reach each text, button, barrier and divider through a field instead of a lookup. A
 * caller gets an instance from inflate, which adds the default binding component and calls
 * inflateWithComponent. That method inflates the layout with no parent through inflateInternal.
 * The constructor only hands the root and field count to ViewDataBinding and stores each view it
 * is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract, so the object that inflateInternal returns is always of some concrete subclass; this
 * class declares views only and no binding variables.
 */
public abstract class CancelLoanPaymentDetailsBinding extends ViewDataBinding {

	// views
	@NonNull
	public final Barrier barrier;
	@NonNull
	public final ConstraintLayout container;
	@NonNull
	public final MaterialButton btnContinue;
	@NonNull
	public final ConstraintLayout detailsLayout;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final AppCompatTextView principalText;
	@NonNull
	public final AppCompatTextView interestText;
	@NonNull
	public final AppCompatTextView penaltyText;
	@NonNull
	public final AppCompatTextView totalText;
	@NonNull
	public final AppCompatTextView dueDateText;
	@NonNull
	public final AppCompatTextView loanIdText;
	@NonNull
	public final AppCompatTextView chargesText;
	@NonNull
	public final AppCompatTextView gstText;
	@NonNull
	public final AppCompatTextView payableText;
	@NonNull
	public final View dividerTop;
	@NonNull
	public final View dividerBottom;

	protected CancelLoanPaymentDetailsBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			Barrier barrier,
			ConstraintLayout container,
			MaterialButton actionButton,
			ConstraintLayout detailsLayout,
			AppCompatTextView titleText,
			AppCompatTextView subtitleText,
			AppCompatTextView principalText,
			AppCompatTextView interestText,
			AppCompatTextView penaltyText,
			AppCompatTextView totalText,
			AppCompatTextView dueDateText,
			AppCompatTextView loanIdText,
			AppCompatTextView chargesText,
			AppCompatTextView gstText,
			AppCompatTextView payableText,
			View dividerTop,
			View dividerBottom) {
		// ViewDataBinding is initialised with the root view and the number of local fields it
		// tracks before any view field is assigned, as Java requires.
		super(bindingComponent, root, localFieldCount);
		this.barrier = barrier;
		this.container = container;
		// The parameter actionButton is stored under the field name btnContinue; all other
		// parameters keep their own names.
		this.btnContinue = actionButton;
		this.detailsLayout = detailsLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.principalText = principalText;
		this.interestText = interestText;
		this.penaltyText = penaltyText;
		this.totalText = totalText;
		this.dueDateText = dueDateText;
		this.loanIdText = loanIdText;
		this.chargesText = chargesText;
		this.gstText = gstText;
		this.payableText = payableText;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
	}

	@NonNull
	public static CancelLoanPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// The component is whatever DataBindingUtil.setDefaultComponent last installed, or null
		// when none was set.
		return inflateWithComponent(
				inflater,
				DataBindingUtil.getDefaultComponent()
		);
	}

	@Deprecated
	@NonNull
	public static CancelLoanPaymentDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater, Object bindingComponent) {
		// A null parent with attachToRoot false leaves the returned root unattached, and its own
		// layout parameters are not resolved against any parent, so the caller showing the sheet
		// must add the root view itself.
		return inflateInternal(
				inflater,
				R.layout.bottomsheet_cancel_loan_payment_details,
				null,
				false,
				bindingComponent);
	}

}
