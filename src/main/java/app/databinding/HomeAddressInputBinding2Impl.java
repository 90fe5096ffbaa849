/*
 * Binds the home-address form, whose views mapBindings collects into a 38-slot array. Slot 0 is
 * the root and slot 1 is the container holding an included item_option_selection_view, whose
 * binding lands in slot 3. Slot 2 is wrapped as an ErrorMessageBinding, and the remaining slots
 * come from the id table. The binding owns one nested binding, includeLoader, and it forwards
 * pending checks, invalidation and execution to it after handling its own dirty word. The
 * QueAnsList variable is stored but never read while binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.QueAnsList;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class HomeAddressInputBinding2Impl extends HomeAddressInputBinding2 {
  /**
   * The size 38 matches the slot count given to mapBindings below.
   */
  private static final ViewDataBinding.IncludedLayouts includedIds = new ViewDataBinding.IncludedLayouts(38);

  static {
    // The view at index 1 holds one include, of layout item_option_selection_view, and its binding
    // object goes to index 3.
    includedIds.setIncludes(
        1
        , new String[] {"item_option_selection_view"}
        , new int[] {3}
        , new int[] {R.layout.item_option_selection_view});
  }

  private static final SparseIntArray viewIdSparseArray = new SparseIntArray();

  static {
    // Indexes 0, 1 and 3 are not in this table: 0 is the root, 1 is the include's container and 3
    // is the include's binding.
    viewIdSparseArray.put(R.id.addressValidationErrorMsg, 2);
    viewIdSparseArray.put(R.id.tvGreet, 4);
    viewIdSparseArray.put(R.id.nsvForQuestion, 5);
    viewIdSparseArray.put(R.id.tvQue, 6);
    viewIdSparseArray.put(R.id.tvCaption, 7);
    viewIdSparseArray.put(R.id.cvSearchHome, 8);
    viewIdSparseArray.put(R.id.inputLayoutAddress, 9);
    viewIdSparseArray.put(R.id.etHomeAddress, 10);
    viewIdSparseArray.put(R.id.cvShortInput, 11);
    viewIdSparseArray.put(R.id.clShortInputContainer, 12);
    viewIdSparseArray.put(R.id.tvLabel1, 13);
    viewIdSparseArray.put(R.id.ivEditShortHomeAddress, 14);
    viewIdSparseArray.put(R.id.stroke1, 15);
    viewIdSparseArray.put(R.id.tvAddress, 16);
    viewIdSparseArray.put(R.id.inputLayoutHouseNo, 17);
    viewIdSparseArray.put(R.id.etHouseNo, 18);
    viewIdSparseArray.put(R.id.inputLayoutApartment, 19);
    viewIdSparseArray.put(R.id.etApartment, 20);
    viewIdSparseArray.put(R.id.cvLongInput, 21);
    viewIdSparseArray.put(R.id.clLongAddressContainer, 22);
    viewIdSparseArray.put(R.id.tvLabel2, 23);
    viewIdSparseArray.put(R.id.tvSearchHomeAddress, 24);
    viewIdSparseArray.put(R.id.stroke2, 25);
    viewIdSparseArray.put(R.id.inputLayoutSocietyName, 26);
    viewIdSparseArray.put(R.id.etCompleteAddress, 27);
    viewIdSparseArray.put(R.id.inputLayoutFlatNo, 28);
    viewIdSparseArray.put(R.id.etFlatNo, 29);
    viewIdSparseArray.put(R.id.inputLayoutArea, 30);
    viewIdSparseArray.put(R.id.etArea, 31);
    viewIdSparseArray.put(R.id.inputLayoutPincode, 32);
    viewIdSparseArray.put(R.id.etPincode, 33);
    viewIdSparseArray.put(R.id.inputLayoutCity, 34);
    viewIdSparseArray.put(R.id.etCity, 35);
    viewIdSparseArray.put(R.id.btnSaveHomeAddress, 36);
    viewIdSparseArray.put(R.id.img_overlay, 37);
  }

  @NonNull

  private final ConstraintLayout rootLayout;

  /**
   * All bits are set until the constructor's invalidateAll writes 4, so the binding reads as
   * pending from the start.
   */
  private long dirtyFlags = -1;

  public HomeAddressInputBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, includedIds, viewIdSparseArray));
  }

  @Override
  public void setQueAnsList(QueAnsList queAnsList) {
    // Only stores the value. It sets no dirty bit, requests no rebind, and executeBindings does
    // not read it.
    this.queAnsList = queAnsList;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Own flags are cleared first. This class writes no views from data, so the only remaining
      // work is the nested binding's.
      dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(includeLoader);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The form counts as pending while either its own word or the nested binding is dirty.
    if (includeLoader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 is the only value this class writes; the nested binding is invalidated too, so both
      // rebind on the next pass.
      dirtyFlags = 4;
    }
    includeLoader.invalidateAll();
    requestRebind();
  }

  private HomeAddressInputBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // If the inflated layout has no error-message view at slot 2, the field is null rather than
    // bind being called on null.
    super(bindingComponent, root, 1
        , bindings[2] != null ? ErrorMessageBinding.bind((View) bindings[2]) : null
        , (MaterialButton) bindings[36]
        , (ConstraintLayout) bindings[22]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[1]
        , (CardView) bindings[21]
        , (CardView) bindings[8]
        , (CardView) bindings[11]
        , (TextInputEditText) bindings[20]
        , (TextInputEditText) bindings[31]
        , (TextInputEditText) bindings[35]
        , (TextInputEditText) bindings[27]
        , (TextInputEditText) bindings[29]
        , (TextInputEditText) bindings[10]
        , (TextInputEditText) bindings[18]
        , (TextInputEditText) bindings[33]
        , (AppCompatImageView) bindings[37]
        , (CreditFormBinding) bindings[3]
        , (TextInputLayout) bindings[9]
        , (TextInputLayout) bindings[19]
        , (TextInputLayout) bindings[30]
        , (TextInputLayout) bindings[34]
        , (TextInputLayout) bindings[28]
        , (TextInputLayout) bindings[17]
        , (TextInputLayout) bindings[32]
        , (TextInputLayout) bindings[26]
        , (ShapeableImageView) bindings[14]
        , (NestedScrollView) bindings[5]
        , (View) bindings[15]
        , (View) bindings[25]
        , (MaterialTextView) bindings[16]
        , (MaterialTextView) bindings[7]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[13]
        , (MaterialTextView) bindings[23]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[24]
        );
    // Clears the tag mapBindings used to find this container.
    this.clLandmark.setTag(null);
    // Registers includeLoader as a contained binding, so its rebind requests are routed through
    // this binding.
    setContainedBinding(includeLoader);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last because it calls into includeLoader, which must already be set by the superclass
    // constructor.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false, so QueAnsList can only be set through setQueAnsList.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
