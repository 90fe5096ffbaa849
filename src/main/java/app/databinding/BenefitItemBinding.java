/*
 * Holds the views of the benefit list row and the two values bound to it, a Benefit and a title.
 * Callers inflate the row through inflate, which builds the layout and returns the binding, and
 * then call setBenefit and setTitle. The getters read back the protected fields that a concrete
 * subclass fills in those setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.enagagement.models.responses.Benefit;

public abstract class BenefitItemBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass's setBenefit stores a value, and getBenefit returns whatever is
     * stored here.
     */
    protected Benefit benefit;
    protected String title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text;

    /**
     * Views are matched by position, so the arguments must come in the order icon, then text.
     */
    protected BenefitItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    public static BenefitItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BenefitItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_benefit_list,
            root, attachToRoot, component);
    }
    public abstract void setTitle(String title);

    public abstract void setBenefit(Benefit benefit);

    @androidx.annotation.Nullable
    public Benefit getBenefit() {
        return benefit;
    }

    @androidx.annotation.Nullable
    public String getTitle() {
        return title;
    }
}
