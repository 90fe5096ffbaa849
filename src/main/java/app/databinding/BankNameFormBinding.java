/*
 * Holds typed references to the views of a bank-name entry form: a scrollable card with title,
 * subtitle and hint texts, a text input layout wrapping an edit field, a clear icon and a submit
 * button. A subclass calls the protected constructor once with views it has already found, and
 * passes the root view and field count up to ViewDataBinding. The fields are final, so each keeps
 * the same view for the life of the binding. Nothing here inflates a layout, so instances come
 * only from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BankNameFormBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextInputEditText bankNameEdit;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final TextInputLayout bankNameLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView hintText;

    protected BankNameFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MaterialButton submitButton, ConstraintLayout container,
                                  CardView cardView, TextInputEditText bankNameEdit,
                                  AppCompatImageView clearIcon, TextInputLayout bankNameLayout,
                                  NestedScrollView scrollView, MaterialTextView titleText,
                                  MaterialTextView subtitleText, MaterialTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.container = container;
        this.cardView = cardView;
        this.bankNameEdit = bankNameEdit;
        this.clearIcon = clearIcon;
        this.bankNameLayout = bankNameLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

}
