/*
 * Binds the views of the dialog_fragment_epfo_otp layout: two buttons, several constraint-layout
 * containers, a card with an OTP input and its input layout, two nested scroll views, images and
 * many text lines. Most fields are filled from constructor arguments, but tvError and
 * tvResendOtpTimer are found by id inside root within the constructor. inflate adds the default
 * binding component, and inflateWithComponent performs the inflation under the caller's parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class EpfoOtpBinding extends ViewDataBinding {

	// views
	@NonNull
	public final MaterialButton btnGetOtp;
	@NonNull
	public final MaterialButton btnSkipStep;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final ConstraintLayout clWelcomeContainer;
	@NonNull
	public final ConstraintLayout clOtpContainer;
	@NonNull
	public final ConstraintLayout footerLayout;
	@NonNull
	public final CardView otpCard;
	@NonNull
	public final TextInputEditText etOtp;
	@NonNull
	public final AppCompatImageView logoImage;
	@NonNull
	public final TextInputLayout otpInputLayout;
	@NonNull
	public final ShapeableImageView ivDismiss;
	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final NestedScrollView contentScrollView;
	@NonNull
	public final MaterialTextView titleText;
	@NonNull
	public final MaterialTextView subtitleText;
	@NonNull
	public final MaterialTextView timerText;
	@NonNull
	public final MaterialTextView resendText;
	@NonNull
	public final MaterialTextView messageText;
	@NonNull
	public final MaterialTextView infoText;
	@NonNull
	public final MaterialTextView errorText;
	@NonNull
	public final MaterialTextView helperText;
	@NonNull
	public final MaterialTextView labelText;
	@NonNull
	public final MaterialTextView footerText;
	@NonNull
	public final MaterialTextView tvError;
	@NonNull
	public final MaterialTextView tvResendOtpTimer;

	protected EpfoOtpBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			MaterialButton nextButton,
			MaterialButton resendButton,
			ConstraintLayout rootLayout,
			ConstraintLayout headerLayout,
			ConstraintLayout timerLayout,
			ConstraintLayout footerLayout,
			CardView otpCard,
			TextInputEditText otpInput,
			AppCompatImageView logoImage,
			TextInputLayout otpInputLayout,
			ShapeableImageView iconImage,
			NestedScrollView scrollView,
			NestedScrollView contentScrollView,
			MaterialTextView titleText,
			MaterialTextView subtitleText,
			MaterialTextView timerText,
			MaterialTextView resendText,
			MaterialTextView messageText,
			MaterialTextView infoText,
			MaterialTextView errorText,
			MaterialTextView helperText,
			MaterialTextView labelText,
			MaterialTextView footerText) {
		super(bindingComponent, root, localFieldCount);
		// Several parameters are stored under other field names: nextButton as btnGetOtp,
		// resendButton as btnSkipStep, headerLayout as clWelcomeContainer, timerLayout as
		// clOtpContainer, otpInput as etOtp and iconImage as ivDismiss; outside code reaches them
		// only by the field names.
		this.btnGetOtp = nextButton;
		this.btnSkipStep = resendButton;
		this.rootLayout = rootLayout;
		this.clWelcomeContainer = headerLayout;
		this.clOtpContainer = timerLayout;
		this.footerLayout = footerLayout;
		this.otpCard = otpCard;
		this.etOtp = otpInput;
		this.logoImage = logoImage;
		this.otpInputLayout = otpInputLayout;
		this.ivDismiss = iconImage;
		this.scrollView = scrollView;
		this.contentScrollView = contentScrollView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.timerText = timerText;
		this.resendText = resendText;
		this.messageText = messageText;
		this.infoText = infoText;
		this.errorText = errorText;
		this.helperText = helperText;
		this.labelText = labelText;
		this.footerText = footerText;
		// These two fields are not passed in but searched for by id in root's view tree after the
		// superclass is set up. findViewById returns root itself or the first descendant carrying
		// the id, so they depend on those ids being present in the inflated layout.
		this.tvError = root.findViewById(R.id.tvError);
		this.tvResendOtpTimer = root.findViewById(R.id.tvResendOtpTimer);
	}

	@NonNull
	public static EpfoOtpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Forwards the caller's parent and attach flag unchanged, together with the default
		// binding component.
		return inflateWithComponent(
				inflater,
				root,
				attachToRoot,
				DataBindingUtil.getDefaultComponent()
		);
	}

	@Deprecated
	@NonNull
	public static EpfoOtpBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object bindingComponent) {
		// The layout id is fixed here, so the two looked-up views come from
		// dialog_fragment_epfo_otp.
		return inflateInternal(
				inflater,
				R.layout.dialog_fragment_epfo_otp,
				root,
				attachToRoot,
				bindingComponent);
	}

}
