/*
 * Gives typed, non-null references to a card layout's views: top, middle and bottom containers,
 * the card, an icon, a divider and eight text views. It declares no bound data variable, so the
 * views are filled by writing to these fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardDetailsBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final ConstraintLayout middleContainer;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Forwards the first three arguments to ViewDataBinding and assigns the fourteen views one to
     * one by name. Eight of the arguments are AppCompatTextView, so swapping two of them at a call
     * site would still compile but would point titleText, amountText or another field at the wrong
     * view.
     */
    protected CardDetailsBinding(final Object o, final View view, final int n, final ConstraintLayout topContainer, final ConstraintLayout middleContainer, final ConstraintLayout bottomContainer, final MaterialCardView card, final AppCompatImageView iconImage, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView amountText, final AppCompatTextView dateText, final AppCompatTextView statusText, final AppCompatTextView detailText, final AppCompatTextView labelText, final AppCompatTextView valueText, final View divider) {
        super(o, view, n);
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
        this.card = card;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.divider = divider;
    }
}
