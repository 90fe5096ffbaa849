/*
 * Typed handle for the kyc_doc_upload layout inflated through data binding. Both inflate methods
 * call ViewDataBinding.inflateInternal with that layout and cast the result to this abstract type,
 * so the actual instance is a subclass that implements setDocType. Most view references arrive
 * through the protected constructor. cvInput and docExpiryLayout are instead looked up with
 * findViewById on the root during construction. docType is a protected field that subclasses can
 * use alongside setDocType.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class KycDocUploadBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final ConstraintLayout panelTop;
    @NonNull
    public final ConstraintLayout panelBottom;
    /**
     * Filled from the constructor parameter named nameInput; assignment goes by position, not by
     * name.
     */
    @NonNull
    public final TextInputEditText docExpiryInput;
    /**
     * Filled from the constructor parameter named emailInput.
     */
    @NonNull
    public final TextInputEditText docIdInput;
    @NonNull
    public final TextInputLayout nameInputLayout;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final ImageView frontImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ShapeableImageView frontPreview;
    @NonNull
    public final ShapeableImageView backPreview;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView noteText;
    @NonNull
    public final MaterialTextView uploadLabel;
    @NonNull
    public final MaterialTextView frontLabel;
    @NonNull
    public final MaterialTextView backLabel;
    @NonNull
    public final MaterialTextView docLabel;
    @NonNull
    public final MaterialTextView statusText;
    @NonNull
    public final MaterialTextView helperText;
    @NonNull
    public final ConstraintLayout uploadFrame;
    @NonNull
    public final ConstraintLayout frontFrame;
    @NonNull
    public final ConstraintLayout backFrame;
    @NonNull
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout cvInput;
    public final TextInputLayout docExpiryLayout;
    /**
     * Protected so the subclass implementing setDocType can store into it; nothing in this class
     * reads it.
     */
    protected String docType;

    protected KycDocUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                MaterialButton submitButton,
                ConstraintLayout panelTop,
                ConstraintLayout panelBottom,
                TextInputEditText nameInput,
                TextInputEditText emailInput,
                TextInputLayout nameInputLayout,
                TextInputLayout emailInputLayout,
                ImageView frontImage,
                ImageView backImage,
                ShapeableImageView frontPreview,
                ShapeableImageView backPreview,
                NestedScrollView scrollContainer,
                ConstraintLayout contentLayout,
                View divider,
                MaterialTextView titleText,
                MaterialTextView subtitleText,
                MaterialTextView noteText,
                MaterialTextView uploadLabel,
                MaterialTextView frontLabel,
                MaterialTextView backLabel,
                MaterialTextView docLabel,
                MaterialTextView statusText,
                MaterialTextView helperText,
                ConstraintLayout uploadFrame,
                ConstraintLayout frontFrame,
                ConstraintLayout backFrame,
                ConstraintLayout footerLayout) {

        // The binding component, root and _localFieldCount go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);

        this.submitButton = submitButton;
        this.panelTop = panelTop;
        this.panelBottom = panelBottom;
        this.docExpiryInput = nameInput;
        this.docIdInput = emailInput;
        this.nameInputLayout = nameInputLayout;
        this.emailInputLayout = emailInputLayout;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.frontPreview = frontPreview;
        this.backPreview = backPreview;
        this.scrollContainer = scrollContainer;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.uploadLabel = uploadLabel;
        this.frontLabel = frontLabel;
        this.backLabel = backLabel;
        this.docLabel = docLabel;
        this.statusText = statusText;
        this.helperText = helperText;
        this.uploadFrame = uploadFrame;
        this.frontFrame = frontFrame;
        this.backFrame = backFrame;
        this.footerLayout = footerLayout;
        // Resolved from _root at construction rather than passed in; findViewById also matches
        // _root itself, not only its descendants.
        this.cvInput = _root.findViewById(com.obdetra.android.R.id.cvInput);
        this.docExpiryLayout = _root.findViewById(com.obdetra.android.R.id.docExpiryLayout);
    }

    /**
     * Implemented by the concrete binding that inflateInternal creates; this class only declares
     * it.
     */
    public abstract void setDocType(String docType);

    @NonNull
    public static KycDocUploadBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply its own binding component; the cast assumes data binding maps
     * kyc_doc_upload to a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static KycDocUploadBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                Object bindingComponent) {

        return ((KycDocUploadBinding) ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.kyc_doc_upload,
                root, attachToRoot, bindingComponent));
    }

}
