/*
 * Binds the instruction dialog layout and carries an instruction string for it. The static inflate
 * methods create the concrete binding. Its constructor keeps each view in a public final field,
 * and the body text view is stored under two names. The string is handed in through the abstract
 * setInstruction, which the concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogInstructionBinding
    extends ViewDataBinding {

        @NonNull
        public final ConstraintLayout rootLayout;
        @NonNull
        public final MaterialButton closeButton;
        @NonNull
        public final ConstraintLayout contentLayout;
        @NonNull
        public final ShapeableImageView imgNach;
        @NonNull
        public final NestedScrollView scrollView;
        @NonNull
        public final MaterialTextView tvBottom;
        @NonNull
        public final MaterialTextView bodyText;
        @NonNull
        public final MaterialTextView footerText;
        @NonNull
        public final View divider;

        /**
         * Backing field for the instruction text. It stays null until a subclass assigns it, and
         * this class offers no getter for it.
         */
        protected String instruction;
        /** The same views under the names of their ids in the layout. */
        @androidx.annotation.NonNull
        public final com.google.android.material.textview.MaterialTextView tvReferer;


        /**
         * Fields take arguments by position: tvBottom receives the argument named titleText and
         * imgNach the one named image. bodyText is stored twice, in bodyText and in tvReferer, so
         * both fields point at one text view.
         */
        protected DialogInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                ConstraintLayout rootLayout, MaterialButton closeButton,
                ConstraintLayout contentLayout, ShapeableImageView image,
                NestedScrollView scrollView, MaterialTextView titleText,
                MaterialTextView bodyText, MaterialTextView footerText, View divider) {
            super(_bindingComponent, _root, _localFieldCount);
            this.rootLayout = rootLayout;
            this.closeButton = closeButton;
            this.contentLayout = contentLayout;
            this.imgNach = image;
            this.scrollView = scrollView;
            this.tvBottom = titleText;
            this.bodyText = bodyText;
            this.footerText = footerText;
            this.divider = divider;
            this.tvReferer = bodyText;
        }

        @NonNull
        public static DialogInstructionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        @NonNull
        public static DialogInstructionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot, Object component) {
            // Passes root and attachToRoot through, so the caller picks whether the dialog content
            // is added to root or only takes its layout params.
            return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_instuction, root, attachToRoot, component);
        }
        /**
         * Abstract, so the concrete binding decides how the string reaches the views; this class
         * only declares the field it may use.
         */
        public abstract void setInstruction(String instruction);
}
