/*
 * Binds the offer screen's views: the root ConstraintLayout, a web view, a loader animation and an
 * included toolbar layout that has its own binding. The constructor maps the inflated tree into a
 * four-slot array and hands the typed views to the superclass. It then links the toolbar binding
 * as contained, tags the root and schedules a first rebind. There are no variables or observed
 * fields here, so each rebind only clears the dirty flags and then runs any pending toolbar
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

 public class OfferBindingImpl extends OfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The layout included inside slot 0 is placed at slot 1 and bound with the toolbar layout,
        // which is why slot 1 is later cast to CommonToolbarBinding.
        INCLUDES.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.web_view_offer, 2);
        VIEWS_WITH_IDS.put(R.id.loader_view, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
     private long mDirtyFlags = -1L;
    public OfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private OfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.CommonToolbarBinding) bindings[1], (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        // Makes this binding the toolbar's container, so rebind requests from the toolbar go
        // through this binding.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
     @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }
     @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
     @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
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
