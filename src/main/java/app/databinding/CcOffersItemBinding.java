/*
 * Holds direct references to the views of one offers list item and inflates them from the
 * item_cc_offers layout resource. The constructor stores each view once in a final field, and both
 * inflate overloads end in the data binding library's inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class CcOffersItemBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView icon;
	@NonNull
	public final AppCompatTextView offerText;
	@NonNull
	public final ConstraintLayout root;
	/** The offer's card icon, under the name the offers list uses. */
	@NonNull
	public final AppCompatImageView imgCardIcon;

	protected CcOffersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                              AppCompatImageView icon, ConstraintLayout root,
	                              AppCompatTextView offerText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.root = root;
		this.offerText = offerText;
		// imgCardIcon gets the same reference as icon, so both names reach one image view and a
		// change made through either shows on it.
		this.imgCardIcon = icon;
	}

	@NonNull
	public static CcOffersItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
	                                          boolean attachToParent) {
		// Passes DataBindingUtil's default binding component, so callers without a component of
		// their own take the four-argument path.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CcOffersItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
	                                          boolean attachToParent, Object component) {
		// The cast holds only if inflateInternal returns a binding of this type for this layout;
		// otherwise it throws ClassCastException.
		return (CcOffersItemBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.item_cc_offers, parent, attachToParent, component);
	}
}
