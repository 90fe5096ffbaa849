/*
 * Binds nine widgets of a layout into ESDisburseConfirmationFragment's fields: two checkboxes with
 * their texts, an OK text, a lender text, two info icons and a warning card. It clears them again
 * later. The constructor fills the fields from the root view. unbind() nulls them and the
 * binding's fragment reference, and a second unbind() throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESDisburseConfirmationFragment_ViewBinding implements Unbinder {
    private ESDisburseConfirmationFragment fragment;

    /**
     * Each lookup is required, so a missing id or a widget of the wrong class makes the library
     * throw an IllegalStateException that names the field. cvWarning must be an androidx CardView,
     * and the two checkboxes must be CheckBox instances.
     */
    public ESDisburseConfirmationFragment_ViewBinding(ESDisburseConfirmationFragment esDisburseConfirmationFragment, View view) {
        this.fragment = esDisburseConfirmationFragment;
        esDisburseConfirmationFragment.mCheckBoxTnc = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_tnc, "field 'mCheckBoxTnc'"), R.id.checkbox_tnc, "field 'mCheckBoxTnc'", CheckBox.class);
        esDisburseConfirmationFragment.cbCWAgreement = Utils.castView(Utils.findRequiredView(view, R.id.cb_cw_agreement, "field 'cbCWAgreement'"), R.id.cb_cw_agreement, "field 'cbCWAgreement'", CheckBox.class);
        esDisburseConfirmationFragment.mTextViewTnC = Utils.castView(Utils.findRequiredView(view, R.id.text_view_tnc, "field 'mTextViewTnC'"), R.id.text_view_tnc, "field 'mTextViewTnC'", TextView.class);
        esDisburseConfirmationFragment.txtCwAgreement = Utils.castView(Utils.findRequiredView(view, R.id.tv_cw_agreement, "field 'txtCwAgreement'"), R.id.tv_cw_agreement, "field 'txtCwAgreement'", TextView.class);
        esDisburseConfirmationFragment.textViewOkay = Utils.castView(Utils.findRequiredView(view, R.id.text_view_alert_ok, "field 'textViewOkay'"), R.id.text_view_alert_ok, "field 'textViewOkay'", TextView.class);
        esDisburseConfirmationFragment.mTextViewLender = Utils.castView(Utils.findRequiredView(view, R.id.text_view_lender_name, "field 'mTextViewLender'"), R.id.text_view_lender_name, "field 'mTextViewLender'", TextView.class);
        esDisburseConfirmationFragment.ivCashInfo = Utils.castView(Utils.findRequiredView(view, R.id.iv_info, "field 'ivCashInfo'"), R.id.iv_info, "field 'ivCashInfo'", ImageView.class);
        esDisburseConfirmationFragment.ivShopInfo = Utils.castView(Utils.findRequiredView(view, R.id.iv_shop_info, "field 'ivShopInfo'"), R.id.iv_shop_info, "field 'ivShopInfo'", ImageView.class);
        esDisburseConfirmationFragment.cvWarning = Utils.castView(Utils.findRequiredView(view, R.id.cvWarning, "field 'cvWarning'"), R.id.cvWarning, "field 'cvWarning'", CardView.class);
    }

    @Override
    public void unbind() {
        ESDisburseConfirmationFragment esDisburseConfirmationFragment = this.fragment;
        // A null fragment means unbind() already ran. The local copy lets the fields be cleared
        // after the binding drops its own reference.
        if (esDisburseConfirmationFragment != null) {
            this.fragment = null;
            // Clears the same nine fields the constructor set; both lists must change together.
            esDisburseConfirmationFragment.mCheckBoxTnc = null;
            esDisburseConfirmationFragment.cbCWAgreement = null;
            esDisburseConfirmationFragment.mTextViewTnC = null;
            esDisburseConfirmationFragment.txtCwAgreement = null;
            esDisburseConfirmationFragment.textViewOkay = null;
            esDisburseConfirmationFragment.mTextViewLender = null;
            esDisburseConfirmationFragment.ivCashInfo = null;
            esDisburseConfirmationFragment.ivShopInfo = null;
            esDisburseConfirmationFragment.cvWarning = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
