/*
 * Holds the views of the item_milestone_major layout for a data-binding subclass and offers two
 * static inflate overloads. A subclass passes fourteen views through the protected constructor,
 * and each is stored once in a final public field. The three-argument inflate supplies
 * DataBindingUtil's default component and forwards to the four-argument overload. That overload
 * calls ViewDataBinding.inflateInternal with the fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class MilestoneMajorItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnAction;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout iconLayout;

    @NonNull
    public final AppCompatImageView ivDownArrow;

    @NonNull
    public final AppCompatImageView ivRailTrackStatus;

    @NonNull
    public final AppCompatImageView ivUnlock;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final RecyclerView milestoneList;

    @NonNull
    public final View trackGrey;

    @NonNull
    public final View trackTeal;

    @NonNull
    public final AppCompatTextView tvCoinNumber;

    @NonNull
    public final AppCompatTextView tvCoinNumbers;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Views are assigned by position, not by parameter name. The first three image views land in
     * ivDownArrow, ivRailTrackStatus and ivUnlock, the two plain views in trackGrey and trackTeal,
     * and the first two text views in tvCoinNumber and tvCoinNumbers. Callers must keep this
     * order, because swapping views of the same type still compiles.
     */
    protected MilestoneMajorItemBinding(Object bindingComponent, View view, int fieldCount,
                                        MaterialButton button,
                                        ConstraintLayout container,
                                        ConstraintLayout content,
                                        ConstraintLayout iconLayout,
                                        AppCompatImageView badgeIcon,
                                        AppCompatImageView checkIcon,
                                        AppCompatImageView arrowIcon,
                                        AppCompatImageView statusIcon,
                                        RecyclerView milestoneList,
                                        View dividerTop,
                                        View dividerBottom,
                                        AppCompatTextView titleText,
                                        AppCompatTextView subtitleText,
                                        AppCompatTextView valueText) {
        // The component, view and field count pass to ViewDataBinding as given, ahead of any field
        // assignment.
        super(bindingComponent, view, fieldCount);

        this.btnAction = button;
        this.containerLayout = container;
        this.contentLayout = content;
        this.iconLayout = iconLayout;
        this.ivDownArrow = badgeIcon;
        this.ivRailTrackStatus = checkIcon;
        this.ivUnlock = arrowIcon;
        this.statusIcon = statusIcon;
        this.milestoneList = milestoneList;
        this.trackGrey = dividerTop;
        this.trackTeal = dividerBottom;
        this.tvCoinNumber = titleText;
        this.tvCoinNumbers = subtitleText;
        this.valueText = valueText;
    }

    @NonNull
    public static MilestoneMajorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        // The extra Object argument makes this call resolve to the four-argument overload below,
        // so the deprecated method is the single path that actually inflates.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MilestoneMajorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent,
                                                    Object component) {
        // With attachToParent true the inflated root joins parent. The returned binding is typed
        // by this method's return type.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_milestone_major,
                parent,
                attachToParent,
                component
        );
    }
}
