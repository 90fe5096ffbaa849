/*
 * Binds the card-controls screen: three cards with their layouts, icons and labels, a scrolling
 * settings page, a tab layout paired with a ViewPager2, a shimmer placeholder and a toolbar. The
 * toolbar and the shimmer are themselves bindings of included layouts, so their views are reached
 * one level down through those bindings' own fields. A caller obtains an instance through inflate,
 * which supplies the default component and hands off to inflateWithComponent. That method inflates
 * the fragment layout against the given parent and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class CcControlsBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final MaterialCardView cardBlockCard;
    @NonNull
    public final MaterialCardView cardPinSetup;
    /**
     * Nested binding for the included toolbar layout. It is the very object getCardToolbar hands
     * back, so changes made through either path reach the same views.
     */
    @NonNull
    public final CommonToolbarBinding toolbar;
    @NonNull
    public final MaterialCardView cardThree;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ConstraintLayout layoutTwo;
    @NonNull
    public final ConstraintLayout layoutThree;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final AppCompatImageView imageFour;
    @NonNull
    public final AppCompatImageView imageFive;
    @NonNull
    public final ScrollView settingPage;
    /**
     * Nested binding of the included shimmer layout, kept as a binding rather than a plain View so
     * that its inner views stay typed.
     */
    @NonNull
    public final ShimmerLayoutBinding shimmerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters map by position to fields with other names: cardOne becomes cardBlockCard,
     * cardTwo becomes cardPinSetup, scrollView becomes settingPage and includedLayout becomes
     * shimmerView. All other names match.
     */
    protected CcControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               MaterialCardView cardOne, MaterialCardView cardTwo,
                               CommonToolbarBinding toolbar, MaterialCardView cardThree,
                               ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
                               ConstraintLayout layoutThree, AppCompatImageView imageOne,
                               AppCompatImageView imageTwo, AppCompatImageView imageThree,
                               AppCompatImageView imageFour, AppCompatImageView imageFive,
                               ScrollView scrollView, ShimmerLayoutBinding includedLayout,
                               TabLayout tabLayout, AppCompatTextView textOne,
                               AppCompatTextView textTwo, AppCompatTextView textThree,
                               ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBlockCard = cardOne;
        this.cardPinSetup = cardTwo;
        this.toolbar = toolbar;
        this.cardThree = cardThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.settingPage = scrollView;
        this.shimmerView = includedLayout;
        this.tabLayout = tabLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.viewPager = viewPager;
    }

    @NonNull
    public static CcControlsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Forwards to inflateWithComponent with the default component from DataBindingUtil. That
        // component is null unless one was registered with setDefaultComponent.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CcControlsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent,
                                                        Object component) {
        // With attachToParent true, the root is added to parent right away. With false, parent
        // only supplies layout params and the caller must add the root itself, as a fragment's
        // onCreateView usually does.
        return (CcControlsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cc_controls, parent, attachToParent, component);
    }

    /** The toolbar view under the name the screens use. */
    public CommonToolbarBinding getCardToolbar() {
        return toolbar;
    }
}
