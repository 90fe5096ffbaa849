/*
 * Holds typed references to the views of the about-us item layout and ties that layout to an
 * AboutUsData value. Callers create it through inflate, which loads R.layout.item_about_us, and
 * then pass the data to setAboutUs. A concrete subclass decides how that value reaches the
 * container, icon, list, title and divider.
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
import com.obdetra.android.models.AboutUsData;

public abstract class AboutUsItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppCompatTextView titleText;
    protected AboutUsData aboutUsData;

    /**
     * Passes bindingComponent, view and localFieldCount to ViewDataBinding unchanged, then stores
     * each child view. The argument order differs from the field order, so divider comes last here
     * even though it is declared first.
     */
    protected AboutUsItemBinding(final Object bindingComponent, final View view, final int localFieldCount, final ConstraintLayout container, final AppCompatImageView icon, final RecyclerView list, final AppCompatTextView titleText, final View divider) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.list = list;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static AboutUsItemBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // both entry points share one inflation path.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AboutUsItemBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final Object component) {
        return (AboutUsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_about_us, viewGroup, attachToRoot, component);
    }

    public abstract void setAboutUs(final AboutUsData aboutUs);

    /**
     * Returns aboutUsData as it stands. The field is null until a subclass assigns it, because
     * setAboutUs is abstract here.
     */
    public AboutUsData getAboutUs() {
        return aboutUsData;
    }
}
