/*
 * Binds the fragment_cc_onboarding layout: an image, a progress indicator, a ViewPager2, and two
 * fields that hold nested ContentLayoutBinding and AddressSearchBinding objects rather than views.
 * A concrete subclass passes already located objects to the protected constructor. Any code that
 * needs an instance calls inflate, which forwards to inflateInternal, which asks ViewDataBinding
 * to inflate the layout and return that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class FragmentCcOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * Holds a nested binding object, not a view, so the views it covers are reached through this
     * object's own fields.
     */
    @NonNull
    public final ContentLayoutBinding toolbar;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Also a nested binding object; its views are reached through it, not through this class.
     */
    @NonNull
    public final AddressSearchBinding emptyState;

    /**
     * constructor (called by child classes)
     */
    protected FragmentCcOnboardingBinding(Object bindingComponent, View root, int localFieldCount,
                                          ImageView imageView, ContentLayoutBinding toolbar,
                                          LinearProgressIndicator progressIndicator, ViewPager2 viewPager,
                                          AddressSearchBinding emptyState) {
        // Each argument lands in the field of the same name, after the superclass has recorded the
        // root and local field count.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.progressIndicator = progressIndicator;
        this.viewPager = viewPager;
        this.emptyState = emptyState;
    }


    /**
     * inflate
     * @param inflater inflater
     * @param root root view
     * @param attachToRoot attach to root
     * @return FragmentCcOnboardingBinding
     */
    @NonNull
    public static FragmentCcOnboardingBinding inflate(@NonNull LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        // Same as inflateInternal, with DataBindingUtil's default component filled in.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal
     * @param inflater inflater
     * @param root root
     * @param attachToRoot attach to root
     * @param component component
     * @return FragmentCcOnboardingBinding
     */
    @Deprecated
    @NonNull
    public static FragmentCcOnboardingBinding inflateInternal(@NonNull LayoutInflater inflater,
                                                              ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot follow LayoutInflater rules: a non-null root with false only lends
        // layout params, while true also adds the inflated view to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cc_onboarding, root, attachToRoot, component);
    }
}
