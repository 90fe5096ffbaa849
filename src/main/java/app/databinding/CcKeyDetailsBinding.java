/*
 * Holds direct references to the views of the item_cc_key_details layout: a constraint-layout
 * root, an image, a title, a subtitle and a divider, so callers reach them without lookups. The
 * static inflate methods hand the layout id to the data-binding base class and cast its result to
 * this type. The two getters then expose the title and subtitle views under a second pair of
 * names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdetra.android.R;

public abstract class CcKeyDetailsBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubtitle;
    @androidx.annotation.NonNull
    public final android.view.View divider;

    /**
     * The views arrive in a fixed positional order after localFieldCount and are stored as given.
     * Swapping two arguments of the same type, such as the title and subtitle, would bind each
     * field to the wrong view without any compile error.
     */
    protected CcKeyDetailsBinding(Object bindingComponent, View root,
                                  int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView imageView,
                                  androidx.appcompat.widget.AppCompatTextView textTitle,
                                  androidx.appcompat.widget.AppCompatTextView textSubtitle,
                                  android.view.View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.divider = divider;
    }

    @androidx.annotation.NonNull
    public static CcKeyDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component, so callers that need no custom
        // component can use this overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CcKeyDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((CcKeyDetailsBinding) inflateInternal(inflater, R.layout.item_cc_key_details, root, attachToRoot, bindingComponent));
    }

    /** The textTitle view under the name the screens use. */
    public androidx.appcompat.widget.AppCompatTextView getTxtTitle() {
        return textTitle;
    }

    /** The textSubtitle view under the name the screens use. */
    public androidx.appcompat.widget.AppCompatTextView getTxtSubTitle() {
        return textSubtitle;
    }
}
