/*
 * Holds the views of the past statements screen, inflated from the fragment_cc_past_statement_list
 * layout. These are a button, a list, a title, a constraint Group and three included bindings for
 * the toolbar, empty state and shimmer. Each reference is set once in the constructor. Two of them
 * can also be reached a second way: the button as btnEmailStatement and the toolbar through
 * getCardToolbar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class CcPastStatementListBinding extends ViewDataBinding {

	@NonNull
	public final MaterialButton button;
	@NonNull
	public final CommonToolbarBinding toolbar;
	@NonNull
	public final EmptyStateBinding emptyLayout;
	@NonNull
	public final Group groupContent;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final ShimmerBinding shimmer;
	@NonNull
	public final AppCompatTextView titleText;
	/** The same button (btn_email_statement), under the name the statement list reads. */
	@NonNull
	public final MaterialButton btnEmailStatement;

	protected CcPastStatementListBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                     MaterialButton button, CommonToolbarBinding toolbar, EmptyStateBinding header,
	                                     Group group, RecyclerView recyclerView, ShimmerBinding shimmer,
	                                     AppCompatTextView titleText) {
		// The super call hands the binding component, root view and local field count to
		// ViewDataBinding before any field is set, as Java requires of a constructor's first
		// statement.
		super(_bindingComponent, _root, _localFieldCount);
		this.button = button;
		this.toolbar = toolbar;
		// The parameter named header is stored as emptyLayout, and callers read it by the field
		// name.
		this.emptyLayout = header;
		// groupContent is a ConstraintLayout Group, so setting its visibility applies to every
		// view the group references.
		this.groupContent = group;
		this.recyclerView = recyclerView;
		this.shimmer = shimmer;
		this.titleText = titleText;
		// Same reference as button, so both fields point at one MaterialButton.
		this.btnEmailStatement = button;
	}

	@NonNull
	public static CcPastStatementListBinding inflate(@NonNull LayoutInflater inflater,
	                                                 ViewGroup parent, boolean attachToParent) {
		// Supplies DataBindingUtil's default component and delegates to the four-argument
		// overload.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CcPastStatementListBinding inflate(@NonNull LayoutInflater inflater,
	                                                 ViewGroup parent, boolean attachToParent, Object component
	) {
		// The cast succeeds only if the binding inflateInternal returns for this layout is of this
		// type; otherwise it throws ClassCastException.
		return (CcPastStatementListBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.fragment_cc_past_statement_list, parent, attachToParent, component);
	}

    /** The toolbar view under the name the screens use. */
    public CommonToolbarBinding getCardToolbar() {
        // Returns the object held in the toolbar field itself, so the screens and this field share
        // one included binding.
        return toolbar;
    }
}
