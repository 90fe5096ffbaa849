/*
 * Wraps the single Material radio button of the item_salary_missing_reasons layout, built through
 * the static inflate methods. No data variable is declared, so callers set the button's text and
 * checked state directly on radioButton.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class ItemSalaryMissingReasonsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRadioButton radioButton;

  protected ItemSalaryMissingReasonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  @NonNull
  public static ItemSalaryMissingReasonsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so this overload and the deprecated one
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSalaryMissingReasonsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is false, the returned binding's root is not yet in any parent and the
    // caller must add it.
    return inflateInternal(inflater, R.layout.item_salary_missing_reasons, root, attachToRoot, bindingComponent);
  }
}
