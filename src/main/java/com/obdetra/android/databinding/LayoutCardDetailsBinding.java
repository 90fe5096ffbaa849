/*
 * Binds the card form layout. The root ConstraintLayout doubles as cardContainer, and bind looks
 * up the three input fields, the error text and two extra views beneath it. There is no inflate
 * method, so the form is always bound from a view that already exists, such as the block
 * FragmentAddCreditCardBinding finds by ID and passes in.
 */
package com.obdetra.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;

/**
 * View binding of the card details form: card number, expiry, CVV and the error line.
 */
public final class LayoutCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind assigns both from rootView.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final View extraInfoView;

  @NonNull
  public final View extraOptionView;

  private LayoutCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer,
      @NonNull EditText etCardNumber,
      @NonNull EditText etExpiry,
      @NonNull EditText etCvv,
      @NonNull TextView tvError,
      @NonNull View extraInfoView,
      @NonNull View extraOptionView) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.etCardNumber = etCardNumber;
    this.etExpiry = etExpiry;
    this.etCvv = etCvv;
    this.tvError = tvError;
    this.extraInfoView = extraInfoView;
    this.extraOptionView = extraOptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, since findChildViewById never matches
      // the root; a root of another type throws ClassCastException here before any check.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      // Example: a layout lacking both etExpiry and etCvv fails on etExpiry, the first of them
      // checked, and the message names that ID.
      id = R.id.etCardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etExpiry;
      EditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.etCvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // extraInfoView and extraOptionView are typed as View, so any widget with these IDs passes,
      // but both must be present.
      id = R.id.extraInfoView;
      View extraInfoView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoView == null) {
        break missingId;
      }

      id = R.id.extraOptionView;
      View extraOptionView = ViewBindings.findChildViewById(rootView, id);
      if (extraOptionView == null) {
        break missingId;
      }

      return new LayoutCardDetailsBinding((ConstraintLayout) rootView, cardContainer, etCardNumber, etExpiry, etCvv, tvError, extraInfoView, extraOptionView);
    }
    // Looked up through the root's resources, so the message carries the name behind the failed
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
