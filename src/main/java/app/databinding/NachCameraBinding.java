/*
 * Holds the views of the camera screen inflated from the fragment_nach_camera layout: a root
 * ConstraintLayout, two icons and a linear progress indicator. Each constructor parameter goes to
 * the field of the same name, with no aliases. The inflate overloads build an instance through the
 * data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class NachCameraBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final AppCompatImageView leftIcon;
	@NonNull
	public final AppCompatImageView rightIcon;
	@NonNull
	public final LinearProgressIndicator progressIndicator;

	protected NachCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                            ConstraintLayout root, AppCompatImageView leftIcon,
	                            AppCompatImageView rightIcon,
	                            LinearProgressIndicator progressIndicator) {
		// The super call must come before the field assignments; it passes the binding component,
		// root view and local field count to ViewDataBinding.
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.progressIndicator = progressIndicator;
	}

	@NonNull
	public static NachCameraBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
	                                        boolean attachToParent) {
		// Uses DataBindingUtil's default component so callers need not supply one.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static NachCameraBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
	                                        boolean attachToParent, Object component) {
		// The cast holds only if inflateInternal returns a binding of this type for this layout;
		// otherwise it throws ClassCastException.
		return (NachCameraBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.fragment_nach_camera, parent, attachToParent, component);
	}
}
