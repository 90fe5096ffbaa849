/*
 * Shows the result of a repayment or disbursement payment, using a RepayConfirmationInfo passed in
 * through setConfirmationData before the view is built. onCreateView binds the views and sets the
 * host activity's title. It then picks a layout branch from isDisbursement and the status codes
 * 200, 201 or 202, and wires the referral share icons. Outside the disbursement flow it also posts
 * an NPS configuration request on the event bus. The fragment is registered on the bus only
 * between onStart and onStop, and onNpsConfigEvent may open a rating bottom sheet from the reply.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.NpsConfigurationDetail;
import com.obdetra.android.bean.responsemodels.RepayConfirmationInfo;
import com.obdetra.android.salarycard.view.activities.ESSalaryCardActivity;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;

import java.util.Objects;

public class ESRepaymentConfirmationFragment extends ESBaseFragment implements ResponseListener {

  /**
   * Tag passed to ErrorLogger with every exception caught in this fragment.
   */
  private final String TAG = ESRepaymentConfirmationFragment.class.getSimpleName();
  /**
   * Selects the disbursement layout in onCreateView and suppresses the NPS request there; stays
   * false unless setConfirmationData sets it.
   */
  private boolean isDisbursement = false;
  /**
   * Read once in onCreateView; when null, the header and all status branches are skipped, but the
   * referral wiring and NPS request still run.
   */
  private RepayConfirmationInfo repayInfo;
  /**
   * Sent as an analytics attribute on success or pending outside the disbursement flow; null or
   * empty skips that event.
   */
  private String paymentMode;
  /**
   * Kept from ButterKnife.bind so onDestroyView can null the bound view fields again.
   */
  private Unbinder binding;

  /**
   * These fields are set by ESRepaymentConfirmationFragment_ViewBinding and nulled by its unbind,
   * so they hold views only between onCreateView and onDestroyView.
   */
  @BindView(R.id.rel_lay_header)
  RelativeLayout mRelativeLayoutHeader;
  @BindView(R.id.image_view_background)
  ImageView mImageViewBackground;
  @BindView(R.id.image_view_icon)
  ImageView mImageViewIcon;
  @BindView(R.id.text_view_header_confirmation)
  TextView mTextViewHeaderConfirmation;
  @BindView(R.id.text_view_sub_header_confirmation)
  TextView mTextViewSubHeaderConfirmation;
  @BindView(R.id.lin_lay_container_failure)
  LinearLayout mLinLayFailure;
  @BindView(R.id.lin_lay_container_success)
  LinearLayout mLinLaySuccess;
  @BindView(R.id.text_view_try_again)
  TextView mTextViewTryAgain;
  @BindView(R.id.text_view_receipt_number)
  TextView mTextViewReceiptNumber;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvMessage)
  TextView tvMessage;
  @BindView(R.id.text_view_payment_date)
  TextView mTextViewPaymentDate;
  @BindView(R.id.text_view_amount_paid)
  TextView mTextViewAmountPaid;
  @BindView(R.id.lin_lay_new_loan_eligible)
  LinearLayout mLinLayNewLoanEligible;
  @BindView(R.id.llPaymentDetails)
  LinearLayout llPaymentDetails;
  @BindView(R.id.layout_referral)
  LinearLayout layoutReferral;
  @BindView(R.id.text_view_congratulation_message)
  TextView mTextViewCongratulationMsg;
  @BindView(R.id.btnOk)
  Button btnOk;



  /**
   * This method will set the repayment confirmation data.
   */
  public void setConfirmationData(RepayConfirmationInfo mRepayInfo, String payMode,
      boolean isDisbursed) {
    // Only stores the values, which matter only if this runs before onCreateView, since the screen
    // is built from them there and not refreshed later.
    try {
      this.repayInfo = mRepayInfo;
      this.paymentMode = payMode;
      isDisbursement = isDisbursed;
    } catch (Exception e) {
      ErrorLogger.logException(e, TAG);
      e.printStackTrace();
    }
  }

  /**
   * This method will receive nps config event.
   */
  @Override
  public void onNpsConfigEvent(ApiResponse response) {
    try {
      // The bus can deliver replies to other request types; only NPS configuration replies are
      // handled here.
      if (response.requestType == RequestType.NPS_CONFIG_REQUEST) {
        // The sheet opens only for status 200 with eligibility true; a null data object throws and
        // is logged by the catch below.
        if (response.statusCode == 200 && response.data.isEligible()) {
          NpsConfigurationDetail npsConfigurationDetail = response.data.getNpsConfigurationDetail();

          Bundle bundle = new Bundle();
          // Stored under the key "npsConfigurationDetail" so the bottom sheet can read it back
          // from its arguments.
          bundle.putSerializable("npsConfigurationDetail", npsConfigurationDetail);
          ESNpsRatingBottomSheetFragment esNpsRatingBottomSheetFragment = new ESNpsRatingBottomSheetFragment();
          esNpsRatingBottomSheetFragment.setArguments(bundle);
          // requireNonNull throws when the fragment has no activity, and that exception is logged
          // instead of showing the sheet.
          esNpsRatingBottomSheetFragment
              .show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(),
                  esNpsRatingBottomSheetFragment.getTag());
        }
      }
    } catch (Exception e) {
      ErrorLogger.logException(e, TAG);
      e.printStackTrace();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    rootView = (ViewGroup) inflater
        .inflate(R.layout.fragment_esrepayment_confirmation, container, false);
    context = rootView.getContext();
    // Binding must come before any use of the view fields below, or they are still null.
    binding = ButterKnife.bind(this, rootView);

    // Each of the three host activities sets its title through its own method; any other context
    // leaves the title unchanged.
    if (context instanceof ESDisbursementActivity) {
      ((ESDisbursementActivity) context)
          .setTitle(context.getResources().getString(R.string.repay_confirmation_title));
    } else if (context instanceof ESCollectionActivity) {
      ((ESCollectionActivity) context)
          .setToolbarTitle(context.getResources().getString(R.string.repay_confirmation_title));
    } else if (context instanceof ESSalaryCardActivity) {
      ((ESSalaryCardActivity) context)
          .setScreenTitle(context.getResources().getString(R.string.repay_confirmation_title));
    }

    try {
      if (repayInfo != null) {
        mTextViewHeaderConfirmation.setText(repayInfo.getHeader());
        mTextViewSubHeaderConfirmation.setText(repayInfo.getSubHeader());

        if (isDisbursement) {
          // Only the disbursement host has its earlier screens cleared and its back button shown
          // in this branch.
          if (context instanceof ESDisbursementActivity) {
            ((ESDisbursementActivity) context).clearFragmentStack();
            ((ESDisbursementActivity) context).showBackButton(true);
          }
          // The disbursement layout hides the payment details, new-loan and referral blocks and
          // shows only the message and the button.
          mLinLayNewLoanEligible.setVisibility(View.GONE);
          llPaymentDetails.setVisibility(View.GONE);
          layoutReferral.setVisibility(View.GONE);
          tvMessage.setVisibility(View.VISIBLE);
          btnOk.setVisibility(View.VISIBLE);
          tvMessage.setText(repayInfo.getMessage());
          // Statuses 200, 201 and 202 pick success, pending and failure styling; any other code
          // keeps the layout's defaults and logs no analytics event.
          if (repayInfo.getStatus() == 200) { //success
            tvTitle.setText("Payment Summary");
            btnOk.setText("Okay, got it!");
            mImageViewIcon.setImageResource(R.drawable.ic_repayment_success);
            mRelativeLayoutHeader
                .setBackgroundColor(getResources().getColor(R.color.success_green));
            AnalyticsTracker.getInstance(ObdeTraApplication.getInstance())
                .trackEvent(getString(R.string.event_ccpl_payment_successful));
          } else if (repayInfo.getStatus() == 201) { //pending
            tvTitle.setText("This happens sometimes!");
            btnOk.setText("Okay, got it!");
            mImageViewIcon.setImageResource(R.drawable.ic_pending);
            mRelativeLayoutHeader.setBackgroundColor(getResources().getColor(R.color.pending_yellow));
            AnalyticsTracker.getInstance(ObdeTraApplication.getInstance())
                .trackEvent(getString(R.string.event_ccpl_payment_initiated));
          } else if (repayInfo.getStatus() == 202) { //fail
            tvTitle.setText("This never happens!");
            btnOk.setText("Retry!");
            mImageViewIcon.setImageResource(R.drawable.ic_repayment_failed);
            mRelativeLayoutHeader.setBackgroundColor(getResources().getColor(R.color.failure_red));
            AnalyticsTracker.getInstance(ObdeTraApplication.getInstance())
                .trackEvent(getString(R.string.event_ccpl_payment_failed));
          }

          // The listener reads repayInfo when clicked: 200 or 201 finishes the activity, while any
          // other code, such as 202 behind "Retry!", clears the title and opens
          // ESMediaScreenFragment; other hosts do nothing.
          btnOk.setOnClickListener(v -> {
            if (context instanceof ESDisbursementActivity) {
              if (repayInfo.getStatus() == 200 || repayInfo.getStatus() == 201)
                ((ESDisbursementActivity) context).finish();
              else {
                ((ESDisbursementActivity) context).setTitle("");
                ((ESDisbursementActivity) context).replaceFragment(new ESMediaScreenFragment());
              }
            }
          });

        } else {
          // Success and pending share one screen with receipt, amount and date; statuses outside
          // 200 to 202 leave these views unfilled.
          if ((repayInfo.getStatus() == 200) || repayInfo
              .getStatus() == 201) {
            if (context instanceof ESCollectionActivity) {
              ((ESCollectionActivity) context).clearFragmentStack();
            } else if (context instanceof ESSalaryCardActivity) {
              ((ESSalaryCardActivity) context).clearFragmentStack();
            }

            mTextViewReceiptNumber.setText(repayInfo.getTransactionId());
            // The numeric amount is turned into a String before AmountFormatter formats it.
            mTextViewAmountPaid.setText(
                AmountFormatter.formatAmount(String.valueOf(repayInfo.getAmount())));
            mTextViewPaymentDate.setText(repayInfo.getPaymentDate());
            // The eligibility block appears only if the date has non-whitespace text; a value of "
            // " trims to length 0 and hides it.
            if (repayInfo.getNextLoanDate() != null
                && repayInfo.getNextLoanDate().trim().length() > 0) {
              mLinLayNewLoanEligible.setVisibility(View.VISIBLE);
              mTextViewCongratulationMsg.setText(
                  "You are eligible to take your next \nloan on "
                      + repayInfo.getNextLoanDate());
            } else {
              mLinLayNewLoanEligible.setVisibility(View.GONE);
            }

            if (paymentMode != null && paymentMode.length() > 0) {
              // The pay mode goes into analytics as an attribute of the repay-success event.
              com.moengage.core.Properties properties = new com.moengage.core.Properties();
              properties.addAttribute(getString(R.string.attr_pay_mode), paymentMode);
              analyticsTracker.trackEventWithAttributes(getString(R.string.event_repay_sucess), properties);
            }
          } else if (repayInfo.getStatus() == 202) {

            if (context instanceof ESCollectionActivity) {
              ((ESCollectionActivity) context).setBackButtonVisible(true);
            }
            // Failure swaps the success container for the failure container and drops the
            // background image.
            mLinLayFailure.setVisibility(View.VISIBLE);
            mLinLaySuccess.setVisibility(View.GONE);

            mRelativeLayoutHeader.setBackgroundColor(getResources().getColor(R.color.failure_red));
            mImageViewBackground.setVisibility(View.GONE);
            mImageViewIcon.setImageResource(R.drawable.ic_repayment_failed);

            // Back and try-again listeners get this fragment; a salary card host gets only a
            // try-again listener, and other hosts get neither.
            if (context instanceof ESCollectionActivity) {
              ((ESCollectionActivity) context).toolbar
                  .findViewById(R.id.image_view_back).setOnClickListener(new BackClickListener(this));
              mTextViewTryAgain.setOnClickListener(new TryAgainClickListener(this));
            } else if (context instanceof ESSalaryCardActivity) {
              mTextViewTryAgain.setOnClickListener(new TryAgainSalaryCardListener(this));
            }
          }
        }
      }
    } catch (Exception e) {
      ErrorLogger.logException(e, TAG);
      e.printStackTrace();
    }

    // Runs for every status and both flows, even though the disbursement branch hides this layout;
    // a missing view throws here, leaving the later listeners unset.
    try {
      View mLayoutReferral = rootView.findViewById(R.id.layout_referral);

      TextView mTextViewReferCode = mLayoutReferral.findViewById(R.id.text_view_refer_code);
      TextView mTextViewReferralMessage = mLayoutReferral
          .findViewById(R.id.text_view_referral_message);
      ImageView mImageViewCopyClipboard = mLayoutReferral
          .findViewById(R.id.image_view_copy_clipboard);
      ImageView mImageViewEmail = mLayoutReferral.findViewById(R.id.image_view_email);
      ImageView mImageViewMessage = mLayoutReferral.findViewById(R.id.image_view_message);
      ImageView mImageViewWhatsaap = mLayoutReferral.findViewById(R.id.image_view_whats_up);

      // The same stored refer code is shown on screen and inserted into the share body text.
      mTextViewReferCode.setText(PrefsHelper.getString("key_refer_code"));
      String emailSubject = getString(R.string.refer_subject);
      String emailBody = getString(R.string.share_referer_text,
          PrefsHelper.getString("key_refer_code"));

      // If app is not installed on mobile, hide its icon
      if (!AmountFormatter.isAppInstalled("com.whatsapp")) {
        mImageViewWhatsaap.setVisibility(View.GONE);
      }

      mImageViewMessage.setOnClickListener(new MessageShareListener(this, emailSubject, emailBody));

      mImageViewEmail.setOnClickListener(new EmailShareListener(this, emailSubject, emailBody));

      mImageViewWhatsaap.setOnClickListener(new WhatsAppShareListener(this, emailSubject, emailBody));

      // The listener gets the text view that shows the code.
      mImageViewCopyClipboard.setOnClickListener(new CopyReferCodeListener(this,mTextViewReferCode));

      mTextViewReferralMessage.setText(Html
          .fromHtml("Get assured <b>\u20b9200</b> cash on friend's approval, your friend gets <b>\u20b9300</b> too!"));

    } catch (Exception e) {
      ErrorLogger.logException(e, TAG);
      e.printStackTrace();
    }

    // The reply reaches onNpsConfigEvent only while the registration made in onStart is active.
    if (!isDisbursement) {
      /* NPS Rating Code Snippet Start Here... */
      try {
        CommonReqModel commonReqModel = new CommonReqModel();
        commonReqModel.setSource("APP");
        commonReqModel.setNpsModuleName("Repayment");
        commonReqModel.setRequestDate(AmountFormatter.getCurrentDate("yyyy-dd-MM hh:mm:ss"));
        ApiRequest request = new ApiRequest(RequestType.NPS_CONFIG_REQUEST, commonReqModel);
        eventBus.post(request);
      } catch (Exception e) {
        ErrorLogger.logException(e, TAG);
        e.printStackTrace();
      }
      /* NPS Rating Code Snippet End Here... */
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the view fields are null until the next onCreateView binds again; calling unbind
    // twice throws.
    binding.unbind();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The null check is repeated in onStop, so every registration is paired with an
    // unregistration.
    if (eventBus != null) {
      eventBus.register(this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (eventBus != null) {
      eventBus.unregister(this);
    }
  }
}
