/*
 * Holder for the item_dash_credit_score tile: a details button, top and detail sections, an image,
 * a FibeCirProgressBar, label and value text pairs for score, range and status, a footer and a
 * divider. Unlike the other item bindings here, it declares no bound variable and no setter.
 * Besides the child views, the constructor keeps the root view itself as creditScore, so callers
 * can attach a tap listener to the whole tile.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.ui.main.views.custom.FibeCirProgressBar;

public abstract class ItemDashCreditScoreBinding extends ViewDataBinding {
  /** The whole tile (the layout's root view), under the name the adapter taps. */
  @NonNull
  public final android.view.View creditScore;


    @NonNull
    public final AppCompatButton btnDetailsReport;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutDetails;
    @NonNull
    public final AppCompatImageView fiboImage;
    @NonNull
    public final FibeCirProgressBar progressBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView scoreText;
    @NonNull
    public final AppCompatTextView scoreValueText;
    @NonNull
    public final AppCompatTextView rangeText;
    @NonNull
    public final AppCompatTextView rangeValueText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView statusValueText;
    @NonNull
    public final AppCompatTextView footerText;
    /**
     * Typed as a plain View because it is only shown or hidden, never read as text.
     */
    @NonNull
    public final View divider;
    /**
     * Arguments are matched by position. The first after _localFieldCount becomes btnDetailsReport
     * even though its parameter is named ctaButton.
     */
    protected ItemDashCreditScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton ctaButton, ConstraintLayout layoutTop, ConstraintLayout layoutDetails, AppCompatImageView fiboImage, FibeCirProgressBar progressBar, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView scoreText, AppCompatTextView scoreValueText, AppCompatTextView rangeText, AppCompatTextView rangeValueText, AppCompatTextView statusText, AppCompatTextView statusValueText, AppCompatTextView footerText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
    // This is the same view passed to super, so creditScore and getRoot() refer to one object.
    this.creditScore = _root;
        this.btnDetailsReport = ctaButton;
        this.layoutTop = layoutTop;
        this.layoutDetails = layoutDetails;
        this.fiboImage = fiboImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.scoreValueText = scoreValueText;
        this.rangeText = rangeText;
        this.rangeValueText = rangeValueText;
        this.statusText = statusText;
        this.statusValueText = statusValueText;
        this.footerText = footerText;
        this.divider = divider;
    }
    @NonNull
    public static ItemDashCreditScoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDashCreditScoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast depends on inflateInternal returning the binding class registered for
        // item_dash_credit_score.
        return (ItemDashCreditScoreBinding) inflateInternal(inflater, R.layout.item_dash_credit_score, root, attachToRoot, component);
    }
}
