/*
 * Binds a residential address entry form that has no variables. A 25-slot array resolved from the
 * view tree supplies the form's input layouts, edit texts, labels, button, overlay and two wrapped
 * sub-layouts to the superclass. Views are reached only through the id table and binding tags, and
 * afterwards the only state this class changes is one dirty flag. invalidateAll sets the flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero, each taking the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class CcResidentialAddressInputLayoutBindingImpl extends CcResidentialAddressInputLayoutBinding
 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 to 24 come from view ids. Slot 0 is the root and slot 1 has no id entry, so the
    // array length passed below is the highest slot plus one, 25.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cbIncomeConsent, 2);
    sViewsWithIds.put(R.id.addressValidationErrorMsg, 3);
    sViewsWithIds.put(R.id.tvGreet, 4);
    sViewsWithIds.put(R.id.nsvForQuestion, 5);
    sViewsWithIds.put(R.id.tvQue, 6);
    sViewsWithIds.put(R.id.tvCaption, 7);
    sViewsWithIds.put(R.id.cvLongInput, 8);
    sViewsWithIds.put(R.id.clLongAddressContainer, 9);
    sViewsWithIds.put(R.id.tvLabel2, 10);
    sViewsWithIds.put(R.id.tvSearchHomeAddress, 11);
    sViewsWithIds.put(R.id.stroke2, 12);
    sViewsWithIds.put(R.id.inputLayoutFlatNo, 13);
    sViewsWithIds.put(R.id.etFlatNo, 14);
    sViewsWithIds.put(R.id.inputLayoutSocietyName, 15);
    sViewsWithIds.put(R.id.etCompleteAddress, 16);
    sViewsWithIds.put(R.id.inputLayoutArea, 17);
    sViewsWithIds.put(R.id.etArea, 18);
    sViewsWithIds.put(R.id.inputLayoutPincode, 19);
    sViewsWithIds.put(R.id.etPincode, 20);
    sViewsWithIds.put(R.id.inputLayoutCity, 21);
    sViewsWithIds.put(R.id.etCity, 22);
    sViewsWithIds.put(R.id.btnSaveAddress, 23);
    sViewsWithIds.put(R.id.img_overlay, 24);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * This initializer runs after the superclass constructor returns. invalidateAll in the
   * constructor body then overwrites the value with 1, and both values count as pending.
   */
  private long dirtyFlags = -1;
  public CcResidentialAddressInputLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private CcResidentialAddressInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes views in its own parameter order, not slot order, so each cast must
    // pair a slot with the matching parameter: slot 3 goes first and slot 23 second, for example.
    super(bindingComponent, root, 0
        , bindings[3] != null ? ErrorMessageBinding.bind((android.view.View) bindings[3]) : null
        , (com.google.android.material.button.MaterialButton) bindings[23]
        , bindings[2] != null ? TermsBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[18]
        , (com.google.android.material.textfield.TextInputEditText) bindings[22]
        , (com.google.android.material.textfield.TextInputEditText) bindings[16]
        , (com.google.android.material.textfield.TextInputEditText) bindings[14]
        , (com.google.android.material.textfield.TextInputEditText) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (com.google.android.material.textfield.TextInputLayout) bindings[17]
        , (com.google.android.material.textfield.TextInputLayout) bindings[21]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[19]
        , (com.google.android.material.textfield.TextInputLayout) bindings[15]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (android.view.View) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        );
    // Slot 1 has no entry in the id table, so mapBindings locates that container through its
    // binding tag. Clearing the tag afterwards keeps the marker from staying on the view once it
    // has been resolved.
    this.contentLayout.setTag(null);
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions exist to evaluate, so a pass only marks the binding clean.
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
