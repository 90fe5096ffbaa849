/*
 * Abstract binding base for the spin-the-wheel item layout, holding ten views as public final
 * fields. The protected constructor hands the binding component, root and observable-field count
 * to ViewDataBinding and stores each view exactly as passed. SpinWheelBinding2Impl supplies those
 * views from its mapped slots. The static inflate methods inflate R.layout.item_spin_the_wheel
 * through ViewDataBinding.inflateInternal and cast the binding it returns to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.obdetra.android.R;

public abstract class SpinWheelBinding2 extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView btnSpinNow;

    @NonNull
    public final MaterialCardView cardShimmer;

    @NonNull
    public final ConstraintLayout clSpinWinContainer;

    @NonNull
    public final ConstraintLayout clSpinWinTile;

    @NonNull
    public final LottieAnimationView imgNotEligible;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView tvSpendMoreTime;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView tvSpinNow;

    /**
     * SpinWheelBinding2Impl passes its slot views positionally, so this parameter order is what
     * binds each field. For example, bindings[0] becomes clSpinWinContainer, bindings[1] (tvLabel)
     * becomes subtitleText and bindings[6] (tvSpinLeft) becomes labelText. Reordering these
     * parameters without changing the caller would hand fields the wrong views or fail a cast.
     */
    protected SpinWheelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView btnSpinNow,
            MaterialCardView cardShimmer,
            ConstraintLayout clSpinWinContainer,
            ConstraintLayout clSpinWinTile,
            LottieAnimationView imgNotEligible,
            ShimmerFrameLayout shimmerContainer,
            AppCompatTextView subtitleText,
            AppCompatTextView tvSpendMoreTime,
            AppCompatTextView labelText,
            AppCompatTextView tvSpinNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSpinNow = btnSpinNow;
        this.cardShimmer = cardShimmer;
        this.clSpinWinContainer = clSpinWinContainer;
        this.clSpinWinTile = clSpinWinTile;
        this.imgNotEligible = imgNotEligible;
        this.shimmerContainer = shimmerContainer;
        this.subtitleText = subtitleText;
        this.tvSpendMoreTime = tvSpendMoreTime;
        this.labelText = labelText;
        this.tvSpinNow = tvSpinNow;
    }

    @NonNull
    public static SpinWheelBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using whatever default component is set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpinWheelBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding produced for this layout is not a
        // SpinWheelBinding2. With attachToRoot false, root only supplies layout parameters and the
        // view is not added to it.
        return (SpinWheelBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_spin_the_wheel, root, attachToRoot, component);
    }
}
