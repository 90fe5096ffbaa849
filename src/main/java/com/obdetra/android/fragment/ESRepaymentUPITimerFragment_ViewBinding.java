/*
 * Looks up the timer TextView in the fragment's inflated layout and writes it into the fragment's
 * field, then clears that field on unbind. ButterKnife.bind in onCreateView creates this binding
 * and onDestroyView calls unbind.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepaymentUPITimerFragment_ViewBinding implements Unbinder {
    private ESRepaymentUPITimerFragment target;

    public ESRepaymentUPITimerFragment_ViewBinding(ESRepaymentUPITimerFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not a TextView.
        target.mTextViewTimer = Utils.castView(Utils.findRequiredView(source, R.id.text_view_timer, "field 'mTextViewTimer'"), R.id.text_view_timer, "field 'mTextViewTimer'", TextView.class);
    }

    @Override
    public void unbind() {
        ESRepaymentUPITimerFragment target = this.target;
        // A second unbind throws, so each bind must be matched by exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewTimer = null;
    }
}
