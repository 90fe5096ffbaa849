/*
 * Holds typed references to the views of the bottomsheet_upgrade_limit layout: title, limit value
 * and bound texts, an upgrade text, four benefit texts, two constraint layouts and a divider.
 * inflate adds the default binding component and calls inflateWithComponent, which inflates the
 * layout through inflateInternal without a parent. The constructor forwards root and field count
 * to ViewDataBinding and stores each passed view under the field of the same name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Abstract with no binding variables, so the instance returned by inflateInternal is of a concrete
 * subclass; its shown members are view fields and the two factory methods.
 */
public abstract class UpgradeLimitBinding extends ViewDataBinding {

	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final AppCompatTextView limitValueText;
	@NonNull
	public final AppCompatTextView minLimitText;
	@NonNull
	public final AppCompatTextView maxLimitText;
	@NonNull
	public final AppCompatTextView upgradeText;
	@NonNull
	public final AppCompatTextView benefitOneText;
	@NonNull
	public final AppCompatTextView benefitTwoText;
	@NonNull
	public final AppCompatTextView benefitThreeText;
	@NonNull
	public final AppCompatTextView benefitFourText;
	@NonNull
	public final View divider;

	protected UpgradeLimitBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			ConstraintLayout rootLayout,
			AppCompatTextView titleText,
			ConstraintLayout contentLayout,
			AppCompatTextView limitValueText,
			AppCompatTextView minLimitText,
			AppCompatTextView maxLimitText,
			AppCompatTextView upgradeText,
			AppCompatTextView benefitOneText,
			AppCompatTextView benefitTwoText,
			AppCompatTextView benefitThreeText,
			AppCompatTextView benefitFourText,
			View divider) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.contentLayout = contentLayout;
		this.limitValueText = limitValueText;
		this.minLimitText = minLimitText;
		this.maxLimitText = maxLimitText;
		this.upgradeText = upgradeText;
		this.benefitOneText = benefitOneText;
		this.benefitTwoText = benefitTwoText;
		this.benefitThreeText = benefitThreeText;
		this.benefitFourText = benefitFourText;
		this.divider = divider;
	}

	@NonNull
	public static UpgradeLimitBinding inflate(@NonNull LayoutInflater inflater) {
		// The default component is whatever DataBindingUtil.setDefaultComponent installed,
		// possibly null.
		return inflateWithComponent(
				inflater,
				DataBindingUtil.getDefaultComponent()
		);
	}

	@Deprecated
	@NonNull
	public static UpgradeLimitBinding inflateWithComponent(@NonNull LayoutInflater inflater,
			Object bindingComponent) {
		// With no parent and attachToRoot false, the returned root is unattached, so whatever
		// shows it must set it as content.
		return inflateInternal(
				inflater,
				R.layout.bottomsheet_upgrade_limit,
				null,
				false,
				bindingComponent);
	}

}
