/*
 * Binds the item_dash_learn_child layout, keeping its title text view and a BlogsDetail item.
 * Callers inflate through the static methods and pass the item to setBlogsDetail, which a concrete
 * subclass must implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.BlogsDetail;

public abstract class DashLearnChildBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textTitle;
    protected BlogsDetail blogsDetail;

    protected DashLearnChildBinding(Object bindingComponent, View root,
                                    int localFieldCount, AppCompatTextView textTitle) {
        super(bindingComponent, root, localFieldCount);
        this.textTitle = textTitle;
    }

    @NonNull
    public static DashLearnChildBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DashLearnChildBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((DashLearnChildBinding) inflateInternal(inflater, R.layout.item_dash_learn_child, root, attachToRoot, bindingComponent));
    }

    /**
     * getBlogsDetail only reads the protected blogsDetail field, so what it returns after this
     * call depends on the implementation writing the argument into that field.
     */
    public abstract void setBlogsDetail(BlogsDetail blogsDetail);

    @androidx.annotation.Nullable
    public BlogsDetail getBlogsDetail() {
        return blogsDetail;
    }
}
