/*
 * Binds a sign-in screen with a Lottie banner, titles, a Google sign-in row and a text button.
 * mapBindings fills nine slots: the root NestedScrollView at 0 is kept here, and the other eight
 * go to the parent. Nothing is bound, so the dirty flag starts all-set, the constructor sets it to
 * 1 through invalidateAll, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import com.obdetra.android.R;

public class SocialLoginBindingImpl extends SocialLoginBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit; the constructor's invalidateAll replaces it with 1 before any rebind
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBanner, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubTitle, 3);
        sViewsWithIds.put(R.id.viewGoogleLogin, 4);
        sViewsWithIds.put(R.id.ivGoogleLogo, 5);
        sViewsWithIds.put(R.id.tvGSignHeader, 6);
        sViewsWithIds.put(R.id.tvGSignSubHeader, 7);
        sViewsWithIds.put(R.id.btnTextCta, 8);
    }


    public SocialLoginBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 slots: the root and the eight ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SocialLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: the button from slot 8 comes first, the banner
        // from slot 1 next, and the Google row container from slot 4 last.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );

        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock, so a 64-bit value written in invalidateAll or executeBindings
            // is never seen half set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
