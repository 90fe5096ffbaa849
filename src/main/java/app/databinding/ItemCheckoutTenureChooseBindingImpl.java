/*
 * Binds one EMI tenure option row from an OrderTenureData: its selection state, recommended badge,
 * down-payment details, and the fee, interest, stamp-duty and tenure figures. setTenureData stores
 * the data and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits, reads each field from the data object, and derives the visibilities, drawables,
 * text color and two down-payment strings. It writes all of them to the views when either low bit
 * is set. The higher bits set during a pass record which branch each condition took, and two of
 * them decide whether the down-payment text and amount are read.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.DownPaymentDetail;
import com.obdetra.android.models.responses.OrderTenureData;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FormUtilsKt;
import androidx.appcompat.content.res.AppCompatResources;

public class ItemCheckoutTenureChooseBindingImpl extends ItemCheckoutTenureChooseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txt_discount_amt, 12);
    sViewsWithIds.put(R.id.guideline_first, 13);
    sViewsWithIds.put(R.id.txt_interest_amount_title, 14);
    sViewsWithIds.put(R.id.txt_interest_rate_title, 15);
    sViewsWithIds.put(R.id.txt_pf_gst_title, 16);
    sViewsWithIds.put(R.id.txt_stamp_duty_title, 17);
    sViewsWithIds.put(R.id.guideline_second, 18);
    sViewsWithIds.put(R.id.viewCoupon, 19);
    sViewsWithIds.put(R.id.txt_coupon_Applied, 20);
    sViewsWithIds.put(R.id.txt_coupon_Amount, 21);
  }

  /**
   * -1 marks every bit as pending until the first pass.
   */
  private long dirtyFlags = -1;

  public ItemCheckoutTenureChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ItemCheckoutTenureChooseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's field order, so the slot numbers jump about. For example, the
    // root at slot 0 is the sixth argument and the group at slot 11 is the first.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        );
    this.groupDetails.setTag(null);
    this.iconImage.setTag(null);
    this.iconPlaceholder.setTag(null);
    this.rootLayout.setTag(null);
    this.txtAmountAmount.setTag(null);
    this.txtDuration.setTag(null);
    this.txtDurationAmount.setTag(null);
    this.txtInterestAmount.setTag(null);
    this.txtInterestRateAmt.setTag(null);
    this.txtTotalAmt.setTag(null);
    this.txtTotalAmtTitle.setTag(null);
    this.txtTypeAmt.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setTenureData(@Nullable OrderTenureData tenureData) {
    this.tenureData = tenureData;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners with id 25, then requests a rebind. This setter is the
    // only place bit 0x1 is set.
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // Copying the flags and then clearing them under the lock means bits set by setTenureData
        // during a pass survive for the next pass.
        this.dirtyFlags = 0;
    }
    OrderTenureData tenureData = this.tenureData;
    java.lang.String tenureDataStampDuty = null;
    java.lang.String tenureDataEmiAmount = null;
    java.lang.String tenureDataInterest = null;
    java.lang.String tenureDataInterestAmount = null;
    java.lang.String tenureDataFeeWithGST = null;
    java.lang.String formattedEmiTenure = null;
    DownPaymentDetail tenureDataDownPaymentDetail = null;
    boolean hasDownPaymentDetail = false;
    int groupDetailsVisibility = 0;
    int iconPlaceholderVisibility = 0;
    int txtAmountAmountColor = 0;
    Drawable iconImageDrawable = null;
    Drawable rootLayoutBackground = null;

    // Bit 0x1 (new data) or 0x2 (invalidateAll) makes the whole row recompute. With neither set,
    // nothing is read or written.
    if ((dirtyFlags & 0x3L) != 0) {
        java.lang.String tenureDataEmiTenure = null;
        java.lang.Boolean tenureDataRecommended = null;
        boolean tenureDataIsSelected = false;

                // A null tenureData leaves every string null, the Boolean null and selected false.
                // The row then renders as unselected, not recommended, with no down payment.
                if (tenureData != null) {
                    tenureDataStampDuty = tenureData.getStampDuty();
                    tenureDataEmiAmount = tenureData.getEmiAmount();
                    tenureDataEmiTenure = tenureData.getEmiTenure();
                    tenureDataInterest = tenureData.getInterest();
                    tenureDataFeeWithGST = tenureData.getFeeWithGST();
                    tenureDataRecommended = tenureData.isRecommended();
                    tenureDataInterestAmount = tenureData.getInterestAmount();
                    tenureDataDownPaymentDetail = tenureData.getDownPaymentDetail();
                    tenureDataIsSelected = tenureData.getSelected();
                }
                // A selected item sets 0x800, 0x2000 and 0x8000; otherwise 0x400, 0x1000 and
                // 0x4000 are set. None of these six bits is tested again in this method.
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenureDataIsSelected) {
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                    }
                }
                // The raw tenure string goes through prefixWithX, and the result is shown in
                // txtTotalAmt.
                formattedEmiTenure = FormUtilsKt.prefixWithX(tenureDataEmiTenure);
                // safeUnbox turns a null Boolean into false. A missing recommended value therefore
                // makes the placeholder INVISIBLE, so it still takes up space, rather than GONE.
                boolean tenureDataRecommendedBox = ViewDataBinding.safeUnbox(tenureDataRecommended);
                hasDownPaymentDetail = (tenureDataDownPaymentDetail) != (null);
                // When selected, the details group is VISIBLE, the tick icon is used and the bg2
                // shape is the background. When unselected, the group is GONE and the untick icon
                // and stroke shape are used.
                groupDetailsVisibility = ((tenureDataIsSelected) ? (View.VISIBLE) : (View.GONE));
                iconImageDrawable = AppCompatResources.getDrawable(this.iconImage.getContext(), ((tenureDataIsSelected) ? (R.drawable.ic_tenure_tick) : (R.drawable.ic_tenure_untick)));
                rootLayoutBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(), ((tenureDataIsSelected) ? (R.drawable.shape_rectangle_border_tenure_bg2) : (R.drawable.shape_rectangle_border_tenure_stroke)));
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenureDataRecommendedBox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // With a down-payment detail the bits 0x8, 0x20 and 0x200 are set; without one,
                // 0x4, 0x10 and 0x100 are set. Of these, only 0x20 and 0x200 are checked below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasDownPaymentDetail) {
                            dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                    }
                }
                iconPlaceholderVisibility = ((tenureDataRecommendedBox) ? (View.VISIBLE) : (View.INVISIBLE));
                // the amount is highlighted only when a down payment is present
                txtAmountAmountColor = ViewDataBinding.getColorFromResource(this.txtAmountAmount, ((hasDownPaymentDetail) ? (R.color.orange) : (R.color.text_1)));
    }
    java.lang.String downPaymentDetailDownPaymentText = null;
    // Example: data that carries a down-payment detail sets 0x20 and 0x200, so both getters below
    // run. Without a detail those bits stay clear and the strings stay null, and the null check
    // guards the call as well.
    if ((dirtyFlags & 0x20L) != 0 && tenureDataDownPaymentDetail != null) {
        downPaymentDetailDownPaymentText = tenureDataDownPaymentDetail.getDownPaymentText();
    }
    java.lang.String downPaymentDetailDownPaymentAmount = null;
    if ((dirtyFlags & 0x200L) != 0 && tenureDataDownPaymentDetail != null) {
        downPaymentDetailDownPaymentAmount = tenureDataDownPaymentDetail.getDownPaymentAmount();
    }
    java.lang.String downPaymentTitle = null;
    java.lang.String downPaymentValue = null;
    if ((dirtyFlags & 0x3L) != 0) {
        // Without a detail, the fixed strings "down payment" and "No" are shown. With one, the
        // detail's own text and amount are shown even if either of them is null.
        downPaymentTitle = ((hasDownPaymentDetail) ? (downPaymentDetailDownPaymentText) : ("down payment"));
        downPaymentValue = ((hasDownPaymentDetail) ? (downPaymentDetailDownPaymentAmount) : ("No"));
    }
    // All view writes happen together in this one block, after every value is computed, and under
    // the same 0x3 test as the reads.
    if ((dirtyFlags & 0x3L) != 0) {

        this.groupDetails.setVisibility(groupDetailsVisibility);
        ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageDrawable);
        this.iconPlaceholder.setVisibility(iconPlaceholderVisibility);
        ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
        TextViewBindingAdapter.setText(this.txtAmountAmount, downPaymentValue);
        this.txtAmountAmount.setTextColor(txtAmountAmountColor);
        // The down-payment title goes to txtDuration and its value to txtAmountAmount, so these
        // view names do not describe what the views show.
        TextViewBindingAdapter.setText(this.txtDuration, downPaymentTitle);
        TextViewBindingAdapter.setText(this.txtDurationAmount, tenureDataEmiAmount);
        TextViewBindingAdapter.setText(this.txtInterestAmount, tenureDataInterestAmount);
        TextViewBindingAdapter.setText(this.txtInterestRateAmt, tenureDataInterest);
        // The prefixed tenure goes to txtTotalAmt and the fee with GST goes to txtTotalAmtTitle.
        TextViewBindingAdapter.setText(this.txtTotalAmt, formattedEmiTenure);
        TextViewBindingAdapter.setText(this.txtTotalAmtTitle, tenureDataFeeWithGST);
        TextViewBindingAdapter.setText(this.txtTypeAmt, tenureDataStampDuty);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected, so tenure data can only be supplied through setTenureData.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
