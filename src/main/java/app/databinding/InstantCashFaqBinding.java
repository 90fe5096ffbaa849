/*
 * Holds an FAQ row's expand icon, question text and answer text, plus a protected
 * InstantCashFaqData field. That field stays null unless a subclass assigns it, since this class
 * declares no setter or getter for it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.InstantCashFaqData;

public abstract class InstantCashFaqBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView expandIcon;
    @NonNull
    public final AppCompatTextView questionText;
    @NonNull
    public final AppCompatTextView answerText;
    protected InstantCashFaqData faq;

    protected InstantCashFaqBinding(final Object o, final View view, final int n, final AppCompatImageView expandIcon, final AppCompatTextView questionText, final AppCompatTextView answerText) {
        super(o, view, n);
        this.expandIcon = expandIcon;
        this.questionText = questionText;
        this.answerText = answerText;
    }
}
