/*
 * Binds the activity_settings layout, exposing a single FrameLayout field named root. Every
 * inflate path ends in inflateInternal with no parent and attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class SettingsBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout root;

    protected SettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    /**
     * Same as inflate(inflater, component), using the component returned by DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static SettingsBinding2 inflate2(@NonNull LayoutInflater inflater) {
        // inflate2 and the one-argument inflate are interchangeable.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Forwards to inflate2, which supplies the default component.
        return inflate2(inflater);
    }

    @Deprecated
    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the caller must attach the returned root view
        // itself.
        return (SettingsBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }
}
