/*
 * Links the ten views that ESHelpFragment declares with @BindView to its fields, and clears them
 * again. The constructor looks up each view in the inflated layout by id and casts it to the
 * field's type. findRequiredView throws when an id is missing and castView throws when the view
 * has another type, so a layout lacking any of these ids fails at bind time. unbind can run only
 * once: it nulls target first and throws IllegalStateException on a second call.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESHelpFragment_ViewBinding implements Unbinder {
  private ESHelpFragment target;

  public ESHelpFragment_ViewBinding(ESHelpFragment target, View source) {
    this.target = target;

    // The string passed with each lookup names the field and appears only in the exception message
    // when the lookup or cast fails.
    target.mRelativeLayoutMail = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_email, "field 'mRelativeLayoutMail'"), R.id.rel_lay_email, "field 'mRelativeLayoutMail'", RelativeLayout.class);
    target.mRelativeLayoutChat = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_chat, "field 'mRelativeLayoutChat'"), R.id.rel_lay_chat, "field 'mRelativeLayoutChat'", RelativeLayout.class);
    target.mRelativeLayoutMobile = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_mobile, "field 'mRelativeLayoutMobile'"), R.id.rel_lay_mobile, "field 'mRelativeLayoutMobile'", RelativeLayout.class);
    target.mTextViewMail = Utils.castView(Utils.findRequiredView(source, R.id.text_view_email, "field 'mTextViewMail'"), R.id.text_view_email, "field 'mTextViewMail'", TextView.class);
    target.mTextViewMobile = Utils.castView(Utils.findRequiredView(source, R.id.text_view_mobile, "field 'mTextViewMobile'"), R.id.text_view_mobile, "field 'mTextViewMobile'", TextView.class);
    target.mImageViewMail = Utils.castView(Utils.findRequiredView(source, R.id.image_view_email, "field 'mImageViewMail'"), R.id.image_view_email, "field 'mImageViewMail'", ImageView.class);
    target.mImageViewChat = Utils.castView(Utils.findRequiredView(source, R.id.image_view_chat, "field 'mImageViewChat'"), R.id.image_view_chat, "field 'mImageViewChat'", ImageView.class);
    target.mImageViewMobile = Utils.castView(Utils.findRequiredView(source, R.id.image_view_mobile, "field 'mImageViewMobile'"), R.id.image_view_mobile, "field 'mImageViewMobile'", ImageView.class);
    target.mTextViewTextMail = Utils.castView(Utils.findRequiredView(source, R.id.text_view_text_mail, "field 'mTextViewTextMail'"), R.id.text_view_text_mail, "field 'mTextViewTextMail'", TextView.class);
    target.mTextViewTextMobile = Utils.castView(Utils.findRequiredView(source, R.id.text_view_text_mobile, "field 'mTextViewTextMobile'"), R.id.text_view_text_mobile, "field 'mTextViewTextMobile'", TextView.class);
  }

  @Override
  public void unbind() {
    ESHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to views from the destroyed layout. Any
    // later use of them throws NullPointerException instead of acting on the old layout.
    target.mRelativeLayoutMail = null;
    target.mRelativeLayoutChat = null;
    target.mRelativeLayoutMobile = null;
    target.mTextViewMail = null;
    target.mTextViewMobile = null;
    target.mImageViewMail = null;
    target.mImageViewChat = null;
    target.mImageViewMobile = null;
    target.mTextViewTextMail = null;
    target.mTextViewTextMobile = null;
  }
}
