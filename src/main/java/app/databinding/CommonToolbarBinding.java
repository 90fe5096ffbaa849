package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding for the shared toolbar layout, which other screens include. It has a title
 * variable that the subclass implements.
 */
public abstract class CommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  /** The same card, under the name the screens hide and show the toolbar by. */
  @NonNull
  public final MaterialCardView cardToolbar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView ivToolbarLogo;

  /** The toolbar's leading image (ivToolbarLogo), under the name the screens close by. */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Backing value for setTitle, which the subclass implements.
   */
  protected String mTitle;

  protected CommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, MaterialToolbar toolbar, ImageView logoImage,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardToolbar = cardView;
    this.toolbar = toolbar;
    this.ivToolbarLogo = logoImage;
    this.backButton = logoImage;
    this.titleText = titleText;
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one. The view has to come
   * from the common_toolbar layout.
   */
  public static CommonToolbarBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonToolbarBinding bind(@NonNull View view, Object component) {
    return (CommonToolbarBinding) ViewDataBinding.bind(component, view, R.layout.common_toolbar);
  }

  /**
   * Assigning a title should mark the binding dirty so the toolbar text updates on the next
   * rebind.
   */
  public abstract void setTitle(String Title);

  /** Sets the toolbar title; the name some screens call. */
  public void setHeading(String heading) {
    setTitle(heading);
  }

  /** Sets the toolbar title; the name some screens call. */
  public void setToolbarTitle(String title) {
    setTitle(title);
  }

  public String getTitle() {
    return mTitle;
  }
}
