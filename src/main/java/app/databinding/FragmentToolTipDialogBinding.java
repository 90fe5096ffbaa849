/*
 * Binding for the tooltip dialog layout, holding its action button, Lottie animation view and
 * message text. `inflate` hands `R.layout.fragment_tool_tip_dialog` to the data binding library,
 * which builds the tree and calls a concrete subclass constructor with those three views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentToolTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSaveDetails;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialTextView messageText;

  /**
   * The button arrives as `actionButton` and is exposed as `btnSaveDetails`; arguments must come
   * in button, animation, text order.
   */
  protected FragmentToolTipDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionButton, LottieAnimationView animationView,
      MaterialTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveDetails = actionButton;
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @NonNull
  public static FragmentToolTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default `DataBindingComponent`, null unless one was set through
    // `DataBindingUtil.setDefaultComponent`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A null root means the inflated tree gets no layout params from a parent and is not attached.
    return ViewDataBinding.<FragmentToolTipDialogBinding>inflateInternal(inflater, R.layout.fragment_tool_tip_dialog, root, attachToRoot, component);
  }
}
