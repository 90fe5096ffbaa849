/*
 * Abstract data-binding holder for a menu row: a root ConstraintLayout with an icon, a second
 * image view held as title, a SwitchCompat toggle and a text view held as subtitle. The
 * constructor stores each of these in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.MenuData;

public abstract class MenuItemBinding extends ViewDataBinding {
    protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , androidx.appcompat.widget.AppCompatImageView icon
        , AppCompatImageView title
        , SwitchCompat toggle
        , AppCompatTextView subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount
                );
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.toggle = toggle;
        this.subtitle = subtitle;
    }

    @NonNull
    public final ConstraintLayout root;

    /**
     * Protected so a subclass can store the MenuData the row shows; nothing in this class assigns
     * it, so it stays null until a subclass does.
     */
    protected MenuData data;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView title;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final AppCompatTextView subtitle;
}
