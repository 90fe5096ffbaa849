/*
 * Maps the views of a screen with a card holding a picture, a name, a customer id and a copy icon,
 * a profile row with a next arrow, and a RecyclerView; it binds no data. The public constructor
 * fills eleven slots, slot 0 for the root and ids 1 to 10 from the table. The private constructor
 * casts the slots into the superclass fields in parameter order before calling invalidateAll.
 * Rebinding only clears the single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;

public class MoreFragmentBindingImpl extends MoreFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts nullBindingInfo = null;

  private static final SparseIntArray viewIdSparseArray = new SparseIntArray();

  static {
    viewIdSparseArray.put(R.id.card_main_layout, 1);
    viewIdSparseArray.put(R.id.img_pro_pic, 2);
    viewIdSparseArray.put(R.id.txt_user_name, 3);
    viewIdSparseArray.put(R.id.txt_customer_id_title, 4);
    viewIdSparseArray.put(R.id.txt_customer_id, 5);
    viewIdSparseArray.put(R.id.img_copy_customer_id, 6);
    viewIdSparseArray.put(R.id.cl_my_profile, 7);
    viewIdSparseArray.put(R.id.txt_my_profile, 8);
    viewIdSparseArray.put(R.id.img_my_profile_next, 9);
    viewIdSparseArray.put(R.id.rv_more_menu, 10);
  }

  @NonNull

  private final ConstraintLayout rootLayout;

  /**
   * -1 leaves every bit set, so a rebind is pending until the first executeBindings clears it.
   */
  private long dirtyFlags = -1;

  public MoreFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, nullBindingInfo, viewIdSparseArray));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only whether the value is nonzero matters, because executeBindings tests no bits.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private MoreFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order: slot 1 comes first, then 7,
    // 6 and 9. The slot numbers must stay in step with the id table above.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[7]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[9]
        , (ImageFilterView) bindings[2]
        , (RecyclerView) bindings[10]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
