/*
 * Binds the three views of the bottomsheet_instruction layout, a dots indicator, a dismiss image
 * and a ViewPager2, and inflates that layout. The short inflate overload adds the default binding
 * component and delegates to the deprecated one, which calls inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class InstructionBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsIndicatorProduct;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivDismiss;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pagerInstruction;

    /**
     * All three views are renamed: dotsIndicator becomes dotsIndicatorProduct, imageView becomes
     * ivDismiss, and viewPager becomes pagerInstruction. The parameter types all differ, so an
     * order mistake here would not compile.
     */
    protected InstructionBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsIndicator
        ,com.google.android.material.imageview.ShapeableImageView imageView
        ,androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotsIndicatorProduct = dotsIndicator;
        this.ivDismiss = imageView;
        this.pagerInstruction = viewPager;
    }

    @NonNull
    @Deprecated
    public static InstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot behave as in LayoutInflater; false with a non-null root borrows
        // its layout parameters only.
        return inflateInternal(inflater, R.layout.bottomsheet_instruction, root, attachToRoot, component);
    }

    @NonNull
    public static InstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
