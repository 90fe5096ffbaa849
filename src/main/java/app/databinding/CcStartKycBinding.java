/*
 * Gives typed, non-null references to the views of the fragment_cc_start_kyc layout and builds
 * them by inflating that layout through the data binding runtime. A caller normally uses the
 * three-argument inflate. It passes the default binding component to the four-argument form, which
 * asks ViewDataBinding.inflateInternal to inflate the layout and casts the result to this type.
 * The constructor is protected and the class abstract, so a concrete subclass supplies each view.
 * getCardToolbar returns the same toolbar object as the public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CcStartKycBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnLetsStart;
    @NonNull
    public final MaterialCardView cardFirst;
    @NonNull
    public final MaterialCardView cardSecond;
    @NonNull
    public final MaterialCardView cardThird;
    @NonNull
    public final CommonToolbarBinding toolbar;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Each view argument is stored in exactly one field in positional order, and the
     * startKycButton parameter lands in btnLetsStart. A subclass must therefore pass the views in
     * this order. Swapping two arguments of the same type, such as two cards, still compiles but
     * leaves fields pointing at the wrong widgets.
     */
    protected CcStartKycBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton startKycButton,
                                MaterialCardView cardFirst, MaterialCardView cardSecond,
                                MaterialCardView cardThird, CommonToolbarBinding toolbar, ImageView iconImage, RecyclerView recyclerView, NestedScrollView scrollView,
                                AppCompatTextView titleText, AppCompatTextView subtitleText,
                                AppCompatTextView descriptionText, AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.btnLetsStart = startKycButton;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.toolbar = toolbar;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    @NonNull
    public static CcStartKycBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to viewGroup. With false, viewGroup
        // only supplies layout parameters, and it may be null.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that supply their own binding component. The component goes to
     * inflateInternal unchanged.
     */
    @Deprecated
    @NonNull
    public static CcStartKycBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast succeeds only when the binding created for this layout is this class or a
        // subclass of it. Otherwise it throws ClassCastException.
        return (CcStartKycBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_cc_start_kyc, viewGroup, attachToRoot, component);
    }

    /** The toolbar view under the name the screens use. */
    public CommonToolbarBinding getCardToolbar() {
        // Returns the field itself, so both names always reach the one toolbar binding.
        return toolbar;
    }
}
