/*
 * Binds a card layout of text views with no variables. mapBindings fills a nine-slot array from
 * the id table. The private constructor passes the typed views to the base class, keeps the root
 * from index 0 and invalidates. invalidateAll, hasPendingBindings and executeBindings set, read
 * and clear the dirty flag under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding implementation of {@link LoanScheduleBinding}. It has no variables and only
 * looks up its views by ID.
 */
public class LoanScheduleBindingImpl extends LoanScheduleBinding {

  private static final ViewDataBinding.IncludedLayouts includes =  null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Indices start at 1 because slot 0 holds the root; the size 9 in mapBindings must exceed the
    // top index 8.
    viewIdMap.put(R.id.cvLoanSchedule, 1);
    viewIdMap.put(R.id.tvTitle1, 2);
    viewIdMap.put(R.id.tvTitle1Value, 3);
    viewIdMap.put(R.id.tvTitle2, 4);
    viewIdMap.put(R.id.tvTitle2Value, 5);
    viewIdMap.put(R.id.tvTitle4Value, 6);
    viewIdMap.put(R.id.tvTitle3, 7);
    viewIdMap.put(R.id.tvTitle3Value, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // Nonzero while a rebind is pending
  private long dirtyFlags = -1L;

  /**
   * This constructor looks up views from the given root {@link View}.
   *
   * @param bindingComponent        The DataBindingComponent passed on to the base binding
   * @param root                    The root view of the layout
   */
  public LoanScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
  }
  private LoanScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not index order: tvTitle4Value
    // at index 6 is passed last, after indices 7 and 8.
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's mapping tag; setRootTag then stores this binding on the root view so it
    // can be looked up from there.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs the first bind; with no variables, the pass only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
