/*
 * Holds the inflated saved-card repayment layout and exposes four views: a Button, a
 * TextInputEditText, its TextInputLayout and a MaterialTextView. The constructor stores them under
 * field names that differ from three of its parameter names. inflate takes a parent and an attach
 * flag and forwards them, with the default binding component, to inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class RepaymentSavedCardBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPay;

    @NonNull
    public final TextInputEditText cardInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutCvv;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvErrorCard;

    /**
     * Three parameters are renamed on storage: saveButton goes to btnPay, cardInputLayout goes to
     * inputLayoutCvv, and statusText goes to tvErrorCard. Each field is final and written once.
     */
    protected RepaymentSavedCardBinding(Object bindingComponent, View root, int localFieldCount,
                                        Button saveButton,
                                        TextInputEditText cardInput,
                                        com.google.android.material.textfield.TextInputLayout cardInputLayout,
                                        com.google.android.material.textview.MaterialTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.btnPay = saveButton;
        this.cardInput = cardInput;
        this.inputLayoutCvv = cardInputLayout;
        this.tvErrorCard = statusText;
    }

    /**
     * If parent is non-null, its layout params are applied to the root. If attachToParent is also
     * true, the root is added to parent during inflation, so the caller must not add it again.
     */
    @NonNull
    public static RepaymentSavedCardBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RepaymentSavedCardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 ViewGroup parent,
                                                                 boolean attachToParent,
                                                                 Object bindingComponent) {
        // A generated binding for this layout of a different class makes the cast throw
        // ClassCastException.
        return (RepaymentSavedCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_repayment_saved_card, parent, attachToParent, bindingComponent);
    }

}
