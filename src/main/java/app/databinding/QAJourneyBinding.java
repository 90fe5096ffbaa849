/*
 * Exposes the fragment_q_a_journey layout as five final fields, two of them nested bindings, and
 * inflates it through ViewDataBinding.inflateInternal using either the default or a supplied
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class QAJourneyBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    /**
     * toolbarBinding and navigationBinding hold ContentLayoutBinding and AddressSearchBinding
     * objects rather than views, so the views they wrap are reached through their own fields.
     */
    @androidx.annotation.NonNull
    public final app.databinding.ContentLayoutBinding toolbarBinding;

    @androidx.annotation.NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;

    /**
     * The pager shows no pages until an adapter is set; progressBar and pager are independent
     * fields, so any progress shown per page is set by the caller.
     */
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @androidx.annotation.NonNull
    public final app.databinding.AddressSearchBinding navigationBinding;

    protected QAJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab, app.databinding.ContentLayoutBinding toolbarBinding, com.google.android.material.progressindicator.LinearProgressIndicator progressBar
        , androidx.viewpager2.widget.ViewPager2 pager, app.databinding.AddressSearchBinding navigationBinding
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.toolbarBinding = toolbarBinding;
        this.progressBar = progressBar;
        this.pager = pager;
        this.navigationBinding = navigationBinding;
    }

    @androidx.annotation.NonNull
    public static QAJourneyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static QAJourneyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for this layout is of another
        // type.
        return (QAJourneyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_q_a_journey, root, attachToRoot, bindingComponent);
    }
}
