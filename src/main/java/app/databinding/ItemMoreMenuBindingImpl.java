/*
 * Shows one menu row from a MenuData. setMenuData() stores the item, sets dirty bit 1 and
 * schedules a rebind. executeBindings() then copies the name, icon and checked state onto the
 * views, along with three visibility choices. invalidateAll() sets bit 2 instead, and both bits
 * are tested together with mask 3, so either path rebinds every view. A null MenuData leaves the
 * defaults: no label, icon 0, an unchecked switch, the switch and divider GONE and the arrow
 * VISIBLE. The flags are read and written under the object's lock; the views are changed outside
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.obdetra.android.models.MenuData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindingsKt;

public class ItemMoreMenuBindingImpl extends ItemMoreMenuBinding  {

    private static final ViewDataBinding.IncludedLayouts viewsWithIds;
    private static final SparseIntArray viewsWithIds2;

    static {
        viewsWithIds = null;
        // Only the top container and the nested list are found by id, into slots 6 and 7.
        viewsWithIds2 = new SparseIntArray();
        viewsWithIds2.put(R.id.cl_top, 6);
        viewsWithIds2.put(R.id.rv_more_menu_nested, 7);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemMoreMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Allocates 8 slots: the root at 0, views found through layout tags at 1 through 5, and
        // the two ids at 6 and 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, viewsWithIds, viewsWithIds2));
    }

    @Override
    public void setMenuData(MenuData menuData) {
        this.menuData = menuData;
        synchronized (this) {
            // The bit is ORed in under the lock, so a concurrent read-and-clear in
            // executeBindings() either sees it or runs before it is set; it is never dropped.
            dirtyFlags |= 1L;
        }
        // Sends property id 22 to listeners; requestRebind() then schedules executeBindings().
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying the flags and then zeroing them under the lock means a setMenuData() call
            // made during binding marks the binding dirty again instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        boolean showSwitch = false;
        int arrowVisibility = 0;
        MenuData menuData = this.menuData;
        String menuLabel = null;
        boolean isChecked = false;
        boolean showDivider = false;
        int iconRes = 0;
        int switchVisibility = 0;
        int dividerVisibility = 0;
        if ((dirtyFlags & 3L) != 0L) {
            if (menuData != null) {
                menuLabel = menuData.getMenuName();
                showSwitch = menuData.getShowSwitch();
                iconRes = menuData.getImage();
                showDivider = menuData.getShowDivider();
                isChecked = menuData.isChecked();
            }
            
            // These extra bits go only into the local copy, so hasPendingBindings() never sees
            // them.
            if ((dirtyFlags & 3L) != 0L) {
                if (showSwitch) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }
            
            if ((dirtyFlags & 3L) != 0L) {
                if (showDivider) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            
            // Example: showSwitch true gives arrow GONE and switch VISIBLE, and false gives arrow
            // VISIBLE and switch GONE. Exactly one of the two is shown.
            arrowVisibility = showSwitch ? View.GONE : View.VISIBLE;
            switchVisibility = showSwitch ? View.VISIBLE : View.GONE;
            dividerVisibility = showDivider ? View.VISIBLE : View.GONE;
        }
        
        if ((dirtyFlags & 3L) != 0L) {
            // All six views are set together because both dirty bits share one mask. Every
            // property is overwritten, so nothing is carried over from an earlier item.
            ViewBindingsKt.setImageRes(this.ivIcon, iconRes);
            this.ivArrow.setVisibility(arrowVisibility);
            CompoundButtonBindingAdapter.setChecked(this.switchToggle, isChecked);
            this.switchToggle.setVisibility(switchVisibility);
            TextViewBindingAdapter.setText(this.tvLabel, menuLabel);
            this.viewDivider.setVisibility(dividerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2 rather than bit 1, so it does not mark the menu data as changed, yet mask
            // 3 still triggers a full rebind.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private ItemMoreMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 are not in viewsWithIds2, so mapBindings finds them through their layout
        // tags. The setTag(null) calls below clear those tags once the views are held in fields.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (RecyclerView) bindings[7]
                , (SwitchCompat) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[1]
        );
        this.ivIcon.setTag(null);
        this.ivArrow.setTag(null);
        // The root is kept in this class's own field instead of going to the superclass, and its
        // tag is cleared like the others.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchToggle.setTag(null);
        this.tvLabel.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here; the menu data can be set only through setMenuData().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
