/*
 * Turns an inflated onboarding view tree into a binding. mapBindings collects the views listed in
 * sViewsWithIds into an array, and the private constructor hands slots 1 to 7 to the base fields
 * and keeps slot 0 as the root. The layout has no variables and observes nothing, so each rebind
 * pass only clears mDirtyFlags.
 */
package com.obdetra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Concrete binding for the activity_es_onboarding_screen layout.
 */
public class ActivityEsOnboardingScreenBindingImpl extends ActivityEsOnboardingScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 belongs to the root, so the seven IDs take slots 1 to 7 and the array requested
        // below has 8 entries; a slot stays null when its ID is not in the tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionView, 1);
        sViewsWithIds.put(R.id.pageIndicator, 2);
        sViewsWithIds.put(R.id.reverseView, 3);
        sViewsWithIds.put(R.id.skipButton, 4);
        sViewsWithIds.put(R.id.skipView, 5);
        sViewsWithIds.put(R.id.storiesProgressView, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so the binding counts as dirty from construction;
     * invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityEsOnboardingScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityEsOnboardingScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.obdetra.android.widget.ESSwipeToRightButton) bindings[1]
                , (com.viewpagerindicator.CirclePageIndicator) bindings[2]
                , (android.view.View) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.view.View) bindings[5]
                , (com.obdetra.android.widget.ESStoriesProgressView) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[7]);
        // Fails with ClassCastException unless the layout root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root, and setRootTag then stores this binding
        // on the root view so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags, so hasPendingBindings answers
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
