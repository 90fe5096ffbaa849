/*
 * Holds the root ConstraintLayout and three AppCompatTextView children of an error block, all
 * found by id through bind. bind checks the children in a fixed order and returns a binding only
 * when all three exist.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;

/**
 * View binding of the included error message block.
 */
public final class ErrorMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvErrorMsg;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final AppCompatTextView message;

  private ErrorMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvErrorMsg,
      @NonNull AppCompatTextView tvErrorMessage,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorMessage = tvErrorMessage;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if tvErrorMsg and message are both absent, the error names tvErrorMsg.
    missingId: {
      id = R.id.tvErrorMsg;
      AppCompatTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new ErrorMessageBinding((ConstraintLayout) rootView, tvErrorMsg, tvErrorMessage, message);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
