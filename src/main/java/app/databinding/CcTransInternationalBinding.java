/*
 * Holds typed, non-null references to the views of the fragment_cc_trans_international layout: a
 * submit button, six constraint layouts, four icons, four switches and four text views. Code gets
 * an instance through inflate, which asks the data binding library to inflate that layout id and
 * build the concrete subclass. That subclass passes each view into the protected constructor,
 * which only copies them into final fields. Each field keeps the name of its constructor
 * parameter, and no view is stored twice.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class CcTransInternationalBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final AppCompatImageView imgIcon1;

  @NonNull
  public final AppCompatImageView imgIcon2;

  @NonNull
  public final AppCompatImageView imgIcon3;

  @NonNull
  public final AppCompatImageView imgIcon4;

  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SwitchCompat switchTwo;

  @NonNull
  public final SwitchCompat switchThree;

  @NonNull
  public final SwitchCompat switchFour;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtSubtitle;

  @NonNull
  public final AppCompatTextView txtLabel;

  @NonNull
  public final AppCompatTextView txtValue;

  /**
   * Parameters are matched to views by position, so their order must stay in step with the
   * subclass that calls this constructor. _localFieldCount is passed through to ViewDataBinding,
   * which sizes its array of field observers from it.
   */
  protected CcTransInternationalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, ConstraintLayout layoutTop, ConstraintLayout layoutBody,
      ConstraintLayout layoutBanner, ConstraintLayout layoutFooter, ConstraintLayout layoutCard,
      AppCompatImageView imgIcon1, AppCompatImageView imgIcon2, AppCompatImageView imgIcon3,
      AppCompatImageView imgIcon4, SwitchCompat switchOne, SwitchCompat switchTwo,
      SwitchCompat switchThree, SwitchCompat switchFour, AppCompatTextView txtTitle,
      AppCompatTextView txtSubtitle, AppCompatTextView txtLabel, AppCompatTextView txtValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.layoutTop = layoutTop;
    this.layoutBody = layoutBody;
    this.layoutBanner = layoutBanner;
    this.layoutFooter = layoutFooter;
    this.layoutCard = layoutCard;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.imgIcon3 = imgIcon3;
    this.imgIcon4 = imgIcon4;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.txtTitle = txtTitle;
    this.txtSubtitle = txtSubtitle;
    this.txtLabel = txtLabel;
    this.txtValue = txtValue;
  }

  @NonNull
  public static CcTransInternationalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies DataBindingUtil's default component and otherwise defers
    // to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcTransInternationalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters, which is the usual choice in a fragment's onCreateView, where
    // the fragment manager attaches the view later.
    return ViewDataBinding.<CcTransInternationalBinding>inflateInternal(inflater, R.layout.fragment_cc_trans_international, root, attachToRoot, component);
  }
}
