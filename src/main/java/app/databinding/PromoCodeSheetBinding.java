/*
 * Binds a promo code bottom sheet layout, exposing its input, offers list, done button and an
 * included layout's own binding as typed fields, plus factories that inflate the sheet. The
 * one-argument inflate passes the default binding component to the two-argument one, which hands
 * the layout and component to the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PromoCodeSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ConstraintLayout promoContainer;

  @NonNull
  public final TextInputEditText edEnterPromocode;

  @NonNull
  public final TextInputLayout promoCodeLayout;

  /**
   * A nested binding for an included layout; the constructor stores whatever binding the subclass
   * passes as toolbarBinding.
   */
  @NonNull
  public final ContentLayoutBinding loadingView;

  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View divider;

  protected PromoCodeSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MaterialButton submitButton, ConstraintLayout promoContainer,
      TextInputEditText promoCodeInput, TextInputLayout promoCodeLayout,
      ContentLayoutBinding toolbarBinding, RecyclerView offersList, AppCompatTextView title,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.btnDone = submitButton;
    this.promoContainer = promoContainer;
    this.edEnterPromocode = promoCodeInput;
    this.promoCodeLayout = promoCodeLayout;
    this.loadingView = toolbarBinding;
    this.offersList = offersList;
    this.title = title;
    this.divider = divider;
  }

  @NonNull
  public static PromoCodeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever was registered through
    // DataBindingUtil.setDefaultComponent, and may be null when nothing was.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated()
  @NonNull
  public static PromoCodeSheetBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The null parent and false attach flag mean the inflated root comes back detached, so the
    // caller must add the root view to a container, such as a sheet dialog, itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_apply_promocode, null, false, component);
  }
}
