/*
 * Binds a screen whose root holds an included toolbar layout at slot 1 and ID-mapped views in
 * slots 2 to 26, with no variables. The toolbar has its own binding, and every lifecycle method
 * passes through to it. invalidateAll invalidates it, hasPendingBindings checks it after this
 * binding's own flag, and executeBindings runs it after clearing that flag. The only state here is
 * one dirty-flag long, guarded by synchronizing on this binding.
 */
package app.databinding;

import android.view.View;

public class FiboBindingImpl extends FiboBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 is the total slot count: 0 for the root, 1 for the include and 2 to 26 for the ID map
        // below. It must equal the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // Declares that the view at slot 0, the root, contains one include of common_toolbar whose
        // binding lands in slot 1, which is why the ID map starts at 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {com.obdetra.android.R.layout.common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdetra.android.R.id.shimmerLoader, 2);
        sViewsWithIds.put(com.obdetra.android.R.id.view1, 3);
        sViewsWithIds.put(com.obdetra.android.R.id.view2, 4);
        sViewsWithIds.put(com.obdetra.android.R.id.view3, 5);
        sViewsWithIds.put(com.obdetra.android.R.id.view4, 6);
        sViewsWithIds.put(com.obdetra.android.R.id.view5, 7);
        sViewsWithIds.put(com.obdetra.android.R.id.main_view, 8);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_title, 9);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_sub_title, 10);
        sViewsWithIds.put(com.obdetra.android.R.id.card_fibo, 11);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_comp_application, 12);
        sViewsWithIds.put(com.obdetra.android.R.id.view_comp_application, 13);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_see_notification, 14);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_see_notification_number, 15);
        sViewsWithIds.put(com.obdetra.android.R.id.view_see_notification, 16);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_freq_ask_question, 17);
        sViewsWithIds.put(com.obdetra.android.R.id.view_freq_ask_question, 18);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_chat_with_us, 19);
        sViewsWithIds.put(com.obdetra.android.R.id.view_chat_with_us, 20);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_contact_us, 21);
        sViewsWithIds.put(com.obdetra.android.R.id.group_complete_application, 22);
        sViewsWithIds.put(com.obdetra.android.R.id.group_see_notification, 23);
        sViewsWithIds.put(com.obdetra.android.R.id.group_freq_ask_question, 24);
        sViewsWithIds.put(com.obdetra.android.R.id.group_chat_with_us, 25);
        sViewsWithIds.put(com.obdetra.android.R.id.group_contact_us, 26);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FiboBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills the 27-element array by walking root. Slot 1 comes back as a
        // CommonToolbarBinding object rather than a view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FiboBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The remaining arguments follow the order of the
        // superclass constructor, not slot order: slot 11 comes first, then the toolbar from slot
        // 1.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (CommonToolbarBinding) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.ScrollView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            );
        // Makes the toolbar a child of this binding, so that rebind requests from the toolbar are
        // routed through this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer at the bottom of the class runs before any constructor
                // body statement, so the constructor's call here leaves the flag at 0x2 rather
                // than all bits. Any non-zero value reads as pending.
                mDirtyFlags = 0x2L;
        }
        // Cascades so the toolbar's own views are marked for rebinding in the same step.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released, so no lock on this binding is held while
        // calling into the child.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id without storing the value, so nothing reaches the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data here, so the only work is to clear the flag and then run
            // the toolbar.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's bindings as part of this pass, so parent and child are executed
        // together.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
