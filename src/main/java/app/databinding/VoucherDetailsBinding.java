/*
 * Wraps the item_voucher_details layout and exposes its icon ImageView and its title
 * AppCompatTextView as final fields set once in the constructor. inflate supplies the default data
 * binding component, and inflateWithComponent passes it with the layout id to
 * ViewDataBinding.inflateInternal, which builds and returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class VoucherDetailsBinding extends ViewDataBinding{ @NonNull
    public final ImageView voucherIcon;
  @NonNull
    public final AppCompatTextView voucherTitle;
  /**
   * The first three arguments go unchanged to ViewDataBinding, and the icon and then the title
   * follow in field order.
   */
  protected VoucherDetailsBinding(Object component, View root,int localFieldCount,ImageView voucherIcon,AppCompatTextView voucherTitle) {
        super(component, root, localFieldCount);
  this.voucherIcon = voucherIcon;
  this.voucherTitle = voucherTitle;
  }
  @NonNull
public static VoucherDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}@Deprecated
@NonNull
public static VoucherDetailsBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher_details, root, attachToRoot, component);
}
}
