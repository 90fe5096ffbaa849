/*
 * Follows the same pattern for a layout that holds a tab layout and a ViewPager2. mapBindings
 * fills 6 slots: the root at 0, the included toolbar's binding at 1 (held as header) and the
 * id-mapped views at 2 to 5. There are no variables, so a pass only clears the flag and runs the
 * header's bindings, and both the pending checks and invalidation cover the header as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class FragmentObneNiaBindingImpl extends FragmentObneNiaBinding
 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0
        , new String[] {"engagement_toolbar"}
        , new int[] {1}
        , new int[] {R.layout.engagement_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmer_view_container, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
    sViewsWithIds.put(R.id.group_offer_container, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * -1 sets every bit, so hasPendingBindings is true before any pass runs.
   */
  private long dirtyFlags = -1;
  public FragmentObneNiaBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentObneNiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (EngagementToolbarBinding) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    // Registers the header as a child of this binding before the invalidateAll below invalidates
    // it.
    setContainedBinding(this.header);
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    executeBindingsOn(header);
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      // A pending header counts as pending here, so flushing this binding flushes the toolbar too.
      if (header.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x2L;
      }
      header.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so false tells the caller that no id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
