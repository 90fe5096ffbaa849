/*
 * Typed handle for the select_preferred_mode layout inflated through data binding. Both inflate
 * methods end in ViewDataBinding.inflateInternal with that layout, and the result is cast to this
 * abstract type. The actual instance is therefore a subclass that passes the seven view references
 * to the protected constructor. The fields are only stored, and the class adds no behaviour of its
 * own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class PreferredModeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Filled from the constructor parameter named iconView.
     */
    @NonNull
    public final AppCompatImageView imgOverlay;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final MaterialTextView firstText;
    @NonNull
    public final MaterialTextView secondText;
    /**
     * Filled from the constructor parameter named thirdText; assignment goes by position.
     */
    @NonNull
    public final MaterialTextView tvInstruction;
    @NonNull
    public final MaterialTextView fourthText;

    protected PreferredModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout rootLayout,
                                   AppCompatImageView iconView,
                                   RecyclerView recycler,
                                   MaterialTextView firstText,
                                   MaterialTextView secondText,
                                   MaterialTextView thirdText,
                                   MaterialTextView fourthText) {

        // The binding component, root and _localFieldCount go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.imgOverlay = iconView;
        this.recycler = recycler;
        this.firstText = firstText;
        this.secondText = secondText;
        this.tvInstruction = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Convenience overload that supplies DataBindingUtil's default binding component.
     */
    @NonNull
    public static PreferredModeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above but with an explicit component; the cast relies on
     * select_preferred_mode being bound to a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static PreferredModeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                               Object bindingComponent) {

        return ((PreferredModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.select_preferred_mode,
                root, attachToRoot, bindingComponent));
    }

}
