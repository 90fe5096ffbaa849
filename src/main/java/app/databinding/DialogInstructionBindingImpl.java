/*
 * Binds an instruction dialog. One String, set through setInstruction, fills the body text, and
 * the other mapped views are only handed to the superclass. Setting the string marks dirty bit 0x1
 * and invalidateAll marks 0x2. executeBindings copies and clears those flags before it writes the
 * text. Slot 1, the body text, is the one view left out of the id table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogInstructionBindingImpl extends DialogInstructionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids take slots 2 to 8. Slot 0 is the root and slot 1 the body text, for nine slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_otp_contain, 2);
    sViewsWithIds.put(R.id.view_hook, 3);
    sViewsWithIds.put(R.id.nsvInfor, 4);
    sViewsWithIds.put(R.id.tvSubText, 5);
    sViewsWithIds.put(R.id.imgNach, 6);
    sViewsWithIds.put(R.id.tvBottom, 7);
    sViewsWithIds.put(R.id.btnOkay, 8);
  }

  private long dirtyFlags = -1;
  public DialogInstructionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 goes in as the body text, the field that executeBindings writes.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (android.view.View) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.bodyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setInstruction(java.lang.String Instruction) {
    // The value is stored before the flag is set, so the pass triggered by the rebind reads the
    // new string.
    this.instruction = Instruction;
    synchronized(this) {
        // The OR keeps a pending 0x2 from invalidateAll.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // schedules a fresh pass instead of being wiped.
        flags = dirtyFlags;
        dirtyFlags = 0;
    }
    String instruction = this.instruction;
    // bit 0x1: instruction set, bit 0x2: full rebind requested
    if ((flags & 0x3L) != 0) {
        // After construction the flags are 0x2 and instruction is still null, so null is written.
        // Once setInstruction("Read first") runs, bit 0x1 makes the next pass write that string.
        TextViewBindingAdapter.setText(bodyText, instruction);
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
          // This is assigned, not ORed, because 0x2 alone passes the 0x3 test in executeBindings.
          dirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variables set by numeric id are refused, so the string can only be set through
    // setInstruction.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
