/*
 * Binds a layout with a greeting, question texts, three upload rows, an error text, a password
 * input and a confirm button. Each upload row has a container, an inner view, a logo, an upload
 * label, a close icon and a month label. A static table gives each ID a slot from 1 to 31, and
 * mapBindings fills a 32-entry array in one walk of the inflated tree. The constructor casts those
 * slots into the base class's typed fields and keeps slot 0, the root ConstraintLayout, for
 * itself. No variables or observed fields exist, so the remaining methods only manage the dirty
 * flag that drives rebind scheduling.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class UploadEPanBindingImpl extends UploadEPanBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // No include tags need child bindings, so mapBindings receives null.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each put pairs a layout ID with a unique slot. Adding a view means adding a put and raising
    // the count of 32 passed to mapBindings.
    sViewsWithIds.put(com.obdetra.android.R.id.tvGreet, 1);
    // Slot 2 is passed on as a NestedScrollView, so the view with this ID must be of that type or
    // the cast in the constructor throws ClassCastException.
    sViewsWithIds.put(com.obdetra.android.R.id.clNameToAnimate, 2);
    sViewsWithIds.put(com.obdetra.android.R.id.tvQue, 3);
    sViewsWithIds.put(com.obdetra.android.R.id.tvCaption, 4);
    sViewsWithIds.put(com.obdetra.android.R.id.tvDownloadInfo, 5);
    sViewsWithIds.put(com.obdetra.android.R.id.cvInput, 6);
    sViewsWithIds.put(com.obdetra.android.R.id.tvQue1, 7);
    sViewsWithIds.put(com.obdetra.android.R.id.stroke, 8);
    sViewsWithIds.put(com.obdetra.android.R.id.selectionView, 9);
    sViewsWithIds.put(com.obdetra.android.R.id.uploadView1, 10);
    sViewsWithIds.put(com.obdetra.android.R.id.viewUpload1, 11);
    sViewsWithIds.put(com.obdetra.android.R.id.ivLogo1, 12);
    sViewsWithIds.put(com.obdetra.android.R.id.tvUpload1, 13);
    sViewsWithIds.put(com.obdetra.android.R.id.ivClose1, 14);
    sViewsWithIds.put(com.obdetra.android.R.id.tvMonth1, 15);
    sViewsWithIds.put(com.obdetra.android.R.id.uploadView2, 16);
    sViewsWithIds.put(com.obdetra.android.R.id.viewUpload2, 17);
    sViewsWithIds.put(com.obdetra.android.R.id.ivLogo2, 18);
    sViewsWithIds.put(com.obdetra.android.R.id.tvUpload2, 19);
    sViewsWithIds.put(com.obdetra.android.R.id.ivClose2, 20);
    sViewsWithIds.put(com.obdetra.android.R.id.tvMonth2, 21);
    sViewsWithIds.put(com.obdetra.android.R.id.uploadView3, 22);
    sViewsWithIds.put(com.obdetra.android.R.id.viewUpload3, 23);
    sViewsWithIds.put(com.obdetra.android.R.id.ivLogo3, 24);
    sViewsWithIds.put(com.obdetra.android.R.id.tvUpload3, 25);
    sViewsWithIds.put(com.obdetra.android.R.id.ivClose3, 26);
    sViewsWithIds.put(com.obdetra.android.R.id.tvMonth3, 27);
    sViewsWithIds.put(com.obdetra.android.R.id.tvError, 28);
    sViewsWithIds.put(com.obdetra.android.R.id.inputLayoutPassword, 29);
    sViewsWithIds.put(com.obdetra.android.R.id.edtPassword, 30);
    sViewsWithIds.put(com.obdetra.android.R.id.btnConfirm, 31);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public UploadEPanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 is one more than the highest slot, 31, because slot 0 holds the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private UploadEPanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not passed in ID order. Each argument lines up with a base constructor parameter:
    // slot 31 comes first as a MaterialButton and slot 2 second as a NestedScrollView. Reordering
    // either list without the other breaks the casts or the field assignments.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[31]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[30]
        , (com.google.android.material.textfield.TextInputLayout) bindings[29]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.view.View) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[28]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[15]
        , (com.google.android.material.textview.MaterialTextView) bindings[21]
        , (com.google.android.material.textview.MaterialTextView) bindings[27]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
        , (com.google.android.material.textview.MaterialTextView) bindings[19]
        , (com.google.android.material.textview.MaterialTextView) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        );
    // Slot 0 is the root; it is kept here because the base class gets no field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read while walking the tree; setRootTag then ties this
    // binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the dirty flag set, so hasPendingBindings() reports pending work from the start.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The lock keeps a write made on one thread visible to hasPendingBindings() on another.
    synchronized(this) {
        // Nothing is bound here. Clearing the flag is what makes hasPendingBindings return false
        // afterwards.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The whole long is tested, so any set bit counts as pending.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the lowest bit is set. The start value of all ones is replaced by this when the
        // constructor calls invalidateAll.
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock. requestRebind schedules the pass that later calls executeBindings.
    requestRebind();
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
