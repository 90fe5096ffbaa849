/*
 * Gives typed access to the views of the fragment_cc_limit layout, which is created through
 * ViewDataBinding.inflateInternal. The constructor receives the views by position under generic
 * parameter names and stores them in fields with screen-specific names. It then points ten
 * tv-prefixed text fields and progressLimit at views already stored under other fields. Each such
 * pair is one object, so text or visibility set through either name shows on the same widget. The
 * three-argument inflate fills in the default binding component and hands off to the four-argument
 * form, which does the inflation and the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class CcLimitBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnPayNow;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardActiveLimit;

    @NonNull
    public final com.google.android.material.card.MaterialCardView detailsCard;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardSharedLimit;

    @NonNull
    public final com.google.android.material.card.MaterialCardView infoCard;

    /**
     * A nested binding for an included toolbar layout, not a view itself; the toolbar's own views
     * are reached through its fields.
     */
    @NonNull
    public final CommonToolbarBinding cardToolbar;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cvPaymentDetails;

    /**
     * A ConstraintLayout Group, so a visibility set on it is applied to every view it references,
     * overriding visibility set on those views one by one.
     */
    @NonNull
    public final Group groupDateView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgAmountDue;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgClose;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgOutstandingLimitInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgTotalLimitInfo;

    /**
     * The same object is later stored as progressLimit, so progress set through either field moves
     * one widget.
     */
    @NonNull
    public final com.obdetra.android.ui.main.views.custom.FibeCirProgressBar progressBar;

    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * Shimmer placeholder layout; ShimmerFrameLayout animates only between startShimmer and
     * stopShimmer calls.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerCurrentActiveLimits;

    @NonNull
    public final com.google.android.material.card.MaterialCardView loaderCard;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerFlPaymentDetails;

    @NonNull
    public final com.google.android.material.card.MaterialCardView bodyCard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView amountText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helpText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView limitText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView availableText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView usedText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footnoteText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView captionText;

    @NonNull
    public final View divider;

    /**
     * The same views under the names the limit screen reads: the limit amounts, the shared-limit
     * banner texts, the used share, and the amount-due label, date and amount.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAvailableLimit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotalLimit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUsedLimit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSharedLimitTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSharedLimitDesc;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUsedPercent;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAmountDueLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDueDay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDueMonth;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAmount;

    @NonNull
    public final com.obdetra.android.ui.main.views.custom.FibeCirProgressBar progressLimit;

    /**
     * Arguments are matched by position, not by name, and many parameter names differ from the
     * fields they fill. Reordering parameters would silently attach views to the wrong fields
     * without any compile error, because most neighbouring parameters share a type.
     */
    protected CcLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton sendButton,
            com.google.android.material.card.MaterialCardView headerCard,
            com.google.android.material.card.MaterialCardView detailsCard,
            com.google.android.material.card.MaterialCardView actionCard,
            com.google.android.material.card.MaterialCardView infoCard,
            CommonToolbarBinding toolbar,
            ConstraintLayout containerLayout,
            ConstraintLayout contentLayout,
            com.google.android.material.card.MaterialCardView limitCard,
            Group contentGroup,
            androidx.appcompat.widget.AppCompatImageView backIcon,
            androidx.appcompat.widget.AppCompatImageView closeIcon,
            androidx.appcompat.widget.AppCompatImageView logoIcon,
            androidx.appcompat.widget.AppCompatImageView shareIcon,
            androidx.appcompat.widget.AppCompatImageView infoIcon,
            com.obdetra.android.ui.main.views.custom.FibeCirProgressBar progressBar,
            android.widget.ScrollView scrollView,
            com.facebook.shimmer.ShimmerFrameLayout shimmerHeader,
            com.google.android.material.card.MaterialCardView loaderCard,
            com.facebook.shimmer.ShimmerFrameLayout shimmerBody,
            com.google.android.material.card.MaterialCardView bodyCard,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.appcompat.widget.AppCompatTextView subtitleText,
            androidx.appcompat.widget.AppCompatTextView amountText,
            androidx.appcompat.widget.AppCompatTextView labelText,
            androidx.appcompat.widget.AppCompatTextView valueText,
            androidx.appcompat.widget.AppCompatTextView dateText,
            androidx.appcompat.widget.AppCompatTextView statusText,
            androidx.appcompat.widget.AppCompatTextView noteText,
            androidx.appcompat.widget.AppCompatTextView helpText,
            androidx.appcompat.widget.AppCompatTextView errorText,
            androidx.appcompat.widget.AppCompatTextView footerText,
            androidx.appcompat.widget.AppCompatTextView limitText,
            androidx.appcompat.widget.AppCompatTextView availableText,
            androidx.appcompat.widget.AppCompatTextView usedText,
            androidx.appcompat.widget.AppCompatTextView footnoteText,
            androidx.appcompat.widget.AppCompatTextView actionText,
            androidx.appcompat.widget.AppCompatTextView hintText,
            androidx.appcompat.widget.AppCompatTextView captionText,
            View divider
    ) {
        // Runs before any final field is set, as Java requires; _localFieldCount tells
        // ViewDataBinding how many observable local fields the layout tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // sendButton is stored as btnPayNow, headerCard as cardActiveLimit, and actionCard a few
        // lines down as cardSharedLimit.
        this.btnPayNow = sendButton;
        this.cardActiveLimit = headerCard;
        this.detailsCard = detailsCard;
        this.cardSharedLimit = actionCard;
        this.infoCard = infoCard;
        // The toolbar parameter lands in cardToolbar, the only field holding a nested binding
        // rather than a view.
        this.cardToolbar = toolbar;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        // limitCard fills cvPaymentDetails and contentGroup fills groupDateView.
        this.cvPaymentDetails = limitCard;
        this.groupDateView = contentGroup;
        // backIcon fills imgAmountDue, while shareIcon and infoIcon fill imgOutstandingLimitInfo
        // and imgTotalLimitInfo.
        this.imgAmountDue = backIcon;
        this.imgClose = closeIcon;
        this.logoIcon = logoIcon;
        this.imgOutstandingLimitInfo = shareIcon;
        this.imgTotalLimitInfo = infoIcon;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        // shimmerHeader becomes shimmerCurrentActiveLimits and shimmerBody becomes
        // shimmerFlPaymentDetails.
        this.shimmerCurrentActiveLimits = shimmerHeader;
        this.loaderCard = loaderCard;
        this.shimmerFlPaymentDetails = shimmerBody;
        this.bodyCard = bodyCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.helpText = helpText;
        this.errorText = errorText;
        this.footerText = footerText;
        this.limitText = limitText;
        this.availableText = availableText;
        this.usedText = usedText;
        this.footnoteText = footnoteText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.divider = divider;
        // Aliases start here: each field is given a view already stored above. For example,
        // tvAvailableLimit is labelText and tvTotalLimit is hintText, so setting tvTotalLimit's
        // text also changes what hintText.getText() returns.
        this.tvAvailableLimit = labelText;
        this.tvTotalLimit = hintText;
        // tvUsedLimit and tvUsedPercent come from footerText and helpText, two different views, so
        // the used amount and its share are set separately.
        this.tvUsedLimit = footerText;
        // The shared-limit title and description map to noteText and captionText.
        this.tvSharedLimitTitle = noteText;
        this.tvSharedLimitDesc = captionText;
        this.tvUsedPercent = helpText;
        this.tvAmountDueLabel = subtitleText;
        // tvDueDay and tvDueMonth come from dateText and errorText, two separate views, so day and
        // month text are set independently.
        this.tvDueDay = dateText;
        this.tvDueMonth = errorText;
        // tvAmount is footnoteText, not amountText; amountText has no alias at all.
        this.tvAmount = footnoteText;
        // progressLimit and progressBar are one object; updates through either field show on the
        // same bar.
        this.progressLimit = progressBar;
    }

    /**
     * Same as the four-argument form, with the component from DataBindingUtil.getDefaultComponent(). root and attachToRoot are
     * passed through unchanged.
     */
    @NonNull
    public static CcLimitBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; the three-argument overload reaches it with the default component.
     */
    @Deprecated
    @NonNull
    public static CcLimitBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast holds only if the binding created for fragment_cc_limit is a subclass of this
        // class; otherwise it throws ClassCastException at runtime. With attachToRoot false, root
        // only supplies layout parameters and the caller adds the view.
        return (CcLimitBinding) ViewDataBinding.inflateInternal(layoutInflater, com.obdetra.android.R.layout.fragment_cc_limit, root, attachToRoot, _bindingComponent);
    }
}
