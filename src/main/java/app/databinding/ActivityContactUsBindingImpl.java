/*
 * Binds the contact-us screen, which has no variables of its own. It maps fourteen views by id
 * plus an included common_toolbar binding, and it forwards binding work to that toolbar.
 * executeBindings clears its own flag and then runs the toolbar's pending bindings.
 * hasPendingBindings and invalidateAll check and reset both this binding and the toolbar, so the
 * two are rebound together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

    private static final ViewDataBinding.IncludedLayouts includeBindings;
    private static final SparseIntArray viewIdMap;

    // The toolbar layout is included at index 1; the other views are looked up by id.
     static {
        // Sixteen slots: 0 is the root, 1 is the included toolbar binding, and 2 to 15 are the
        // views found by id.
        includeBindings = new ViewDataBinding.IncludedLayouts(16);
        String[] includedLayouts = new String[]{"common_toolbar"};
        int[] includeIndexes = new int[]{1};
        int[] includeLayoutIds = new int[]{R.layout.common_toolbar};
        // The include sits inside the root view (index 0), and its binding is placed in slot 1.
        includeBindings.setIncludes(0, includedLayouts, includeIndexes, includeLayoutIds);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.obdetra.android.R.id.txt_title, 2);
        viewIdMap.put(com.obdetra.android.R.id.txt_sub_title, 3);
        viewIdMap.put(com.obdetra.android.R.id.card_email, 4);
        viewIdMap.put(com.obdetra.android.R.id.img_email, 5);
        viewIdMap.put(com.obdetra.android.R.id.txt_email, 6);
        viewIdMap.put(com.obdetra.android.R.id.txt_email_click_to_drop, 7);
        viewIdMap.put(com.obdetra.android.R.id.img_next_email, 8);
        viewIdMap.put(com.obdetra.android.R.id.group_click_to_email, 9);
        viewIdMap.put(com.obdetra.android.R.id.card_phone, 10);
        viewIdMap.put(com.obdetra.android.R.id.img_phone, 11);
        viewIdMap.put(com.obdetra.android.R.id.txt_phone, 12);
        viewIdMap.put(com.obdetra.android.R.id.txt_phone_click_to_drop, 13);
        viewIdMap.put(com.obdetra.android.R.id.img_copy_phone, 14);
        viewIdMap.put(com.obdetra.android.R.id.group_click_to_call, 15);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityContactUsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 16 must match the size of the include table built above, or the slot indices
        // would not line up.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includeBindings, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                      dirtyFlags = 0L;
                    }
        // This binding has no views of its own to write, so a pass consists of clearing the flag
        // and running the toolbar.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the toolbar alone is enough to report that a pass is needed, even when
        // this binding's own flag is clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }

        return false;
     }

    @Override
    public void invalidateAll() {
        synchronized(this) {
              // Any non-zero value works here; it only makes hasPendingBindings return true.
              dirtyFlags = 2L;
          }

        // The toolbar is invalidated as well, so the next pass rebinds it too.
        toolbar.invalidateAll();
        requestRebind();
     }

    private ActivityContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order: for example, the phone group in slot 15
        // comes before the email group in slot 9.
        super(bindingComponent, root, 1, (MaterialCardView) bindings[4], (MaterialCardView) bindings[10],
                (CommonToolbarBinding) bindings[1], (Group) bindings[15],
                (Group) bindings[9], (ShapeableImageView) bindings[14],
                (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[8],
                (ShapeableImageView) bindings[11], (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[7], (MaterialTextView) bindings[12],
                (MaterialTextView) bindings[13], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        // Registers the toolbar as a binding contained in this one, so its rebinds are driven from
        // this parent.
        setContainedBinding(toolbar);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
