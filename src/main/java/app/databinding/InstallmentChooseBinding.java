/*
 * Holds the views of one installment tenure row and the TenureTile bound to it. Callers inflate
 * item_checkout_installment_choose through inflate, then pass the tile to setTenure, which a
 * concrete subclass implements and which fills the protected tenure field. container and mainView
 * point to one and the same view, so a listener or change made through either one affects both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.TenureTile;

public abstract class InstallmentChooseBinding extends ViewDataBinding {
    /**
     * No getter is declared here, so the value is read only from subclasses or from this package.
     */
    protected TenureTile tenure;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    /** The root view of the row, which takes the taps; the same view as container. */
    public final androidx.constraintlayout.widget.ConstraintLayout mainView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text;

    protected InstallmentChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        // mainView carries no @NonNull mark, but it holds the same non-null view as container.
        this.mainView = container;
        this.text = text;
    }

    @NonNull
    public static InstallmentChooseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InstallmentChooseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_checkout_installment_choose,
            root, attachToRoot, component);
    }
    public abstract void setTenure(TenureTile tenure);

}
