/*
 * Binds item_nps_selection, a layout with a single rating text view, to one NpsSelectionData
 * variable. A caller inflates it against a parent and then calls setNpsSelection to supply the
 * data the layout displays.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.NpsSelectionData;

public abstract class ItemNpsSelectionBinding extends ViewDataBinding {

    /**
     * Last value passed to setNpsSelection. It is null before the first call and protected so the
     * implementing subclass can read it.
     */
    protected NpsSelectionData npsSelection;

    @NonNull
    public final AppCompatTextView ratingText;

    protected ItemNpsSelectionBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final AppCompatTextView ratingText) {
        super(bindingComponent, root, localFieldCount);
        this.ratingText = ratingText;
    }

    @NonNull
    public static ItemNpsSelectionBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNpsSelectionBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for item_nps_selection is not
        // an ItemNpsSelectionBinding.
        return (ItemNpsSelectionBinding) inflateInternal(inflater, R.layout.item_nps_selection, root, attachToRoot, bindingComponent);
    }

    public abstract void setNpsSelection(final NpsSelectionData npsSelection);
}
