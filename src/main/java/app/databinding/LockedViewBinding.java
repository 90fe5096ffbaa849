/*
 * Binds an already inflated locked_view layout to typed references for its message text view and
 * its constraint layout root. Callers hand an existing view to bind, which uses the data binding
 * library's default component and casts the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class LockedViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBlocked;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewMain;

    protected LockedViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView lockedMessage
        , androidx.constraintlayout.widget.ConstraintLayout lockedRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are stored by position, so lockedMessage becomes tvBlocked and lockedRoot
        // becomes viewMain.
        this.tvBlocked = lockedMessage;
        this.viewMain = lockedRoot;
    }



    public static LockedViewBinding bind(@NonNull View view) {

        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static LockedViewBinding bindWithComponent(@NonNull final View view, Object bindingComponent) {
        return (LockedViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.locked_view);
        }

}
