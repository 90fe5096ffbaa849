/*
 * Exposes the promo code bottom sheet's views as typed fields, with no data variables to bind. The
 * public constructor has mapBindings fill nine slots, placing each view with an id at the index
 * given in sViewsWithIds. The private constructor casts those slots into superclass fields and
 * wraps the loading view in a nested ContentLayoutBinding. A dirty flag guarded by the instance
 * lock records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PromoCodeSheetBindingImpl extends PromoCodeSheetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 and 1 have no id entry here, yet the constructor reads them as the root container
    // and promoContainer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 2);
    sViewsWithIds.put(R.id.view_hook, 3);
    sViewsWithIds.put(R.id.txt_promocode, 4);
    sViewsWithIds.put(R.id.inputLayoutPromo, 5);
    sViewsWithIds.put(R.id.ed_enter_promocode, 6);
    sViewsWithIds.put(R.id.rv_promo_code, 7);
    sViewsWithIds.put(R.id.btn_done, 8);
  }

  /**
   * Starting at -1 sets every bit, so hasPendingBindings reports true before the constructor's
   * invalidateAll runs; only zero means nothing is pending.
   */
  private long mDirtyFlags = -1L;

  public PromoCodeSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots cover indices 0 through 8, the highest index used by the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private PromoCodeSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The nested ContentLayoutBinding is created only when slot 2 holds a view; otherwise the
    // field gets null.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (MaterialButton) bindings[8]
        , (ConstraintLayout) bindings[1]
        , (TextInputEditText) bindings[6]
        , (TextInputLayout) bindings[5]
        , bindings[2] != null ? ContentLayoutBinding.bind((View) bindings[2]) : null
        , (RecyclerView) bindings[7]
        , (AppCompatTextView) bindings[4]
        , (View) bindings[3]
        );
    this.container.setTag(null);
    this.promoContainer.setTag(null);
    setRootTag(root);
    // Marking the binding dirty here means the first scheduled pass runs executeBindings, which
    // clears the flag.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false for every id tells callers that this layout accepts no variable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
