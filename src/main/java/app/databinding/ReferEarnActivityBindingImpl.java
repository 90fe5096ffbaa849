/*
 * Exposes a refer-and-earn screen as a foreground FrameLayout plus a shimmer layout wrapped in its
 * own binding, with no data variables. mapBindings fills three slots, and the private constructor
 * passes slots 2 and 1 to the superclass while keeping the root privately. A dirty flag under the
 * instance lock is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ReferEarnActivityBindingImpl extends ReferEarnActivityBinding
 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only two ids are mapped; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmer_view, 1);
    sViewsWithIds.put(R.id.frame_lay_foreground, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * All bits start set, so a bind counts as pending until the constructor's invalidateAll runs.
   */
  private long dirtyFlags = -1;
  public ReferEarnActivityBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots hold the root at 0 and the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ReferEarnActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is an included layout, so it is wrapped by ShimmerViewContainerBinding only when the
    // view exists; otherwise null is passed.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , bindings[1] != null ? ShimmerViewContainerBinding.bind((android.view.View) bindings[1]) : null
        );
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag links this binding to the root view.
    this.rootView.setTag(null);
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so false is returned for any id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
