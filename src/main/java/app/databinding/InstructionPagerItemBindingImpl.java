/*
 * Binds one page of the instruction pager. An 11-slot array holds the root and ten mapped views,
 * and the base class keeps the ten as typed fields. No expressions or variables are bound, so
 * invalidateAll only sets the single full-rebind bit and schedules a pass, and each pass just
 * clears it. The id map is filled in a static block placed after the methods, but it still runs at
 * class initialization, before any constructor reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public class InstructionPagerItemBindingImpl extends InstructionPagerItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public InstructionPagerItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root and slots 1 to 10 come from the id map, so the array size of 11
        // must grow with any new id.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private InstructionPagerItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {

        // The casts follow the base constructor's parameter order, not slot order: btn_continue at
        // slot 10 comes first and viewOtherOptions at slot 6 last. No include exists, so no child
        // binding is registered.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[10],
                (ConstraintLayout) bindings[5],
                (LottieAnimationView) bindings[4],
                (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[8],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (View) bindings[9],
                (ConstraintLayout) bindings[6]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, because no local field is declared in the super call.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        // Nothing is bound, so a pass only resets the flag, and hasPendingBindings then returns
        // false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // View ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.txt_header, 2);
        sViewsWithIds.put(R.id.txt_sub_header, 3);
        sViewsWithIds.put(R.id.iv_lottie, 4);
        sViewsWithIds.put(R.id.clOtherOption, 5);
        sViewsWithIds.put(R.id.viewOtherOptions, 6);
        sViewsWithIds.put(R.id.tvOtherOptions, 7);
        sViewsWithIds.put(R.id.rv_details, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.btn_continue, 10);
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
