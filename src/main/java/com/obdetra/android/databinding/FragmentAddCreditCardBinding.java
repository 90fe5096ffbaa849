/*
 * Binds the add-card screen by looking up its card details block, web view, form container and
 * submit button under the root ConstraintLayout. inflate creates the tree and delegates to bind.
 * bind stops at the first missing view and throws NullPointerException naming its resource. The
 * card details block is wrapped through LayoutCardDetailsBinding.bind, so its own required views
 * are checked too.
 */
package com.obdetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;

public final class FragmentAddCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCardDetailsBinding cardDetailsLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final Button btnSubmit;

  private FragmentAddCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCardDetailsBinding cardDetailsLayout,
      @NonNull WebView webView,
      @NonNull LinearLayout formContainer,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.cardDetailsLayout = cardDetailsLayout;
    this.webView = webView;
    this.formContainer = formContainer;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind always gets the layout root; when attaching,
    // the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.cardDetailsLayout;
      View cardDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsLayout == null) {
        break missingId;
      }
      LayoutCardDetailsBinding binding_cardDetailsLayout = LayoutCardDetailsBinding.bind(cardDetailsLayout);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAddCreditCardBinding((ConstraintLayout) rootView, binding_cardDetailsLayout, webView, formContainer, btnSubmit);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
