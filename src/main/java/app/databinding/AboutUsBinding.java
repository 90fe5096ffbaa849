/*
 * Gives typed access to the activity_about_us layout: inflate builds it through ViewDataBinding
 * and returns this binding, whose container field refers to a FrameLayout in that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class AboutUsBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;

    protected AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container) {
        super( _bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @androidx.annotation.NonNull
    public static AboutUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static AboutUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, Object bindingComponent) {
        // Passes no parent and false for attaching, so the root comes back detached for the caller
        // to place, for example with setContentView(binding.getRoot()).
        return (AboutUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, null, false, bindingComponent);
    }
}
