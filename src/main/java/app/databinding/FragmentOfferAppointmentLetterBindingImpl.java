/*
 * Binds a 3-slot layout: the root at 0, the binding of the included offline_upload_statement
 * layout at 1 and the id-mapped ivDismiss at 2. There are no variables, so each pass only resets
 * the flag and runs the included binding. The included binding's pending state and invalidation
 * are folded into this binding's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public class FragmentOfferAppointmentLetterBindingImpl extends FragmentOfferAppointmentLetterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Group 0 is the root, and index 1 puts the included binding into slot 1, which the
    // constructor casts to OfflineUploadStatementBinding.
    sIncludes.setIncludes(0, new String[] {"offline_upload_statement"}, new int[] {1}, new int[] {R.layout.offline_upload_statement});
    sViewsWithIds.put(R.id.ivDismiss, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FragmentOfferAppointmentLetterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(viewUpload);
	}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    if (viewUpload.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    // The child is invalidated first and requestRebind follows, so the next pass covers both.
    viewUpload.invalidateAll();
    requestRebind();
	}

  /**
   * The superclass arguments come in its own parameter order, image first and included binding
   * second, not in slot order.
   */
  private FragmentOfferAppointmentLetterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (ShapeableImageView) bindings[2]
      , (OfflineUploadStatementBinding) bindings[1]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // viewUpload is only usable after super has stored it, so registering it as a contained
    // binding follows the super call.
    setContainedBinding(viewUpload);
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
