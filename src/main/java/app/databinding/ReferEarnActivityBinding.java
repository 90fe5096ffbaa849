/*
 * Data-binding base for a refer-and-earn screen whose root is a FrameLayout holding an included
 * shimmer layout. Its static inflate methods build the binding from the layout resource through
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class ReferEarnActivityBinding extends ViewDataBinding {


    @NonNull

    public final FrameLayout rootFrame;


    /**
     * Binding of an included layout. It gives access to that layout's views through its own fields
     * rather than through plain view references.
     */
    @NonNull

    public final ShimmerViewContainerBinding shimmerView;


    /**
     * The contentInclude parameter is stored in shimmerView.
     */
    protected ReferEarnActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootFrame, ShimmerViewContainerBinding contentInclude) {

        super(_bindingComponent, _root, _localFieldCount);

        this.rootFrame = rootFrame;

        this.shimmerView = contentInclude;

    }


    /**
     * Uses DataBindingUtil's default component, which is the usual entry point when no custom
     * binding component is set.
     */
    @NonNull

    public static ReferEarnActivityBinding inflate(@NonNull LayoutInflater inflater) {

        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }


    @Deprecated

    @NonNull

    public static ReferEarnActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, Object component) {

        // Inflates with a null parent and attachToRoot false, so the returned view is not attached
        // to anything and layout params from a parent are not applied.
        return (ReferEarnActivityBinding) ViewDataBinding.inflateInternal(

                inflater,

                R.layout.activity_refer_earn, null, false, component);
    }

}
