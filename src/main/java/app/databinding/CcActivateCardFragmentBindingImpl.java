/*
 * Binds a screen whose root includes a shared toolbar layout as a child binding, and whose loading
 * view is wrapped in a binding of its own. Construction maps 12 slots, passes the views and the
 * two child bindings to the parent, registers the toolbar as contained, then calls invalidateAll,
 * which also invalidates the toolbar. executeBindings and hasPendingBindings first handle this
 * object's flag under its lock and then delegate to the toolbar binding. As a result, pending
 * toolbar work also counts as pending for this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CcActivateCardFragmentBindingImpl extends CcActivateCardFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table covers the root (slot 0). Its common_toolbar include becomes a binding
    // object in slot 2, not a plain view.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"common_toolbar"},
        new int[] {2},
        new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 1);
    // This id comes from the com.razorpay R class rather than the app's own, and it maps to slot
    // 3.
    sViewsWithIds.put(com.razorpay.R.id.scrollView, 3);
    sViewsWithIds.put(R.id.guideline, 4);
    sViewsWithIds.put(R.id.ivLottie, 5);
    sViewsWithIds.put(R.id.cl_contain, 6);
    sViewsWithIds.put(R.id.txt_activate_card, 7);
    sViewsWithIds.put(R.id.txt_content, 8);
    sViewsWithIds.put(R.id.inputLayoutCode, 9);
    sViewsWithIds.put(R.id.ed_delivery_code, 10);
    sViewsWithIds.put(R.id.btn_confirm, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CcActivateCardFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Flushes the toolbar's pending bindings after this object's flag is cleared.
    executeBindingsOn(toolbarInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock and after this object's own flag, so pending toolbar work also
    // keeps this binding pending.
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 rather than 0x1. Any non-zero value makes hasPendingBindings return true.
        mDirtyFlags = 0x2L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  private CcActivateCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observable fields the parent tracks. Slot 1 holds a plain View, so it
    // is wrapped with ContentLayoutBinding.bind, and the argument is null when no view was found
    // for that slot.
    super(bindingComponent, root, 1, (MaterialButton) bindings[11]
        , (CommonToolbarBinding) bindings[2]
        , (ConstraintLayout) bindings[6]
        , (TextInputEditText) bindings[10]
        , (Guideline) bindings[4]
        , (TextInputLayout) bindings[9]
        , (LottieAnimationView) bindings[5]
        , bindings[1] != null ? ContentLayoutBinding.bind((View) bindings[1]) : null
        , (NestedScrollView) bindings[3]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        );
    // Must come after super, which assigns toolbarInclude. It makes this binding the toolbar's
    // container.
    setContainedBinding(toolbarInclude);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports no change for any field id, so nothing here marks the binding dirty again.
    return false;
  }
}
