/*
 * Binds a layout that holds a close icon, title and body texts, and a primary and a secondary
 * button, exposing each as a final field. As in the other inflating bindings here, the short
 * inflate adds the default binding component and the long form hands this layout's id to
 * inflateInternal, which returns the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class LimitEnhanceKnowMoreBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  protected LimitEnhanceKnowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatImageView closeIcon,
      AppCompatTextView titleText, AppCompatTextView bodyText) {
    // The fields are filled by position in the order primaryButton, secondaryButton, closeIcon,
    // titleText, bodyText, which differs from their declaration order above.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @NonNull
  public static LimitEnhanceKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers that have not set one get the
    // app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LimitEnhanceKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LimitEnhanceKnowMoreBinding>inflateInternal(inflater, R.layout.item_limit_enhance_know_more, root, attachToRoot, component);
  }
}
