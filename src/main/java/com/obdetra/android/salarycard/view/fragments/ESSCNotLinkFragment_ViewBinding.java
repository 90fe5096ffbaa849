/*
 * Connects the four @BindView fields of ESSCNotLinkFragment to views in an inflated layout, and
 * clears them again. ButterKnife.bind in the fragment's onCreateDialog reaches the constructor,
 * which looks up each id in source and assigns the field. unbind nulls the target reference and
 * every field, so a second unbind throws IllegalStateException.
 */
package com.obdetra.android.salarycard.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESSCNotLinkFragment_ViewBinding implements Unbinder {
    private ESSCNotLinkFragment target;

    public ESSCNotLinkFragment_ViewBinding(ESSCNotLinkFragment target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view has another type, so a layout mismatch fails at bind time.
        target.rvOptions = Utils.castView(Utils.findRequiredView(source, R.id.rv_options, "field 'rvOptions'"), R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
        target.btnContinue = Utils.castView(Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue'"), R.id.btn_continue, "field 'btnContinue'", Button.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ESSCNotLinkFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvOptions = null;
        target.btnContinue = null;
        target.tvTitle = null;
        target.ivClose = null;
    }
}
