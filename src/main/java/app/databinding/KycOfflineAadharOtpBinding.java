/*
 * Holds the views of an OTP entry screen laid out in a card inside a scroll view, and offers
 * static inflate methods that build the binding from the kyc_offline_aadhar_otp layout resource.
 * The inflate calls go through ViewDataBinding.inflateInternal, and its result is cast to this
 * type. Each view passed to the protected constructor is stored in a public final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class KycOfflineAadharOtpBinding extends ViewDataBinding {
    protected KycOfflineAadharOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , androidx.cardview.widget.CardView cardView
        , com.google.android.material.textfield.TextInputEditText otpInput
        , androidx.appcompat.widget.AppCompatImageView backButton
        , TextInputLayout otpLayout
        , androidx.core.widget.NestedScrollView scrollView
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView timerText
        , com.google.android.material.textview.MaterialTextView helpText
        , com.google.android.material.textview.MaterialTextView errorText
        , com.google.android.material.textview.MaterialTextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount
                );
        // Fields follow argument position, not argument name: subtitleText lands in tvError,
        // errorText in tvResendOtp and footerText in tvResendOtpTimer. Code that reads these
        // fields gets the views the subclass passed in those positions.
        this.root = root;
        this.cardView = cardView;
        this.otpInput = otpInput;
        this.backButton = backButton;
        this.otpLayout = otpLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.tvError = subtitleText;
        this.timerText = timerText;
        this.helpText = helpText;
        this.tvResendOtp = errorText;
        this.tvResendOtpTimer = footerText;
    }
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText otpInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final TextInputLayout otpLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvError;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView timerText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView helpText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvResendOtp;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvResendOtpTimer;

    @NonNull
    public static KycOfflineAadharOtpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default binding
        // component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static KycOfflineAadharOtpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot has the usual LayoutInflater meaning: when it is true and root is given,
        // the inflated view is added to root, and when it is false, root only supplies layout
        // parameters. The cast assumes the layout resource produces a binding of this type.
        return (KycOfflineAadharOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.kyc_offline_aadhar_otp, root, attachToRoot, bindingComponent);
    }
}
