/*
 * Binds the voice-bot layout through view binding: bind looks up eight required children by id and
 * passes them to a private constructor. inflate always inflates without attaching, adds the result
 * to the parent only when asked, then delegates to bind, so both entry points share one lookup
 * path. If any required child is absent, bind throws a NullPointerException naming that view's
 * resource instead of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentVoiceBotBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOkay;

  /**
   * A nested binding for the included toolbar, built from that included view inside bind.
   */
  @NonNull
  public final CommonToolbarBinding cardToolbar;

  @NonNull
  public final Group groupVoiceBot;

  @NonNull
  public final ConstraintLayout instructWindow;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final RecyclerView rvBody;

  @NonNull
  public final RecyclerView rvMessageOptions;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only creator, and every instance holds all eight views.
   */
  private FragmentVoiceBotBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOkay, @NonNull CommonToolbarBinding cardToolbar,
      @NonNull Group groupVoiceBot, @NonNull ConstraintLayout instructWindow,
      @NonNull AppCompatImageView ivBanner, @NonNull RecyclerView rvBody,
      @NonNull RecyclerView rvMessageOptions, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.cardToolbar = cardToolbar;
    this.groupVoiceBot = groupVoiceBot;
    this.instructWindow = instructWindow;
    this.ivBanner = ivBanner;
    this.rvBody = rvBody;
    this.rvMessageOptions = rvMessageOptions;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is then done by hand. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBotBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnOkay;
      MaterialButton btnOkay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.card_toolbar;
      View cardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardToolbar == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before the next lookup begins.
      CommonToolbarBinding binding_cardToolbar = CommonToolbarBinding.bind(cardToolbar);

      id = R.id.groupVoiceBot;
      Group groupVoiceBot = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupVoiceBot == null) {
        break missingId;
      }

      id = R.id.instructWindow;
      ConstraintLayout instructWindow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (instructWindow == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.rvBody;
      RecyclerView rvBody = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBody == null) {
        break missingId;
      }

      id = R.id.rv_messageOptions;
      RecyclerView rvMessageOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMessageOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new FragmentVoiceBotBinding((ConstraintLayout) rootView, btnOkay, binding_cardToolbar,
          groupVoiceBot, instructWindow, ivBanner, rvBody, rvMessageOptions, tvTitle);
    }
    // Reached only through a break, so id names the lookup that failed; for example, a missing
    // tvTitle yields a message containing the resource name for R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
