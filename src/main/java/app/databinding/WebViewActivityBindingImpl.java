package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding implementation of {@link WebViewActivityBinding}.
 *
 * <p>The layout includes {@code common_toolbar} and
 * {@code layout_default_error_for_web_views}, so {@link #headerInclude} and
 * {@link #footerInclude} are registered as contained bindings, and execution,
 * invalidation and pending-binding checks are passed on to them.
 */
public class WebViewActivityBindingImpl extends WebViewActivityBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  static {
    // The size 6 matches the binding array length that the constructor passes to mapBindings.
    includes = new ViewDataBinding.IncludedLayouts(6);
    // Index 0 hangs both includes off the root. They fill slots 1 and 2, which the constructor
    // casts to CommonToolbarBinding and LottieButtonBinding.
    includes.setIncludes(0, new String[] {"common_toolbar", "layout_default_error_for_web_views"},
        new int[] {1, 2},
        new int[] {R.layout.common_toolbar,
            R.layout.layout_default_error_for_web_views});
  }

  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.web_view_offer, 3);
    // This ID comes from the razorpay R class, not the app's, so the layout must use that exact ID
    // for slot 4 to be filled.
    viewIdMap.put(com.razorpay.R.id.progressBar, 4);
    viewIdMap.put(R.id.ivDismiss, 5);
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
  public WebViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }
  private WebViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view arguments follow the base constructor's order: slots 5, 4 and 3.
    super(bindingComponent, root, 2
        , (CommonToolbarBinding) bindings[1]
        , (LottieButtonBinding) bindings[2]
        , (ShapeableImageView) bindings[5]
        , (CircularProgressIndicator) bindings[4]
        , (WebView) bindings[3]
        );
    // Registers each include under this binding so that their rebinds are driven from here.
    this.setContainedBinding(this.headerInclude);
    this.setContainedBinding(this.footerInclude);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x4 is set; any nonzero value counts as pending.
      dirtyFlags = 0x4L;
    }
    // The includes are marked dirty before the rebind request, so the coming pass refreshes them
    // too.
    this.headerInclude.invalidateAll();
    this.footerInclude.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The binding is pending if it or either include still has work.
    if (this.headerInclude.hasPendingBindings()) {
      return true;
    }
    if (this.footerInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // The includes run after this binding's own flags are cleared.
    executeBindingsOn(headerInclude);
    executeBindingsOn(footerInclude);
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
