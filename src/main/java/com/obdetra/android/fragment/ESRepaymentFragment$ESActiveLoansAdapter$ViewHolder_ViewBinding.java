/*
 * Copies seven child views of one active-loan list row into the matching fields of its ViewHolder,
 * and later sets those fields back to null. The ViewHolder constructor calls ButterKnife.bind,
 * which builds this binder once for each holder. unbind may then be called once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepaymentFragment$ESActiveLoansAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, which is how a second unbind is detected.
     */
    private ESRepaymentFragment.ESActiveLoansAdapter.ViewHolder target;

    /**
     * Runs while the row's ViewHolder is being constructed, so the fields are filled before that
     * constructor reads them.
     */
    public ESRepaymentFragment$ESActiveLoansAdapter$ViewHolder_ViewBinding(ESRepaymentFragment.ESActiveLoansAdapter.ViewHolder target, View source) {
        this.target = target;

        // ButterKnife's required-view helper throws if the id is absent from the row layout, and
        // the cast helper throws if the found view is of another class. The quoted field names
        // appear only in those error messages.
        target.mLinLayContainer = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_container, "field 'mLinLayContainer'"), R.id.lin_lay_container, "field 'mLinLayContainer'", LinearLayout.class);
        target.mImageViewIcon = Utils.castView(Utils.findRequiredView(source, R.id.image_view_icon, "field 'mImageViewIcon'"), R.id.image_view_icon, "field 'mImageViewIcon'", ImageView.class);
        target.tvMerchantName = Utils.castView(Utils.findRequiredView(source, R.id.tvMerchantName, "field 'tvMerchantName'"), R.id.tvMerchantName, "field 'tvMerchantName'", TextView.class);
        target.mTextViewEMIMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_emi_message, "field 'mTextViewEMIMessage'"), R.id.text_view_emi_message, "field 'mTextViewEMIMessage'", TextView.class);
        target.mTextViewDueValue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_next_due_value, "field 'mTextViewDueValue'"), R.id.text_view_next_due_value, "field 'mTextViewDueValue'", TextView.class);
        target.mTextViewNextDateValue = Utils.castView(Utils.findRequiredView(source, R.id.text_view_next_due_date_value, "field 'mTextViewNextDateValue'"), R.id.text_view_next_due_date_value, "field 'mTextViewNextDateValue'", TextView.class);
        target.mTextViewPayNowItem = Utils.castView(Utils.findRequiredView(source, R.id.text_view_pay_now, "field 'mTextViewPayNowItem'"), R.id.text_view_pay_now, "field 'mTextViewPayNowItem'", TextView.class);
    }

    @Override
    public void unbind() {
        ESRepaymentFragment.ESActiveLoansAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first one already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.mLinLayContainer = null;
        target.mImageViewIcon = null;
        target.tvMerchantName = null;
        target.mTextViewEMIMessage = null;
        target.mTextViewDueValue = null;
        target.mTextViewNextDateValue = null;
        target.mTextViewPayNowItem = null;
    }
}
