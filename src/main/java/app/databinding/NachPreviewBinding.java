/*
 * Declares the abstract binding for the fragment_nach_preview layout. Its five public final view
 * fields are set once by the protected constructor, which a concrete subclass calls after locating
 * the views. The inflate methods inflate that layout through ViewDataBinding.inflateInternal and
 * cast the result; the three-argument form passes the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obdetra.android.R;

public abstract class NachPreviewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnOkay;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final ShapeableImageView profileImage;

    @NonNull
    public final MaterialTextView textTitle;

    /**
     * The views are stored in parameter order, so a subclass must pass each view in its matching
     * position.
     */
    protected NachPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnOkay,
            ConstraintLayout container,
            AppCompatImageView imgClose,
            ShapeableImageView profileImage,
            MaterialTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOkay = btnOkay;
        this.container = container;
        this.imgClose = imgClose;
        this.profileImage = profileImage;
        this.textTitle = textTitle;
    }

    @NonNull
    public static NachPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NachPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // NachPreviewBinding.
        return (NachPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nach_preview, root, attachToRoot, component);
    }
}
