/*
 * Binds the suggestions sheet's close icon, two heading TextViews and the options RecyclerView to
 * fields of ESNpsSuggestionsBottomSheetFragment, and forwards clicks on the close icon and the
 * submit button to its onClick(View). unbind() nulls those fields and removes both listeners;
 * calling it twice throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESNpsSuggestionsBottomSheetFragment_ViewBinding implements Unbinder {

  private ESNpsSuggestionsBottomSheetFragment target;
  /**
   * Kept so unbind() can remove the close icon's listener after the target's field has been
   * cleared.
   */
  private View inCloseSuggestionsView;
  private View btnSubmitSuggestionsView;

  public ESNpsSuggestionsBottomSheetFragment_ViewBinding(
      final ESNpsSuggestionsBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.inCloseSuggestions, "field 'inCloseSuggestions' and method 'onClick'");
    target.inCloseSuggestions = Utils.castView(view, R.id.inCloseSuggestions, "field 'inCloseSuggestions'", ImageView.class);
    inCloseSuggestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The headings and the list get fields only and no listener, so unbind() has nothing to detach
    // for them.
    view = Utils.findRequiredView(source, R.id.tvThanks, "field 'tvThanks'");
    target.tvThanks = Utils.castView(view, R.id.tvThanks, "field 'tvThanks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
    target.tvQuestion = Utils.castView(view, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rvNpsSuggestions, "field 'rvNpsSuggestions'");
    target.rvNpsSuggestions = Utils.castView(view, R.id.rvNpsSuggestions, "field 'rvNpsSuggestions'", RecyclerView.class);
    // The submit button has no field on the fragment; this binding's own reference is the only
    // one, kept only to clear its listener later.
    view = Utils.findRequiredView(source, R.id.btnSubmitSuggestions, "method 'onClick'");
    btnSubmitSuggestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ESNpsSuggestionsBottomSheetFragment target = this.target;
    // A second unbind() finds target null and fails instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inCloseSuggestions = null;
    target.tvThanks = null;
    target.tvQuestion = null;
    target.rvNpsSuggestions = null;

    // Removing the listeners stops both views from calling back into the released fragment.
    inCloseSuggestionsView.setOnClickListener(null);
    inCloseSuggestionsView = null;
    btnSubmitSuggestionsView.setOnClickListener(null);
    btnSubmitSuggestionsView = null;
  }
}
