/*
 * Wraps the inflated item_notification_center view tree and keeps direct references to its child
 * views and its root. inflate inflates the layout without attaching it, optionally adds it to the
 * parent, and hands the root to bind. bind looks up every required child by ID and either builds
 * the immutable binding or throws an exception naming the first ID it could not find. The root is
 * exposed three ways: getRoot, rootLayout and notificationItem all refer to the same
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Entry point for accessing views in R.layout.item_notification_center.
 */
public final class NotificationCenterItemBinding {
    /**
     * The root of the inflated layout; bind requires it to be a ConstraintLayout and also stores
     * it as rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final Group groupPromoCode;

    @NonNull
    public final ShapeableImageView ivContent;

    @NonNull
    public final ShapeableImageView ivCopy;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Not looked up by ID: bind casts the root itself, so this is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

  /** The same view as rootLayout, under the name the screens use. */
  @NonNull
  public final ConstraintLayout notificationItem;

    @NonNull
    public final LinearLayoutCompat referCodeLayout;

    @NonNull
    public final AppCompatTextView tvCouponTitle;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final MaterialTextView tvReferralCode;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewDivider;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * present.
     */
    private NotificationCenterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnShare,
            @NonNull Group groupPromoCode, @NonNull ShapeableImageView ivContent,
            @NonNull ShapeableImageView ivCopy, @NonNull ImageView ivLogo,
            @NonNull ConstraintLayout rootLayout, @NonNull LinearLayoutCompat referCodeLayout,
            @NonNull AppCompatTextView tvCouponTitle, @NonNull AppCompatTextView tvDate,
            @NonNull MaterialTextView tvReferralCode, @NonNull AppCompatTextView tvSubTitle,
            @NonNull AppCompatTextView tvTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.groupPromoCode = groupPromoCode;
        this.ivContent = ivContent;
        this.ivCopy = ivCopy;
        this.ivLogo = ivLogo;
        this.rootLayout = rootLayout;
        this.notificationItem = rootLayout;
        this.referCodeLayout = referCodeLayout;
        this.tvCouponTitle = tvCouponTitle;
        this.tvDate = tvDate;
        this.tvReferralCode = tvReferralCode;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToRoot is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static NotificationCenterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent, while the attach step is left to the check below.
        View root = inflater.inflate(R.layout.item_notification_center, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires each listed child ID under rootView and a ConstraintLayout root; a root of another
     * type fails the cast with ClassCastException. For example, if tvDate is absent, the lookups
     * from btnShare to tvCouponTitle succeed, id becomes R.id.tvDate, the block is left, and the
     * exception names the tvDate resource.
     */
    @NonNull
    public static NotificationCenterItemBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: any break skips the return and lands on the error path, with id still
        // holding the ID just tried.
        missingId: {
            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.groupPromoCode;
            Group groupPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (groupPromoCode == null) {
                break missingId;
            }

            id = R.id.ivContent;
            ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.ivCopy;
            ShapeableImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // Needs no null check and leaves id unchanged; the next assignment to id comes before
            // any further break.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.referCodeLayout;
            LinearLayoutCompat referCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (referCodeLayout == null) {
                break missingId;
            }

            id = R.id.tvCouponTitle;
            AppCompatTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTitle == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvReferralCode;
            MaterialTextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralCode == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // rootView is cast again for the rootView field, and rootLayout carries the same
            // reference.
            return new NotificationCenterItemBinding((ConstraintLayout) rootView, btnShare,
                    groupPromoCode, ivContent, ivCopy, ivLogo, rootLayout,
                    referCodeLayout, tvCouponTitle, tvDate, tvReferralCode, tvSubTitle, tvTitle,
                    viewDivider);
        }
        // Turns the numeric ID into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
