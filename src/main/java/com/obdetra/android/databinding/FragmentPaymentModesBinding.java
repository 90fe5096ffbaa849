/*
 * Binds the payment modes screen by finding sixteen required views under its root
 * ConstraintLayout: containers for down payment and repayment, amount and message texts, lists of
 * saved and other payment modes, and two web views. inflate builds the tree and calls bind, which
 * checks each view in a fixed order and fails on the first one that is absent. The object holds
 * references only and binds no data itself.
 */
package com.obdetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;

/**
 * View binding of the payment modes screen: saved modes, other modes, the amount and the payment web view.
 */
public final class FragmentPaymentModesBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout paymentModesContainer;

  @NonNull
  public final LinearLayout layoutPaymentModes;

  @NonNull
  public final LinearLayout downPaymentLayout;

  @NonNull
  public final LinearLayout repaymentLayout;

  @NonNull
  public final LinearLayout repaymentInfoLayout;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPrepayMessage;

  @NonNull
  public final TextView savedModesTitle;

  /**
   * Typed as plain View, so any widget with this ID is accepted.
   */
  @NonNull
  public final View savedModesDivider;

  /**
   * Each list pair (savedModesList with rvSavedModes, and paymentModesList with rvPaymentModes) is
   * two separate required views; a layout holding only one view of a pair fails bind.
   */
  @NonNull
  public final RecyclerView savedModesList;

  @NonNull
  public final RecyclerView rvSavedModes;

  @NonNull
  public final RecyclerView paymentModesList;

  @NonNull
  public final RecyclerView rvPaymentModes;

  /**
   * Both web views must exist, each under its own ID.
   */
  @NonNull
  public final WebView paymentWebView;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to build the binding, and the non-null contract of every
   * field rests on its checks.
   */
  private FragmentPaymentModesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout paymentModesContainer,
      @NonNull LinearLayout layoutPaymentModes,
      @NonNull LinearLayout downPaymentLayout,
      @NonNull LinearLayout repaymentLayout,
      @NonNull LinearLayout repaymentInfoLayout,
      @NonNull TextView payAmountText,
      @NonNull TextView tvAmount,
      @NonNull TextView tvPrepayMessage,
      @NonNull TextView savedModesTitle,
      @NonNull View savedModesDivider,
      @NonNull RecyclerView savedModesList,
      @NonNull RecyclerView rvSavedModes,
      @NonNull RecyclerView paymentModesList,
      @NonNull RecyclerView rvPaymentModes,
      @NonNull WebView paymentWebView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.paymentModesContainer = paymentModesContainer;
    this.layoutPaymentModes = layoutPaymentModes;
    this.downPaymentLayout = downPaymentLayout;
    this.repaymentLayout = repaymentLayout;
    this.repaymentInfoLayout = repaymentInfoLayout;
    this.payAmountText = payAmountText;
    this.tvAmount = tvAmount;
    this.tvPrepayMessage = tvPrepayMessage;
    this.savedModesTitle = savedModesTitle;
    this.savedModesDivider = savedModesDivider;
    this.savedModesList = savedModesList;
    this.rvSavedModes = rvSavedModes;
    this.paymentModesList = paymentModesList;
    this.rvPaymentModes = rvPaymentModes;
    this.paymentWebView = paymentWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentModesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the returned view is the inflated root itself, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_payment_modes, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentModesBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out to the throw after it, with id still holding
    // the ID that was searched for.
    missingId: {
      id = R.id.paymentModesContainer;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null if the root is not a ViewGroup. Its result is cast to the
      // declared type, so a view of another class under this ID throws ClassCastException.
      LinearLayout paymentModesContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentModesContainer == null) {
        break missingId;
      }

      id = R.id.layoutPaymentModes;
      LinearLayout layoutPaymentModes = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentModes == null) {
        break missingId;
      }

      id = R.id.downPaymentLayout;
      LinearLayout downPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentLayout == null) {
        break missingId;
      }

      id = R.id.repaymentLayout;
      LinearLayout repaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (repaymentLayout == null) {
        break missingId;
      }

      id = R.id.repaymentInfoLayout;
      LinearLayout repaymentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (repaymentInfoLayout == null) {
        break missingId;
      }

      // Example: if both payAmountText and tvAmount are missing, the error names payAmountText,
      // because it is checked first.
      id = R.id.payAmountText;
      TextView payAmountText = ViewBindings.findChildViewById(rootView, id);
      if (payAmountText == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvPrepayMessage;
      TextView tvPrepayMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayMessage == null) {
        break missingId;
      }

      id = R.id.savedModesTitle;
      TextView savedModesTitle = ViewBindings.findChildViewById(rootView, id);
      if (savedModesTitle == null) {
        break missingId;
      }

      id = R.id.savedModesDivider;
      View savedModesDivider = ViewBindings.findChildViewById(rootView, id);
      if (savedModesDivider == null) {
        break missingId;
      }

      id = R.id.savedModesList;
      RecyclerView savedModesList = ViewBindings.findChildViewById(rootView, id);
      if (savedModesList == null) {
        break missingId;
      }

      id = R.id.rvSavedModes;
      RecyclerView rvSavedModes = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedModes == null) {
        break missingId;
      }

      id = R.id.paymentModesList;
      RecyclerView paymentModesList = ViewBindings.findChildViewById(rootView, id);
      if (paymentModesList == null) {
        break missingId;
      }

      id = R.id.rvPaymentModes;
      RecyclerView rvPaymentModes = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentModes == null) {
        break missingId;
      }

      id = R.id.paymentWebView;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPaymentModesBinding((ConstraintLayout) rootView, paymentModesContainer, layoutPaymentModes, downPaymentLayout, repaymentLayout, repaymentInfoLayout, payAmountText, tvAmount, tvPrepayMessage, savedModesTitle, savedModesDivider, savedModesList, rvSavedModes, paymentModesList, rvPaymentModes, paymentWebView, webView);
    }
    // Turns the numeric id into its resource name for the message. The exception is thrown from
    // bind, so inflate fails the same way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
