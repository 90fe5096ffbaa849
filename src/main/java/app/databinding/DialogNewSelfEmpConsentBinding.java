/*
 * Binds the eleven views of the dialog_new_self_emp_consent layout, including a consent checkbox
 * and two buttons, to typed fields, and inflates that layout. The short inflate overload fills in
 * the data-binding default component and passes through the deprecated overload to
 * inflateInternal. The constructor stores each view once. Three of the views are renamed on the
 * way in, so field names do not match parameter names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class DialogNewSelfEmpConsentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnProceed;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCbContent;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox consentCheckBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView footerText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelText;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLater;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView noteText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView linkText;

    /**
     * Parameter order differs from field order. agreeButton becomes btnProceed, cancelButton
     * becomes btnLater, and bodyText becomes tvCbContent; every other view keeps its parameter
     * name. The two buttons share a type, so swapping them in the call would compile but reverse
     * the fields.
     */
    protected DialogNewSelfEmpConsentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout contentLayout
        ,com.google.android.material.button.MaterialButton agreeButton
        ,com.google.android.material.button.MaterialButton cancelButton
        ,com.google.android.material.checkbox.MaterialCheckBox consentCheckBox
        ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ,com.google.android.material.textview.MaterialTextView bodyText
        ,com.google.android.material.textview.MaterialTextView footerText
        ,com.google.android.material.textview.MaterialTextView labelText
        ,com.google.android.material.textview.MaterialTextView noteText
        ,com.google.android.material.textview.MaterialTextView titleText
        ,com.google.android.material.textview.MaterialTextView linkText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The agree button is exposed only as btnProceed.
        this.btnProceed = agreeButton;
        this.tvCbContent = bodyText;
        this.consentCheckBox = consentCheckBox;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.labelText = labelText;
        // The cancel button is exposed only as btnLater.
        this.btnLater = cancelButton;
        this.rootLayout = rootLayout;
        this.noteText = noteText;
        this.titleText = titleText;
        this.linkText = linkText;
    }

    @NonNull
    @Deprecated
    public static DialogNewSelfEmpConsentBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated dialog root is added to root or only uses it
        // for layout parameters.
        return inflateInternal(inflater, R.layout.dialog_new_self_emp_consent, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNewSelfEmpConsentBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // The default binding component is passed, so callers without a custom component use this
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
