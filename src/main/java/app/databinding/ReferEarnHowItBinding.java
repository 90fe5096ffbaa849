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

/**
 * Abstract binding for fragment_refer_earn_how_it. It holds ten views set once in the constructor.
 */
public abstract class ReferEarnHowItBinding extends ViewDataBinding {

    /**
     * Assignment is by position, not by parameter name. amount is the local field count, container
     * fills iconImage, view2 fills container, shimmerContact and shimmerLts fill firstList and
     * secondList, icon and nameText fill firstLabel and secondLabel, and nullEmail fills
     * footerText.
     */
    protected ReferEarnHowItBinding(Object root, View view, int amount, AppCompatTextView title, MaterialCardView card, ConstraintLayout view2, AppCompatImageView container, RecyclerView shimmerContact, RecyclerView shimmerLts, MaterialTextView icon, MaterialTextView nameText, AppCompatTextView nullEmail, View divider) {
        super(root, view, amount);
        this.btnReferNow = title;
        this.cardView = card;
        this.container = view2;
        this.imgBack = container;
        this.firstList = shimmerContact;
        this.secondList = shimmerLts;
        this.firstLabel = icon;
        this.secondLabel = nameText;
        this.footerText = nullEmail;
        this.dividerView = divider;
    }

    @NonNull
    public static ReferEarnHowItBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Delegates to the four-argument form with the value of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the inflated layout's binding is of another type.
     */
    @Deprecated
    @NonNull
    public static ReferEarnHowItBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent, Object bindingComponent) {
        return (ReferEarnHowItBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_refer_earn_how_it, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public final MaterialTextView secondLabel;
    @NonNull
    public final RecyclerView secondList;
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
