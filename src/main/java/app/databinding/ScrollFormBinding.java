/*
 * Declares the typed view references of a card-details screen and stores them once, at
 * construction. ScrollFormBindingImpl walks the layout, casts each found view and passes it to the
 * protected constructor in this parameter order. The constructor hands the component, root and
 * local field count to ViewDataBinding before storing the views. All fields are final, so they
 * stay fixed for the life of the binding. toolbar holds the nested binding of an included layout
 * rather than a view.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.obdetra.android.R;

public abstract class ScrollFormBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnContinuePayment;

    /**
     * The included toolbar's own binding, through which its views are reached.
     * ScrollFormBindingImpl also invalidates it and runs its bindings together with its own.
     */
    @NonNull
    public final CommonToolbarBinding toolbar;

    @NonNull
    public final MaterialCheckBox cbSaveUpi;

    @NonNull
    public final ConstraintLayout clCardBack;

    @NonNull
    public final ConstraintLayout clCcImage;

    @NonNull
    public final ConstraintLayout clConfirmCardDetails;

    @NonNull
    public final ConstraintLayout clInputNumber;

    @NonNull
    public final ConstraintLayout clSCDues;

    /**
     * The only editable text field among these references.
     */
    @NonNull
    public final AppCompatEditText etCardNumber;

    /**
     * A ConstraintLayout guideline, which is a positioning aid rather than visible content.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView imgCardFront;

    @NonNull
    public final AppCompatImageView imgCcBack;

    @NonNull
    public final AppCompatImageView imgCopyCardNumber;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView txtCardNumber;

    @NonNull
    public final AppCompatTextView txtCardNumberLabel;

    @NonNull
    public final AppCompatTextView txtCvv;

    @NonNull
    public final AppCompatTextView txtCvvLabel;

    @NonNull
    public final AppCompatTextView txtDescriptionConfirmCardDetails;

    @NonNull
    public final AppCompatTextView txtName;

    @NonNull
    public final AppCompatTextView txtNameLabel;

    @NonNull
    public final AppCompatTextView txtPrefix;

    @NonNull
    public final AppCompatTextView txtSeeCardDetails;

    @NonNull
    public final AppCompatTextView txtTitleConfirmCardDetails;

    @NonNull
    public final AppCompatTextView txtValidFrom;

    @NonNull
    public final AppCompatTextView txtValidFromLabel;

    /**
     * Parameters follow neither the layout order nor the slot order, so callers must pass each
     * view in this exact sequence. Two arguments of the same type that are swapped still compile
     * but bind the wrong views.
     */
    protected ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnContinuePayment,
            CommonToolbarBinding toolbar,
            MaterialCheckBox cbSaveUpi,
            ConstraintLayout clCardBack,
            ConstraintLayout clCcImage,
            ConstraintLayout clConfirmCardDetails,
            ConstraintLayout clInputNumber,
            ConstraintLayout clSCDues,
            AppCompatEditText etCardNumber,
            Guideline guideline,
            AppCompatImageView imgCardFront,
            AppCompatImageView imgCcBack,
            AppCompatImageView imgCopyCardNumber,
            ScrollView scrollView,
            AppCompatTextView txtCardNumber,
            AppCompatTextView txtCardNumberLabel,
            AppCompatTextView txtCvv,
            AppCompatTextView txtCvvLabel,
            AppCompatTextView txtDescriptionConfirmCardDetails,
            AppCompatTextView txtName,
            AppCompatTextView txtNameLabel,
            AppCompatTextView txtPrefix,
            AppCompatTextView txtSeeCardDetails,
            AppCompatTextView txtTitleConfirmCardDetails,
            AppCompatTextView txtValidFrom,
            AppCompatTextView txtValidFromLabel) {
        // _localFieldCount sets how many local fields ViewDataBinding tracks.
        // ScrollFormBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given. Because the fields are final, none can be replaced
        // after this constructor returns.
        this.btnContinuePayment = btnContinuePayment;
        this.toolbar = toolbar;
        this.cbSaveUpi = cbSaveUpi;
        this.clCardBack = clCardBack;
        this.clCcImage = clCcImage;
        this.clConfirmCardDetails = clConfirmCardDetails;
        this.clInputNumber = clInputNumber;
        this.clSCDues = clSCDues;
        this.etCardNumber = etCardNumber;
        this.guideline = guideline;
        this.imgCardFront = imgCardFront;
        this.imgCcBack = imgCcBack;
        this.imgCopyCardNumber = imgCopyCardNumber;
        this.scrollView = scrollView;
        this.txtCardNumber = txtCardNumber;
        this.txtCardNumberLabel = txtCardNumberLabel;
        this.txtCvv = txtCvv;
        this.txtCvvLabel = txtCvvLabel;
        this.txtDescriptionConfirmCardDetails = txtDescriptionConfirmCardDetails;
        this.txtName = txtName;
        this.txtNameLabel = txtNameLabel;
        this.txtPrefix = txtPrefix;
        this.txtSeeCardDetails = txtSeeCardDetails;
        this.txtTitleConfirmCardDetails = txtTitleConfirmCardDetails;
        this.txtValidFrom = txtValidFrom;
        this.txtValidFromLabel = txtValidFromLabel;
    }
}
