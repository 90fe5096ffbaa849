/*
 * Collects the views of a fixed "not eligible" card into the superclass and binds no expressions
 * to them. executeBindings writes nothing to the views and only clears pendingFlags. invalidateAll
 * sets pendingFlags and hasPendingBindings reads it, both under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public class DashNotEligibleBindingImpl extends DashNotEligibleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private long pendingFlags;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    // Ids map to slots 1 to 7. Slot 0 is the root, so mapBindings is asked for eight slots.
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.parent_layout, 1);
    viewsWithIds.put(R.id.card_not_eligible, 2);
    viewsWithIds.put(R.id.img_not_eligible, 3);
    viewsWithIds.put(R.id.txt_not_eligible_header, 4);
    viewsWithIds.put(R.id.txt_not_eligible_contain, 5);
    viewsWithIds.put(R.id.view_line_footer_emotion, 6);
    viewsWithIds.put(R.id.txt_not_eligible_message, 7);
    sViewsWithIds = viewsWithIds;
  }

  public DashNotEligibleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DashNotEligibleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is wrapped in its own binding only when it is present. The other slots are cast
    // straight to their view types.
    super(bindingComponent, root, 0, (MaterialCardView) bindings[2], (AppCompatImageView) bindings[3], bindings[1] != null ? ShimmerBindingAdapter.bind((View) bindings[1]) : null, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (View) bindings[6]);
    // Java runs this assignment only after super returns. invalidateAll on the following lines
    // replaces it with 1.
    this.pendingFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.pendingFlags = 0L;
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.pendingFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending, and 1 is the only bit this class uses.
      this.pendingFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variables set by numeric id are refused because the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
