/*
 * Data-binding base for a bank-selection screen used in repayment, with a search input, a list of
 * banks, a title and a pay button. The inflate methods create it from the layout resource through
 * ViewDataBinding. The constructor stores the view references that the generated subclass passes
 * in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class RepaymentSelectBankBinding extends ViewDataBinding {


    @NonNull

    public final MaterialButton btnPayViaNet;


    @NonNull

    public final ConstraintLayout rootLayout;


    @NonNull

    public final TextInputEditText bankSearchInput;


    @NonNull

    public final RecyclerView banksList;


    @NonNull

    public final MaterialTextView titleText;


    /**
     * The continueButton parameter is stored in btnPayViaNet. The other parameters go to fields of
     * the same name.
     */
    protected RepaymentSelectBankBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton continueButton, ConstraintLayout rootLayout, TextInputEditText bankSearchInput, RecyclerView banksList, MaterialTextView titleText) {

        super(_bindingComponent, _root, _localFieldCount);

        this.btnPayViaNet = continueButton;

        this.rootLayout = rootLayout;

        this.bankSearchInput = bankSearchInput;

        this.banksList = banksList;

        this.titleText = titleText;

    }


    /**
     * Delegates to inflateWithComponent with DataBindingUtil's default component. If attachToRoot
     * is false, root is used only for layout params.
     */
    @NonNull

    public static RepaymentSelectBankBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }


    @Deprecated

    @NonNull

    public static RepaymentSelectBankBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {

        // The cast requires that layout_repayment_select_bank be bound to a
        // RepaymentSelectBankBinding subclass; otherwise it throws ClassCastException.
        return (RepaymentSelectBankBinding) ViewDataBinding.inflateInternal(

                inflater,

                R.layout.layout_repayment_select_bank, root, attachToRoot, component);
    }

}
