/*
 * Holds twelve views of a scrolling content layout: an action button, two cards, a toolbar
 * binding, a title and an icon, a RecyclerView, a ScrollView, three text views and a divider. No
 * inflate factory is declared here, so an instance exists only through a subclass calling the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ScrollContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCardView cardPrimary;

  @NonNull
  public final MaterialCardView cardSecondary;

  /**
   * A nested binding object, not a View itself.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final View divider;

  /**
   * Each parameter is stored in the field of the same name. Several neighbouring parameters share
   * a type, such as the two MaterialCardView cards and the three AppCompatTextView texts, so
   * swapped arguments still compile but bind the wrong views.
   */
  protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, MaterialCardView cardPrimary, MaterialCardView cardSecondary,
      CommonToolbarBinding toolbar, AppCompatTextView titleText, AppCompatImageView iconView,
      RecyclerView recyclerView, ScrollView scrollView, AppCompatTextView textOne,
      AppCompatTextView textTwo, AppCompatTextView textThree, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.divider = divider;
  }
}
