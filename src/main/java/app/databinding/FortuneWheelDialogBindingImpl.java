/*
 * Maps the dialog layout's views into a 38-slot array and hands them to the superclass. There are
 * no variables, observable fields or includes, so a binding pass only clears the dirty flag. The
 * public constructor calls mapBindings, and the private one casts each slot to its view type.
 * Slots 1 to 26 go through the superclass constructor, and slots 27 to 37 are assigned after it
 * returns. invalidateAll sets the flag and requests a rebind, hasPendingBindings reads the flag
 * and executeBindings clears it, all under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Concrete binding for the dialog_fragment_fortune_wheel layout.
 */
public class FortuneWheelDialogBindingImpl extends FortuneWheelDialogBinding {

    /**
     * Null because the layout has no included layouts, so no nested binding is created or rebound
     * here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to one slot index. The indices must stay unique and below the 38 passed to
        // mapBindings, because the constructor reads views by these exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottieWheelStart, 1);
        sViewsWithIds.put(R.id.lottieWheelEnd, 2);
        sViewsWithIds.put(R.id.layoutWheel, 3);
        sViewsWithIds.put(R.id.layoutPrize, 4);
        sViewsWithIds.put(R.id.layout_top, 5);
        sViewsWithIds.put(R.id.layoutBottom, 6);
        sViewsWithIds.put(R.id.imageBadge, 7);
        sViewsWithIds.put(R.id.imagePrize, 8);
        sViewsWithIds.put(R.id.imageCoin, 9);
        sViewsWithIds.put(R.id.imageArrow, 10);
        sViewsWithIds.put(R.id.lottieSpin, 11);
        sViewsWithIds.put(R.id.lottieConfetti, 12);
        sViewsWithIds.put(R.id.lottieGlow, 13);
        sViewsWithIds.put(R.id.textTitle, 14);
        sViewsWithIds.put(R.id.textSubtitle, 15);
        sViewsWithIds.put(R.id.textAmount, 16);
        sViewsWithIds.put(R.id.textFooter, 17);
        sViewsWithIds.put(R.id.textCounter, 18);
        sViewsWithIds.put(R.id.textLabelOne, 19);
        sViewsWithIds.put(R.id.textLabelTwo, 20);
        sViewsWithIds.put(R.id.textLabelThree, 21);
        sViewsWithIds.put(R.id.textLabelFour, 22);
        sViewsWithIds.put(R.id.textLabelFive, 23);
        sViewsWithIds.put(R.id.imageIconOne, 24);
        sViewsWithIds.put(R.id.imageIconTwo, 25);
        sViewsWithIds.put(R.id.imageIconThree, 26);
        // From slot 27 on, views are not passed to super. The constructor assigns them one by one
        // after super returns.
        sViewsWithIds.put(R.id.btPlayCta, 27);
        sViewsWithIds.put(R.id.ivDismiss, 28);
        sViewsWithIds.put(R.id.btOkay, 29);
        sViewsWithIds.put(R.id.constraintLayout, 30);
        sViewsWithIds.put(R.id.clResult, 31);
        sViewsWithIds.put(R.id.tvCoin, 32);
        sViewsWithIds.put(R.id.tvVoucher, 33);
        sViewsWithIds.put(R.id.ivBlnt, 34);
        sViewsWithIds.put(R.id.clCongratulations, 35);
        sViewsWithIds.put(R.id.tvYouWonCaption, 36);
        sViewsWithIds.put(R.id.textOkay, 37);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FortuneWheelDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: the root in slot 0 plus the 37 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private FortuneWheelDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Arguments here follow slot order 1 to 26. A view
        // whose real type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (com.airbnb.lottie.LottieAnimationView) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (com.airbnb.lottie.LottieAnimationView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[19]
                , (com.google.android.material.textview.MaterialTextView) bindings[20]
                , (com.google.android.material.textview.MaterialTextView) bindings[21]
                , (com.google.android.material.textview.MaterialTextView) bindings[22]
                , (com.google.android.material.textview.MaterialTextView) bindings[23]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[25]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[26]);
        // These fields are set only after super returns, so they are still null while the
        // superclass constructor runs.
        this.btPlayCta = (com.google.android.material.button.MaterialButton) bindings[27];
        this.ivDismiss = (androidx.appcompat.widget.AppCompatImageView) bindings[28];
        this.btOkay = (com.google.android.material.button.MaterialButton) bindings[29];
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[30];
        this.clResult = (androidx.constraintlayout.widget.ConstraintLayout) bindings[31];
        this.tvCoin = (com.google.android.material.textview.MaterialTextView) bindings[32];
        this.tvVoucher = (com.google.android.material.textview.MaterialTextView) bindings[33];
        this.ivBlnt = (androidx.appcompat.widget.AppCompatImageView) bindings[34];
        this.clCongratulations = (androidx.constraintlayout.widget.ConstraintLayout) bindings[35];
        this.tvYouWonCaption = (com.google.android.material.textview.MaterialTextView) bindings[36];
        this.textOkay = (com.google.android.material.textview.MaterialTextView) bindings[37];
        // The root LinearLayout from slot 0 is held only here. Its tag is cleared, and then
        // setRootTag stores this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set. It replaces the all-ones initializer with 0x1 and
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending pass, and 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no includes, this flag alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
}
