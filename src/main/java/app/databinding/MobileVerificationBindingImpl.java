/*
 * Binds a scrolling screen that hosts two included layouts, one for entering a mobile number and
 * one for an OTP, next to a banner animation. The include table tells mapBindings to place the
 * nested bindings for those layouts in slots 2 and 3, inside the layout in slot 1. The outer
 * binding has no variables of its own. invalidateAll, hasPendingBindings and executeBindings each
 * pass through to both nested bindings, so they refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.obdetra.android.R;

public class MobileVerificationBindingImpl extends MobileVerificationBinding {
  private static final IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_BY_ID;

  static {
    // IncludedLayouts is sized to the five binding slots. setIncludes ties index 1 to the two
    // layout names, their slots 2 and 3 and their layout resources, in matching order.
    INCLUDES = new IncludedLayouts(5);
    INCLUDES.setIncludes(1, 
            new String[] {"layout_enter_mobile", "layout_enter_login_otp"},
            new int[] {2, 3},
            new int[] {R.layout.layout_enter_mobile,
                R.layout.layout_enter_login_otp});
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.ivBanner, 4);
  }
  // views
  @NonNull
  private final NestedScrollView rootScroll;
  @NonNull
  private final ConstraintLayout rootLayout;

  public MobileVerificationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_BY_ID));
  }
  private MobileVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 reserves two observable-field slots; onFieldChange still ignores every change.
    super(bindingComponent, root, 2
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (TextInputFormBinding) bindings[2]
        , (FormInputBinding) bindings[3]
        );
    this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScroll.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Linking each nested binding to this one means a pending-bindings request made on a nested
    // binding is handled through this outer binding.
    setContainedBinding(this.viewMobile);
    setContainedBinding(this.viewOtp);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    viewMobile.invalidateAll();
    viewOtp.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either nested binding counts as pending for this one, even when its own flag
    // is 0.
    if (viewMobile.hasPendingBindings()) {
        return true;
    }
    if (viewOtp.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(viewMobile);
    executeBindingsOn(viewOtp);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
