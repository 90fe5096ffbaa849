/*
 * Binds the views of the bottomsheet_otp_verification layout: an OTP input and its input layout, a
 * submit button, timer, resend, title and message texts, a divider and a nested loader binding.
 * inflate adds the default binding component, and inflateWithComponent inflates the layout with no
 * parent, so the caller must attach the root. One text view, bankNameText, is looked up by id in
 * the constructor rather than passed in.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class OtpVerificationBinding extends ViewDataBinding {

	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final MaterialButton btnSaveDetails;
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final TextInputEditText edOtp;
	@NonNull
	public final TextInputLayout otpInputLayout;
	@NonNull
	public final ContentLayoutBinding loaderView;
	@NonNull
	public final MaterialTextView txtOtpResendTime;
	@NonNull
	public final AppCompatTextView tvResendOtp;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView messageText;
	@NonNull
	public final View divider;
	/** The line naming the bank the OTP was sent from (bankNameText). */
	@NonNull
	public final AppCompatTextView bankNameText;

	protected OtpVerificationBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			ConstraintLayout rootLayout,
			MaterialButton submitButton,
			ConstraintLayout contentLayout,
			TextInputEditText otpInput,
			TextInputLayout otpInputLayout,
			ContentLayoutBinding headerView,
			MaterialTextView timerText,
			AppCompatTextView resendText,
			AppCompatTextView titleText,
			AppCompatTextView messageText,
			View divider) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		// Several parameters are renamed on storage: submitButton as btnSaveDetails, and below
		// otpInput as edOtp, timerText as txtOtpResendTime and resendText as tvResendOtp.
		this.btnSaveDetails = submitButton;
		this.contentLayout = contentLayout;
		this.edOtp = otpInput;
		this.otpInputLayout = otpInputLayout;
		// The parameter headerView, a ContentLayoutBinding, is kept as loaderView.
		this.loaderView = headerView;
		this.txtOtpResendTime = timerText;
		this.tvResendOtp = resendText;
		this.titleText = titleText;
		this.messageText = messageText;
		this.divider = divider;
		// Searched for by id in root's view tree after setup, so it holds whatever findViewById
		// finds for bankNameText.
		this.bankNameText = root.findViewById(R.id.bankNameText);
	}

	@NonNull
	public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(
				inflater,
				DataBindingUtil.getDefaultComponent()
		);
	}

	@Deprecated
	@NonNull
	public static OtpVerificationBinding inflateWithComponent(@NonNull LayoutInflater inflater, Object bindingComponent) {
		// With a null parent and attachToRoot false, the root stays unattached, and its own layout
		// parameters are not resolved against a parent.
		return inflateInternal(
				inflater,
				R.layout.bottomsheet_otp_verification,
				null,
				false,
				bindingComponent);
	}

}
