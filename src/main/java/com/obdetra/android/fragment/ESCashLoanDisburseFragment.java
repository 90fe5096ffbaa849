/*
 * Lets a user choose a cash loan amount for one sub-product, asks the server for a quote, shows
 * the resulting fees, interest, stamp duty and EMI, and hands the quoted details to a confirmation
 * screen. onCreate reads the sub-product from the arguments, and onCreateView binds the views,
 * runs setupViews and requests a first quote at the product's maximum limit. Each quote request
 * goes out through requestCreation and comes back in onApiResponse, which passes the model to
 * showCreationDetails and then updateOfferState. The fields filled from the last good quote are
 * shared between rendering and the Next button, which forwards them to the confirmation fragment.
 * The recalculateRequired flag keeps Next from proceeding with an amount that differs from the one
 * last quoted.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.background.BackgroundSyncHelper;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.CreationRequestModel;
import com.obdetra.android.bean.responsemodels.ProductDetail;
import com.obdetra.android.bean.responsemodels.ProductVo;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ActionRunner;
import com.obdetra.android.utility.ErrorLogger;
import app.util.PermissionHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.net.HttpURLConnection;
import java.util.Objects;

/**
 * Handles five callbacks: API replies, button clicks, the dialog confirm result, the OTP result
 * and the permission-granted callback from the sliding permission screen.
 */
public class ESCashLoanDisburseFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener,
        DialogHelper.DialogListener, ESOTPBottomSheetFragment.OtpResultListener, ESPermissionDisburseFragment.PermissionCallback {
    /**
     * Set unclickable while a quote request is in flight, and made clickable again as soon as any
     * creation response arrives.
     */
    @BindView(R.id.button_next)
    TextView mButtonNext;

    /**
     * Gets a gradient background chosen from the sub-product's tenure in setupViews.
     */
    @BindView(R.id.card_view_limit)
    CardView mCardViewLimit;
    /**
     * Made visible only when a quote carries a non-empty rebate message, and never hidden again in
     * this class.
     */
    @BindView(R.id.card_view_rebate)
    CardView mCardViewRebate;
    /**
     * Holds the employee code and email inputs, shown once a quote marks the request as an HR
     * tie-up.
     */
    @BindView(R.id.card_view_edit_text_fields)
    CardView mCardViewTextField;

    /**
     * Capped at 7 characters; every edit resets the promo code state through the text watcher.
     */
    @BindView(R.id.edit_text_enter_amount)
    EditText mEditTextAmount;
    /**
     * Checked on Next only for HR tie-ups: it must be non-empty and contain the domain string from
     * the quote.
     */
    @BindView(R.id.edit_text_email)
    EditText mEditTextEmail;
    @BindView(R.id.edit_text_employee_code)
    EditText mEditTextEmpCode;
    /**
     * Capped at 15 characters, matching the length passed to validateField when Apply is tapped.
     */
    @BindView(R.id.edit_text_promo_code)
    EditText mEditTextPromoCode;

    @BindView(R.id.av_indicator_view)
    AVLoadingIndicatorView mLoadingIndicatorView;
    /**
     * Hidden when a quote request is sent and shown again when the response is rendered, whether
     * it succeeded or failed.
     */
    @BindView(R.id.rel_lay_repay_amount_card)
    RelativeLayout mRelativeLayoutAmountCard;
    /**
     * Its label toggles between apply and cancel, and onClick reads that label to decide whether
     * to drop an applied promo.
     */
    @BindView(R.id.text_view_apply)
    TextView mTextViewApply;
    @BindView(R.id.text_view_avail_limit_value)
    TextView mTextViewAvailableLimit;
    @BindView(R.id.text_view_processing_roi)
    TextView mTextViewProcessingRoi;
    @BindView(R.id.text_view_promo_message)
    TextView mTextViewPromoMessage;
    @BindView(R.id.text_view_rebate_message)
    TextView mTextViewRebateMessage;
    @BindView(R.id.text_view_repay_amount_message)
    TextView mTextViewRepayAmount;
    @BindView(R.id.text_view_repay_amount)
    TextView textViewRepayAmountShow;
    private String accountNumber;
    private String bankName;
    /**
     * Latest successful quote; the Next button reads its HR tie-up flag and domain, and its rebate
     * amount feeds the fee tap dialog.
     */
    private CreationRequestModel creationRequest;
    private String firstRepayDate;
    /**
     * Time of the last accepted Next tap from SystemClock.elapsedRealtime, used to ignore repeats
     * within 1000 ms.
     */
    private long lastClickTime = 0;
    private String lastRepayDate;
    private Float emiAmount;
    /**
     * Amount the server actually quoted; validateAmount compares the typed amount against it when
     * recalculateRequired is set.
     */
    private Long loanAmount;
    private String mobileNumber;
    /**
     * Null until the first successful quote, so the placeholder fee text in setupViews skips the
     * convenience fee line.
     */
    private ProductDetail productDetail;
    /**
     * True only while handling Next; the Confirm and Apply taps and every new request clear it, so
     * only Next insists the typed amount matches the last quote.
     */
    private Boolean recalculateRequired = false;
    /**
     * Read from the "param1" argument in onCreate; it supplies the product id, tenure and the min
     * and max limits used throughout.
     */
    private ProductVo.SubProduct subProduct;
    private final String logTag = ESCashLoanDisburseFragment.class.getSimpleName();

    /**
     * Wires the click handlers, shows the maximum limit, picks the limit card colour, installs
     * input limits and watchers, and fills the fee text with zero placeholders until a quote
     * arrives.
     */
    private void setupViews() {
        try {
            rootView.findViewById(R.id.button_next).setOnClickListener(this);
            rootView.findViewById(R.id.button_confirm).setOnClickListener(this);
            mTextViewApply.setOnClickListener(this);

            mTextViewAvailableLimit.setText(formValidator.formatAmount(String.valueOf(subProduct.getProductmaxLimit())));

            // Order matters: tenure 12 or more is checked first, and product id 133 with tenure 3
            // is caught before the general tenure 3 case. For example, tenure 3 on product 133
            // gives tealish, tenure 3 on any other product gives faded blue, tenure 24 gives
            // yellow and tenure 2 falls through to tealish.
            if (subProduct.getTenure() >= 12) {
                mCardViewLimit.setBackground(getResources().getDrawable(R.drawable.background_gradient_yellow));
            } else if (subProduct.getProductId() == 133 && subProduct.getTenure() == 3) {
                mCardViewLimit.setBackground(getResources().getDrawable(R.drawable.background_gradient_tealish));
            } else if (subProduct.getTenure() == 1) {
                mCardViewLimit.setBackground(getResources().getDrawable(R.drawable.background_gradient_tealish));
            } else if (subProduct.getTenure() == 3) {
                mCardViewLimit.setBackground(getResources().getDrawable(R.drawable.background_gradient_fadded_blue));
            } else if (subProduct.getTenure() == 6) {
                mCardViewLimit.setBackground(getResources().getDrawable(R.drawable.background_gradient_pink_red));
            } else {
                mCardViewLimit.setBackground(getResources().getDrawable(R.drawable.background_gradient_tealish));
            }

            mEditTextPromoCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

            // Any edit to the promo code hides the message from the previous apply attempt.
            mEditTextPromoCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    mTextViewPromoMessage.setVisibility(View.GONE);
                }
            });

            mEditTextAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});

            // Every change to the amount resets the promo state, enabling and clearing the promo
            // field, so an offer applied for one amount is not carried to another.
            mEditTextAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {

                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    updateOfferState(null, true);
                }
            });

            // On Enter or Done the amount is checked for being a multiple of 1000: 25500 leaves
            // 500 and shows the dialog, while 25000 passes silently. The listener returns false
            // either way, so the keyboard's default action still runs.
            mEditTextAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                    try {
                        // A null key event happens for IME actions, so the Done action id is
                        // tested on its own.
                        if (((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || i == EditorInfo.IME_ACTION_DONE) {
                            if (Integer.parseInt(mEditTextAmount.getText().toString().trim()) % 1000 != 0) {
                                // validate amount multiple of thousand
                                dialogHelper.showDialog(getResources().getString(R.string.emi_withdrawal_amount_multiple_thousand), null, false, null);
                                return false;
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e, logTag);
                        e.printStackTrace();
                    }
                    return false;
                }
            });

            // Placeholder breakdown with zero amounts; the <br> tags become line breaks through
            // Html.fromHtml.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Processing Fee " + formValidator.formatAmount(String.valueOf(0)) + " " + " + GST <br>");
            stringBuilder.append("Interest Amount " + formValidator.formatAmount(String.valueOf(0)));
            stringBuilder.append(" (Int Rate" + " 0% p.a.) <br>");
            stringBuilder.append("Stamp Duty " + formValidator.formatAmount(String.valueOf(0)));

            // On first setup productDetail is still null, so this line is normally skipped until a
            // quote has been rendered.
            if (productDetail != null && productDetail.getOtherFeeCharges() != 0) {
                stringBuilder.append("<br>SalaryCard One Time Convenience Fees " + formValidator.formatAmount(String.valueOf(productDetail.getOtherFeeCharges())));

            }

            mTextViewProcessingRoi.setText(Html.fromHtml(stringBuilder.toString()));

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * With isStartingState true it restores the untouched state: Apply label, enabled and empty
     * promo field, and hidden message. Otherwise it reflects the quote's offer flag: null changes
     * nothing, true shows Cancel, locks the field and shows the offer message, and false keeps
     * Apply, leaves the field editable and shows the message.
     */
    private void updateOfferState(CreationRequestModel creationModel, boolean isStartingState) {
        try {
            if (isStartingState) {
                mTextViewApply.setText(getResources().getString(R.string.apply));

                mEditTextPromoCode.setEnabled(true);
                // Clearing the field fires the promo watcher, which hides the message as well.
                mEditTextPromoCode.setText("");
                mTextViewPromoMessage.setVisibility(View.GONE);
                return;
            }

            if (creationModel.getOfferFlag() == null) {
                return;
            }
            // promo code is applied
            if (creationModel.getOfferFlag()) {
                mTextViewApply.setText(getResources().getString(R.string.cancel));

                mEditTextPromoCode.setEnabled(false);
                mTextViewPromoMessage.setText(creationModel.getOfferMessage());
                mTextViewPromoMessage.setVisibility(View.VISIBLE);
            } else {
                //promo code is not applied
                mTextViewApply.setText(getResources().getString(R.string.apply));

                mEditTextPromoCode.setEnabled(true);
                mTextViewPromoMessage.setText(creationModel.getOfferMessage());
                mTextViewPromoMessage.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * A null model means the quote failed: the amount is cleared and the repayment card shows
     * zero. A non-null model is stored, and its details fill the fee text, the repayment line, the
     * offer state and the optional cards.
     */
    private void showCreationDetails(CreationRequestModel creationModel) {
        try {
            if (creationModel == null) {
                // Clearing the amount also fires the amount watcher, which resets the promo state.
                mEditTextAmount.setText("");
                mRelativeLayoutAmountCard.setVisibility(View.VISIBLE);
                mTextViewRepayAmount.setText("You're not repaying anything anyone!");
                textViewRepayAmountShow.setText(formValidator.formatAmount(String.valueOf(0)));
                return;
            }

            // These fields are the ones the Next button forwards to the confirmation fragment, so
            // they always describe the last successful quote.
            creationRequest = creationModel;
            mobileNumber = String.valueOf(creationModel.getMdn());
            bankName = creationModel.getBankName();
            accountNumber = creationModel.getAccountNumber();

            loanAmount = creationModel.getLoanAmount();
            emiAmount = creationModel.getProductDetail().getEmiAmount();
            // Reads the first and last EMI breakup entries; an empty list throws here, the catch
            // logs it, and the rest of the rendering is skipped.
            firstRepayDate = creationModel.getProductDetail().getEmiBreakups().get(0).getRepayDate();
            lastRepayDate = creationModel.getProductDetail().getEmiBreakups().get(creationModel.getProductDetail().getEmiBreakups().size() - 1).getRepayDate();

            productDetail = creationModel.getProductDetail();

            StringBuilder stringBuilder = new StringBuilder();

            // Three fee layouts: a rebate message with a normal fee shows the normal fee struck
            // through before the final fee, plus "*" and "(i)"; a rebate message alone shows the
            // final fee with "*"; otherwise a plain fee line is shown. The first two make the fee
            // text tappable.
            if (creationRequest.getRebateMessage() != null && creationRequest.getRebateMessage().length() > 0 && creationRequest.getNormalFees() != null) {
                String feeString = "Processing Fee \u20B9" + " <strike>" + formValidator.formatAmount(String.valueOf(creationRequest.getNormalFees())).substring(1) + "</strike> " + formValidator.formatAmount(String.valueOf(productDetail.getFinalFeeCharges())).substring(1) + "* + GST  ";
                stringBuilder.append(feeString + "(i)<br>");
                stringBuilder.append("Interest Amount " + formValidator.formatAmount(String.valueOf(productDetail.getTotalInterestAmount())));
                stringBuilder.append(" (Int Rate" + " " + productDetail.getRateOfInterest() + "% p.a.) <br>");
                stringBuilder.append("Stamp Duty " + formValidator.formatAmount(String.valueOf(productDetail.getStampDuty())));

                if (productDetail != null && productDetail.getOtherFeeCharges() != 0) {
                    stringBuilder.append("<br>SalaryCard One Time Convenience Fees " + formValidator.formatAmount(String.valueOf(productDetail.getOtherFeeCharges())));

                }

                // The handler reads creationRequest when tapped, so it reports the rebate of the
                // latest quote and shows nothing when that rebate amount is null.
                mTextViewProcessingRoi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (creationRequest.getRebateAmount() != null) {
                            String message = formValidator.formatAmount(String.valueOf(creationRequest.getRebateAmount())) + " is reduced from your processing fee for foreclosing your previous loan early";
                            dialogHelper.showDialog(message, "Congratulations!", false, null);
                        }
                    }
                });
                mTextViewProcessingRoi.setText(Html.fromHtml(stringBuilder.toString()));
            } else if (creationRequest.getRebateMessage() != null && creationRequest.getRebateMessage().length() > 0) {
                String feeString = "Processing Fee \u20B9" + formValidator.formatAmount(String.valueOf(productDetail.getFinalFeeCharges())).substring(1) + "* + GST  ";
                stringBuilder.append(feeString + "<br>");
                stringBuilder.append("Interest Amount " + formValidator.formatAmount(String.valueOf(productDetail.getTotalInterestAmount())));
                stringBuilder.append(" (Int Rate" + " " + productDetail.getRateOfInterest() + "% p.a.) <br>");
                stringBuilder.append("Stamp Duty " + formValidator.formatAmount(String.valueOf(productDetail.getStampDuty())));

                if (productDetail != null && productDetail.getOtherFeeCharges() != 0) {
                    stringBuilder.append("<br>SalaryCard One Time Convenience Fees " + formValidator.formatAmount(String.valueOf(productDetail.getOtherFeeCharges())));

                }

                mTextViewProcessingRoi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (creationRequest.getRebateAmount() != null) {
                            String message = formValidator.formatAmount(String.valueOf(creationRequest.getRebateAmount())) + " is reduced from your processing fee for foreclosing your previous loan early";
                            dialogHelper.showDialog(message, "Congratulations!", false, null);
                        }
                    }
                });
                mTextViewProcessingRoi.setText(Html.fromHtml(stringBuilder.toString()));
            } else {
                stringBuilder.append("Processing Fee " + formValidator.formatAmount(String.valueOf(productDetail.getFinalFeeCharges())) + " " + " + GST <br>");
                stringBuilder.append("Interest Amount " + formValidator.formatAmount(String.valueOf(productDetail.getTotalInterestAmount())));
                stringBuilder.append(" (Int Rate" + " " + productDetail.getRateOfInterest() + "% p.a.) <br>");
                stringBuilder.append("Stamp Duty " + formValidator.formatAmount(String.valueOf(productDetail.getStampDuty())));
                if (productDetail != null && productDetail.getOtherFeeCharges() != 0) {
                    stringBuilder.append("<br>SalaryCard One Time Convenience Fees " + formValidator.formatAmount(String.valueOf(productDetail.getOtherFeeCharges())));

                }
                mTextViewProcessingRoi.setText(Html.fromHtml(stringBuilder.toString()));
            }

            // One EMI uses the singular suffix. For tenure 6 the text reads "Repayment starts on
            // <date> (6EMIs)", with no space between the count and the suffix.
            if (productDetail.getEmiBreakups().size() > 0) {
                String tenure;
                if (subProduct.getTenure() == 1) {
                    tenure = "EMI)";
                } else {
                    tenure = "EMIs)";
                }
                mTextViewRepayAmount.setText("Repayment starts on " + formValidator.formatDate(productDetail.getEmiBreakups().get(0).getRepayDate()) + " (" + subProduct.getTenure() + tenure);
                textViewRepayAmountShow.setText(formValidator.formatAmount(String.valueOf(productDetail.getEmiAmount())));
            }

            mRelativeLayoutAmountCard.setVisibility(View.VISIBLE);

            // Runs after the stored fields are set, so the promo label and message match the quote
            // just rendered.
            updateOfferState(creationModel, false);

            // Only ever made visible here; a later quote without the tie-up leaves the card
            // showing.
            if (creationRequest.isHRTieUp()) {
                mCardViewTextField.setVisibility(View.VISIBLE);
            }

            if (creationRequest.getRebateMessage() != null && creationRequest.getRebateMessage().length() > 0) {
                mCardViewRebate.setVisibility(View.VISIBLE);
                mTextViewRebateMessage.setText("*" + creationRequest.getRebateMessage());
            }

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, which shows a dialog and returns
     * false. If parsing throws, the catch logs it and the method still returns true.
     */
    private boolean validateAmount() {
        try {
            if (mEditTextAmount.getText().toString().trim().length() <= 0) {
                // validate empty amount
                dialogHelper.showDialog(getResources().getString(R.string.enter_loan_amount_first), null, false, null);
                return false;
            }
            if (Integer.parseInt(mEditTextAmount.getText().toString().trim()) > subProduct.getProductmaxLimit()) {
                // validate max limit amount
                dialogHelper.showDialog(getResources().getString(R.string.emi_withdrawal_amount_validation), null, false, null);
                return false;
            }
            // With min 5000 and max 50000, an amount of 3000 fails here and the message quotes
            // both limits. The earlier check already rejected amounts above the maximum.
            if (Integer.parseInt(mEditTextAmount.getText().toString().trim()) < subProduct.getProductMinLimit() && subProduct.getProductmaxLimit() > Integer.parseInt(mEditTextAmount.getText().toString().trim())) {
                // validate amount min and max fill both
                String message = getResources().getString(R.string.emi_withdrawal_amount_max_validation) + " " + formValidator.formatAmount(String.valueOf(subProduct.getProductmaxLimit())) + " " + getResources().getString(R.string.emi_withdrawal_amount_min_validation) + " " + formValidator.formatAmount(String.valueOf(subProduct.getProductMinLimit()));
                dialogHelper.showDialog(message, null, false, null);
                return false;
            }
            // 12500 leaves 500, so it is rejected; 12000 passes.
            if (Integer.parseInt(mEditTextAmount.getText().toString().trim()) % 1000 != 0) {
                // validate amount multiple of thousand
                dialogHelper.showDialog(getResources().getString(R.string.emi_withdrawal_amount_multiple_thousand), null, false, null);
                return false;
            }
            // Used by Next: if the last quote was for 20000 and the user now types 30000, the
            // amounts differ and a recalculation is demanded. A missing quote, where loanAmount is
            // null, is treated the same way.
            if (recalculateRequired && (loanAmount == null || Double.parseDouble(mEditTextAmount.getText().toString().trim()) != Double.valueOf(loanAmount))) {
                // validate amount recalculation
                dialogHelper.showDialog(getResources().getString(R.string.recalculate_amount), null, false, null);
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Hides the repayment card, builds a request with the amount and product id, and adds the
     * promo code only when the field is non-empty. It then clears recalculateRequired, disables
     * Next and shows the loader before sending. The reply comes back through onApiResponse.
     */
    void requestCreation(int loanAmount) {
        try {
            mRelativeLayoutAmountCard.setVisibility(View.GONE);

            CommonReqModel commonRequestModel = new CommonReqModel();
            commonRequestModel.setLoanAmount(loanAmount);
            commonRequestModel.setProductId(subProduct.getProductId());

            String promoCode = mEditTextPromoCode.getText().toString();

            if (!promoCode.isEmpty()) {
                commonRequestModel.setPromoCode(promoCode);
            }

            recalculateRequired = false;
            mButtonNext.setClickable(false);
            showLoading(true);
            ApiRequest request = new ApiRequest(RequestType.CREATION_EMI_REQUEST, commonRequestModel);
            apiManager.send(request);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * The fade-out only runs when the indicator is currently shown, so hiding it twice does
     * nothing.
     */
    public void showLoading(boolean show) {
        try {
            if (mLoadingIndicatorView != null) {
                if (show) {
                    mLoadingIndicatorView.startAnimation(AnimationUtils.loadAnimation(mLoadingIndicatorView.getContext(), android.R.anim.fade_in));
                    mLoadingIndicatorView.setVisibility(View.VISIBLE);
                } else {
                    if (mLoadingIndicatorView.isShown()) {
                        mLoadingIndicatorView.startAnimation(AnimationUtils.loadAnimation(mLoadingIndicatorView.getContext(), android.R.anim.fade_out));
                        mLoadingIndicatorView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * A positive result triggers a background sync, sets the NPS flag for deep-link launches and
     * finishes the host with RESULT_OK. Any other result, including a null bundle, finishes the
     * host without setting a result.
     */
    @Override
    public void onConfirmResult(Bundle bundle) {
        try {
            if (bundle != null && bundle.getBoolean("isPositive")) {
                BackgroundSyncHelper.INSTANCE.sync(context);

                if (((ESDisbursementActivity) context).isDeepLink) {
                    prefsHelper.putBoolean("key_show_nps", true);
                }
                ((ESDisbursementActivity) context).setResult(Activity.RESULT_OK);
                ((ESDisbursementActivity) context).finish();
            } else {
                ((ESDisbursementActivity) context).finish();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Only the creation request is handled. The loader is stopped and Next is re-enabled first, so
     * a failed response never leaves the screen blocked.
     */
    @Override
    public void onApiResponse(ApiResponse apiResponse) {
        try {
            switch (apiResponse.requestType) {
                case CREATION_EMI_REQUEST:
                    showLoading(false);
                    mButtonNext.setClickable(true);

                    if (apiResponse.statusCode == HttpURLConnection.HTTP_OK) {
                        // A 200 reply can still be refused through its valid flag; then the screen
                        // resets to the zero state and the server's dash message is shown and
                        // logged.
                        if (apiResponse.result.isValidFlag()) {
                            showCreationDetails(apiResponse.result.getCreationRequest());
                        } else {
                            // validate creation status
                            showCreationDetails(null);
                            String message = apiResponse.result.getDashMessage();
                            dialogHelper.showDialog(message, null, false, null);
                            formValidator.logError(logTag, message, apiResponse.errorDetail);
                        }
                    } else {
                        // validate creation response
                        showCreationDetails(null);
                        dialogHelper.showError(apiResponse.statusCode, rootView, null);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            showLoading(false);
            ((ESDisbursementActivity) context).setLoading(false);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // Confirm re-quotes the typed amount; the promo code, if any, is sent with it.
                case R.id.button_confirm: {
                    recalculateRequired = false;
                    formValidator.hideKeyboard(getActivity());
                    if (validateAmount()) {
                        requestCreation(Integer.valueOf(mEditTextAmount.getText().toString().trim()));
                    }
                    break;
                }

                // recalculateRequired is set before validating, so Next only proceeds when the
                // typed amount equals the last quoted loanAmount.
                case R.id.button_next: {
                    recalculateRequired = true;
                    if (validateAmount()) {
                        // The debounce runs after validation, so a rejected tap does not update
                        // lastClickTime. A tap at 5000 ms is accepted and one at 5600 ms is
                        // ignored.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();

                        if (creationRequest.isHRTieUp()) {

                            if (mEditTextEmpCode.getText().toString().trim().length() == 0) {
                                dialogHelper.showSnackbar(getResources().getString(R.string.enter_employee_code), mRelativeLayoutAmountCard);
                                return;
                            }
                            // The email must be non-empty and contain the domain string sent in
                            // the quote.
                            if (mEditTextEmail.getText().toString().trim().length() == 0 || !mEditTextEmail.getText().toString().trim().contains(creationRequest.getDomain())) {
                                dialogHelper.showSnackbar(getResources().getString(R.string.enter_employee_email), mRelativeLayoutAmountCard);
                                return;
                            }
                        }

                        // When the required permissions are already granted the confirmation
                        // screen is pushed straight away. Otherwise a sliding permission screen is
                        // pushed with this fragment as its callback, and onPermissionsGranted
                        // later pushes the same confirmation.
                        if ((PermissionHelper.with((Activity) context).isGranted(PermissionHelper.PERMISSION_REQUIRED))) {
                            FragmentActivity activity = getActivity();
                            Objects.requireNonNull(activity);
                            new ActionRunner().run(activity, () -> {
                                ESDisburseConfirmationFragment fragment = new ESDisburseConfirmationFragment();
                                // Uses the same argument list as onPermissionsGranted; the two
                                // calls need to stay in step.
                                fragment.restoreLoanDetails(1, mEditTextAmount.getText().toString().trim(), mEditTextPromoCode.getText().toString().trim(),
                                        productDetail, creationRequest, mobileNumber, "", bankName, accountNumber,
                                        subProduct, emiAmount, firstRepayDate, lastRepayDate, mEditTextEmpCode.getText().toString().trim(), mEditTextEmail.getText().toString().trim());

                                ((ESDisbursementActivity) context).pushFragment(fragment);
                            });
                        } else {
                            try {
                                ESPermissionDisburseFragment fragment = new ESPermissionDisburseFragment();
                                fragment.setPermissionCallback(this);
                                ((ESDisbursementActivity) context).pushSlidingFragment(fragment);
                            } catch (Exception e) {
                                ErrorLogger.log(e, logTag);
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                }

                // Apply needs a valid amount and a promo code before a new quote is requested.
                case R.id.text_view_apply: {
                    formValidator.hideKeyboard(getActivity());
                    recalculateRequired = false;
                    if (validateAmount() && formValidator.validateField(mEditTextPromoCode, getResources().getString(R.string.enter_promo_code), false, 15)) {
                        // When the label reads cancel, resetting the offer state clears the promo
                        // field, so the request that follows carries no promo code and the applied
                        // offer is dropped.
                        if (mTextViewApply.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cancel))) {
                            updateOfferState(null, true);
                        }
                        requestCreation(Integer.valueOf(mEditTextAmount.getText().toString().trim()));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments subProduct stays null, and onCreateView then skips the first quote.
        if (getArguments() != null) {
            subProduct = getArguments().getParcelable("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Binding must happen before setupViews, because it reads the bound views directly.
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_escash_disburse, container, false);
            context = rootView.getContext();
            unbinder = ButterKnife.bind(this, rootView);

            setupViews();
            if (subProduct != null) {
                // The first quote always uses the product's maximum limit, not an amount the user
                // typed.
                requestCreation(subProduct.getProductmaxLimit());
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (apiManager != null) {
            // Registration lasts from onStart to onStop, so this fragment receives responses only
            // while it is started.
            apiManager.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (apiManager != null) {
            apiManager.unregister(this);
        }
    }

    @Override
    public void onResult(boolean isSuccessful, String optVerificationToken) {

    }

    /**
     * Builds the confirmation screen from the typed amount, promo code and last-quote fields, the
     * same way as the granted branch of the Next button.
     */
    @Override
    public void onPermissionsGranted() {
        try {
            ESDisburseConfirmationFragment fragment = new ESDisburseConfirmationFragment();
            fragment.restoreLoanDetails(1, mEditTextAmount.getText().toString().trim(), mEditTextPromoCode.getText().toString().trim(),
                    productDetail, creationRequest, mobileNumber, "", bankName, accountNumber,
                    subProduct, emiAmount, firstRepayDate, lastRepayDate, mEditTextEmpCode.getText().toString().trim(), mEditTextEmail.getText().toString().trim());

            ((ESDisbursementActivity) context).pushFragment(fragment);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }
}
