/*
 * Holds typed references to the views of the address selection row layout, so callers can reach
 * them without lookups. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_cc_address_selection, which builds the concrete binding subclass and fills these
 * final fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AddressSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddressItem;

  @NonNull
  public final ShapeableImageView ivEditAddress;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  /**
   * The concrete binding calls this once the views are found. _localFieldCount goes unchanged to
   * ViewDataBinding, and the view arguments land in the fields by position, so container becomes
   * clAddressItem and addressImage becomes ivEditAddress.
   */
  protected AddressSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ShapeableImageView addressImage, AppCompatRadioButton radioButton,
      TextView nameText, TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddressItem = container;
    this.ivEditAddress = addressImage;
    this.radioButton = radioButton;
    this.nameText = nameText;
    this.addressText = addressText;
  }

  @NonNull
  public static AddressSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default binding component and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AddressSelectionItemBinding>inflateInternal(inflater, R.layout.item_cc_address_selection, root, attachToRoot, component);
  }
}
