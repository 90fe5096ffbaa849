/*
 * Fills HowItWorkBinding from item_how_it_work and binds one variable, HowWorkData. setHowWorkData
 * stores the value, sets bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes a snapshot of the dirty word and clears it under the lock. If either bit
 * is set, it reads the description, title and title visibility and writes them into labelText and
 * titleText. The other views are only handed to the superclass and are never written here.
 */
package app.databinding;

import android.view.View;

import com.obdetra.android.R;

public class HowItWorkBindingImpl extends HowItWorkBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes 0, 1 and 2 are absent from this table: 0 is the root, and 1 and 2 are labelText
        // and titleText, the only views written from data.
        sViewsWithIds.put(R.id.view_line_top, 3);
        sViewsWithIds.put(R.id.cl_number, 4);
        sViewsWithIds.put(R.id.txt_number, 5);
        sViewsWithIds.put(R.id.view_line_bottom, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.card_contain, 8);
        sViewsWithIds.put(R.id.cl_contain, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public HowItWorkBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Ten slots: the root, the two bound text views, and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HowItWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            );
        // labelText, the root and titleText were found through tags, so those tags are cleared
        // here.
        this.labelText.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything must be rebound; executeBindings treats it the same as
                // a data change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setHowWorkData(@androidx.annotation.Nullable com.obdetra.android.models.HowWorkData HowWorkData) {
        this.mHowWorkData = HowWorkData;
        synchronized(this) {
            // The bit is set after the field is written, so the next pass that sees it reads the
            // new value.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding, then schedules executeBindings.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a setHowWorkData call during
            // the pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String howWorkDataDescription = null;
        java.lang.String howWorkDataTitle = null;
        boolean howWorkDataIsTitleVisible = false;
        com.obdetra.android.models.HowWorkData howWorkData = this.mHowWorkData;
        int jBooleantitleTextVISIBLEtitleTextGONE = 0;

        // 0x3 covers both the data bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, both texts stay null and the title visibility stays false, so
                // titleText is set to GONE.
                if (howWorkData != null) {
                    // read howWorkData.description
                    howWorkDataDescription = howWorkData.getDescription();
                    // read howWorkData.title
                    howWorkDataTitle = howWorkData.getTitle();
                    // read howWorkData.isTitleVisible
                    howWorkDataIsTitleVisible = howWorkData.isTitleVisible();
                }
            // Records the chosen branch as 0x8 for visible or 0x4 for gone; nothing later in this
            // method reads those bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(howWorkDataIsTitleVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read howWorkData.isTitleVisible ? View.VISIBLE : View.GONE
                jBooleantitleTextVISIBLEtitleTextGONE = ((howWorkDataIsTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description goes into labelText (slot 1); the descriptionText field (slot 5) is
            // not written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, howWorkDataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, howWorkDataTitle);
            this.titleText.setVisibility(jBooleantitleTextVISIBLEtitleTextGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so HowWorkData can only be set through setHowWorkData.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
