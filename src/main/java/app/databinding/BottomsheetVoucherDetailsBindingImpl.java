/*
 * Binds a voucher-detail bottom sheet, the only binding in this group with a variable: an offer
 * detail whose title and page header go into two text views. setOfferDetail() stores the object,
 * sets dirty bit 0x1, notifies listeners and requests a rebind; invalidateAll() sets bit 0x2
 * instead. executeBindings() takes and clears the bits under the lock. If either bit was set, it
 * reads the stored detail once and writes its two strings into the views, passing null for both
 * when the detail is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.enagagement.models.responses.OfferDetail;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BottomsheetVoucherDetailsBindingImpl extends BottomsheetVoucherDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids map to slots 3 to 11; slots 0 to 2 are left for the root and for views found by their
   * binding tags rather than by id.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_otp_contain, 3);
    sViewsWithIds.put(R.id.view_hook, 4);
    sViewsWithIds.put(R.id.offerLink, 5);
    sViewsWithIds.put(R.id.tvHowToRedeem, 6);
    sViewsWithIds.put(R.id.headerHowToRedeem, 7);
    sViewsWithIds.put(R.id.rvSteps, 8);
    sViewsWithIds.put(R.id.tv_Terms, 9);
    sViewsWithIds.put(R.id.rvContent, 10);
    sViewsWithIds.put(R.id.btn_cta, 11);
  }

  /**
   * -1 sets both bits 0x1 and 0x2, so a pass is pending from creation.
   */
  private long dirtyFlags = -1;
  public BottomsheetVoucherDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the highest id slot (11) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private BottomsheetVoucherDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.view.View) bindings[4]
        );
    this.rootLayout.setTag(null);
    // Clears the layout tags on the root and on the two bound text views once mapping has read
    // them.
    this.expiryText.setTag(null);
    this.termsText.setTag(null);
    setRootTag(root);
    // Sets bit 0x2, so the first pass writes the texts even before any offer detail is set.
    invalidateAll();
  }

  @Override
  public void setOfferDetail(com.obdetra.android.enagagement.models.responses.OfferDetail OfferDetail) {
    // The field is written outside the lock; executeBindings() copies it into a local once, so
    // both texts come from the same object.
    this.offerDetail = OfferDetail;
    synchronized(this) {
        // The bit is ORed in, so a pending 0x2 from invalidateAll() is kept.
        dirtyFlags |= 0x1L;
    }
    // Notifies listeners of the given property id before the rebind is requested.
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized(this) {
        // The snapshot and the reset happen together, so bits set by a setter during the pass
        // trigger the next pass instead of being lost.
        flags = dirtyFlags;
        dirtyFlags = 0;
    }
    OfferDetail detail = offerDetail;
    // bit 0x1: offer detail set, bit 0x2: full rebind requested
    long offerDetailDirty = flags & 0x3L;
    String pageHeader;
    String offerTitle;
    // Example: after the constructor, flags are 0x2, which stays 0x2 after masking with 0x3 and is
    // nonzero; with no detail set yet, detail is null and both strings stay null.
    if (offerDetailDirty != 0 && detail != null) {
        pageHeader = detail.getPageHeader();
        offerTitle = detail.getOfferTitle();
    } else {
        pageHeader = null;
        offerTitle = null;
    }
    // Views are touched only when a bit was set; the offer title goes to expiryText and the page
    // header to termsText.
    if (offerDetailDirty != 0) {
        TextViewBindingAdapter.setText(expiryText, offerTitle);
        TextViewBindingAdapter.setText(termsText, pageHeader);
    }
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
  public void invalidateAll() {
      synchronized(this) {
          // Assigning instead of ORing drops bit 0x1, but the 0x3 mask in executeBindings() treats
          // either bit the same, so no update is skipped.
          dirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, including the offer detail, which reaches this binding only
    // through setOfferDetail().
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so field changes never cause a rebind.
    return false;
  }
}
