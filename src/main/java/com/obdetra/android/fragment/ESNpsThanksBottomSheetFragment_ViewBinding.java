/*
 * Binds the thanks sheet's close icon, two image views and three TextViews to fields of
 * ESNpsThanksBottomSheetFragment, and forwards clicks on the close icon to its onClick(View).
 * unbind() nulls every field and removes the single listener; a second call throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESNpsThanksBottomSheetFragment_ViewBinding implements Unbinder {

  private ESNpsThanksBottomSheetFragment target;
  /**
   * Only the close icon gets a listener, so it is the only view this binding needs to keep.
   */
  private View inCloseThanksView;

  public ESNpsThanksBottomSheetFragment_ViewBinding(final ESNpsThanksBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.inCloseThanks, "field 'inCloseThanks' and method 'onClick'");
    target.inCloseThanks = Utils.castView(view, R.id.inCloseThanks, "field 'inCloseThanks'", ImageView.class);
    inCloseThanksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining views are field bindings only; the fragment changes their text and visibility
    // but they take no clicks.
    view = Utils.findRequiredView(source, R.id.ivAppreciation, "field 'ivAppreciation'");
    target.ivAppreciation = Utils.castView(view, R.id.ivAppreciation, "field 'ivAppreciation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivHeart, "field 'ivHeart'");
    target.ivHeart = Utils.castView(view, R.id.ivHeart, "field 'ivHeart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = Utils.castView(view, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRedirect, "field 'tvRedirect'");
    target.tvRedirect = Utils.castView(view, R.id.tvRedirect, "field 'tvRedirect'", TextView.class);
  }

  @Override
  public void unbind() {
    ESNpsThanksBottomSheetFragment target = this.target;
    // Clearing target below makes any repeated unbind() fail here rather than act on released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inCloseThanks = null;
    target.ivAppreciation = null;
    target.ivHeart = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.tvRedirect = null;

    // Detaching the listener drops the close icon's link back to the fragment.
    inCloseThanksView.setOnClickListener(null);
    inCloseThanksView = null;
  }
}
