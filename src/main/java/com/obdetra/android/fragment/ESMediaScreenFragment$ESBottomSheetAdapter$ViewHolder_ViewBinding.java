/*
 * Connects the row views of a bottom-sheet list item to the ViewHolder's fields and later
 * disconnects them. The constructor finds and casts the layout and text view by id, throwing if
 * either is missing. unbind clears both fields and throws if it is called again.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESMediaScreenFragment$ESBottomSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ESMediaScreenFragment.ESBottomSheetAdapter.ViewHolder target;

    public ESMediaScreenFragment$ESBottomSheetAdapter$ViewHolder_ViewBinding(ESMediaScreenFragment.ESBottomSheetAdapter.ViewHolder target, View source) {
        this.target = target;

        // The "field '...'" text appears in the error raised when the view is missing or has the
        // wrong type.
        target.mLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_shop_repay_1_emi, "field 'mLinearLayout'"), R.id.lin_lay_shop_repay_1_emi, "field 'mLinearLayout'", LinearLayout.class);
        target.mTextViewShopEMI = Utils.castView(Utils.findRequiredView(source, R.id.text_view_shop_repay_1_emi, "field 'mTextViewShopEMI'"), R.id.text_view_shop_repay_1_emi, "field 'mTextViewShopEMI'", TextView.class);
    }

    @Override
    public void unbind() {
        ESMediaScreenFragment.ESBottomSheetAdapter.ViewHolder target = this.target;
        // target is cleared on the first call, so a repeated unbind throws IllegalStateException.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.mLinearLayout = null;
        target.mTextViewShopEMI = null;
    }
}
