/*
 * Binds the business_gst_input_layout views to typed final fields so screen code can read and
 * update them directly. Unlike the bottomsheet bindings, its inflate overloads accept a parent
 * ViewGroup and an attachToRoot flag. Both are handed straight to inflateInternal together with
 * the layout id. Construction only stores references: it reads no view state and sets no
 * listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BusinessGstInputLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnConfirmSalary;

    @NonNull
    public final AppCompatTextView btnSkip;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final Group ctaGroup;

    @NonNull
    public final CardView gstCard;

    @NonNull
    public final TextInputEditText etSalary;

    @NonNull
    public final AppCompatImageView imgOverlay;

    @NonNull
    public final TextInputLayout gstNumberLayout;

    @NonNull
    public final NestedScrollView nsvForQuestion;

    @NonNull
    public final MaterialTextView gstHintText;

    @NonNull
    public final MaterialTextView gstNoteText;

    @NonNull
    public final MaterialTextView gstErrorText;

    @NonNull
    public final MaterialTextView gstHelpText;

    /**
     * Fields are filled in parameter order, and several names change along the way: submitButton
     * becomes btnConfirmSalary, titleText becomes btnSkip, gstNumberInput becomes etSalary,
     * infoIcon becomes imgOverlay and scrollView becomes nsvForQuestion. Anyone reordering the
     * parameters must reorder these assignments to match.
     */
    protected BusinessGstInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton submitButton, AppCompatTextView titleText, ConstraintLayout formLayout, Group fieldGroup,
        CardView gstCard, TextInputEditText gstNumberInput, AppCompatImageView infoIcon, TextInputLayout gstNumberLayout,
        NestedScrollView scrollView, MaterialTextView gstHintText, MaterialTextView gstNoteText,
        MaterialTextView gstErrorText, MaterialTextView gstHelpText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmSalary = submitButton;
        this.btnSkip = titleText;
        this.formLayout = formLayout;
        this.ctaGroup = fieldGroup;
        this.gstCard = gstCard;
        this.etSalary = gstNumberInput;
        this.imgOverlay = infoIcon;
        this.gstNumberLayout = gstNumberLayout;
        this.nsvForQuestion = scrollView;
        this.gstHintText = gstHintText;
        this.gstNoteText = gstNoteText;
        this.gstErrorText = gstErrorText;
        this.gstHelpText = gstHelpText;
    }

    /**
     * Uses DataBindingUtil's default binding component. Pass a ViewGroup with attachToRoot false
     * to get correct layout params without adding the view, or true to add it at once.
     */
    @NonNull
    public static BusinessGstInputLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BusinessGstInputLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The layout id fixes which XML is inflated; the cast fails with ClassCastException if
        // that layout yields a different binding class.
        return (BusinessGstInputLayoutBinding) inflateInternal(inflater, R.layout.business_gst_input_layout, root, attachToRoot, component);
    }
}
