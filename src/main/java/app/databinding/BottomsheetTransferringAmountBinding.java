/*
 * Wraps the views of the transferring amount bottom sheet in one object: title, amount and caption
 * texts, a Lottie loading animation, two constraint layouts and an overlay view. An instance is
 * created only through the static inflate methods, which load the layout resource by id. The
 * simpler overload supplies DataBindingUtil's default component to the deprecated overload. The
 * deprecated overload calls ViewDataBinding.inflateInternal. The constructor then stores each view
 * in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;

public abstract class BottomsheetTransferringAmountBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final View overlayView;

    /**
     * Parameters arrive in the same order as the fields are declared, and each one is stored under
     * the same name as its parameter.
     */
    protected BottomsheetTransferringAmountBinding(final Object _bindingComponent, final View _root,
                                                   final int _localFieldCount, final ConstraintLayout layoutRoot,
                                                   final AppCompatTextView titleText,
                                                   final ConstraintLayout layoutContent,
                                                   final LottieAnimationView loadingAnimation,
                                                   final AppCompatTextView amountText,
                                                   final AppCompatTextView captionText,
                                                   final View overlayView) {
        // Must run first, since ViewDataBinding keeps the component and root view that the
        // inherited methods rely on.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.titleText = titleText;
        this.layoutContent = layoutContent;
        this.loadingAnimation = loadingAnimation;
        this.amountText = amountText;
        this.captionText = captionText;
        this.overlayView = overlayView;
    }

    @NonNull
    public static BottomsheetTransferringAmountBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // The default component is whatever was last set on DataBindingUtil, and it may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomsheetTransferringAmountBinding inflate(
            @NonNull final LayoutInflater inflater, final Object component) {
        // No parent is given and attachToRoot is false, so the inflated root is returned
        // unattached for the caller to add to a container.
        return inflateInternal(inflater, R.layout.bottomsheet_transferring_amount,
                null, false, component);
    }
}
