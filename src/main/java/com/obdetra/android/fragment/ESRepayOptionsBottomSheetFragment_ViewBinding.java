/*
 * Connects an ESRepayOptionsBottomSheetFragment to the seventeen views of its layout and sends
 * taps on six of them to the fragment's onClick. The constructor finds each view by id in the
 * source view and stores it in the fragment's field. The six clickable views are also kept here so
 * unbind can detach their listeners. unbind clears the target, every field and every listener, and
 * may run only once per binding.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepayOptionsBottomSheetFragment_ViewBinding implements Unbinder {
  private ESRepayOptionsBottomSheetFragment target;

  /**
   * Held only so unbind can remove the click listeners; the fragment's own fields are cleared
   * separately.
   */
  private View inCloseView;
  private View clPayEmiView;
  private View clCloseLoanView;
  private View clAnotherAmountView;
  private View clSCDuesView;
  private View btnPayNowView;

  /**
   * target is final so the anonymous listeners below can call back into it.
   */
  public ESRepayOptionsBottomSheetFragment_ViewBinding(final ESRepayOptionsBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the failure raised for a missing
    // view mentions both.
    view = Utils.findRequiredView(source, R.id.inClose, "field 'inClose' and method 'onClick'");
    target.inClose = Utils.castView(view, R.id.inClose, "field 'inClose'", ImageView.class);
    inCloseView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick, which
    // tells the views apart by id. The fragment's callOnClick on its rows also goes through these
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSubTitle1 = Utils.castView(Utils.findRequiredView(source, R.id.tvSubTitle1, "field 'tvSubTitle1'"), R.id.tvSubTitle1, "field 'tvSubTitle1'", TextView.class);
    target.tvSubTitle2 = Utils.castView(Utils.findRequiredView(source, R.id.tvSubTitle2, "field 'tvSubTitle2'"), R.id.tvSubTitle2, "field 'tvSubTitle2'", TextView.class);
    target.tvTitle4 = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle4, "field 'tvTitle4'"), R.id.tvTitle4, "field 'tvTitle4'", TextView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tvError, "field 'tvError'"), R.id.tvError, "field 'tvError'", TextView.class);
    target.tvAmount1 = Utils.castView(Utils.findRequiredView(source, R.id.tvAmount1, "field 'tvAmount1'"), R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.castView(Utils.findRequiredView(source, R.id.tvAmount2, "field 'tvAmount2'"), R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
    target.radioButton1 = Utils.castView(Utils.findRequiredView(source, R.id.radioButton1, "field 'radioButton1'"), R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.castView(Utils.findRequiredView(source, R.id.radioButton2, "field 'radioButton2'"), R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.castView(Utils.findRequiredView(source, R.id.radioButton3, "field 'radioButton3'"), R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.radioButtonSCDue = Utils.castView(Utils.findRequiredView(source, R.id.radioButtonSCDue, "field 'radioButtonSCDue'"), R.id.radioButtonSCDue, "field 'radioButtonSCDue'", RadioButton.class);
    // Each option row gets the same listener as the close icon, and all of them share the one
    // onClick method.
    view = Utils.findRequiredView(source, R.id.clPayEmi, "field 'clPayEmi' and method 'onClick'");
    target.clPayEmi = Utils.castView(view, R.id.clPayEmi, "field 'clPayEmi'", ConstraintLayout.class);
    clPayEmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clCloseLoan, "field 'clCloseLoan' and method 'onClick'");
    target.clCloseLoan = Utils.castView(view, R.id.clCloseLoan, "field 'clCloseLoan'", ConstraintLayout.class);
    clCloseLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clAnotherAmount, "field 'clAnotherAmount' and method 'onClick'");
    target.clAnotherAmount = Utils.castView(view, R.id.clAnotherAmount, "field 'clAnotherAmount'", ConstraintLayout.class);
    clAnotherAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clSCDues, "field 'clSCDues' and method 'onClick'");
    target.clSCDues = Utils.castView(view, R.id.clSCDues, "field 'clSCDues'", ConstraintLayout.class);
    clSCDuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The checkbox has no click listener of its own; it is toggled through the clSCDues row.
    target.checkBoxSCDue = Utils.castView(Utils.findRequiredView(source, R.id.checkBoxSCDue, "field 'checkBoxSCDue'"), R.id.checkBoxSCDue, "field 'checkBoxSCDue'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnPayNow, "field 'btnPayNow' and method 'onClick'");
    target.btnPayNow = Utils.castView(view, R.id.btnPayNow, "field 'btnPayNow'", Button.class);
    btnPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ESRepayOptionsBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.inClose = null;
    target.tvSubTitle1 = null;
    target.tvSubTitle2 = null;
    target.tvTitle4 = null;
    target.tvError = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButtonSCDue = null;
    target.clPayEmi = null;
    target.clCloseLoan = null;
    target.clAnotherAmount = null;
    target.clSCDues = null;
    target.checkBoxSCDue = null;
    target.btnPayNow = null;

    // Removing the listeners drops their references to the fragment, so the views can no longer
    // call its onClick after unbinding.
    inCloseView.setOnClickListener(null);
    inCloseView = null;
    clPayEmiView.setOnClickListener(null);
    clPayEmiView = null;
    clCloseLoanView.setOnClickListener(null);
    clCloseLoanView = null;
    clAnotherAmountView.setOnClickListener(null);
    clAnotherAmountView = null;
    clSCDuesView.setOnClickListener(null);
    clSCDuesView = null;
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
  }
}
