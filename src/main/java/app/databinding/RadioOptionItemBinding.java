/*
 * Holds typed references to an option row's radio button, title and subtitle texts, image, button
 * and linear layout container. It has no inflate method and is built only through its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioOptionItemBinding extends ViewDataBinding {

  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout viewStub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeableImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final MaterialRadioButton rbOptions;

  protected RadioOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ShapeableImageView image, MaterialRadioButton radio, AppCompatTextView label,
      TextView description, LinearLayout container) {
    // Fields are filled by position rather than by name: image goes to ivArrow, radio to
    // rbOptions, label to tvSubTitle, description to tvTitle and container to viewStub.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = button;
    this.ivArrow = image;
    this.rbOptions = radio;
    this.tvSubTitle = label;
    this.tvTitle = description;
    this.viewStub = container;
  }
}
