/*
 * Binds a rating panel with a title, two seek bars, eleven text labels numbered 0 to 10 and a done
 * button. The static table assigns 17 ids to slots 1 to 17, and mapBindings fills an 18-slot
 * array. The private constructor passes the views to the parent in the parent's parameter order,
 * not in slot order. The binding holds no data, so its dirty flag only records a pending rebind
 * between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SliderBindingImpl extends SliderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids here come from the fully qualified R class; the slot numbers, not the order of the
    // parent's parameters, decide where each view lands in the array.
    sViewsWithIds.put(com.obdetra.android.R.id.cl_otp_contain, 1);
    sViewsWithIds.put(com.obdetra.android.R.id.view_hook, 2);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_title, 3);
    sViewsWithIds.put(com.obdetra.android.R.id.seekbar_thank_you, 4);
    sViewsWithIds.put(com.obdetra.android.R.id.seekbar_rating, 5);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_0, 6);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_1, 7);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_2, 8);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_3, 9);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_4, 10);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_5, 11);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_6, 12);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_7, 13);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_8, 14);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_9, 15);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_10, 16);
    sViewsWithIds.put(com.obdetra.android.R.id.btn_done, 17);
  }

  private long mDirtyFlags = -1L;

  public SliderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: the root plus the 17 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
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

  private SliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, so slot numbers jump: txt_10 from slot 16
    // comes right after txt_1 from slot 7, and the title from slot 3 comes near the end.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[2]
        );
    // container is the root from slot 0, so its layout tag is cleared before the binding is
    // attached to it.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
