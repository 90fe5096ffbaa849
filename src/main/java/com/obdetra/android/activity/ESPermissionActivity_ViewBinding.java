/*
 * Binds the four views used by ESPermissionActivity. The constructor finds each view by id under
 * the given source view, casts it to the field's type and stores it in the activity, and unbind
 * clears the fields again. Utils.findRequiredView and Utils.castView throw, naming the field, when
 * a view is missing or has the wrong type.
 */
package com.obdetra.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESPermissionActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null means the bindings are already cleared.
     */
    private ESPermissionActivity target;

    public ESPermissionActivity_ViewBinding(ESPermissionActivity target, View source) {
        this.target = target;

        target.mRelLayParent = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_parent, "field 'mRelLayParent'"), R.id.rel_lay_parent, "field 'mRelLayParent'", RelativeLayout.class);
        target.rv_permissions = Utils.castView(Utils.findRequiredView(source, R.id.rv_permissions, "field 'rv_permissions'"), R.id.rv_permissions, "field 'rv_permissions'", RecyclerView.class);
        target.mTextViewSimTnC = Utils.castView(Utils.findRequiredView(source, R.id.text_view_tnc, "field 'mTextViewSimTnC'"), R.id.text_view_tnc, "field 'mTextViewSimTnC'", AppCompatTextView.class);
        target.mCheckBoxTnc = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_verification_tnc, "field 'mCheckBoxTnc'"),
                R.id.checkbox_verification_tnc, "field 'mCheckBoxTnc'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ESPermissionActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelLayParent = null;
        target.rv_permissions = null;
        target.mTextViewSimTnC = null;
        target.mCheckBoxTnc = null;
    }
}
