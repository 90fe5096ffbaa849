/*
 * Shows a bottom sheet dialog whose sheet always stays fully expanded and which closes from either
 * a cancel image or a next button. onCreateDialog inflates the layout, binds the two views, and
 * stores the sheet's behavior in a field that onStart later expands, so onCreateDialog must run
 * before onStart. Any drag into the collapsed state is turned straight back into expanded by a
 * callback. Both buttons only dismiss the dialog; onDestroyView releases the bindings that
 * onCreateDialog created.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ESPrimeViewBottomSheetFragment extends BaseBottomSheetFragment {

  private static final String TAG = ESPrimeViewBottomSheetFragment.class.getSimpleName();
  @BindView(R.id.image_cancel)
  ImageView mImageViewCancel;

  @BindView(R.id.button_next)
  Button mButtonNext;
  /**
   * Set in onCreateDialog from the sheet container, and read by both onStart and the state
   * callback.
   */
  BottomSheetBehavior bottomSheetBehavior;

  public ESPrimeViewBottomSheetFragment() {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    // Inflated without a parent; contentView, context and unbinder are fields inherited from the
    // base class.
    contentView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_esprime_view_bottom_sheet, null);
    context = contentView.getContext();
    // Binding must come before the listeners below, since mImageViewCancel and mButtonNext are
    // null until it runs.
    unbinder = ButterKnife.bind(this, contentView);
    bottomSheetDialog.setContentView(contentView);
    // The parent exists only after setContentView, which places the content inside the dialog's
    // sheet container; calling this earlier would fail.
    bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
    try {
      ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
      // setBottomSheetCallback replaces any earlier callback on this behavior rather than adding
      // another.
      bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
          // Collapsed is never kept: a drag that ends collapsed is reset to expanded, so the sheet
          // is either expanded or being dismissed.
          if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
          }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {}
      });
      mImageViewCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dismiss();
        }
      });
      mButtonNext.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            dismiss();
          } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
          }
        }
      });
    } catch (Exception e) {
      ErrorLogger.logException(e, TAG);
      e.printStackTrace();
    }
    return bottomSheetDialog;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ButterKnife bindings; this relies on onCreateDialog having set unbinder before
    // the view is destroyed.
    unbinder.unbind();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Forces the sheet fully expanded each time the fragment starts, rather than opening at its
    // default peek height.
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}
