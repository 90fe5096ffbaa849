/*
 * Binds the residential address input form and inflates it through the data binding library. The
 * form is made of text inputs with their input layouts, a save button, several text views, an
 * overlay image, a card, a scroll container and two included sub-layouts. The static inflate
 * methods create the concrete binding, whose constructor receives every view and stores it in a
 * public final field. The TextInputEditText fields hold what the user types. The nested binding
 * fields give access to the views inside the included error-message and terms layouts, through
 * their own fields.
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

/**
 * Binding class for the residential address input layout
 */
public abstract class CcResidentialAddressInputLayoutBinding
    extends ViewDataBinding {

        /**
         * This field holds the binding of an included layout rather than a single view. It is
         * filled from the constructor argument named toolbar.
         */
        @NonNull
        public final ErrorMessageBinding addressValidationErrorMsg;
        @NonNull
        public final MaterialButton btnSaveAddress;
        /**
         * This is also an included layout's binding, not a button. Despite the name, its type is
         * TermsBinding.
         */
        @NonNull
        public final TermsBinding cbIncomeConsent;
        @NonNull
        public final ConstraintLayout clLongAddressContainer;
        @NonNull
        public final ConstraintLayout contentLayout;
        @NonNull
        public final CardView cvLongInput;
        /**
         * The five text inputs from here to etPincode are filled by position in the constructor,
         * so their field names differ from the parameter names they receive.
         */
        @NonNull
        public final TextInputEditText etArea;
        @NonNull
        public final TextInputEditText etCity;
        @NonNull
        public final TextInputEditText etCompleteAddress;
        @NonNull
        public final TextInputEditText etFlatNo;
        @NonNull
        public final TextInputEditText etPincode;
        @NonNull
        public final AppCompatImageView imgOverlay;
        /**
         * These five input layouts keep the same names as their constructor parameters.
         */
        @NonNull
        public final TextInputLayout addressLine1Layout;
        @NonNull
        public final TextInputLayout addressLine2Layout;
        @NonNull
        public final TextInputLayout cityLayout;
        @NonNull
        public final TextInputLayout pincodeLayout;
        @NonNull
        public final TextInputLayout landmarkLayout;
        @NonNull
        public final NestedScrollView nsvForQuestion;
        @NonNull
        public final View divider;
        @NonNull
        public final MaterialTextView titleText;
        @NonNull
        public final MaterialTextView helperText;
        @NonNull
        public final MaterialTextView labelText;
        @NonNull
        public final MaterialTextView errorText;
        @NonNull
        public final MaterialTextView tvSearchHomeAddress;

        /**
         * Every field takes the argument in its own position, whatever the parameter is called:
         * etArea gets addressLine1Input, etCity gets addressLine2Input, etCompleteAddress gets
         * cityInput, etFlatNo gets pincodeInput and etPincode gets landmarkInput. Likewise,
         * nsvForQuestion gets scrollView and tvSearchHomeAddress gets hintText. Neighbouring
         * arguments share a type, so swapping two parameters or assignments still compiles but
         * binds fields to different views.
         */
        protected CcResidentialAddressInputLayoutBinding(Object _bindingComponent, View _root,
                int _localFieldCount, ErrorMessageBinding toolbar,
                MaterialButton saveButton, TermsBinding buttonBar,
                ConstraintLayout formLayout, ConstraintLayout contentLayout,
                CardView addressCard, TextInputEditText addressLine1Input,
                TextInputEditText addressLine2Input, TextInputEditText cityInput,
                TextInputEditText pincodeInput, TextInputEditText landmarkInput,
                AppCompatImageView infoIcon, TextInputLayout addressLine1Layout,
                TextInputLayout addressLine2Layout, TextInputLayout cityLayout,
                TextInputLayout pincodeLayout, TextInputLayout landmarkLayout,
                NestedScrollView scrollView, View divider, MaterialTextView titleText,
                MaterialTextView helperText, MaterialTextView labelText,
                MaterialTextView errorText, MaterialTextView hintText) {
            super(_bindingComponent, _root, _localFieldCount);
            this.addressValidationErrorMsg = toolbar;
            this.btnSaveAddress = saveButton;
            this.cbIncomeConsent = buttonBar;
            this.clLongAddressContainer = formLayout;
            this.contentLayout = contentLayout;
            this.cvLongInput = addressCard;
            this.etArea = addressLine1Input;
            this.etCity = addressLine2Input;
            this.etCompleteAddress = cityInput;
            this.etFlatNo = pincodeInput;
            this.etPincode = landmarkInput;
            this.imgOverlay = infoIcon;
            this.addressLine1Layout = addressLine1Layout;
            this.addressLine2Layout = addressLine2Layout;
            this.cityLayout = cityLayout;
            this.pincodeLayout = pincodeLayout;
            this.landmarkLayout = landmarkLayout;
            this.nsvForQuestion = scrollView;
            this.divider = divider;
            this.titleText = titleText;
            this.helperText = helperText;
            this.labelText = labelText;
            this.errorText = errorText;
            this.tvSearchHomeAddress = hintText;
        }

        @NonNull
        public static CcResidentialAddressInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                     ViewGroup root, boolean attachToRoot) {
            // Adds the default binding component, which is null unless one has been registered,
            // and passes root and attachToRoot through.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        @NonNull
        public static CcResidentialAddressInputLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                                                     boolean attachToRoot, Object component) {
            // When attachToRoot is false, root only lends layout params to the form's root view.
            // When it is true, the form is added to root.
            return ViewDataBinding.inflateInternal(inflater, R.layout.cc_residential_address_input_layout, root, attachToRoot, component);
        }
}
