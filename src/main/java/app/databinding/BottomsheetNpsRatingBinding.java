/*
 * Gives typed access to the views of the NPS rating bottom sheet and keeps a reference to the
 * fragment that shows it. The constructor stores each view once in a final field, and inflate
 * builds the layout detached from any parent. setFragment may be called at any time afterwards to
 * replace or clear the stored fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class BottomsheetNpsRatingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmitFeedback;

  @NonNull
  public final ConstraintLayout ratingContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final View divider;

  /**
   * The button arrives as submitButton and is stored as btnSubmitFeedback; subclasses must pass
   * arguments in exactly this order.
   */
  protected BottomsheetNpsRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, MaterialButton submitButton, ConstraintLayout ratingContainer,
      RecyclerView list, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView hintText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.btnSubmitFeedback = submitButton;
    this.ratingContainer = ratingContainer;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.divider = divider;
  }

  @NonNull
  public static BottomsheetNpsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component, which is null unless one was registered.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetNpsRatingBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Parent is null and attachToRoot is false, so the returned root view is not yet in any
    // hierarchy.
    return (BottomsheetNpsRatingBinding) ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.bottomsheet_nps_rating, null, false, component);
  }

    /**
     * Starts null and stays null until setFragment is called, so code that reads it must handle
     * null.
     */
    @androidx.annotation.Nullable
    protected androidx.fragment.app.Fragment mFragment;

    /** The sheet that shows this layout. */
    public void setFragment(@androidx.annotation.Nullable androidx.fragment.app.Fragment fragment) {
        // Plain assignment: passing null clears the reference, and nothing is rebound or redrawn.
        mFragment = fragment;
    }
}
