/*
 * Binds the fragment_checkout_complete layout to typed fields and holds a CheckoutViewModel for
 * it. A concrete subclass passes nearly every view to the protected constructor, which copies them
 * into final fields, several under names that differ from their parameters. One field is found by
 * id in the root tree instead, and one field shares another's view. inflate forwards to
 * inflateInternal, which has ViewDataBinding inflate the layout and return the subclass;
 * setViewModel is left to that subclass, and getViewModel reads the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.obdetra.android.viewmodels.CheckoutViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentCheckoutCompleteBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier takes its position from the views it references, so these move
     * when those views change size.
     */
    @NonNull public final Barrier barrierTop;
    @NonNull public final Barrier barrierBottom;

    @NonNull public final MaterialButton btnOkay;

    @NonNull public final MaterialCardView cardSummary;
    @NonNull public final MaterialCardView cardAddress;
    @NonNull public final MaterialCardView cardPayment;

    /**
     * A nested binding object rather than a view; its views are reached through it.
     */
    @NonNull public final CommonToolbarBinding cardToolbar;

    @NonNull public final ConstraintLayout layoutPrice;
    @NonNull public final ConstraintLayout layoutDetails;
    @NonNull public final ConstraintLayout clTransferTo;
    @NonNull public final MaterialCardView cardOffer;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting
     * visibility on one of these groups shows or hides several views at once.
     */
    @NonNull public final Group groupPrice;
    @NonNull public final Group groupDownPaymentItem;
    @NonNull public final Group groupPaymentFailedItem;
    @NonNull public final Group groupProcessingLayout;

    /**
     * A ConstraintLayout Guideline positions other views and is not drawn.
     */
    @NonNull public final Guideline guidePercent;

    @NonNull public final AppCompatImageView iconBack;
    @NonNull public final AppCompatImageView iconEdit;
    @NonNull public final AppCompatImageView iconInfo;
    @NonNull public final AppCompatImageView iconClose;
    @NonNull public final AppCompatImageView iconArrow;
    @NonNull public final AppCompatImageView iconCheck;
    
    @NonNull public final RecyclerView rvAutoDebit;
    @NonNull public final RecyclerView listExtras;

    @NonNull public final ScrollView scrollContent;
    @NonNull public final Group thirdPartyGroupCompletedLayout;

    @NonNull public final View dividerTop;
    @NonNull public final View tpLine2;
    @NonNull public final View dividerBottom;
    @NonNull public final View dividerEnd;

    @NonNull public final AppCompatTextView labelTitle;
    @NonNull public final AppCompatTextView labelSubtitle;
    @NonNull public final AppCompatTextView labelTotal;
    @NonNull public final AppCompatTextView labelAmount;
    @NonNull public final AppCompatTextView labelDiscount;
    @NonNull public final AppCompatTextView labelTax;
    @NonNull public final AppCompatTextView labelShipping;
    @NonNull public final AppCompatTextView labelCoupon;
    @NonNull public final AppCompatTextView labelDate;
    @NonNull public final AppCompatTextView labelTime;
    @NonNull public final AppCompatTextView labelName;
    @NonNull public final AppCompatTextView labelPhone;
    @NonNull public final AppCompatTextView labelEmail;
    @NonNull public final AppCompatTextView labelAddress;
    @NonNull public final AppCompatTextView labelCity;
    @NonNull public final AppCompatTextView labelZip;
    @NonNull public final AppCompatTextView txtLoanAmount;
    @NonNull public final AppCompatTextView labelNote;
    @NonNull public final AppCompatTextView labelStatus;
    @NonNull public final AppCompatTextView labelReference;
    @NonNull public final AppCompatTextView labelId;
    @NonNull public final AppCompatTextView labelMethod;
    @NonNull public final AppCompatTextView labelBank;
    @NonNull public final AppCompatTextView labelAccount;
    @NonNull public final AppCompatTextView labelBranch;
    @NonNull public final AppCompatTextView labelHelp;
    @NonNull public final AppCompatTextView labelTerms;
    @NonNull public final AppCompatTextView labelPrivacy;
    @NonNull public final AppCompatTextView labelSupport;
    @NonNull public final AppCompatTextView txtSubHeader;
    @NonNull public final AppCompatTextView labelCopyright;

    @NonNull public final View dividerSection1;
    @NonNull public final View dividerSection2;
    @NonNull public final View dividerSection3;
    @NonNull public final View dividerSection4;

    /**
     * Stays null until setViewModel stores a value here; getViewModel returns whatever is in it.
     */
    protected CheckoutViewModel viewModel;
    /** The same views under the names of their ids in the layout. */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconProcess;
    /** Views looked up by id in the layout. */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDate;



    /**
     * constructor (called by child classes)
     */
    protected FragmentCheckoutCompleteBinding(Object bindingComponent, View root, int localFieldCount,
                                             Barrier barrierTop, Barrier barrierBottom,
                                             MaterialButton confirmButton,
                                             MaterialCardView cardSummary, MaterialCardView cardAddress,
                                             MaterialCardView cardPayment,
                                             CommonToolbarBinding summaryHeader,
                                             ConstraintLayout layoutPrice, ConstraintLayout layoutDetails,
                                             ConstraintLayout layoutFooter, MaterialCardView cardOffer,
                                             Group groupPrice, Group groupDetails, Group groupFooter,
                                             Group groupOffer, Guideline guidePercent, AppCompatImageView iconBack,
                                             AppCompatImageView iconEdit, AppCompatImageView iconInfo,
                                             AppCompatImageView iconClose, AppCompatImageView iconArrow,
                                             AppCompatImageView iconCheck, RecyclerView listItems,
                                             RecyclerView listExtras, ScrollView scrollContent,
                                             Group groupEmpty,
                                             View dividerTop, View dividerMiddle, View dividerBottom,
                                             View dividerEnd, AppCompatTextView labelTitle,
                                             AppCompatTextView labelSubtitle, AppCompatTextView labelTotal,
                                             AppCompatTextView labelAmount, AppCompatTextView labelDiscount,
                                             AppCompatTextView labelTax, AppCompatTextView labelShipping,
                                             AppCompatTextView labelCoupon, AppCompatTextView labelDate,
                                             AppCompatTextView labelTime, AppCompatTextView labelName,
                                             AppCompatTextView labelPhone, AppCompatTextView labelEmail,
                                             AppCompatTextView labelAddress, AppCompatTextView labelCity,
                                             AppCompatTextView labelZip, AppCompatTextView labelCountry,
                                             AppCompatTextView labelNote, AppCompatTextView labelStatus,
                                             AppCompatTextView labelReference, AppCompatTextView labelId,
                                             AppCompatTextView labelMethod, AppCompatTextView labelBank,
                                             AppCompatTextView labelAccount, AppCompatTextView labelBranch,
                                             AppCompatTextView labelHelp, AppCompatTextView labelTerms,
                                             AppCompatTextView labelPrivacy, AppCompatTextView labelSupport,
                                             AppCompatTextView labelFooter, AppCompatTextView labelCopyright,
                                             View dividerSection1, View dividerSection2,
                                             View dividerSection3, View dividerSection4) {
        // The superclass must run before any field assignment, because the final fields can only
        // be set after it returns.
        super(bindingComponent, root, localFieldCount);
        // Unlike the other fields, txtDate is not passed in. It is found by searching root's view
        // tree for the id, and findViewById yields null if no view in that tree carries it.
        this.txtDate = root.findViewById(com.obdetra.android.R.id.txtDate);
        this.barrierTop = barrierTop;
        this.barrierBottom = barrierBottom;
        // Parameters are matched by position, not name. confirmButton goes to btnOkay and
        // summaryHeader to cardToolbar, so check the field, not the parameter name, when
        // reordering the signature.
        this.btnOkay = confirmButton;
        this.cardSummary = cardSummary;
        this.cardAddress = cardAddress;
        this.cardPayment = cardPayment;
        this.cardToolbar = summaryHeader;
        this.layoutPrice = layoutPrice;
        this.layoutDetails = layoutDetails;
        // layoutFooter is stored as clTransferTo.
        this.clTransferTo = layoutFooter;
        this.cardOffer = cardOffer;
        this.groupPrice = groupPrice;
        // groupDetails, groupFooter and groupOffer are stored in that order as
        // groupDownPaymentItem, groupPaymentFailedItem and groupProcessingLayout.
        this.groupDownPaymentItem = groupDetails;
        this.groupPaymentFailedItem = groupFooter;
        this.groupProcessingLayout = groupOffer;
        this.guidePercent = guidePercent;
        this.iconBack = iconBack;
        this.iconEdit = iconEdit;
        this.iconInfo = iconInfo;
        this.iconClose = iconClose;
        this.iconArrow = iconArrow;
        this.iconCheck = iconCheck;
        // listItems is stored as rvAutoDebit.
        this.rvAutoDebit = listItems;
        this.listExtras = listExtras;
        this.scrollContent = scrollContent;
        // groupEmpty is stored as thirdPartyGroupCompletedLayout.
        this.thirdPartyGroupCompletedLayout = groupEmpty;
        this.dividerTop = dividerTop;
        // dividerMiddle is stored as tpLine2.
        this.tpLine2 = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.dividerEnd = dividerEnd;
        this.labelTitle = labelTitle;
        this.labelSubtitle = labelSubtitle;
        this.labelTotal = labelTotal;
        this.labelAmount = labelAmount;
        this.labelDiscount = labelDiscount;
        this.labelTax = labelTax;
        this.labelShipping = labelShipping;
        this.labelCoupon = labelCoupon;
        this.labelDate = labelDate;
        this.labelTime = labelTime;
        this.labelName = labelName;
        this.labelPhone = labelPhone;
        this.labelEmail = labelEmail;
        this.labelAddress = labelAddress;
        this.labelCity = labelCity;
        this.labelZip = labelZip;
        // labelCountry is stored as txtLoanAmount.
        this.txtLoanAmount = labelCountry;
        this.labelNote = labelNote;
        this.labelStatus = labelStatus;
        this.labelReference = labelReference;
        this.labelId = labelId;
        this.labelMethod = labelMethod;
        this.labelBank = labelBank;
        this.labelAccount = labelAccount;
        this.labelBranch = labelBranch;
        this.labelHelp = labelHelp;
        this.labelTerms = labelTerms;
        this.labelPrivacy = labelPrivacy;
        this.labelSupport = labelSupport;
        // labelFooter is stored as txtSubHeader.
        this.txtSubHeader = labelFooter;
        this.labelCopyright = labelCopyright;
        this.dividerSection1 = dividerSection1;
        this.dividerSection2 = dividerSection2;
        this.dividerSection3 = dividerSection3;
        this.dividerSection4 = dividerSection4;
        // iconProcess gets the same object as iconArrow, so both fields name one view, and a
        // change made through either shows through the other.
        this.iconProcess = iconArrow;
    }

    /**
     * inflate
     * @param inflater inflater
     * @param root root view
     * @param attachToRoot attach to root
     * @return FragmentCheckoutCompleteBinding
     */
    @NonNull
    public static FragmentCheckoutCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot) {
        // Same as inflateInternal, with DataBindingUtil's default component filled in.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal
     * @param inflater inflater
     * @param root root
     * @param attachToRoot attach to root
     * @param component component
     * @return FragmentCheckoutCompleteBinding
     */
    @Deprecated
    @NonNull
    public static FragmentCheckoutCompleteBinding inflateInternal(@NonNull LayoutInflater inflater,
                                                                  ViewGroup root, boolean attachToRoot, Object component) {
        // With a non-null root and attachToRoot false, root only lends layout params; with true,
        // the inflated view is also added to root.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_checkout_complete, root, attachToRoot, component);
    }

    /**
     * setViewModel
     * @param viewModel viewModel
     */
    public abstract void setViewModel(CheckoutViewModel viewModel);

    /**
     * This getter reads the protected viewModel field. An implementation of setViewModel must
     * store its argument there for this getter to return it; before that it returns null.
     */
    public CheckoutViewModel getViewModel() {
        return viewModel;
    }
}
