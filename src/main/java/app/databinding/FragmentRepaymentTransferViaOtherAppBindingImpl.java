/*
 * Binds a layout of 45 views, all located by id: the root at 0, and at 1 to 44 the toolbar, the
 * saved-details rows, three step indicators and five other-option rows. No view has a binding
 * expression, so the class keeps a single dirty flag. The constructor's invalidateAll sets it and
 * requests a rebind, the pass clears it, and hasPendingBindings reports it. Variables and field
 * changes are rejected.
 */
package app.databinding;

import android.view.View;

import com.obdetra.android.R;

public class FragmentRepaymentTransferViaOtherAppBindingImpl extends FragmentRepaymentTransferViaOtherAppBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Nonzero while bindings are pending.
    private long dirtyFlags = -1L;

    static {
        // There are no included layouts; every view is in the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();

        // Slot numbers follow the layout's grouping: 1 to 3 the toolbar, 4 to 19 the saved details
        // with the two copy icons at 14 and 17, 20 to 31 the three steps, and 32 to 44 the other
        // options.
        sViewsWithIds.put(R.id.card_toolbar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.clSavedOptions, 4);
        sViewsWithIds.put(R.id.view_save_details, 5);
        sViewsWithIds.put(R.id.tvSavedDetails, 6);
        sViewsWithIds.put(R.id.viewDivider1, 7);
        sViewsWithIds.put(R.id.tvTitle1, 8);
        sViewsWithIds.put(R.id.tvTitle1Value, 9);
        sViewsWithIds.put(R.id.tvTitle2, 10);
        sViewsWithIds.put(R.id.tvTitle2Value, 11);
        sViewsWithIds.put(R.id.tvTitle3, 12);
        sViewsWithIds.put(R.id.tvTitle3Value, 13);
        sViewsWithIds.put(R.id.ivCopy, 14);
        sViewsWithIds.put(R.id.tvTitle4, 15);
        sViewsWithIds.put(R.id.tvTitle4Value, 16);
        sViewsWithIds.put(R.id.ivIfscCopy, 17);
        sViewsWithIds.put(R.id.tvTitle5, 18);
        sViewsWithIds.put(R.id.tvTitle5Value, 19);
        sViewsWithIds.put(R.id.viewDivider2, 20);
        sViewsWithIds.put(R.id.imgFirstStep, 21);
        sViewsWithIds.put(R.id.viewFirstDash, 22);
        sViewsWithIds.put(R.id.imgSecondStep, 23);
        sViewsWithIds.put(R.id.viewSecondDash, 24);
        sViewsWithIds.put(R.id.imgThirdStep, 25);
        sViewsWithIds.put(R.id.tvFirstStep, 26);
        sViewsWithIds.put(R.id.tvSecondStep, 27);
        sViewsWithIds.put(R.id.tvThirdStep, 28);
        sViewsWithIds.put(R.id.tvFirstStepDesc, 29);
        sViewsWithIds.put(R.id.tvSecondStepDesc, 30);
        sViewsWithIds.put(R.id.tvThirdStepDesc, 31);
        sViewsWithIds.put(R.id.clOtherOption, 32);
        sViewsWithIds.put(R.id.viewOtherOptions, 33);
        sViewsWithIds.put(R.id.tvOtherOptions, 34);
        sViewsWithIds.put(R.id.img1, 35);
        sViewsWithIds.put(R.id.tv1, 36);
        sViewsWithIds.put(R.id.img2, 37);
        sViewsWithIds.put(R.id.tv2, 38);
        sViewsWithIds.put(R.id.img3, 39);
        sViewsWithIds.put(R.id.tv3, 40);
        sViewsWithIds.put(R.id.img4, 41);
        sViewsWithIds.put(R.id.tv4, 42);
        sViewsWithIds.put(R.id.img5, 43);
        // 44 is the highest slot, so the array from mapBindings must hold 45 entries.
        sViewsWithIds.put(R.id.tv5, 44);
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views. After this, hasPendingBindings returns false until
            // invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is checked under the same lock as the writes in executeBindings and
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentRepaymentTransferViaOtherAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 45 covers slots 0 to 44; a smaller count would leave the high slots, such as tv5 at 44,
        // outside the array.
        this(bindingComponent, root, mapBindings
                (bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentRepaymentTransferViaOtherAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields. The casts follow the superclass constructor's
        // parameter order, not slot order: for example, clOtherOption at 32 comes second, followed
        // by the five option images at 35, 37, 39, 41 and 43. Each type must match the view at its
        // slot, or inflation fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.view.View) bindings[24]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag stores this binding on the root view so it can
        // be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This comes last, so the superclass fields and the root tag are in place before the first
        // pass is requested.
        invalidateAll();
    }

    // Marks all bindings dirty.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only bit this class uses. It overwrites rather than or-ing into the
            // flags, since a full invalidation covers everything.
            this.dirtyFlags = 1;
        }
        // requestRebind schedules the pass rather than running executeBindings here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so false reports that the id is not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (0 is passed to super), so no change ever triggers a rebind.
        return false;
    }
}
