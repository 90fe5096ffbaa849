/*
 * Holds typed references to the views of the search_work_address_input_layout layout, so a screen
 * can read the address fields and show or hide cards without looking views up by id. inflate
 * builds the layout through the data binding library with its default component. Because the class
 * is abstract, the object returned is a concrete subclass that passes each view into the protected
 * constructor. Every field is final and set once there, so the references stay fixed for the
 * binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public abstract class SearchWorkAddressInputBinding extends ViewDataBinding {

    /**
     * Holds the binding of an included ErrorMessageBinding layout rather than a plain view, so
     * that section's own views are reached through this object.
     */
    @NonNull
    public final ErrorMessageBinding toolbar;

    @NonNull
    public final MaterialButton btnSaveWorkAddress;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clAddress;

    @NonNull
    public final ConstraintLayout clMap;

    @NonNull
    public final CardView cvLongInput;

    @NonNull
    public final CardView cvSearchWork;

    @NonNull
    public final CardView cvShortInput;

    @NonNull
    public final TextInputEditText etHouse;

    @NonNull
    public final TextInputEditText etCompanyName;

    @NonNull
    public final TextInputEditText etCompleteAddress;

    @NonNull
    public final TextInputEditText etCity;

    @NonNull
    public final TextInputEditText etPincode;

    @NonNull
    public final TextInputEditText etWorkPincode;

    @NonNull
    public final AppCompatImageView ivSearchIcon;

    @NonNull
    public final TextInputLayout tilHouse;

    @NonNull
    public final TextInputLayout tilStreet;

    @NonNull
    public final TextInputLayout tilLandmark;

    @NonNull
    public final TextInputLayout tilCity;

    @NonNull
    public final TextInputLayout tilPincode;

    @NonNull
    public final TextInputLayout tilState;

    @NonNull
    public final ShapeableImageView ivMapPreview;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Plain View references with no widget type, so only generic View operations such as
     * visibility apply to them.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final MaterialTextView tvTitle;

    @NonNull
    public final MaterialTextView tvSubtitle;

    @NonNull
    public final MaterialTextView tvLabel;

    @NonNull
    public final MaterialTextView tvError;

    @NonNull
    public final MaterialTextView tvHint;

    @NonNull
    public final MaterialTextView tvHelper;

    @NonNull
    public final MaterialTextView tvCounter;

    @NonNull
    public final MaterialTextView tvSearchWorkAddress;

    /**
     * Parameters are copied into fields strictly by position, and several names differ from the
     * field they fill. For example, btnSubmit fills btnSaveWorkAddress, and cvHome, cvOffice and
     * cvOther fill cvLongInput, cvSearchWork and cvShortInput. Likewise etStreet, etLandmark and
     * etState fill etCompanyName, etCompleteAddress and etWorkPincode.
     */
    protected SearchWorkAddressInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ErrorMessageBinding toolbar
        , MaterialButton btnSubmit
        , ConstraintLayout clContent
        , ConstraintLayout clAddress
        , ConstraintLayout clMap
        , CardView cvHome
        , CardView cvOffice
        , CardView cvOther
        , TextInputEditText etHouse
        , TextInputEditText etStreet
        , TextInputEditText etLandmark
        , TextInputEditText etCity
        , TextInputEditText etPincode
        , TextInputEditText etState
        , AppCompatImageView ivSearchIcon
        , TextInputLayout tilHouse
        , TextInputLayout tilStreet
        , TextInputLayout tilLandmark
        , TextInputLayout tilCity
        , TextInputLayout tilPincode
        , TextInputLayout tilState
        , ShapeableImageView ivMapPreview
        , NestedScrollView scrollView
        , View divider1
        , View divider2
        , MaterialTextView tvTitle
        , MaterialTextView tvSubtitle
        , MaterialTextView tvLabel
        , MaterialTextView tvError
        , MaterialTextView tvHint
        , MaterialTextView tvHelper
        , MaterialTextView tvCounter
        , MaterialTextView tvAction
    ) {
        // Java requires the base constructor to run first; it hands ViewDataBinding the component,
        // the root view and the count of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.btnSaveWorkAddress = btnSubmit;
        this.clContent = clContent;
        this.clAddress = clAddress;
        this.clMap = clMap;
        this.cvLongInput = cvHome;
        this.cvSearchWork = cvOffice;
        this.cvShortInput = cvOther;
        this.etHouse = etHouse;
        this.etCompanyName = etStreet;
        this.etCompleteAddress = etLandmark;
        this.etCity = etCity;
        this.etPincode = etPincode;
        this.etWorkPincode = etState;
        this.ivSearchIcon = ivSearchIcon;
        this.tilHouse = tilHouse;
        this.tilStreet = tilStreet;
        this.tilLandmark = tilLandmark;
        this.tilCity = tilCity;
        this.tilPincode = tilPincode;
        this.tilState = tilState;
        this.ivMapPreview = ivMapPreview;
        this.scrollView = scrollView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel = tvLabel;
        this.tvError = tvError;
        this.tvHint = tvHint;
        this.tvHelper = tvHelper;
        this.tvCounter = tvCounter;
        // The last parameter, tvAction, is exposed to callers as tvSearchWorkAddress.
        this.tvSearchWorkAddress = tvAction;
    }



    /**
     * Delegates to the deprecated overload with DataBindingUtil's default component. As with
     * LayoutInflater, root supplies layout parameters when given, and attachToRoot true also adds
     * the inflated tree to root.
     */
    @NonNull
    public static SearchWorkAddressInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Takes an explicit binding component, kept only for callers that still pass one.
     */
    @Deprecated
    @NonNull
    public static SearchWorkAddressInputBinding inflateWithComponent(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,  Object bindingComponent) {
        // The result is cast to this type. If the layout resolved to another binding class, the
        // cast would throw ClassCastException.
        return (SearchWorkAddressInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_work_address_input_layout, root, attachToRoot, bindingComponent);
        }

}
