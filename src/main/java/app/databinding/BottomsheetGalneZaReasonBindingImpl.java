/*
 * Binding for a bottom sheet layout that nests another layout and binds no data. The public
 * constructor maps the views into a nine-slot array. The private one casts them and wraps slot 2
 * in its own ContentLayoutBinding. dirtyFlags, guarded by the instance lock, only signals whether
 * a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class BottomsheetGalneZaReasonBindingImpl extends BottomsheetGalneZaReasonBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 1 has no id entry here; mapBindings fills it from the view's binding tag, which the
     * constructor later clears.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.loaderView, 2);
        viewIdToIndex.put(R.id.view_hook, 3);
        viewIdToIndex.put(R.id.txt_title, 4);
        viewIdToIndex.put(R.id.txt_sub_header, 5);
        viewIdToIndex.put(R.id.rv_reasons, 6);
        viewIdToIndex.put(R.id.btn_submit_feedback, 7);
        viewIdToIndex.put(R.id.btnTextCta, 8);
    }

    /**
     * All bits are set, so hasPendingBindings() is true before the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public BottomsheetGalneZaReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdToIndex));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is the entire rebind.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings() true until the next executeBindings().
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private BottomsheetGalneZaReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If no view was found for slot 2, the nested binding is passed as null rather than
        // calling ContentLayoutBinding.bind on null.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[8]
                , (ConstraintLayout) bindings[1]
                , bindings[2] != null ? ContentLayoutBinding.bind((View) bindings[2]) : null
                , (RecyclerView) bindings[6]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[4]
                , (View) bindings[3]);
        this.containerLayout.setTag(null);
        // Both tag-mapped views have their mapping tags cleared before the root is linked to this
        // binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
