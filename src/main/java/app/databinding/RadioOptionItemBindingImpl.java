/*
 * Exposes the views of a single radio option row as typed fields, with no data variables.
 * mapBindings fills seven slots from sViewsWithIds, and the private constructor casts slots 1 to 6
 * into superclass fields while keeping the root in mboundView0. The dirty flag field is declared
 * after the methods, but its initializer still runs before the constructor body.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class RadioOptionItemBindingImpl extends RadioOptionItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 1 to 6; slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rbOptions, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tvSubTitle, 3);
    sViewsWithIds.put(R.id.btn_pay, 4);
    sViewsWithIds.put(R.id.view_stub, 5);
    sViewsWithIds.put(R.id.ivArrow, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public RadioOptionItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots span index 0 through the highest mapped index, 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RadioOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order: the button in slot 4 comes first and
    // the radio button in slot 1 comes third.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Field initializers run after super returns but before the rest of the constructor, so
        // this call replaces the all-ones start value with 1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The result is false only after executeBindings has reset the flag to zero.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing in this layout is bound to data; only the pending flags are cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // Pending rebind flags; all bits set until the first invalidateAll()
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables, so any id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field changes are observed, so false is always returned.
    return false;
  }
}
