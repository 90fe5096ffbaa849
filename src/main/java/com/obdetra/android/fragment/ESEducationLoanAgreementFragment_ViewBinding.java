/*
 * Binds the next button, WebView and progress bar of the loan agreement layout into
 * ESEducationLoanAgreementFragment and clears them on unbind. The constructor must run before the
 * fragment touches these fields, and unbind may run only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESEducationLoanAgreementFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ESEducationLoanAgreementFragment target;

    public ESEducationLoanAgreementFragment_ViewBinding(ESEducationLoanAgreementFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here while the binding is being built.
        target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", TextView.class);
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ESEducationLoanAgreementFragment target = this.target;
        // A second unbind finds the target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonNext = null;
        target.mWebView = null;
        target.mProgressBar = null;
    }
}
