/*
 * Wraps the inflated relation_input_layout and exposes its four buttons, content and footer
 * layouts, close icon, scroll container and title, subtitle and error text views as final fields.
 * inflate hands the default binding component to inflateInternal, which has ViewDataBinding
 * inflate this layout and casts the result. The concrete subclass then runs the constructor, which
 * assigns each field once from its arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding class for {@code R.layout.relation_input_layout}.
 */
public abstract class RelationInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView errorText;

  /**
   * The four buttons share one type and sit side by side in the parameter list, so their order
   * alone decides which view becomes button1 through button4.
   */
  protected RelationInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button1, MaterialButton button2, MaterialButton button3, MaterialButton button4,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, AppCompatImageView closeIcon,
      NestedScrollView scrollContainer, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView errorText) {
    // Java requires this call first; ViewDataBinding keeps the root and the component and uses
    // _localFieldCount for the observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.closeIcon = closeIcon;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
  }

  @NonNull
  public static RelationInputLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the new view is added to root; otherwise
    // root only provides layout parameters.
    return inflateInternal(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelationInputLayoutBinding inflateInternal(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the binding generated for this layout id being a subclass of this type.
    return (RelationInputLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.relation_input_layout, root, attachToRoot, component);
  }
}
