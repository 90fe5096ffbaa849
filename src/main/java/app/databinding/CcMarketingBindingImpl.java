/*
 * Binds a long marketing screen: a nested scroll view with six sections of titles, subtitles,
 * animations, images and three recycler views, plus a swipe button, a continue button and a
 * dismiss image. mapBindings walks the layout into a 31-slot array, with the root at index 0 and
 * the 30 ids at 1 through 30. The private constructor casts each entry into the base class field
 * list. With no include, variable or observed field, the binding's state is one dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.obdetra.android.ui.main.views.custom.SwipeToRightButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class CcMarketingBindingImpl extends CcMarketingBinding {
  /**
   * No included layouts, so mapBindings resolves views by id alone.
   */
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The scroll view id comes from another library's resource class. mapBindings matches by
    // numeric id, so it must equal the id set on the scroll view in this layout.
    viewIdMap.put(com.razorpay.R.id.scroll_view, 1);
    viewIdMap.put(R.id.clFirstView, 2);
    viewIdMap.put(R.id.txt_title, 3);
    viewIdMap.put(R.id.txt_sub_title, 4);
    viewIdMap.put(R.id.img_card_icon, 5);
    viewIdMap.put(R.id.rv_our_products, 6);
    viewIdMap.put(R.id.img_lifetime, 7);
    viewIdMap.put(R.id.clSecondView, 8);
    viewIdMap.put(R.id.txtTitle, 9);
    viewIdMap.put(R.id.txtSubTitle, 10);
    viewIdMap.put(R.id.ivMobile, 11);
    viewIdMap.put(R.id.clThirdView, 12);
    viewIdMap.put(R.id.txt_title3, 13);
    viewIdMap.put(R.id.txt_sub_title3, 14);
    viewIdMap.put(R.id.ivCashback, 15);
    viewIdMap.put(R.id.clForthView, 16);
    viewIdMap.put(R.id.txt_title4, 17);
    viewIdMap.put(R.id.txt_sub_title4, 18);
    viewIdMap.put(R.id.rvOffers, 19);
    viewIdMap.put(R.id.clFifthView, 20);
    viewIdMap.put(R.id.txt_title5, 21);
    viewIdMap.put(R.id.txt_sub_title5, 22);
    viewIdMap.put(R.id.img_card, 23);
    viewIdMap.put(R.id.clSixthView, 24);
    viewIdMap.put(R.id.txt_title6, 25);
    viewIdMap.put(R.id.rvKeyDetails, 26);
    viewIdMap.put(R.id.clSwipe, 27);
    viewIdMap.put(R.id.btnConfirm, 28);
    viewIdMap.put(R.id.btnContinue, 29);
    viewIdMap.put(R.id.ivDismiss, 30);
  }

  /**
   * All bits start set, so pending work is reported until the first bind pass clears it.
   */
  private long dirtyFlags = -1;

  public CcMarketingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 is the root at index 0 plus the 30 ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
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
        dirtyFlags = 1;
    }
    // Schedules a later executeBindings pass instead of binding right away.
    requestRebind();
  }

  
  private CcMarketingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base class parameter order, not array order: index 28, the swipe
      // button, comes first, and index 0, the root, comes last.
      super(bindingComponent, root, 0
            , (SwipeToRightButton) bindings[28]
            , (MaterialButton) bindings[29]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[12]
            , (LottieAnimationView) bindings[23]
            , (LottieAnimationView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (LottieAnimationView) bindings[15]
            , (ShapeableImageView) bindings[30]
            , (AppCompatImageView) bindings[11]
            , (RecyclerView) bindings[26]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[6]
            , (NestedScrollView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[25]
            , (ConstraintLayout) bindings[0]
            );
      this.footerLayout.setTag(null);
      // Attaches this binding to the root view so it can be looked up from that view later.
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is refused, since there is nothing to store.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never trigger a rebind.
    return false;
  }
}
