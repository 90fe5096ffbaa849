/*
 * Binds a PIN change form with a toolbar card, three PIN fields with their input layouts, and a
 * bottom button, all found by id, with no variables. The public constructor maps 15 slots, and the
 * private one casts them into superclass fields. A dirty flag under the instance lock is the only
 * state. invalidateAll sets it and requests a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePinBindingImpl extends ChangePinBinding {
  /**
   * Null because there are no include tags.
   */
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Each value is the slot index the private constructor reads, so both lists must change
    // together.
    viewIdMap.put(R.id.card_toolbar, 1);
    viewIdMap.put(R.id.img_back, 2);
    viewIdMap.put(R.id.txt_title, 3);
    viewIdMap.put(R.id.txt_address_details, 4);
    viewIdMap.put(R.id.view, 5);
    viewIdMap.put(R.id.input_layout_current_pin, 6);
    viewIdMap.put(R.id.ed_current_pin, 7);
    viewIdMap.put(R.id.input_layout_new_pin, 8);
    viewIdMap.put(R.id.ed_new_pin, 9);
    viewIdMap.put(R.id.input_layout_confirm_pin, 10);
    viewIdMap.put(R.id.ed_confirm_pin, 11);
    viewIdMap.put(R.id.view_divider, 12);
    viewIdMap.put(R.id.cl_bottom, 13);
    viewIdMap.put(R.id.btn_get_otp, 14);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit, so the binding is pending until the first pass.
   */
  private long dirtyFlags = -1;

  public ChangePinBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root at 0 plus ids 1 to 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdMap));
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
    requestRebind();
  }

  
  private ChangePinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The three edit texts are passed from slots 11, 7 and 9, which are the confirm, current and
      // new PIN fields. The superclass order therefore differs from layout order, and reordering
      // either side alone would swap the fields.
      super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[14]
            , (MaterialCardView) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[9]
            , (AppCompatImageView) bindings[2]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[5]
            , (View) bindings[12]
            );
      this.rootLayout = (ConstraintLayout) bindings[0];
      // Clears the binding tag that inflation left on the root.
      this.rootLayout.setTag(null);
      setRootTag(root);
      // Marks the binding dirty and schedules its first pass.
      invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
