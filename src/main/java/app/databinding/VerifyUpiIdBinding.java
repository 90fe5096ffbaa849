/*
 * Exposes typed references to the views of verify_upi_id_layout: a verify button, a UPI id input
 * with its layout, a scrolling container, a RecyclerView and an included ErrorMessageBinding
 * section. inflate builds the layout through the data binding library, and the concrete subclass
 * it returns hands each view to the protected constructor. The fields are final, so the references
 * stay fixed once the binding exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class VerifyUpiIdBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnVerifyUpi;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ConstraintLayout clInput;

    @NonNull
    public final CardView cvUpi;

    @NonNull
    public final TextInputEditText etUpi;

    @NonNull
    public final TextInputLayout tilUpiId;

    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * Only the RecyclerView reference lives here. Its adapter and layout manager must be attached
     * by whoever uses the binding.
     */
    @NonNull
    public final RecyclerView rvUpiHandles;

    /**
     * Holds an included layout's binding, not a view, and is filled from the constructor parameter
     * named toolbar.
     */
    @NonNull
    public final ErrorMessageBinding salaryRecord;

    @NonNull
    public final MaterialTextView tvTitle;

    @NonNull
    public final MaterialTextView tvSubtitle;

    @NonNull
    public final MaterialTextView tvHint;

    /**
     * Fields are filled by position, so btnVerify becomes btnVerifyUpi, etUpiId becomes etUpi,
     * rvApps becomes rvUpiHandles and toolbar becomes salaryRecord. Reordering the parameters
     * would silently swap references of the same type, such as the two ConstraintLayouts or the
     * three MaterialTextViews.
     */
    protected VerifyUpiIdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnVerify
        , ConstraintLayout clContainer
        , ConstraintLayout clInput
        , CardView cvUpi
        , TextInputEditText etUpiId
        , TextInputLayout tilUpiId
        , NestedScrollView nsvContent
        , RecyclerView rvApps
        , ErrorMessageBinding toolbar
        , MaterialTextView tvTitle
        , MaterialTextView tvSubtitle
        , MaterialTextView tvHint
    ) {
        // The base constructor must run first; it receives the component, the root view and the
        // observable local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerifyUpi = btnVerify;
        this.clContainer = clContainer;
        this.clInput = clInput;
        this.cvUpi = cvUpi;
        this.etUpi = etUpiId;
        this.tilUpiId = tilUpiId;
        this.nsvContent = nsvContent;
        this.rvUpiHandles = rvApps;
        this.salaryRecord = toolbar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvHint = tvHint;
    }



    /**
     * Convenience form that supplies DataBindingUtil's default component. The root and
     * attachToRoot arguments follow LayoutInflater semantics.
     */
    @NonNull
    public static VerifyUpiIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Takes an explicit binding component for callers that still pass one.
     */
    @Deprecated
    @NonNull
    public static VerifyUpiIdBinding inflateWithComponent(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,  Object bindingComponent) {
        // Inflates verify_upi_id_layout and casts the result. A layout that resolved to another
        // binding class would make this cast throw ClassCastException.
        return (VerifyUpiIdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.verify_upi_id_layout, root, attachToRoot, bindingComponent);
        }

}
