/*
 * Holds final references to the views of the bureau addresses bottom sheet layout, so callers can
 * use them without looking up views by id. The two static inflate methods build an instance from
 * the layout resource. The first takes only an inflater and passes on the default binding
 * component. The second hands the actual work to ViewDataBinding.inflateInternal. The constructor
 * only stores the views it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class BottomsheetBureauAddressesBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final ConstraintLayout layoutSecond;

    @NonNull
    public final CreditFormBinding includedContent;

    /** The included address list under the sheet's name for it; the same binding as includedContent. */
    @NonNull
    public final CreditFormBinding includeBureauAddresses;

    @NonNull
    public final View overlayView;

    protected BottomsheetBureauAddressesBinding(final Object _bindingComponent, final View _root,
                                                final int _localFieldCount, final ConstraintLayout layoutRoot,
                                                final ConstraintLayout layoutSecond, final CreditFormBinding includedContent,
                                                final View overlayView) {
        // The local field count goes unchanged to ViewDataBinding, which sizes its per-binding
        // tracking of observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutSecond = layoutSecond;
        this.includedContent = includedContent;
        // The included binding is written to two fields, so changing the constructor's
        // includedContent argument changes both.
        this.includeBureauAddresses = includedContent;
        this.overlayView = overlayView;
    }

    @NonNull
    public static BottomsheetBureauAddressesBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
        // when none has been registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomsheetBureauAddressesBinding inflate(
            @NonNull final LayoutInflater inflater, final Object component) {
        // Passes no parent and attachToRoot false, so the returned binding's root view is not
        // attached to any view group and the caller has to place it.
        return inflateInternal(inflater, R.layout.bottomsheet_bureau_addresses, null,
                false, component);
    }
}
