/*
 * Holds typed, final references to the views of the fragment_limit_enhance_concent layout, set
 * once by a subclass through the constructor. Callers reach them via inflate, which passes that
 * layout id to ViewDataBinding.inflateInternal. The included toolbar is a CommonToolbarBinding
 * exposed under two field names.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentLimitEnhanceConcentBinding extends ViewDataBinding {
  /**
   * Holds the view passed as the constructor's btnContinue argument.
   */
  @NonNull
  public final MaterialButton btnUnlock;

  @NonNull
  public final CommonToolbarBinding includedContent;

  /** The toolbar include under the name the screens use (card_toolbar). */
  @NonNull
  public final CommonToolbarBinding cardToolbar;

  @NonNull
  public final MaterialCardView cardFirst;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final MaterialCardView cardSecond;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  protected FragmentLimitEnhanceConcentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, CommonToolbarBinding includedContent,
      MaterialCardView cardFirst, ImageView imgIcon, MaterialCardView cardSecond,
      AppCompatTextView textFirst, AppCompatTextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnContinue;
    this.includedContent = includedContent;
    // Both toolbar fields point at the one binding, so state set through cardToolbar shows in
    // includedContent and the reverse.
    this.cardToolbar = includedContent;
    this.cardFirst = cardFirst;
    this.imgIcon = imgIcon;
    this.cardSecond = cardSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @NonNull
  public static FragmentLimitEnhanceConcentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLimitEnhanceConcentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast fails with ClassCastException if the binding made for this layout id is of another
    // type.
    return (FragmentLimitEnhanceConcentBinding) inflateInternal(inflater, R.layout.fragment_limit_enhance_concent, root, attachToRoot, component);
  }
}
