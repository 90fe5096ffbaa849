/*
 * Exposes the views of the fragment_repayment_status layout as final, non-null fields, fixed once
 * at construction. The class is abstract with a protected constructor, so only a concrete binding
 * can create it, and ViewDataBinding.inflateInternal builds that binding from the inflate methods.
 * The constructor takes its views by position and copies each into a field, several under names
 * unlike their parameters, so the argument order is the contract between this class and its
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class RepaymentStatusBinding extends ViewDataBinding {

  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so it moves when
   * their sizes or visibility change.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final MaterialCardView cardReferEarn;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references,
   * so toggling this one field shows or hides that whole set.
   */
  @NonNull
  public final Group groupPaymentProcess;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final AppCompatImageView imageSix;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final ShapeableImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivWhatsApp;

  @NonNull
  public final AppCompatImageView imageEleven;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The shimmer effect runs over this view's children and is driven through its startShimmer and
   * stopShimmer methods.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final MaterialTextView materialText;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatTextView textNine;

  @NonNull
  public final AppCompatTextView textTen;

  @NonNull
  public final AppCompatTextView textEleven;

  @NonNull
  public final AppCompatTextView textTwelve;

  @NonNull
  public final AppCompatTextView textThirteen;

  @NonNull
  public final AppCompatTextView textFourteen;

  @NonNull
  public final AppCompatTextView textFifteen;

  @NonNull
  public final AppCompatTextView textSixteen;

  @NonNull
  public final AppCompatTextView textSeventeen;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Most parameters share a type with their neighbours, so passing two views in swapped order
   * still compiles and binds the wrong view to a field; the subclass must keep exactly this order.
   */
  protected RepaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton button, MaterialCardView firstCard,
      MaterialCardView secondCard, MaterialCardView thirdCard, ConstraintLayout firstContainer,
      ConstraintLayout secondContainer, Group group, AppCompatImageView imageOne,
      AppCompatImageView imageTwo, AppCompatImageView imageThree, AppCompatImageView imageFour,
      AppCompatImageView imageFive, AppCompatImageView imageSix, AppCompatImageView imageSeven,
      ShapeableImageView shapeableImage, AppCompatImageView imageEight,
      AppCompatImageView imageNine, AppCompatImageView imageTen, AppCompatImageView imageEleven,
      LinearLayoutCompat contentLayout, NestedScrollView scrollView,
      ShimmerFrameLayout shimmerLayout, AppCompatTextView textOne, AppCompatTextView textTwo,
      AppCompatTextView textThree, AppCompatTextView textFour, MaterialTextView materialText,
      AppCompatTextView textFive, AppCompatTextView textSix, AppCompatTextView textSeven,
      AppCompatTextView textEight, AppCompatTextView textNine, AppCompatTextView textTen,
      AppCompatTextView textEleven, AppCompatTextView textTwelve, AppCompatTextView textThirteen,
      AppCompatTextView textFourteen, AppCompatTextView textFifteen, AppCompatTextView textSixteen,
      AppCompatTextView textSeventeen, View divider, View divider2, View divider3, View divider4) {
    // The binding component, root view and local field count go to ViewDataBinding unchanged, and
    // this class keeps no copy of them.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    // button becomes btnGotIt and firstCard becomes cardReferEarn, so the parameter names do not
    // tell which view is which.
    this.btnGotIt = button;
    this.cardReferEarn = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    // group is stored as groupPaymentProcess, the one Group this binding exposes.
    this.groupPaymentProcess = group;
    // imageOne is stored as imgBack, while imageTwo to imageSix keep their own names.
    this.imgBack = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    // ivCopy takes the ShapeableImageView, while ivChat, ivEmail, ivMore and ivWhatsApp take
    // imageSeven, imageEight, imageNine and imageTen in that order.
    this.ivChat = imageSeven;
    this.ivCopy = shapeableImage;
    this.ivEmail = imageEight;
    this.ivMore = imageNine;
    this.ivWhatsApp = imageTen;
    this.imageEleven = imageEleven;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    // shimmerLayout is kept under the name shimmerViewContainer.
    this.shimmerViewContainer = shimmerLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    // materialText sits between textFour and textFive in both parameter and field order, so the
    // numbering of the text views skips over it.
    this.materialText = materialText;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  /**
   * Supplies the component set globally through DataBindingUtil, then defers to the four-argument
   * form.
   */
  @NonNull
  public static RepaymentStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepaymentStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_repayment_status into root, attaching it only when
    // attachToRoot is true, and the generic result is typed as this class by the return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_repayment_status, root, attachToRoot, component);
  }
}
