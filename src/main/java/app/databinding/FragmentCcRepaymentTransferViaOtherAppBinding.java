/*
 * Holds typed references to the views of the fragment_cc_repayment_transfer_via_other_app layout,
 * so callers reach them through fields instead of looking views up. A caller gets an instance only
 * through inflate, which passes the layout resource to ViewDataBinding.inflateInternal. The
 * library builds the concrete subclass and hands each view to the protected constructor, which
 * stores it in a final field. The three-argument inflate forwards to the four-argument one with
 * DataBindingUtil's default component, so both paths end in the same inflateInternal call. Once
 * the constructor has run, the fields never change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for
 * fragment_cc_repayment_transfer_via_other_app.xml.
 */
public abstract class FragmentCcRepaymentTransferViaOtherAppBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so a binding stays tied to the
     * single view tree it was inflated with; each inflate call builds a new tree and a new binding
     * rather than updating these references.
     */
    @NonNull
    public final MaterialCardView cardBody;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutContent;
    /**
     * Filled from the constructor argument named cardTransfer, so this field cannot be matched to
     * its parameter by name.
     */
    @NonNull
    public final MaterialCardView cvRepaymentAmount;
    @NonNull
    public final AppCompatImageView imageIcon1;
    @NonNull
    public final AppCompatImageView imageIcon2;
    @NonNull
    public final AppCompatImageView imageIcon3;
    @NonNull
    public final AppCompatImageView imageIcon4;
    @NonNull
    public final AppCompatImageView imageIcon5;
    /**
     * Receives the constructor's imageIcon6 argument; of the six image parameters in a row, only
     * this last one is stored under a different name.
     */
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final MaterialTextView textTitle1;
    @NonNull
    public final MaterialTextView textTitle2;
    @NonNull
    public final MaterialTextView textTitle3;
    /**
     * ivCopy and ivIfscCopy are filled from the parameters imageArrow1 and imageArrow2, which sit
     * between textTitle3 and textLabel1 in the constructor's argument order.
     */
    @NonNull
    public final AppCompatImageView ivCopy;
    @NonNull
    public final AppCompatImageView ivIfscCopy;
    /**
     * Labels run from 1 to 14 and values from 1 to 15, so the index alone cannot pair every value
     * field with a label field.
     */
    @NonNull
    public final AppCompatTextView textLabel1;
    @NonNull
    public final AppCompatTextView textLabel2;
    @NonNull
    public final AppCompatTextView textLabel3;
    @NonNull
    public final AppCompatTextView textLabel4;
    @NonNull
    public final AppCompatTextView textLabel5;
    @NonNull
    public final AppCompatTextView textLabel6;
    @NonNull
    public final AppCompatTextView textLabel7;
    @NonNull
    public final AppCompatTextView textLabel8;
    @NonNull
    public final AppCompatTextView textLabel9;
    @NonNull
    public final AppCompatTextView textLabel10;
    @NonNull
    public final AppCompatTextView textLabel11;
    @NonNull
    public final AppCompatTextView textLabel12;
    @NonNull
    public final AppCompatTextView textLabel13;
    @NonNull
    public final AppCompatTextView textLabel14;
    @NonNull
    public final AppCompatTextView textValue1;
    @NonNull
    public final AppCompatTextView textValue2;
    @NonNull
    public final AppCompatTextView textValue3;
    @NonNull
    public final AppCompatTextView textValue4;
    @NonNull
    public final AppCompatTextView textValue5;
    @NonNull
    public final AppCompatTextView textValue6;
    @NonNull
    public final AppCompatTextView textValue7;
    @NonNull
    public final AppCompatTextView textValue8;
    @NonNull
    public final AppCompatTextView textValue9;
    @NonNull
    public final AppCompatTextView textValue10;
    @NonNull
    public final AppCompatTextView textValue11;
    @NonNull
    public final AppCompatTextView textValue12;
    @NonNull
    public final AppCompatTextView textValue13;
    @NonNull
    public final AppCompatTextView textValue14;
    @NonNull
    public final AppCompatTextView textValue15;
    /**
     * The five divider fields are typed as plain View, so only View methods can be called on them
     * without a cast.
     */
    @NonNull
    public final View dividerA;
    @NonNull
    public final View dividerB;
    @NonNull
    public final View dividerC;
    @NonNull
    public final ConstraintLayout layoutBottomLeft;
    @NonNull
    public final ConstraintLayout layoutBottomRight;
    @NonNull
    public final View dividerD;
    @NonNull
    public final View dividerE;

    protected FragmentCcRepaymentTransferViaOtherAppBinding(Object bindingComponent, View root, int localFieldCount,
                                                           MaterialCardView cardBody, ConstraintLayout layoutTop,
                                                           ConstraintLayout layoutContent, MaterialCardView cardTransfer,
                                                           AppCompatImageView imageIcon1, AppCompatImageView imageIcon2,
                                                           AppCompatImageView imageIcon3, AppCompatImageView imageIcon4,
                                                           AppCompatImageView imageIcon5, AppCompatImageView imageIcon6,
                                                           MaterialTextView textTitle1, MaterialTextView textTitle2,
                                                           MaterialTextView textTitle3, AppCompatImageView imageArrow1,
                                                           AppCompatImageView imageArrow2, AppCompatTextView textLabel1,
                                                           AppCompatTextView textLabel2, AppCompatTextView textLabel3,
                                                           AppCompatTextView textLabel4, AppCompatTextView textLabel5,
                                                           AppCompatTextView textLabel6, AppCompatTextView textLabel7,
                                                           AppCompatTextView textLabel8, AppCompatTextView textLabel9,
                                                           AppCompatTextView textLabel10, AppCompatTextView textLabel11,
                                                           AppCompatTextView textLabel12, AppCompatTextView textLabel13,
                                                           AppCompatTextView textLabel14,
                                                           AppCompatTextView textValue1, AppCompatTextView textValue2,
                                                           AppCompatTextView textValue3, AppCompatTextView textValue4,
                                                           AppCompatTextView textValue5, AppCompatTextView textValue6,
                                                           AppCompatTextView textValue7, AppCompatTextView textValue8,
                                                           AppCompatTextView textValue9, AppCompatTextView textValue10,
                                                           AppCompatTextView textValue11, AppCompatTextView textValue12,
                                                           AppCompatTextView textValue13, AppCompatTextView textValue14,
                                                           AppCompatTextView textValue15, View dividerA, View dividerB,
                                                           View dividerC, ConstraintLayout layoutBottomLeft,
                                                           ConstraintLayout layoutBottomRight, View dividerD,
                                                           View dividerE) {
        // The base class receives the binding component, the root view and the local field count
        // before any field is set; the root stored there is what getRoot() later returns.
        super(bindingComponent, root, localFieldCount);
        this.cardBody = cardBody;
        this.layoutTop = layoutTop;
        this.layoutContent = layoutContent;
        this.cvRepaymentAmount = cardTransfer;
        this.imageIcon1 = imageIcon1;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        this.imageIcon4 = imageIcon4;
        this.imageIcon5 = imageIcon5;
        this.imgBack = imageIcon6;
        this.textTitle1 = textTitle1;
        this.textTitle2 = textTitle2;
        this.textTitle3 = textTitle3;
        this.ivCopy = imageArrow1;
        this.ivIfscCopy = imageArrow2;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.textLabel12 = textLabel12;
        this.textLabel13 = textLabel13;
        this.textLabel14 = textLabel14;
        this.textValue1 = textValue1;
        this.textValue2 = textValue2;
        this.textValue3 = textValue3;
        this.textValue4 = textValue4;
        this.textValue5 = textValue5;
        this.textValue6 = textValue6;
        this.textValue7 = textValue7;
        this.textValue8 = textValue8;
        this.textValue9 = textValue9;
        this.textValue10 = textValue10;
        this.textValue11 = textValue11;
        this.textValue12 = textValue12;
        this.textValue13 = textValue13;
        this.textValue14 = textValue14;
        this.textValue15 = textValue15;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.layoutBottomLeft = layoutBottomLeft;
        this.layoutBottomRight = layoutBottomRight;
        this.dividerD = dividerD;
        this.dividerE = dividerE;
    }

    /**
     * Preferred entry point; each call inflates a fresh view tree and returns its binding. If
     * attachToParent is true, the root is added to container. If it is false, container only
     * supplies layout parameters, and a null container leaves the root without layout parameters
     * derived from a parent.
     */
    @NonNull
    public static FragmentCcRepaymentTransferViaOtherAppBinding inflate(@NonNull LayoutInflater inflater,
                                                                       ViewGroup container,
                                                                       boolean attachToParent) {
        // Passing DataBindingUtil.getDefaultComponent() makes this overload behave exactly like
        // the four-argument form called with the default component, which is null unless one has
        // been registered.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, so new call sites should use the three-argument overload; this one is for
     * callers that supply their own binding component, which is forwarded to the library when it
     * creates the binding.
     */
    @Deprecated
    @NonNull
    public static FragmentCcRepaymentTransferViaOtherAppBinding inflate(@NonNull LayoutInflater inflater,
                                                                       ViewGroup container,
                                                                       boolean attachToParent,
                                                                       Object component) {
        // The layout id decides which binding class inflateInternal creates; its generic return
        // type lets the result be returned without the explicit cast the other two bindings here
        // use.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_cc_repayment_transfer_via_other_app,
                container,
                attachToParent,
                component);
    }
}
