/*
 * Shows the user's automatic-repayment (NACH) registration state on one screen, and fetches it
 * from the server each time the fragment starts. onStart registers with the inherited response bus
 * and sends a NACH_STATUS request. onResponse receives the reply and passes a valid one to
 * updateNachStatusView, which runs one status branch to fill and reveal card layouts and then
 * calls updateNachIcon for the matching icon. That branch also records responseModel and
 * nachObjectType, which onClick later hands to the setup fragment. Progress, toolbar and
 * navigation go through the FragmentHost captured in onAttach, and onStop unregisters from the bus
 * to pair with onStart.
 */
package com.obdetra.android.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.HttpURLConnection;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;

/**
 * Acts both as its own bus listener through onResponse and as the shared click handler for the
 * views wired in onCreateView. The fields context, rootView, unbinder, responseBus and
 * dialogHelper used below are not declared here and are inherited from ESBaseFragment.
 */
public class ESAutoPaymentFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener {

    /**
     * Tag passed to ErrorLogger and to Utility.reportError, so logged failures can be traced to
     * this screen.
     */
    private final String logTag = ESAutoPaymentFragment.class.getSimpleName();
    @BindView(R.id.cl_amount)
    RelativeLayout rlAmount;

    /**
     * Setup button on the with-bank card. Several branches relabel it with
     * R.string.resetup_autopayment, and onClick opens the setup fragment from it.
     */
    @BindView(R.id.button_auto_payment_setup)
    TextView mTextViewAutoPaymentSetup;

    /**
     * Status icon on the with-bank card; updateNachIcon sets it for every handled code except 6
     * and 11.
     */
    @BindView(R.id.image_view_auto_payment_status)
    ImageView mImageViewCheckIcon;

    /**
     * Title on the with-bank card, copied from getTitle in each with-bank branch.
     */
    @BindView(R.id.text_view_status_message)
    TextView mTextViewStatusMessage;

    /**
     * Subtitle on the with-bank card; status 1 hides it, while statuses 2 and 3 show it explicitly
     * before filling it.
     */
    @BindView(R.id.text_view_subheading)
    TextView mTextViewSubHeading;

    /**
     * Holds the bank name of whichever NACH object the current branch reads: accepted, pending,
     * processed or rejected.
     */
    @BindView(R.id.text_view_nach_bank_name)
    TextView mTextViewBankName;

    /**
     * Shows only the last four characters of the account number, prefixed with XXXX-.
     */
    @BindView(R.id.text_view_nach_account_number)
    TextView mTextViewAccountNumber;

    /* Auto payment status with out bank details */

    @BindView(R.id.relative_layout_without_bank_details)
    RelativeLayout mRelativeLayoutWithoutBankDetails;

    /**
     * Title and subtitle of the without-bank card: statuses 6 and 14 copy them from the reply, and
     * status 11 uses fixed string resources.
     */
    @BindView(R.id.text_view_status_message_without_bank_details)
    TextView mTextViewStatusMessageWithoutDetails;

    @BindView(R.id.text_view_subheading_without_bank_details)
    TextView mTextViewSubHeadingWithoutDetails;

    /**
     * Info line on the without-bank card. Statuses 6 and 14 show it, and status 14 gives it a
     * tappable trailing (?).
     */
    @BindView(R.id.text_view_status_info_without_bank_details)
    TextView mTextViewStatusInfoWithoutBankDetails;

    /**
     * Icon on the without-bank card; updateNachIcon changes it only for codes 6, 11 and 14.
     */
    @BindView(R.id.image_view_auto_payment_status_without_bank_details)
    ImageView mImageViewCheckIconWithoutBankDetails;

    /**
     * Setup button on the without-bank card. Status 11 hides it, status 14 relabels it for
     * re-setup, and onClick treats it the same as the with-bank button.
     */
    @BindView(R.id.button_auto_payment_setup_without_bank_details)
    TextView mTextViewAutoPaymentSetupWithoutDetails;

    /**
     * Every branch that sets the safe-and-secure text writes to this one view, whichever card the
     * branch reveals.
     */
    @BindView(R.id.text_view_safe_and_secure_without)
    TextView mTextviewSafeAndSecure;

    /**
     * Dismiss button; statuses 1, 4 and 11 show it and attach a lambda that calls
     * callback.navigateBack.
     */
    @BindView(R.id.button_got_it)
    TextView btnGotIt;


    /* Other status , with bank details */
    @BindView(R.id.relative_layout_with_bank_details)
    RelativeLayout mRelativeLayoutWithBankDetails;

    @BindView(R.id.text_view_amount)
    TextView mTextviewAmount;

    /**
     * Formatted NACH amount on the with-bank card, produced by AmountFormatter.formatAmount.
     */
    @BindView(R.id.text_view_amount_val)
    TextView mTextviewAmountVal;

    /**
     * Info icon beside the amount; onClick opens the same fixed explanation dialog for it and for
     * the partial card's icon.
     */
    @BindView(R.id.text_view_info)
    TextView mTextViewAmountInfo;

    @BindView(R.id.text_view_status_info)
    TextView mTextViewStatusInfo;

    /**
     * Underlined repay link on the with-bank card. Many branches show it for active loans; status
     * 1 hides it always, and statuses 4 and 8 hide it when the loan is active.
     */
    @BindView(R.id.text_view_repay_dues)
    TextView mTextviewRepayDues;

    @BindView(R.id.text_view_repay_dues_without_bank_details)
    TextView mTextviewRepayDuesWithoutDetails;

    /**
     * Outer container; every status branch makes it visible, so a code with no branch leaves it as
     * the layout inflates it.
     */
    @BindView(R.id.relative_layout_parent)
    RelativeLayout mLinearLayoutParent;

    /**
     * Second card shown next to the main one for statuses 5, 6, 9, 10, 15 and 16. Its bank details
     * always come from the accepted NACH object, while the main card may show another object.
     */
    @BindView(R.id.relative_layout_partly)
    LinearLayout mLinearLayoutAutoPaymentPartlyActive;

    /**
     * Bank name, masked account and amount of the accepted NACH object on the partial card.
     */
    @BindView(R.id.text_view_partly_bank_name)
    TextView mTextViewPartlyBankName;

    @BindView(R.id.text_view_partly_account_number)
    TextView mTextViewPartlyAccountNumber;

    @BindView(R.id.text_view_partly_amount)
    TextView mTextViewPartlyAmount;

    @BindView(R.id.text_view_partly_info)
    TextView mTextViewPartlyInfo;


    /**
     * Due-date row inside the partial card; it is revealed only when isLoanActive is true, with
     * getDuedate as its value.
     */
    @BindView(R.id.relative_layout_monthly_balance_partly)
    RelativeLayout mRelativeLayoutPartlyBalance;

    @BindView(R.id.text_view_partly_monthly_balance)
    TextView mTextViewPartlyMonthlyBalanceValue;

    /**
     * Info icon for the partial due date; onClick gives it the same due-date dialog as
     * mTextViewMonthlyBalanceInfo.
     */
    @BindView(R.id.text_view_partly_monthly_balance_info)
    TextView mTextViewPartlyMonthlyBalanceInfo;


    /**
     * Bottom area that holds the got-it button; every status branch makes it visible.
     */
    @BindView(R.id.linear_layout_got_it)
    LinearLayout mLinearLayoutParentLayout;

    /**
     * Continue button; onClick sends it, like the two repay links, to ESCollectionActivity.
     */
    @BindView(R.id.button_next)
    TextView mTextViewContinue;

    /**
     * Repay-loan heading and subheading; statuses 5, 9 and 10 set them from string resources.
     */
    @BindView(R.id.text_view_sub_repay_loan_title)
    TextView mTextviewRepayLoanSubTitle;

    @BindView(R.id.text_view_repay_loan_title)
    TextView mTextViewRepayLoantitle;

    /**
     * Line above the partial card; depending on the status, it gets the partly-active or the
     * old-bank wording.
     */
    @BindView(R.id.text_view_middle_info)
    TextView mTextViewMiddleInfo;

    /**
     * Due-date row on the with-bank card, used by statuses 1, 7 and 8 when the loan is active and
     * a non-empty due date exists.
     */
    @BindView(R.id.relative_layout_monthly_balance)
    RelativeLayout mRelativeLayoutMonthlyBalance;

    @BindView(R.id.text_view_monthly_balance)
    TextView mTextViewMonthlyBalanceValue;

    @BindView(R.id.text_view_monthly_balance_info)
    TextView mTextViewMonthlyBalanceInfo;

    /**
     * Benefits section; every status branch except 1, 4, 7 and 8 reveals it.
     */
    @BindView(R.id.relative_layout_benifits)
    RelativeLayout mRelativeLayoutBenifitsAutoPayment;

    @BindView(R.id.relative_layout_payment_info)
    RelativeLayout mRelativeLayoutPaymentInfo;

    /**
     * Text above the partial card's amount. Statuses 5, 6, 9, 15 and 16 set the plain wording, and
     * status 10 sets the auto-deducted variant.
     */
    @BindView(R.id.text_view_dues_upto)
    TextView mTextViewDuesUpTo;

    /**
     * Prompt that statuses 4 and 8 show, together with the continue button, for active loans.
     */
    @BindView(R.id.text_view_please_repay_your)
    TextView mTextViewPleaseRepayDues;

    /**
     * Dues block on the with-bank card; only status 10 hides it.
     */
    @BindView(R.id.linear_layout_dues_upto)
    LinearLayout mLinearLayoutBankDetailsAutoPayment;


    // Steps given for registering for nach
    @BindView(R.id.linear_layout_nach_register)
    LinearLayout mLinearLayoutNachRegisterationSteps;

    /**
     * About-repayment section; only status 1 reveals it, in place of the registration steps.
     */
    @BindView(R.id.text_view_nach_about_repay_loan)
    RelativeLayout mRelativeLayoutNachAboutRepayment;

    /**
     * Bank-update note. Status 7 shows it with fixed text for active loans, status 10 makes it
     * visible with the layout's own text, and statuses 8, 9, 15 and 16 leave it hidden.
     */
    @BindView(R.id.setup_auto_payment_with_bank)
    TextView mTextViewSetupAutoPaymentWithBank;

    /**
     * Icons and texts of the registration-step row; only status 4 fills them, choosing the wording
     * by isManualNachUpload.
     */
    @BindView(R.id.status_icon)
    ImageView srStatusIcon;

    @BindView(R.id.status_title)
    TextView srStatusTitle;

    @BindView(R.id.status_subtitle)
    TextView srStatusSubTitle;

    @BindView(R.id.bank_status_icon)
    ImageView bankProcessStatusIcon;

    @BindView(R.id.text_view_test)
    TextView mTextViewTest;

    /**
     * Last model rendered by updateNachStatusView. onClick hands it to the setup fragment, so it
     * stays null until a valid status reply arrives.
     */
    private BaseResponseModel responseModel;
    /**
     * Host captured in onAttach and used for progress, toolbar title, back navigation and fragment
     * replacement; it stays null if the host does not implement FragmentHost.
     */
    private FragmentHost callback;
    /**
     * Name of the NACH object the setup fragment should work from, set by most status branches.
     * Code 11 sets nothing, so it keeps the value from an earlier render, or null on first load.
     */
    private String nachObjectType;

    /**
     * Maps a status code to an icon drawable and picks which of the two icon views to change.
     * Codes 6 and 11 touch only the without-bank icon, 14 sets both, and the other handled codes
     * set the with-bank icon. Any other code, such as 12, leaves both icons as they were. An
     * exception from the resource lookup is logged and swallowed, so a failed lookup leaves the
     * icon unchanged.
     */
    private void updateNachIcon(int nachStatus) {

        try {
            switch (nachStatus) {

                case 1:
                    // Nach is active
                    mImageViewCheckIcon.setImageDrawable(context.getDrawable(R.drawable.ic_nach_active));
                    break;



                // Codes 2 and 13 fall through to the pending drawable; 15 and 16 get the same
                // drawable through a separate case further down.
                case 2:
                case 13:
                    // Nach is pending
                    mImageViewCheckIcon.setImageDrawable(context.getDrawable(R.drawable.ic_nach_pending));
                    break;


                // Codes 3, 5, 9 and 10 fall through to the same failed drawable.
                case 3:
                case 5:

                case 9:
                case 10:
                    // Nach has failed
                    mImageViewCheckIcon.setImageDrawable(context.getDrawable(R.drawable.ic_nach_failed));
                    break;

                case 4:
                    //Nach has under review status
                    mImageViewCheckIcon.setImageDrawable(context.getDrawable(R.drawable.ic_nach_under_review));
                    break;


                case 8:
                    //Nach active with old bank
                    mImageViewCheckIcon.setImageDrawable(context.getDrawable(R.drawable.ic_nach_active_with_old_bank));
                    break;


                case 15:
                case 16:
                    //Nach is pending
                    mImageViewCheckIcon.setImageDrawable(context.getDrawable(R.drawable.ic_nach_pending));
                    break;


                // Status 14 renders on the without-bank card, yet the with-bank icon is set as
                // well.
                case 14:
                    mImageViewCheckIconWithoutBankDetails.setImageDrawable(context.getDrawable(R.drawable.ic_nach_pending));
                    mImageViewCheckIcon.setImageDrawable(context.getDrawable(R.drawable.ic_nach_pending));
                    break;

                // Status 6 fills only the without-bank icon, which matches the card its branch
                // reveals.
                case 6:
                    mImageViewCheckIconWithoutBankDetails.setImageDrawable(context.getDrawable(R.drawable.ic_nach_limit_increase));
                    break;

                // Status 7 reuses the under-review drawable of status 4.
                case 7:
                    mImageViewCheckIcon.setImageDrawable(context.getDrawable(R.drawable.ic_nach_under_review));
                    break;

                case 11:
                    mImageViewCheckIconWithoutBankDetails.setImageDrawable(context.getDrawable(R.drawable.ic_nach_calendar));
                    break;

                // Unlisted codes change neither icon.
                default:
                    break;

            }
        } catch (Exception e) {
            // The error is logged and printed, then the method returns normally; because each
            // branch calls it last, nothing further is skipped.
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }

    }

    /**
     * Renders one status reply. It stores the model, underlines the two repay links, then runs the
     * single branch whose code equals getCurrentNachStatus. Each branch reveals its card, copies
     * title and subtitle or fixed strings, masks an account number, formats an amount, picks a
     * background, usually sets nachObjectType, and ends with updateNachIcon. Branches turn views
     * on, or off where named, but never undo what an earlier render did. The inflated layout's
     * defaults therefore decide what a code without a branch shows.
     */
    private void updateNachStatusView(ApiResponse response) {

        try {
            // The model is stored before any view work, so onClick still has it even if a later
            // step in the branch throws.
            responseModel = response.responseModel;

            // Underline the repay dues links
            mTextviewRepayDues.setPaintFlags(mTextviewRepayDues.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // OR-ing in UNDERLINE_TEXT_FLAG keeps the view's existing paint flags and only adds
            // the underline.
            mTextviewRepayDuesWithoutDetails.setPaintFlags(mTextviewRepayDuesWithoutDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Shared default for active loans. Branches may repeat it or override it: status 1
            // hides mTextviewRepayDues again, and statuses 4 and 8 hide it in favour of the
            // continue button.
            if(response.responseModel.isLoanActive()) {
                mTextviewRepayDuesWithoutDetails.setVisibility(View.VISIBLE);
                mTextviewRepayDues.setVisibility(View.VISIBLE);
            }

            // Each branch reads the NACH object for its code. If that object or its account number
            // is null, or the number is shorter than four characters, an exception ends the branch
            // early. The outer catch then logs it and the screen stays partly filled.
            if (response.responseModel.getCurrentNachStatus() == 1) {

                // For active nach registration
                mRelativeLayoutWithBankDetails.setVisibility(View.VISIBLE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);
                mTextViewStatusMessage.setText(response.responseModel.getTitle());
                mTextViewBankName.setText(response.responseModel.getAcceptedNachObject().getBankName());
                // Masking keeps only the last four characters: an account number of 123456789012,
                // length 12, gives substring(8), which is 9012 and is shown as XXXX-9012.
                String accountNumber = response.responseModel.getAcceptedNachObject().getBankAccountNo().substring(response.responseModel.getAcceptedNachObject().getBankAccountNo().length() - 4);
                mTextViewAccountNumber.setText("XXXX-" + accountNumber);
                // Status 1 hides the amount row entirely, whereas the other with-bank branches
                // fill mTextviewAmountVal.
                mTextviewAmount.setVisibility(View.GONE);
                rlAmount.setVisibility(View.GONE);

                // The due-date row needs an active loan and a non-null, non-empty date. The null
                // test comes before length(), so a null date cannot throw here.
                if(response.responseModel.isLoanActive() && response.responseModel.getDuedate() != null && response.responseModel.getDuedate().length() > 0) {
                    mRelativeLayoutMonthlyBalance.setVisibility(View.VISIBLE);
                    mTextViewMonthlyBalanceValue.setText(response.responseModel.getDuedate());
                }

                // Status 1 swaps the registration steps for the about-repayment section and hides
                // setup, repay link, subheading and status info, leaving got-it as the only way
                // out.
                mLinearLayoutNachRegisterationSteps.setVisibility(View.GONE);
                mRelativeLayoutNachAboutRepayment.setVisibility(View.VISIBLE);
                mTextViewAutoPaymentSetup.setVisibility(View.GONE);
                mTextviewRepayDues.setVisibility(View.GONE);
                mTextViewSubHeading.setVisibility(View.GONE);
                mTextViewStatusInfo.setVisibility(View.GONE);
                btnGotIt.setVisibility(View.VISIBLE);

                // If the setup fragment is opened later, it works from the accepted object.
                nachObjectType = "AcceptedNachObject";

                updateNachIcon(response.responseModel.getCurrentNachStatus());

                // setOnClickListener replaces any earlier listener, so re-rendering does not stack
                // a second handler on the button.
                btnGotIt.setOnClickListener(view -> {
                    callback.navigateBack();
                });


            } else if (response.responseModel.getCurrentNachStatus() == 2) {

                // For pending nach registration
                mRelativeLayoutWithBankDetails.setVisibility(View.VISIBLE);
                // Status 2 keeps the registration steps hidden and shows subtitle and benefits on
                // a yellow card filled from the pending object.
                mLinearLayoutNachRegisterationSteps.setVisibility(View.GONE);
                mRelativeLayoutBenifitsAutoPayment.setVisibility(View.VISIBLE);
                mTextViewSubHeading.setVisibility(View.VISIBLE);
                mTextViewStatusInfo.setVisibility(View.GONE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);

                mTextViewStatusMessage.setText(response.responseModel.getTitle());
                mTextViewSubHeading.setText(response.responseModel.getSubTitle());
                mTextViewBankName.setText(response.responseModel.getPendingNachObject().getBankName());

                String accountNumber = response.responseModel.getPendingNachObject().getBankAccountNo().substring(response.responseModel.getPendingNachObject().getBankAccountNo().length() - 4);
                mTextViewAccountNumber.setText("XXXX-" + accountNumber);

                // getNachAmount is converted to a string before formatting, so a null amount
                // throws here and stops the branch.
                mTextviewAmountVal.setText(AmountFormatter.formatAmount(response.responseModel.getPendingNachObject().getNachAmount().toString()));
                // The safe-and-secure text goes to the view bound under the without-bank card,
                // even in this with-bank branch.
                mTextviewSafeAndSecure.setText(context.getResources().getString(R.string.safe_reliable_secure));

                // The yellow solid background is used by statuses 2, 4, 7, 8, 13, 15 and 16, and
                // by 14 on its own card; the pink-red gradient is used by statuses 3, 5, 9 and 10.
                Drawable drawable = context.getResources().getDrawable(R.drawable.background_yellow_solid);
                mRelativeLayoutWithBankDetails.setBackground(drawable);

                nachObjectType = "PendingNachObject";
                updateNachIcon(response.responseModel.getCurrentNachStatus());


            } else if (response.responseModel.getCurrentNachStatus() == 3) {

                // For rejected nach registration
                mTextViewStatusMessage.setText(response.responseModel.getTitle());
                // Status 3 fills the card from the rejected object and relabels the setup button
                // for re-setup.
                mTextViewSubHeading.setText(response.responseModel.getSubTitle());
                mTextViewBankName.setText(response.responseModel.getRejectedNachObject().getBankName());
                String accountNumber = response.responseModel.getRejectedNachObject().getBankAccountNo().substring(response.responseModel.getRejectedNachObject().getBankAccountNo().length() - 4);
                mTextViewAccountNumber.setText("XXXX-" + accountNumber);
                mTextviewAmountVal.setText(AmountFormatter.formatAmount(response.responseModel.getRejectedNachObject().getNachAmount().toString()));

                mRelativeLayoutBenifitsAutoPayment.setVisibility(View.VISIBLE);
                mRelativeLayoutWithBankDetails.setVisibility(View.VISIBLE);
                mTextViewSubHeading.setVisibility(View.VISIBLE);

                mTextViewStatusInfo.setVisibility(View.GONE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);

                mTextViewAutoPaymentSetup.setText(context.getResources().getString(R.string.resetup_autopayment));

                if(response.responseModel.isLoanActive()) {
                    mTextviewRepayDuesWithoutDetails.setVisibility(View.VISIBLE);
                    mTextviewRepayDues.setVisibility(View.VISIBLE);
                }

                Drawable drawable = context.getResources().getDrawable(R.drawable.background_gradient_pink_red);
                mRelativeLayoutWithBankDetails.setBackground(drawable);

                // Re-setup from status 3 works from the rejected object.
                nachObjectType = "RejectedNachObject";
                updateNachIcon(response.responseModel.getCurrentNachStatus());


            } else if (response.responseModel.getCurrentNachStatus() == 4) {

                // For under review status
                mRelativeLayoutWithBankDetails.setVisibility(View.VISIBLE);
                // Status 4 shows the registration steps and fills them with one of two wordings.
                mLinearLayoutNachRegisterationSteps.setVisibility(View.VISIBLE);

                // A manual upload shows the exclamation icon with a grey bank step. Otherwise both
                // step icons are green ticks with the request wording.
                if(response.responseModel.isManualNachUpload()) {
                    srStatusTitle.setText("NACH form under review");
                    srStatusSubTitle.setText("Once approved it will be sent to your bank for registration");
                    srStatusIcon.setImageDrawable(context.getDrawable(R.drawable.ic_exclamation));
                    bankProcessStatusIcon.setImageDrawable(context.getDrawable(R.drawable.ic_nach_right_grey));

                } else {
                    srStatusTitle.setText("Register for Smart Repay");
                    srStatusSubTitle.setText("You’ve requested Smart Repay");
                    srStatusIcon.setImageDrawable(context.getDrawable(R.drawable.ic_nach_right_green));
                    bankProcessStatusIcon.setImageDrawable(context.getDrawable(R.drawable.ic_nach_right_green));
                }

                // Status 4 hides setup and status info and offers got-it, plus the continue button
                // when the loan is active.
                mTextViewStatusInfo.setVisibility(View.GONE);
                mTextViewAutoPaymentSetup.setVisibility(View.GONE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);
                btnGotIt.setVisibility(View.VISIBLE);

                btnGotIt.setOnClickListener(view -> {
                    callback.navigateBack();
                });

                Drawable drawable = context.getResources().getDrawable(R.drawable.background_yellow_solid);
                mRelativeLayoutWithBankDetails.setBackground(drawable);
                mTextViewStatusMessage.setText(response.responseModel.getTitle());
                mTextViewSubHeading.setText(response.responseModel.getSubTitle());
                // Status 4 is the only branch that reads getProcessedNachObject, and it sets
                // nachObjectType to match.
                mTextViewBankName.setText(response.responseModel.getProcessedNachObject().getBankName());
                String accountNumber = response.responseModel.getProcessedNachObject().getBankAccountNo().substring(response.responseModel.getProcessedNachObject().getBankAccountNo().length() - 4);
                mTextViewAccountNumber.setText("XXXX-" + accountNumber);
                mTextviewAmountVal.setText(AmountFormatter.formatAmount(response.responseModel.getProcessedNachObject().getNachAmount().toString()));

                // With an active loan, the continue button, which onClick routes to
                // ESCollectionActivity, takes the place of the underlined repay link, and the
                // please-repay prompt appears.
                if (response.responseModel.isLoanActive()){
                    mTextViewContinue.setVisibility(View.VISIBLE);
                    mTextviewRepayDues.setVisibility(View.GONE);
                    mTextViewPleaseRepayDues.setVisibility(View.VISIBLE);
                }

                nachObjectType = "ProcessedNachObject";
                updateNachIcon(response.responseModel.getCurrentNachStatus());

            } else if (response.responseModel.getCurrentNachStatus() == 5) {

                // Status 5 uses two objects: the pink-red main card shows the rejected object and
                // the partial card shows the accepted one.
                mRelativeLayoutWithBankDetails.setVisibility(View.VISIBLE);
                mRelativeLayoutBenifitsAutoPayment.setVisibility(View.VISIBLE);
                mLinearLayoutAutoPaymentPartlyActive.setVisibility(View.VISIBLE);

                mTextViewStatusInfo.setVisibility(View.GONE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);
                mTextViewStatusMessage.setText(response.responseModel.getTitle());
                mTextViewSubHeading.setText(response.responseModel.getSubTitle());
                mTextViewBankName.setText(response.responseModel.getRejectedNachObject().getBankName());
                String accountNumber = response.responseModel.getRejectedNachObject().getBankAccountNo().substring(response.responseModel.getRejectedNachObject().getBankAccountNo().length() - 4);
                mTextViewAccountNumber.setText("XXXX-" + accountNumber);
                mTextviewAmountVal.setText(AmountFormatter.formatAmount(response.responseModel.getRejectedNachObject().getNachAmount().toString()));

                Drawable drawable = context.getResources().getDrawable(R.drawable.background_gradient_pink_red);
                mRelativeLayoutWithBankDetails.setBackground(drawable);

                // The main card shows the rejected object, but re-setup from status 5 works from
                // the accepted object.
                nachObjectType = "AcceptedNachObject";

                mTextViewPartlyBankName.setText(response.responseModel.getAcceptedNachObject().getBankName());
                String accountNo = response.responseModel.getAcceptedNachObject().getBankAccountNo().substring(response.responseModel.getAcceptedNachObject().getBankAccountNo().length() - 4);
                mTextViewPartlyAccountNumber.setText("XXXX-" + accountNo);
                mTextViewPartlyAmount.setText(AmountFormatter.formatAmount(response.responseModel.getAcceptedNachObject().getNachAmount().toString()));

                // This test checks only for null, so an empty due date still reveals the partial
                // due-date row with blank text.
                if(response.responseModel.isLoanActive() && response.responseModel.getDuedate() != null) {
                    mRelativeLayoutPartlyBalance.setVisibility(View.VISIBLE);
                    mTextViewPartlyMonthlyBalanceValue.setText(response.responseModel.getDuedate());
                }

                if (response.responseModel.isLoanActive()){
                    mTextviewRepayDuesWithoutDetails.setVisibility(View.VISIBLE);
                    mTextviewRepayDues.setVisibility(View.VISIBLE);
                }

                // Status 5 fills the headings and the middle line from fixed string resources
                // rather than from the reply.
                mTextViewAutoPaymentSetup.setText(context.getResources().getString(R.string.resetup_autopayment));
                mTextViewRepayLoantitle.setText(context.getResources().getString(R.string.repay_loan_in_one_go));
                mTextviewRepayLoanSubTitle.setText(context.getResources().getString(R.string.stop_repaying_dues_partly_through_app));
                mTextviewSafeAndSecure.setText(context.getResources().getString(R.string.safe_reliable_secure));
                mTextViewMiddleInfo.setText(context.getResources().getString(R.string.autopayment_partly_active_with));
                mTextViewDuesUpTo.setText(context.getResources().getString(R.string.dues_upto_the_below_amount));

                updateNachIcon(response.responseModel.getCurrentNachStatus());

                // **********
                // Without bank details for status 6

            } else if (response.responseModel.getCurrentNachStatus() == 6) {

                // For nach , pending for setup , with out details
                mRelativeLayoutWithoutBankDetails.setVisibility(View.VISIBLE);
                // Status 6 uses the without-bank card for title and subtitle; only the partial
                // card carries bank details, taken from the accepted object.
                mRelativeLayoutBenifitsAutoPayment.setVisibility(View.VISIBLE);
                mLinearLayoutAutoPaymentPartlyActive.setVisibility(View.VISIBLE);

                mTextViewStatusInfo.setVisibility(View.GONE);
                mTextViewStatusInfoWithoutBankDetails.setVisibility(View.VISIBLE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);
                mTextViewStatusMessageWithoutDetails.setText(response.responseModel.getTitle());
                mTextViewSubHeadingWithoutDetails.setText(response.responseModel.getSubTitle());

                mTextViewPartlyBankName.setText(response.responseModel.getAcceptedNachObject().getBankName());
                String accountNumber = response.responseModel.getAcceptedNachObject().getBankAccountNo().substring(response.responseModel.getAcceptedNachObject().getBankAccountNo().length() - 4);
                mTextViewPartlyAccountNumber.setText("XXXX-" + accountNumber);
                mTextViewPartlyAmount.setText(AmountFormatter.formatAmount(response.responseModel.getAcceptedNachObject().getNachAmount().toString()));

                mTextViewAutoPaymentSetup.setText(context.getResources().getString(R.string.resetup_autopayment));
                mTextViewDuesUpTo.setText(context.getResources().getString(R.string.dues_upto_the_below_amount));

                // Status 6 fills the without-bank info line with a fixed string; status 14 puts
                // tappable text in the same view.
                mTextViewStatusInfoWithoutBankDetails.setText(context.getResources().getString(R.string.setup_autopayment_in_one_step_new));

                mTextviewSafeAndSecure.setText(context.getResources().getString(R.string.safe_reliable_secure));

                mTextViewMiddleInfo.setText(context.getResources().getString(R.string.autopayment_partly_active_with));

                // For status 6, the due-date row appears whenever the loan is active, without a
                // null or empty check on the date.
                if(response.responseModel.isLoanActive()) {
                    mTextviewRepayDuesWithoutDetails.setVisibility(View.VISIBLE);
                    mTextviewRepayDues.setVisibility(View.VISIBLE);

                    mRelativeLayoutPartlyBalance.setVisibility(View.VISIBLE);
                    mTextViewPartlyMonthlyBalanceValue.setText(response.responseModel.getDuedate());
                }

                // Re-setup from status 6 works from the pending object, although the details on
                // screen come from the accepted one.
                nachObjectType = "PendingNachObject";
                updateNachIcon(response.responseModel.getCurrentNachStatus());

            } else if (response.responseModel.getCurrentNachStatus() == 7) {

                // For under review status
                mRelativeLayoutWithBankDetails.setVisibility(View.VISIBLE);
                // Status 7 shows the registration steps and a yellow card with the accepted
                // object's details, and hides setup.
                mLinearLayoutNachRegisterationSteps.setVisibility(View.VISIBLE);
                mTextViewStatusInfo.setVisibility(View.GONE);
                mTextViewAutoPaymentSetup.setVisibility(View.GONE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);
                mTextViewStatusMessage.setText(response.responseModel.getTitle());
                mTextViewSubHeading.setText(response.responseModel.getSubTitle());
                mTextViewBankName.setText(response.responseModel.getAcceptedNachObject().getBankName());
                String accountNumber = response.responseModel.getAcceptedNachObject().getBankAccountNo().substring(response.responseModel.getAcceptedNachObject().getBankAccountNo().length() - 4);
                mTextViewAccountNumber.setText("XXXX-" + accountNumber);
                mTextviewAmountVal.setText(AmountFormatter.formatAmount(response.responseModel.getAcceptedNachObject().getNachAmount().toString()));
                Drawable drawable = context.getResources().getDrawable(R.drawable.background_yellow_solid);
                mRelativeLayoutWithBankDetails.setBackground(drawable);

                // An active loan adds the bank-update note from
                // R.string.until_autopayment_is_udated_by_your_bank, the continue button and both
                // repay links. The due-date row is added only when a non-empty date exists.
                if(response.responseModel.isLoanActive()) {
                    mTextViewSetupAutoPaymentWithBank.setVisibility(View.VISIBLE);
                    mTextViewSetupAutoPaymentWithBank.setText(context.getResources().getString(R.string.until_autopayment_is_udated_by_your_bank));
                    mTextViewContinue.setVisibility(View.VISIBLE);
                    mTextviewRepayDuesWithoutDetails.setVisibility(View.VISIBLE);
                    mTextviewRepayDues.setVisibility(View.VISIBLE);

                    if(response.responseModel.getDuedate() != null && response.responseModel.getDuedate().length() > 0) {
                        mRelativeLayoutMonthlyBalance.setVisibility(View.VISIBLE);
                        mTextViewMonthlyBalanceValue.setText(response.responseModel.getDuedate());
                    }

                }

                nachObjectType = "AcceptedNachObject";
                updateNachIcon(response.responseModel.getCurrentNachStatus());

            } else if (response.responseModel.getCurrentNachStatus() == 8) {
                // Status 8 is laid out like status 7, except the bank note is hidden. For active
                // loans, the continue button and please-repay prompt take the place of the
                // underlined repay link.
                mRelativeLayoutWithBankDetails.setVisibility(View.VISIBLE);
                mLinearLayoutNachRegisterationSteps.setVisibility(View.VISIBLE);
                mTextViewSetupAutoPaymentWithBank.setVisibility(View.GONE);
                mTextViewStatusInfo.setVisibility(View.GONE);
                mTextViewAutoPaymentSetup.setVisibility(View.GONE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);
                mTextViewStatusMessage.setText(response.responseModel.getTitle());
                mTextViewSubHeading.setText(response.responseModel.getSubTitle());
                mTextViewBankName.setText(response.responseModel.getAcceptedNachObject().getBankName());
                String accountNumber = response.responseModel.getAcceptedNachObject().getBankAccountNo().substring(response.responseModel.getAcceptedNachObject().getBankAccountNo().length() - 4);
                mTextViewAccountNumber.setText("XXXX-" + accountNumber);
                mTextviewAmountVal.setText(AmountFormatter.formatAmount(response.responseModel.getAcceptedNachObject().getNachAmount().toString()));
                Drawable drawable = context.getResources().getDrawable(R.drawable.background_yellow_solid);
                mRelativeLayoutWithBankDetails.setBackground(drawable);

                if(response.responseModel.isLoanActive()) {
                    mTextViewContinue.setVisibility(View.VISIBLE);
                    mTextviewRepayDues.setVisibility(View.GONE);
                    mTextViewPleaseRepayDues.setVisibility(View.VISIBLE);

                    if(response.responseModel.getDuedate() != null && response.responseModel.getDuedate().length() > 0) {
                        mRelativeLayoutMonthlyBalance.setVisibility(View.VISIBLE);
                        mTextViewMonthlyBalanceValue.setText(response.responseModel.getDuedate());
                    }

                }

                nachObjectType = "AcceptedNachObject";
                updateNachIcon(response.responseModel.getCurrentNachStatus());

            } else if (response.responseModel.getCurrentNachStatus() == 9) {
                // Status 9 shows the rejected object on the pink-red main card and the accepted
                // object on the partial card, with old-bank wording from string resources.
                mRelativeLayoutWithBankDetails.setVisibility(View.VISIBLE);
                mLinearLayoutAutoPaymentPartlyActive.setVisibility(View.VISIBLE);
                mTextViewSetupAutoPaymentWithBank.setVisibility(View.VISIBLE);
                mTextViewSetupAutoPaymentWithBank.setVisibility(View.GONE);
                mRelativeLayoutBenifitsAutoPayment.setVisibility(View.VISIBLE);
                mLinearLayoutNachRegisterationSteps.setVisibility(View.GONE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);
                mTextViewStatusMessage.setText(response.responseModel.getTitle());
                mTextViewSubHeading.setText(response.responseModel.getSubTitle());
                mTextViewBankName.setText(response.responseModel.getRejectedNachObject().getBankName());
                String accountNumber = response.responseModel.getRejectedNachObject().getBankAccountNo().substring(response.responseModel.getRejectedNachObject().getBankAccountNo().length() - 4);
                mTextViewAccountNumber.setText("XXXX-" + accountNumber);
                mTextviewAmountVal.setText(AmountFormatter.formatAmount(response.responseModel.getRejectedNachObject().getNachAmount().toString()));

                // The partial card always reads the accepted object, so statuses 9, 15 and 16 need
                // both a rejected and an accepted object in the reply.
                mTextViewPartlyBankName.setText(response.responseModel.getAcceptedNachObject().getBankName());
                String accountNo = response.responseModel.getAcceptedNachObject().getBankAccountNo().substring(response.responseModel.getAcceptedNachObject().getBankAccountNo().length() - 4);
                mTextViewPartlyAccountNumber.setText("XXXX-" + accountNo);
                mTextViewPartlyAmount.setText(AmountFormatter.formatAmount(response.responseModel.getAcceptedNachObject().getNachAmount().toString()));


                mTextViewStatusInfo.setVisibility(View.GONE);
                mTextViewAutoPaymentSetup.setText(context.getResources().getString(R.string.resetup_autopayment));
                mTextViewMiddleInfo.setText(context.getResources().getString(R.string.autopayment_active_with_old_bank));
                mTextViewDuesUpTo.setText(context.getResources().getString(R.string.dues_upto_the_below_amount));
                mTextViewRepayLoantitle.setText(context.getResources().getString(R.string.stop_worrying_about_pay));
                mTextviewRepayLoanSubTitle.setText(context.getResources().getString(R.string.stop_transferring_money_to_old_account));
                mTextviewSafeAndSecure.setText(context.getResources().getString(R.string.safe_reliable_secure));

                // With an active loan, both repay links are shown and the continue button is
                // hidden; the partial due-date row still needs a non-empty date.
                if(response.responseModel.isLoanActive()) {
                    mTextviewRepayDuesWithoutDetails.setVisibility(View.VISIBLE);
                    mTextviewRepayDues.setVisibility(View.VISIBLE);
                    mTextViewContinue.setVisibility(View.GONE);

                    if(response.responseModel.getDuedate() != null && response.responseModel.getDuedate().length() > 0) {
                        mRelativeLayoutPartlyBalance.setVisibility(View.VISIBLE);
                        mTextViewPartlyMonthlyBalanceValue.setText(response.responseModel.getDuedate());
                    }


                }

                Drawable drawable = context.getResources().getDrawable(R.drawable.background_gradient_pink_red);
                mRelativeLayoutWithBankDetails.setBackground(drawable);

                nachObjectType = "RejectedNachObject";
                updateNachIcon(response.responseModel.getCurrentNachStatus());

            } else if (response.responseModel.getCurrentNachStatus() == 10) {
                // Status 10 hides the dues block on the main card, so only the partial card
                // carries bank details, all from the accepted object.
                mRelativeLayoutWithBankDetails.setVisibility(View.VISIBLE);
                mLinearLayoutAutoPaymentPartlyActive.setVisibility(View.VISIBLE);
                mRelativeLayoutBenifitsAutoPayment.setVisibility(View.VISIBLE);
                mTextViewSetupAutoPaymentWithBank.setVisibility(View.VISIBLE);
                mLinearLayoutBankDetailsAutoPayment.setVisibility(View.GONE);
                mTextViewStatusInfo.setVisibility(View.GONE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);
                mTextViewStatusMessage.setText(response.responseModel.getTitle());
                mTextViewSubHeading.setText(response.responseModel.getSubTitle());

                mTextViewPartlyBankName.setText(response.responseModel.getAcceptedNachObject().getBankName());
                String accountNumber = response.responseModel.getAcceptedNachObject().getBankAccountNo().substring(response.responseModel.getAcceptedNachObject().getBankAccountNo().length() - 4);
                mTextViewPartlyAccountNumber.setText("XXXX-" + accountNumber);
                mTextViewPartlyAmount.setText(AmountFormatter.formatAmount(response.responseModel.getAcceptedNachObject().getNachAmount().toString()));

                Drawable drawable = context.getResources().getDrawable(R.drawable.background_gradient_pink_red);
                mRelativeLayoutWithBankDetails.setBackground(drawable);

                mTextViewDuesUpTo.setText(context.getResources().getString(R.string.dues_upto_the_below_amount_will_be_auto_deducted));
                mTextViewRepayLoantitle.setText(context.getResources().getString(R.string.stop_worrying_about_pay));
                mTextviewRepayLoanSubTitle.setText(context.getResources().getString(R.string.stop_transferring_money_to_old_account));
                mTextviewSafeAndSecure.setText(context.getResources().getString(R.string.safe_reliable_secure));

                // Fragment.getString resolves the same resource as
                // context.getResources().getString while the fragment is attached; detached, it
                // throws IllegalStateException into the outer catch.
                mTextViewMiddleInfo.setText(getString(R.string.autopayment_active_with_old_bank));
                mTextViewAutoPaymentSetup.setText(context.getResources().getString(R.string.resetup_autopayment));

                if(response.responseModel.isLoanActive()) {
                    mTextviewRepayDuesWithoutDetails.setVisibility(View.VISIBLE);
                    mTextviewRepayDues.setVisibility(View.VISIBLE);

                    if(response.responseModel.getDuedate() != null && response.responseModel.getDuedate().length() > 0) {
                        mRelativeLayoutPartlyBalance.setVisibility(View.VISIBLE);
                        mTextViewPartlyMonthlyBalanceValue.setText(response.responseModel.getDuedate());
                    }

                }

                // Re-setup from status 10 works from the pending object.
                nachObjectType = "PendingNachObject";
                updateNachIcon(response.responseModel.getCurrentNachStatus());

            } else if (response.responseModel.getCurrentNachStatus() == 11) {

                // Status 11 reads no NACH object. The without-bank card gets fixed title and
                // subtitle strings, its setup button is hidden, and got-it navigates back.
                mRelativeLayoutBenifitsAutoPayment.setVisibility(View.VISIBLE);
                mRelativeLayoutWithoutBankDetails.setVisibility(View.VISIBLE);
                mTextViewAutoPaymentSetupWithoutDetails.setVisibility(View.GONE);
                mTextViewStatusInfo.setVisibility(View.GONE);

                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);

                btnGotIt.setVisibility(View.VISIBLE);

                btnGotIt.setOnClickListener(view -> {
                    callback.navigateBack();
                });

                // Passing null to setBackground removes whatever background the layout gave this
                // card.
                Drawable drawable = null;
                mRelativeLayoutWithoutBankDetails.setBackground(drawable);

                mTextViewStatusMessageWithoutDetails.setText(context.getResources().getString(R.string.repay_loan_with_zero_click));
                mTextViewSubHeadingWithoutDetails.setText(context.getResources().getString(R.string.we_understand_that_remebering_one_more_date));

                mTextviewSafeAndSecure.setText(context.getResources().getString(R.string.safe_reliable_secure));

                // Status 11 sets no nachObjectType, so the field keeps whatever an earlier render
                // stored.
                updateNachIcon(response.responseModel.getCurrentNachStatus());

            } else if (response.responseModel.getCurrentNachStatus() == 13) {

                // Status 13 shows a yellow card relabelled for re-setup; for active loans, only
                // the with-bank repay link is shown.
                mRelativeLayoutWithBankDetails.setVisibility(View.VISIBLE);
                mRelativeLayoutBenifitsAutoPayment.setVisibility(View.VISIBLE);

                mTextViewStatusInfo.setVisibility(View.GONE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);

                mTextViewStatusMessage.setText(response.responseModel.getTitle());
                mTextViewSubHeading.setText(response.responseModel.getSubTitle());


                Drawable drawable = context.getResources().getDrawable(R.drawable.background_yellow_solid);
                mRelativeLayoutWithBankDetails.setBackground(drawable);

                mTextViewAutoPaymentSetup.setText(context.getResources().getString(R.string.resetup_autopayment));
                if(response.responseModel.isLoanActive()) {
                    mTextviewRepayDues.setVisibility(View.VISIBLE);
                }

                // Status 13 shares the pending icon with status 2, but its details come from the
                // rejected object.
                mTextViewBankName.setText(response.responseModel.getRejectedNachObject().getBankName());
                mTextviewAmountVal.setText(AmountFormatter.formatAmount(response.responseModel.getRejectedNachObject().getNachAmount().toString()));
                String accountNo = response.responseModel.getRejectedNachObject().getBankAccountNo().substring(response.responseModel.getRejectedNachObject().getBankAccountNo().length() - 4);
                mTextViewAccountNumber.setText("XXXX-" + accountNo);
                mTextviewSafeAndSecure.setText(context.getResources().getString(R.string.safe_reliable_secure));

                nachObjectType = "RejectedNachObject";
                updateNachIcon(response.responseModel.getCurrentNachStatus());

            } else if (response.responseModel.getCurrentNachStatus() == 14) {

                // Status 14 uses the without-bank card with the reply's title and subtitle, and
                // relabels that card's own setup button for re-setup.
                mRelativeLayoutBenifitsAutoPayment.setVisibility(View.VISIBLE);
                mRelativeLayoutWithoutBankDetails.setVisibility(View.VISIBLE);
                mTextViewStatusInfo.setVisibility(View.GONE);
                mTextViewStatusInfoWithoutBankDetails.setVisibility(View.VISIBLE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);

                Drawable drawable = context.getResources().getDrawable(R.drawable.background_yellow_solid);
                mRelativeLayoutWithoutBankDetails.setBackground(drawable);

                mTextViewStatusMessageWithoutDetails.setText(response.responseModel.getTitle());
                mTextViewSubHeadingWithoutDetails.setText(response.responseModel.getSubTitle());

                mTextviewSafeAndSecure.setText(context.getResources().getString(R.string.safe_reliable_secure));
                mTextViewAutoPaymentSetupWithoutDetails.setText(context.getResources().getString(R.string.resetup_autopayment));

                if (response.responseModel.isLoanActive()){
                    mTextviewRepayDuesWithoutDetails.setVisibility(View.VISIBLE);
                    mTextviewRepayDues.setVisibility(View.VISIBLE);
                }

                // The final three characters, (?), form the tappable part; the span offsets below
                // rely on the string ending with them.
                String textToShow = "Setup Smart Repay to enjoy hassle free repayment (?)";

                SpannableString ss = new SpannableString(textToShow);

                // The trailing "(?)" opens an explanation dialog
                ClickableSpan clickableSpan = new ClickableSpan() {

                    // Tapping the span opens a fixed info dialog through the inherited
                    // dialogHelper field, whereas onClick calls DialogHelper.getInstance.
                    @Override
                    public void onClick(View v) {
                        dialogHelper.showInfoDialog("At Acme Credit, we offer multiple products to our customers. Some of these products are financed by our partner lenders.\n\nWe need you to Setup Smart Repay again because, the products you have activated are offered by a new lender partner.","Why Setup Smart Repay Again?","",false);
                    }

                    // ClickableSpan underlines its text by default; clearing the underline after
                    // the super call leaves the link marked by colour only.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };

                // Start is length minus 3 and end is length. For this 52-character string, the
                // span covers indices 49 to 51. SPAN_INCLUSIVE_INCLUSIVE matters only if text is
                // later inserted at either edge.
                ss.setSpan(clickableSpan, textToShow.length() - 3, textToShow.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The same range gets R.color.tealish so the tappable part stands out from the
                // rest of the line.
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tealish)), textToShow.length() - 3, textToShow.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTextViewStatusInfoWithoutBankDetails.setText(ss);
                // LinkMovementMethod routes touches to the ClickableSpan; without it the text
                // would show but not react to taps.
                mTextViewStatusInfoWithoutBankDetails.setMovementMethod(LinkMovementMethod.getInstance());
                // A transparent highlight stops the pressed span from flashing the default
                // selection colour.
                mTextViewStatusInfoWithoutBankDetails.setHighlightColor(Color.TRANSPARENT);

                // Re-setup from status 14 works from the pending object.
                nachObjectType = "PendingNachObject";
                updateNachIcon(response.responseModel.getCurrentNachStatus());

            } else if (response.responseModel.getCurrentNachStatus() == 15) {

                // Status 15 uses the same two-card layout as status 9, but on a yellow background
                // with partly-active middle text, and re-setup works from the accepted object.
                mRelativeLayoutWithBankDetails.setVisibility(View.VISIBLE);
                mLinearLayoutAutoPaymentPartlyActive.setVisibility(View.VISIBLE);
                mTextViewSetupAutoPaymentWithBank.setVisibility(View.VISIBLE);
                mTextViewSetupAutoPaymentWithBank.setVisibility(View.GONE);
                mRelativeLayoutBenifitsAutoPayment.setVisibility(View.VISIBLE);
                mLinearLayoutNachRegisterationSteps.setVisibility(View.GONE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);
                mTextViewStatusMessage.setText(response.responseModel.getTitle());
                mTextViewSubHeading.setText(response.responseModel.getSubTitle());
                mTextViewBankName.setText(response.responseModel.getRejectedNachObject().getBankName());
                String accountNumber = response.responseModel.getRejectedNachObject().getBankAccountNo().substring(response.responseModel.getRejectedNachObject().getBankAccountNo().length() - 4);
                mTextViewAccountNumber.setText("XXXX-" + accountNumber);
                mTextviewAmountVal.setText(AmountFormatter.formatAmount(response.responseModel.getRejectedNachObject().getNachAmount().toString()));

                mTextViewPartlyBankName.setText(response.responseModel.getAcceptedNachObject().getBankName());
                String accountNo = response.responseModel.getAcceptedNachObject().getBankAccountNo().substring(response.responseModel.getAcceptedNachObject().getBankAccountNo().length() - 4);
                mTextViewPartlyAccountNumber.setText("XXXX-" + accountNo);
                mTextViewPartlyAmount.setText(AmountFormatter.formatAmount(response.responseModel.getAcceptedNachObject().getNachAmount().toString()));


                mTextViewStatusInfo.setVisibility(View.GONE);
                mTextViewAutoPaymentSetup.setText(context.getResources().getString(R.string.resetup_autopayment));
                mTextViewMiddleInfo.setText(context.getResources().getString(R.string.autopayment_partly_active_with));
                mTextViewDuesUpTo.setText(context.getResources().getString(R.string.dues_upto_the_below_amount));

                if (response.responseModel.isLoanActive()){
                    mTextviewRepayDuesWithoutDetails.setVisibility(View.VISIBLE);
                    mTextviewRepayDues.setVisibility(View.VISIBLE);
                }

                Drawable drawable = context.getResources().getDrawable(R.drawable.background_yellow_solid);
                mRelativeLayoutWithBankDetails.setBackground(drawable);

                if(response.responseModel.isLoanActive() && response.responseModel.getDuedate() != null && response.responseModel.getDuedate().length() > 0) {
                    mRelativeLayoutPartlyBalance.setVisibility(View.VISIBLE);
                    mTextViewPartlyMonthlyBalanceValue.setText(response.responseModel.getDuedate());
                }

                nachObjectType = "AcceptedNachObject";
                updateNachIcon(response.responseModel.getCurrentNachStatus());

            } else if (response.responseModel.getCurrentNachStatus() == 16) {

                // Status 16 repeats the layout of status 15 with old-bank middle text, and
                // re-setup works from the rejected object.
                mRelativeLayoutWithBankDetails.setVisibility(View.VISIBLE);
                mLinearLayoutAutoPaymentPartlyActive.setVisibility(View.VISIBLE);
                mTextViewSetupAutoPaymentWithBank.setVisibility(View.VISIBLE);
                mTextViewSetupAutoPaymentWithBank.setVisibility(View.GONE);
                mRelativeLayoutBenifitsAutoPayment.setVisibility(View.VISIBLE);
                mLinearLayoutNachRegisterationSteps.setVisibility(View.GONE);
                mLinearLayoutParentLayout.setVisibility(View.VISIBLE);
                mLinearLayoutParent.setVisibility(View.VISIBLE);
                mTextViewStatusMessage.setText(response.responseModel.getTitle());
                mTextViewSubHeading.setText(response.responseModel.getSubTitle());
                mTextViewBankName.setText(response.responseModel.getRejectedNachObject().getBankName());
                String accountNumber = response.responseModel.getRejectedNachObject().getBankAccountNo().substring(response.responseModel.getRejectedNachObject().getBankAccountNo().length() - 4);
                mTextViewAccountNumber.setText("XXXX-" + accountNumber);
                mTextviewAmountVal.setText(AmountFormatter.formatAmount(response.responseModel.getRejectedNachObject().getNachAmount().toString()));

                mTextViewPartlyBankName.setText(response.responseModel.getAcceptedNachObject().getBankName());
                String accountNo = response.responseModel.getAcceptedNachObject().getBankAccountNo().substring(response.responseModel.getAcceptedNachObject().getBankAccountNo().length() - 4);
                mTextViewPartlyAccountNumber.setText("XXXX-" + accountNo);
                mTextViewPartlyAmount.setText(AmountFormatter.formatAmount(response.responseModel.getAcceptedNachObject().getNachAmount().toString()));


                mTextViewStatusInfo.setVisibility(View.GONE);
                mTextViewAutoPaymentSetup.setText(context.getResources().getString(R.string.resetup_autopayment));
                mTextViewMiddleInfo.setText(context.getResources().getString(R.string.autopayment_active_with_old_bank));
                mTextViewDuesUpTo.setText(context.getResources().getString(R.string.dues_upto_the_below_amount));
                mTextviewSafeAndSecure.setText(context.getResources().getString(R.string.safe_reliable_secure));

                if (response.responseModel.isLoanActive()){
                    mTextviewRepayDuesWithoutDetails.setVisibility(View.VISIBLE);
                    mTextviewRepayDues.setVisibility(View.VISIBLE);
                }

                Drawable drawable = context.getResources().getDrawable(R.drawable.background_yellow_solid);
                mRelativeLayoutWithBankDetails.setBackground(drawable);

                if(response.responseModel.isLoanActive() && response.responseModel.getDuedate() != null && response.responseModel.getDuedate().length() > 0) {
                    mRelativeLayoutPartlyBalance.setVisibility(View.VISIBLE);
                    mTextViewPartlyMonthlyBalanceValue.setText(response.responseModel.getDuedate());
                }

                nachObjectType = "RejectedNachObject";
                updateNachIcon(response.responseModel.getCurrentNachStatus());

            }

        } catch (Exception e) {
            // An exception in any branch, such as a short account number or a null object, ends
            // rendering here; views set before the throw keep their new state.
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }

    }


    /**
     * Called by the response bus for replies while this fragment is registered, but it acts only
     * on NACH_STATUS. An HTTP 200 reply with isValidFlag renders the screen. A 200 reply without
     * it shows getDashMessage in a dialog that navigates back when closed, and reports the error
     * through Utility. Any other status code goes to dialogHelper.handleErrorCode.
     */
    @Override
    public void onResponse(ApiResponse response) {
        try {
            // Only the NACH status reply is handled here
            if (response.requestType == RequestType.NACH_STATUS) {
                // Progress is hidden before the status code is checked, so it is cleared on
                // success and on every error path.
                callback.showProgress(false);
                int responseCode = response.statusCode;

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    if (response.responseModel.isValidFlag()) {
                        updateNachStatusView(response);
                    } else {
                        // The result bundle is ignored; whatever the dialog returns, the screen is
                        // left.
                        dialogHelper.showDialogWithListener(response.responseModel.getDashMessage(), null, "",
                                true, new DialogHelper.DialogListener() {
                                    @Override
                                    public void onDialogResult(Bundle bundle) {
                                        callback.navigateBack();
                                    }
                                });

                        // The error is reported after the dialog is shown, with the server message
                        // and the reply's errorDetails.
                        Utility.getInstance(context).reportError(logTag, response.responseModel.getDashMessage(), response.errorDetails);
                    }
                } else {

                    // Non-200 replies neither render nor navigate back from here; the error
                    // handling is left to handleErrorCode with the root view.
                    dialogHelper.handleErrorCode(responseCode, rootView);

                }

            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }

    }

    /**
     * Captures the host only if it implements FragmentHost. onCreateView and onStart call callback
     * without a null check, so this fragment needs such a host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            callback = (FragmentHost) context;

        }
    }

    /**
     * One handler for the views wired in onCreateView, dispatched by view id; ids not listed fall
     * through the switch and do nothing. Exceptions are logged and swallowed.
     */
    @Override
    public void onClick(View view) {

        try {
            switch (view.getId()) {

                // Both setup buttons open ESSetUpAutoPaymentFragment with the last rendered model
                // and nachObjectType. Both values are null if a button is tapped before a valid
                // reply arrives. The setup preference is stored as false before the fragment is
                // replaced.
                case R.id.button_auto_payment_setup:
                case R.id.button_auto_payment_setup_without_bank_details:
                    ESSetUpAutoPaymentFragment esSetUpAutoPaymentFragment = new ESSetUpAutoPaymentFragment();
                    esSetUpAutoPaymentFragment.initData(responseModel, nachObjectType, false, false);
                    LocalPrefs.saveBoolean(getString(R.string.autopayment_setup), false);
                    callback.replaceFragment(esSetUpAutoPaymentFragment);
                    break;

                // Both amount info icons open the same fixed explanation dialog.
                case R.id.text_view_info:
                case R.id.text_view_partly_info:
                    DialogHelper.getInstance(context).showInfoDialog("This amount is the highest loan limit that you can borrow from Acme Credit.\n\nWe'll only deduct the EMI amount, on your EMI repayment date", "Why this amount?", "", false);
                    break;

                // Both due-date info icons open the same fixed dialog about when the deduction
                // happens.
                case R.id.text_view_monthly_balance_info:
                case R.id.text_view_partly_monthly_balance_info:
                    DialogHelper.getInstance(context).showInfoDialog("On your repayment day, your bank may deduct your due amount any time between 7:00 AM and 4:00 PM.\n\nHence, please maintain adequate balance one day before your repayment date to avoid any bounce charges.", "Why this Date?", "", false);
                    break;

                // The continue button and both repay links start ESCollectionActivity with a
                // scene-transition animation built from the host activity.
                case R.id.button_next:
                case R.id.text_view_repay_dues:
                case R.id.text_view_repay_dues_without_bank_details:
                    startActivity(new Intent(getActivity(), ESCollectionActivity.class), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }

    }

    /**
     * Inflates the layout, takes context from the root view and binds the fields before any of
     * them is touched. Only click listeners are wired here; content waits for the status reply
     * requested in onStart.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esauto_payment, container, false);
        // context comes from the inflated view and is then used by updateNachStatusView and the
        // click handlers.
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        // This call sits outside the try, so a null callback throws out of onCreateView instead of
        // being logged.
        callback.setToolbarTitle(context.getResources().getString(R.string.auto_payment_title));

        try {
            // These nine views route to onClick; the got-it button instead gets its own lambda
            // each time a branch shows it.
            mTextViewAutoPaymentSetup.setOnClickListener(this);
            mTextViewAutoPaymentSetupWithoutDetails.setOnClickListener(this);
            mTextViewAmountInfo.setOnClickListener(this);
            mTextviewRepayDues.setOnClickListener(this);
            mTextViewPartlyInfo.setOnClickListener(this);
            mTextViewPartlyMonthlyBalanceInfo.setOnClickListener(this);
            mTextViewContinue.setOnClickListener(this);
            mTextviewRepayDuesWithoutDetails.setOnClickListener(this);
            mTextViewMonthlyBalanceInfo.setOnClickListener(this);

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Unbinding releases the ButterKnife bindings, so no view field may be used after this until
     * the next onCreateView binds again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Registers for replies and requests the status afresh each time the fragment starts, so
     * returning to this screen re-renders with current data. The progress indicator shown here is
     * hidden in onResponse.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Registration comes before the send, so the fragment is listening before its reply can be
        // delivered.
        if (responseBus != null) {
            responseBus.register(this);
        }

        try {

            CommonReqModel commonReqModel = new CommonReqModel();
            commonReqModel.setRequestId("nachStatus");
            // Progress is shown before the request and cleared only in onResponse, so it stays on
            // if no NACH_STATUS reply arrives.
            callback.showProgress(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.NACH_STATUS, commonReqModel);
            responseBus.send(apiRequest);

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Unregisters to pair with onStart, so replies delivered after stop do not reach onResponse.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (responseBus != null) {
            responseBus.unregister(this);
        }

    }
}
