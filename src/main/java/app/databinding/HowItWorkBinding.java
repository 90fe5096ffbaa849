/*
 * Abstract base for the item_how_it_work binding. It holds the layout's views as public final
 * fields and keeps the HowWorkData variable, which getHowWorkData exposes. The static inflate
 * helpers create the binding from the layout resource. A generated subclass finds the views,
 * passes them to the protected constructor, and implements setHowWorkData to store the value and
 * schedule a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.HowWorkData;
import com.google.android.material.card.MaterialCardView;

public abstract class HowItWorkBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  /** The same view as descriptionText, under the name the how-it-works adapter styles. */
  @NonNull
  public final AppCompatTextView txtContain;

  /**
   * Written only by the subclass's setHowWorkData; null until that is called.
   */
  protected HowWorkData mHowWorkData;

  protected HowItWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialCardView card, ConstraintLayout container, ConstraintLayout content,
      AppCompatTextView titleText, AppCompatTextView descriptionText, AppCompatTextView labelText,
      View topDivider, View bottomDivider) {
    // The field count is passed through to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.card = card;
    this.container = container;
    this.content = content;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    // viewLineBottom takes the argument named topDivider and viewLineTop the one named
    // bottomDivider. The subclass passes view_line_bottom in the first of these positions and
    // view_line_top in the second, so each field gets the view with its own id.
    this.viewLineBottom = topDivider;
    this.viewLineTop = bottomDivider;
    this.txtContain = descriptionText;
  }

  /**
   * Implementations store the value and request a rebind, so views update on the next binding pass
   * rather than at once.
   */
  public abstract void setHowWorkData(HowWorkData howWorkData);

  @androidx.annotation.Nullable
  public HowWorkData getHowWorkData() {
    return mHowWorkData;
  }

  @NonNull
  public static HowItWorkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent installed through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HowItWorkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast holds only while the binding generated for item_how_it_work is a HowItWorkBinding.
    // With attachToRoot true, the inflated view is added to root.
    return (HowItWorkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_how_it_work, root, attachToRoot, component);
  }
}
