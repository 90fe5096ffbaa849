/*
 * Wraps the coin transaction row layout and its four required views. inflate builds the tree from
 * R.layout.item_fibe_coin_transaction and hands it to bind. bind looks up each view in turn and
 * constructs the binding only when every lookup succeeds; otherwise it throws, naming the missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;

public final class CoinTransactionItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView signImage;

  @NonNull
  public final AppCompatTextView coinNumbersText;

  @NonNull
  public final AppCompatTextView taskText;

  @NonNull
  public final AppCompatTextView transactionDateText;

  private CoinTransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView signImage, @NonNull AppCompatTextView coinNumbersText,
      @NonNull AppCompatTextView taskText, @NonNull AppCompatTextView transactionDateText) {
    this.rootView = rootView;
    this.signImage = signImage;
    this.coinNumbersText = coinNumbersText;
    this.taskText = taskText;
    this.transactionDateText = transactionDateText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fibe_coin_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinTransactionItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that was just not found.
    int id;
    missingId: {
      // Lookups run in the order ivSign, tvCoinNumbers, tvTask, tvTransactionDate, and the first
      // null stops the search. If both tvTask and tvTransactionDate are absent, only tvTask is
      // reported.
      id = R.id.ivSign;
      AppCompatImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.tvCoinNumbers;
      AppCompatTextView coinNumbersText = ViewBindings.findChildViewById(rootView, id);
      if (coinNumbersText == null) {
        break missingId;
      }

      id = R.id.tvTask;
      AppCompatTextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.tvTransactionDate;
      AppCompatTextView transactionDateText = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateText == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new CoinTransactionItemBinding((ConstraintLayout) rootView, signImage,
          coinNumbersText, taskText, transactionDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
