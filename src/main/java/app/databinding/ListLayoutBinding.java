/*
 * Holds final references to a screen's views: an included toolbar binding, a ConstraintLayout, a
 * Barrier, two image views, a title text view, a RecyclerView and a ScrollView. It has no inflate
 * method, and its constructor is protected on an abstract class, so an instance can only be built
 * by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textTitle;

  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CommonToolbarBinding commonToolbar, ConstraintLayout container,
      AppCompatImageView imageOne, AppCompatImageView imageTwo, RecyclerView recyclerView,
      ScrollView scrollView, AppCompatTextView textTitle) {
    // Each argument is stored in the field of the same name. Swapping two arguments of the same
    // type, such as imageOne and imageTwo, would still compile but bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.commonToolbar = commonToolbar;
    this.container = container;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textTitle = textTitle;
  }
}
