/*
 * Shows a credit offer for one product and vendor. It asks the server for an EMI quote, displays
 * the loan, repayment and fee breakdown that comes back, and lets the user re-quote with another
 * amount or promo code before moving on to confirmation. onCreate reads the product, limits and
 * vendor from the arguments, and onCreateView requests a first quote at the full limit.
 * onApiResponse passes each valid quote to showLoanDetails, which keeps it in creationRequest and
 * related fields. onConfirmCashClicked checks the amount against that last quote and opens the
 * confirmation screen, either directly or after the permission screen calls onPermissionsGranted.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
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
import com.obdetra.android.utility.ErrorLogger;
import app.util.PermissionHelper;
import com.obdetra.android.utility.Utility;

import shared.outline.text.util.TextOutline;

/**
 * Receives API responses, dialog results, OTP results and permission grants; the loan, EMI and
 * product fields hold the most recent server quote and are read when the confirmation screen is
 * built.
 */
public class ESShopDetailFragment extends ESBaseFragment implements ResponseListener, ESOTPBottomSheetFragment.OtpResultListener, DialogHelper.DialogListener, ESPermissionDisburseFragment.PermissionCallback {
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

    /**
     * creationRequest stays null until the first valid quote arrives; pendingRequest starts as an
     * empty model and is overwritten by each valid quote.
     */
    private CreationRequestModel creationRequest, pendingRequest = new CreationRequestModel();
    private String mobileNumber;

    /**
     * maxAmount and minAmount come from the arguments, while loanAmount and emiAmount are copied
     * from the latest quote.
     */
    private float loanAmount, maxAmount, minAmount, emiAmount;
    private ProductDetail productDetail;
    /**
     * Elapsed-realtime timestamp of the last accepted confirm-cash tap, used for the four-second
     * debounce.
     */
    private long lastClickTime = 0L;
    private int productId;
    private String vendor;
    /**
     * Set to false by the recalculate button and to true by the confirm-cash button; only when
     * true must the typed amount equal the quoted loanAmount.
     */
    private boolean amountChanged = false;

    private final String tag = ESShopDetailFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read by fixed keys; without a bundle the fields keep their defaults of
        // zero limits, zero product id and a null vendor.
        if (getArguments() != null) {
            productId = getArguments().getInt("param1");
            maxAmount = getArguments().getFloat("param2");
            vendor = getArguments().getString("param3");
            minAmount = getArguments().getFloat("param4");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esshop_detail, container, false);
            context = rootView.getContext();
            unbinder = ButterKnife.bind(this, rootView);

            // Each vendor code sets the toolbar title, the button label and the transfer type
            // text; a code matching none of the four leaves the layout defaults.
            if (vendor.equals("AMAZON")) {
                ((ESDisbursementActivity) context).setToolbarTitle("Shop on Amazon");
                mButtonConfirmCash.setText("Get Amazon Gift Cards");
                mTextViewTransferType.setText("Amazon Gift Card");

            }
            if (vendor.equals("FLIPKART")) {
                ((ESDisbursementActivity) context).setToolbarTitle("Shop on Flipkart");
                mButtonConfirmCash.setText("Get Flipkart Gift Cards");
                mTextViewTransferType.setText("Flipkart Gift Card");
            }

            if (vendor.equals("MMT")){
                ((ESDisbursementActivity) context).setToolbarTitle("Travel unlimited");
                mButtonConfirmCash.setText("Get MMT Gift Cards");
                mTextViewTransferType.setText("MMT Gift Card");
            }

            if (vendor.equals("YATRA")){
                ((ESDisbursementActivity) context).setToolbarTitle("Travel unlimited");
                mButtonConfirmCash.setText("Get Yatra Gift Cards");
                mTextViewTransferType.setText("Yatra Gift Card");
            }

            setUpViews();
            // The first quote is for the full available limit, truncated to an int, with no promo
            // code.
            requestEmi((int) maxAmount, "");

        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means quotes that arrive while the
        // fragment is stopped are not delivered here.
        if (apiManager != null) {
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

    private void setUpViews() {
        try {
            mEditTextPromoCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

            mTextViewAvailLimit.setText(amountFormatter.formatAmount(Float.toString(maxAmount)));
            // Recalculate button: clears amountChanged so validation skips the match-with-quote
            // check, then requests a fresh quote for the typed amount without a promo code.
            mConfirm.setOnClickListener(view -> {
                amountChanged = false;
                if (validateAmount())
                    requestEmi(Integer.parseInt(mEditTextLoanAmount.getText().toString()), "");
            });

            // Apply doubles as cancel. When its label reads cancel, the promo UI is reset and the
            // quote is requested again with no code; otherwise the typed code is sent with the
            // amount.
            mTextViewApply.setOnClickListener(view -> {
                amountFormatter.hideKeyboard(getActivity());
                String promoCode = TextOutline.textOf(mEditTextPromoCode);
                // Lengths outside 1 to 15 are rejected; the length filter set below already caps
                // input at 15, so this check mainly catches an empty field.
                if (promoCode.length() < 1 || promoCode.length() > 15)
                    dialogHelper.showMessage(getResources().getString(R.string.enter_promo_code), null, false);
                else {
                    if (validateAmount()) {
                        if (mTextViewApply.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cancel))) {
                            updatePromoUi(null, true);
                            promoCode = "";
                        }
                        requestEmi(Integer.parseInt(mEditTextLoanAmount.getText().toString()), promoCode);
                    }
                }
            });

            mEditTextPromoCode.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps(), new InputFilter.LengthFilter(15)
            });

            mEditTextPromoCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit to the code hides the earlier accepted or rejected message.
                    mTextViewPromoMessage.setVisibility(View.INVISIBLE);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Seven digits keep the largest typeable value, 9999999, well within int range for the
            // Integer.parseInt calls.
            mEditTextLoanAmount.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(7)
            });

            mEditTextLoanAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any change to the amount drops an applied promo code, because the offer was
                    // quoted for the previous amount.
                    updatePromoUi(null, true);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            mButtonConfirmCash.setOnClickListener(this::onConfirmCashClicked);


        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Shows the loader and sends a CREATION_EMI_REQUEST; the answer comes back asynchronously
     * through onApiResponse, which hides the loader.
     */
    private void requestEmi(int amount, String promoCode) {
        try {
            ((ESDisbursementActivity) context).showLoader(true);
            CommonReqModel commonReqModel = new CommonReqModel();

            commonReqModel.setLoanAmount(amount);
            commonReqModel.setProductId(productId);

            if (promoCode != "")
                commonReqModel.setPromoCode(promoCode);

            ApiRequest apiRequest = new ApiRequest(RequestType.CREATION_EMI_REQUEST, commonReqModel);
            apiManager.send(apiRequest);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }

    }

    /**
     * Checks in order that the amount is non-empty, a multiple of 1000, at least minAmount and at
     * most maxAmount, and, when amountChanged is set, equal to the last quoted amount. Each
     * failure shows a message worded for travel vendors or coupon vendors and returns false. With
     * minAmount 1000 and maxAmount 8000, 2500 fails because 2500 % 1000 is 500, 9000 fails the
     * maximum, and 5000 passes.
     */
    private boolean validateAmount() {
        try {
            if (mEditTextLoanAmount.getText().length() < 1) {
                dialogHelper.showMessage(getResources().getString(R.string.enter_loan_amount_first), null, false);
                return false;
            }

            int amount = Integer.parseInt(mEditTextLoanAmount.getText().toString());
            amountFormatter.hideKeyboard(getActivity());
            if (amount % 1000 != 0) {
                if (!vendor.equalsIgnoreCase("MMT") && !vendor.equalsIgnoreCase("YATRA"))
                    dialogHelper.showMessage(getResources().getString(R.string.coupon_withdrawal_amount_multiple_thousand), null, false);

                else
                    dialogHelper.showMessage(getResources().getString(R.string.travel_withdrawal_amount_multiple_thousand), null, false);

                return false;
            }

            if (amount < minAmount) {

                if (!vendor.equalsIgnoreCase("MMT") && !vendor.equalsIgnoreCase("YATRA"))
                    dialogHelper.showMessage(getResources().getString(R.string.coupon_withdrawal_amount_less_than_minimum) + " " + amountFormatter.formatAmount(String.valueOf(minAmount)), null, false);
                else
                     dialogHelper.showMessage(getResources().getString(R.string.travel_withdrawal_amount_less_than_minimum) + " " + amountFormatter.formatAmount(String.valueOf(minAmount)), null, false);
                return false;
            }

            if (amount > maxAmount) {
                if (
                        !vendor.equalsIgnoreCase("MMT") && !vendor.equalsIgnoreCase("YATRA"))
                    dialogHelper.showMessage(getResources().getString(R.string.coupon_withdrawal_amount_max_validation) + " " + amountFormatter.formatAmount(String.valueOf(maxAmount)), null, false);
                else
                    dialogHelper.showMessage(getResources().getString(R.string.travel_withdrawal_amount_max_validation) + " " + amountFormatter.formatAmount(String.valueOf(maxAmount)), null, false);

                return false;
            }



            // Example: a quote came back for 5000 and the user then types 6000 without
            // recalculating. On confirm cash, 6000.0 differs from 5000.0, so the recalculate alert
            // appears and confirmation stops.
            if (amountChanged) {
                if (Double.parseDouble(mEditTextLoanAmount.getText().toString().trim())
                        != Double.valueOf(loanAmount)) {
                    dialogHelper.showAlert(
                            getResources().getString(R.string.recalculate_amount),
                            null,
                            false, null);
                    return false;
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onResult(boolean success, String otp) {
    }

    /**
     * Applies one valid quote. It stores the quote as creationRequest and copies the mobile
     * number, product detail and loan and EMI amounts into fields that the confirmation screen
     * later reads, then fills the summary views.
     */
    private void showLoanDetails(CreationRequestModel request) {
        try {
            ((ESDisbursementActivity) context).showLoader(false);
            creationRequest = request;
            mobileNumber = String.valueOf(request.getMdn());
            mEditTextLoanAmount.setCursorVisible(true);
            mEditTextLoanAmount.clearFocus();
            productDetail = request.getProductDetail();
            loanAmount = request.getLoanAmount();
            emiAmount = productDetail.getEmiAmount();
            String message = request.getLoanMessage();
            mTextViewLoanAmount.setText(amountFormatter.formatAmount(Float.toString(loanAmount)));
            mTextViewEmiAmount.setText(amountFormatter.formatAmount(Float.toString(emiAmount)));
            // Repayment dates are indexed from zero, so the first date is element 0 and the last
            // is element noOfRepayment - 1; with three repayments, elements 0 and 2 are shown.
            mTextViewEmiFirst.setText(amountFormatter.formatDate(productDetail.getRepaymentDate().get(0)));

            // A single repayment hides the last-date row and relabels the EMI row as the one
            // repayment amount.
            if (productDetail.getNoOfRepayment() == 1) {
                (rootView.findViewById(R.id.text_view_emi_last)).setVisibility(View.GONE);
                ((TextView) (rootView.findViewById(R.id.text_view_emi_amount))).setText("Repayment Amount");
                mTextViewEmiLast.setVisibility(View.GONE);

            } else {
                mTextViewEmiLast.setText(amountFormatter.formatDate(productDetail.getRepaymentDate().get(productDetail.getNoOfRepayment() - 1)));

            }

            // Builds HTML lines separated by <br> for Html.fromHtml: the fee plus GST, the
            // interest with its annual rate, and the stamp duty.
            StringBuilder processingInterest = new StringBuilder();
            processingInterest.append("Processing Fee " + amountFormatter.formatAmount(String.valueOf(productDetail.getFinalFeeCharges())) + "  + GST <br>");

            processingInterest.append("Interest Amount " + amountFormatter.formatAmount(String.valueOf(productDetail.getTotalInterestAmount())));
            processingInterest.append(" (Int Rate " + productDetail.getRateOfInterest() + "% p.a.) <br>");

            processingInterest.append("Stamp Duty " + amountFormatter.formatAmount(String.valueOf(productDetail.getStampDuty())));

            // The convenience fee line is added only when that charge is non-zero.
            if (productDetail != null && productDetail.getOtherFeeCharges()!= 0.0) {
                processingInterest.append("<br>SalaryCard One Time Convenience Fees " + amountFormatter.formatAmount(String.valueOf(productDetail.getOtherFeeCharges())));
            }

            mTextViewProcessInterest.setText(Html.fromHtml(processingInterest.toString()));
            // Reflects the server's verdict on any promo code sent with this request.
            updatePromoUi(request, false);

            // The employee code and email fields appear only for HR tie-up quotes;
            // onConfirmCashClicked then requires them.
            if (creationRequest.isHRTieUp()) {
                mCardViewTextField.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }

    }

    /**
     * With clear set, resets the promo controls to an empty, editable field with the apply label
     * and ignores request. Otherwise a null offer flag leaves the controls unchanged. A true flag
     * locks the field and turns the button into cancel, and a false flag keeps the field editable;
     * both non-null cases show the server's offer message.
     */
    private void updatePromoUi(CreationRequestModel request, boolean clear) {
        try {
            if (clear) {
                mTextViewApply.setText(getResources().getString(R.string.apply));
                mEditTextPromoCode.setEnabled(true);
                mEditTextPromoCode.setText("");
                mTextViewPromoMessage.setVisibility(View.INVISIBLE);
                return;
            }

            if (request.getOfferFlag() == null) {
                return;
            }

            if (request.getOfferFlag()) {
                mTextViewApply.setText(getResources().getString(R.string.cancel));
                mEditTextPromoCode.setEnabled(false);
                mTextViewPromoMessage.setText(request.getOfferMessage());
                mTextViewPromoMessage.setVisibility(View.VISIBLE);
            } else {
                mTextViewApply.setText(getResources().getString(R.string.apply));
                mEditTextPromoCode.setEnabled(true);
                mTextViewPromoMessage.setText(request.getOfferMessage());
                mTextViewPromoMessage.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }

    }

    /**
     * Order of checks: validation including the match with the last quote, then the debounce, then
     * the HR tie-up fields, and finally either the confirmation screen or the permission screen,
     * whose grant returns through onPermissionsGranted.
     */
    public void onConfirmCashClicked(View view) {
        try {
            amountChanged = true;
            if (validateAmount()) {
                // Ignore repeated taps within four seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 4000) {
                    return;
                }
                // The timestamp is recorded before the employee checks, so a tap within four
                // seconds of a field error is ignored as well.
                lastClickTime = SystemClock.elapsedRealtime();
                if (creationRequest.isHRTieUp()) {
                    if (mEditTextEmpCode.getText().toString().trim().length() == 0) {
                        dialogHelper.showFieldError(getResources().getString(R.string.enter_employee_code), mEditTextEmpCode);
                        return;
                    }
                    // The email must be non-empty and must contain the domain string supplied by
                    // the quote.
                    if (mEditTextEmail.getText().toString().trim().length() == 0 ||
                            !mEditTextEmail.getText().toString().trim().contains(creationRequest.getDomain())) {
                        dialogHelper.showFieldError(getResources().getString(R.string.enter_employee_email), mEditTextEmail);
                        return;
                    }
                }
                if (PermissionHelper.getInstance((Activity) context).hasPermissions(PermissionHelper.REQUIRED_PERMISSIONS)) {

                    // The confirmation fragment receives the quoted amount as an integer string,
                    // the promo code, the quote objects, the vendor, the displayed repayment dates
                    // and the employee fields.
                    new ActionRunner().run(getActivity(), () -> {
                        ESDisburseConfirmationFragment fragment = new ESDisburseConfirmationFragment();
                        fragment.restoreLoanDetails(2, String.valueOf((int) loanAmount), TextOutline.textOf(mEditTextPromoCode),
                                productDetail, creationRequest, mobileNumber, vendor, "", "",
                                null,
                                emiAmount, mTextViewEmiFirst.getText().toString(), mTextViewEmiLast.getText().toString(),
                                TextOutline.textOf(mEditTextEmpCode), TextOutline.textOf(mEditTextEmail));

                        ((ESDisbursementActivity) context).addFragment(fragment);

                    });
                } else {
                    try {
                        ESPermissionDisburseFragment permissionsFragment = new ESPermissionDisburseFragment();
                        // Registers this fragment so that a grant comes back through
                        // onPermissionsGranted.
                        permissionsFragment.setPermissionCallback(this);
                        ((ESDisbursementActivity) context).pushSlidingFragment(permissionsFragment);
                    } catch (Exception e) {
                        ErrorLogger.log(e, tag);
                        e.printStackTrace();
                    }

                }

            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }


    }


    /**
     * A positive result for any vendor except the one tested first in onCreateView starts a
     * background sync, saves key_show_nps as true on deep-link launches, and finishes the activity
     * with RESULT_OK. Otherwise, that first vendor shows an instruction dialog whose OK button
     * finishes the activity, and every other vendor finishes at once.
     */
    @Override
    public void onDialogResult(Bundle data) {
        try {
            if (data != null && data.getBoolean("isPositive") && !vendor.equals("AMAZON")) {
                BackgroundSyncHelper.INSTANCE.startSync(context);
                if (((ESDisbursementActivity) context).isDeepLink)
                    prefsHelper.saveBoolean("key_show_nps", true);

                ((ESDisbursementActivity) context).setResult(Activity.RESULT_OK);
                ((ESDisbursementActivity) context).finish();
            } else {
                if (vendor.equals("AMAZON")) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_amazon_coupon_instruction_alert, null);
                    dialogBuilder.setView(dialogView);
                    AlertDialog alertDialog = dialogBuilder.create();
                    // Not cancelable, so the OK button is the only way out, and it also finishes
                    // the activity.
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    dialogView.findViewById(R.id.button_okay).setOnClickListener(v -> {
                        alertDialog.dismiss();
                        ((ESDisbursementActivity) context).finish();
                    });
                } else
                    ((ESDisbursementActivity) context).finish();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onApiResponse(ApiResponse apiResponse) {
        try {
            // Only the EMI quote is handled. Responses for other
            // requests from the shared manager are ignored.
            if (apiResponse.requestType == RequestType.CREATION_EMI_REQUEST) {
                ((ESDisbursementActivity) context).showLoader(false);
                // A 200 with a valid flag carries a quote, which is shown. A 200 without the flag
                // shows the server's message, and any other status shows an HTTP error; both
                // failures are reported with the request id.
                if (apiResponse.statusCode == 200) {
                    if (apiResponse.result.isValidFlag()) {
                        pendingRequest = apiResponse.result.getCreationRequest();
                        showLoanDetails(pendingRequest);
                    } else {
                        dialogHelper.showAlert(apiResponse.result.getDashMessage(), null, false, null);
                        Utility.getInstance(context).reportError(tag, apiResponse.result.getDashMessage(), apiResponse.requestId);
                    }

                } else {
                    dialogHelper.showHttpError(apiResponse.statusCode, rootView, null);
                    Utility.getInstance(context).reportError(tag, String.valueOf(apiResponse.statusCode), apiResponse.requestId);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }


    /**
     * Builds the same confirmation screen as the path in onConfirmCashClicked where permission is
     * already held, reading and trimming the text fields directly.
     */
    @Override
    public void onPermissionsGranted() {
        try {
            ESDisburseConfirmationFragment fragment = new ESDisburseConfirmationFragment();
            fragment.restoreLoanDetails(2, String.valueOf((int) loanAmount), mEditTextPromoCode.getText().toString().trim(),
                    productDetail, creationRequest, mobileNumber, vendor, "", "",
                    null,
                    emiAmount, mTextViewEmiFirst.getText().toString(), mTextViewEmiLast.getText().toString(),
                    mEditTextEmpCode.getText().toString().trim(), mEditTextEmail.getText().toString().trim());

            ((ESDisbursementActivity) context).addFragment(fragment);

        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }

    }
}
