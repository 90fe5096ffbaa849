/*
 * Holds final references to the views of the item_engagement_profile layout: a container, three
 * image views, an ImageFilterView, six Lottie animation views, a RecyclerView and a TextView. No
 * data variable is declared, so callers set images, animations, list contents and text directly on
 * these fields. The inflate methods build the layout through the data-binding runtime and return
 * it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;

public abstract class EngagementProfileBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBadgeContainer;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final LottieAnimationView animationOne;
    @NonNull
    public final LottieAnimationView animationTwo;
    @NonNull
    public final LottieAnimationView animationThree;
    @NonNull
    public final AppCompatImageView badgeIcon;
    @NonNull
    public final ImageFilterView avatarImage;
    @NonNull
    public final LottieAnimationView animationFour;
    @NonNull
    public final LottieAnimationView animationFive;
    @NonNull
    public final LottieAnimationView animationSix;
    @NonNull
    public final RecyclerView rvMilestones;
    @NonNull
    public final TextView messageText;

    /**
     * Arguments are matched by position, and the order interleaves types: badgeIcon and
     * avatarImage come between animationThree and animationFour. Swapping two arguments of the
     * same type would still compile but would wire the wrong view.
     */
    protected EngagementProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout, AppCompatImageView leftIcon, AppCompatImageView rightIcon, LottieAnimationView animationOne, LottieAnimationView animationTwo, LottieAnimationView animationThree, AppCompatImageView badgeIcon, ImageFilterView avatarImage, LottieAnimationView animationFour, LottieAnimationView animationFive, LottieAnimationView animationSix, RecyclerView recyclerView, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The containerLayout parameter is stored as clBadgeContainer.
        this.clBadgeContainer = containerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.animationOne = animationOne;
        this.animationTwo = animationTwo;
        this.animationThree = animationThree;
        this.badgeIcon = badgeIcon;
        this.avatarImage = avatarImage;
        this.animationFour = animationFour;
        this.animationFive = animationFive;
        this.animationSix = animationSix;
        // The recyclerView parameter is stored as rvMilestones. Callers reach the list through
        // this field name.
        this.rvMilestones = recyclerView;
        this.messageText = messageText;
    }

    @NonNull
    public static EngagementProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which keeps this overload equal to the
        // four-argument form.
        return EngagementProfileBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EngagementProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates item_engagement_profile and casts the binding to this class,
        // honouring attachToRoot as LayoutInflater does.
        return inflateInternal(inflater, R.layout.item_engagement_profile, root, attachToRoot, component);
    }
}
