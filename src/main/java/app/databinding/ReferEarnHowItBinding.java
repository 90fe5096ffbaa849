/*
 * Gives typed access to the views of the fragment_refer_earn_how_it layout. Either static inflate
 * method ends in ViewDataBinding.inflateInternal with that layout id. The returned instance
 * exposes two lists with their labels, a card, a container, imgBack, btnReferNow, a footer text
 * and a divider, all as final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ReferEarnHowItBinding extends ViewDataBinding {

    /**
     * Stores each of the ten child views, in parameter order, in the field of the same name. There
     * are no null checks, and the fields cannot be reassigned afterwards.
     */
    protected ReferEarnHowItBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView btnReferNow, MaterialCardView cardView, ConstraintLayout container, AppCompatImageView imgBack, RecyclerView firstList, RecyclerView secondList, MaterialTextView firstLabel, MaterialTextView secondLabel, AppCompatTextView footerText, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.btnReferNow = btnReferNow;
        this.cardView = cardView;
        this.container = container;
        this.imgBack = imgBack;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    /**
     * This is the non-deprecated form. It supplies the default component, so callers need only the
     * inflater, the parent and the attach flag.
     */
    @NonNull
    public static ReferEarnHowItBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Delegates to the four-argument form with the value of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReferEarnHowItBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent, Object bindingComponent) {
        // The cast relies on fragment_refer_earn_how_it being bound to ReferEarnHowItBinding. With
        // attachToParent false, parent only supplies the root's layout parameters.
        return (ReferEarnHowItBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_refer_earn_how_it, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public final MaterialTextView secondLabel;
    @NonNull
    public final RecyclerView secondList;
    /**
     * This field is typed as AppCompatTextView rather than as a button class.
     */
    @NonNull
    public final AppCompatTextView btnReferNow;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialTextView firstLabel;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView footerText;
}
