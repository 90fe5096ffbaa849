/*
 * Binds the insurance info screen: a ConstraintLayout root, an included toolbar layout and 32
 * other views, among them banners, cards, point texts, a ViewPager2, a stories progress view and a
 * bottom button. None of these views receives data from this binding. The static block registers
 * the toolbar include at slot 1 and maps each other view id to a slot. The constructor then casts
 * the 34-entry array into typed parent fields. Because the toolbar is a contained binding,
 * invalidateAll, hasPendingBindings and executeBindings each forward to it as well as handling
 * this class's own dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.obdetra.android.R;

public class InsuranceInfoBindingImpl extends InsuranceInfoBinding {
	private static final IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		// The size 34 has to cover slot 0 for the root plus every index used below, up to 33. An
		// index of 34 or more would fall outside the array that mapBindings fills.
		includedLayouts = new IncludedLayouts(34);
			// Index 0 places the include directly under the root view. Its binding is stored at
			// slot 1 and inflated from the common_toolbar layout.
			includedLayouts.setIncludes(0, 
			new String[] {"common_toolbar"},
				new int[] {1},
				new int[] {R.layout.common_toolbar});
		viewIdMap = new SparseIntArray();
			viewIdMap.put(R.id.cl_banner, 2);
		viewIdMap.put(R.id.img_ellipse, 3);
		viewIdMap.put(R.id.img_hand, 4);
		viewIdMap.put(R.id.txt_insurance_banner_title, 5);
		viewIdMap.put(R.id.txt_insurance_banner_sub_title, 6);
		viewIdMap.put(R.id.txt_powered_by, 7);
		viewIdMap.put(R.id.img_user, 8);
		viewIdMap.put(R.id.txt_users, 9);
		viewIdMap.put(R.id.card_insurance_details, 10);
		viewIdMap.put(R.id.iv_insurance_banner, 11);
		viewIdMap.put(R.id.txt_loan_status, 12);
		viewIdMap.put(R.id.txt_hint, 13);
		viewIdMap.put(R.id.viewDivider, 14);
		viewIdMap.put(R.id.iv_bagic_banner, 15);
		viewIdMap.put(R.id.txt_head_2, 16);
		viewIdMap.put(R.id.txt_hint_2, 17);
		viewIdMap.put(R.id.txt_features_instant, 18);
		viewIdMap.put(R.id.card_feature_insurance, 19);
		viewIdMap.put(R.id.view_pager, 20);
		// This id comes from the Lottie library's R class rather than the app's. The view carrying
		// it is mapped to slot 21 and handed to the parent as a plain View.
		viewIdMap.put(com.airbnb.lottie.R.id.reverse, 21);
		viewIdMap.put(R.id.skip, 22);
		viewIdMap.put(R.id.stories, 23);
		viewIdMap.put(R.id.txtHiddenTnc, 24);
		viewIdMap.put(R.id.card_insurance_points, 25);
		viewIdMap.put(R.id.txtPoint1, 26);
		viewIdMap.put(R.id.txtPoint2, 27);
		viewIdMap.put(R.id.txtPoint3, 28);
		viewIdMap.put(R.id.txtPoint4, 29);
		viewIdMap.put(R.id.txt_insurance_name_uin, 30);
		viewIdMap.put(R.id.view_divider_2, 31);
		viewIdMap.put(R.id.cl_bottom, 32);
		viewIdMap.put(R.id.btnGetInsurance, 33);
		}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public InsuranceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includedLayouts, viewIdMap));
	}
	private InsuranceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent constructor's parameter order rather than slot order; for
		// example, the button at slot 33 comes first and the ViewPager2 at slot 20 comes last.
		super(bindingComponent, root, 1
			, (com.google.android.material.button.MaterialButton) bindings[33]
			, (com.google.android.material.card.MaterialCardView) bindings[19]
			, (com.google.android.material.card.MaterialCardView) bindings[10]
			, (com.google.android.material.card.MaterialCardView) bindings[25]
			, (CommonToolbarBinding) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[8]
			, (android.widget.ImageView) bindings[15]
			, (android.widget.ImageView) bindings[11]
			, (android.view.View) bindings[21]
			, (android.view.View) bindings[22]
			, (com.obdetra.android.ui.main.views.custom.StoriesProgressView) bindings[23]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[18]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[24]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[17]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[30]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[26]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[27]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[28]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[29]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
			, (android.widget.LinearLayout) bindings[14]
			, (android.view.View) bindings[31]
			, (androidx.viewpager2.widget.ViewPager2) bindings[20]
			);
		// Links the toolbar binding to this one as its container, which is why the three lifecycle
		// methods below also act on cardToolbar.
		setContainedBinding(this.cardToolbar);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the only bit this class ever sets. Any non-zero value means a rebind is
				// pending.
				mDirtyFlags = 0x2L;
		}
		// Invalidating the toolbar as well means a full refresh of this screen also refreshes the
		// included layout.
		cardToolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the toolbar counts as pending work here, so a caller that checks this
		// method before executing also flushes the include.
		if (cardToolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// Runs the toolbar's pending bindings after the local flags are cleared. Since this class
		// has no variables of its own, this call is the only real binding work it does.
		executeBindingsOn(cardToolbar);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
