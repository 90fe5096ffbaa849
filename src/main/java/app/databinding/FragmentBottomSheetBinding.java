/*
 * Holds typed, non-null references to the views of a layout with three buttons, two constraint
 * layouts, a close icon, a nested scroll view and three text views. The class has no inflate
 * factory of its own. An instance therefore comes only from a concrete subclass calling the
 * protected constructor, which copies each view into its matching final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOne;

  @NonNull
  public final MaterialButton btnTwo;

  @NonNull
  public final MaterialButton btnThree;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final MaterialTextView txtOne;

  @NonNull
  public final MaterialTextView txtTwo;

  @NonNull
  public final MaterialTextView txtThree;

  /**
   * Views are bound in parameter order, and each field has the name of its parameter. Adding a
   * view means extending both the parameter list and the assignments at the same position.
   */
  protected FragmentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOne, MaterialButton btnTwo, MaterialButton btnThree,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo, AppCompatImageView imgClose,
      NestedScrollView scrollContent, MaterialTextView txtOne, MaterialTextView txtTwo,
      MaterialTextView txtThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.btnThree = btnThree;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.imgClose = imgClose;
    this.scrollContent = scrollContent;
    this.txtOne = txtOne;
    this.txtTwo = txtTwo;
    this.txtThree = txtThree;
  }
}
