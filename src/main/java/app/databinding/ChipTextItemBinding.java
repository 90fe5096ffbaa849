/*
 * Wraps the chip text row layout. inflate creates the view tree, and bind looks up its one
 * required child, failing at once if the layout lacks it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class ChipTextItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chipRoot;

  @NonNull
  public final MaterialTextView chipText;

  private ChipTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chipRoot, @NonNull MaterialTextView chipText) {
    this.rootView = rootView;
    this.chipRoot = chipRoot;
    this.chipText = chipText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipTextItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout params. Attaching
    // happens below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chip_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as chipRoot, so chipRoot and getRoot() are the same object; a root
      // that is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout chipRoot = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      MaterialTextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      return new ChipTextItemBinding((ConstraintLayout) rootView, chipRoot, chipText);
    }
    // id can only be R.id.tvTitle here, so the message names that view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
