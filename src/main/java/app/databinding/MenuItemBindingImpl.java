/*
 * Binds one menu row from a MenuData object, setting the row background color, the icon image and
 * the subtitle text; a switch and an arrow image are only mapped. The constructor maps five slots,
 * clears the tags of the three bound views, registers the root and calls invalidateAll, which sets
 * bit 0x2 and requests a rebind. executeBindings snapshots the dirty flags under the lock. When
 * bit 0x1 or 0x2 is set, it reads the three values from data, resolves the background color and
 * writes everything to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.MenuData;

public class MenuItemBindingImpl extends MenuItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_fingerprint, 3);
        sViewsWithIds.put(R.id.img_menu_next, 4);
    }

    private long mDirtyFlags = -1L;


    public MenuItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when data is null: no text, image 0, and a false isBgWhite, which
        // picks the background_2 color.
        java.lang.String dataMenuName = null;
        int dataImage = 0;
        int dataIsBgWhite2backgroundcolorWhiteBackground2 = 0;
        boolean dataIsBgWhite1 = false;
        MenuData data = this.data;


        if ((dirtyFlags & 3L) != 0) {



            // A null data keeps the defaults above, so the views are still written with empty
            // values rather than skipped.
            if (data != null) {
                // read data.menuName
                dataMenuName = data.getMenuName();
                // read data.image
                dataImage = data.getImage();
                // read data.isBgWhite
                dataIsBgWhite1 = data.isBgWhite();
            }

            if((dirtyFlags & 3L) != 0) {
                if(dataIsBgWhite1) {
                        dirtyFlags |= 8L;
                }
                else {
                        dirtyFlags |= 4L;
                }
            }

            // read data.isBgWhite ? @color/white : @color/background_2

            dataIsBgWhite2backgroundcolorWhiteBackground2 = androidx.databinding.ViewDataBinding.getColorFromResource(this.root, dataIsBgWhite1 ? R.color.white : R.color.background_2);
        }

        if ((dirtyFlags & 3L) != 0) {

            // The resolved color int is turned into a drawable through Converters before being set
            // as the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, androidx.databinding.adapters.Converters.convertColorToDrawable(dataIsBgWhite2backgroundcolorWhiteBackground2));
            // The icon adapter receives 0 whenever data is null.
            app.util.ViewBindingsKt.setImageRes(this.icon, dataImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, dataMenuName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the row root, slot 1 the icon and slot 2 the subtitle, all found by tag; slots 3
     * and 4 come from the id table.
     */
    private MenuItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.root.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
