/*
 * Gives typed access to the views of home_address_input_layout: text fields with their
 * TextInputLayout wrappers, cards, containers, title texts, a save button, and two included
 * layouts exposed as their own binding objects. Instances come from inflate, which delegates to
 * ViewDataBinding.inflateInternal and casts the result to this abstract type; a concrete subclass
 * passes every view into the protected constructor. A QueAnsList value is handed in through
 * setQueAnsList, whose body lives in that subclass, and is kept in the protected queAnsList field.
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

import com.obdetra.android.models.responses.QueAnsList;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class HomeAddressInputBinding2 extends ViewDataBinding {

    /**
     * Layout variable for this binding; it holds null until assigned, and this class itself only
     * declares setQueAnsList for assigning it.
     */
    protected QueAnsList queAnsList;
    @NonNull
    public final ErrorMessageBinding includeToolbar;
    @NonNull
    public final MaterialButton btnSaveHomeAddress;
    @NonNull
    public final ConstraintLayout clAddressForm;
    @NonNull
    public final ConstraintLayout clPincode;
    @NonNull
    public final ConstraintLayout clLandmark;
    @NonNull
    public final CardView cvLongInput;
    @NonNull
    public final CardView cvSearchHome;
    @NonNull
    public final CardView cvShortInput;
    @NonNull
    public final TextInputEditText etApartment;
    @NonNull
    public final TextInputEditText etAddressLine2;
    @NonNull
    public final TextInputEditText etCity;
    @NonNull
    public final TextInputEditText etState;
    @NonNull
    public final TextInputEditText etPincode;
    @NonNull
    public final TextInputEditText etHomeAddress;
    @NonNull
    public final TextInputEditText etHouseNo;
    @NonNull
    public final TextInputEditText etArea;
    @NonNull
    public final AppCompatImageView ivBack;
    /**
     * Second included layout, exposed through a CreditFormBinding object.
     */
    @NonNull
    public final CreditFormBinding includeLoader;
    @NonNull
    public final TextInputLayout tilFlat;
    @NonNull
    public final TextInputLayout tilArea;
    @NonNull
    public final TextInputLayout tilLandmark;
    @NonNull
    public final TextInputLayout tilPincode;
    @NonNull
    public final TextInputLayout tilCity;
    @NonNull
    public final TextInputLayout tilState;
    @NonNull
    public final TextInputLayout tilAddressLine1;
    @NonNull
    public final TextInputLayout tilAddressLine2;
    @NonNull
    public final ShapeableImageView ivProfile;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewSpacer;
    @NonNull
    public final MaterialTextView tvTitle1;
    @NonNull
    public final MaterialTextView tvTitle2;
    @NonNull
    public final MaterialTextView tvTitle3;
    @NonNull
    public final MaterialTextView tvTitle4;
    @NonNull
    public final MaterialTextView tvTitle5;
    @NonNull
    public final MaterialTextView tvTitle6;
    @NonNull
    public final MaterialTextView tvSearchHomeAddress;

    /**
     * Arguments are matched by position, not by name, and several parameter names differ from the
     * field they fill: btnSubmit goes to btnSaveHomeAddress, cardHome to cvLongInput, cardOffice
     * to cvSearchHome, cardOther to cvShortInput, etAddressLine1 to etApartment, etLandmark to
     * etHomeAddress, etFlat to etHouseNo and tvTitle7 to tvSearchHomeAddress. Adding or reordering
     * a view therefore means changing the caller's argument order to match.
     */
    protected HomeAddressInputBinding2(Object _bindingComponent, View _root, int _localFieldCount, ErrorMessageBinding includeToolbar, MaterialButton btnSubmit, ConstraintLayout clAddressForm, ConstraintLayout clPincode, ConstraintLayout clLandmark, CardView cardHome, CardView cardOffice, CardView cardOther, TextInputEditText etAddressLine1, TextInputEditText etAddressLine2, TextInputEditText etCity, TextInputEditText etState, TextInputEditText etPincode, TextInputEditText etLandmark, TextInputEditText etFlat, TextInputEditText etArea, AppCompatImageView ivBack, CreditFormBinding includeLoader, TextInputLayout tilFlat, TextInputLayout tilArea, TextInputLayout tilLandmark, TextInputLayout tilPincode, TextInputLayout tilCity, TextInputLayout tilState, TextInputLayout tilAddressLine1, TextInputLayout tilAddressLine2, ShapeableImageView ivProfile, NestedScrollView nsvContent, View viewDivider, View viewSpacer, MaterialTextView tvTitle1, MaterialTextView tvTitle2, MaterialTextView tvTitle3, MaterialTextView tvTitle4, MaterialTextView tvTitle5, MaterialTextView tvTitle6, MaterialTextView tvTitle7) {
        // _localFieldCount tells ViewDataBinding how many observable local fields to track for
        // this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.btnSaveHomeAddress = btnSubmit;
        this.clAddressForm = clAddressForm;
        this.clPincode = clPincode;
        this.clLandmark = clLandmark;
        this.cvLongInput = cardHome;
        this.cvSearchHome = cardOffice;
        this.cvShortInput = cardOther;
        this.etApartment = etAddressLine1;
        this.etAddressLine2 = etAddressLine2;
        this.etCity = etCity;
        this.etState = etState;
        this.etPincode = etPincode;
        this.etHomeAddress = etLandmark;
        this.etHouseNo = etFlat;
        this.etArea = etArea;
        this.ivBack = ivBack;
        this.includeLoader = includeLoader;
        this.tilFlat = tilFlat;
        this.tilArea = tilArea;
        this.tilLandmark = tilLandmark;
        this.tilPincode = tilPincode;
        this.tilCity = tilCity;
        this.tilState = tilState;
        this.tilAddressLine1 = tilAddressLine1;
        this.tilAddressLine2 = tilAddressLine2;
        this.ivProfile = ivProfile;
        this.nsvContent = nsvContent;
        this.viewDivider = viewDivider;
        this.viewSpacer = viewSpacer;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.tvTitle5 = tvTitle5;
        this.tvTitle6 = tvTitle6;
        this.tvSearchHomeAddress = tvTitle7;
    }

    @NonNull
    public static HomeAddressInputBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean addToParent) {
        return inflate(inflater, parent, addToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeAddressInputBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean addToParent, Object component) {
        return (HomeAddressInputBinding2) inflateInternal(inflater, com.obdetra.android.R.layout.home_address_input_layout, parent, addToParent, component);
    }

    /**
     * Implemented by the concrete subclass, which decides how the given value reaches the layout's
     * bound views.
     */
    public abstract void setQueAnsList(QueAnsList queAnsList);

}
