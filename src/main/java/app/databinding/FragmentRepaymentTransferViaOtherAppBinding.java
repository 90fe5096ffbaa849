/*
 * Exposes the views of the repayment transfer layout to the code that drives that screen. Either
 * `inflate` overload resolves `R.layout.fragment_repayment_transfer_via_other_app` through the
 * data binding library, which builds the tree and calls a concrete subclass constructor with the
 * card, two sections, eleven icons, twenty-four labels, four dividers and two panels. The
 * constructor stores each of these in a final field. Three more views, the back image and the two
 * copy icons, are looked up by id in the root after the super call. Every field is set once in the
 * constructor and never reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentRepaymentTransferViaOtherAppBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Icons and labels are numbered rather than named by role; the number only tells which
   * constructor argument fills the field, so matching one to the layout means following its
   * position in the argument list.
   */
  @NonNull
  public final AppCompatImageView iconImage1;

  @NonNull
  public final AppCompatImageView iconImage2;

  @NonNull
  public final AppCompatImageView iconImage3;

  @NonNull
  public final AppCompatImageView iconImage4;

  @NonNull
  public final AppCompatImageView iconImage5;

  @NonNull
  public final AppCompatImageView iconImage6;

  @NonNull
  public final AppCompatImageView iconImage7;

  @NonNull
  public final AppCompatImageView iconImage8;

  @NonNull
  public final AppCompatImageView iconImage9;

  @NonNull
  public final AppCompatImageView iconImage10;

  @NonNull
  public final AppCompatImageView iconImage11;

  @NonNull
  public final AppCompatTextView textLabel1;

  @NonNull
  public final AppCompatTextView textLabel2;

  @NonNull
  public final AppCompatTextView textLabel3;

  @NonNull
  public final AppCompatTextView textLabel4;

  @NonNull
  public final AppCompatTextView textLabel5;

  @NonNull
  public final AppCompatTextView textLabel6;

  @NonNull
  public final AppCompatTextView textLabel7;

  @NonNull
  public final AppCompatTextView textLabel8;

  @NonNull
  public final AppCompatTextView textLabel9;

  @NonNull
  public final AppCompatTextView textLabel10;

  @NonNull
  public final AppCompatTextView textLabel11;

  @NonNull
  public final AppCompatTextView textLabel12;

  @NonNull
  public final AppCompatTextView textLabel13;

  @NonNull
  public final AppCompatTextView textLabel14;

  @NonNull
  public final AppCompatTextView textLabel15;

  @NonNull
  public final AppCompatTextView textLabel16;

  @NonNull
  public final AppCompatTextView textLabel17;

  @NonNull
  public final AppCompatTextView textLabel18;

  @NonNull
  public final AppCompatTextView textLabel19;

  @NonNull
  public final AppCompatTextView textLabel20;

  @NonNull
  public final AppCompatTextView textLabel21;

  @NonNull
  public final AppCompatTextView textLabel22;

  @NonNull
  public final AppCompatTextView textLabel23;

  @NonNull
  public final AppCompatTextView textLabel24;

  /**
   * `divider4` is declared after the two panels, not with the other dividers; the constructor
   * parameter list follows this same declaration order.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout panel1;

  @NonNull
  public final ConstraintLayout panel2;

  @NonNull
  public final View divider4;

  /**
   * These three are not constructor arguments; they are filled by id lookups at the end of the
   * constructor.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivIfscCopy;

  /**
   * Arguments are positional and many share a type, so a subclass that swaps two `iconImage` or
   * two `textLabel` arguments still compiles and wires the wrong view to a field.
   */
  protected FragmentRepaymentTransferViaOtherAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardContainer, ConstraintLayout layoutTop,
      ConstraintLayout layoutBottom, AppCompatImageView iconImage1, AppCompatImageView iconImage2,
      AppCompatImageView iconImage3, AppCompatImageView iconImage4, AppCompatImageView iconImage5,
      AppCompatImageView iconImage6, AppCompatImageView iconImage7, AppCompatImageView iconImage8,
      AppCompatImageView iconImage9, AppCompatImageView iconImage10, AppCompatImageView iconImage11,
      AppCompatTextView textLabel1, AppCompatTextView textLabel2, AppCompatTextView textLabel3,
      AppCompatTextView textLabel4, AppCompatTextView textLabel5, AppCompatTextView textLabel6,
      AppCompatTextView textLabel7, AppCompatTextView textLabel8, AppCompatTextView textLabel9,
      AppCompatTextView textLabel10, AppCompatTextView textLabel11, AppCompatTextView textLabel12,
      AppCompatTextView textLabel13, AppCompatTextView textLabel14, AppCompatTextView textLabel15,
      AppCompatTextView textLabel16, AppCompatTextView textLabel17, AppCompatTextView textLabel18,
      AppCompatTextView textLabel19, AppCompatTextView textLabel20, AppCompatTextView textLabel21,
      AppCompatTextView textLabel22, AppCompatTextView textLabel23, AppCompatTextView textLabel24,
      View divider1, View divider2, View divider3, ConstraintLayout panel1,
      ConstraintLayout panel2, View divider4) {
    // Java requires this call first; it hands `_root` to `ViewDataBinding` and sizes its
    // observable-field tracking by `_localFieldCount`.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.iconImage6 = iconImage6;
    this.iconImage7 = iconImage7;
    this.iconImage8 = iconImage8;
    this.iconImage9 = iconImage9;
    this.iconImage10 = iconImage10;
    this.iconImage11 = iconImage11;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel14 = textLabel14;
    this.textLabel15 = textLabel15;
    this.textLabel16 = textLabel16;
    this.textLabel17 = textLabel17;
    this.textLabel18 = textLabel18;
    this.textLabel19 = textLabel19;
    this.textLabel20 = textLabel20;
    this.textLabel21 = textLabel21;
    this.textLabel22 = textLabel22;
    this.textLabel23 = textLabel23;
    this.textLabel24 = textLabel24;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.divider4 = divider4;
    // Looked up in the inflated layout: no subclass passes these three.
    this.imgBack = _root.findViewById(R.id.img_back);
    // `findViewById` searches `_root` and its descendants and returns null when no view carries
    // the id, so each of these three is only non-null if the inflated layout contains that exact
    // id.
    this.ivCopy = _root.findViewById(R.id.ivCopy);
    this.ivIfscCopy = _root.findViewById(R.id.ivIfscCopy);
  }

  @NonNull
  public static FragmentRepaymentTransferViaOtherAppBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default `DataBindingComponent`, which stays null unless set through
    // `DataBindingUtil.setDefaultComponent`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRepaymentTransferViaOtherAppBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // `inflateInternal` inflates the layout through the data binding library and casts the result;
    // with `attachToRoot` true and a non-null root, the new tree is added to root, while a null
    // root supplies no parent layout params.
    return ViewDataBinding.<FragmentRepaymentTransferViaOtherAppBinding>inflateInternal(inflater, R.layout.fragment_repayment_transfer_via_other_app, root, attachToRoot, component);
  }
}
