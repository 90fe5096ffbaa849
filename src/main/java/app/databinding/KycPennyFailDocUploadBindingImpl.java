/*
 * Binds an inflated layout's views and fills two of its text views from one string resource
 * formatted with a label. setLabel stores the label, sets flag bit 0 and requests a rebind, and
 * invalidateAll sets bit 1. Then executeBindings takes and clears the flags under the instance
 * lock. When either bit is set, it formats the resource for amountText and dateText and sets both
 * texts. The label must reach the binding through setLabel for it to show.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class KycPennyFailDocUploadBindingImpl extends KycPennyFailDocUploadBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0 is set by setLabel and bit 1 by invalidateAll; zero means no pass is pending.
   */
  private long pendingFlags;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    // Ids start at slot 3: slot 0 is the root, and slots 1 and 2 have no id entry in this table.
    viewsWithIds.put(R.id.tvGreet, 3);
    viewsWithIds.put(R.id.clNameToAnimate, 4);
    viewsWithIds.put(R.id.tvCaption, 5);
    viewsWithIds.put(R.id.cvInput, 6);
    viewsWithIds.put(R.id.stroke, 7);
    viewsWithIds.put(R.id.selectionView, 8);
    viewsWithIds.put(R.id.uploadView1, 9);
    viewsWithIds.put(R.id.viewUpload1, 10);
    viewsWithIds.put(R.id.tvUpload1, 11);
    viewsWithIds.put(R.id.ivClose1, 12);
    viewsWithIds.put(R.id.tvError, 13);
    viewsWithIds.put(R.id.btnConfirm, 14);
    sViewsWithIds = viewsWithIds;
  }

  public KycPennyFailDocUploadBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array length, covering slots 0 through 14; a slot whose view is not found stays
    // null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private KycPennyFailDocUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order; slots 1 and 2, which lack id entries,
    // are among the text views passed.
    super(bindingComponent, root, 0, (MaterialButton) bindings[14], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[6], (ImageView) bindings[12], (ConstraintLayout) bindings[8], (View) bindings[7], (MaterialTextView) bindings[5], (MaterialTextView) bindings[13], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[11], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[10]);
    // All bits are set while construction finishes; invalidateAll below narrows them to 2.
    this.pendingFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // These are the two views executeBindings writes text to; their tags are cleared once the
    // views are in hand.
    this.amountText.setTag(null);
    this.dateText.setTag(null);
    // Stores this binding on the root view so the library can find it from that view.
    setRootTag(root);
    // Sets bit 1 and requests the first pass, so both texts are filled even if setLabel is never
    // called.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing together under the lock means a setLabel that arrives during
      // formatting sets bit 0 again and gets another pass rather than being lost.
      dirtyFlags = this.pendingFlags;
      this.pendingFlags = 0L;
    } 
    // Read once into a local so both texts come from the same value even if setLabel replaces the
    // field meanwhile.
    String m_label = this.m_label;
    String dateTextAndroidStringProvidePennyFailDocString = null;
    String amountTextAndroidStringProvidePennyFailDocString = null;
    // bit 0: label changed, bit 1: full invalidation
    if ((dirtyFlags & 0x3L) != 0L) {
      // Each view formats with its own Resources. The same resource and label give both views
      // identical text.
      // A null label is handed to String.format as is. Arguments the format does not use are
      // ignored.
      amountTextAndroidStringProvidePennyFailDocString = String.format(this.amountText.getResources().getString(R.string.provide_penny_fail_doc), m_label);
      dateTextAndroidStringProvidePennyFailDocString = String.format(this.dateText.getResources().getString(R.string.provide_penny_fail_doc), m_label);
    } 
    // For example, flags of 2 from invalidateAll give 2 & 3 = 2, so both texts are set; flags of 0
    // leave the views untouched.
    if ((dirtyFlags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.amountText, amountTextAndroidStringProvidePennyFailDocString);
      TextViewBindingAdapter.setText(this.dateText, dateTextAndroidStringProvidePennyFailDocString);
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until a pass runs, and again after each setLabel or invalidateAll.
      if (this.pendingFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which drops a pending bit 0; bit 1 alone still passes the 0x3
      // test, so the current label is applied anyway.
      this.pendingFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  public void setLabel(String Label) {
    // Written before the lock is taken, so executeBindings, which reads the flags under the same
    // lock, then sees the new label.
    this.m_label = Label;
    synchronized (this) {
      // OR keeps a pending bit 1 from invalidateAll.
      this.pendingFlags |= 0x1L;
    } 
    // Property listeners are notified, then a rebind is requested, which runs executeBindings to
    // reformat both texts.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No id is accepted here, so the label has to be set through setLabel.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change triggers a rebind.
    return false;
  }
}
