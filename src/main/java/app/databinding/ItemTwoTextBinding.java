/*
 * Abstract data-binding holder for two MaterialTextViews, kept under the names firstText and
 * secondText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemTwoTextBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    protected ItemTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView firstText, MaterialTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
