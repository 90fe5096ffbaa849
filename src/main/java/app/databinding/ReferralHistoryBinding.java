/*
 * Gives typed access to the views of the fragment_referral_history layout, including a history
 * list, a card, several containers and a refer-now view, plus a nullable HistoryDetails variable.
 * The class is abstract and leaves setHistoryDetails to a subclass, while getHistoryDetails reads
 * the protected field directly. The static inflate methods build an instance through
 * ViewDataBinding.inflateInternal, and the three-argument form supplies DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.HistoryDetails;
import com.google.android.material.card.MaterialCardView;

public abstract class ReferralHistoryBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final ConstraintLayout clFirst;
    @NonNull
    public final ConstraintLayout clSecond;
    @NonNull
    public final ConstraintLayout clThird;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final AppCompatImageView ivFourth;
    @NonNull
    public final AppCompatImageView ivSecond;
    @NonNull
    public final AppCompatImageView ivThird;
    @NonNull
    public final RecyclerView rvHistory;
    /**
     * Read by getHistoryDetails; this class never assigns it, so it stays null until a subclass
     * does.
     */
    protected HistoryDetails mHistoryDetails;
    @NonNull
    public final AppCompatTextView tvEighth;
    @NonNull
    public final AppCompatTextView tvFifth;
    @NonNull
    public final AppCompatTextView tvFirst;
    @NonNull
    public final AppCompatTextView tvFourth;
    @NonNull
    public final AppCompatTextView tvSecond;
    @NonNull
    public final AppCompatTextView tvSeventh;
    @NonNull
    public final AppCompatTextView tvSixth;
    @NonNull
    public final AppCompatTextView tvThird;
    /**
     * Though named like a button, it is an AppCompatTextView, and it is the first view argument of
     * the constructor.
     */
    @NonNull
    public final AppCompatTextView btnReferNow;

    /**
     * Argument order differs from field order: btnReferNow comes first, then the card, the
     * containers, imgBack, ivSecond, ivThird, ivFourth and the list, then appCompatTextView2
     * through appCompatTextView9, which map to tvFirst through tvEighth. Swapping two arguments of
     * the same type still compiles but binds the wrong views; for example, giving
     * appCompatTextView2's view to btnReferNow.
     */
    protected ReferralHistoryBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView appCompatTextView, MaterialCardView materialCardView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, RecyclerView recyclerView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9) {
        super(bindingComponent, view, localFieldCount);
        this.cardView = materialCardView;
        this.clContainer = constraintLayout;
        this.clFirst = constraintLayout2;
        this.clSecond = constraintLayout3;
        this.clThird = constraintLayout4;
        this.imgBack = appCompatImageView;
        this.ivSecond = appCompatImageView2;
        this.ivThird = appCompatImageView3;
        this.ivFourth = appCompatImageView4;
        this.rvHistory = recyclerView;
        this.tvFirst = appCompatTextView2;
        this.tvSecond = appCompatTextView3;
        this.tvThird = appCompatTextView4;
        this.tvFourth = appCompatTextView5;
        this.tvFifth = appCompatTextView6;
        this.tvSixth = appCompatTextView7;
        this.tvSeventh = appCompatTextView8;
        this.tvEighth = appCompatTextView9;
        this.btnReferNow = appCompatTextView;
    }

    @NonNull
    public static ReferralHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Equivalent to the four-argument form called with the default component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass their own component; the three-argument form is the one that
     * supplies the default.
     */
    @NonNull
    @Deprecated
    public static ReferralHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // Same as the three-argument form but takes the component. When attachToRoot is true the root
        // is attached to viewGroup.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_referral_history, viewGroup, attachToRoot, component);
    }

    /**
     * Returns whatever value the field holds, which may be null.
     */
    @Nullable
    public HistoryDetails getHistoryDetails() {
        return mHistoryDetails;
    }

    /**
     * Null is accepted.
     */
    public abstract void setHistoryDetails(@Nullable HistoryDetails historyDetails);
}
