/*
 * Binds a screen made of a root ConstraintLayout, an included toolbar layout and a foreground
 * FrameLayout. The toolbar has its own binding, so this class forwards its lifecycle calls to it.
 * invalidateAll also invalidates the toolbar, and executeBindings runs the toolbar's bindings
 * after clearing this binding's flag. hasPendingBindings reports true when either binding is
 * dirty. The constructor registers the toolbar as a contained binding before the first rebind is
 * requested.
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

 public class NotificationActivityBindingImpl extends NotificationActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Three slots are used, and the root at slot 0 includes the toolbar layout into slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The FrameLayout takes slot 2, after the included toolbar.
        VIEWS_WITH_IDS.put(R.id.frame_lay_foreground, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
     private long mDirtyFlags = -1L;
    public NotificationActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private NotificationActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2], (app.databinding.CommonToolbarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Done before invalidateAll, so the toolbar is attached as a child when the first rebind
        // is requested.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }
     @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // The toolbar is bound outside the synchronized block, after this binding's flag has been
        // cleared.
        executeBindingsOn(this.toolbar);
    }
     @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar keeps the whole screen pending even when this binding's own flag is
        // zero.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
     @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 marks a full rebind of this binding and is paired with invalidating the toolbar.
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
