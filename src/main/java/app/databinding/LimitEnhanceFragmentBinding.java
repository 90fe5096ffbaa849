/*
 * Binding for the limit-enhance fragment layout, with a close image, a ViewPager2 and a nested
 * AddressSearchBinding stored in the field shimmer. The three-argument inflate adds the default
 * binding component and defers to the deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal with the caller's parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;

public abstract class LimitEnhanceFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AddressSearchBinding shimmer;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments are matched by position: backButton becomes imgClose and indicatorInclude becomes
     * shimmer.
     */
    protected LimitEnhanceFragmentBinding(Object _bindingComponent,
                                           View _root,
                                           int _localFieldCount,
                                          AppCompatImageView backButton,
                                           AddressSearchBinding indicatorInclude,
                                           ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imgClose = backButton;
        this.shimmer = indicatorInclude;
        this.viewPager = viewPager;
    }

    @NonNull
    public static LimitEnhanceFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LimitEnhanceFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot pass unchanged to inflateInternal, which decides whether the view
        // is added to root.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_limit_enhance, root, attachToRoot, component);
    }
}
