/*
 * Abstract data binding for fragment_instant_cash_process. inflate resolves the layout through
 * ViewDataBinding.inflateInternal, which constructs the concrete subclass and passes every view in
 * one long argument list. The constructor first stores each view under a positional or generic
 * name, then stores some of those same objects again under a second set of field names. One view
 * can therefore be reached through two fields, and a change made through either name is seen
 * through the other.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Data binding for the instant cash process fragment layout
 **/
public abstract class InstantCashProcessBinding extends ViewDataBinding {

	@NonNull
	public final Barrier barrierTop;

	@NonNull
	public final Barrier barrierBottom;

	/**
	 * Also exposed as btnOkay.
	 */
	@NonNull
	public final MaterialButton buttonContinue;

	/**
	 * Also exposed as cardInstantCashCompleted.
	 */
	@NonNull
	public final MaterialCardView cardOne;

	@NonNull
	public final MaterialCardView cardTwo;

	/**
	 * Receives the constructor's cardThree argument; no field is named cardThree.
	 */
	@NonNull
	public final MaterialCardView cardInsurance;

	/**
	 * Also exposed as cardPaymentStatus.
	 */
	@NonNull
	public final MaterialCardView cardFour;

	/**
	 * Binding object of an included layout rather than a view, passed in as toolbarInclude.
	 */
	@NonNull
	public final CommonToolbarBinding cardToolbar;

	@NonNull
	public final ConstraintLayout layoutStepOne;

	@NonNull
	public final ConstraintLayout layoutStepTwo;

	@NonNull
	public final MaterialCardView cardFive;

	/**
	 * Also exposed as groupCompletedLayout.
	 */
	@NonNull
	public final ConstraintLayout layoutStepThree;

	/**
	 * A ConstraintLayout Group, so setting its visibility changes the views it references; the
	 * same object is also exposed as groupFailLayout.
	 */
	@NonNull
	public final Group groupDetails;

	/**
	 * Also exposed as groupTopUpLoan.
	 */
	@NonNull
	public final ConstraintLayout layoutSummary;

	@NonNull
	public final AppCompatImageView iconOne;

	@NonNull
	public final AppCompatImageView iconTwo;

	@NonNull
	public final AppCompatImageView iconThree;

	@NonNull
	public final AppCompatImageView iconFour;

	@NonNull
	public final AppCompatImageView iconFive;

	@NonNull
	public final AppCompatImageView iconSix;

	@NonNull
	public final AppCompatImageView iconSeven;

	/**
	 * Also exposed as ivLoanInfo.
	 */
	@NonNull
	public final AppCompatImageView iconEight;

	/**
	 * Also exposed as rvAutoDebit.
	 */
	@NonNull
	public final RecyclerView listOne;

	@NonNull
	public final RecyclerView listTwo;

	/**
	 * Plain ScrollView holding the scrolling content; unlike many views here, it has no second
	 * name.
	 */
	@NonNull
	public final ScrollView scrollContent;

	/**
	 * Also exposed as thirdPartyGroupCompletedLayout.
	 */
	@NonNull
	public final ConstraintLayout layoutFooter;

	@NonNull
	public final View dividerOne;

	@NonNull
	public final View dividerTwo;

	@NonNull
	public final View dividerThree;

	@NonNull
	public final View dividerFour;

	@NonNull
	public final View dividerFive;

	@NonNull
	public final View dividerSix;

	/**
	 * labelText01 to labelText40 are stored one to one from like-named parameters; labelText33,
	 * labelText34, labelText37 and labelText40 are also exposed under second names further down.
	 */
	@NonNull
	public final AppCompatTextView labelText01;

	@NonNull
	public final AppCompatTextView labelText02;

	@NonNull
	public final AppCompatTextView labelText03;

	@NonNull
	public final AppCompatTextView labelText04;

	@NonNull
	public final AppCompatTextView labelText05;

	@NonNull
	public final AppCompatTextView labelText06;

	@NonNull
	public final AppCompatTextView labelText07;

	@NonNull
	public final AppCompatTextView labelText08;

	@NonNull
	public final AppCompatTextView labelText09;

	@NonNull
	public final AppCompatTextView labelText10;

	@NonNull
	public final AppCompatTextView labelText11;

	@NonNull
	public final AppCompatTextView labelText12;

	@NonNull
	public final AppCompatTextView labelText13;

	@NonNull
	public final AppCompatTextView labelText14;

	@NonNull
	public final AppCompatTextView labelText15;

	@NonNull
	public final AppCompatTextView labelText16;

	@NonNull
	public final AppCompatTextView labelText17;

	@NonNull
	public final AppCompatTextView labelText18;

	@NonNull
	public final AppCompatTextView labelText19;

	@NonNull
	public final AppCompatTextView labelText20;

	@NonNull
	public final AppCompatTextView labelText21;

	@NonNull
	public final AppCompatTextView labelText22;

	@NonNull
	public final AppCompatTextView labelText23;

	@NonNull
	public final AppCompatTextView labelText24;

	@NonNull
	public final AppCompatTextView labelText25;

	@NonNull
	public final AppCompatTextView labelText26;

	@NonNull
	public final AppCompatTextView labelText27;

	@NonNull
	public final AppCompatTextView labelText28;

	@NonNull
	public final AppCompatTextView labelText29;

	@NonNull
	public final AppCompatTextView labelText30;

	@NonNull
	public final AppCompatTextView labelText31;

	@NonNull
	public final AppCompatTextView labelText32;

	@NonNull
	public final AppCompatTextView labelText33;

	@NonNull
	public final AppCompatTextView labelText34;

	@NonNull
	public final AppCompatTextView labelText35;

	@NonNull
	public final AppCompatTextView labelText36;

	@NonNull
	public final AppCompatTextView labelText37;

	@NonNull
	public final AppCompatTextView labelText38;

	@NonNull
	public final AppCompatTextView labelText39;

	@NonNull
	public final AppCompatTextView labelText40;

	/**
	 * Also exposed as viewCalender.
	 */
	@NonNull
	public final ConstraintLayout layoutBottomBar;

	@NonNull
	public final View dividerSeven;

	@NonNull
	public final View dividerEight;

	@NonNull
	public final View dividerNine;

	@NonNull
	public final View dividerTen;

	/**
	 * The same views under the names of their ids in the layout.
	 */
	@NonNull
	public final RecyclerView rvAutoDebit;

	/**
	 * Same object as labelText33.
	 */
	@NonNull
	public final AppCompatTextView labelTextThirtyThree;

	/**
	 * Same object as buttonContinue, so a click listener set through either name replaces one set
	 * through the other.
	 */
	@NonNull
	public final MaterialButton btnOkay;

	/**
	 * Same object as layoutStepThree.
	 */
	@NonNull
	public final ConstraintLayout groupCompletedLayout;

	/**
	 * Same object as cardOne.
	 */
	@NonNull
	public final MaterialCardView cardInstantCashCompleted;

	/**
	 * Same object as cardFour.
	 */
	@NonNull
	public final MaterialCardView cardPaymentStatus;

	/**
	 * Same object as layoutBottomBar.
	 */
	@NonNull
	public final ConstraintLayout viewCalender;

	/**
	 * Same object as labelText37.
	 */
	@NonNull
	public final AppCompatTextView txtSyncNow;

	/**
	 * Same object as layoutFooter.
	 */
	@NonNull
	public final ConstraintLayout thirdPartyGroupCompletedLayout;

	/**
	 * Same object as layoutSummary.
	 */
	@NonNull
	public final ConstraintLayout groupTopUpLoan;

	/**
	 * Same object as iconEight.
	 */
	@NonNull
	public final AppCompatImageView ivLoanInfo;

	/**
	 * Same object as labelText34.
	 */
	@NonNull
	public final AppCompatTextView txtReferNow;

	/**
	 * Same object as labelText40.
	 */
	@NonNull
	public final AppCompatTextView txtViewDetails;

	/**
	 * Same object as groupDetails, so showing or hiding it through this name also toggles the
	 * views that groupDetails references.
	 */
	@NonNull
	public final Group groupFailLayout;

	/**
	 * Arguments are bound strictly by position. Many parameters share a type, such as the forty
	 * AppCompatTextView labels and the ten View dividers, so swapping two of them in a call still
	 * compiles but binds the wrong view to the field.
	 */
	protected InstantCashProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Barrier barrierTop, Barrier barrierBottom, MaterialButton buttonContinue, MaterialCardView cardOne,
			MaterialCardView cardTwo, MaterialCardView cardThree, MaterialCardView cardFour,
			CommonToolbarBinding toolbarInclude, ConstraintLayout layoutStepOne, ConstraintLayout layoutStepTwo,
			MaterialCardView cardFive, ConstraintLayout layoutStepThree, Group groupDetails,
			ConstraintLayout layoutSummary, AppCompatImageView iconOne, AppCompatImageView iconTwo,
			AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive,
			AppCompatImageView iconSix, AppCompatImageView iconSeven, AppCompatImageView iconEight,
			RecyclerView listOne, RecyclerView listTwo, ScrollView scrollContent, ConstraintLayout layoutFooter,
			View dividerOne, View dividerTwo, View dividerThree, View dividerFour, View dividerFive, View dividerSix,
			AppCompatTextView labelText01, AppCompatTextView labelText02, AppCompatTextView labelText03,
			AppCompatTextView labelText04, AppCompatTextView labelText05, AppCompatTextView labelText06,
			AppCompatTextView labelText07, AppCompatTextView labelText08, AppCompatTextView labelText09,
			AppCompatTextView labelText10, AppCompatTextView labelText11, AppCompatTextView labelText12,
			AppCompatTextView labelText13, AppCompatTextView labelText14, AppCompatTextView labelText15,
			AppCompatTextView labelText16, AppCompatTextView labelText17, AppCompatTextView labelText18,
			AppCompatTextView labelText19, AppCompatTextView labelText20, AppCompatTextView labelText21,
			AppCompatTextView labelText22, AppCompatTextView labelText23, AppCompatTextView labelText24,
			AppCompatTextView labelText25, AppCompatTextView labelText26, AppCompatTextView labelText27,
			AppCompatTextView labelText28, AppCompatTextView labelText29, AppCompatTextView labelText30,
			AppCompatTextView labelText31, AppCompatTextView labelText32, AppCompatTextView labelText33,
			AppCompatTextView labelText34, AppCompatTextView labelText35, AppCompatTextView labelText36,
			AppCompatTextView labelText37, AppCompatTextView labelText38, AppCompatTextView labelText39,
			AppCompatTextView labelText40, ConstraintLayout layoutBottomBar, View dividerSeven, View dividerEight,
			View dividerNine, View dividerTen) {
		super(_bindingComponent, _root, _localFieldCount);
		this.barrierTop = barrierTop;
		this.barrierBottom = barrierBottom;
		this.buttonContinue = buttonContinue;
		this.cardOne = cardOne;
		this.cardTwo = cardTwo;
		// The cardThree parameter is stored as cardInsurance.
		this.cardInsurance = cardThree;
		this.cardFour = cardFour;
		// The toolbarInclude parameter is stored as cardToolbar.
		this.cardToolbar = toolbarInclude;
		this.layoutStepOne = layoutStepOne;
		this.layoutStepTwo = layoutStepTwo;
		this.cardFive = cardFive;
		this.layoutStepThree = layoutStepThree;
		this.groupDetails = groupDetails;
		this.layoutSummary = layoutSummary;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.iconThree = iconThree;
		this.iconFour = iconFour;
		this.iconFive = iconFive;
		this.iconSix = iconSix;
		this.iconSeven = iconSeven;
		this.iconEight = iconEight;
		this.listOne = listOne;
		this.listTwo = listTwo;
		this.scrollContent = scrollContent;
		this.layoutFooter = layoutFooter;
		this.dividerOne = dividerOne;
		this.dividerTwo = dividerTwo;
		this.dividerThree = dividerThree;
		this.dividerFour = dividerFour;
		this.dividerFive = dividerFive;
		this.dividerSix = dividerSix;
		this.labelText01 = labelText01;
		this.labelText02 = labelText02;
		this.labelText03 = labelText03;
		this.labelText04 = labelText04;
		this.labelText05 = labelText05;
		this.labelText06 = labelText06;
		this.labelText07 = labelText07;
		this.labelText08 = labelText08;
		this.labelText09 = labelText09;
		this.labelText10 = labelText10;
		this.labelText11 = labelText11;
		this.labelText12 = labelText12;
		this.labelText13 = labelText13;
		this.labelText14 = labelText14;
		this.labelText15 = labelText15;
		this.labelText16 = labelText16;
		this.labelText17 = labelText17;
		this.labelText18 = labelText18;
		this.labelText19 = labelText19;
		this.labelText20 = labelText20;
		this.labelText21 = labelText21;
		this.labelText22 = labelText22;
		this.labelText23 = labelText23;
		this.labelText24 = labelText24;
		this.labelText25 = labelText25;
		this.labelText26 = labelText26;
		this.labelText27 = labelText27;
		this.labelText28 = labelText28;
		this.labelText29 = labelText29;
		this.labelText30 = labelText30;
		this.labelText31 = labelText31;
		this.labelText32 = labelText32;
		this.labelText33 = labelText33;
		this.labelText34 = labelText34;
		this.labelText35 = labelText35;
		this.labelText36 = labelText36;
		this.labelText37 = labelText37;
		this.labelText38 = labelText38;
		this.labelText39 = labelText39;
		this.labelText40 = labelText40;
		this.layoutBottomBar = layoutBottomBar;
		this.dividerSeven = dividerSeven;
		this.dividerEight = dividerEight;
		this.dividerNine = dividerNine;
		this.dividerTen = dividerTen;
		// These fourteen assignments reuse arguments already stored above, so each pair of fields
		// holds one view instance and no new views are created. Because every field is final, a
		// pairing cannot drift after construction.
		this.rvAutoDebit = listOne;
		this.labelTextThirtyThree = labelText33;
		this.btnOkay = buttonContinue;
		this.groupCompletedLayout = layoutStepThree;
		this.cardInstantCashCompleted = cardOne;
		this.cardPaymentStatus = cardFour;
		this.viewCalender = layoutBottomBar;
		this.txtSyncNow = labelText37;
		this.thirdPartyGroupCompletedLayout = layoutFooter;
		this.groupTopUpLoan = layoutSummary;
		this.ivLoanInfo = iconEight;
		this.txtReferNow = labelText34;
		this.txtViewDetails = labelText40;
		this.groupFailLayout = groupDetails;
	}

	@NonNull
	public static InstantCashProcessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Uses DataBindingUtil's default binding component when the caller supplies none.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static InstantCashProcessBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		// inflateInternal returns the binding generated for fragment_instant_cash_process, and
		// with attachToRoot true it attaches the inflated tree to root.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_instant_cash_process, root, attachToRoot,
				component);
	}

}
