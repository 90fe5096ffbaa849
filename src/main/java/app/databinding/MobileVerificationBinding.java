/*
 * Declares typed references to the mobile verification fragment's views: a Lottie animation and
 * two nested form bindings. inflate passes the fixed fragment_mobile_verification resource to
 * ViewDataBinding.inflateInternal and returns an instance of this abstract type.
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

public abstract class MobileVerificationBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextInputFormBinding viewMobile;

  @NonNull
  public final FormInputBinding viewOtp;

  /**
   * inputSection is stored as viewMobile and actionSection as viewOtp. The two have different
   * binding types, so swapping them would not compile.
   */
  protected MobileVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, TextInputFormBinding inputSection,
      FormInputBinding actionSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.viewMobile = inputSection;
    this.viewOtp = actionSection;
  }

  @NonNull
  public static MobileVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MobileVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.<MobileVerificationBinding>inflateInternal(inflater, R.layout.fragment_mobile_verification, parent, attachToParent, component);
  }
}
