/*
 * Fills the fragment's view fields from its inflated layout by id and sets all of them back to
 * null on unbind. The constructor resolves seventeen fields in turn, so one bad id or type stops
 * binding at that field. unbind drops the target first and then clears each field, so views are no
 * longer reachable from the fragment after the view is destroyed. The fields must keep the types
 * named in the castView calls, or binding throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESSetUpAutoPaymentFragment_ViewBinding implements Unbinder {
    private ESSetUpAutoPaymentFragment target;

    public ESSetUpAutoPaymentFragment_ViewBinding(ESSetUpAutoPaymentFragment target, View source) {
        this.target = target;

        // findRequiredView fails if the layout has no view with this id, and castView fails if
        // that view is not a LinearLayout; the string names the field in the error.
        target.mLinearLayoutAccountLogin = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_bank_account_login, "field 'mLinearLayoutAccountLogin'"), R.id.lin_lay_bank_account_login, "field 'mLinearLayoutAccountLogin'", LinearLayout.class);
        target.mLinearLayoutSteps = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_steps, "field 'mLinearLayoutSteps'"), R.id.lin_lay_steps, "field 'mLinearLayoutSteps'", LinearLayout.class);
        target.mRelativeLayoutOnlineMandate = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_online_mandate, "field 'mRelativeLayoutOnlineMandate'"), R.id.rel_lay_online_mandate, "field 'mRelativeLayoutOnlineMandate'", RelativeLayout.class);
        target.mRelativeLayoutOfflineMandate = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_offline_mandate, "field 'mRelativeLayoutOfflineMandate'"), R.id.rel_lay_offline_mandate, "field 'mRelativeLayoutOfflineMandate'", RelativeLayout.class);
        target.mTextViewPrintUploadNach = Utils.castView(Utils.findRequiredView(source, R.id.text_view_print_upload, "field 'mTextViewPrintUploadNach'"), R.id.text_view_print_upload, "field 'mTextViewPrintUploadNach'", TextView.class);
        // Ids named as buttons are bound as TextView, so the layout views with these ids must be
        // TextViews or subclasses of it.
        target.mTextViewSetUpOnline = Utils.castView(Utils.findRequiredView(source, R.id.button_setup_online, "field 'mTextViewSetUpOnline'"), R.id.button_setup_online, "field 'mTextViewSetUpOnline'", TextView.class);
        target.tvBankDownNote = Utils.castView(Utils.findRequiredView(source, R.id.tvBankDownNote, "field 'tvBankDownNote'"), R.id.tvBankDownNote, "field 'tvBankDownNote'", TextView.class);
        target.mTextViewEmailId = Utils.castView(Utils.findRequiredView(source, R.id.text_view_email_id, "field 'mTextViewEmailId'"), R.id.text_view_email_id, "field 'mTextViewEmailId'", TextView.class);
        // Another button id bound to a TextView field; the same TextView type applies to
        // buttonViewNach and mTextviewUploadSignedForm below.
        target.mTextViewDownloadForm = Utils.castView(Utils.findRequiredView(source, R.id.button_download_form, "field 'mTextViewDownloadForm'"), R.id.button_download_form, "field 'mTextViewDownloadForm'", TextView.class);
        target.buttonViewNach = Utils.castView(Utils.findRequiredView(source, R.id.buttonViewNach, "field 'buttonViewNach'"), R.id.buttonViewNach, "field 'buttonViewNach'", TextView.class);
        target.mTextviewUploadSignedForm = Utils.castView(Utils.findRequiredView(source, R.id.button_upload_sign_form, "field 'mTextviewUploadSignedForm'"), R.id.button_upload_sign_form, "field 'mTextviewUploadSignedForm'", TextView.class);
        // This id is bound as a RelativeLayout, like the two mandate containers above.
        target.mRelativeUploadForm = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_upload_form, "field 'mRelativeUploadForm'"), R.id.rel_lay_upload_form, "field 'mRelativeUploadForm'", RelativeLayout.class);
        target.mTextViewInstruction = Utils.castView(Utils.findRequiredView(source, R.id.text_view_instruction, "field 'mTextViewInstruction'"), R.id.text_view_instruction, "field 'mTextViewInstruction'", TextView.class);
        // The image id is bound to the field mImageViewTest, so the field name and the id differ;
        // renaming either side needs the other checked.
        target.mImageViewTest = Utils.castView(Utils.findRequiredView(source, R.id.image_view_download_signed_form, "field 'mImageViewTest'"), R.id.image_view_download_signed_form, "field 'mImageViewTest'", ImageView.class);
        // No castView here because the field is a plain View, so any view type with this id is
        // accepted; viewMain below works the same way.
        target.viewMainLayout = Utils.findRequiredView(source, R.id.view_set_up_payment, "field 'viewMainLayout'");
        // Must be a WebView in the layout, else castView throws during binding.
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'", WebView.class);
        target.viewMain = Utils.findRequiredView(source, R.id.viewMain, "field 'viewMain'");
    }

    @Override
    public void unbind() {
        ESSetUpAutoPaymentFragment target = this.target;
        // Calling unbind twice throws, so each binding must be released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the order they were bound; the list must cover the same fields as
        // the constructor.
        target.mLinearLayoutAccountLogin = null;
        target.mLinearLayoutSteps = null;
        target.mRelativeLayoutOnlineMandate = null;
        target.mRelativeLayoutOfflineMandate = null;
        target.mTextViewPrintUploadNach = null;
        target.mTextViewSetUpOnline = null;
        target.tvBankDownNote = null;
        target.mTextViewEmailId = null;
        target.mTextViewDownloadForm = null;
        target.buttonViewNach = null;
        target.mTextviewUploadSignedForm = null;
        target.mRelativeUploadForm = null;
        target.mTextViewInstruction = null;
        target.mImageViewTest = null;
        target.viewMainLayout = null;
        target.webView = null;
        target.viewMain = null;
    }
}
