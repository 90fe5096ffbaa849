/*
 * Binds the two child views of the item_options layout without the data-binding runtime. inflate
 * builds the layout and then calls bind. bind looks up each required child by id and, if one is
 * absent, throws a NullPointerException that names the missing id. The root view is cast to
 * ConstraintLayout and returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;
import androidx.viewbinding.ViewBindings;

public final class ItemOptionsBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView downloadBttn;
    @NonNull
    public final TextView titleText;

    private ItemOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downloadButton, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.downloadBttn = downloadButton;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemOptionsBinding bind(@NonNull View rootView) {
        // viewId tracks the id currently being looked up, so the error message names the first
        // missing view. For example, if download_bttn is found but txt_title is not, viewId
        // already holds txt_title when the message is built.
        int viewId = R.id.download_bttn;
        ImageView downloadButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.download_bttn);
        if (downloadButton != null) {
            viewId = R.id.txt_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
            if (titleText != null) {
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // type throws ClassCastException here.
                return new ItemOptionsBinding((ConstraintLayout) rootView, downloadButton, titleText);
            }
        }
        // getResourceName returns the full package:type/entry name of the id, which gives the
        // message enough to locate the view.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's own root view rather than the
        // parent. root still supplies layout params, and the view is then added to root by hand
        // when asked.
        View view = inflater.inflate(R.layout.item_options, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
