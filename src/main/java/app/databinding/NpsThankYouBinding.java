/*
 * Binds a thank-you bottom sheet: an image, title, description and action texts, a divider and a
 * redirecting message, all inside a content layout. Besides the views, it holds one nullable
 * Fragment variable that is set after inflation through setFragment and read back by getFragment.
 * inflate supplies the default component and delegates to inflateWithComponent, which inflates the
 * sheet layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class NpsThankYouBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView thankYouImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView txtRedirecting;

    /**
     * Starts as null and stays null until setFragment is called. The binding keeps a strong
     * reference to the fragment until it is set back to null.
     */
    @Nullable
    protected androidx.fragment.app.Fragment mFragment;

    protected NpsThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout container, ConstraintLayout contentLayout,
                                 AppCompatImageView thankYouImage, AppCompatTextView titleText,
                                 AppCompatTextView descriptionText, AppCompatTextView actionText,
                                 View divider, AppCompatTextView txtRedirecting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.thankYouImage = thankYouImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.divider = divider;
        this.txtRedirecting = txtRedirecting;
    }

    /** The sheet that shows this layout. */
    public void setFragment(@Nullable androidx.fragment.app.Fragment fragment) {
        // Only stores the reference. Nothing here notifies observers or schedules a rebind, so
        // this call alone refreshes no bound view.
        mFragment = fragment;
    }

    @Nullable
    public androidx.fragment.app.Fragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static NpsThankYouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NpsThankYouBinding inflateWithComponent(@NonNull LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false gives an unattached root for the sheet to take
        // as its content.
        return (NpsThankYouBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_nps_thankyou, null, false, component);
    }
}
