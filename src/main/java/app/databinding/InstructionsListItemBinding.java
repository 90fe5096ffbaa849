/*
 * Exposes the icon and text views of one instructions list row. The three-argument inflate fills
 * in the default binding component and passes through to ViewDataBinding.inflateInternal with
 * R.layout.item_instructions_list. That call produces the concrete binding, which sets both fields
 * through the protected constructor.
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

public abstract class InstructionsListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView instructionText;

  protected InstructionsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView instructionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.instructionText = instructionText;
  }

  @NonNull
  public static InstructionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InstructionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The same inflateInternal path serves the other ViewDataBinding subclasses shown; only the
    // layout resource differs.
    return ViewDataBinding.<InstructionsListItemBinding>inflateInternal(inflater, R.layout.item_instructions_list, root, attachToRoot, component);
  }
}
