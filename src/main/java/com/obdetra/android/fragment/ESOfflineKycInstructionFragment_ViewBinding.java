/*
 * Connects the offline KYC instruction fragment to its inflated layout. The constructor looks up
 * the required recycler view and checkbox and stores them in the fragment's fields. It then puts
 * debounced click listeners on the download button and the terms text, and these call the
 * fragment's handlers. The clicked views are kept so unbind can detach their listeners later.
 * unbind can run only once: a second call throws because target is already null.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESOfflineKycInstructionFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ESOfflineKycInstructionFragment target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View downloadAadhaarView;

    private View termsConditionView;

    public ESOfflineKycInstructionFragment_ViewBinding(final ESOfflineKycInstructionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // and castView fails if the view is not the expected class.
        target.rvInstruction = Utils.castView(Utils.findRequiredView(source, R.id.rv_instruction, "field 'rvInstruction'"), R.id.rv_instruction, "field 'rvInstruction'", RecyclerView.class);
        target.cbTermsCondition = Utils.castView(Utils.findRequiredView(source, R.id.cb_terms_condition, "field 'cbTermsCondition'"), R.id.cb_terms_condition, "field 'cbTermsCondition'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_download_aadhaar, "method 'downloadAadhaar'");
        downloadAadhaarView = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables after
        // the first one, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.downloadAadhaar();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_terms_condition, "method 'openTermConditions'");
        termsConditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openTermConditions();
            }
        });
    }

    @Override
    public void unbind() {
        ESOfflineKycInstructionFragment target = this.target;
        // Makes unbind one-shot. Each field cleared below would otherwise be nulled again on an
        // already detached fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInstruction = null;
        target.cbTermsCondition = null;

        // Each listener is removed before the reference is dropped, so the view no longer holds
        // the anonymous listener that captures target.
        downloadAadhaarView.setOnClickListener(null);
        downloadAadhaarView = null;
        termsConditionView.setOnClickListener(null);
        termsConditionView = null;
    }
}
