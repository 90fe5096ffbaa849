/*
 * Holds references to every view of the bottomsheet_cc_need_help layout: a confirm button, two
 * cards, a footer, six icons, nine labels and two dividers. inflate builds it by inflating that
 * layout through ViewDataBinding with no parent, so the returned root is not attached anywhere.
 * All fields are final and are set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class BottomSheetNeedHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOkayGotIt;

  @NonNull
  public final MaterialCardView cardView1;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ShapeableImageView iconImage1;

  @NonNull
  public final ShapeableImageView iconImage2;

  @NonNull
  public final ShapeableImageView iconImage3;

  @NonNull
  public final ShapeableImageView iconImage4;

  @NonNull
  public final ShapeableImageView iconImage5;

  @NonNull
  public final ShapeableImageView iconImage6;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final AppCompatTextView labelText4;

  @NonNull
  public final AppCompatTextView labelText5;

  @NonNull
  public final AppCompatTextView labelText6;

  @NonNull
  public final AppCompatTextView labelText7;

  @NonNull
  public final AppCompatTextView labelText8;

  @NonNull
  public final AppCompatTextView labelText9;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The root layout and the confirm button come before the cards, icons, labels and dividers, and
   * confirmButton is what fills btnOkayGotIt. There are twenty-two view arguments but only six
   * types, so swapping two arguments of the same type, such as labelText3 and labelText4, still
   * compiles and binds the wrong view to that field.
   */
  protected BottomSheetNeedHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatButton confirmButton, MaterialCardView cardView1,
      MaterialCardView cardView2, ConstraintLayout footerLayout, ShapeableImageView iconImage1,
      ShapeableImageView iconImage2, ShapeableImageView iconImage3, ShapeableImageView iconImage4,
      ShapeableImageView iconImage5, ShapeableImageView iconImage6, AppCompatTextView labelText1,
      AppCompatTextView labelText2, AppCompatTextView labelText3, AppCompatTextView labelText4,
      AppCompatTextView labelText5, AppCompatTextView labelText6, AppCompatTextView labelText7,
      AppCompatTextView labelText8, AppCompatTextView labelText9, View divider1, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnOkayGotIt = confirmButton;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.footerLayout = footerLayout;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.iconImage6 = iconImage6;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @NonNull
  public static BottomSheetNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers that have no binding component of their
    // own can call this one-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The explicit type argument fixes what inflateInternal returns. The null parent and the false
    // attach flag mean the inflated view is not added to any parent here.
    return ViewDataBinding.<BottomSheetNeedHelpBinding>inflateInternal(inflater, R.layout.bottomsheet_cc_need_help, null, false, component);
  }
}
