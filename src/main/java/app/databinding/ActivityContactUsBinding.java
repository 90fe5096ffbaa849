/*
 * Gives typed, non-null access to the views of the activity_contact_us layout, so callers do not
 * look each view up by id. A caller gets an instance from inflate, which hands the layout id to
 * ViewDataBinding.inflateInternal with no parent. The data binding library then builds the
 * concrete subclass, whose constructor passes each view into the protected constructor here.
 * Several views are stored twice, under a positional name and under a second name, so both names
 * point to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardTop;

  @NonNull
  public final MaterialCardView cardBottom;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final ShapeableImageView imgOne;

  @NonNull
  public final ShapeableImageView imgTwo;

  @NonNull
  public final ShapeableImageView imgThree;

  @NonNull
  public final ShapeableImageView imgFour;

  @NonNull
  public final MaterialTextView txtEmail;

  @NonNull
  public final MaterialTextView txtTwo;

  @NonNull
  public final MaterialTextView txtPhone;

  @NonNull
  public final MaterialTextView txtFour;

  @NonNull
  public final AppCompatTextView txtFive;

  @NonNull
  public final AppCompatTextView txtSix;

  /** The same views under the names ContactUsActivity uses: toolbar, e-mail and phone cards, copy icon. */
  @NonNull
  public final CommonToolbarBinding cardToolbar;

  @NonNull
  public final MaterialCardView cardEmail;

  @NonNull
  public final MaterialCardView cardPhone;

  @NonNull
  public final ShapeableImageView imgCopyPhone;

  /**
   * Arguments are bound by position, not by name. The first text view argument, txtOne, lands in
   * txtEmail and the third, txtThree, lands in txtPhone, so reordering the parameters changes
   * which view each field refers to.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardTop, MaterialCardView cardBottom, CommonToolbarBinding toolbar,
      Group groupOne, Group groupTwo, ShapeableImageView imgOne, ShapeableImageView imgTwo,
      ShapeableImageView imgThree, ShapeableImageView imgFour, MaterialTextView txtOne,
      MaterialTextView txtTwo, MaterialTextView txtThree, MaterialTextView txtFour,
      AppCompatTextView txtFive, AppCompatTextView txtSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
    this.toolbar = toolbar;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.imgThree = imgThree;
    this.imgFour = imgFour;
    this.txtEmail = txtOne;
    this.txtTwo = txtTwo;
    this.txtPhone = txtThree;
    this.txtFour = txtFour;
    this.txtFive = txtFive;
    this.txtSix = txtSix;
    // These four assignments reuse objects already stored above. Text or a listener set through
    // cardEmail shows up on cardTop, and imgCopyPhone is the same view as imgFour.
    this.cardToolbar = toolbar;
    this.cardEmail = cardTop;
    this.cardPhone = cardBottom;
    this.imgCopyPhone = imgFour;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the process-wide default binding component. The inflated root has no parent, so the
    // caller places it itself, for example as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }
}
