/*
 * Wraps the item_dash_complete_profile layout in a view binding whose fields point straight at its
 * child views. inflate always inflates without attaching, adds the root to the parent when asked,
 * and then calls bind. bind looks up each required child by id under the root and either builds
 * the binding or throws. The three connector lines and the header and footer texts are each
 * exposed under two field names that refer to the same view object. There is no dirty tracking or
 * rebind step, so callers set view state directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdetra.android.R;

/**
 * View binding of the complete-profile card (item_dash_complete_profile): one icon and connector line per profile stage.
 */
public final class CheckoutSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot, so callers reach the root only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupSmartRepay;

  @NonNull
  public final AppCompatImageView imgPersonalDetails;

  @NonNull
  public final AppCompatImageView imgGetApproval;

  @NonNull
  public final AppCompatImageView imgAddKyc;

  @NonNull
  public final AppCompatImageView imgSmartRepay;

  @NonNull
  public final View lineGetApproval;

  /** The same view as lineGetApproval, under the name the screens use. */
  @NonNull
  public final View barPersonalDetails;

  @NonNull
  public final View lineAddKyc;

  /** The same view as lineAddKyc, under the name the screens use. */
  @NonNull
  public final View barAddKyc;

  @NonNull
  public final View lineSmartRepay;

  /** The same view as lineSmartRepay, under the name the screens use. */
  @NonNull
  public final View barSmartRepay;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView footerText;

  /** The header and footer texts (ids headerText, footerText) under the names the home tile sets. */
  @NonNull
  public final AppCompatTextView textHeader;

  @NonNull
  public final AppCompatTextView textFooter;

  @NonNull
  public final View footerEmotionBar;

  @NonNull
  public final MaterialButton btnCompletePersonalAction;

  /**
   * Takes only the thirteen distinct views. The alias fields are filled from the same arguments,
   * so bind has no extra views to find for them.
   */
  private CheckoutSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSmartRepay,
      @NonNull AppCompatImageView imgPersonalDetails,
      @NonNull AppCompatImageView imgGetApproval,
      @NonNull AppCompatImageView imgAddKyc,
      @NonNull AppCompatImageView imgSmartRepay,
      @NonNull View lineGetApproval,
      @NonNull View lineAddKyc,
      @NonNull View lineSmartRepay,
      @NonNull AppCompatTextView headerText,
      @NonNull AppCompatTextView footerText,
      @NonNull View footerEmotionBar,
      @NonNull MaterialButton btnCompletePersonalAction) {
    this.rootView = rootView;
    this.groupSmartRepay = groupSmartRepay;
    this.imgPersonalDetails = imgPersonalDetails;
    this.imgGetApproval = imgGetApproval;
    this.imgAddKyc = imgAddKyc;
    this.imgSmartRepay = imgSmartRepay;
    this.lineGetApproval = lineGetApproval;
    // Writing through either name affects one view; for example, hiding barPersonalDetails also
    // hides lineGetApproval.
    this.barPersonalDetails = lineGetApproval;
    this.lineAddKyc = lineAddKyc;
    this.barAddKyc = lineAddKyc;
    this.lineSmartRepay = lineSmartRepay;
    this.barSmartRepay = lineSmartRepay;
    this.headerText = headerText;
    this.footerText = footerText;
    // textHeader and textFooter share the headerText and footerText objects, so text set through
    // one name shows through the other.
    this.textHeader = headerText;
    this.textFooter = footerText;
    this.footerEmotionBar = footerEmotionBar;
    this.btnCompletePersonalAction = btnCompletePersonalAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root and not the parent.
    // Attaching is then done by hand. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dash_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSummaryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the first view that was not
    // found.
    int id;
    // Labeled block: each lookup breaks out on null, skipping the constructor and reaching the
    // throw below. Lookup order decides which id is reported when several are absent. For example,
    // a layout lacking both imgAddKyc and lineSmartRepay reports imgAddKyc.
    missingId: {
      id = R.id.groupSmartRepay;
      // findChildViewById searches the descendants of rootView and its result type comes from the
      // assignment. A view of another class therefore fails here with ClassCastException rather
      // than with the missing-id error.
      Group groupSmartRepay = ViewBindings.findChildViewById(rootView, id);
      if (groupSmartRepay == null) {
        break missingId;
      }

      id = R.id.imgPersonalDetails;
      AppCompatImageView imgPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonalDetails == null) {
        break missingId;
      }

      id = R.id.imgGetApproval;
      AppCompatImageView imgGetApproval = ViewBindings.findChildViewById(rootView, id);
      if (imgGetApproval == null) {
        break missingId;
      }

      id = R.id.imgAddKyc;
      AppCompatImageView imgAddKyc = ViewBindings.findChildViewById(rootView, id);
      if (imgAddKyc == null) {
        break missingId;
      }

      id = R.id.imgSmartRepay;
      AppCompatImageView imgSmartRepay = ViewBindings.findChildViewById(rootView, id);
      if (imgSmartRepay == null) {
        break missingId;
      }

      id = R.id.lineGetApproval;
      View lineGetApproval = ViewBindings.findChildViewById(rootView, id);
      if (lineGetApproval == null) {
        break missingId;
      }

      id = R.id.lineAddKyc;
      View lineAddKyc = ViewBindings.findChildViewById(rootView, id);
      if (lineAddKyc == null) {
        break missingId;
      }

      id = R.id.lineSmartRepay;
      View lineSmartRepay = ViewBindings.findChildViewById(rootView, id);
      if (lineSmartRepay == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerEmotionBar;
      View footerEmotionBar = ViewBindings.findChildViewById(rootView, id);
      if (footerEmotionBar == null) {
        break missingId;
      }

      id = R.id.btnCompletePersonalAction;
      MaterialButton btnCompletePersonalAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletePersonalAction == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException even when every child was found.
      return new CheckoutSummaryBinding((ConstraintLayout) rootView, groupSmartRepay, imgPersonalDetails, imgGetApproval, imgAddKyc, imgSmartRepay, lineGetApproval, lineAddKyc, lineSmartRepay, headerText, footerText, footerEmotionBar, btnCompletePersonalAction);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a fully populated binding or throws, so it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
