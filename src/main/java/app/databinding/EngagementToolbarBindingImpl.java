/*
 * Binds a toolbar title string to a text view inside a card. setTitle stores the string, sets
 * dirty bit 0x1, notifies property 33 and schedules a rebind. executeBindings then takes and
 * clears the bits under the lock and, when 0x1 or 0x2 is set, writes the stored title into
 * titleText. invalidateAll sets 0x2, so the title is pushed again even without a new setTitle
 * call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.obdetra.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EngagementToolbarBindingImpl extends EngagementToolbarBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 are found by id; slot 0 (the card) and slot 1 (titleText) are found without
    // ids and get their tags cleared in the constructor.
    sViewsWithIds.put(R.id.headerView, 2);
    sViewsWithIds.put(R.id.ivToolbarLogo, 3);
  }

  public EngagementToolbarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setTitle(String title) {
    // Written outside the lock; only the dirty bit is guarded.
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The title is read after the locked swap, so several setTitle calls before one pass write
    // only the last value.
    String title = this.title;
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private EngagementToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    this.cardView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // The first pass runs while title is still null.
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
