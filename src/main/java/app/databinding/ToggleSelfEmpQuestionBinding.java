/*
 * Exposes the views of the fragment_toggle_self_emp_question layout, plus a child
 * IncludedShimmerBinding, as final fields set once by the protected constructor of a concrete
 * subclass that ViewDataBinding.inflateInternal creates. Six fields are second names for objects
 * already held in other fields and are assigned at the end of the constructor. As a result, one
 * view can be reached through two names, and a change made through either shows in both. Callers
 * inflate through the three-argument inflate, which supplies the default component and defers to
 * the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ToggleSelfEmpQuestionBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnOwned;

  @NonNull
  public final MaterialButton btnRented;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout clBusinessNatureContainer;

  @NonNull
  public final ConstraintLayout clBusinessPanContainer;

  @NonNull
  public final ConstraintLayout clBusinessPlaceType;

  @NonNull
  public final ConstraintLayout fourthContainer;

  @NonNull
  public final ConstraintLayout fifthContainer;

  @NonNull
  public final ConstraintLayout clBusinessTypeContainer;

  @NonNull
  public final ConstraintLayout clBusinessYearContainer;

  @NonNull
  public final ConstraintLayout clGstContainer;

  @NonNull
  public final ConstraintLayout clSalaryContainer;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputEditText etBusinessPan;

  @NonNull
  public final TextInputEditText inputThree;

  @NonNull
  public final TextInputEditText inputFour;

  @NonNull
  public final TextInputEditText etGst;

  @NonNull
  public final TextInputEditText etSalary;

  @NonNull
  public final FloatingActionButton fabOption;

  /**
   * A TextInputLayout shows the floating hint and any error text for the edit text nested inside
   * it.
   */
  @NonNull
  public final TextInputLayout layoutOne;

  @NonNull
  public final TextInputLayout layoutTwo;

  @NonNull
  public final TextInputLayout layoutThree;

  @NonNull
  public final TextInputLayout layoutFour;

  @NonNull
  public final TextInputLayout layoutFive;

  @NonNull
  public final TextInputLayout layoutSix;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A LinearProgressIndicator takes an int progress within its max, which is 100 unless changed.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * includedLayout is the binding of an included layout, so its views are reached through this
   * object rather than through fields of this class; shimmer holds the same object.
   */
  @NonNull
  public final IncludedShimmerBinding includedLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textEight;

  /** The views with ids etBusinessType, etBusinessYear, etBusinessNature, clBusinessPlaceTypeContainer,
   *  clBusinessQueContainer and shimmer, under the names the timeline screen uses. */
  @NonNull
  public final TextInputEditText etBusinessType;

  @NonNull
  public final TextInputEditText etBusinessYear;

  @NonNull
  public final TextInputEditText etBusinessNature;

  @NonNull
  public final ConstraintLayout clBusinessPlaceTypeContainer;

  @NonNull
  public final ConstraintLayout clBusinessQueContainer;

  /**
   * Refers to the very same IncludedShimmerBinding as includedLayout.
   */
  public final IncludedShimmerBinding shimmer;

  /**
   * Parameters are positional and many share a type, so the subclass must pass views in exactly
   * this order; a swap still compiles yet binds the wrong view.
   */
  protected ToggleSelfEmpQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton yesButton, MaterialButton noButton,
      MaterialButton submitButton, ConstraintLayout firstContainer,
      ConstraintLayout secondContainer, ConstraintLayout thirdContainer,
      ConstraintLayout fourthContainer, ConstraintLayout fifthContainer,
      ConstraintLayout sixthContainer, ConstraintLayout seventhContainer,
      ConstraintLayout eighthContainer, ConstraintLayout ninthContainer,
      TextInputEditText inputOne, TextInputEditText inputTwo, TextInputEditText inputThree,
      TextInputEditText inputFour, TextInputEditText inputFive, TextInputEditText inputSix,
      FloatingActionButton fabButton, TextInputLayout layoutOne, TextInputLayout layoutTwo,
      TextInputLayout layoutThree, TextInputLayout layoutFour, TextInputLayout layoutFive,
      TextInputLayout layoutSix, NestedScrollView scrollView,
      LinearProgressIndicator progressIndicator, IncludedShimmerBinding includedLayout, View divider,
      RelativeLayout relativeContainer, AppCompatTextView textOne, AppCompatTextView textTwo,
      AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive,
      AppCompatTextView textSix, AppCompatTextView textSeven, AppCompatTextView textEight) {
    super(_bindingComponent, _root, _localFieldCount);
    // yesButton becomes btnOwned and noButton becomes btnRented. The nine container parameters
    // then fill the container fields in order, with firstContainer going to
    // clBusinessNatureContainer and ninthContainer going to clSalaryContainer.
    this.btnOwned = yesButton;
    this.btnRented = noButton;
    this.btnSubmit = submitButton;
    this.clBusinessNatureContainer = firstContainer;
    this.clBusinessPanContainer = secondContainer;
    this.clBusinessPlaceType = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.fifthContainer = fifthContainer;
    this.clBusinessTypeContainer = sixthContainer;
    this.clBusinessYearContainer = seventhContainer;
    this.clGstContainer = eighthContainer;
    this.clSalaryContainer = ninthContainer;
    // inputOne, inputThree and inputFour keep their names here, while inputTwo, inputFive and
    // inputSix become etBusinessPan, etGst and etSalary.
    this.inputOne = inputOne;
    this.etBusinessPan = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.etGst = inputFive;
    this.etSalary = inputSix;
    this.fabOption = fabButton;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.scrollView = scrollView;
    this.progressIndicator = progressIndicator;
    this.includedLayout = includedLayout;
    this.divider = divider;
    this.relativeContainer = relativeContainer;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    // These six assignments reuse arguments already stored above: etBusinessType is inputThree,
    // etBusinessYear is inputFour, etBusinessNature is inputOne, the two container fields are
    // fourthContainer and fifthContainer, and shimmer is includedLayout. No new views are bound by
    // them.
    this.etBusinessType = inputThree;
    this.etBusinessYear = inputFour;
    this.etBusinessNature = inputOne;
    this.clBusinessPlaceTypeContainer = fourthContainer;
    this.clBusinessQueContainer = fifthContainer;
    this.shimmer = includedLayout;
  }

  @NonNull
  public static ToggleSelfEmpQuestionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the component set globally through DataBindingUtil, then defers to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToggleSelfEmpQuestionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_toggle_self_emp_question into root, attaching it only when
    // attachToRoot is true; with a null root there is nothing to attach to, and the layout's root
    // layout parameters are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_toggle_self_emp_question, root, attachToRoot, component);
  }
}
