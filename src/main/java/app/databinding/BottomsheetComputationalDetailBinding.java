/*
 * Binds the bottomsheet_computational_detail layout: a root and a content ConstraintLayout, a
 * title, a RecyclerView for the detail rows, one button and two dividers. The static inflate
 * methods build the view tree with no parent and return the binding, whose public final fields
 * give direct access to each view without lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class BottomsheetComputationalDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton btnOkayGotIt;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * Arguments are matched by position, not by name: the view passed as actionButton is stored in
   * btnOkayGotIt. Swapping two arguments of the same type, such as the two dividers or the two
   * ConstraintLayouts, would still compile but would bind each view to the wrong field.
   */
  protected BottomsheetComputationalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, MaterialButton actionButton,
      ConstraintLayout contentLayout, RecyclerView detailsList, AppCompatTextView titleText,
      View dividerOne, View dividerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnOkayGotIt = actionButton;
    this.contentLayout = contentLayout;
    this.detailsList = detailsList;
    this.titleText = titleText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  @NonNull
  public static BottomsheetComputationalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

  }

  @Deprecated
  @NonNull
  public static BottomsheetComputationalDetailBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, Object componentOverride) {
    // Passing null as the parent leaves the root detached, so whoever hosts the sheet must attach
    // it.
    return (BottomsheetComputationalDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_computational_detail, null, false, componentOverride);

  }
}
