/*
 * Binds an already inflated engagement_toolbar view instead of inflating one, exposing its card,
 * toolbar, logo image and title text, plus a title variable whose setter a concrete subclass
 * supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class EngagementToolbarBinding extends ViewDataBinding {


	// views
	@NonNull
	public final MaterialCardView cardView;
	@NonNull
	public final MaterialToolbar toolbar;
	@NonNull
	public final ImageView ivToolbarLogo;
	@NonNull
	public final MaterialTextView titleText;

	// variables
	protected String title;

	protected EngagementToolbarBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			MaterialCardView cardView,
			MaterialToolbar toolbar,
			ImageView backImage,
			MaterialTextView titleText) {
		super(bindingComponent, root, localFieldCount);
		this.cardView = cardView;
		this.toolbar = toolbar;
		// The parameter backImage is stored as ivToolbarLogo.
		this.ivToolbarLogo = backImage;
		this.titleText = titleText;
	}

	public static EngagementToolbarBinding bind(@NonNull View view) {
		return bindWithComponent(
				view,
				DataBindingUtil.getDefaultComponent()
		);
	}

	@Deprecated
	public static EngagementToolbarBinding bindWithComponent(@NonNull View view,
			Object bindingComponent) {
		// ViewDataBinding.bind ties the view to the engagement_toolbar layout id, and the cast
		// narrows the result to this type.
		return (EngagementToolbarBinding) bind(
				bindingComponent,
				view,
				R.layout.engagement_toolbar);
	}


	/**
	 * Abstract; the protected title field above is available to the subclass that implements this
	 * setter.
	 */
	public abstract void setTitle(String title);
}
