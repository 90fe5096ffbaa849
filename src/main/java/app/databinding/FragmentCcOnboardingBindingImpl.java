/*
 * Connects a card onboarding fragment layout that has no expressions. Two of its included layouts
 * are wrapped by the static bind methods of their own classes rather than being tracked through
 * sIncludes. mapBindings fills six slots, and the private constructor wraps or casts each one for
 * the superclass. The dirty flag only signals that a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class FragmentCcOnboardingBindingImpl extends FragmentCcOnboardingBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so these five ids take slots 1 to 5 and the array has six entries.
    sViewsWithIds.put(R.id.shimmer, 1);
    sViewsWithIds.put(R.id.loadingView, 2);
    sViewsWithIds.put(R.id.rvOnBoarding, 3);
    sViewsWithIds.put(R.id.progressIndicator, 4);
    sViewsWithIds.put(R.id.ivClose, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public FragmentCcOnboardingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
        // Set to 1 here. executeBindings only resets it, since nothing is bound.
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  private FragmentCcOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A wrapper is built only when the included view was found. An empty slot is passed on as null
    // rather than being given to bind.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (bindings[2] != null) ? ContentLayoutBinding.bind((View) bindings[2]) : null
        , (LinearProgressIndicator) bindings[4]
        , (ViewPager2) bindings[3]
        , (bindings[1] != null) ? AddressSearchBinding.bind((View) bindings[1]) : null
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
