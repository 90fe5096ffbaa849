/*
 * Keeps typed references to eight views of a screen with a card, images, text and a list, with no
 * variables to bind. The static ID map and the public constructor fix which view goes in which
 * slot, and the private constructor hands those slots to the superclass. A dirty-flag long,
 * guarded by the binding's lock, only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Created at declaration and filled in the static block below, leaving slot 0 for the root.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.card_toolbar, 1);
        viewIdToIndex.put(R.id.img_back, 2);
        viewIdToIndex.put(R.id.txt_title, 3);
        viewIdToIndex.put(R.id.img_rectangle, 4);
        viewIdToIndex.put(R.id.img_ellipse, 5);
        viewIdToIndex.put(R.id.img_logo, 6);
        viewIdToIndex.put(R.id.rv_about_us_menu, 7);
        viewIdToIndex.put(R.id.txt_about_us_name, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 holds the root at 0 and eight ID-mapped views at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdToIndex));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so running the bindings only clears the pending state.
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
            // Any non-zero value makes hasPendingBindings() true.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slots 5 and 6 come before slot 4, so a
        // reordered ID map must also be reordered here.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        // Slot 0 is the root ConstraintLayout, kept in a field so its tag can be cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
