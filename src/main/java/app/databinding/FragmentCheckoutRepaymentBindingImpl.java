/*
 * Binds the views of the checkout repayment layout to typed fields. The static table maps twenty
 * view ids to slots 1 through 20, mapBindings fills a 21-slot array with the root at slot 0, and
 * the private constructor casts each slot and hands it to the superclass. The layout declares no
 * variables and no observed fields, so the dirty flag is the only state. invalidateAll sets that
 * flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public class FragmentCheckoutRepaymentBindingImpl extends FragmentCheckoutRepaymentBinding {
  /**
   * With no included layouts, mapBindings creates no child bindings for this screen.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The key is a view id and the value is the slot index in the array mapBindings returns; the
   * private constructor reads each view back by that index, so the two must agree.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.obdetra.android.R.id.card_toolbar, 1);
    sViewsWithIds.put(com.obdetra.android.R.id.img_back, 2);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_title, 3);
    sViewsWithIds.put(com.obdetra.android.R.id.webViewLayout, 4);
    sViewsWithIds.put(com.obdetra.android.R.id.webView, 5);
    sViewsWithIds.put(com.obdetra.android.R.id.mainView, 6);
    sViewsWithIds.put(com.obdetra.android.R.id.cvRepaymentAmount, 7);
    sViewsWithIds.put(com.obdetra.android.R.id.tvTitle1, 8);
    sViewsWithIds.put(com.obdetra.android.R.id.tvRepaymentAmount, 9);
    sViewsWithIds.put(com.obdetra.android.R.id.tvPrepayMsg, 10);
    sViewsWithIds.put(com.obdetra.android.R.id.clSavedOptions, 11);
    sViewsWithIds.put(com.obdetra.android.R.id.view_save_details, 12);
    sViewsWithIds.put(com.obdetra.android.R.id.tvSavedDetails, 13);
    sViewsWithIds.put(com.obdetra.android.R.id.view_divider, 14);
    sViewsWithIds.put(com.obdetra.android.R.id.rv_saved_details, 15);
    sViewsWithIds.put(com.obdetra.android.R.id.clOtherOption, 16);
    sViewsWithIds.put(com.obdetra.android.R.id.viewOtherOptions, 17);
    sViewsWithIds.put(com.obdetra.android.R.id.tvOtherOptions, 18);
    sViewsWithIds.put(com.obdetra.android.R.id.viewDivider2, 19);
    sViewsWithIds.put(com.obdetra.android.R.id.rv_other_details, 20);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starting at -1 makes hasPendingBindings true even before the constructor's invalidateAll runs;
   * every read and write happens under the lock on this.
   */
  private long mDirtyFlags = -1L;

  public FragmentCheckoutRepaymentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Java allows no statement before this(...), so the view lookup runs inside the argument list;
    // 21 is the array length, the 20 mapped ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
	}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
	}

  private FragmentCheckoutRepaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, so onFieldChange is never consulted; each cast
    // must match the real view class in that slot, or construction fails with ClassCastException.
    super(bindingComponent, root, 0
      , (MaterialCardView) bindings[1]
      , (ConstraintLayout) bindings[16]
      , (ConstraintLayout) bindings[11]
      , (MaterialCardView) bindings[7]
      , (AppCompatImageView) bindings[2]
      , (NestedScrollView) bindings[6]
      , (RecyclerView) bindings[20]
      , (RecyclerView) bindings[15]
      , (AppCompatTextView) bindings[18]
      , (AppCompatTextView) bindings[10]
      , (AppCompatTextView) bindings[9]
      , (AppCompatTextView) bindings[13]
      , (AppCompatTextView) bindings[8]
      , (AppCompatTextView) bindings[3]
      , (View) bindings[14]
      , (View) bindings[19]
      , (ConstraintLayout) bindings[17]
      , (ConstraintLayout) bindings[12]
      , (WebView) bindings[5]
      , (ConstraintLayout) bindings[4]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
