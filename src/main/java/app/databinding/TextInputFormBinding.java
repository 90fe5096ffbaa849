/*
 * Holds typed references to one form layout's views for the data binding library: a button, an
 * edit text with its input layout, two titles, a root container and two included layouts held as
 * their own bindings. A subclass passes all of them to the protected constructor, which stores
 * each one in a final field. Two more fields are aliases, so two names reach the same objects.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obdetra.android.R;

public abstract class TextInputFormBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnGetOtp;

    @NonNull
    public final TextInputEditText edtMobileNo;

    @NonNull
    public final TextInputLayout inputLayoutMobile;

    @NonNull
    public final TermsBinding layoutTermsCondition;

    @NonNull
    public final ContentLayoutBinding loadingView;

    @NonNull
    public final MaterialTextView tvSubTitle;

    @NonNull
    public final MaterialTextView tvTitle;

    @NonNull
    public final ConstraintLayout container;

    /** The login screen's names for the section (its root) and the mobile number's input layout. */
    @NonNull
    public final ConstraintLayout viewMobile;

    @NonNull
    public final TextInputLayout tilMobileNo;

    protected TextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnGetOtp,
            TextInputEditText edtMobileNo,
            TextInputLayout inputLayoutMobile,
            TermsBinding layoutTermsCondition,
            ContentLayoutBinding loadingView,
            MaterialTextView tvSubTitle,
            MaterialTextView tvTitle,
            ConstraintLayout container) {
        // The parent constructor runs first and gets the binding component, the root view and the
        // number of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetOtp = btnGetOtp;
        this.edtMobileNo = edtMobileNo;
        this.inputLayoutMobile = inputLayoutMobile;
        this.layoutTermsCondition = layoutTermsCondition;
        this.loadingView = loadingView;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.container = container;
        // viewMobile and tilMobileNo are the same objects as container and inputLayoutMobile, so
        // any change through one name shows through the other.
        this.viewMobile = container;
        this.tilMobileNo = inputLayoutMobile;
    }
}
