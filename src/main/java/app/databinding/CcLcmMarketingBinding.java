/*
 * Holds typed references to the views of the item_cc_lcm_marketing_screen layout: a Lottie
 * animation and three text views, so callers can reach them without findViewById. A caller gets an
 * instance only through inflate, which hands the layout id to ViewDataBinding's inflateInternal
 * and casts the result; a concrete subclass supplies the views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class CcLcmMarketingBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final MaterialTextView tvHeading;

    @NonNull
    public final MaterialTextView tvBody;

    @NonNull
    public final MaterialTextView tvCta;

    protected CcLcmMarketingBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieAnimation, MaterialTextView tvHeading, MaterialTextView tvBody, MaterialTextView tvCta) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnimation = lottieAnimation;
        this.tvHeading = tvHeading;
        this.tvBody = tvBody;
        this.tvCta = tvCta;
    }

    @NonNull
    public static CcLcmMarketingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean addToParent) {
        return inflate(inflater, parent, addToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CcLcmMarketingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean addToParent, Object component) {
        return (CcLcmMarketingBinding) inflateInternal(inflater, R.layout.item_cc_lcm_marketing_screen, parent, addToParent, component);
    }
}
