/*
 * Gives typed, non-null references to the views of the fragment_checkout_transaction_status
 * layout, built by inflating that layout through the data binding runtime. The constructor fills
 * each field from its positional arguments. It then sets cardToolbar and four named card fields to
 * the very same objects already held by toolbar and cardOne to cardFour, so those views can be
 * reached under two names. Inflation runs from the three-argument inflate through the deprecated
 * four-argument form into ViewDataBinding.inflateInternal, whose result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class CheckoutTransactionStatusBinding extends ViewDataBinding {

    @NonNull
    public final Barrier statusBarrier;
    @NonNull
    public final MaterialButton btnOkayGotIt;

    // ─── Cards ────────────────────────────────────────────────
    @NonNull
    public final MaterialCardView cardOne, cardTwo, cardThree, cardFour;

    /**
     * Also exposed as cardToolbar. Both fields are final and set from the same constructor
     * argument, so they never diverge.
     */
    @NonNull
    public final CommonToolbarBinding toolbar;

    // ─── Layouts ──────────────────────────────────────────────
    @NonNull
    public final ConstraintLayout layoutOne, layoutTwo, layoutThree, layoutFour;

    @NonNull
    public final ShapeableImageView shapeImageOne, shapeImageTwo, shapeImageThree, shapeImageFour;

    /**
     * There are three icons against four cards, four layouts and four shaped images. Code that
     * walks these groups in parallel must not assume a fourth icon.
     */
    @NonNull
    public final AppCompatImageView iconOne, iconTwo, iconThree;

    // ─── Texts ───────────────────────────────────────────────
    @NonNull
    public final AppCompatTextView statusTitle, statusMessage, statusSubtitle;
    /**
     * Apart from amountValue, which stands alone, these texts come in label and value pairs for
     * date, reference, fee and total.
     */
    @NonNull
    public final AppCompatTextView amountValue, dateLabel, dateValue, referenceLabel, referenceValue, feeLabel, feeValue, totalLabel, totalValue;
    @NonNull
    public final AppCompatTextView noteText, actionText, footerText;

    // ─── Dividers / Views ────────────────────────────────────
    @NonNull
    public final View dividerTop, dividerBottom;
    /** The same views under the names of their ids in the layout. */
    @androidx.annotation.NonNull
    public final app.databinding.CommonToolbarBinding cardToolbar;

    /**
     * Alias of cardOne. The next three follow the same order: cardTwo is cardCongratulations,
     * cardThree is cardPending and cardFour is cardSuccessfully.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardApproval;

    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardCongratulations;

    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardPending;

    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardSuccessfully;


    /**
     * Takes 35 views after the three base arguments, in a fixed positional order, and the
     * doneButton parameter fills btnOkayGotIt. Swapping two arguments of the same type, such as
     * two cards or two texts, compiles but wires the wrong widget to both a field and its alias.
     */
    protected CheckoutTransactionStatusBinding(Object bindingComponent, View root, int localFieldCount, Barrier statusBarrier, MaterialButton doneButton, MaterialCardView cardOne,
                                               MaterialCardView cardTwo, MaterialCardView cardThree, MaterialCardView cardFour, CommonToolbarBinding toolbar,
                                               ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ConstraintLayout layoutThree, ConstraintLayout layoutFour,
                                               ShapeableImageView shapeImageOne, ShapeableImageView shapeImageTwo, ShapeableImageView shapeImageThree, ShapeableImageView shapeImageFour,
                                               AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatTextView statusTitle,
                                               AppCompatTextView statusMessage, AppCompatTextView statusSubtitle, AppCompatTextView amountValue, AppCompatTextView dateLabel,
                                               AppCompatTextView dateValue, AppCompatTextView referenceLabel, AppCompatTextView referenceValue, AppCompatTextView feeLabel,
                                               AppCompatTextView feeValue, AppCompatTextView totalLabel, AppCompatTextView totalValue, AppCompatTextView noteText,
                                               AppCompatTextView actionText, AppCompatTextView footerText, View dividerTop, View dividerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.statusBarrier = statusBarrier;
        this.btnOkayGotIt = doneButton;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.toolbar = toolbar;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.shapeImageOne = shapeImageOne;
        this.shapeImageTwo = shapeImageTwo;
        this.shapeImageThree = shapeImageThree;
        this.shapeImageFour = shapeImageFour;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.statusTitle = statusTitle;
        this.statusMessage = statusMessage;
        this.statusSubtitle = statusSubtitle;
        this.amountValue = amountValue;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
        this.referenceLabel = referenceLabel;
        this.referenceValue = referenceValue;
        this.feeLabel = feeLabel;
        this.feeValue = feeValue;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.noteText = noteText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        // These five aliases are assigned from the same arguments as toolbar and cardOne to
        // cardFour, so each alias and its original always hold one object. Reordering these lines
        // changes which card each status name points at.
        this.cardToolbar = toolbar;
        this.cardApproval = cardOne;
        this.cardCongratulations = cardTwo;
        this.cardPending = cardThree;
        this.cardSuccessfully = cardFour;
    }

    @NonNull
    public static CheckoutTransactionStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The default component comes from DataBindingUtil. With attachToRoot false, parent only
        // supplies layout parameters and may be null.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutTransactionStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object component) {
        // Inflates the layout with the given component and casts the result. If the binding
        // created for the layout is not this type, the cast throws ClassCastException.
        return (CheckoutTransactionStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_transaction_status, parent, attachToRoot, component);
    }
}
