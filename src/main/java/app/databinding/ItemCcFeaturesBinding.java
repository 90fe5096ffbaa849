/*
 * Wraps the item_cc_features layout and exposes a single text view. inflate hands that layout id
 * to the data binding library, which builds the concrete subclass and passes the text view to the
 * protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class ItemCcFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtItem;

  protected ItemCcFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtItem = txtItem;
  }

  /**
   * For a RecyclerView row, pass the parent with attachToRoot false, because the RecyclerView adds
   * the row view itself and would fail on a view that already has a parent.
   */
  @NonNull
  public static ItemCcFeaturesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCcFeaturesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemCcFeaturesBinding>inflateInternal(inflater, R.layout.item_cc_features, root, attachToRoot, component);
  }
}
