/*
 * Abstract data binding for fragment_cc_current_statement. inflate delegates to
 * ViewDataBinding.inflateInternal, and the concrete subclass it creates passes two include
 * bindings, a RecyclerView and a balance text view to the protected constructor, which stores them
 * in final fields.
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

/**
 * Binding class for cc current statement fragment
 **/
public abstract class CcCurrentStatementBinding extends ViewDataBinding {

	/**
	 * Binding object of an included layout, filled from the constructor's header argument.
	 */
	@NonNull
	public final EmptyStateBinding emptyLayout;

	@NonNull
	public final RecyclerView rvCurrentStatement;

	/**
	 * Binding object of another included layout, passed in under the same name.
	 */
	@NonNull
	public final ShimmerBinding emptyState;

	@NonNull
	public final AppCompatTextView balanceText;

	protected CcCurrentStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
			EmptyStateBinding header, RecyclerView statementList, ShimmerBinding emptyState,
			AppCompatTextView balanceText) {
		super(_bindingComponent, _root, _localFieldCount);
		// Parameters map to fields by position, not by name: header becomes emptyLayout and
		// statementList becomes rvCurrentStatement, so callers of this constructor must keep that
		// argument order.
		this.emptyLayout = header;
		this.rvCurrentStatement = statementList;
		this.emptyState = emptyState;
		this.balanceText = balanceText;
	}

	@NonNull
	public static CcCurrentStatementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CcCurrentStatementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cc_current_statement, root, attachToRoot,
				component);
	}

}
