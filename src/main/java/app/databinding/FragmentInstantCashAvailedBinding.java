/*
 * Holds typed, final references to the views of the fragment_instant_cash_availed layout, each
 * assigned once in the constructor. Callers reach them after inflate builds the binding through
 * ViewDataBinding.inflateInternal with that layout id. The class is abstract, so a subclass
 * supplies every view to the constructor. The included toolbar is kept as a CommonToolbarBinding
 * under two field names that refer to one object, and three fields take their values from
 * constructor arguments with other names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.ui.main.views.custom.FibeCirProgressBar;
import com.obdetra.android.ui.main.views.custom.StoriesProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentInstantCashAvailedBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier, a helper whose position follows the views it references rather
   * than a visible view.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Holds the view passed as the constructor's btnAction argument.
   */
  @NonNull
  public final MaterialButton btnRepayNow;

  @NonNull
  public final MaterialCardView cardFirst;

  @NonNull
  public final MaterialCardView cardSecond;

  /**
   * Same object as cardToolbar, so a change made through either field is visible through the
   * other.
   */
  @NonNull
  public final CommonToolbarBinding includedContent;

  /** The toolbar include under the name the screens use (card_toolbar). */
  @NonNull
  public final CommonToolbarBinding cardToolbar;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final AppCompatImageView imgOne;

  @NonNull
  public final AppCompatImageView imgTwo;

  @NonNull
  public final AppCompatImageView imgThree;

  @NonNull
  public final AppCompatImageView imgFour;

  @NonNull
  public final AppCompatImageView imgFive;

  @NonNull
  public final AppCompatImageView imgSix;

  @NonNull
  public final FibeCirProgressBar progressCircle;

  @NonNull
  public final View dividerTop;

  /**
   * Holds the RecyclerView passed as the constructor's recyclerList argument; this class sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAutoDebit;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final StoriesProgressView storiesProgress;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final AppCompatTextView text12;

  @NonNull
  public final View dividerExtra;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Apart from _bindingComponent and _localFieldCount, which go unchanged to ViewDataBinding, the
   * parameters arrive in field declaration order, with includedContent filling both toolbar
   * fields.
   */
  protected FragmentInstantCashAvailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, MaterialButton btnAction, MaterialCardView cardFirst,
      MaterialCardView cardSecond, CommonToolbarBinding includedContent,
      ConstraintLayout layoutHeader, ConstraintLayout layoutBody, AppCompatImageView imgOne,
      AppCompatImageView imgTwo, AppCompatImageView imgThree, AppCompatImageView imgFour,
      AppCompatImageView imgFive, AppCompatImageView imgSix, FibeCirProgressBar progressCircle,
      View dividerTop, RecyclerView recyclerList, View dividerBottom,
      StoriesProgressView storiesProgress, AppCompatTextView text1, AppCompatTextView text2,
      AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5,
      AppCompatTextView text6, AppCompatTextView text7, AppCompatTextView text8,
      AppCompatTextView text9, AppCompatTextView text10, AppCompatTextView text11,
      AppCompatTextView text12, View dividerExtra, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnRepayNow = btnAction;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.includedContent = includedContent;
    // Aliases the included toolbar rather than building a second binding, so both fields share one
    // CommonToolbarBinding.
    this.cardToolbar = includedContent;
    this.layoutHeader = layoutHeader;
    this.layoutBody = layoutBody;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.imgThree = imgThree;
    this.imgFour = imgFour;
    this.imgFive = imgFive;
    this.imgSix = imgSix;
    this.progressCircle = progressCircle;
    this.dividerTop = dividerTop;
    this.rvAutoDebit = recyclerList;
    this.dividerBottom = dividerBottom;
    this.storiesProgress = storiesProgress;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.dividerExtra = dividerExtra;
    this.pager = pager;
  }

  /**
   * Passes DataBindingUtil's default component, which is null when setDefaultComponent was never
   * called.
   */
  @NonNull
  public static FragmentInstantCashAvailedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInstantCashAvailedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The inflated view joins root only when attachToRoot is true; the cast throws
    // ClassCastException if the binding made for this layout id is of another type.
    return (FragmentInstantCashAvailedBinding) inflateInternal(inflater, com.obdetra.android.R.layout.fragment_instant_cash_availed, root, attachToRoot, component);
  }
}
