/*
 * Binds the views of R.layout.item_middle_list_dialog without data binding. bind looks up each
 * required child by id and returns a holder of final fields, or throws an exception that names the
 * first id it could not find. inflate always inflates the layout unattached, adds the root to the
 * parent itself when asked, and then passes the view to bind. getRoot exposes the root
 * ConstraintLayout, which is private, unlike the child fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;

import androidx.viewbinding.ViewBindings;

public final class MiddleListDialogItemBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    
    @NonNull
    public final Barrier barrier;
    
    @NonNull
    public final AppCompatTextView txtSubTitle;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatTextView valueText;
    
    @NonNull
    public final View viewLine;
    
    private MiddleListDialogItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Barrier barrier, @NonNull AppCompatTextView subTitleText,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
            @NonNull View viewLine) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.txtSubTitle = subTitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.viewLine = viewLine;
    }
    
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    
    @NonNull
    public static MiddleListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, and bind
        // needs that root for its ConstraintLayout cast; layout params are still taken from
        // parent. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_middle_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static MiddleListDialogItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // The labeled block lets any failed lookup skip the constructor call and jump to the
        // shared error path. The block ends either in a return or in a break, so the code after it
        // runs only when a view is missing.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.txt_sub_title;
            AppCompatTextView subTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_sub_title);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.txt_value;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_value);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
            if (viewLine == null) {
                break missingId;
            }

            // The cast assumes rootView is a ConstraintLayout. Any other view type throws
            // ClassCastException here, even after every child was found.
            return new MiddleListDialogItemBinding((ConstraintLayout) rootView, barrier, subTitleText,
                    titleText, valueText, viewLine);
        }
        // id still holds the last id tried. For example, if barrier and txt_sub_title were found
        // but txt_title was not, the message names txt_title. getResourceName returns it in the
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
