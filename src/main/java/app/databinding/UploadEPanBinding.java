/*
 * Gives callers typed, final references to the views in the upload_e_pan layout so they need no
 * view lookups. An instance comes from one of the two static inflate methods. The three-argument
 * form supplies the default binding component and delegates to the four-argument form, which
 * inflates the layout through ViewDataBinding and casts the result to this type. Every view field
 * is assigned once in the protected constructor and annotated non-null, so after inflation callers
 * can use them directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class UploadEPanBinding extends ViewDataBinding {
    /**
     * viewDivider is declared apart from the other views, but the constructor sets it the same way
     * as all the rest.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then
     * copies each view argument into the field of the same name; because every field is final, a
     * subclass must supply all of the views here, in this parameter order.
     */
    protected UploadEPanBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSubmit, NestedScrollView nsvContent, ConstraintLayout clRoot, TextInputEditText etPanNumber, TextInputLayout tilPanNumber, ImageView ivPanTop, ImageView ivPanBottom, ImageView ivPanLeft, ImageView ivPanRight, ImageView ivPanCamera, ImageView ivPanClose, ConstraintLayout clContainer, View viewDivider, MaterialTextView tvTitle, MaterialTextView tvSubtitle, MaterialTextView tvLabel1, MaterialTextView tvLabel2, MaterialTextView tvLabel3, MaterialTextView tvLabel4, MaterialTextView tvLabel5, MaterialTextView tvLabel6, MaterialTextView tvLabel7, MaterialTextView tvLabel8, MaterialTextView tvLabel9, MaterialTextView tvLabel10, ConstraintLayout clStep1, ConstraintLayout clStep2, ConstraintLayout clStep3, ConstraintLayout clStep4, ConstraintLayout clStep5, ConstraintLayout clStep6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.nsvContent = nsvContent;
        this.clRoot = clRoot;
        this.etPanNumber = etPanNumber;
        this.tilPanNumber = tilPanNumber;
        this.ivPanTop = ivPanTop;
        this.ivPanBottom = ivPanBottom;
        this.ivPanLeft = ivPanLeft;
        this.ivPanRight = ivPanRight;
        this.ivPanCamera = ivPanCamera;
        this.ivPanClose = ivPanClose;
        this.clContainer = clContainer;
        this.viewDivider = viewDivider;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
        this.tvLabel8 = tvLabel8;
        this.tvLabel9 = tvLabel9;
        this.tvLabel10 = tvLabel10;
        this.clStep1 = clStep1;
        this.clStep2 = clStep2;
        this.clStep3 = clStep3;
        this.clStep4 = clStep4;
        this.clStep5 = clStep5;
        this.clStep6 = clStep6;
    }

    /**
     * root may be null; with a null root LayoutInflater attaches nothing and applies no parent
     * layout parameters, whatever attachToRoot says.
     */
    @NonNull
    public static UploadEPanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own binding component; the three-argument form covers the default
     * component and is not deprecated.
     */
    @Deprecated
    @NonNull
    public static UploadEPanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding object created for this layout id is this class or a
        // subclass of it; otherwise it throws ClassCastException.
        return (UploadEPanBinding) ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.upload_e_pan, root, attachToRoot, component);
    }
    @NonNull
    public final MaterialButton btnSubmit;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final TextInputEditText etPanNumber;
    @NonNull
    public final TextInputLayout tilPanNumber;
    /**
     * The four edge image views and the camera and close image views are plain ImageView fields;
     * this class attaches no listeners or images to any of them.
     */
    @NonNull
    public final ImageView ivPanTop;
    @NonNull
    public final ImageView ivPanBottom;
    @NonNull
    public final ImageView ivPanLeft;
    @NonNull
    public final ImageView ivPanRight;
    @NonNull
    public final ImageView ivPanCamera;
    @NonNull
    public final ImageView ivPanClose;
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final MaterialTextView tvTitle;
    @NonNull
    public final MaterialTextView tvSubtitle;
    /**
     * tvLabel1 through tvLabel10 are told apart only by their number; nothing in this class sets
     * their text.
     */
    @NonNull
    public final MaterialTextView tvLabel1;
    @NonNull
    public final MaterialTextView tvLabel2;
    @NonNull
    public final MaterialTextView tvLabel3;
    @NonNull
    public final MaterialTextView tvLabel4;
    @NonNull
    public final MaterialTextView tvLabel5;
    @NonNull
    public final MaterialTextView tvLabel6;
    @NonNull
    public final MaterialTextView tvLabel7;
    @NonNull
    public final MaterialTextView tvLabel8;
    @NonNull
    public final MaterialTextView tvLabel9;
    @NonNull
    public final MaterialTextView tvLabel10;
    /**
     * clStep1 through clStep6 are six separate ConstraintLayout containers, each stored exactly as
     * the constructor received it.
     */
    @NonNull
    public final ConstraintLayout clStep1;
    @NonNull
    public final ConstraintLayout clStep2;
    @NonNull
    public final ConstraintLayout clStep3;
    @NonNull
    public final ConstraintLayout clStep4;
    @NonNull
    public final ConstraintLayout clStep5;
    @NonNull
    public final ConstraintLayout clStep6;
}
