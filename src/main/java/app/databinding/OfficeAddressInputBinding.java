/*
 * Binds the views of the cc_office_address_input_layout layout: a save button, two container
 * layouts with cards, five text inputs with their input layouts, images, a nested scroll view,
 * dividers, and label and message texts. The constructor stores the views it is passed, many under
 * field names that differ from their parameter names, and looks up tvSearchWorkAddress by id under
 * root. Instances come from inflate, which adds the default binding component, and from
 * inflateWithComponent, which inflates the layout under the caller's parent.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class OfficeAddressInputBinding extends ViewDataBinding {

	// views
	@NonNull
	public final MaterialButton btnSaveAddress;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final ConstraintLayout clShortInputContainer;
	@NonNull
	public final ConstraintLayout clLongAddressContainer;
	@NonNull
	public final CardView cvShortInput;
	@NonNull
	public final CardView cvLongInput;
	@NonNull
	public final TextInputEditText etCompanyName;
	@NonNull
	public final TextInputEditText etCompleteAddress;
	@NonNull
	public final TextInputEditText etCity;
	@NonNull
	public final TextInputEditText etOfficeArea;
	@NonNull
	public final TextInputEditText etWorkPincode;
	@NonNull
	public final AppCompatImageView imgOverlay;
	@NonNull
	public final TextInputLayout addressLine1Layout;
	@NonNull
	public final TextInputLayout addressLine2Layout;
	@NonNull
	public final TextInputLayout cityLayout;
	@NonNull
	public final TextInputLayout stateLayout;
	@NonNull
	public final TextInputLayout pinLayout;
	@NonNull
	public final ShapeableImageView profileImage;
	@NonNull
	public final NestedScrollView nsvForQuestion;
	@NonNull
	public final View divider1;
	@NonNull
	public final View divider2;
	@NonNull
	public final MaterialTextView headingText;
	@NonNull
	public final MaterialTextView subheadingText;
	@NonNull
	public final MaterialTextView addressLabel;
	@NonNull
	public final MaterialTextView cityLabel;
	@NonNull
	public final MaterialTextView stateLabel;
	@NonNull
	public final MaterialTextView pinLabel;
	@NonNull
	public final MaterialTextView errorText;
	@NonNull
	public final MaterialTextView helperText;
	@NonNull
	public final MaterialTextView tvSearchWorkAddress;

	protected OfficeAddressInputBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			MaterialButton saveButton,
			ConstraintLayout rootLayout,
			ConstraintLayout toolbarLayout,
			ConstraintLayout contentLayout,
			CardView addressCard,
			CardView residenceCard,
			TextInputEditText addressLine1Input,
			TextInputEditText addressLine2Input,
			TextInputEditText cityInput,
			TextInputEditText stateInput,
			TextInputEditText pinInput,
			AppCompatImageView locationIcon,
			TextInputLayout addressLine1Layout,
			TextInputLayout addressLine2Layout,
			TextInputLayout cityLayout,
			TextInputLayout stateLayout,
			TextInputLayout pinLayout,
			ShapeableImageView profileImage,
			NestedScrollView scrollView,
			View divider1,
			View divider2,
			MaterialTextView headingText,
			MaterialTextView subheadingText,
			MaterialTextView addressLabel,
			MaterialTextView cityLabel,
			MaterialTextView stateLabel,
			MaterialTextView pinLabel,
			MaterialTextView errorText,
			MaterialTextView helperText) {
		super(bindingComponent, root, localFieldCount);
		// ViewDataBinding is set up first; saveButton then becomes btnSaveAddress.
		this.btnSaveAddress = saveButton;
		this.rootLayout = rootLayout;
		// The containers and cards are renamed on storage: toolbarLayout as clShortInputContainer,
		// contentLayout as clLongAddressContainer, addressCard as cvShortInput and residenceCard
		// as cvLongInput.
		this.clShortInputContainer = toolbarLayout;
		this.clLongAddressContainer = contentLayout;
		this.cvShortInput = addressCard;
		this.cvLongInput = residenceCard;
		// The edit texts are renamed as well: addressLine1Input as etCompanyName,
		// addressLine2Input as etCompleteAddress, cityInput as etCity, stateInput as etOfficeArea
		// and pinInput as etWorkPincode. The five TextInputLayout fields keep their parameter
		// names, so field names alone do not show which input layout goes with which edit text.
		this.etCompanyName = addressLine1Input;
		this.etCompleteAddress = addressLine2Input;
		this.etCity = cityInput;
		this.etOfficeArea = stateInput;
		this.etWorkPincode = pinInput;
		// The parameter locationIcon is stored as imgOverlay.
		this.imgOverlay = locationIcon;
		this.addressLine1Layout = addressLine1Layout;
		this.addressLine2Layout = addressLine2Layout;
		this.cityLayout = cityLayout;
		this.stateLayout = stateLayout;
		this.pinLayout = pinLayout;
		this.profileImage = profileImage;
		// The parameter scrollView is stored as nsvForQuestion.
		this.nsvForQuestion = scrollView;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.headingText = headingText;
		this.subheadingText = subheadingText;
		this.addressLabel = addressLabel;
		this.cityLabel = cityLabel;
		this.stateLabel = stateLabel;
		this.pinLabel = pinLabel;
		this.errorText = errorText;
		this.helperText = helperText;
		// This is the only field not taken from a parameter: it is searched for by id in root's
		// tree, so it holds whatever findViewById finds for tvSearchWorkAddress in the inflated
		// layout.
		this.tvSearchWorkAddress = root.findViewById(R.id.tvSearchWorkAddress);
	}

	@NonNull
	public static OfficeAddressInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Passes the parent and attach flag through unchanged, with the default binding component.
		return inflateWithComponent(
				inflater,
				root,
				attachToRoot,
				DataBindingUtil.getDefaultComponent()
		);
	}

	@Deprecated
	@NonNull
	public static OfficeAddressInputBinding inflateWithComponent(@NonNull LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// inflateInternal inflates the fixed layout and passes bindingComponent to the binding it
		// returns.
		return inflateInternal(
				inflater,
				R.layout.cc_office_address_input_layout,
				root,
				attachToRoot,
				bindingComponent);
	}

}
