/*
 * Binds one page of an instruction pager: an animation, title, body and footer texts, a list of
 * steps, a continue button and a divider, set inside three constraint layouts. It has no data
 * variables. Callers inflate it through the static factories and then fill the views and the steps
 * list themselves.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class InstructionPagerItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * The three ConstraintLayout fields come from three separate constructor parameters, each held
     * under its own name.
     */
    @NonNull
    public final ConstraintLayout pagerLayout;

    @NonNull
    public final RecyclerView stepsList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootContentLayout;

    /**
     * The continueButton parameter is stored as btnContinue; every other view keeps its parameter
     * name.
     */
    protected InstructionPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton continueButton, ConstraintLayout contentLayout, LottieAnimationView animationView, ConstraintLayout pagerLayout, RecyclerView stepsList, AppCompatTextView titleText, AppCompatTextView bodyText, AppCompatTextView footerText, View divider, ConstraintLayout rootContentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = continueButton;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.pagerLayout = pagerLayout;
        this.stepsList = stepsList;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.divider = divider;
        this.rootContentLayout = rootContentLayout;
    }

    @NonNull
    public static InstructionPagerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InstructionPagerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the instruction page layout and returns its binding; this four-argument form is
        // marked deprecated, unlike the overload above.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_instruction_pager, root, attachToRoot, component);
    }
}
