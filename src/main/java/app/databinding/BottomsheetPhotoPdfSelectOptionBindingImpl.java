/*
 * Binds the photo-or-PDF choice sheet, which has no variables. The public constructor maps views
 * into nine slots, and the private one passes them to the superclass in its parameter order,
 * clears the tag on photoOption, registers the root and calls invalidateAll. invalidateAll then
 * sets the flag and requests a rebind, executeBindings clears it and hasPendingBindings tests it,
 * each under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class BottomsheetPhotoPdfSelectOptionBindingImpl extends BottomsheetPhotoPdfSelectOptionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each option has a container, a logo and a header: slots 3 to 5 for the PDF option and 6 to 8
    // for the gallery. Slot 0, the root, is not listed.
    sViewsWithIds.put(R.id.cl_otp_contain, 1);
    sViewsWithIds.put(R.id.view_hook, 2);
    sViewsWithIds.put(R.id.viewPdf, 3);
    sViewsWithIds.put(R.id.ivPdfLogo, 4);
    sViewsWithIds.put(R.id.tvPdfHeader, 5);
    sViewsWithIds.put(R.id.viewGallery, 6);
    sViewsWithIds.put(R.id.ivGalleryLogo, 7);
    sViewsWithIds.put(R.id.tvGalleryHeader, 8);
  }

  /**
   * Nonzero from the start, so hasPendingBindings is true even before the constructor's
   * invalidateAll runs.
   */
  private long dirtyFlags = -1;
  public BottomsheetPhotoPdfSelectOptionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, 0 to 8, matching the highest mapped index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BottomsheetPhotoPdfSelectOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root, slot 0, is the fourth argument here, not the first. The order follows the
    // superclass parameters.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    // photoOption is inherited and set by the superclass constructor above; only its tag is
    // cleared here.
    this.photoOption.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no variables to apply, resetting the flag under the lock completes the pass.
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Any nonzero value, the initial -1 or the 1 from invalidateAll, means a pass is
          // pending.
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // The constructor's call replaces the initial -1 with 1 and schedules one rebind.
          dirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id because the layout declares no variables; onFieldChange likewise
    // reports no change.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
