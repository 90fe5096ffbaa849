/*
 * Binds a layout to typed view references so callers can reach its views without lookups, and
 * binds no variables or data expressions. The public constructor resolves the view tree once
 * through mapBindings, using the static id table. The private constructor then casts each array
 * slot into the base class's typed fields. The dirty-flag word is the only state: invalidateAll
 * raises it and schedules a rebind, and executeBindings only clears it because nothing is bound to
 * data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class JourneyAcknowledgementBindingImpl extends JourneyAcknowledgementBinding {

    /**
     * There are no included layouts, so mapBindings receives null for this argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 23 come from this table;
        // slot 0 is the root container, which mapBindings finds by its tag rather than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdetra.android.R.id.clInfoContainer, 1);
        sViewsWithIds.put(com.obdetra.android.R.id.ivGreet, 2);
        sViewsWithIds.put(com.obdetra.android.R.id.tvQue, 3);
        sViewsWithIds.put(com.obdetra.android.R.id.tvCaption, 4);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_upgrade_limit, 5);
        sViewsWithIds.put(com.obdetra.android.R.id.clBankDetails, 6);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_contact_details, 7);
        sViewsWithIds.put(com.obdetra.android.R.id.view, 8);
        sViewsWithIds.put(com.obdetra.android.R.id.tvIfscCodeLabel, 9);
        sViewsWithIds.put(com.obdetra.android.R.id.tvIfscCode, 10);
        sViewsWithIds.put(com.obdetra.android.R.id.tvAccNoLabel, 11);
        sViewsWithIds.put(com.obdetra.android.R.id.tvAccNo, 12);
        sViewsWithIds.put(com.obdetra.android.R.id.tvAccHolderNameLabel, 13);
        sViewsWithIds.put(com.obdetra.android.R.id.tvAccHolderName, 14);
        sViewsWithIds.put(com.obdetra.android.R.id.guideline, 15);
        sViewsWithIds.put(com.obdetra.android.R.id.btnContinueCta, 16);
        sViewsWithIds.put(com.obdetra.android.R.id.btnTextCta, 17);
        sViewsWithIds.put(com.obdetra.android.R.id.ivDismiss, 18);
        sViewsWithIds.put(com.obdetra.android.R.id.ivColorBand, 19);
        sViewsWithIds.put(com.obdetra.android.R.id.ivSparkLeft, 20);
        sViewsWithIds.put(com.obdetra.android.R.id.ivSparkRight, 21);
        sViewsWithIds.put(com.obdetra.android.R.id.groupSpark, 22);
        sViewsWithIds.put(com.obdetra.android.R.id.ivCloud, 23);
    }
    /**
     * Every bit is set before the first pass. The constructor's invalidateAll then overwrites it
     * with 1, and executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    public JourneyAcknowledgementBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 24 covers slot 0 plus the 23 ids in the table, so giving an id a slot
        // above 23 would require raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private JourneyAcknowledgementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange watching
        // nothing. Arguments follow the base constructor's parameter order, not slot order; for
        // example, bindings[16] is the btnContinueCta view and bindings[0] becomes footerLayout.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[16]
            , (MaterialButton) bindings[17]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[22]
            , (Guideline) bindings[15]
            , (AppCompatImageView) bindings[23]
            , (AppCompatImageView) bindings[19]
            , (ShapeableImageView) bindings[18]
            , (LottieAnimationView) bindings[2]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[21]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (MaterialTextView) bindings[4]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (MaterialTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (MaterialTextView) bindings[5]
            , (View) bindings[8]
            );
        // Clears the tag that mapBindings used to locate the root container.
        this.footerLayout.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and queues the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to data, so a pass only resets the flags under the same lock the other
        // methods use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }
}
