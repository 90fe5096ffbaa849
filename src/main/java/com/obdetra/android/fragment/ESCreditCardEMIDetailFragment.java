/*
 * Shows an EMI quote for a typed loan amount and lets the user re-quote it, apply or cancel a
 * promo code, and go on to confirmation. onCreate reads the product id, limit, transfer type and
 * minimum from the arguments. onCreateView binds the views, wires the listeners and posts a first
 * quote request for the full available limit. onApiResponse passes each valid quote to
 * showCreationDetails, which refreshes the summary and the promo row. The confirm-cash tap checks
 * that the typed amount matches the last quote, then opens the confirmation screen directly or
 * after the permission screen reports success.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.background.BackgroundSyncHelper;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.CreationRequestModel;
import com.obdetra.android.bean.responsemodels.ProductDetail;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ActionRunner;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import app.util.PermissionHelper;

import java.util.Objects;

public class ESCreditCardEMIDetailFragment extends ESBaseFragment implements ResponseListener, ESOTPBottomSheetFragment.OtpResultListener, DialogHelper.DialogListener, ESPermissionDisburseFragment.PermissionCallback {


    /**
     * Bundle keys read in onCreate. The caller must store the id as an int, the limit and minimum
     * as floats and the transfer type as a string, because getInt and getFloat return 0 for a
     * missing or differently typed key.
     */
    private static final String ARG_PRODUCT_ID = "param1";
    private static final String ARG_PRODUCT_LIMIT = "param2";
    private static final String ARG_TRANSFER_TYPE = "param3";
    private static final String ARG_MIN_LOAN_AMOUNT = "param4";

    private int productId;


    @BindView(R.id.button_confirm)
    TextView mConfirm;
    @BindView(R.id.text_view_avail_limit)
    TextView mTextViewAvailLimit;
    @BindView(R.id.edit_text_enter_amount)
    EditText mEditTextLoanAmount;

    @BindView(R.id.text_view_loan_amount_value)
    TextView mTextViewLoanAmount;
    @BindView(R.id.text_view_emi_amount_value)
    TextView mTextViewEmiAmount;
    @BindView(R.id.text_view_emi_first_value)
    TextView mTextViewEmiFirst;
    @BindView(R.id.text_view_emi_last_value)
    TextView mTextViewEmiLast;
    @BindView(R.id.text_view_transfer_type_value)
    TextView mTextViewTransferType;
    @BindView(R.id.button_confirm_cash)
    TextView mButtonConfirmCash;
    @BindView(R.id.edit_text_promo_code)
    EditText mEditTextPromoCode;
    @BindView(R.id.text_view_apply)
    TextView mTextViewApply;
    @BindView(R.id.text_view_promo_message)
    TextView mTextViewPromoMessage;
    @BindView(R.id.text_view_processing_interest_view)
    TextView mTextViewProcessInterest;
    @BindView(R.id.card_view_edit_text_fields)
    CardView mCardViewTextField;

    @BindView(R.id.edit_text_employee_code)
    EditText mEditTextEmpCode;
    @BindView(R.id.edit_text_email)
    EditText mEditTextEmail;

    @BindView(R.id.svCCEmiCalculator)
    ScrollView svCCEmiCalculator;
    @BindView(R.id.card_view_button)
    CardView cardViewButton;

    /**
     * Stored as floats even though validation demands whole thousands. loanAmount is set by
     * validateLoanAmount from the typed text and by showCreationDetails from the server quote, and
     * it is cast to int whenever it is sent or passed on.
     */
    private float availableLimit;
    private float loanAmount;

    private String mdn;
    private ProductDetail productDetail;
    private CreationRequestModel creationRequest;
    /**
     * Starts as an empty model so validateLoanAmount has something to read before any quote
     * arrives. onApiResponse replaces it with each valid quote, and the confirm-cash check
     * compares the typed amount against it.
     */
    private CreationRequestModel latestRequest = new CreationRequestModel();
    private String transferType;
    private float emiAmount;
    private String firstEmiDate;
    private String lastEmiDate;
    /**
     * Elapsed-realtime of the last accepted confirm-cash tap, used for a 4000 ms debounce.
     */
    private long lastClickTime = 0;

    /**
     * Only the confirm-cash tap sets this to true, and the calculate and apply taps set it back to
     * false. As a result, the must-match-last-quote rule in validateLoanAmount applies only when
     * proceeding.
     */
    private boolean recalculationNeeded = false;
    private float minLoanAmount;
    private final String TAG = ESCreditCardEMIDetailFragment.class.getSimpleName();

    /**
     * Shows the activity's progress indicator and posts a CREATION_EMI_REQUEST; onApiResponse
     * hides the indicator again. Callers pass "" for no promo, which leaves the request's promo
     * field unset instead of sending an empty code.
     */
    private void requestEmiCreation(int loanAmount, String promoCode) {
        try {
            ((ESDisbursementActivity) context).showProgress(true);
            CommonReqModel reqModel = new CommonReqModel();
            reqModel.setLoanAmount(loanAmount);
            reqModel.setProductId(productId);
            if (!promoCode.equals("")) {
                reqModel.setPromoCode(promoCode);
            }

            ApiRequest getAccountDetails = new ApiRequest(RequestType.CREATION_EMI_REQUEST, reqModel);
            eventBus.post(getAccountDetails);
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Shows an alert and returns false at the first rule that fails, in this order: empty text,
     * above the available limit, not a multiple of 1000, below the minimum, and (only when
     * recalculationNeeded) different from the last quoted amount. As a side effect, it stores the
     * parsed amount in loanAmount.
     */
    private boolean validateLoanAmount() {

        try {
            if (mEditTextLoanAmount.getText().toString().trim().length() == 0) {
                dialogHelper.showAlert(getResources().getString(R.string.enter_loan_amount_first), null, false, null);
                return false;
            }
            // The 7-character length filter keeps the text within int range, at most 9999999.
            loanAmount = Integer.parseInt(mEditTextLoanAmount.getText().toString());
            if (loanAmount > availableLimit) {
                dialogHelper.showAlert(getResources().getString(R.string.emi_withdrawal_amount_validation), null, false, null);
                return false;
            }
            // For example, 25500 leaves a remainder of 500 and is rejected, while 25000 passes.
            if (loanAmount % 1000 != 0) {
                dialogHelper.showAlert(getResources().getString(R.string.emi_withdrawal_amount_multiple_thousand), null, false, null);
                return false;
            }

            // Amounts above the limit were already rejected, so the second condition only exempts
            // an amount equal to the limit. For example, with a minimum of 10000, limit 5000
            // accepts 5000 but limit 50000 rejects it.
            if (loanAmount < minLoanAmount && availableLimit > loanAmount) {
                String msg = getResources().getString(R.string.emi_withdrawal_amount_max_validation) + " " + amountFormatter.formatAmount(String.valueOf(availableLimit)) + " " + getResources().getString(R.string.emi_withdrawal_amount_min_validation) + " " + amountFormatter.formatAmount(String.valueOf(minLoanAmount));
                dialogHelper.showAlert(msg, null, false, null);
                return false;
            }

            // For example, after a quote for 20000, typing 30000 and tapping confirm cash raises
            // the recalculate alert until a new quote is fetched.
            if (recalculationNeeded == true) {
                if (Double.parseDouble(mEditTextLoanAmount.getText().toString()) != Double.valueOf(latestRequest.getLoanAmount())) {
                    dialogHelper.showAlert(getResources().getString(R.string.recalculate_amount), null, false, null);
                    return false;
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
        return true;
    }

    private void setUpListeners() {
        try {
            mEditTextPromoCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            mTextViewAvailLimit.setText(amountFormatter.formatAmount(Float.toString(availableLimit)));
            // The calculate tap clears recalculationNeeded so that a changed amount is allowed,
            // then asks for a fresh quote with no promo.
            mConfirm.setOnClickListener(v -> {
                recalculationNeeded = false;
                if (validateLoanAmount()) {
                    AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).logEvent(context.getResources().getString(R.string.event_ccpl_amount));
                    requestEmiCreation((int) this.loanAmount, "");
                }
            });

            mTextViewApply.setOnClickListener(v -> {
                amountFormatter.hideKeyboard(getActivity());
                String promoCode = mEditTextPromoCode.getText().toString().trim();
                // The text is trimmed first, so a code made only of spaces counts as empty.
                if (promoCode.length() < 1 || promoCode.length() > 15) {
                    dialogHelper.showMessage(getResources().getString(R.string.enter_promo_code), null, false);
                } else {
                    recalculationNeeded = false;
                    if(validateLoanAmount()) {
                        // While a promo is applied the button reads cancel. Tapping it clears the
                        // promo row and requests the quote again with no code.
                        if (mTextViewApply.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cancel))) {
                            applyPromoState(null, true);
                            promoCode = "";
                        }

                        requestEmiCreation((int) this.loanAmount, promoCode);
                    }
                }
            });

            // setFilters replaces the earlier array, so all-caps plus a 15-character cap is what
            // stays in force on the promo field.
            mEditTextPromoCode.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(15)});
            mEditTextPromoCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit to the promo code hides the previous offer message.
                    mTextViewPromoMessage.setVisibility(View.INVISIBLE);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            mEditTextLoanAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            mEditTextLoanAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Every keystroke in the amount field drops an applied promo and re-enables
                    // the code field, so an offer is never left showing against a different
                    // amount.
                    applyPromoState(null, true);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            mButtonConfirmCash.setOnClickListener(this::onConfirmCashClicked);

        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }

    }

    /**
     * Validates with the must-match-last-quote rule and ignores repeat taps within 4 seconds of
     * the last accepted one. It then either pushes the permission screen, which calls
     * onPermissionsGranted on success, or opens the confirmation screen with the quote, the promo
     * code and the HR fields.
     */
    public void onConfirmCashClicked(View view) {
        try {
            recalculationNeeded = true;
            if (validateLoanAmount()) {
                // The debounce runs after validation, so taps that fail validation do not start
                // the 4-second window.
                if (SystemClock.elapsedRealtime() - lastClickTime < 4000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                if (!PermissionHelper.getInstance((Activity) context).hasPermissions(PermissionHelper.REQUIRED_PERMISSIONS)) {
                    try {
                        ESPermissionDisburseFragment fragment = new ESPermissionDisburseFragment();
                        fragment.setPermissionCallback(this);
                        ((ESDisbursementActivity) context).pushSlidingFragment(fragment);
                    } catch (Exception e) {
                        ErrorLogger.logException(e, TAG);
                        e.printStackTrace();
                    }
                }else {
                    ActionRunner actionRunner = new ActionRunner();
                    FragmentActivity activity = getActivity();
                    Objects.requireNonNull(activity);
                    actionRunner.run(activity, () -> {
                        ESDisburseConfirmationFragment fragment = new ESDisburseConfirmationFragment();
                        fragment.restoreLoanDetails(4, String.valueOf((int) loanAmount), mEditTextPromoCode.getText().toString().trim(), productDetail, creationRequest, mdn, transferType, "", "", null, emiAmount, firstEmiDate, lastEmiDate, mEditTextEmpCode.getText().toString().trim(), mEditTextEmail.getText().toString().trim());
                        ((ESDisbursementActivity) context).loadFragment(fragment);
                    });
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Copies the quote's mdn, product detail, amount and EMI into fields that are later handed to
     * the confirmation screen. It then fills the summary views and fee breakdown and updates the
     * promo row. Repayment dates are read at index 0 and at index noOfRepayment-1, so the list
     * must hold at least that many entries.
     */
    private void showCreationDetails(CreationRequestModel creationRequest) {
        try {
            ((ESDisbursementActivity) context).showProgress(false);
            this.creationRequest = creationRequest;
            mdn = String.valueOf(creationRequest.getMdn());
            mEditTextLoanAmount.setCursorVisible(true);
            mEditTextLoanAmount.clearFocus();
            productDetail = creationRequest.getProductDetail();
            loanAmount = creationRequest.getLoanAmount();
            emiAmount = productDetail.getEmiAmount();
            String loanMessage = creationRequest.getLoanMessage();

            mTextViewLoanAmount.setText(amountFormatter.formatAmount(Float.toString(loanAmount)));
            mTextViewEmiAmount.setText(amountFormatter.formatAmount(Float.toString(emiAmount)));

            mTextViewEmiFirst.setText(amountFormatter.formatDate(productDetail.getRepaymentDate().get(0)));
            firstEmiDate = productDetail.getRepaymentDate().get(0);

            // With a single repayment there is no last date, so the last-date row is hidden, the
            // label reads Repayment Amount and lastEmiDate becomes empty. With noOfRepayment 6,
            // the date at index 5 is shown instead.
            if (productDetail.getNoOfRepayment() == 1) {
                rootView.findViewById(R.id.text_view_emi_last).setVisibility(View.GONE);
                ((TextView) rootView.findViewById(R.id.text_view_emi_amount)).setText("Repayment Amount");
                mTextViewEmiLast.setVisibility(View.GONE);
                lastEmiDate = "";
            } else {
                rootView.findViewById(R.id.text_view_emi_last).setVisibility(View.VISIBLE);
                mTextViewEmiLast.setVisibility(View.VISIBLE);
                lastEmiDate = productDetail.getRepaymentDate().get(productDetail.getNoOfRepayment()-1);
                mTextViewEmiLast.setText(amountFormatter.formatDate(productDetail.getRepaymentDate().get(productDetail.getNoOfRepayment()-1)));
            }

            // Built as HTML so that Html.fromHtml turns the br tags into line breaks. The
            // convenience-fee line is added only when that charge is non-zero.
            StringBuilder toolTipBuilder = new StringBuilder();
            toolTipBuilder.append("Processing Fee " + amountFormatter.formatAmount(String.valueOf(productDetail.getFinalFeeCharges())) + "  + GST <br>");
            toolTipBuilder.append("Interest Amount " + amountFormatter.formatAmount(String.valueOf(productDetail.getTotalInterestAmount())));
            toolTipBuilder.append(" (Int Rate " + productDetail.getRateOfInterest() + "% p.a.) <br>");
            toolTipBuilder.append("Stamp Duty " + amountFormatter.formatAmount(String.valueOf(productDetail.getStampDuty())));
            if (productDetail != null && productDetail.getOtherFeeCharges() != 0) {
                    toolTipBuilder.append("<br>SalaryCard One Time Convenience Fees " + amountFormatter.formatAmount(String.valueOf(productDetail.getOtherFeeCharges())));
            }
            mTextViewProcessInterest.setText(Html.fromHtml(toolTipBuilder.toString()));

            applyPromoState(creationRequest, false);
            // The employee-code and email card is shown only for HR tie-up quotes.
            if (this.creationRequest.isHRTieUp())
                mCardViewTextField.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }

    }

    /**
     * With reset true, it restores the Apply label, re-enables and clears the promo field, and
     * hides the message, ignoring reqModel. Otherwise, a null offer flag leaves the row unchanged.
     * A true flag locks the field and switches the button to cancel, a false flag keeps the field
     * editable, and both show the server's offer message.
     */
    private void applyPromoState(CreationRequestModel reqModel, boolean reset) {
        try {
            if (reset) {
                mTextViewApply.setText(getResources().getString(R.string.apply));
                mEditTextPromoCode.setEnabled(true);
                // Clearing the text also fires the promo watcher, which hides the message as well.
                mEditTextPromoCode.setText("");
                mTextViewPromoMessage.setVisibility(View.INVISIBLE);
                return;
            }

            if (reqModel.getOfferFlag() == null) return;

            if (reqModel.getOfferFlag()) {
                mTextViewApply.setText(getResources().getString(R.string.cancel));
                mEditTextPromoCode.setEnabled(false);
                mTextViewPromoMessage.setText(reqModel.getOfferMessage());
                mTextViewPromoMessage.setVisibility(View.VISIBLE);
            } else {
                mTextViewApply.setText(getResources().getString(R.string.apply));
                mEditTextPromoCode.setEnabled(true);
                mTextViewPromoMessage.setText(reqModel.getOfferMessage());
                mTextViewPromoMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }

    }

    @Override
    public void onOtpResult(Bundle bundle) {
        try {
            if (bundle != null && bundle.getBoolean("isPositive")) {
                if (!transferType.equals("AMAZON")) {
                    BackgroundSyncHelper.INSTANCE.startSync(context);
                    if (((ESDisbursementActivity) context).isDeepLink) {
                        prefsHelper.putBoolean("key_show_nps", true);
                    }

                    ((ESDisbursementActivity) context).setResult(Activity.RESULT_OK);
                    ((ESDisbursementActivity) context).finish();
                } else {
                    ((ESDisbursementActivity) context).finish();
                }
            } else {
                ((ESDisbursementActivity) context).finish();
            }
        }catch (Exception e){
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            switch (response.requestType) {
                case CREATION_EMI_REQUEST:
                    ((ESDisbursementActivity) context).showProgress(false);
                    if (response.statusCode == 200) {
                        if (response.data.isValidFlag()) {
                            latestRequest = response.data.getCreationRequest();
                            showCreationDetails(latestRequest);
                        } else {
                            dialogHelper.showAlert(response.data.getDashMessage(), null, false, null);
                        }
                    } else {
                        dialogHelper.showApiError(response.statusCode, rootView, null);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Without arguments, the fields keep their defaults of 0 and null.
        if (getArguments() != null) {
            productId = getArguments().getInt(ARG_PRODUCT_ID);
            availableLimit = getArguments().getFloat(ARG_PRODUCT_LIMIT);
            transferType = getArguments().getString(ARG_TRANSFER_TYPE);
            minLoanAmount = getArguments().getFloat(ARG_MIN_LOAN_AMOUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_es_creditcard_emi_detail, container, false);
            context = rootView.getContext();
            // Pan mode keeps the focused field visible by shifting the window instead of resizing
            // the layout.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            unbinder = ButterKnife.bind(this, rootView);
            // Only the CREDIT_CARD transfer type changes the title, the confirm-cash label and the
            // transfer-type text; other types keep the layout's values.
            if (transferType.equals("CREDIT_CARD")) {
                ((ESDisbursementActivity) context).setToolbarTitle(context.getResources().getString(R.string.ccpl_title));
                mButtonConfirmCash.setText(context.getResources().getString(R.string.smart_pay_credit_card_bill));
                mTextViewTransferType.setText("My Credit Card");
            }
            setUpListeners();
            // The first quote is requested for the whole available limit, truncated to int.
            requestEmiCreation((int) availableLimit, "");
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binder means the fragment no longer holds views after its view is
        // destroyed.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onStart() {
        // Registration is paired with onStart and onStop, so the fragment is subscribed to API
        // responses only while it is started.
        super.onStart();
        if (eventBus != null)
            eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null)
            eventBus.unregister(this);
    }

    @Override
    public void onResult(boolean isPositive, String from) {

   // Not Implemented Yet
    }

    @Override
    public void onPermissionsGranted() {
        try {
            ESDisburseConfirmationFragment fragment = new ESDisburseConfirmationFragment();
            fragment.restoreLoanDetails(4, String.valueOf((int) loanAmount), mEditTextPromoCode.getText().toString().trim(), productDetail, creationRequest, mdn, transferType, "", "", null, emiAmount, firstEmiDate, lastEmiDate, mEditTextEmpCode.getText().toString().trim(), mEditTextEmail.getText().toString().trim());
            ((ESDisbursementActivity) context).loadFragment(fragment);
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }
}
