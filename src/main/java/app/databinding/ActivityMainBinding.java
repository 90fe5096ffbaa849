/*
 * Gives typed access to the root ConstraintLayout of the activity_main layout. The holder is built
 * either from an existing view with bind or by inflating the layout, and both inflate paths finish
 * in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;

public final class ActivityMainBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull public static ActivityMainBinding bind(@NonNull View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        return new ActivityMainBinding((ConstraintLayout) rootView);
    }

    @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull public static ActivityMainBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new view itself rather than the parent, so bind
        // receives the layout root; attaching is then done by hand.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
