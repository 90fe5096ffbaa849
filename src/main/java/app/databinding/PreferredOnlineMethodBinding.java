/*
 * Holds the views of a layout that shows a RecyclerView list with title, subtitle, instruction and
 * footer texts and an overlay image, and builds itself from the preferred_online_method layout
 * through static inflate methods. Each inflated view reaches a public final field through the
 * protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class PreferredOnlineMethodBinding extends ViewDataBinding {
    protected PreferredOnlineMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clNameToAnimate
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.recyclerview.widget.RecyclerView methodsList
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView infoText
        , com.google.android.material.textview.MaterialTextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount
                );
        this.clNameToAnimate = clNameToAnimate;
        // iconView is stored as imgOverlay and infoText as tvInstruction, while the other
        // arguments keep their names, so argument order is what matters to the subclass.
        this.imgOverlay = iconView;
        this.methodsList = methodsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvInstruction = infoText;
        this.footerText = footerText;
    }
    @NonNull
    public final ConstraintLayout clNameToAnimate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgOverlay;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView methodsList;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvInstruction;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView footerText;

    @NonNull
    public static PreferredOnlineMethodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same path as the four-argument overload, with DataBindingUtil's default component
        // supplied.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PreferredOnlineMethodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the preferred_online_method layout yields a binding of this type;
        // otherwise it throws ClassCastException.
        return (PreferredOnlineMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preferred_online_method, root, attachToRoot, bindingComponent);
    }
}
