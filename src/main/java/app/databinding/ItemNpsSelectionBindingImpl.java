/*
 * Draws one rating option from an NpsSelectionData. setNpsSelection() stores the item, sets dirty
 * bit 1 and requests a rebind. executeBindings() then sets the option's text, text color and
 * background from its value and its selected state. invalidateAll() sets bit 2 instead, and both
 * bits fall under mask 0x3, so either path redraws the option. Only the one text view is bound;
 * the root is mapped but never changed after construction.
 */
package app.databinding;

import android.view.View;

import com.obdetra.android.R;

public class ItemNpsSelectionBindingImpl extends ItemNpsSelectionBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id, so mapBindings finds the rating text through its layout tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ItemNpsSelectionBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root at 0 and the rating text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNpsSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.ratingText.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 forces a full rebind without marking the selection as changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are never zero between construction and the first bind, because the field
            // starts with every bit set and invalidateAll() then sets bit 2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setNpsSelection(@androidx.annotation.Nullable com.obdetra.android.models.NpsSelectionData NpsSelection) {
        this.npsSelection = NpsSelection;
        synchronized(this) {
            // Bit 1 marks the selection as changed. The lock stops this OR from racing with the
            // read-and-clear in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        // 25 is the property id sent to listeners. HowItWorkBindingImpl uses the same value for its
        // variable.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a selection set while the views are being updated marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        java.lang.String npsSelectionValue = null;
        com.obdetra.android.models.NpsSelectionData npsSelection = this.npsSelection;
        android.graphics.drawable.Drawable androidGraphicsDrawableDrawableRatingTextAndroidRcontextDrawablesShapeRectangleNpssucc = null;
        boolean npsSelectionIsSelected = false;
        int ratingTextAndroidColorRatingTextNpsSelectionIsSelectedR2white1539636895 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null selection the value stays null and isSelected stays false, so the
                // option is drawn unselected with no text.
                if (npsSelection != null) {
                    // read npsSelection.value
                    npsSelectionValue = npsSelection.getValue();
                    // read npsSelection.isSelected
                    npsSelectionIsSelected = npsSelection.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(npsSelectionIsSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read npsSelection.isSelected ? @color/white : @color/text_1
                ratingTextAndroidColorRatingTextNpsSelectionIsSelectedR2white1539636895 = npsSelectionIsSelected ? getColorFromResource(ratingText, R.color.white) :
                        getColorFromResource(ratingText, R.color.text_1);
                // read npsSelection.isSelected ? @drawable/shape_rectangle_nps_option_checked : @drawable/shape_rectangle_nps_option_unchecked
                androidGraphicsDrawableDrawableRatingTextAndroidRcontextDrawablesShapeRectangleNpssucc = npsSelectionIsSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ratingText.getContext(), R.drawable.shape_rectangle_nps_option_checked):
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(ratingText.getContext(), R.drawable.shape_rectangle_nps_option_unchecked);
        }
        // Example: isSelected true gives white text on the checked rectangle, and false gives the
        // text_1 color on the unchecked rectangle. Both the color and the drawable are resolved
        // through the rating text's own context.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ratingText.setTextColor(ratingTextAndroidColorRatingTextNpsSelectionIsSelectedR2white1539636895);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ratingText, androidGraphicsDrawableDrawableRatingTextAndroidRcontextDrawablesShapeRectangleNpssucc);
            // Color, background and text are written together because all three depend only on the
            // two values read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, npsSelectionValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the selection can be set only through setNpsSelection().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
