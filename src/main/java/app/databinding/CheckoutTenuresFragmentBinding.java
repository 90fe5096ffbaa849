/*
 * Gives typed access to the views of the fragment_checkout_tenures layout. These include two
 * buttons, two cards, a tenure RecyclerView inside a ScrollView, a shimmer placeholder, labels,
 * dividers and the included toolbar binding. An instance comes from inflate, which inflates the
 * layout through ViewDataBinding and casts the result. The protected constructor then stores every
 * view in a final field by argument position. The toolbar binding is exposed under two field names
 * that point to one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CheckoutTenuresFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialButton btnCompleteTransaction;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialCardView cardFirst;
    @NonNull
    public final MaterialCardView cardSecond;
    @NonNull
    public final CommonToolbarBinding toolbar;

    /** The toolbar include under the name the screens use (card_toolbar). */
    @NonNull
    public final CommonToolbarBinding cardToolbar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Group groupMain;
    @NonNull
    public final ShapeableImageView logoImage;
    @NonNull
    public final RecyclerView tenureList;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final AppCompatTextView labelFirst;
    @NonNull
    public final AppCompatTextView labelSecond;
    @NonNull
    public final AppCompatTextView labelThird;
    @NonNull
    public final View dividerFirst;
    @NonNull
    public final View dividerSecond;
    @NonNull
    public final View dividerThird;
    @NonNull
    public final View dividerFourth;
    @NonNull
    public final View dividerFifth;

    /**
     * Arguments are stored in order, and some are renamed on the way: confirmButton becomes
     * btnCompleteTransaction, group becomes groupMain and shimmerLoader becomes shimmerLayout.
     * Swapping two arguments of the same type, such as the five divider views, would silently swap
     * their fields.
     */
    protected CheckoutTenuresFragmentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Barrier barrier,
        MaterialButton confirmButton,
        MaterialButton cancelButton,
        MaterialCardView cardFirst,
        MaterialCardView cardSecond,
        CommonToolbarBinding toolbar,
        AppCompatTextView titleText,
        Group group,
        ShapeableImageView logoImage,
        RecyclerView tenureList,
        ScrollView scrollContainer,
        ShimmerFrameLayout shimmerLoader,
        AppCompatTextView labelFirst,
        AppCompatTextView labelSecond,
        AppCompatTextView labelThird,
        View dividerFirst,
        View dividerSecond,
        View dividerThird,
        View dividerFourth,
        View dividerFifth
    ) {
        // Must run before the field assignments, as Java requires; it passes the root, component
        // and local field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.btnCompleteTransaction = confirmButton;
        this.cancelButton = cancelButton;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.toolbar = toolbar;
        // Assigns the same toolbar argument as the previous line, so toolbar and cardToolbar are
        // one reference with no separate view behind cardToolbar.
        this.cardToolbar = toolbar;
        this.titleText = titleText;
        this.groupMain = group;
        this.logoImage = logoImage;
        this.tenureList = tenureList;
        this.scrollContainer = scrollContainer;
        this.shimmerLayout = shimmerLoader;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
    }

    @NonNull
    public static CheckoutTenuresFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil. Root may be null when
        // attachToRoot is false, in which case no parent layout parameters are applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutTenuresFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_checkout_tenures. The cast to this class fails at runtime if
        // the layout yields a different binding type.
        return (CheckoutTenuresFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_tenures, root, attachToRoot, component);
    }
}
