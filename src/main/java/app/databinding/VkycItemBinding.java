/*
 * Binds the item_dash_vkyc layout: a start button, two constraint containers, three icons, five
 * text views and a divider, plus the layout's root under its own field. As with the other data
 * bindings, inflate goes through inflateInternal with the default component. The constructor
 * copies each view it receives into a final field, so the fields are fixed for the binding's life.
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

public abstract class VkycItemBinding extends ViewDataBinding {
  /** The whole tile (the layout's root view), under the name the adapter taps. */
  @NonNull
  public final android.view.View completeVkycTile;

    @NonNull
    public final AppCompatButton btnCompleteNow;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final AppCompatImageView imgIcon1;

    @NonNull
    public final AppCompatImageView imgIcon2;

    @NonNull
    public final AppCompatImageView imgIcon3;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final View divider;

    protected VkycItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnStart, ConstraintLayout clTop, ConstraintLayout clContainer,
            AppCompatImageView imgIcon1, AppCompatImageView imgIcon2, AppCompatImageView imgIcon3,
            AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvStatus,
            AppCompatTextView tvDescription, AppCompatTextView tvAction, View divider) {
        // The superclass stores _root as well, and completeVkycTile is set from the same _root, so
        // it is the very view the binding's getRoot returns.
        super(_bindingComponent, _root, _localFieldCount);
    this.completeVkycTile = _root;
        // The constructor's btnStart argument is the view callers reach as btnCompleteNow.
        this.btnCompleteNow = btnStart;
        this.clTop = clTop;
        this.clContainer = clContainer;
        this.imgIcon1 = imgIcon1;
        this.imgIcon2 = imgIcon2;
        this.imgIcon3 = imgIcon3;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvStatus = tvStatus;
        this.tvDescription = tvDescription;
        this.tvAction = tvAction;
        this.divider = divider;
    }

    @NonNull
    public static VkycItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VkycItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast relies on item_dash_vkyc being the layout this class binds. When a root is
        // given and attachToRoot is false, LayoutInflater still uses root to build the inflated
        // view's layout parameters.
        return (VkycItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dash_vkyc, root, attachToRoot, component);
    }
}
