/*
 * Binding code for the product info holder. The constructor fetches and casts the required
 * text_view_limit_value TextView and checks that the holder is non-null; unbind throws
 * IllegalStateException on every call.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

import java.util.Objects;

public class ESActiveLoanBottomSheetFragment$ESProductInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ESActiveLoanBottomSheetFragment$ESProductInfoAdapter$ViewHolder_ViewBinding(ESActiveLoanBottomSheetFragment$ESProductInfoAdapter$ViewHolder esActiveLoanBottomSheetFragment$ESProductInfoAdapter$ViewHolder, View view) {
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // TextView.
    TextView textViewLimitValue = Utils.castView(Utils.findRequiredView(view, R.id.text_view_limit_value,
            "field 'mTextViewLimitValue'"), R.id.text_view_limit_value, "field 'mTextViewLimitValue'",
            TextView.class);
    Objects.requireNonNull(esActiveLoanBottomSheetFragment$ESProductInfoAdapter$ViewHolder);
    // the holder has no field to bind the view to
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
