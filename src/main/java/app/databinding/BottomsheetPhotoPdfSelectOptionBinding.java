/*
 * Holds typed references to the views of the photo-or-PDF choice bottom sheet and inflates that
 * layout through the data binding library. A static inflate method creates the concrete binding.
 * Its constructor keeps every icon, label, option container and divider in a public final field,
 * so callers can wire click handling to the two options without id lookups. Unlike some sibling
 * bindings, both inflate methods take a parent and an attach flag.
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

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding class for bottomsheet
 */
public abstract class BottomsheetPhotoPdfSelectOptionBinding
    extends ViewDataBinding {

        @NonNull
        public final ConstraintLayout rootLayout;
        @NonNull
        public final AppCompatImageView pdfIcon;
        @NonNull
        public final AppCompatImageView photoIcon;
        @NonNull
        public final ConstraintLayout photoOption;
        @NonNull
        public final MaterialTextView photoLabel;
        @NonNull
        public final MaterialTextView pdfLabel;
        @NonNull
        public final ConstraintLayout viewGallery;
        @NonNull
        public final View divider;
        @NonNull
        public final ConstraintLayout viewPdf;

        /**
         * Fields are filled by position, not by parameter name: viewGallery receives the argument
         * named pdfOption and viewPdf the one named footer. A new view argument has to go into the
         * matching slot in both the signature and the assignments.
         */
        protected BottomsheetPhotoPdfSelectOptionBinding(Object _bindingComponent, View _root,
                int _localFieldCount, ConstraintLayout rootLayout,
                AppCompatImageView pdfIcon, AppCompatImageView photoIcon,
                ConstraintLayout photoOption, MaterialTextView photoLabel,
                MaterialTextView pdfLabel, ConstraintLayout pdfOption, View divider,
                ConstraintLayout footer) {
            super(_bindingComponent, _root, _localFieldCount);
            this.rootLayout = rootLayout;
            this.pdfIcon = pdfIcon;
            this.photoIcon = photoIcon;
            this.photoOption = photoOption;
            this.photoLabel = photoLabel;
            this.pdfLabel = pdfLabel;
            this.viewGallery = pdfOption;
            this.divider = divider;
            this.viewPdf = footer;
        }

        @NonNull
        public static BottomsheetPhotoPdfSelectOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            // Forwards the caller's root and attachToRoot unchanged and adds the default binding
            // component.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        @NonNull
        public static BottomsheetPhotoPdfSelectOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            // When attachToRoot is true, the inflated views are added to root. When it is false,
            // root only supplies layout params for the sheet's root view.
            return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_photo_pdf_select_option, root, attachToRoot, component);
        }
}
