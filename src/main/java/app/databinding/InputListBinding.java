/*
 * Holds typed references to a search input and its layout, a clear icon, an empty-state layout, a
 * result list and two divider views. Unlike the other bindings here, it declares no inflate method
 * and no layout resource, so instances come only through the protected constructor called from a
 * subclass. getEdtSearch returns the searchInput field under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputListBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final View divider;

    @NonNull
    public final TextInputLayout searchInputLayout;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final LinearLayout emptyStateLayout;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final View footerDivider;

    /**
     * Each argument is stored in the field of the same name. divider and footerDivider are both
     * plain View, so passing them in the wrong order would compile and swap the two.
     */
    protected InputListBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               TextInputEditText searchInput,
                               View divider,
                               TextInputLayout searchInputLayout,
                               ImageView clearIcon,
                               LinearLayout emptyStateLayout,
                               RecyclerView resultList,
                               View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.searchInput = searchInput;
        this.divider = divider;
        this.searchInputLayout = searchInputLayout;
        this.clearIcon = clearIcon;
        this.emptyStateLayout = emptyStateLayout;
        this.resultList = resultList;
        this.footerDivider = footerDivider;
    }

    /** The searchInput view under the name the screens use. */
    public TextInputEditText getEdtSearch() {
        // Returns the same object as the searchInput field; both names reach one edit text.
        return searchInput;
    }
}
