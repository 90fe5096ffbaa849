/*
 * Binds the fragment_cc_past_statement layout by holding typed references to four of its views and
 * offering static inflate factories. The three-argument inflate supplies the default binding
 * component and delegates to the four-argument form. That form has ViewDataBinding inflate the
 * layout resource and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;

public abstract class CcPastStatementBinding extends ViewDataBinding {

    @NonNull
    public final EmptyStateBinding emptyLayout;
    @NonNull
    public final RecyclerView rvPastStatement;
    @NonNull
    public final ShimmerBinding summaryCard;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Stores the passed views by position, so the second through fourth view arguments land in
     * emptyLayout, rvPastStatement and summaryCard whatever the parameter names say.
     */
    protected CcPastStatementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyStateBinding headerLayout, RecyclerView statementList, ShimmerBinding summaryCard,
                                     AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = headerLayout;
        this.rvPastStatement = statementList;
        this.summaryCard = summaryCard;
        this.titleText = titleText;
    }

    @NonNull
    public static CcPastStatementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CcPastStatementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning a binding built for this layout resource.
        return (CcPastStatementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cc_past_statement, root,
                attachToRoot, component);
    }
}
