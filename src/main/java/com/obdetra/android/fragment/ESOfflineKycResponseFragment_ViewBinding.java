/*
 * Binds the five display views and the action button of the KYC result fragment by id, and
 * forwards debounced taps on the button to performAction. The button is looked up once, and that
 * one view fills the btnAction field and takes the click listener. unbind nulls all six fields,
 * detaches the listener, and can run only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESOfflineKycResponseFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings were already released.
     */
    private ESOfflineKycResponseFragment target;

    /**
     * The same view as btnAction. It is kept here because unbind nulls the fragment's field before
     * detaching the listener.
     */
    private View finalActionView;

    public ESOfflineKycResponseFragment_ViewBinding(final ESOfflineKycResponseFragment target, View source) {
        this.target = target;

        View view;
        // Each id must exist in the inflated layout with the cast class; otherwise the lookup or
        // cast fails, quoting the field name.
        target.imgSuccessHeader = Utils.castView(Utils.findRequiredView(source, R.id.ivKycHead, "field 'imgSuccessHeader'"), R.id.ivKycHead, "field 'imgSuccessHeader'", ImageView.class);
        target.imgResult = Utils.castView(Utils.findRequiredView(source, R.id.ivKYCResult, "field 'imgResult'"), R.id.ivKYCResult, "field 'imgResult'", ImageView.class);
        target.tvMessageHead = Utils.castView(Utils.findRequiredView(source, R.id.tvKycMessageHead, "field 'tvMessageHead'"), R.id.tvKycMessageHead, "field 'tvMessageHead'", TextView.class);
        target.tvMessageMainSub = Utils.castView(Utils.findRequiredView(source, R.id.tvKycMessageSub, "field 'tvMessageMainSub'"), R.id.tvKycMessageSub, "field 'tvMessageMainSub'", TextView.class);
        target.tvMessageSub = Utils.castView(Utils.findRequiredView(source, R.id.tvKycMessageSub2, "field 'tvMessageSub'"), R.id.tvKycMessageSub2, "field 'tvMessageSub'", TextView.class);
        // One lookup serves both the field and the click method, so a missing id is reported with
        // both uses named.
        view = Utils.findRequiredView(source, R.id.btnFinalAction, "field 'btnAction' and method 'performAction'");
        target.btnAction = Utils.castView(view, R.id.btnFinalAction, "field 'btnAction'", Button.class);
        finalActionView = view;
        // A repeat tap that arrives before the debouncing listener re-enables is ignored, so
        // performAction is not started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.performAction();
            }
        });
    }

    @Override
    public void unbind() {
        ESOfflineKycResponseFragment target = this.target;
        // A second unbind throws instead of silently clearing fields on a detached fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSuccessHeader = null;
        target.imgResult = null;
        target.tvMessageHead = null;
        target.tvMessageMainSub = null;
        target.tvMessageSub = null;
        target.btnAction = null;

        // Uses the stored view because target.btnAction was already set to null above.
        finalActionView.setOnClickListener(null);
        finalActionView = null;
    }
}
