/*
 * Keeps typed references to the views of the bottomsheet_download_e_pan layout: several
 * constraint-layout sections, title, note and helper texts, four step texts, a close text, four
 * dividers and a download button. Instances come only through inflate or inflateWithComponent,
 * which inflate that layout under the parent the caller passes. No binding variables are declared,
 * so the object serves as a set of view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DownloadEPanBinding extends ViewDataBinding {

	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final MaterialButton downloadButton;
	@NonNull
	public final ConstraintLayout headerLayout;
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final ConstraintLayout panLayout;
	@NonNull
	public final ConstraintLayout uploadLayout;
	@NonNull
	public final ConstraintLayout footerLayout;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final AppCompatTextView noteText;
	@NonNull
	public final AppCompatTextView helperText;
	/**
	 * The four step fields are MaterialTextView while the other texts are AppCompatTextView; the
	 * constructor parameter types fix which class each passed view must have.
	 */
	@NonNull
	public final MaterialTextView stepOneText;
	@NonNull
	public final MaterialTextView stepTwoText;
	@NonNull
	public final MaterialTextView stepThreeText;
	@NonNull
	public final MaterialTextView stepFourText;
	@NonNull
	public final AppCompatTextView closeText;
	@NonNull
	public final View divider1;
	@NonNull
	public final View divider2;
	@NonNull
	public final View divider3;
	@NonNull
	public final View divider4;

	protected DownloadEPanBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			ConstraintLayout rootLayout,
			MaterialButton downloadButton,
			ConstraintLayout headerLayout,
			ConstraintLayout contentLayout,
			ConstraintLayout panLayout,
			ConstraintLayout uploadLayout,
			ConstraintLayout footerLayout,
			AppCompatTextView titleText,
			AppCompatTextView subtitleText,
			AppCompatTextView noteText,
			AppCompatTextView helperText,
			MaterialTextView stepOneText,
			MaterialTextView stepTwoText,
			MaterialTextView stepThreeText,
			MaterialTextView stepFourText,
			AppCompatTextView closeText,
			View divider1,
			View divider2,
			View divider3,
			View divider4) {
		// ViewDataBinding is set up with the root and field count before the fields; here every
		// parameter goes to the field of the same name.
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.downloadButton = downloadButton;
		this.headerLayout = headerLayout;
		this.contentLayout = contentLayout;
		this.panLayout = panLayout;
		this.uploadLayout = uploadLayout;
		this.footerLayout = footerLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.noteText = noteText;
		this.helperText = helperText;
		this.stepOneText = stepOneText;
		this.stepTwoText = stepTwoText;
		this.stepThreeText = stepThreeText;
		this.stepFourText = stepFourText;
		this.closeText = closeText;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.divider3 = divider3;
		this.divider4 = divider4;
	}

	@NonNull
	public static DownloadEPanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Passing a non-null root with attachToRoot true adds the sheet's root to that parent at
		// once; with false the parent only shapes the layout parameters.
		return inflateWithComponent(
				inflater,
				root,
				attachToRoot,
				DataBindingUtil.getDefaultComponent()
		);
	}

	@Deprecated
	@NonNull
	public static DownloadEPanBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object bindingComponent) {
		// inflateInternal inflates the fixed layout id and hands bindingComponent on to the
		// binding it returns.
		return inflateInternal(
				inflater,
				R.layout.bottomsheet_download_e_pan,
				root,
				attachToRoot,
				bindingComponent);
	}

}
