/*
 * Holds typed references to the views of the kyc_permanent_address layout, so callers reach the
 * address inputs, their TextInputLayouts, labels, cards and submit button without looking each one
 * up. A caller gets an instance from inflate, which passes the default data binding component to
 * inflateWithComponent. That method has ViewDataBinding.inflateInternal inflate the layout and
 * return the concrete subclass. The constructor stores each view argument in a final field, while
 * clLongAddressContainer alone is found by id in the root view. The title is held in pageTitle and
 * set through the abstract setPageTitle, whose body a concrete subclass supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class PermanentAddressBinding extends ViewDataBinding{ @NonNull
    public final MaterialButton btnSubmit;
  /**
   * The only field typed as TermsBinding rather than as a view class; it is stored from the
   * addressForm argument in the same way as the views.
   */
  @NonNull
    public final TermsBinding addressForm;
  @NonNull
    public final ConstraintLayout layoutAddressLine;
  @NonNull
    public final ConstraintLayout layoutCity;
  @NonNull
    public final ConstraintLayout layoutState;
  @NonNull
    public final CardView cardPincode;
  @NonNull
    public final CardView cardAddress;
  @NonNull
    public final TextInputEditText inputAddressLine1;
  @NonNull
    public final TextInputEditText inputAddressLine2;
  @NonNull
    public final TextInputEditText inputLandmark;
  @NonNull
    public final TextInputEditText inputCity;
  @NonNull
    public final TextInputEditText inputPincode;
  @NonNull
    public final AppCompatImageView ivPincodeInfo;
  @NonNull
    public final TextInputLayout inputLayoutAddress1;
  @NonNull
    public final TextInputLayout inputLayoutAddress2;
  @NonNull
    public final TextInputLayout inputLayoutLandmark;
  @NonNull
    public final TextInputLayout inputLayoutCity;
  @NonNull
    public final TextInputLayout inputLayoutPincode;
  @NonNull
    public final ConstraintLayout layoutPincodeContainer;
  @NonNull
    public final NestedScrollView scrollView;
  @NonNull
    public final View viewDivider1;
  @NonNull
    public final View viewDivider2;
  @NonNull
    public final MaterialTextView tvTitle;
  @NonNull
    public final MaterialTextView tvLabel1;
  @NonNull
    public final MaterialTextView tvLabel2;
  @NonNull
    public final MaterialTextView tvLabel3;
  @NonNull
    public final MaterialTextView tvLabel4;
  @NonNull
    public final MaterialTextView tvLabel5;
    /**
     * Not a constructor argument but looked up by R.id.clLongAddressContainer; findViewById
     * returns null when no view with that id is in root's hierarchy, so this field can hold null.
     */
    public final ConstraintLayout clLongAddressContainer;
    /**
     * This class never writes this field itself, so how the title reaches it and the views depends
     * on the subclass's setPageTitle.
     */
    protected String pageTitle;
  /**
   * Views arrive in the same order as the fields are declared and are stored as given. Many
   * parameters share a type, so swapping two of them still compiles but binds the wrong view.
   */
  protected PermanentAddressBinding(Object component, View root,int localFieldCount,MaterialButton btnSubmit,TermsBinding addressForm,ConstraintLayout layoutAddressLine,ConstraintLayout layoutCity,ConstraintLayout layoutState,CardView cardPincode,CardView cardAddress,TextInputEditText inputAddressLine1,TextInputEditText inputAddressLine2,TextInputEditText inputLandmark,TextInputEditText inputCity,TextInputEditText inputPincode,AppCompatImageView ivPincodeInfo,TextInputLayout inputLayoutAddress1,TextInputLayout inputLayoutAddress2,TextInputLayout inputLayoutLandmark,TextInputLayout inputLayoutCity,TextInputLayout inputLayoutPincode,ConstraintLayout layoutPincodeContainer,NestedScrollView scrollView,View viewDivider1,View viewDivider2,MaterialTextView tvTitle,MaterialTextView tvLabel1,MaterialTextView tvLabel2,MaterialTextView tvLabel3,MaterialTextView tvLabel4,MaterialTextView tvLabel5) {
        // Passes component, root and localFieldCount unchanged to ViewDataBinding; Java requires
        // this call before any field is assigned.
        super(component, root, localFieldCount);
  this.btnSubmit = btnSubmit;
  this.addressForm = addressForm;
  this.layoutAddressLine = layoutAddressLine;
  this.layoutCity = layoutCity;
  this.layoutState = layoutState;
  this.cardPincode = cardPincode;
  this.cardAddress = cardAddress;
  this.inputAddressLine1 = inputAddressLine1;
  this.inputAddressLine2 = inputAddressLine2;
  this.inputLandmark = inputLandmark;
  this.inputCity = inputCity;
  this.inputPincode = inputPincode;
  this.ivPincodeInfo = ivPincodeInfo;
  this.inputLayoutAddress1 = inputLayoutAddress1;
  this.inputLayoutAddress2 = inputLayoutAddress2;
  this.inputLayoutLandmark = inputLayoutLandmark;
  this.inputLayoutCity = inputLayoutCity;
  this.inputLayoutPincode = inputLayoutPincode;
  this.layoutPincodeContainer = layoutPincodeContainer;
  this.scrollView = scrollView;
  this.viewDivider1 = viewDivider1;
  this.viewDivider2 = viewDivider2;
  this.tvTitle = tvTitle;
  this.tvLabel1 = tvLabel1;
  this.tvLabel2 = tvLabel2;
  this.tvLabel3 = tvLabel3;
  this.tvLabel4 = tvLabel4;
  this.tvLabel5 = tvLabel5;
  // findViewById also searches the descendants of root, so the container may sit at any depth in
  // the layout.
  this.clLongAddressContainer = root.findViewById(R.id.clLongAddressContainer);
  }
  @NonNull
public static PermanentAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}@Deprecated
@NonNull
public static PermanentAddressBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.kyc_permanent_address and returns the binding that ViewDataBinding builds
    // for it, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.kyc_permanent_address, root, attachToRoot, component);
}public abstract void setPageTitle(String pageTitle);

}
