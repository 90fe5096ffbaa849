/*
 * Holds final, typed references to eleven views of one layout, so callers can reach them without
 * looking up ids. A subclass finds the views and passes them to the constructor, which only
 * forwards the first three arguments to ViewDataBinding and assigns the rest to fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obdetra.android.R;

public abstract class DocumentBindingBase extends ViewDataBinding {

    /**
     * The constructor assigns each field from its argument without a check, so these fields are
     * non-null only if the subclass supplies every view.
     */
    @NonNull
    public final MaterialButton btnAadhar;

    @NonNull
    public final MaterialButton btnDriverLicense;

    @NonNull
    public final MaterialButton btnPassport;

    @NonNull
    public final MaterialButton btnVoterId;

    @NonNull
    public final ConstraintLayout clDocTypeContainer;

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
     * Arguments are positional. Four share the MaterialButton type and three share
     * MaterialTextView, so a caller that swaps two of them still compiles but binds the wrong
     * view.
     */
    protected DocumentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnAadhar,
            MaterialButton btnDriverLicense,
            MaterialButton btnPassport,
            MaterialButton btnVoterId,
            ConstraintLayout clDocTypeContainer,
            ConstraintLayout clToAnimate,
            AppCompatImageView imgOverlay,
            NestedScrollView nsvForQuestion,
            MaterialTextView tvCaption,
            MaterialTextView tvGreet,
            MaterialTextView tvQue) {
        // _localFieldCount tells the base class how many observable fields to track. The subclass
        // in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAadhar = btnAadhar;
        this.btnDriverLicense = btnDriverLicense;
        this.btnPassport = btnPassport;
        this.btnVoterId = btnVoterId;
        this.clDocTypeContainer = clDocTypeContainer;
        this.clToAnimate = clToAnimate;
        this.imgOverlay = imgOverlay;
        this.nsvForQuestion = nsvForQuestion;
        this.tvCaption = tvCaption;
        this.tvGreet = tvGreet;
        this.tvQue = tvQue;
    }
}
