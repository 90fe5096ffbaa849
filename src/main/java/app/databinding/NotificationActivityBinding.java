/*
 * Binds the activity_notification layout, exposing its FrameLayout container and included toolbar
 * binding as final fields set once in the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class NotificationActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CommonToolbarBinding toolbar;

    protected NotificationActivityBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        FrameLayout container,
        CommonToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    public static NotificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component from DataBindingUtil; unlike the fragment bindings, no
        // parent root is accepted.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                      Object component) {
        // Passes a null root with attachToRoot false, so the returned root view has no parent and
        // the caller must attach it itself, for instance as content view.
        return (NotificationActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification, null, false, component);
    }
}
