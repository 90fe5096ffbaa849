/*
 * Holds typed references to the views of the refer-and-earn layout, along with one bound
 * ReferralDetailObj, so callers can reach them without searching the view tree. Instances come
 * from inflate, which hands R.layout.fragment_refer_earn to the data-binding runtime. That runtime
 * supplies the concrete subclass, which calls the protected constructor with the views it located
 * and implements setReferralDetail. Most fields are copied from constructor arguments, while two
 * are found by id once the superclass is set up. getReferralDetail reads back whatever was last
 * stored in mReferralDetail.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.ReferralDetailObj;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentReferEarnBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnReferNow;

  @NonNull
  public final MaterialCardView cardReferral;

  @NonNull
  public final MaterialCardView cardShare;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutSteps;

  @NonNull
  public final ConstraintLayout layoutReward;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCopyReferral;

  @NonNull
  public final AppCompatImageView imgEditReferral;

  @NonNull
  public final AppCompatImageView ivIcon5;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView txtHowItWorks;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView txtKnowMore;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView txtReferralHistory;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etReferralCode;

  @NonNull
  public final AppCompatTextView txtHaveReferralCode;

  /**
   * Backing field for getReferralDetail; only subclasses can write it, so it stays null until one
   * assigns a value.
   */
  protected ReferralDetailObj mReferralDetail;

  /**
   * Arguments follow layout-style names, not the public field names: ivIcon2, ivIcon3 and ivIcon4
   * become imgBack, imgCopyReferral and imgEditReferral, and textView3, textView5 and textView8
   * become txtHowItWorks, txtKnowMore and txtReferralHistory. Because so many arguments share a
   * type, swapping two of them would bind the wrong view with no compile error.
   */
  protected FragmentReferEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnReferEarn, MaterialCardView cardReferral, MaterialCardView cardShare,
      ConstraintLayout layoutHeader, ConstraintLayout layoutSteps, ConstraintLayout layoutReward,
      ConstraintLayout layoutCode, AppCompatImageView ivIcon1, AppCompatImageView ivIcon2,
      AppCompatImageView ivIcon3, AppCompatImageView ivIcon4, AppCompatImageView ivIcon5,
      AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6,
      AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9,
      AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12,
      AppCompatTextView textView13, View viewDivider) {
    // Java requires the superclass call first, and it registers the root and local field count
    // before any field here is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReferNow = btnReferEarn;
    this.cardReferral = cardReferral;
    this.cardShare = cardShare;
    this.layoutHeader = layoutHeader;
    this.layoutSteps = layoutSteps;
    this.layoutReward = layoutReward;
    this.layoutCode = layoutCode;
    this.ivIcon1 = ivIcon1;
    this.imgBack = ivIcon2;
    this.imgCopyReferral = ivIcon3;
    this.imgEditReferral = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.txtHowItWorks = textView3;
    this.textView4 = textView4;
    this.txtKnowMore = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.txtReferralHistory = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.viewDivider = viewDivider;
    // Looked up in the inflated layout: no subclass passes these two.
    this.etReferralCode = _root.findViewById(R.id.et_referral_code);
    this.txtHaveReferralCode = _root.findViewById(R.id.txt_have_referral_code);
  }

  /**
   * The concrete subclass decides how the value reaches the views; the annotation allows null to
   * clear it.
   */
  public abstract void setReferralDetail(@Nullable ReferralDetailObj referralDetail);

  @Nullable
  public ReferralDetailObj getReferralDetail() {
    return mReferralDetail;
  }

  @NonNull
  public static FragmentReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that forwards to the four-argument form with DataBindingUtil's default
    // component, which is null unless one was registered with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and lets the runtime map its id to the generated subclass; root and
    // attachToRoot are passed through and follow the usual LayoutInflater meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refer_earn, root, attachToRoot, component);
  }
}
