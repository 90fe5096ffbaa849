/*
 * Binds the voucher details bottom sheet layout and carries the OfferDetail that the sheet
 * displays. The static inflate methods create the concrete binding, and its constructor stores
 * each view in a final field. Two of the views are exposed under two names each. The offer is
 * handed in through setOfferDetail, which a concrete subclass implements, and is read back through
 * getOfferDetail.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.obdetra.android.enagagement.models.responses.OfferDetail;
import com.google.android.material.button.MaterialButton;

public abstract class BottomsheetVoucherDetailsBinding
    extends ViewDataBinding {
  /** The view with id headerHowToRedeem, under the name the screens use. */
  @NonNull
  public final AppCompatTextView headerHowToRedeem;

  /** The view with id btn_cta, under the name the screens use. */
  @NonNull
  public final MaterialButton btnCta;


    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final ConstraintLayout detailsLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView offerLink;
    @NonNull
    public final AppCompatTextView expiryText;
    @NonNull
    public final AppCompatTextView termsText;
    @NonNull
    public final RecyclerView benefitsList;
    @NonNull
    public final RecyclerView stepsList;
    @NonNull
    public final AppCompatTextView codeText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final View divider;

    /**
     * Backing field for getOfferDetail. It starts null and changes only where a subclass assigns
     * it, so reads before that return null.
     */
    protected OfferDetail offerDetail;

    protected BottomsheetVoucherDetailsBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, ConstraintLayout rootLayout,
                                               MaterialButton closeButton, ConstraintLayout detailsLayout,
                                               AppCompatTextView titleText, AppCompatTextView amountText,
                                               AppCompatTextView expiryText, AppCompatTextView termsText,
                                               RecyclerView benefitsList, RecyclerView stepsList,
                                               AppCompatTextView codeText, AppCompatTextView hintText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
    // headerHowToRedeem and titleText end up holding the same view, as do btnCta and closeButton,
    // so a change made through either name shows on both.
    this.headerHowToRedeem = titleText;
    this.btnCta = closeButton;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.detailsLayout = detailsLayout;
        this.titleText = titleText;
        // offerLink receives the argument named amountText, because fields are matched to
        // arguments by position.
        this.offerLink = amountText;
        this.expiryText = expiryText;
        this.termsText = termsText;
        this.benefitsList = benefitsList;
        this.stepsList = stepsList;
        this.codeText = codeText;
        this.hintText = hintText;
        this.divider = divider;
    }

    /**
     * Abstract here, so the concrete subclass decides how the offer reaches the views; callers set
     * the offer through this method rather than through the field.
     */
    public abstract void setOfferDetail(OfferDetail offerDetail);

    public OfferDetail getOfferDetail() {
        return offerDetail;
    }

    @NonNull
    public static BottomsheetVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BottomsheetVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params
        // and the caller has to attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_voucher_details, null, false, component);
    }

}
