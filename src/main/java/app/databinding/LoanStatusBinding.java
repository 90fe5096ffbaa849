/*
 * Holds direct, typed references to the views of one layout, so code that drives the screen can
 * read a field instead of searching the view tree. The class is abstract and adds no behavior to
 * ViewDataBinding beyond storing these references. A subclass locates the views and passes them to
 * the protected constructor. That constructor first hands the binding component, root view and
 * local field count to ViewDataBinding, then stores each view in its own final field. After
 * construction the references are fixed for the life of the binding object.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Being abstract with only a protected constructor, this type is obtained through a subclass
 * instance; every field below is public and final, so callers read views directly but cannot swap
 * them.
 */
public abstract class LoanStatusBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier sits at the outermost edge of the views it references, so
     * anything constrained to it moves when those views grow, shrink or are hidden.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Barrier barrierImage;
    @NonNull
    public final MaterialButton btnOkay;
    @NonNull
    public final MaterialCardView cardInstantCashCompleted;
    @NonNull
    public final MaterialCardView cardInstantCashProcess;
    @NonNull
    public final MaterialCardView cardInsurance;
    /**
     * Unlike its neighbours this field holds a CommonToolbarBinding object, not a View, so the
     * toolbar's own views are reached through that object's fields rather than from here.
     */
    @NonNull
    public final CommonToolbarBinding toolbarBinding;
    @NonNull
    public final ConstraintLayout clBankName;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final MaterialCardView cardTpFooter;
    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the Group
     * references, and the Group's setting wins over a visibility set directly on one of its
     * members, so toggle these Groups rather than their members.
     */
    @NonNull
    public final Group groupFailLayout;
    @NonNull
    public final Group groupTopUpLoan;
    @NonNull
    public final AppCompatImageView imgArtBoard;
    @NonNull
    public final AppCompatImageView imgFail;
    @NonNull
    public final AppCompatImageView imgInstantCash;
    @NonNull
    public final AppCompatImageView imgInsuranceCard;
    @NonNull
    public final AppCompatImageView imgTickComplete;
    @NonNull
    public final AppCompatImageView imgTickProcess;
    /**
     * A RecyclerView shows no items until both an adapter and a layout manager are attached; this
     * binding sets neither, so whoever fills the screen must do both for this list and the next
     * one.
     */
    @NonNull
    public final RecyclerView rvAutoDebit;
    @NonNull
    public final RecyclerView rvPaymentStatus;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Group thirdPartyGroupCompletedLayout;
    /**
     * The six tpLine fields are separate plain View references rather than a collection, so adding
     * or removing a line means changing a field, a constructor parameter and an assignment
     * together.
     */
    @NonNull
    public final View tpLine1;
    @NonNull
    public final View tpLine2;
    @NonNull
    public final View tpLine3;
    @NonNull
    public final View tpLine4;
    @NonNull
    public final View tpLine5;
    @NonNull
    public final View tpLine6;
    /**
     * Every text field from here on shares the type AppCompatTextView, so the compiler cannot tell
     * them apart when they are passed to the constructor.
     */
    @NonNull
    public final AppCompatTextView txtBankName;
    @NonNull
    public final AppCompatTextView txtLoanAmount;
    @NonNull
    public final AppCompatTextView txtDate;
    @NonNull
    public final AppCompatTextView txtCompleted;
    @NonNull
    public final AppCompatTextView txtEmiTitle;
    @NonNull
    public final AppCompatTextView txtEmiAmount;
    @NonNull
    public final AppCompatTextView txtFirstEmiDate;
    @NonNull
    public final AppCompatTextView txtFirstEmiTitle;
    @NonNull
    public final AppCompatTextView txtFailTitle;
    @NonNull
    public final AppCompatTextView txtFailMsg;
    @NonNull
    public final AppCompatTextView txtBasicsPaymentStatus;
    @NonNull
    public final AppCompatTextView txtLoanProcessStatus;
    @NonNull
    public final AppCompatTextView txtInsuranceTitle;
    @NonNull
    public final AppCompatTextView txtInsuranceUin;
    @NonNull
    public final AppCompatTextView txtFollowSimple;
    @NonNull
    public final AppCompatTextView txtReferNow;
    @NonNull
    public final AppCompatTextView txtReferRight;
    @NonNull
    public final AppCompatTextView txtStarted;
    @NonNull
    public final AppCompatTextView txtProcess;
    @NonNull
    public final AppCompatTextView txtViewDetails;
    @NonNull
    public final AppCompatTextView txtSyncNow;
    @NonNull
    public final AppCompatTextView txtTopUpLoanAmount;
    @NonNull
    public final AppCompatTextView txtTopUpLoanTitle;
    @NonNull
    public final AppCompatTextView txtCalenderLbl;
    /**
     * Value and label views for the same item are kept as separate fields, so showing or hiding an
     * item means changing both, or placing both in a Group.
     */
    @NonNull
    public final AppCompatTextView tvTPLoanAccNo;
    @NonNull
    public final AppCompatTextView tvTPLoanAccNoLabel;
    @NonNull
    public final AppCompatTextView tvTPLoanAmt;
    @NonNull
    public final AppCompatTextView tvTPLoanAmtLabel;
    @NonNull
    public final AppCompatTextView tvTPTenure;
    @NonNull
    public final AppCompatTextView tvTPTenureLabel;
    @NonNull
    public final AppCompatTextView tvTPIntRate;
    @NonNull
    public final AppCompatTextView tvTPIntRateLabel;
    @NonNull
    public final AppCompatTextView tvTPLender;
    @NonNull
    public final View viewLineStarted;
    @NonNull
    public final View viewLineProcess;
    @NonNull
    public final View viewLineOne;
    @NonNull
    public final View viewLineTwo;
    protected LoanStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, Barrier barrierImage, MaterialButton btnOkay,
        MaterialCardView cardInstantCashCompleted, MaterialCardView cardInstantCashProcess,
        MaterialCardView cardInsurance, CommonToolbarBinding toolbarBinding,
        ConstraintLayout clBankName, ConstraintLayout clTop, MaterialCardView cardTpFooter,
        Group groupFailLayout, Group groupTopUpLoan, AppCompatImageView imgArtBoard,
        AppCompatImageView imgFail, AppCompatImageView imgInstantCash,
        AppCompatImageView imgInsuranceCard, AppCompatImageView imgTickComplete,
        AppCompatImageView imgTickProcess, RecyclerView rvAutoDebit, RecyclerView rvPaymentStatus,
        ScrollView scrollView, Group thirdPartyGroupCompletedLayout, View tpLine1, View tpLine2,
        View tpLine3, View tpLine4, View tpLine5, View tpLine6, AppCompatTextView txtBankName,
        AppCompatTextView txtLoanAmount, AppCompatTextView txtDate, AppCompatTextView txtCompleted,
        AppCompatTextView txtEmiTitle, AppCompatTextView txtEmiAmount,
        AppCompatTextView txtFirstEmiDate, AppCompatTextView txtFirstEmiTitle,
        AppCompatTextView txtFailTitle, AppCompatTextView txtFailMsg,
        AppCompatTextView txtBasicsPaymentStatus, AppCompatTextView txtLoanProcessStatus,
        AppCompatTextView txtInsuranceTitle, AppCompatTextView txtInsuranceUin,
        AppCompatTextView txtFollowSimple, AppCompatTextView txtReferNow,
        AppCompatTextView txtReferRight, AppCompatTextView txtStarted,
        AppCompatTextView txtProcess, AppCompatTextView txtViewDetails,
        AppCompatTextView txtSyncNow, AppCompatTextView txtTopUpLoanAmount,
        AppCompatTextView txtTopUpLoanTitle, AppCompatTextView txtCalenderLbl,
        AppCompatTextView tvTPLoanAccNo, AppCompatTextView tvTPLoanAccNoLabel,
        AppCompatTextView tvTPLoanAmt, AppCompatTextView tvTPLoanAmtLabel,
        AppCompatTextView tvTPTenure, AppCompatTextView tvTPTenureLabel,
        AppCompatTextView tvTPIntRate, AppCompatTextView tvTPIntRateLabel,
        AppCompatTextView tvTPLender, View viewLineStarted, View viewLineProcess, View viewLineOne,
        View viewLineTwo) {
        // Java requires the superclass constructor to run before any field is set, so code run
        // during this call would see every field below as null; the three values pass to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and assigned exactly once in this list, so a different view needs a
        // new binding instance rather than a reassignment.
        this.barrier = barrier;
        this.barrierImage = barrierImage;
        this.btnOkay = btnOkay;
        this.cardInstantCashCompleted = cardInstantCashCompleted;
        this.cardInstantCashProcess = cardInstantCashProcess;
        this.cardInsurance = cardInsurance;
        // The nested toolbar binding is stored as given; nothing here reads or changes its fields.
        this.toolbarBinding = toolbarBinding;
        this.clBankName = clBankName;
        this.clTop = clTop;
        this.cardTpFooter = cardTpFooter;
        this.groupFailLayout = groupFailLayout;
        this.groupTopUpLoan = groupTopUpLoan;
        this.imgArtBoard = imgArtBoard;
        this.imgFail = imgFail;
        this.imgInstantCash = imgInstantCash;
        this.imgInsuranceCard = imgInsuranceCard;
        this.imgTickComplete = imgTickComplete;
        this.imgTickProcess = imgTickProcess;
        this.rvAutoDebit = rvAutoDebit;
        this.rvPaymentStatus = rvPaymentStatus;
        this.scrollView = scrollView;
        this.thirdPartyGroupCompletedLayout = thirdPartyGroupCompletedLayout;
        // The six line views are assigned in numeric order, matching the order of their
        // parameters.
        this.tpLine1 = tpLine1;
        this.tpLine2 = tpLine2;
        this.tpLine3 = tpLine3;
        this.tpLine4 = tpLine4;
        this.tpLine5 = tpLine5;
        this.tpLine6 = tpLine6;
        this.txtBankName = txtBankName;
        this.txtLoanAmount = txtLoanAmount;
        this.txtDate = txtDate;
        this.txtCompleted = txtCompleted;
        this.txtEmiTitle = txtEmiTitle;
        this.txtEmiAmount = txtEmiAmount;
        this.txtFirstEmiDate = txtFirstEmiDate;
        this.txtFirstEmiTitle = txtFirstEmiTitle;
        this.txtFailTitle = txtFailTitle;
        this.txtFailMsg = txtFailMsg;
        this.txtBasicsPaymentStatus = txtBasicsPaymentStatus;
        this.txtLoanProcessStatus = txtLoanProcessStatus;
        this.txtInsuranceTitle = txtInsuranceTitle;
        this.txtInsuranceUin = txtInsuranceUin;
        this.txtFollowSimple = txtFollowSimple;
        this.txtReferNow = txtReferNow;
        this.txtReferRight = txtReferRight;
        this.txtStarted = txtStarted;
        this.txtProcess = txtProcess;
        this.txtViewDetails = txtViewDetails;
        this.txtSyncNow = txtSyncNow;
        this.txtTopUpLoanAmount = txtTopUpLoanAmount;
        this.txtTopUpLoanTitle = txtTopUpLoanTitle;
        this.txtCalenderLbl = txtCalenderLbl;
        this.tvTPLoanAccNo = tvTPLoanAccNo;
        this.tvTPLoanAccNoLabel = tvTPLoanAccNoLabel;
        this.tvTPLoanAmt = tvTPLoanAmt;
        this.tvTPLoanAmtLabel = tvTPLoanAmtLabel;
        this.tvTPTenure = tvTPTenure;
        this.tvTPTenureLabel = tvTPTenureLabel;
        this.tvTPIntRate = tvTPIntRate;
        this.tvTPIntRateLabel = tvTPIntRateLabel;
        this.tvTPLender = tvTPLender;
        this.viewLineStarted = viewLineStarted;
        this.viewLineProcess = viewLineProcess;
        this.viewLineOne = viewLineOne;
        // Last assignment; only once the constructor returns are all the references set, so reads
        // from outside are safe only after construction finishes.
        this.viewLineTwo = viewLineTwo;
    }

}
