/*
 * Binds the fragment's five view fields by looking up each id in the given view and casting it to
 * the field's type, and clears them again in unbind. unbind sets every field and the stored target
 * to null, so the fragment can't be reached through this object afterwards, and a second call
 * throws IllegalStateException.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESActiveLoanBottomSheetFragment_ViewBinding implements Unbinder {
  private ESActiveLoanBottomSheetFragment target;

  public ESActiveLoanBottomSheetFragment_ViewBinding(ESActiveLoanBottomSheetFragment t, View view) {
    this.target = t;
    // Each lookup throws if its id is missing from the view or the view has another type, leaving
    // the later fields unset.
    t.mImageViewCancel = Utils.castView(Utils.findRequiredView(view, R.id.image_cancel, "field 'mImageViewCancel'"), R.id.image_cancel, "field 'mImageViewCancel'", ImageView.class);
    t.mTextViewTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_view_title, "field 'mTextViewTitle'"), R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    t.mTextViewSubTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_view_sub_title, "field 'mTextViewSubTitle'"), R.id.text_view_sub_title, "field 'mTextViewSubTitle'", TextView.class);
    t.btnNext = Utils.castView(Utils.findRequiredView(view, R.id.btnNext, "field 'btnNext'"), R.id.btnNext, "field 'btnNext'", Button.class);
    t.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view_product_info, "field 'mRecyclerView'"), R.id.recycler_view_product_info, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ESActiveLoanBottomSheetFragment t = this.target;
    // The target is null only after an earlier unbind.
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      t.mImageViewCancel = null;
      t.mTextViewTitle = null;
      t.mTextViewSubTitle = null;
      t.btnNext = null;
      t.mRecyclerView = null;
      this.target = null;
    }
  }
}
