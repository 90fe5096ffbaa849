/*
 * Binds the auto-debit additional document layout to typed fields. inflate produces an instance
 * whose final fields hold the confirm button, the dismiss icon, the logo, the title and subtitle
 * text, the scroll container, the item list and the footer. Each field is assigned once in the
 * constructor. Some constructor parameter names differ from the field names, so a view has to be
 * traced through the argument position, not the name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AutoDebitAdditionalDocBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Arguments map to fields by position, not by name: submitButton is stored as btnConfirm and
   * avatarImage as ivDismiss. Reordering two parameters of the same type, such as the two
   * ConstraintLayout ones, would still compile but would bind contentLayout and footerLayout to
   * each other's views.
   */
  protected AutoDebitAdditionalDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      AppCompatImageView avatarImage, ShapeableImageView logoImage,
      NestedScrollView scrollContainer, RecyclerView itemsList, MaterialTextView titleText,
      MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = submitButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.ivDismiss = avatarImage;
    this.logoImage = logoImage;
    this.scrollContainer = scrollContainer;
    this.itemsList = itemsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static AutoDebitAdditionalDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoDebitAdditionalDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules. With a non-null root and attachToRoot true, the inflated
    // layout is added to root. With false, root only supplies layout params. With a null root,
    // neither happens.
    return ViewDataBinding.<AutoDebitAdditionalDocBinding>inflateInternal(inflater, R.layout.fragment_auto_debit_additional_doc, root, attachToRoot, component);
  }
}
