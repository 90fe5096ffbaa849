/*
 * Binds the fragment_offer_appointment_letter layout to an avatar image field and to the binding
 * of a nested upload layout. Instances come only from inflate, which routes to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentOfferAppointmentLetterBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView imageAvatar;
    /**
     * Holds the binding for a nested layout rather than a View, so its views are reached through
     * that object's own members.
     */
    @NonNull
    public final OfflineUploadStatementBinding viewUpload;

    protected FragmentOfferAppointmentLetterBinding(Object bindingComponent,
                                                    View root,
                                                    int index,
                                                    ShapeableImageView imageAvatar,
                                                    OfflineUploadStatementBinding includedBinding) {
        super(bindingComponent, root, index);
        this.imageAvatar = imageAvatar;
        // Stores the argument named includedBinding; the constructor keeps both references without
        // any null check.
        this.viewUpload = includedBinding;
    }

    @NonNull
    public static FragmentOfferAppointmentLetterBinding inflate(@NonNull LayoutInflater inflater,
                                                                ViewGroup parent,
                                                                boolean attachToParent) {
        // Same default-component delegation as the other bindings in this package; each call
        // inflates a new view tree.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOfferAppointmentLetterBinding inflate(@NonNull LayoutInflater inflater,
                                                                ViewGroup parent,
                                                                boolean attachToParent,
                                                                Object component) {
        // The cast holds only because inflateInternal creates the binding class for this layout
        // id.
        return (FragmentOfferAppointmentLetterBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_offer_appointment_letter,
                parent,
                attachToParent,
                component);
    }
}
