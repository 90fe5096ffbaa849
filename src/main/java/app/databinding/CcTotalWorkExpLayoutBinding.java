/*
 * Binds the views of the cc_total_work_exp_layout layout to typed fields and inflates that layout
 * through data binding. The fields come from two sources. Twenty views are passed into the
 * constructor. Seven more are looked up by the constructor itself with findViewById on the root,
 * after the passed views are stored. Those lookups run only once, during construction, so views
 * added under those ids later are not seen. Inflation flows from the short inflate overload, which
 * adds the default component, into the deprecated overload and then inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class CcTotalWorkExpLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearImage;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText thirdInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText fourthInput;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView countText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout secondLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout thirdLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout fourthLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView errorText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView footerText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView hintText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final androidx.core.widget.NestedScrollView nsvForQuestion;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    // The question's pickers, error text, continue button and overlay, looked up by id.
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etTotalExpYr;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etTotalExpMonths;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etCurrentExpYr;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etTotalCurrentMonths;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvError;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnContinue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgOverlay;

    /**
     * Parameters come in a different order from the field declarations. Each one goes to the field
     * of the same name except scrollView, which is stored as nsvForQuestion. Many parameters share
     * a type, so reordering the list can silently put a view in the wrong field.
     */
    protected CcTotalWorkExpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,com.google.android.material.button.MaterialButton submitButton
        ,androidx.constraintlayout.widget.ConstraintLayout headerLayout
        ,androidx.constraintlayout.widget.ConstraintLayout contentLayout
        ,androidx.cardview.widget.CardView cardView
        ,com.google.android.material.textfield.TextInputEditText firstInput
        ,com.google.android.material.textfield.TextInputEditText secondInput
        ,com.google.android.material.textfield.TextInputEditText thirdInput
        ,com.google.android.material.textfield.TextInputEditText fourthInput
        ,androidx.appcompat.widget.AppCompatImageView clearImage
        ,com.google.android.material.textfield.TextInputLayout firstLayout
        ,com.google.android.material.textfield.TextInputLayout secondLayout
        ,com.google.android.material.textfield.TextInputLayout thirdLayout
        ,com.google.android.material.textfield.TextInputLayout fourthLayout
        ,androidx.core.widget.NestedScrollView scrollView
        ,com.google.android.material.textview.MaterialTextView countText
        ,com.google.android.material.textview.MaterialTextView errorText
        ,com.google.android.material.textview.MaterialTextView footerText
        ,com.google.android.material.textview.MaterialTextView labelText
        ,com.google.android.material.textview.MaterialTextView hintText
        ,com.google.android.material.textview.MaterialTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.clearImage = clearImage;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.countText = countText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.errorText = errorText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        // The scroll view is reachable only under this name; the class has no field called
        // scrollView.
        this.nsvForQuestion = scrollView;
        this.cardView = cardView;
        // Searches the view tree under _root by id. If no view carries the id, findViewById
        // returns null and that null is what the field holds. If several views share an id, only
        // one of them is returned.
        this.etTotalExpYr = _root.findViewById(R.id.etTotalExpYr);
        this.etTotalExpMonths = _root.findViewById(R.id.etTotalExpMonths);
        this.etCurrentExpYr = _root.findViewById(R.id.etCurrentExpYr);
        this.etTotalCurrentMonths = _root.findViewById(R.id.etTotalCurrentMonths);
        // tvError and btnContinue are references separate from errorText and submitButton. Whether
        // they point at the same views depends only on the ids in the layout.
        this.tvError = _root.findViewById(R.id.tvError);
        this.btnContinue = _root.findViewById(R.id.btnContinue);
        this.imgOverlay = _root.findViewById(R.id.imgOverlay);
    }

    @NonNull
    @Deprecated
    public static CcTotalWorkExpLayoutBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal is generic and casts its result to the requested type. The binding that
        // the library produces for cc_total_work_exp_layout must therefore be a
        // CcTotalWorkExpLayoutBinding, or the call fails at run time.
        return inflateInternal(inflater, R.layout.cc_total_work_exp_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CcTotalWorkExpLayoutBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Same delegation as the other layouts: the default component is filled in, then the
        // deprecated overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
