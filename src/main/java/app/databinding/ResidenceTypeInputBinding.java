/*
 * Holds eleven view references from residence_type_input_layout as public final fields, each set
 * once by the protected constructor that a subclass calls with views taken from the layout. The
 * static inflate methods inflate that layout through ViewDataBinding.inflateInternal and cast the
 * result, so the binding created for that layout must extend this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obdetra.android.R;

public abstract class ResidenceTypeInputBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnOthers;

    @NonNull
    public final MaterialButton btnOwned;

    @NonNull
    public final MaterialButton btnRented;

    @NonNull
    public final MaterialButton btnWithParents;

    @NonNull
    public final ConstraintLayout clResidenceContainer;

    @NonNull
    public final ConstraintLayout clToAnimate;

    @NonNull
    public final AppCompatImageView imgOverlay;

    @NonNull
    public final NestedScrollView nsvForQuestion;

    @NonNull
    public final MaterialTextView tvCaption;

    @NonNull
    public final MaterialTextView tvGreet;

    @NonNull
    public final MaterialTextView tvQue;

    /**
     * Parameters run in alphabetical field order, not layout or slot order; the four
     * MaterialButton parameters share a type, so a caller that swaps them still compiles but binds
     * the wrong buttons.
     */
    protected ResidenceTypeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnOthers,
            MaterialButton btnOwned,
            MaterialButton btnRented,
            MaterialButton btnWithParents,
            ConstraintLayout clResidenceContainer,
            ConstraintLayout clToAnimate,
            AppCompatImageView imgOverlay,
            NestedScrollView nsvForQuestion,
            MaterialTextView tvCaption,
            MaterialTextView tvGreet,
            MaterialTextView tvQue) {
        // _localFieldCount is the number of observable fields the base class tracks;
        // ResidenceTypeInputBindingImpl passes 0, as it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOthers = btnOthers;
        this.btnOwned = btnOwned;
        this.btnRented = btnRented;
        this.btnWithParents = btnWithParents;
        this.clResidenceContainer = clResidenceContainer;
        this.clToAnimate = clToAnimate;
        this.imgOverlay = imgOverlay;
        this.nsvForQuestion = nsvForQuestion;
        this.tvCaption = tvCaption;
        this.tvGreet = tvGreet;
        this.tvQue = tvQue;
    }

    @NonNull
    public static ResidenceTypeInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null if none
        // was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResidenceTypeInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true and root is non-null the inflated view is added to root; the
        // cast throws ClassCastException if the binding made for this layout does not extend
        // ResidenceTypeInputBinding.
        return (ResidenceTypeInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.residence_type_input_layout, root, attachToRoot, component);
    }
}
