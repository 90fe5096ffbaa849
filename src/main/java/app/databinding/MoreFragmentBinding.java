/*
 * Gives typed access to the views of fragment_more: two containers, image views, a RecyclerView
 * and several text views. Instances are made through inflate, which hands the layout id to
 * ViewDataBinding.inflateInternal and casts the result. A concrete subclass passes the views into
 * the protected constructor, and this binding declares no layout variables of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;

public abstract class MoreFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ConstraintLayout clMyProfile;

    @NonNull
    public final AppCompatImageView imgCopyCustomerId;

    @NonNull
    public final AppCompatImageView ivFooter;

    @NonNull
    public final ImageFilterView ivBanner;

    @NonNull
    public final RecyclerView rvMoreItems;

    @NonNull
    public final AppCompatTextView txtCustomerId;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvLabel;

    @NonNull
    public final AppCompatTextView tvAction;

    /**
     * Arguments are matched by position, and three parameter names differ from the fields they
     * fill: clEmptyState goes to clMyProfile, ivHeader to imgCopyCustomerId and tvTitle to
     * txtCustomerId. A change in view order must be mirrored in the caller's argument order.
     */
    protected MoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContainer, ConstraintLayout clEmptyState, AppCompatImageView ivHeader, AppCompatImageView ivFooter, ImageFilterView ivBanner, RecyclerView rvMoreItems, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvLabel, AppCompatTextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.clMyProfile = clEmptyState;
        this.imgCopyCustomerId = ivHeader;
        this.ivFooter = ivFooter;
        this.ivBanner = ivBanner;
        this.rvMoreItems = rvMoreItems;
        this.txtCustomerId = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel = tvLabel;
        this.tvAction = tvAction;
    }

    @NonNull
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean addToParent) {
        return inflate(inflater, parent, addToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean addToParent, Object component) {
        return (MoreFragmentBinding) inflateInternal(inflater, R.layout.fragment_more, parent, addToParent, component);
    }
}
