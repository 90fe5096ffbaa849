/*
 * Wraps the repayment screen layout, a ConstraintLayout root with one required FrameLayout child,
 * in a typed holder. Both inflate overloads load the layout and hand the root to bind, so every
 * instance is built by bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRepaymentBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout foreground;

    private ActivityRepaymentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout foreground) {
        this.rootView = rootView;
        this.foreground = foreground;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRepaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the view here. When attachToParent is true the root is added
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_repayment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRepaymentBinding bind(@NonNull View rootView) {
        int id;
        // If the lookup fails, the labelled block jumps past the return to the shared error path,
        // where id still holds the ID that was not found.
        missingId: {
            id = R.id.frame_lay_foreground;
            FrameLayout foreground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (foreground == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a ConstraintLayout.
            return new ActivityRepaymentBinding((ConstraintLayout) rootView, foreground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
