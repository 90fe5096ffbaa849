/*
 * Holds typed references to the views of the bottomsheet_exit_survey_reason layout so callers can
 * reach them without looking them up by id. The constructor receives each view already resolved
 * and stores it in a final field. The inflate overloads build the layout through ViewDataBinding
 * and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BottomsheetGalneZaReasonBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final MaterialButton btnSubmitFeedback;

    @NonNull
    public final MaterialButton btnTextCta;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ContentLayoutBinding loaderView;

    @NonNull
    public final RecyclerView reasonsRecycler;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * Parameters are matched to fields by position, not by name: cancelButton is stored in
     * btnTextCta, submitButton in btnSubmitFeedback and reasonSelector in loaderView.
     */
    protected BottomsheetGalneZaReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout containerLayout, MaterialButton submitButton, MaterialButton cancelButton,
        ConstraintLayout contentLayout, ContentLayoutBinding reasonSelector, RecyclerView reasonsRecycler,
        MaterialTextView titleText, MaterialTextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.btnSubmitFeedback = submitButton;
        this.btnTextCta = cancelButton;
        this.contentLayout = contentLayout;
        this.loaderView = reasonSelector;
        this.reasonsRecycler = reasonsRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @NonNull
    public static BottomsheetGalneZaReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no layout params from a container until
        // something adds it to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomsheetGalneZaReasonBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // The cast holds only if the layout resource produces a binding of this type; otherwise it
        // throws ClassCastException.
        return (BottomsheetGalneZaReasonBinding) inflateInternal(inflater, R.layout.bottomsheet_exit_survey_reason, null, false, component);
    }
}
