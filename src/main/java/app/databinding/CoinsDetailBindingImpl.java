/*
 * Maps the coin details screen into typed fields and ties three included bindings to it: a
 * toolbar, an offers item and a coupons item. INCLUDES places the toolbar in slot 2 inside the
 * root, and both items in slots 3 and 4 inside the slot 1 container; VIEWS_BY_ID fills slots 5 to
 * 22. The constructor registers all three as children. Invalidate, pending check and execute then
 * touch the own dirty flags first and then each child in the same order: toolbar, offers, coupons.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class CoinsDetailBindingImpl extends CoinsDetailBinding {
  private static final IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_BY_ID;

  static {
    // The size 23 matches the count given to mapBindings; slot 0 is the root and slot 1 the
    // container holding two of the includes.
    INCLUDES = new IncludedLayouts(23);
    INCLUDES.setIncludes(0, 
            new String[] {"engagement_toolbar"},
            new int[] {2},
            new int[] {com.obdetra.android.R.layout.engagement_toolbar});
    // Both items are included inside the view in slot 1, so that view must be in the layout before
    // mapBindings can build them.
    INCLUDES.setIncludes(1, 
            new String[] {"item_dash_engagement_offers", "item_dash_coupons"},
            new int[] {3, 4},
            new int[] {com.obdetra.android.R.layout.item_dash_engagement_offers,
                com.obdetra.android.R.layout.item_dash_coupons});
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(com.obdetra.android.R.id.nsvForQuestion, 5);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.clFibeCoinDetails, 6);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.tvLabel1, 7);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.img_coin, 8);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.tvRewardAmount, 9);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.tvLabel2, 10);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.tvCoinBurn, 11);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.cvTotalEarning, 12);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.tvLabelTotalEarning, 13);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.tvTotalEarning, 14);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.ivTotalEarningDetail, 15);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.cvTotalCashback, 16);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.tvLabelTotalCashback, 17);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.tvTotalCashback, 18);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.ivTotalCashbackDetail, 19);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.img_not_eligible, 20);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.ivCoinBunch, 21);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.clObneNia, 22);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CoinsDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_BY_ID));
  }
  private CoinsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order; a cast that does
    // not match the real view or binding type throws ClassCastException here.
    super(bindingComponent, root, 3
        , (EngagementToolbarBinding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (ItemDashCouponsBinding) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[16]
        , (com.google.android.material.card.MaterialCardView) bindings[12]
        , (com.airbnb.lottie.LottieAnimationView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (HomeBannerBinding) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        );
    // Each included binding is registered as a child so its rebind requests pass through this
    // binding.
    setContainedBinding(this.headerBinding);
    setContainedBinding(this.coupons);
    // Slot 1 has no entry in VIEWS_BY_ID, so mapBindings found the container by its tag; the tag
    // is cleared once the field holds it.
    this.itemsContainer.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.offers);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 8 marks this binding pending; the three children are then invalidated and a single
        // rebind is requested for all of them.
        mDirtyFlags = 8;
    }
    headerBinding.invalidateAll();
    offers.invalidateAll();
    coupons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checks run outside the lock and stop at the first child with pending work, so coupons is
    // only asked when the toolbar and offers are idle.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (offers.hasPendingBindings()) {
        return true;
    }
    if (coupons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // No expressions live at this level, so executing means flushing each child's pending bindings
    // in turn.
    executeBindingsOn(headerBinding);
    executeBindingsOn(offers);
    executeBindingsOn(coupons);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is handled, so every attempt to set one returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
