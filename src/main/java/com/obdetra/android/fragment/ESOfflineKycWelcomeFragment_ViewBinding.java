/*
 * Binds the welcome fragment's terms checkbox by id and hooks debounced click listeners on the
 * more-instructions text, the download button and the terms text to the matching fragment
 * handlers. The three clicked views are stored so unbind can detach their listeners. unbind nulls
 * the checkbox field and each stored view, and throws if called again.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESOfflineKycWelcomeFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a repeat unbind is detected.
     */
    private ESOfflineKycWelcomeFragment target;

    /**
     * Stored, like the two fields below, only so unbind can detach the listener.
     */
    private View moreInstructionView;

    private View downloadAadhaarView;

    private View termsConditionView;

    public ESOfflineKycWelcomeFragment_ViewBinding(final ESOfflineKycWelcomeFragment target, View source) {
        this.target = target;

        View view;
        // Fails, naming the field, when the layout lacks cbAccept or it is not a CheckBox.
        target.cbTermsCondition = Utils.castView(Utils.findRequiredView(source, R.id.cbAccept, "field 'cbTermsCondition'"), R.id.cbAccept, "field 'cbTermsCondition'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvMoreInstruction, "method 'openInstruction'");
        moreInstructionView = view;
        // Debouncing ignores a repeat tap that arrives before the listener re-enables, so a double
        // tap does not push two instruction screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openInstruction();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDownloadAadhaar, "method 'downloadAadhaar'");
        downloadAadhaarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.downloadAadhaar();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTermsCondition, "method 'openTermConditions'");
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
        ESOfflineKycWelcomeFragment target = this.target;
        // Makes unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbTermsCondition = null;

        // Each listener is cleared before the reference is dropped, so the view stops holding a
        // listener that captures target.
        moreInstructionView.setOnClickListener(null);
        moreInstructionView = null;
        downloadAadhaarView.setOnClickListener(null);
        downloadAadhaarView = null;
        termsConditionView.setOnClickListener(null);
        termsConditionView = null;
    }
}
