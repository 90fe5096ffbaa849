/*
 * Exposes the card repayment form in R.layout.layout_repayment_debit_card_details: three text
 * inputs with their TextInputLayouts, a terms check box, a pay button and several text views. The
 * constructor receives the views under positional names and stores them under the layout's names,
 * so argument order alone decides which view goes into which field. Inflation goes through the
 * data-binding runtime, and the result is cast to this type. The class declares no data variables
 * or setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class RepaymentDebitCardDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText firstInput;
    
    @NonNull
    public final TextInputLayout inputLayoutCardNo;
    
    @NonNull
    public final TextInputEditText secondInput;
    
    @NonNull
    public final TextInputLayout inputLayoutExpDate;
    
    @NonNull
    public final TextInputEditText thirdInput;
    
    @NonNull
    public final TextInputLayout inputLayoutCvv;
    
    @NonNull
    public final Button btnPayViaCard;
    
    @NonNull
    public final MaterialCheckBox termsCheckBox;
    
    @NonNull
    public final MaterialTextView tvErrorCard;
    
    @NonNull
    public final AppCompatTextView tvCvv;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * Parameters map to fields as follows. submitButton goes to btnPayViaCard. The first, second
     * and third input and layout go to the card number, expiry date and CVV fields, in that order.
     * bodyText goes to tvErrorCard and footerText to tvCvv. Swapping two arguments of the same
     * type would still compile but would wire the wrong view, for example putting the CVV input
     * into firstInput.
     */
    protected RepaymentDebitCardDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button submitButton, MaterialCheckBox termsCheckBox,
            TextInputEditText firstInput, TextInputEditText secondInput,
            TextInputEditText thirdInput, TextInputLayout firstLayout, TextInputLayout secondLayout,
            TextInputLayout thirdLayout, ConstraintLayout rootLayout,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            MaterialTextView bodyText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPayViaCard = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.inputLayoutCardNo = firstLayout;
        this.inputLayoutExpDate = secondLayout;
        this.inputLayoutCvv = thirdLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvErrorCard = bodyText;
        this.tvCvv = footerText;
    }
    
    @NonNull
    public static RepaymentDebitCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With the default component, this overload behaves the same as the deprecated one for
        // callers that have no binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static RepaymentDebitCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // subclass of this type.
        return (RepaymentDebitCardDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_repayment_debit_card_details, root, attachToRoot, component);
    }
}
