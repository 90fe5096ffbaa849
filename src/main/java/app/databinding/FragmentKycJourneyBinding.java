/*
 * Declares the typed view fields for the fragment_kyc_journey layout and the factory that inflates
 * it. The inflate methods pass the layout id to the data binding runtime, which builds
 * FragmentKycJourneyBindingImpl, and that class's constructor hands the views it found up to the
 * fields here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obdetra.android.R;

public abstract class FragmentKycJourneyBinding extends ViewDataBinding {

    /**
     * Filled from the view with id ivDismiss (slot 5 in the implementation).
     */
    @NonNull
    public final ShapeableImageView ivClose;

    @NonNull
    public final ContentLayoutBinding loadingView;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    /**
     * Filled from the view with id rvKycJourney.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AddressSearchBinding shimmer;

    protected FragmentKycJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView ivClose,
            ContentLayoutBinding loadingView,
            LinearProgressIndicator progressIndicator,
            ViewPager2 viewPager,
            AddressSearchBinding shimmer) {
        // The implementation passes 0 because it tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.loadingView = loadingView;
        this.progressIndicator = progressIndicator;
        this.viewPager = viewPager;
        this.shimmer = shimmer;
    }

    @NonNull
    public static FragmentKycJourneyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentKycJourneyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the runtime builds the binding registered for this layout id.
        return (FragmentKycJourneyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_kyc_journey, root, attachToRoot, component);
    }
}
