/*
 * Binds a birthdate question layout and fills its title text from a date string. setDate stores
 * the string, marks bit 0x2 and requests a rebind. executeBindings then formats the
 * greet_nice_to_meet string resource with the date into titleText. invalidateAll marks bit 0x4,
 * which executeBindings treats the same way, so either path reformats the title. setQuestion only
 * stores its value. Flags are read and cleared under the lock, and formatting runs after it is
 * released.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obdetra.android.R;
import com.obdetra.android.models.responses.QueAnsList;

public class BirthdateInputLayoutBindingImpl extends BirthdateInputLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 includes bits 0x2 and 0x4, so the first executeBindings formats the title even if setDate
     * was never called.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 has no id entry, yet the constructor reads it as titleText, so mapBindings
        // places it through its binding tag instead.
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.btnSelectDate, 5);
        sViewsWithIds.put(R.id.cvDateInput, 6);
        sViewsWithIds.put(R.id.inputLayoutDate, 7);
        sViewsWithIds.put(R.id.edDateField, 8);
        sViewsWithIds.put(R.id.tvYourAge, 9);
        sViewsWithIds.put(R.id.datePicker, 10);
        sViewsWithIds.put(R.id.img_overlay, 11);
    }

    public BirthdateInputLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 is titleText and 2 to 11 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BirthdateInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; for example, slot 1 (titleText) is
        // passed tenth.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (android.widget.DatePicker) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
        );
        // Clears the tag that placed titleText at index 1.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDate(@Nullable String Date) {
        this.date = Date;
        synchronized(this) {
            // OR keeps other pending bits: 0x4 from invalidateAll plus this 0x2 gives 0x6, and one
            // executeBindings handles both.
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the property with id 10 before the rebind is queued.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setQuestion(@Nullable QueAnsList Question) {
        this.question = Question;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setDate arriving during
        // formatting sets a fresh bit and triggers its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the field once, so the format and the view update use the same value.
        java.lang.String date = this.date;
        java.lang.String titleTextAndroidStringGreetNiceToMeetDateOne = null;

        // 0x6 is 0x2 | 0x4. After only setDate, flags are 0x2 and 0x2 & 0x6 = 0x2, which is
        // non-zero, so the title is formatted.
        if ((dirtyFlags & 0x6L) != 0) {
        // The date is the one format argument to the greet_nice_to_meet resource.
        titleTextAndroidStringGreetNiceToMeetDateOne = String.format(titleText.getResources().getString(R.string.greet_nice_to_meet), date);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same mask as above, so the text is only set when the formatted string was
            // just computed.
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringGreetNiceToMeetDateOne);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x4 still falls inside the 0x6 mask, so the
                // title is rebuilt.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setDate and setQuestion are not reached through this method; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
