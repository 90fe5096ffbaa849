/*
 * Holds typed references to the views of the educational instant-cash bottom sheet and inflates
 * that layout through the data binding library. Callers start with a static inflate method, which
 * returns an instance of a concrete subclass, since this class is abstract. The constructor then
 * stores each view it is handed in a public final field, so the buttons, list and text views are
 * reached without looking them up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding class for bottomsheet
 */
public abstract class BottomsheetEducationalInstantCashBinding
    extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton btnCompleteApplication;
    @NonNull
    public final MaterialButton btnSkip;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tvQuestion;
    @NonNull
    public final AppCompatTextView txtSubtitle;
    @NonNull
    public final AppCompatTextView bodyText;
    @NonNull
    public final View divider;

    /**
     * Each field takes the argument in the same position, whatever the parameter is called:
     * btnCompleteApplication gets positiveButton, btnSkip gets negativeButton and tvQuestion gets
     * titleText. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected BottomsheetEducationalInstantCashBinding(Object _bindingComponent, View _root,
                                                       int _localFieldCount, ConstraintLayout rootLayout,
                                                       MaterialButton positiveButton, MaterialButton negativeButton,
                                                       ConstraintLayout contentLayout,
                                                       RecyclerView recyclerView, AppCompatTextView titleText,
                                                       AppCompatTextView subtitleText, AppCompatTextView bodyText,
                                                       View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.btnCompleteApplication = positiveButton;
        this.btnSkip = negativeButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tvQuestion = titleText;
        this.txtSubtitle = subtitleText;
        this.bodyText = bodyText;
        this.divider = divider;
    }

    @NonNull
    public static BottomsheetEducationalInstantCashBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which is null unless one has been
        // registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomsheetEducationalInstantCashBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Passes a null parent with attachToRoot false, so the sheet is inflated detached and no
        // parent layout params are applied to its root view; the caller must attach that root
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_educational_instant_cash, null, false, component);
    }
}
