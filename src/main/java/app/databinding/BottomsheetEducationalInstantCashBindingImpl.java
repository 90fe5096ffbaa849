/*
 * Binding for a bottom sheet layout that exposes nine views and binds no data. mapBindings fills
 * the slot array, and the private constructor hands the cast slots to the superclass. The dirty
 * flag only tracks whether a rebind is pending, because executeBindings() touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class BottomsheetEducationalInstantCashBindingImpl extends BottomsheetEducationalInstantCashBinding
 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1–8; slot 0 holds the root ConstraintLayout.
    sViewsWithIds.put(R.id.cl_otp_contain, 1);
    sViewsWithIds.put(R.id.view_hook, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.txt_subtitle, 4);
    sViewsWithIds.put(R.id.tvQuestion, 5);
    sViewsWithIds.put(R.id.rvContent, 6);
    sViewsWithIds.put(R.id.btn_complete_application, 7);
    sViewsWithIds.put(R.id.btnSkip, 8);
  }

  private long dirtyFlags = -1;
  public BottomsheetEducationalInstantCashBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 covers slot 0 plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BottomsheetEducationalInstantCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order, not slot order; e.g. the buttons in
    // slots 7 and 8 come right after the root.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind once every field is assigned.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so clearing the flag is the whole rebind.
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
      // hasPendingBindings() stays true from here until the scheduled executeBindings() clears the
      // flag.
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so any variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
