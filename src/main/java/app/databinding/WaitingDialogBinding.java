/*
 * Holds the views of the waiting dialog layout: a Lottie animation view and four text views.
 * Callers inflate it through the three-argument overload, which adds DataBindingUtil's default
 * component and reaches ViewDataBinding.inflateInternal with R.layout.fragment_waiting_dialog. The
 * concrete subclass made there assigns all five final fields once, through the protected
 * constructor.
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
import com.google.android.material.textview.MaterialTextView;

public abstract class WaitingDialogBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  /**
   * Arguments bind to fields strictly by position, so the four MaterialTextView parameters must
   * come in the order title, message, primary, secondary.
   */
  protected WaitingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, MaterialTextView titleText,
      MaterialTextView messageText, MaterialTextView primaryText, MaterialTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.titleText = titleText;
    this.messageText = messageText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static WaitingDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaitingDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WaitingDialogBinding>inflateInternal(inflater, R.layout.fragment_waiting_dialog, root, attachToRoot, component);
  }
}
