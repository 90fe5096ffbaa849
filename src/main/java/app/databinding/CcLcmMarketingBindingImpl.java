/*
 * Binds a layout with an animation view and three text views inside a root constraint layout, and
 * keeps the root in its own field instead of passing it to the base class. mapBindings fills a
 * five-slot array whose indexes follow the static id table. The private constructor casts those
 * entries into the base class fields. A single dirty flag tracks pending work, and with no
 * variables or observed fields a bind pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public class CcLcmMarketingBindingImpl extends CcLcmMarketingBinding {
  private static final ViewDataBinding.IncludedLayouts nullBindingInfo = null;

  private static final SparseIntArray viewIdSparseArray = new SparseIntArray();

  static {
    viewIdSparseArray.put(R.id.tvHeading, 1);
    viewIdSparseArray.put(R.id.tvHeading2, 2);
    viewIdSparseArray.put(R.id.ivOnboard, 3);
    viewIdSparseArray.put(R.id.tvSubTitle, 4);
  }

  @NonNull

  private final ConstraintLayout rootLayout;

  /**
   * All bits start set, so pending work is reported before the constructor's invalidateAll runs.
   */
  private long dirtyFlags = -1;

  public CcLcmMarketingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, nullBindingInfo, viewIdSparseArray));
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private CcLcmMarketingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[3]
        , (MaterialTextView) bindings[1]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[4]
        );
    // Index 0 of the mapBindings array is the root view itself, which is why no id in the table
    // maps to 0.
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
