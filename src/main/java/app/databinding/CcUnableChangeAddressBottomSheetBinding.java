/*
 * Binds the fourteen views of the bottomsheet_cc_unable_change_address layout to typed fields and
 * inflates that layout. Both inflate methods use no parent and no attaching, so the caller must
 * place the returned root itself. The short overload adds the data-binding default component and
 * delegates to the deprecated one, which calls inflateInternal. The constructor stores each passed
 * view once into a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class CcUnableChangeAddressBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCta;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView messageText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView firstText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView secondText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView thirdText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvVisitBankWebSite;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView fifthText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;

    /**
     * The order here differs from the field order. Most parameters map to the field of the same
     * name, but actionButton is stored as btnCta and fourthText as tvVisitBankWebSite. Many
     * parameters are TextViews of one type, so an order mistake would compile and bind the wrong
     * text.
     */
    protected CcUnableChangeAddressBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout contentLayout
        ,com.google.android.material.button.MaterialButton actionButton
        ,androidx.constraintlayout.widget.ConstraintLayout footerLayout
        ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ,com.google.android.material.textview.MaterialTextView messageText
        ,com.google.android.material.textview.MaterialTextView firstText
        ,com.google.android.material.textview.MaterialTextView secondText
        ,com.google.android.material.textview.MaterialTextView thirdText
        ,com.google.android.material.textview.MaterialTextView fourthText
        ,com.google.android.material.textview.MaterialTextView fifthText
        ,com.google.android.material.textview.MaterialTextView titleText
        ,androidx.appcompat.widget.AppCompatTextView captionText
        ,View topDivider
        ,View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // There is no actionButton field; the button is exposed only as btnCta.
        this.btnCta = actionButton;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.messageText = messageText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        // The fourth text view is exposed under this name; there is no fourthText field.
        this.tvVisitBankWebSite = fourthText;
        this.fifthText = fifthText;
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
    }

    @NonNull
    @Deprecated
    public static CcUnableChangeAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        // A null parent with attach false means the inflated root has no parent at this point. Its
        // layout_ attributes are not turned into LayoutParams until something adds it to a
        // container.
        return inflateInternal(inflater, R.layout.bottomsheet_cc_unable_change_address, null, false, component);
    }

    @NonNull
    public static CcUnableChangeAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes only an inflater because the parent is always null. The default component comes
        // from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
