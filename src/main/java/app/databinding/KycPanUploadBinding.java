/*
 * Holds fourteen view references for one layout as public final fields that callers use directly.
 * KycPanUploadBindingImpl finds each view by its slot and passes all fourteen to the constructor,
 * which stores them once. This class has no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obdetra.android.R;

public abstract class KycPanUploadBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final ConstraintLayout clNameToAnimate;

    @NonNull
    public final ConstraintLayout cvInput;

    @NonNull
    public final ImageView ivClose1;

    @NonNull
    public final ConstraintLayout selectionView;

    /**
     * Typed as a plain View, so any view class the layout uses for this id fits the cast.
     */
    @NonNull
    public final View stroke;

    @NonNull
    public final MaterialTextView tvCaption;

    @NonNull
    public final MaterialTextView tvError;

    @NonNull
    public final MaterialTextView tvGreet;

    @NonNull
    public final MaterialTextView tvQue;

    @NonNull
    public final MaterialTextView tvQue1;

    @NonNull
    public final MaterialTextView tvUpload1;

    @NonNull
    public final ConstraintLayout uploadView1;

    @NonNull
    public final ConstraintLayout viewUpload1;

    /**
     * Parameters are matched by position only. With five ConstraintLayout and six MaterialTextView
     * parameters, passing two same-typed views in swapped order still compiles and silently
     * crosses the fields.
     */
    protected KycPanUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnConfirm,
            ConstraintLayout clNameToAnimate,
            ConstraintLayout cvInput,
            ImageView ivClose1,
            ConstraintLayout selectionView,
            View stroke,
            MaterialTextView tvCaption,
            MaterialTextView tvError,
            MaterialTextView tvGreet,
            MaterialTextView tvQue,
            MaterialTextView tvQue1,
            MaterialTextView tvUpload1,
            ConstraintLayout uploadView1,
            ConstraintLayout viewUpload1) {
        // _localFieldCount goes straight to ViewDataBinding. KycPanUploadBindingImpl passes 0
        // because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and assigned only here, so the references never change after
        // construction.
        this.btnConfirm = btnConfirm;
        this.clNameToAnimate = clNameToAnimate;
        this.cvInput = cvInput;
        this.ivClose1 = ivClose1;
        this.selectionView = selectionView;
        this.stroke = stroke;
        this.tvCaption = tvCaption;
        this.tvError = tvError;
        this.tvGreet = tvGreet;
        this.tvQue = tvQue;
        this.tvQue1 = tvQue1;
        this.tvUpload1 = tvUpload1;
        this.uploadView1 = uploadView1;
        this.viewUpload1 = viewUpload1;
    }
}
