/*
 * Gives typed access to the views of the fragment_repayment_loan_list layout through a data
 * binding. Each public field is final and set once, in the constructor, from arguments that
 * RepaymentLoanListBindingImpl reads out of its slot array. The static inflate methods inflate the
 * layout through ViewDataBinding.inflateInternal and cast the result to this type, so callers get
 * the views without any findViewById lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obdetra.android.R;

/**
 * Abstract, so its instances come from inflate or from the Impl constructor. Expression evaluation
 * and dirty tracking happen in the subclass.
 */
public abstract class RepaymentLoanListBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnPayNow;

    @NonNull
    public final MaterialCardView cardCompleteProfile;

    @NonNull
    public final MaterialCardView cardToolbar;

    @NonNull
    public final ConstraintLayout clBanner;

    @NonNull
    public final ConstraintLayout clDueDateContainer;

    @NonNull
    public final ConstraintLayout clRepaymentDetailContainer;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgEllipse;

    @NonNull
    public final ShapeableImageView ivMultiDueInfo;

    @NonNull
    public final ShapeableImageView ivNextDueInfo;

    @NonNull
    public final ShapeableImageView ivOverDueInfo;

    @NonNull
    public final AppCompatImageView ivProductLogo;

    /**
     * RepaymentLoanListBindingImpl builds this with ShimmerBinding2.bind from slot 3, and passes
     * null when that slot holds no view.
     */
    @NonNull
    public final ShimmerBinding2 layoutListShimmer;

    /**
     * RepaymentLoanListBindingImpl fills this from slot 2 with ShimmerBinding3.bind, or with null
     * when slot 2 is empty.
     */
    @NonNull
    public final ShimmerBinding3 layoutTileShimmer;

    @NonNull
    public final Group nextDueViewGroup;

    @NonNull
    public final Group outstandingViewGroup;

    @NonNull
    public final RecyclerView rvAutoDebit;

    @NonNull
    public final RecyclerView rvProductLevelLoan;

    @NonNull
    public final AppCompatTextView tvActiveLoanDueDate;

    @NonNull
    public final AppCompatTextView tvActiveLoanLabel;

    @NonNull
    public final AppCompatTextView tvDueDateMessage;

    @NonNull
    public final AppCompatTextView tvDueDateMessage2;

    @NonNull
    public final AppCompatTextView tvNextDueAmountLabel;

    /**
     * RepaymentLoanListBindingImpl fills this from the slot mapped to R.id.tvNextDueAmountValue,
     * so the field name and the view id differ.
     */
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Filled from the slot mapped to R.id.tvOverdueAmountValue.
     */
    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView tvOverdueDueAmountLabel;

    @NonNull
    public final AppCompatTextView tvRepaymentNudge;

    @NonNull
    public final AppCompatTextView tvTotalOutstandingAmountLabel;

    /**
     * Filled from the slot mapped to R.id.tvTotalOutstandingAmountValue.
     */
    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView tvUpcomingTitle;

    /**
     * Filled from the slot mapped to R.id.txt_title.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View viewLineOrange;

    /**
     * Parameters are grouped by type, so several neighbours share a type. Two swapped arguments of
     * the same type compile but bind the wrong views. _localFieldCount is the number of observed
     * fields, and RepaymentLoanListBindingImpl passes 0.
     */
    protected RepaymentLoanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnPayNow,
            MaterialCardView cardCompleteProfile,
            MaterialCardView cardToolbar,
            ConstraintLayout clBanner,
            ConstraintLayout clDueDateContainer,
            ConstraintLayout clRepaymentDetailContainer,
            AppCompatImageView imgBack,
            AppCompatImageView imgEllipse,
            ShapeableImageView ivMultiDueInfo,
            ShapeableImageView ivNextDueInfo,
            ShapeableImageView ivOverDueInfo,
            AppCompatImageView ivProductLogo,
            ShimmerBinding2 layoutListShimmer,
            ShimmerBinding3 layoutTileShimmer,
            Group nextDueViewGroup,
            Group outstandingViewGroup,
            RecyclerView rvAutoDebit,
            RecyclerView rvProductLevelLoan,
            AppCompatTextView tvActiveLoanDueDate,
            AppCompatTextView tvActiveLoanLabel,
            AppCompatTextView tvDueDateMessage,
            AppCompatTextView tvDueDateMessage2,
            AppCompatTextView tvNextDueAmountLabel,
            AppCompatTextView statusText,
            AppCompatTextView detailText,
            AppCompatTextView tvOverdueDueAmountLabel,
            AppCompatTextView tvRepaymentNudge,
            AppCompatTextView tvTotalOutstandingAmountLabel,
            AppCompatTextView noteText,
            AppCompatTextView tvUpcomingTitle,
            AppCompatTextView titleText,
            View viewLineOrange) {
        // Java requires this call first. The base class records the root view and the component
        // before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPayNow = btnPayNow;
        this.cardCompleteProfile = cardCompleteProfile;
        this.cardToolbar = cardToolbar;
        this.clBanner = clBanner;
        this.clDueDateContainer = clDueDateContainer;
        this.clRepaymentDetailContainer = clRepaymentDetailContainer;
        this.imgBack = imgBack;
        this.imgEllipse = imgEllipse;
        this.ivMultiDueInfo = ivMultiDueInfo;
        this.ivNextDueInfo = ivNextDueInfo;
        this.ivOverDueInfo = ivOverDueInfo;
        this.ivProductLogo = ivProductLogo;
        this.layoutListShimmer = layoutListShimmer;
        this.layoutTileShimmer = layoutTileShimmer;
        this.nextDueViewGroup = nextDueViewGroup;
        this.outstandingViewGroup = outstandingViewGroup;
        this.rvAutoDebit = rvAutoDebit;
        this.rvProductLevelLoan = rvProductLevelLoan;
        this.tvActiveLoanDueDate = tvActiveLoanDueDate;
        this.tvActiveLoanLabel = tvActiveLoanLabel;
        this.tvDueDateMessage = tvDueDateMessage;
        this.tvDueDateMessage2 = tvDueDateMessage2;
        this.tvNextDueAmountLabel = tvNextDueAmountLabel;
        this.statusText = statusText;
        this.detailText = detailText;
        this.tvOverdueDueAmountLabel = tvOverdueDueAmountLabel;
        this.tvRepaymentNudge = tvRepaymentNudge;
        this.tvTotalOutstandingAmountLabel = tvTotalOutstandingAmountLabel;
        this.noteText = noteText;
        this.tvUpcomingTitle = tvUpcomingTitle;
        this.titleText = titleText;
        this.viewLineOrange = viewLineOrange;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is true and root is non-null,
     * the inflated layout is added to root; otherwise root is used only for layout parameters.
     */
    @NonNull
    public static RepaymentLoanListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate, but the binding component is given explicitly.
     */
    @NonNull
    @Deprecated
    public static RepaymentLoanListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while R.layout.fragment_repayment_loan_list maps to a binding of
        // this type. A layout wired to another binding class would throw ClassCastException here.
        return (RepaymentLoanListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_repayment_loan_list, root, attachToRoot, component);
    }
}
