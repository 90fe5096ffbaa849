/*
 * Binds one row of a language list. The label shows the language name, and the selection state
 * picks the row background color, the label text color and whether the icon is visible. The
 * languages field is read only in executeBindings, which takes and clears the dirty flags under
 * the lock and applies all four values when bit 0 or bit 1 is set. invalidateAll sets bit 1, and
 * the constructor calls it so the first pass always runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obdetra.android.R;
import com.obdetra.android.models.LanguagesData;

public class ItemLanguageBindingImpl extends ItemLanguageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 3);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then leaves only bit 1.
     */
    private long mDirtyFlags = -1L;

    public ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing in one locked step means a flag set during the pass
            // triggers another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguagesData languages = this.languages;
        boolean languagesIsSelected24 = false;
        int iconVisibility10 = 0;
        java.lang.String languagesLanguageName17 = null;
        int labelDrawableBackgroundDrawableStateAdapterId63 = 0;
        int containerDrawableBackgroundDrawableStateAdapterId62 = 0;
        int labelAndroidDrawableBackgroundDrawableStateAdapter20 = 0;
        int containerDrawableBackgroundDrawableStateAdapter10 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null languages object, the row renders as unselected: a null name, a
                // white background, the text_1 label color and a hidden icon.
                if (languages != null) {
                    // read languages.languageName
                    languagesLanguageName17 = languages.getLanguageName();
                    // read languages.isSelected
                    languagesIsSelected24 = languages.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(languagesIsSelected24) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read languages.isSelected ? View.VISIBLE : View.INVISIBLE
                iconVisibility10 = ((languagesIsSelected24) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read languages.isSelected ? R.color.background_1 : R.color.white
                containerDrawableBackgroundDrawableStateAdapterId62 = (languagesIsSelected24) ? (R.color.background_1) : (R.color.white);
                // Resolves the color resource ID to a color value through the container's context.
                // For a selected row, background_1 becomes its color value, which is then wrapped
                // as a ColorDrawable below.
                containerDrawableBackgroundDrawableStateAdapter10 = androidx.databinding.ViewDataBinding.getColorFromResource(container, containerDrawableBackgroundDrawableStateAdapterId62);
                // read languages.isSelected ? R.color.btn_press : R.color.text_1
                labelDrawableBackgroundDrawableStateAdapterId63 = (languagesIsSelected24) ? (R.color.btn_press) : (R.color.text_1);
                // The same lookup for the label: selected rows use btn_press and others use
                // text_1, resolved through the label's context.
                labelAndroidDrawableBackgroundDrawableStateAdapter20 = androidx.databinding.ViewDataBinding.getColorFromResource(label, labelDrawableBackgroundDrawableStateAdapterId63);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four updates sit under one branch, so after a pass the background, icon and
            // label color always reflect the same isSelected value.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerDrawableBackgroundDrawableStateAdapter10));
            this.icon.setVisibility(iconVisibility10);
            TextViewBindingAdapter.setText(this.label, languagesLanguageName17);
            this.label.setTextColor(labelAndroidDrawableBackgroundDrawableStateAdapter20);
        }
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
