/*
 * Exposes the views of the fragment_instant_cash_locked layout as typed final fields. A caller
 * uses the three-argument inflate, which adds the default binding component and hands off to the
 * four-argument form. That form has ViewDataBinding.inflateInternal build the layout and casts the
 * result to this type. Each field is set once, in the constructor, from the argument in the same
 * position, and the toolbar field holds a nested binding rather than a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so an instance only comes from a concrete subclass, such as the object inflateInternal
 * returns; every field below is public and final, so callers read the views directly but cannot
 * swap them after construction.
 */
public abstract class InstantCashLockedBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier takes its position from the farthest edge among the views it
     * references, so views constrained to it move when those views grow or shrink.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * firstCard, secondCard and thirdCard are the third to fifth constructor arguments, while
     * fourthCard comes only after toolbar, so a change to the parameter list must keep that gap in
     * both places.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView firstCard;

    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView secondCard;

    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView thirdCard;

    /**
     * Holds another binding object rather than a view, so the views inside the toolbar are reached
     * through that binding's own fields, and its top view through toolbar.getRoot().
     */
    @androidx.annotation.NonNull
    public final app.databinding.CommonToolbarBinding toolbar;

    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView fourthCard;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstRow;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondRow;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout thirdRow;

    /**
     * A DotsIndicator view; this class does not connect it to pager, so the two stay independent
     * unless the code using the binding links them.
     */
    @androidx.annotation.NonNull
    public final com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsIndicator;

    /**
     * The only editable text field here; getText() returns the current content of the live view,
     * so callers read it when they need it rather than keeping an earlier copy.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputField;

    /**
     * imageOne through imageNine are nine AppCompatImageView fields taken in order from
     * consecutive constructor arguments; no image is set on any of them by this class.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageOne;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageTwo;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageThree;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageFour;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageFive;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageSix;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageSeven;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageEight;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageNine;

    /**
     * The three LinearProgressIndicator fields show a value between their min and max, 0 and 100
     * unless the layout or caller sets another range; setProgress(40) on a 0 to 100 bar fills 40
     * percent of it.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressOne;

    @androidx.annotation.NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressTwo;

    @androidx.annotation.NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressThree;

    /**
     * listOne and listTwo show no items until each has an adapter and a layout manager, and this
     * class supplies neither.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listOne;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listTwo;

    /**
     * The seek bar reports a progress from its minimum up to its max; with a range of 0 to 10, a
     * thumb moved halfway gives 5 from getProgress().
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar seekBar;

    /**
     * titleLabel through receiptLabel are 26 AppCompatTextView fields assigned from consecutive
     * constructor arguments in declaration order; since they share one type, a reordering compiles
     * without error yet sends text to the wrong view.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView amountLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView buttonLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView balanceLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView interestLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tenureLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView emiLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView penaltyLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView feeLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView rateLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView principalLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView dueLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView paidLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView pendingLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView overdueLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView receiptLabel;

    /**
     * Both dividers are typed only as android.view.View, so only general View calls such as
     * setVisibility are available on them without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View dividerOne;

    @androidx.annotation.NonNull
    public final android.view.View dividerTwo;

    /**
     * A ViewPager2 shows pages only once an adapter is set on it, and this class sets none.
     */
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    /**
     * Exposed as is: no settings, client or URL are applied here, so any loading or JavaScript
     * setup is done on this reference after inflation.
     */
    @androidx.annotation.NonNull
    public final android.webkit.WebView webView;

    /**
     * Stores each argument into the field of the same name in the order given; there is no null
     * check, so the NonNull annotations hold only when the caller passes real views.
     */
    protected InstantCashLockedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier, androidx.appcompat.widget.AppCompatTextView titleText, com.google.android.material.card.MaterialCardView firstCard
        , com.google.android.material.card.MaterialCardView secondCard, com.google.android.material.card.MaterialCardView thirdCard, app.databinding.CommonToolbarBinding toolbar
        , com.google.android.material.card.MaterialCardView fourthCard, androidx.constraintlayout.widget.ConstraintLayout firstRow, androidx.constraintlayout.widget.ConstraintLayout secondRow
        , androidx.constraintlayout.widget.ConstraintLayout thirdRow, com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsIndicator, androidx.appcompat.widget.AppCompatEditText inputField
        , androidx.appcompat.widget.AppCompatImageView imageOne, androidx.appcompat.widget.AppCompatImageView imageTwo, androidx.appcompat.widget.AppCompatImageView imageThree
        , androidx.appcompat.widget.AppCompatImageView imageFour, androidx.appcompat.widget.AppCompatImageView imageFive, androidx.appcompat.widget.AppCompatImageView imageSix
        , androidx.appcompat.widget.AppCompatImageView imageSeven, androidx.appcompat.widget.AppCompatImageView imageEight, androidx.appcompat.widget.AppCompatImageView imageNine
        , com.google.android.material.progressindicator.LinearProgressIndicator progressOne, com.google.android.material.progressindicator.LinearProgressIndicator progressTwo, com.google.android.material.progressindicator.LinearProgressIndicator progressThree
        , androidx.recyclerview.widget.RecyclerView listOne, androidx.recyclerview.widget.RecyclerView listTwo, androidx.appcompat.widget.AppCompatSeekBar seekBar
        , androidx.appcompat.widget.AppCompatTextView titleLabel, androidx.appcompat.widget.AppCompatTextView subtitleLabel, androidx.appcompat.widget.AppCompatTextView amountLabel
        , androidx.appcompat.widget.AppCompatTextView dateLabel, androidx.appcompat.widget.AppCompatTextView statusLabel, androidx.appcompat.widget.AppCompatTextView noteLabel
        , androidx.appcompat.widget.AppCompatTextView buttonLabel, androidx.appcompat.widget.AppCompatTextView footerLabel, androidx.appcompat.widget.AppCompatTextView headerLabel
        , androidx.appcompat.widget.AppCompatTextView detailLabel, androidx.appcompat.widget.AppCompatTextView valueLabel, androidx.appcompat.widget.AppCompatTextView hintLabel
        , androidx.appcompat.widget.AppCompatTextView balanceLabel, androidx.appcompat.widget.AppCompatTextView totalLabel, androidx.appcompat.widget.AppCompatTextView interestLabel
        , androidx.appcompat.widget.AppCompatTextView tenureLabel, androidx.appcompat.widget.AppCompatTextView emiLabel, androidx.appcompat.widget.AppCompatTextView penaltyLabel
        , androidx.appcompat.widget.AppCompatTextView feeLabel, androidx.appcompat.widget.AppCompatTextView rateLabel, androidx.appcompat.widget.AppCompatTextView principalLabel
        , androidx.appcompat.widget.AppCompatTextView dueLabel, androidx.appcompat.widget.AppCompatTextView paidLabel, androidx.appcompat.widget.AppCompatTextView pendingLabel
        , androidx.appcompat.widget.AppCompatTextView overdueLabel, androidx.appcompat.widget.AppCompatTextView receiptLabel, android.view.View dividerOne
        , android.view.View dividerTwo, androidx.viewpager2.widget.ViewPager2 pager, android.webkit.WebView webView
        ) {
        // Runs first, as Java requires, handing the binding component, the root view and the local
        // field count to ViewDataBinding, which keeps the root returned later by getRoot().
        super( _bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.titleText = titleText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.toolbar = toolbar;
        this.fourthCard = fourthCard;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.dotsIndicator = dotsIndicator;
        this.inputField = inputField;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressThree = progressThree;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.seekBar = seekBar;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.amountLabel = amountLabel;
        this.dateLabel = dateLabel;
        this.statusLabel = statusLabel;
        this.noteLabel = noteLabel;
        this.buttonLabel = buttonLabel;
        this.footerLabel = footerLabel;
        this.headerLabel = headerLabel;
        this.detailLabel = detailLabel;
        this.valueLabel = valueLabel;
        this.hintLabel = hintLabel;
        this.balanceLabel = balanceLabel;
        this.totalLabel = totalLabel;
        this.interestLabel = interestLabel;
        this.tenureLabel = tenureLabel;
        this.emiLabel = emiLabel;
        this.penaltyLabel = penaltyLabel;
        this.feeLabel = feeLabel;
        this.rateLabel = rateLabel;
        this.principalLabel = principalLabel;
        this.dueLabel = dueLabel;
        this.paidLabel = paidLabel;
        this.pendingLabel = pendingLabel;
        this.overdueLabel = overdueLabel;
        this.receiptLabel = receiptLabel;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.pager = pager;
        this.webView = webView;
    }

    /**
     * Fills in DataBindingUtil.getDefaultComponent(), which is the component set with
     * setDefaultComponent, or null if none was set.
     */
    @androidx.annotation.NonNull
    public static InstantCashLockedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked Deprecated; it stays for callers that pass their own binding component, while other
     * code goes through the three-argument overload.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static InstantCashLockedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout params and the
        // view stays detached, as a fragment's onCreateView expects; with attachToRoot true the
        // view is added to root. The cast throws ClassCastException if the binding built for this
        // layout is not an InstantCashLockedBinding.
        return (InstantCashLockedBinding) ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.fragment_instant_cash_locked, root, attachToRoot, bindingComponent);
    }
}
