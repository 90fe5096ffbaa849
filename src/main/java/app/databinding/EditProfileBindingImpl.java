/*
 * Binds the edit-profile screen's view tree without any variables. The constructor maps 15 slots,
 * passes typed views and the bindings of included sections to the superclass, and queues one bind.
 * The layout has no expressions, so executeBindings only clears the dirty state and a pass changes
 * no view. The dirty state is read and written under the lock on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class EditProfileBindingImpl extends EditProfileBinding {
  /**
   * Null here, so each included section is bound by hand in the constructor from its root view.
   */
  private static final ViewDataBinding.IncludedLayouts nullBindingInfo = null;

  private static final SparseIntArray viewIdSparseArray = new SparseIntArray();

  static {
    viewIdSparseArray.put(R.id.layout_edit_pd, 3);
    viewIdSparseArray.put(R.id.layout_edit_ad, 4);
    viewIdSparseArray.put(R.id.layout_edit_cd, 5);
    viewIdSparseArray.put(R.id.layout_edit_bd, 6);
    viewIdSparseArray.put(R.id.loaderView, 7);
    viewIdSparseArray.put(R.id.card_toolbar, 8);
    viewIdSparseArray.put(R.id.img_back_profile, 9);
    viewIdSparseArray.put(R.id.txt_my_profile, 10);
    viewIdSparseArray.put(R.id.shimmer_container, 11);
    viewIdSparseArray.put(R.id.card_shimmer, 12);
    viewIdSparseArray.put(R.id.view_divider, 13);
    viewIdSparseArray.put(R.id.btn_save_details, 14);
  }

  @NonNull

  private final ConstraintLayout rootLayout;

  @NonNull

  private final ConstraintLayout contentLayout;

  /**
   * Starts at -1 (all bits set), so the binding reports pending work until the first
   * executeBindings; invalidateAll later replaces it with 1.
   */
  private long dirtyFlags = -1;

  /**
   * Slots 3 to 14 come from the id map; slots 0, 1 and 2 are the root, the content layout and
   * layoutContainer.
   */
  public EditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, nullBindingInfo, viewIdSparseArray));
  }

  /**
   * Only resets the flag, because there are no values to push to views.
   */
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private EditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 3 to 7 hold the roots of included sections. Each is wrapped by its own binding class's
    // bind(), and a missing view yields null instead of a failed bind.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[14]
        , (MaterialCardView) bindings[12]
        , (MaterialCardView) bindings[8]
        , (ConstraintLayout) bindings[2]
        , (AppCompatImageView) bindings[9]
        , bindings[4] != null ? AddressFormBinding.bind((View) bindings[4]) : null
        , bindings[6] != null ? BankDetailsBinding.bind((View) bindings[6]) : null
        , bindings[5] != null ? WorkAddressBinding2.bind((View) bindings[5]) : null
        , bindings[3] != null ? ContactDetailsBinding.bind((View) bindings[3]) : null
        , bindings[7] != null ? ContentLayoutBinding.bind((View) bindings[7]) : null
        , (ShimmerFrameLayout) bindings[11]
        , (AppCompatTextView) bindings[10]
        , (View) bindings[13]
        );
    this.layoutContainer.setTag(null);
    // The root and the content layout are kept in private fields because the superclass takes
    // neither; their tags are cleared like layoutContainer's.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a pass, which only clears the flag again.
    invalidateAll();
  }

  /**
   * Returns false for every id, because the layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
