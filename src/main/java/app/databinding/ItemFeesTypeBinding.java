/*
 * Data-binding holder for one item_fees_type row: a label, a container, and a text input field,
 * bound to a Distribution. setDistribution is abstract, so a concrete subclass stores the value.
 * getDistribution returns the stored field, which is marked Nullable because it stays null until a
 * setter runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.Distribution;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemFeesTypeBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final TextInputLayout amountLayout;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final ConstraintLayout container;
    protected Distribution distribution;
    protected ItemFeesTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText amountInput, TextInputLayout amountLayout, AppCompatTextView labelText, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.labelText = labelText;
        this.container = container;
    }
    public abstract void setDistribution(Distribution distribution);
    @NonNull
    public static ItemFeesTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeesTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemFeesTypeBinding) inflateInternal(inflater, R.layout.item_fees_type, root, attachToRoot, component);
    }

    /**
     * Returns null if setDistribution has not stored a value yet.
     */
    @androidx.annotation.Nullable
    public Distribution getDistribution() {
        return distribution;
    }
}
