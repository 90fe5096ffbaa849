/*
 * Holds typed references to the views of the fragment_journey_welcome layout and inflates that
 * layout through the data binding library. A concrete subclass passes the views it has already
 * found to the protected constructor, which stores each one in a final field. Callers then reach
 * the views through those fields, or through getBtnContinue, which hands back the same button
 * object as btnCta.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class JourneyWelcomeBinding extends ViewDataBinding {
  @NonNull

  public final MaterialButton btnCta;

  @NonNull

  public final MaterialButton btnHaveReferralCode;

  @NonNull

  public final AppCompatImageView backImage;

  @NonNull

  public final ShapeableImageView shapeImage;

  @NonNull

  public final LottieAnimationView lottieAnimation;

  @NonNull

  public final ShapeableImageView ivLanguage;

  @NonNull

  public final MaterialTextView titleText;

  @NonNull

  public final MaterialTextView subtitleText;

  /**
   * The parameter names differ from the fields they fill: startButton becomes btnCta, skipButton
   * becomes btnHaveReferralCode and shapeImageSecond becomes ivLanguage. Only the argument order
   * decides which view lands in which field.
   */
  protected JourneyWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton startButton, MaterialButton skipButton, AppCompatImageView backImage,
      ShapeableImageView shapeImage, LottieAnimationView lottieAnimation,
      ShapeableImageView shapeImageSecond, MaterialTextView titleText,
      MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCta = startButton;
    this.btnHaveReferralCode = skipButton;
    this.backImage = backImage;
    this.shapeImage = shapeImage;
    this.lottieAnimation = lottieAnimation;
    this.ivLanguage = shapeImageSecond;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static JourneyWelcomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil, so callers without a custom
    // component need only this overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JourneyWelcomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Marked @Deprecated yet still called by the three-argument overload; it is the one place here
    // that names the layout resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_journey_welcome, root, attachToRoot, component);
  }

    /** The btnCta view under the name the screens use. */
    public MaterialButton getBtnContinue() {
        return btnCta;
    }
}
