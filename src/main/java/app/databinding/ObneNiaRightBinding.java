/*
 * Holds the icon, title and description text views of one row inflated from the
 * item_about_coins_right layout. Each constructor parameter is stored once in the field of the
 * same name, and the inflate overloads build an instance through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class ObneNiaRightBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView icon;
	@NonNull
	public final AppCompatTextView descText;
	@NonNull
	public final AppCompatTextView titleText;

	protected ObneNiaRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                 AppCompatImageView icon, AppCompatTextView titleText,
	                                 AppCompatTextView descText) {
		// The parameters arrive as title before description while the fields declare description
		// first. Each is assigned by name, so the field order has no effect.
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.descText = descText;
		this.titleText = titleText;
	}

	@NonNull
	public static ObneNiaRightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
	                                             boolean attachToParent) {
		// Supplies DataBindingUtil's default binding component and delegates to the four-argument
		// overload.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ObneNiaRightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
	                                             boolean attachToParent, Object component) {
		// The cast succeeds only if inflateInternal returns a binding of this type for this
		// layout; otherwise it throws ClassCastException.
		return (ObneNiaRightBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.item_about_coins_right, parent, attachToParent, component);
	}
}
