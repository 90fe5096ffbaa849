/*
 * Holds the views of the fingerprint settings screen, inflated from fragment_fingerprint. These
 * are a card, two icons, a switch and five text views, plus the labelText alias. The constructor
 * stores each view once, but several parameter names differ from the fields they fill, and
 * subtitleText is also exposed as labelText. Because the mapping is by position, anyone reading a
 * field should go by the assignments in the constructor, not by the parameter names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FingerprintBinding extends ViewDataBinding {

	@NonNull
	public final MaterialCardView card;
	@NonNull
	public final AppCompatImageView imgBack;
	@NonNull
	public final AppCompatImageView rightIcon;
	@NonNull
	public final SwitchCompat toggle;
	@NonNull
	public final AppCompatTextView btnAddAnother;
	@NonNull
	public final AppCompatTextView btnDone;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView valueText;

	/** The settings screen's name for the description under the fingerprint title (subtitleText). */
	@NonNull
	public final AppCompatTextView labelText;

	protected FingerprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                             AppCompatTextView hintText, AppCompatTextView labelText,
	                             MaterialCardView card, AppCompatImageView leftIcon,
	                             AppCompatImageView rightIcon, SwitchCompat toggle,
	                             AppCompatTextView subtitleText, AppCompatTextView titleText,
	                             AppCompatTextView valueText) {
		super(_bindingComponent, _root, _localFieldCount);
		// The hintText parameter is stored as btnAddAnother, and the next line stores the
		// labelText parameter as btnDone. The labelText field is filled from subtitleText instead,
		// so the parameter and the field named labelText refer to different views.
		this.btnAddAnother = hintText;
		this.btnDone = labelText;
		this.card = card;
		// The leftIcon parameter becomes imgBack; rightIcon keeps its name.
		this.imgBack = leftIcon;
		this.rightIcon = rightIcon;
		this.toggle = toggle;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
		this.valueText = valueText;
		// labelText and subtitleText hold the same reference, so both fields reach one text view.
		this.labelText = subtitleText;
	}

	@NonNull
	public static FingerprintBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
	                                         boolean attachToParent) {
		// Passes DataBindingUtil's default binding component to the four-argument overload.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FingerprintBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
	                                         boolean attachToParent, Object component) {
		// The cast succeeds only if inflateInternal returns a binding of this type for this
		// layout; otherwise it throws ClassCastException.
		return (FingerprintBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.fragment_fingerprint, parent, attachToParent, component);
	}
}
