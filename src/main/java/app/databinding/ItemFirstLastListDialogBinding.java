/*
 * Binds the five child views of the item_first_last_list_dialog layout to final fields, with a
 * ConstraintLayout as root. inflate always inflates without attaching, adds the view to the parent
 * itself if asked, and then hands the view to bind. bind looks up each id in a fixed order and
 * throws on the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;

public final class ItemFirstLastListDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final View viewLine;

  private ItemFirstLastListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    // The field txtSubTitle is filled from the view with id txt_sub_title, passed in as
    // tvSubTitle.
    this.txtSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewLine = viewLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstLastListDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_first_last_list_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstLastListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id that was not
    // found, so the message below names that view.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and runs only after all five lookups
      // succeed, so a root of another type fails with ClassCastException instead.
      return new ItemFirstLastListDialogBinding((ConstraintLayout) rootView, barrier, tvSubTitle,
          tvTitle, tvValue, viewLine);
    }
    // Example: if txt_title is missing, barrier and txt_sub_title pass and id stays at
    // R.id.txt_title, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
