/*
 * Binds a credit score dashboard card with no data variables. mapBindings fills fifteen slots, the
 * root ConstraintLayout in slot 0 and fourteen ID-mapped views in slots 1 to 14, and the
 * constructor passes them all to the superclass. After that, the binding only tracks a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ItemDashCreditScoreBindingImpl extends ItemDashCreditScoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.txt_title, 2);
    sViewsWithIds.put(R.id.img_user_icon, 3);
    sViewsWithIds.put(R.id.txt_user, 4);
    sViewsWithIds.put(R.id.txt_know_more, 5);
    sViewsWithIds.put(R.id.view_divider, 6);
    // This ID comes from a library's R class instead of the app's. mapBindings matches on the
    // integer value, so the progress view in the layout must carry this exact ID to land in slot
    // 7.
    sViewsWithIds.put(com.razorpay.R.id.progress_circular, 7);
    sViewsWithIds.put(R.id.txt_score_lbl, 8);
    sViewsWithIds.put(R.id.txt_score, 9);
    sViewsWithIds.put(R.id.txt_score_category, 10);
    sViewsWithIds.put(R.id.txt_min, 11);
    sViewsWithIds.put(R.id.txt_max, 12);
    sViewsWithIds.put(R.id.txt_track_and_grow, 13);
    sViewsWithIds.put(R.id.btn_details_report, 14);
  }

  /**
   * All bits are set at first, so a rebind is reported pending until the first executeBindings;
   * invalidateAll narrows the value to bit 0.
   */
  private long dirtyFlags = -1;

  public ItemDashCreditScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemDashCreditScoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, is passed as the third view argument and becomes layoutDetails. The rest
    // follow the superclass's field order, so the button from slot 14 comes first.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.obdetra.android.ui.main.views.custom.FibeCirProgressBar) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[6]
        );
    // Clears the mapping tag on the root before setRootTag stores this binding on the same view,
    // so the binding can later be looked up from it.
    this.layoutDetails.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variable ID, since this binding declares no variables to accept.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
