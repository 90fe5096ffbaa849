/*
 * Binds the fragment_cc_convert_emi layout: an amount seek bar with its value and bound labels,
 * tenure labels, several result texts, a confirm button and a nested header binding. inflate adds
 * the default binding component to the caller's parent and attach flag and calls
 * inflateWithComponent, which inflates through inflateInternal. The constructor stores each passed
 * view, and getCardToolbar returns the header binding under a second name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ConvertEmiBinding extends ViewDataBinding {

	// views
	@NonNull
	public final MaterialButton btnConfirmTenure;
	@NonNull
	public final MaterialCardView emiCard;
	/**
	 * Typed as CommonToolbarBinding rather than as a View; getCardToolbar returns this same
	 * reference.
	 */
	@NonNull
	public final CommonToolbarBinding includedHeader;
	@NonNull
	public final ConstraintLayout sliderLayout;
	@NonNull
	public final ConstraintLayout resultLayout;
	@NonNull
	public final View divider;
	/**
	 * The constructor parameter detailsGroup is stored here, so code refers to it only as
	 * groupContent.
	 */
	@NonNull
	public final Group groupContent;
	@NonNull
	public final ScrollView scrollView;
	@NonNull
	public final AppCompatSeekBar amountSlider;
	@NonNull
	public final AppCompatTextView amountText;
	@NonNull
	public final AppCompatTextView minAmountText;
	@NonNull
	public final AppCompatTextView maxAmountText;
	@NonNull
	public final AppCompatTextView tenureText;
	@NonNull
	public final AppCompatTextView minTenureText;
	@NonNull
	public final AppCompatTextView maxTenureText;
	@NonNull
	public final AppCompatTextView emiText;
	@NonNull
	public final AppCompatTextView interestText;
	@NonNull
	public final AppCompatTextView totalText;
	@NonNull
	public final AppCompatTextView principalText;
	@NonNull
	public final AppCompatTextView processingFeeText;
	@NonNull
	public final AppCompatTextView gstText;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final AppCompatTextView noteText;

	protected ConvertEmiBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			MaterialButton continueButton,
			MaterialCardView emiCard,
			CommonToolbarBinding includedHeader,
			ConstraintLayout sliderLayout,
			ConstraintLayout resultLayout,
			View divider,
			Group detailsGroup,
			ScrollView scrollView,
			AppCompatSeekBar amountSlider,
			AppCompatTextView amountText,
			AppCompatTextView minAmountText,
			AppCompatTextView maxAmountText,
			AppCompatTextView tenureText,
			AppCompatTextView minTenureText,
			AppCompatTextView maxTenureText,
			AppCompatTextView emiText,
			AppCompatTextView interestText,
			AppCompatTextView totalText,
			AppCompatTextView principalText,
			AppCompatTextView processingFeeText,
			AppCompatTextView gstText,
			AppCompatTextView subtitleText,
			AppCompatTextView noteText) {
		// ViewDataBinding gets the root and tracked field count first; the assignments below then
		// copy each view into its final field.
		super(bindingComponent, root, localFieldCount);
		// The parameter continueButton becomes btnConfirmTenure; the other parameters keep their
		// names.
		this.btnConfirmTenure = continueButton;
		this.emiCard = emiCard;
		this.includedHeader = includedHeader;
		this.sliderLayout = sliderLayout;
		this.resultLayout = resultLayout;
		this.divider = divider;
		this.groupContent = detailsGroup;
		this.scrollView = scrollView;
		this.amountSlider = amountSlider;
		this.amountText = amountText;
		this.minAmountText = minAmountText;
		this.maxAmountText = maxAmountText;
		this.tenureText = tenureText;
		this.minTenureText = minTenureText;
		this.maxTenureText = maxTenureText;
		this.emiText = emiText;
		this.interestText = interestText;
		this.totalText = totalText;
		this.principalText = principalText;
		this.processingFeeText = processingFeeText;
		this.gstText = gstText;
		this.subtitleText = subtitleText;
		this.noteText = noteText;
	}

	@NonNull
	public static ConvertEmiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout parameters for the inflated root
		// view; with true the inflated view is also added to root.
		return inflateWithComponent(
				inflater,
				root,
				attachToRoot,
				DataBindingUtil.getDefaultComponent()
		);
	}

	@Deprecated
	@NonNull
	public static ConvertEmiBinding inflateWithComponent(@NonNull LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// The layout id is fixed, so every binding built here wraps fragment_cc_convert_emi
		// whatever parent is passed.
		return inflateInternal(
				inflater,
				R.layout.fragment_cc_convert_emi,
				root,
				attachToRoot,
				bindingComponent);
	}

    /** The includedHeader view under the name the screens use. */
    public CommonToolbarBinding getCardToolbar() {
        // Returns the field itself, the same object as includedHeader, so a change made through
        // either name is seen through the other.
        return includedHeader;
    }
}
