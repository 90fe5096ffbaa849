/*
 * Holds the inflated profile activity layout and exposes its one FrameLayout, frameContainer, set
 * once in the constructor. inflate looks up the default binding component and hands it to
 * inflateWithComponent, which inflates the layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class ActivityProfileBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    protected ActivityProfileBinding(Object bindingComponent, View root, int localFieldCount,
                                     FrameLayout frameContainer) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfileBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              Object bindingComponent) {
        // With a null parent and attach set to false, the root comes back detached and the caller
        // must attach it. If the layout's binding is not this type, the cast throws
        // ClassCastException.
        return (ActivityProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, null, false, bindingComponent);
    }

}
