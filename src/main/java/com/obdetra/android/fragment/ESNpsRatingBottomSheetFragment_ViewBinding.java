/*
 * Binds the rating sheet's close ImageView and twelve rating TextViews (tvNothing, then tvZero
 * through tvTen) to the matching fields of ESNpsRatingBottomSheetFragment, and routes every click
 * on them to the fragment's one onClick(View). The constructor looks up each view in the inflated
 * source tree, casts it into the target's field, keeps its own reference to it and attaches a
 * debouncing listener. unbind() undoes both halves: it nulls the target's fields and detaches each
 * listener. A binding can be unbound once only, because a second call finds target already null
 * and throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESNpsRatingBottomSheetFragment_ViewBinding implements Unbinder {

  /**
   * Holds the fragment until unbind(); a null value is how unbind() detects that the bindings were
   * already cleared.
   */
  private ESNpsRatingBottomSheetFragment target;
  /**
   * These private View references repeat what the target's fields hold, so unbind() can still
   * reach each view to remove its listener after it has nulled the target's fields.
   */
  private View inCloseRatingView;
  private View tvNothingView;
  private View tvZeroView;
  private View tvOneView;
  private View tvTwoView;
  private View tvThreeView;
  private View tvFourView;
  private View tvFiveView;
  private View tvSixView;
  private View tvSevenView;
  private View tvEightView;
  private View tvNineView;
  private View tvTenView;

  /**
   * The order of lookups has no effect on behaviour, but every id must exist in source, or
   * construction stops at the first missing one and later views stay unbound.
   */
  public ESNpsRatingBottomSheetFragment_ViewBinding(final ESNpsRatingBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source; the
    // description string is used only to name the field and method in that message.
    view = Utils.findRequiredView(source, R.id.inCloseRating, "field 'inCloseRating' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout change to another widget
    // type surfaces here rather than at first use.
    target.inCloseRating = Utils.castView(view, R.id.inCloseRating, "field 'inCloseRating'", ImageView.class);
    inCloseRatingView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound view calls the same target.onClick, so the fragment must tell the views
        // apart by clickedView's id.
        target.onClick(clickedView);
      }
    });
    // Each rating label repeats the close icon's three steps: store it in the target's field, keep
    // the view here, and attach a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tvNothing, "field 'tvNothing' and method 'onClick'");
    target.tvNothing = Utils.castView(view, R.id.tvNothing, "field 'tvNothing'", TextView.class);
    tvNothingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZero, "field 'tvZero' and method 'onClick'");
    target.tvZero = Utils.castView(view, R.id.tvZero, "field 'tvZero'", TextView.class);
    tvZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOne, "field 'tvOne' and method 'onClick'");
    target.tvOne = Utils.castView(view, R.id.tvOne, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTwo, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = Utils.castView(view, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvThree, "field 'tvThree' and method 'onClick'");
    target.tvThree = Utils.castView(view, R.id.tvThree, "field 'tvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFour, "field 'tvFour' and method 'onClick'");
    target.tvFour = Utils.castView(view, R.id.tvFour, "field 'tvFour'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFive, "field 'tvFive' and method 'onClick'");
    target.tvFive = Utils.castView(view, R.id.tvFive, "field 'tvFive'", TextView.class);
    tvFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSix, "field 'tvSix' and method 'onClick'");
    target.tvSix = Utils.castView(view, R.id.tvSix, "field 'tvSix'", TextView.class);
    tvSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeven, "field 'tvSeven' and method 'onClick'");
    target.tvSeven = Utils.castView(view, R.id.tvSeven, "field 'tvSeven'", TextView.class);
    tvSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEight, "field 'tvEight' and method 'onClick'");
    target.tvEight = Utils.castView(view, R.id.tvEight, "field 'tvEight'", TextView.class);
    tvEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNine, "field 'tvNine' and method 'onClick'");
    target.tvNine = Utils.castView(view, R.id.tvNine, "field 'tvNine'", TextView.class);
    tvNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTen, "field 'tvTen' and method 'onClick'");
    target.tvTen = Utils.castView(view, R.id.tvTen, "field 'tvTen'", TextView.class);
    tvTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    ESNpsRatingBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind() hit the exception above.
    this.target = null;

    // The fragment stops holding any of these views, so they are not kept alive after the sheet's
    // view hierarchy is gone.
    target.inCloseRating = null;
    target.tvNothing = null;
    target.tvZero = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvSeven = null;
    target.tvEight = null;
    target.tvNine = null;
    target.tvTen = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // fragment before the view reference is dropped.
    inCloseRatingView.setOnClickListener(null);
    inCloseRatingView = null;
    tvNothingView.setOnClickListener(null);
    tvNothingView = null;
    tvZeroView.setOnClickListener(null);
    tvZeroView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
    tvFiveView.setOnClickListener(null);
    tvFiveView = null;
    tvSixView.setOnClickListener(null);
    tvSixView = null;
    tvSevenView.setOnClickListener(null);
    tvSevenView = null;
    tvEightView.setOnClickListener(null);
    tvEightView = null;
    tvNineView.setOnClickListener(null);
    tvNineView = null;
    tvTenView.setOnClickListener(null);
    tvTenView = null;
  }
}
