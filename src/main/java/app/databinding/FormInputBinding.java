/*
 * Abstract data-binding holder for a single-input form section: the subclass passes the inflated
 * views to the constructor, which stores them in public final fields for callers. Four extra
 * fields are aliases, each assigned the same object as another field, so either name reaches the
 * same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormInputBinding extends ViewDataBinding {
    protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton submitButton
        , com.google.android.material.textfield.TextInputEditText editText
        , TextInputLayout inputLayout
        , ImageView iconView
        , ContentLayoutBinding includedLayout
        , MaterialTextView labelText
        , MaterialTextView hintText
        , MaterialTextView errorText
        , MaterialTextView captionText
        , ConstraintLayout root
        ) {
        // The local field count is handed straight to ViewDataBinding; this class itself declares
        // no observable fields.
        super(_bindingComponent, _root, _localFieldCount
                );
        // Each field takes the constructor argument at a fixed position, so the subclass must pass
        // views in this parameter order; swapping two MaterialTextView arguments still compiles
        // but binds the wrong views.
        this.btnLogin = submitButton;
        this.edtOtp = editText;
        this.inputLayout = inputLayout;
        this.iconView = iconView;
        this.loadingView = includedLayout;
        this.tvOtpTimer = labelText;
        this.tvResendOtp = hintText;
        this.errorText = errorText;
        this.captionText = captionText;
        this.root = root;
        // From here on each field repeats an earlier one: viewOtp is root, tilOtp is inputLayout,
        // tvOtpSentTo is errorText and tvChangeNumber is iconView, so a change made through one
        // name shows through the other.
        this.viewOtp = root;
        this.tilOtp = inputLayout;
        this.tvOtpSentTo = errorText;
        this.tvChangeNumber = iconView;
    }
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLogin;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtOtp;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ContentLayoutBinding loadingView;
    @NonNull
    public final MaterialTextView tvOtpTimer;
    @NonNull
    public final MaterialTextView tvResendOtp;
    @NonNull
    public final MaterialTextView errorText;
    @NonNull
    public final MaterialTextView captionText;
    @NonNull
    public final ConstraintLayout root;
    /**
     * The login screen's names: the section itself, the OTP's input layout, the line saying where
     * the OTP went (tvSubTitle) and the back arrow that returns to the number (ivBack).
     */
    @NonNull
    public final ConstraintLayout viewOtp;
    @NonNull
    public final TextInputLayout tilOtp;
    @NonNull
    public final MaterialTextView tvOtpSentTo;
    @NonNull
    public final ImageView tvChangeNumber;


}
