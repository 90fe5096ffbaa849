/*
 * Binds one row of details from a LoanMoreDetails object. setData stores the object, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock. If either bit was set, it copies the title and value into the two text
 * views and shows the icon only when the details value is non-null.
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
import com.obdetra.android.models.LoanMoreDetails;

public class LoanMoreDetailsBindingImpl extends LoanMoreDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the barrier is looked up by id; the icon and the two text views at indices 1 to 3
        // are located through their tags in the five-slot array.
        sViewsWithIds.put(R.id.barrier, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public LoanMoreDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoanMoreDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The three bound views were assigned by the super call above, so their mapping tags can
        // be cleared here along with the root's.
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setData(@Nullable LoanMoreDetails Data) {
        // The object is stored before bit 0x1 is raised, so the next executeBindings reads the new
        // value; a null object is accepted.
        this.loanMoreDetails = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setData arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loanMoreDetailsDetailsViewGONEViewVISIBLE = 0;
        java.lang.String loanMoreDetailsValue = null;
        java.lang.String loanMoreDetailsTitle = null;
        java.lang.Object loanMoreDetailsDetails = null;
        com.obdetra.android.models.LoanMoreDetails loanMoreDetails = this.loanMoreDetails;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object the locals stay null, so both texts are set to null and the
                // icon is hidden.
                if (loanMoreDetails != null) {
                    // read loanMoreDetails.value
                    loanMoreDetailsValue = loanMoreDetails.getValue();
                    // read loanMoreDetails.title
                    loanMoreDetailsTitle = loanMoreDetails.getTitle();
                    // read loanMoreDetails.details
                    loanMoreDetailsDetails = loanMoreDetails.getDetails();
                }


                // read loanMoreDetails.details == null
                boolean loanMoreDetailsDetailsJavaLangObjectNull = false;

                // Only the nullness of details is used: null gives GONE for the icon, and any
                // non-null value gives VISIBLE.
                loanMoreDetailsDetailsJavaLangObjectNull = (loanMoreDetailsDetails) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(loanMoreDetailsDetailsJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read loanMoreDetails.details == null ? View.GONE : View.VISIBLE
                loanMoreDetailsDetailsViewGONEViewVISIBLE = loanMoreDetailsDetailsJavaLangObjectNull? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Views are touched only when bit 0x1 or 0x2 was set; otherwise the pass just clears the
        // flags.
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconImage.setVisibility(loanMoreDetailsDetailsViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, loanMoreDetailsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, loanMoreDetailsValue);
            // setStatusColor receives the same value string that was just set as the text.
            app.util.ViewBindingsKt.setStatusColor(this.valueText, loanMoreDetailsValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the object can reach this binding only through setData.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
