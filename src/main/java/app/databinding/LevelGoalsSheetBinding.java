/*
 * Binds the bottomsheet_level_goals layout to typed final fields: a title, a recycler view, a
 * divider and a footer with an action button. The only inflate entry point takes no parent, so
 * inflateInternal always inflates unattached. The caller must then place the returned root view
 * itself.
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

public abstract class LevelGoalsSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCta;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  protected LevelGoalsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ConstraintLayout containerLayout,
      ConstraintLayout footerLayout, RecyclerView recyclerView, AppCompatTextView titleText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields follow the constructor's argument order, so actionButton lands in btnCta. The
    // generated subclass must pass the views in exactly this order.
    this.btnCta = actionButton;
    this.containerLayout = containerLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public static LevelGoalsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LevelGoalsSheetBinding inflateInternal(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and attach false, layout_ attributes on the XML root are not resolved
    // until the view is added to a container that supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_level_goals, null, false, component);
  }
}
