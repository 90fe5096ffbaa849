/*
 * Abstract binding base that holds only the foreground FrameLayout. A subclass finds that view and
 * passes it, while the component, root and local field count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class SingleFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayForeground;

    protected SingleFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayForeground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayForeground = frameLayForeground;
    }
}
