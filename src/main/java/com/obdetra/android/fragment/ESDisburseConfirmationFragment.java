/*
 * Shows the final confirmation screen of a loan disbursement and submits the loan once the user
 * has agreed to the terms and verified an OTP. A caller fills the loan fields through
 * setupLoanDetails or restoreLoanDetails before the view is created, because onCreateView runs
 * setupViews, which reads them to pick one of two layouts and fill its labels. The confirm button
 * checks the agreement boxes and then acts by loanType: it opens the OTP sheet, or for type 3
 * first shows a confirmation dialog and a permission check, or for type 4 hands off to a
 * credit-card fragment. A verified OTP leads to one LOAN_CREATION request, whose answer arrives in
 * onLoanResponse. Document links open bottom sheets that POST JSON to a URL and pass the returned
 * body to a WebView, and the fragment registers with apiManager in onStart and unregisters in
 * onStop.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.network.ApiConstants;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.CreationRequestModel;
import com.obdetra.android.bean.responsemodels.ProductDetail;
import com.obdetra.android.bean.responsemodels.ProductVo;
import com.obdetra.android.background.BackgroundSyncHelper;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.utility.ActionRunner;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import app.util.PermissionHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONObject;

/**
 * Serves as the target of four callbacks: API responses (onLoanResponse), OTP results from the
 * sheet (onResult), the DialogHelper listener method onNpsResult (this fragment passes itself as
 * that listener with the success dialog), and onPermissionsGranted.
 */
public class ESDisburseConfirmationFragment extends ESBaseFragment implements ResponseListener, ESOTPBottomSheetFragment.OtpResultListener, DialogHelper.DialogListener, ESPermissionDisburseFragment.PermissionCallback {
    // Fields
    @BindView(R.id.text_view_okay)
    TextView textViewOkay;
    @BindView(R.id.cb_tnc)
    CheckBox mCheckBoxTnc;
    @BindView(R.id.text_view_lender)
    TextView mTextViewLender;
    @BindView(R.id.text_view_tnc)
    TextView mTextViewTnC;
    @BindView(R.id.cb_cw_agreement)
    CheckBox cbCWAgreement;
    @BindView(R.id.txt_cw_agreement)
    TextView txtCwAgreement;
    @BindView(R.id.cv_warning)
    CardView cvWarning;
    @BindView(R.id.iv_cash_info)
    ImageView ivCashInfo;
    @BindView(R.id.iv_shop_info)
    ImageView ivShopInfo;
    /**
     * Log tag passed to ErrorLogger in each catch block and to the API error log.
     */
    final String tag = ESDisburseConfirmationFragment.class
            .getSimpleName();
    public static final int DEFAULT_VALUE = 0;
    /**
     * Selects the flow. Type 1 sends a cash loan, 2 a shop loan and 3 a school loan, while 4
     * creates no loan here and passes everything to the credit-card fragment. Types 2 and 4 share
     * the shop-style layout, and types 1 and 3 share the cash-style one.
     */
    private int loanType;
    /**
     * Kept as text and parsed with Integer.parseInt in each create method, so it must hold a whole
     * number. "1500" works, while "1500.0" or "" throws; the create method catches that, logs it
     * and clears submitting, and no request is sent.
     */
    private String loanAmount;
    /**
     * Read with isEmpty in the create methods, so it must be non-null; an empty string means no
     * promo code is sent.
     */
    private String promoCode;
    private String mdn;
    /**
     * Set only through restoreLoanDetails. It picks gift-card titles, logos and labels in
     * setupViews and showBpiDialog, and the finishing path in onNpsResult. For types 2 and 4 it
     * must be non-null, since it is compared with equals without a null check.
     */
    private String productCode;
    private String bankName;
    private String accountNumber;
    private ProductVo.SubProduct subProduct;
    private Float emiAmount;
    /**
     * Taken from the first entry of the product's repayment date list in setupLoanDetails.
     */
    private String firstRepaymentDate;
    /**
     * Taken from the entry at index noOfRepayment - 1 in setupLoanDetails; with 6 repayments that
     * is index 5.
     */
    private String lastRepaymentDate;
    private ProductDetail productDetail;
    private CreationRequestModel creationRequest;
    /**
     * Employee code and email for HR tie-up loans. Only restoreLoanDetails sets them, and they go
     * into the cash and shop requests and into the data posted for the T&C document.
     */
    private String empCode, empEmailId;
    /**
     * Stops a second creation request after the OTP is verified. It is set in onResult and cleared
     * when the LOAN_CREATION response arrives or when the request could not be built.
     */
    private boolean submitting;
    /**
     * Sent only in the school loan request.
     */
    private int schoolId;
    /**
     * Appended after a space to the transfer warning in the type 3 confirmation dialog.
     */
    private String amountText;
    /**
     * elapsedRealtime of the last tap that onOkayClick accepted, which drives its one-second tap
     * filter.
     */
    private long lastClickTime = 0L;

    /**
     * Builds and sends the LOAN_CREATION request for a school loan (type 3), whose answer comes
     * back through onLoanResponse. Unlike the cash and shop requests, it carries schoolId and no
     * agree flag, lender code or OTP agreement model. Its promo code is sent whenever the code is
     * non-empty, with no offer-flag check.
     */
    private void createSchoolLoan() {
        try {
            CommonReqModel request = new CommonReqModel();
            // Integer division turns milliseconds into whole epoch seconds; for example,
            // 1700000000999 ms becomes 1700000000.
            request.setDisbursementTime(System.currentTimeMillis() / 1000);
            request.setLoanAmount(Integer.parseInt(loanAmount));
            request.setProductDetail(productDetail);
            request.setSchoolId(schoolId);

            if (!promoCode.isEmpty()) {
                request.setPromoCode(promoCode);
            }

            ((ESDisbursementActivity) context).setLoading(true);
            ApiRequest schoolRequest = new ApiRequest(RequestType.LOAN_CREATION, request);
            apiManager.execute(schoolRequest);

            // Background sync starts as soon as the request is handed to apiManager, before any
            // response arrives.
            BackgroundSyncHelper.instance.startSync(context);

        } catch (Exception e) {
            submitting = false;
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Builds and sends the LOAN_CREATION request for a shop loan (type 2). It copies the lender
     * code and OTP agreement model from creationRequest and adds mdn, which the cash request does
     * not carry.
     */
    private void createShopLoan() {
        try {
            CommonReqModel shopRequest = new CommonReqModel();
            shopRequest.setDisbursementTime(System.currentTimeMillis() / 1000);
            shopRequest.setLoanAmount(Integer.parseInt(loanAmount));
            shopRequest.setProductDetail(productDetail);
            shopRequest.setAgreeFlag(true);
            shopRequest.setMdn(mdn);
            shopRequest.setLenderCode(creationRequest.getLenderCode());
            shopRequest.setOtpAgreementModel(creationRequest.getOtpAgreementModel());

            // The offer flag is a boxed Boolean, so the null test comes first to avoid an unboxing
            // NullPointerException. The promo code is sent only when the flag is true and the code
            // is non-empty.
            if (null != creationRequest.getOfferFlag() && !promoCode.isEmpty() && creationRequest.getOfferFlag()) {
                shopRequest.setPromoCode(promoCode);
            }

            // HR tie-up loans also carry the employee code and email set by restoreLoanDetails.
            if (creationRequest.isHRTieUp()) {
                shopRequest.setEmpCode(empCode);
                shopRequest.setEmpEmailId(empEmailId);
            }

            ((ESDisbursementActivity) context).setLoading(true);
            ApiRequest request = new ApiRequest(RequestType.LOAN_CREATION, shopRequest);
            apiManager.execute(request);

            BackgroundSyncHelper.instance.startSync(context);

        } catch (Exception e) {
            submitting = false;
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }


    /**
     * Builds and sends the LOAN_CREATION request for a cash loan (type 1). It matches the shop
     * request except that it carries no mdn.
     */
    private void createCashLoan() {
        try {
            CommonReqModel cashRequest = new CommonReqModel();
            cashRequest.setDisbursementTime(System.currentTimeMillis() / 1000);
            cashRequest.setLoanAmount(Integer.parseInt(loanAmount));
            cashRequest.setProductDetail(productDetail);
            cashRequest.setAgreeFlag(true);
            cashRequest.setLenderCode(creationRequest.getLenderCode());
            cashRequest.setOtpAgreementModel(creationRequest.getOtpAgreementModel());

            if (null != creationRequest.getOfferFlag() && !promoCode.isEmpty() && creationRequest.getOfferFlag()) {
                cashRequest.setPromoCode(promoCode);
            }

            if (creationRequest.isHRTieUp()) {
                cashRequest.setEmpCode(empCode);
                cashRequest.setEmpEmailId(empEmailId);
            }

            ((ESDisbursementActivity) context).setLoading(true);
            ApiRequest request = new ApiRequest(RequestType.LOAN_CREATION, cashRequest);
            apiManager.execute(request);

            BackgroundSyncHelper.instance.startSync(context);
        } catch (Exception e) {
            submitting = false;
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Opens the OTP bottom sheet for mdn with a label chosen from loanType, and registers this
     * fragment so the sheet's outcome arrives in onResult. Values other than 1 to 3 keep the
     * initial label.
     */
    private void showOtpSheet() {
        String laonYype = "Cash";
        switch (loanType) {
            case 1:
                laonYype = "Cash";
                break;
            case 2:
                laonYype = "Shop";
                break;
            case 3:
                laonYype = "laon";
                break;
        }

        ESOTPBottomSheetFragment bottomSheetFragment = ESOTPBottomSheetFragment.newInstance(mdn, laonYype, "");
        bottomSheetFragment.setResultListener(this);

        // The fragment must be attached here, because the sheet is shown on the activity's
        // fragment manager obtained from getActivity().
        bottomSheetFragment.show(getActivity().getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    /**
     * Fills the confirmation screen from the loan fields and wires the info icons and confirm
     * button. Types 2 and 4 fill the shop-style rows, while types 1 and 3 make the cash-style
     * layout visible and hide the shop one. An exception is logged and skips the rest of the
     * method, including the click listeners set at its end.
     */
    private void setupViews() {
        try {
            if (loanType == 2 || loanType == 4) {

                // For type 4 the transfer label becomes "Loan Amount", but a matching gift-card
                // product code below replaces that text again.
                if (loanType == 4) {
                    textViewOkay.setText(context.getResources().getString(R.string.smart_pay_credit_card_bill));
                    cvWarning.setVisibility(View.VISIBLE);
                    TextView transfer_type_label = rootView.findViewById(R.id.text_view_transfer_type);
                    transfer_type_label.setText("Loan Amount");
                }

                // Each of the four gift-card product codes sets its own toolbar title, button text
                // and transfer label. At most one can match, and any other code keeps the
                // defaults.
                if (productCode.equals("AMAZON")) {
                    ((ESDisbursementActivity) context).setToolbarTitle("Shop on Amazon");
                    textViewOkay.setText("Get Amazon Gift Cards");
                    TextView transfer_label = rootView.findViewById(R.id.text_view_transfer_type);
                    transfer_label.setText("Amazon Gift Cards");
                }
                if (productCode.equals("FLIPKART")) {
                    ((ESDisbursementActivity) context).setToolbarTitle("Shop on Flipkart");
                    textViewOkay.setText("Get Flipkart Gift Cards");
                    TextView transfer_label = rootView.findViewById(R.id.text_view_transfer_type);
                    transfer_label.setText("Flipkart Gift Cards");
                }
                if (productCode.equals("MMT")) {
                    ((ESDisbursementActivity) context).setToolbarTitle("Travel unlimited");
                    textViewOkay.setText("Get MMT Gift Cards");
                    TextView transfer_label = rootView.findViewById(R.id.text_view_transfer_type);
                    transfer_label.setText("MMT Gift Cards");
                }
                if (productCode.equals("YATRA")) {
                    ((ESDisbursementActivity) context).setToolbarTitle("Travel unlimited");
                    textViewOkay.setText("Get Yatra Gift Cards");
                    TextView transfer_label = rootView.findViewById(R.id.text_view_transfer_type);
                    transfer_label.setText("Yatra Gift Cards");
                }

                TextView transfer_label_value = rootView.findViewById(R.id.text_view_transfer_type_value);
                transfer_label_value.setText(amountFormatter.formatAmount(loanAmount));

                TextView emi_value_label = rootView.findViewById(R.id.text_view_emi_amount_value);
                // emiAmount is a Float and is turned into text such as "2450.5" before formatting.
                emi_value_label.setText(amountFormatter.formatAmount(Float.toString(emiAmount)));

                TextView first_emi_date_value_label = rootView.findViewById(R.id.text_view_first_emi_date_value);
                // Only type 4 dates go through formatDate; type 2 dates are shown as stored.
                if (loanType == 4)
                    first_emi_date_value_label.setText(amountFormatter.formatDate(firstRepaymentDate));
                else
                    first_emi_date_value_label.setText(firstRepaymentDate);

                // A product with a single repayment has no last date, so both last-date views are
                // hidden; otherwise the last date is filled the same way as the first.
                if (productDetail.getNoOfRepayment().equals(1)) {
                    View last_emi_date_label = rootView.findViewById(R.id.text_view_last_emi_date);
                    last_emi_date_label.setVisibility(View.GONE);
                    View last_emi_date_value_label = rootView.findViewById(R.id.text_view_last_emi_date_value);
                    last_emi_date_value_label.setVisibility(View.GONE);
                } else {
                    TextView last_emi_date_value_label = rootView.findViewById(R.id.text_view_last_emi_date_value);
                    if (loanType == 4)
                        last_emi_date_value_label.setText(amountFormatter.formatDate(lastRepaymentDate));
                    else
                        last_emi_date_value_label.setText(lastRepaymentDate);
                }

                // Gift-card products also show a logo banner with the loan message from
                // creationRequest, and the logo matches the product code.
                if (productCode.equals("AMAZON") || productCode.equals("FLIPKART") || productCode.equals("MMT") || productCode.equals("YATRA")) {
                    View lin_lay_amazon_image_message = rootView.findViewById(R.id.lin_lay_amazon_image_message);
                    lin_lay_amazon_image_message.setVisibility(View.VISIBLE);

                    TextView amazon_logo_message = rootView.findViewById(R.id.text_view_message);
                    amazon_logo_message.setText(creationRequest.getLoanMessage());

                    if (productCode.equals("AMAZON")) {
                        ImageView amazon_logo = rootView.findViewById(R.id.image_view_logo);
                        amazon_logo.setImageDrawable(getResources().getDrawable(R.drawable.img_amazon_logo));
                    } else if (productCode.equals("FLIPKART")) {
                        ImageView amazon_logo = rootView.findViewById(R.id.image_view_logo);
                        amazon_logo.setImageDrawable(getResources().getDrawable(R.drawable.img_logo_flipkart));
                    } else if (productCode.equals("MMT")) {
                        ImageView amazon_logo = rootView.findViewById(R.id.image_view_logo);
                        amazon_logo.setImageDrawable(getResources().getDrawable(R.drawable.img_make_my_trip));
                    } else if (productCode.equals("YATRA")) {
                        ImageView amazon_logo = rootView.findViewById(R.id.image_view_logo);
                        amazon_logo.setImageDrawable(getResources().getDrawable(R.drawable.img_yatra_company_logo));
                    }
                }

            } else if (loanType == 1 || loanType == 3) {
                ConstraintLayout cashConfirmationLayout = rootView.findViewById(R.id.rel_lay_cash_confirm_dialog);
                cashConfirmationLayout.setVisibility(View.VISIBLE);

                ConstraintLayout shopConfirmationLayout = rootView.findViewById(R.id.rel_lay_shop_confirm_dialog);
                shopConfirmationLayout.setVisibility(View.GONE);

                TextView loanAmountValue = rootView.findViewById(R.id.text_view_loan_amount_value_cash);
                // The disbursement amount is shown twice: as the loan amount here and in the BPI
                // disbursement row below.
                loanAmountValue.setText(amountFormatter.formatAmount(Double.toString(creationRequest.getDisbursementAmount())));

                TextView bankAccountValue = rootView.findViewById(R.id.text_view_bank_account_value_cash);
                bankAccountValue.setText(accountNumber);

                TextView bankNameValue = rootView.findViewById(R.id.text_view_bank_name_value_cash);
                bankNameValue.setText(bankName);

                TextView repayAmountValue = rootView.findViewById(R.id.text_view_repay_amount_value_cash);
                repayAmountValue.setText(amountFormatter.formatAmount(Float.toString(emiAmount)));

                TextView firstRepayDateValue = rootView.findViewById(R.id.text_view_first_repay_date_value_cash);
                firstRepayDateValue.setText(amountFormatter.formatDate(firstRepaymentDate));

                TextView bpiDisbursmentAmount = rootView.findViewById(R.id.text_view_bpi_disbursement_amount_value);
                bpiDisbursmentAmount.setText(amountFormatter.formatAmount(Double.toString(creationRequest.getDisbursementAmount())));


                if (loanType == 1) {
                    // Type 1 with a tenure other than 1 is shown as an EMI loan: the last-date row
                    // appears and the labels switch to EMI wording. With a tenure of 1 the single
                    // date is labelled "Repay Date". subProduct must be set, which happens in
                    // restoreLoanDetails.
                    if (subProduct.getTenure() != 1) {
                        View repayLabel = rootView.findViewById(R.id.text_view_last_repay_date_cash);
                        repayLabel.setVisibility(View.VISIBLE);

                        TextView lastRepayDateValue = rootView.findViewById(R.id.text_view_first_last_date_value_cash);
                        lastRepayDateValue.setVisibility(View.VISIBLE);
                        lastRepayDateValue.setText(amountFormatter.formatDate(lastRepaymentDate));

                        TextView repayAmountLabel = rootView.findViewById(R.id.text_view_repay_amount_cash);
                        repayAmountLabel.setText("EMI Amount");

                        TextView firstRepayLabel = rootView.findViewById(R.id.text_view_first_repay_date_cash);
                        firstRepayLabel.setText("1st EMI Date");
                    } else {
                        TextView firstRepayLabel = rootView.findViewById(R.id.text_view_first_repay_date_cash);
                        firstRepayLabel.setText("Repay Date");
                    }
                } else if (loanType == 3) {
                    // Type 3 always shows the last-date row and the EMI label, but keeps the
                    // layout's own first-date label.
                    textViewOkay.setText("Transfer to Institute's Account");

                    View repayLabel = rootView.findViewById(R.id.text_view_last_repay_date_cash);
                    repayLabel.setVisibility(View.VISIBLE);

                    TextView lastRepayDateValue = rootView.findViewById(R.id.text_view_first_last_date_value_cash);
                    lastRepayDateValue.setVisibility(View.VISIBLE);
                    lastRepayDateValue.setText(amountFormatter.formatDate(lastRepaymentDate));

                    TextView repayAmountLabel = rootView.findViewById(R.id.text_view_repay_amount_cash);
                    repayAmountLabel.setText("EMI Amount");
                }
            }

            if (loanType != 3) {
                if (creationRequest.isHRTieUp()) {
                    rootView.findViewById(R.id.lin_lay_agreement_tnc).setVisibility(View.VISIBLE);
                    setAgreementText(false, mTextViewTnC);
                }
            }

            // The loan agreement line is set for every type, and its box is required in
            // onOkayClick.
            setAgreementText(true, txtCwAgreement);
            setupSanctionText();

            ivCashInfo.setOnClickListener(v -> showBpiDialog(creationRequest));
            ivShopInfo.setOnClickListener(v -> showBpiDialog(creationRequest));
            textViewOkay.setOnClickListener(this::onOkayClick);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Writes the lender line as plain text when there is no sanction URL. Otherwise the word
     * "sanctioned" becomes a link that opens the sanction letter sheet with option 2.
     */
    private void setupSanctionText() {
        if (creationRequest.getSanctionUrl() == null || creationRequest.getSanctionUrl().equals("")) {
            mTextViewLender.setText("Your loan has been sanctioned and will be processed by :" + creationRequest.getLenderName());
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                "Your loan has been ");
        String sanction = "sanctioned";
        spannableStringBuilder.append(sanction);

        // The span covers the word just appended: "Your loan has been " is 19 characters and
        // "sanctioned" is 10, so the span runs from 19 to 29.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                ESDisburseConfirmationFragment.showDocumentSheet(ESDisburseConfirmationFragment.this, creationRequest.getSanctionUrl(), 2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setTypeface(ResourcesCompat.getFont(context, R.font.quicksand_bold));
            }
        }, spannableStringBuilder.length() - sanction.length(), spannableStringBuilder.length(), 0);

        spannableStringBuilder.append(" and will be processed by : ");
        spannableStringBuilder.append(creationRequest.getLenderName());

        // LinkMovementMethod is what lets taps reach the ClickableSpan; without it the link text
        // would not respond.
        mTextViewLender.setMovementMethod(LinkMovementMethod.getInstance());
        mTextViewLender.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    private void setAgreementText(boolean isLoanAgreement, TextView textView) {
        String documentName = isLoanAgreement ? "loan agreement" : "T&C";
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String label = isLoanAgreement ? "I accept the " : "I agree to ";

        spannableStringBuilder.append(label);
        spannableStringBuilder.append(documentName);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (isLoanAgreement)
                    ESDisburseConfirmationFragment.showDocumentSheet(ESDisburseConfirmationFragment.this, creationRequest.getOtpAgreeUrl(), 1);
                else
                    ESDisburseConfirmationFragment.showDocumentSheet(ESDisburseConfirmationFragment.this, ApiConstants.TERMS_URL, 0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // These links are coloured tealish with no underline, unlike the underlined
                // sanction link.
                ds.setColor(ContextCompat.getColor(context, R.color.tealish));
                ds.setUnderlineText(false);
            }
        }, spannableStringBuilder.length() - documentName.length(), spannableStringBuilder.length(), 0);


        String aggrementText = "CKYC T&C";
        if (isLoanAgreement) {
            spannableStringBuilder.append(" and ");
            spannableStringBuilder.append(aggrementText);

            // Appending " and " (5) and "CKYC T&C" (8) to the 27 characters brings the length to
            // 40, so this link spans 32 to 40.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View textView) {

                    ESDisburseConfirmationFragment.showDocumentSheet(ESDisburseConfirmationFragment.this, "https://www.lendingapp.example/terms-conditions-ckyc/", 3);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(context, R.color.tealish));
                    ds.setUnderlineText(false);
                }
            }, spannableStringBuilder.length() - aggrementText.length(), spannableStringBuilder.length(), 0);
        }

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Shows the breakdown bottom sheet opened from either info icon. The disbursed amount, fees
     * and total come from bpiValues, with labels worded by loanType; type 1 keeps the layout's own
     * labels.
     */
    private void showBpiDialog(CreationRequestModel bPIResponse) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View bottoSheetView = LayoutInflater.from(context).inflate(R.layout.layout_bpi_dialog, null);
        dialog.setContentView(bottoSheetView);
        if (loanType == 2) {
            TextView disb_amt_lbl = bottoSheetView.findViewById(R.id.tv_dis_amt_hint);
            disb_amt_lbl.setText("(Gift Card amount + processing fees + stamp duty)");

            TextView total_amount_lbl = bottoSheetView.findViewById(R.id.tv_total_amount_lbl);
            switch (productCode) {
                case "AMAZON":
                    total_amount_lbl.setText("Amazon Gift Cards");
                    break;
                case "FLIPKART":
                    total_amount_lbl.setText("Flipkart Gift Cards");
                    break;
                case "MMT":
                    total_amount_lbl.setText("MMT Gift Cards");
                    break;
                case "YATRA":
                    total_amount_lbl.setText("Yatra Gift Cards");
                    break;
                default:
                    total_amount_lbl.setText("Gift Cards");
                    break;
            }
        } else if (loanType == 3) {
            TextView total_amount_lbl = bottoSheetView.findViewById(R.id.tv_total_amount_lbl);
            total_amount_lbl.setText("Amount to be disbursed to institute's account");
        } else if (loanType == 4) {
            TextView total_amount_lbl = bottoSheetView.findViewById(R.id.tv_total_amount_lbl);
            total_amount_lbl.setText("Amount to be disbursed to your Credit Card");
        }
        ((TextView) bottoSheetView.findViewById(R.id.tv_dis_amt_value))
                .setText(bPIResponse.getBpiValues().getLoanAmount());
        ((TextView) bottoSheetView.findViewById(R.id.tv_processing_fee_value))
                .setText(bPIResponse.getBpiValues().getFeeCharges());
        ((TextView) bottoSheetView.findViewById(R.id.tv_total_amount))
                .setText(bPIResponse.getBpiValues().getDisburedAmount());

        // The interest rows and the BPI message appear only when the interest charge is non-null
        // and non-empty.
        if (bPIResponse.getBpiValues().getIntrestCharge() != null && !bPIResponse.getBpiValues().getIntrestCharge().equals("")) {
            bottoSheetView.findViewById(R.id.tv_interest_hint).setVisibility(View.VISIBLE);
            bottoSheetView.findViewById(R.id.tv_interest_value).setVisibility(View.VISIBLE);
            bottoSheetView.findViewById(R.id.tv_interest_lbl).setVisibility(View.VISIBLE);
            ((TextView) bottoSheetView.findViewById(R.id.tv_interest_value))
                    .setText(bPIResponse.getBpiValues().getIntrestCharge());

            ((TextView) bottoSheetView.findViewById(R.id.tv_interest_hint))
                    .setText(bPIResponse.getBpiValues().getBpiMessage());
        }

        bottoSheetView.findViewById(R.id.iv_close_preview).setOnClickListener(new BpiDismissListener(dialog));

        ((View) bottoSheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) bottoSheetView.getParent());
        // The full display height in pixels is used as the peek height, so the sheet opens at its
        // full content height rather than partly collapsed.
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        behavior.setPeekHeight(screenHeight, false);

        // Keep the sheet fully expanded once the user starts dragging it
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

            }
        });

        dialog.setOnShowListener(new BpiShowListener(bottoSheetView, behavior));
        dialog.show();
    }

    /**
     * Handles the confirm button: it applies the tap filter and checkbox checks, then branches by
     * loanType.
     */
    public void onOkayClick(View view) {
        // Ignore taps within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // The T&C box is checked before the agreement box, so an HR tie-up user who misses both
        // sees the T&C message first.
        if (creationRequest.isHRTieUp() && !mCheckBoxTnc.isChecked()) {
            amountFormatter.showToast("Uh-oh! Please accept terms and conditions", rootView);
        } else if (!cbCWAgreement.isChecked()) {
            amountFormatter.showToast("Please accept loan agreement", rootView);
        } else {
            // Type 3 asks for confirmation in a dialog whose OK button leads to
            // checkPermissionAndProceed; the other two buttons get their own listeners holding the
            // dialog.
            if (loanType == 3) {
                String GENERAL_WARNING = getResources().getString(
                        R.string.amount_transfer_message)
                        + " " + amountText;
                try {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    View layoutView = LayoutInflater.from(context).inflate(R.layout.layout_school_fees_confirm_alert_box, null);
                    dialogBuilder.setView(layoutView);

                    TextView sub_title = layoutView.findViewById(R.id.text_view_alert_sub_title);
                    sub_title.setText(GENERAL_WARNING);

                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();

                    View btn_ok = layoutView.findViewById(R.id.text_view_alert_ok);
                    btn_ok.setOnClickListener(given -> checkPermissionAndProceed(alertDialog, given));

                    View cash_transfer = layoutView.findViewById(R.id.text_view_alert_cash_transfer);
                    cash_transfer.setOnClickListener(new CashTransferListener(this, alertDialog));

                    View cancel = layoutView.findViewById(R.id.text_view_alert_cancel);
                    cancel.setOnClickListener(new CancelClickListener(alertDialog));
                } catch (Exception e) {
                    ErrorLogger.log(e, tag);
                    e.printStackTrace();
                }
            } else if (loanType == 4) {
                // Type 4 creates no loan here. Every field goes to the credit-card fragment in the
                // order restoreLoanDetails takes them, with "CCPL" as the product code, and that
                // fragment replaces this one.
                ESAddCreditCardFragment fragment = new ESAddCreditCardFragment();
                fragment.setParams(4, loanAmount, promoCode, productDetail, creationRequest, mdn, "CCPL", bankName, accountNumber, subProduct, emiAmount, firstRepaymentDate, lastRepaymentDate, empCode, empEmailId);
                ((ESDisbursementActivity) context).setToolbarTitle(context.getResources().getString(R.string.ccpl_title));
                ((ESDisbursementActivity) context).replaceFragment(fragment);
            } else {
                // Types 1 and 2 go straight on: showOtpSheet is handed to ActionRunner together
                // with the activity.
                new ActionRunner().execute(Objects.requireNonNull(getActivity()), ESDisburseConfirmationFragment.this::showOtpSheet);
            }
        }
    }

    /**
     * Runs from the type 3 dialog's OK button and dismisses the dialog first. If PermissionHelper
     * reports REQUIRED_PERMISSION as granted, it opens the OTP sheet. Otherwise it pushes the
     * permission fragment with this fragment as its callback, whose onPermissionsGranted opens the
     * sheet.
     */
    public void checkPermissionAndProceed(AlertDialog mAlertDialog, View given0) {
        mAlertDialog.dismiss();
        if (PermissionHelper.with((Activity) this.context).isGranted(PermissionHelper.REQUIRED_PERMISSION)) {
            new ActionRunner().execute(Objects.requireNonNull(getActivity()), ESDisburseConfirmationFragment.this::showOtpSheet);
        } else {
            try {
                ESPermissionDisburseFragment permissionDisburseFragment = new ESPermissionDisburseFragment();
                permissionDisburseFragment.setPermissionCallback(ESDisburseConfirmationFragment.this);
                ((ESDisbursementActivity) context).pushSlidingFragment(permissionDisburseFragment);
            } catch (Exception e) {
                ErrorLogger.log(e, tag);
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a bottom sheet with a WebView for one of four documents, chosen by downloadOption.
     * Option 0 is the T&C page fed lender, company and employee data, 1 the loan agreement fed the
     * click-and-wrap agreement, 2 the sanction letter, and 3 a page loaded directly by URL.
     * Options 0 to 2 POST their JSON through postJsonToWebView. The method is static and reaches
     * the fragment's fields through its argument.
     */
    static void showDocumentSheet(ESDisburseConfirmationFragment fragment, String url, int downloadOption) {
        try {
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.context);
            View bottoSheetView = fragment.getLayoutInflater().inflate(R.layout.layout_bottom_sheet_tnc, null);
            dialog.setContentView(bottoSheetView);

            ((View) bottoSheetView.getParent()).setBackgroundColor(fragment.getResources().getColor(android.R.color.transparent));

            bottoSheetView.findViewById(R.id.image_view_close).setOnClickListener(new SheetDismissListener(dialog));

            WebView webView = dialog.findViewById(R.id.web_view);
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) bottoSheetView.getParent());
            dialog.setOnShowListener(new SheetShowListener(behavior, bottoSheetView));

            // Because the sheet is not hideable, dragging cannot move it into the hidden state;
            // the close icon is the way out.
            behavior.setHideable(false);

            ((ESDisbursementActivity) fragment.context).setLoading(true);

            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // With overview mode and a wide viewport, the tiny initial scale makes the page open
            // zoomed out to fit the sheet width.
            webView.setInitialScale(1);
            webView.setWebViewClient(new TncWebViewClient(fragment));

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setUseWideViewPort(true);

            switch (downloadOption) {
                case 3: {
                    webView.loadUrl(url);
                }
                break;
                case 1: {
                    JSONObject postData = new JSONObject();
                    // The agreement object is turned into text and re-parsed as an org.json
                    // JSONObject, so it is posted as a nested object rather than as a quoted
                    // string.
                    postData.put("clickAndWarpAgreement", new JSONObject(fragment.creationRequest.getClickAndWarpAgreement().getAsJsonObject().toString()));
                    String json = postData.toString();
                    fragment.postJsonToWebView(url, json, webView);
                }
                break;
                case 2: {
                    JSONObject postData = new JSONObject();
                    postData.put("asplSanctionLetter", new JSONObject(fragment.creationRequest.getSanctionLetterVo().getAsplSanctionLetter().getAsJsonObject().toString()));
                    String json = postData.toString();
                    fragment.postJsonToWebView(url, json, webView);
                }
                break;
                default: {
                    JSONObject postData = new JSONObject();
                    postData.put("lenderName", fragment.creationRequest.getOtpAgreementModel().getLenderName());
                    postData.put("lenderShortName", fragment.creationRequest.getOtpAgreementModel().getLenderShortName());
                    // The lender code is posted as a string.
                    postData.put("lenderCode", String.valueOf(fragment.creationRequest.getLenderCode()));
                    postData.put("lenderAddress", fragment.creationRequest.getOtpAgreementModel().getLenderAddress());
                    postData.put("customerName", fragment.creationRequest.getOtpAgreementModel().getCustomerName());
                    postData.put("companyName", fragment.creationRequest.getOtpAgreementModel().getCompanyName());
                    postData.put("companyAddress", fragment.creationRequest.getOtpAgreementModel().getCompanyAddress());
                    postData.put("companyShortName", fragment.creationRequest.getOtpAgreementModel().getCompanyShortName());
                    postData.put("empCode", fragment.empCode);
                    postData.put("empEmailId", fragment.empEmailId);

                    String json = postData.toString();
                    fragment.postJsonToWebView(url, json, webView);
                }
                break;
            }
            dialog.show();
        } catch (Exception e) {
            // Any exception, such as a missing agreement model, is logged and the sheet is not
            // shown.
            ErrorLogger.log(e, fragment.tag);
            e.printStackTrace();
        }
    }

    /**
     * Sends json as a POST body to url asynchronously on a new OkHttpClient. OkHttp runs the
     * callbacks on a background thread, so both paths post their UI work to the WebView's thread.
     */
    protected void postJsonToWebView(String url, String json, WebView webView) {
        try {
            Request request;
            OkHttpClient client;
            // The body is created with a null media type, so the explicit Content-Type header is
            // what marks it as JSON.
            request = new Request.Builder().url(url).addHeader("Content-Type", "application/json").method("POST", RequestBody.create(null, json)).build();
            client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    e.printStackTrace();
                    webView.post(() -> ((ESDisbursementActivity) context).setLoading(false));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // An error answer is not the document: an empty page is shown instead, which
                    // still ends the loading state.
                    final String JsonResult = response.isSuccessful() ? response.body().string() : "";
                    // Closing the response releases the connection once the body has been read.
                    response.close();
                    webView.post(new PostResultRunnable(webView, url, JsonResult));
                }
            });
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /* Sets the loan data shown on this screen */
    public void setupLoanDetails(int loanType, ProductDetail productDetail, CreationRequestModel creationRequest, String promoCode, int schoolId, String amountText) {
        // Copies the loan details and derives the display fields: emiAmount and the dates come
        // from productDetail, and mdn, loanAmount, bank name and account come from
        // creationRequest. The repayment date list must hold at least noOfRepayment entries. With
        // 6 repayments the last date is entry 5, while a count of 0 gives index -1 and throws to
        // the caller.
        this.loanType = loanType;
        this.productDetail = productDetail;
        this.creationRequest = creationRequest;
        this.promoCode = promoCode;
        this.schoolId = schoolId;
        this.amountText = amountText;

        emiAmount = productDetail.getEmiAmount();
        mdn = String.valueOf(creationRequest.getMdn());
        loanAmount = String.valueOf(creationRequest.getLoanAmount());
        firstRepaymentDate = productDetail.getRepaymentDate().get(0);
        lastRepaymentDate = productDetail.getRepaymentDate().get((productDetail
                .getNoOfRepayment() - 1));
        bankName = creationRequest.getBankName();
        accountNumber = creationRequest.getAccountNumber();
    }

    /* Sets the loan data shown on this screen */
    public void restoreLoanDetails(int loanType, String loanAmount, String promoCode, ProductDetail productDetail, CreationRequestModel creationRequest, String mdn, String productCode, String bankName, String accountNumber, ProductVo.SubProduct subProduct, Float emiAmount, String firstRepaymentDate, String lastRepaymentDate, String empCode, String empEmailId) {
        // Sets every loan field directly, taking parameters in the same order that onOkayClick
        // passes to the credit-card fragment's setParams. Unlike setupLoanDetails, it also sets
        // productCode, subProduct and the employee fields, and it leaves schoolId and amountText
        // unchanged.
        try {
            this.loanType = loanType;
            this.loanAmount = loanAmount;
            this.promoCode = promoCode;
            this.productDetail = productDetail;
            this.creationRequest = creationRequest;
            this.mdn = mdn;
            this.productCode = productCode;
            this.bankName = bankName;
            this.accountNumber = accountNumber;
            this.subProduct = subProduct;
            this.emiAmount = emiAmount;
            this.firstRepaymentDate = firstRepaymentDate;
            this.lastRepaymentDate = lastRepaymentDate;
            this.empCode = empCode;
            this.empEmailId = empEmailId;
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Receives the DialogHelper listener result; this fragment passes itself as that listener with
     * the loan success dialog. A positive result for types 1, 2 and 4 sets RESULT_OK and finishes
     * the activity, first storing the key_show_nps flag when the activity was opened from a deep
     * link. One gift-card code in types 2 and 4 gets a dialog instead, and every other outcome
     * simply finishes.
     */
    @Override
    public void onNpsResult(Bundle result) {
        try {
            if (loanType == 1) {
                if (result != null) {
                    // Type 1 reads the positive flag under a string-resource key, while types 2
                    // and 4 use the literal key "isPositive".
                    if (result.getBoolean(getResources().getString(R.string.is_positive))) {
                        if (((ESDisbursementActivity) context).isDeepLink) {
                            prefsHelper.setBoolean("key_show_nps", true);
                        }
                        ((ESDisbursementActivity) context).setResult(Activity.RESULT_OK);
                        ((ESDisbursementActivity) context).finish();

                    } else {
                        ((ESDisbursementActivity) context).finish();
                    }
                } else {
                    ((ESDisbursementActivity) context).finish();
                }
            } else if (loanType == 2 || loanType == 4) {
                if (result != null && result.getBoolean("isPositive") && !productCode.equals("AMAZON")) {
                    if (((ESDisbursementActivity) context).isDeepLink) {
                        prefsHelper.setBoolean("key_show_nps", true);
                    }
                    ((ESDisbursementActivity) context).setResult(Activity.RESULT_OK);
                    ((ESDisbursementActivity) context).finish();
                } else if (productCode.equals("AMAZON")) {
                    // This product code never finishes here. Whatever the result, even a null
                    // bundle, it shows an instruction dialog that cannot be cancelled, and the
                    // dialog's okay button gets a listener holding this fragment and the dialog.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_amazon_coupon_instruction_alert, null);
                    dialog.setView(dialogView);
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.setCancelable(false);
                    alertDialog.show();

                    View btnYesAmazon = dialogView.findViewById(R.id.button_okay);
                    btnYesAmazon.setOnClickListener(new AmazonOkayListener(this, alertDialog));
                } else {
                    ((ESDisbursementActivity) context).finish();
                }
            } else if (loanType == 3) {
                ((ESDisbursementActivity) context).finish();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Receives the OTP sheet's outcome. On success, the submitting flag lets only the first
     * verified result send a request, and loanType picks cash, shop or school creation; type 4 and
     * other values send nothing. On failure, the otp argument is passed to showError as its text.
     */
    @Override
    public void onResult(boolean isVerified, String otp) {
        try {
            if (isVerified) {
                if (submitting) return;
                submitting = true;
                Toast.makeText(context, otp, Toast.LENGTH_SHORT).show();
                switch (loanType) {
                    case 1:
                        createCashLoan();
                        break;
                    case 2:
                        createShopLoan();
                        break;
                    case 3:
                        createSchoolLoan();
                        break;
                    default:
                        break;
                }

            } else {
                dialogHelper.showError(otp, rootView);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Handles API responses; only LOAN_CREATION is acted on, and every other request type is
     * ignored.
     */
    @Override
    public void onLoanResponse(ApiResponse response) {
        try {
            RequestType requestType = response.requestType;
            switch (requestType) {
                case LOAN_CREATION: {
                    // Clearing submitting and loading before reading the status means any
                    // LOAN_CREATION answer, success or error, allows a new submit.
                    submitting = false;
                    ((ESDisbursementActivity) context).setLoading(false);
                    int statusCode = response.statusCode;
                    switch (statusCode) {
                        case 200: {
                            // A 200 with a valid flag shows the success dialog with this fragment
                            // as its listener and records the disbursement analytics event. A 200
                            // without the flag shows the server message as info and logs it with
                            // errorDetail.
                            if (response.data.isValidFlag()) {
                                dialogHelper.showSuccess(response.data.getDashMessage(), null, false, this);
                                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(context.getString(R.string.event_loan_disbursement));
                            } else {
                                dialogHelper.showInfo(response.data.getDashMessage(), null, false);
                                amountFormatter.logApiError(tag, response.data.getDashMessage(), response.errorDetail);
                            }
                        }
                        break;
                        // Status 999 shows its error and then finishes the whole activity; every
                        // other code only shows the error and leaves the user on this screen.
                        case 999: {
                            dialogHelper.showErrorForCode(statusCode, rootView);
                            ((ESDisbursementActivity) context).finish();
                        }
                        break;
                        default:
                            dialogHelper.showErrorForCode(statusCode, rootView);
                            break;
                    }
                }
                break;
                default: {
                }
                break;

            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, takes context from the root view and binds the views before
        // setupViews, which needs both the bound views and the loan fields set earlier. The
        // context must be an ESDisbursementActivity, since it is cast to one throughout.
        try {
            // Inflate the layout for this fragment
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esdisburse_confirmation, container, false);

            context = rootView.getContext();
            unbinder = ButterKnife.bind(this, rootView);

            ((ESDisbursementActivity) context).setToolbarTitle(getString(R.string.disburse_confirmation_title));
            setupViews();
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
        // If inflation or setup throws, the exception is logged and rootView is returned as it
        // stands.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView through the unbinder created there.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // apiManager may be null, in which case nothing is registered and no API responses reach
        // this fragment.
        if (null != apiManager) {
            apiManager.register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != apiManager) {
            apiManager.unregister(this);
        }
    }

    @Override
    public void onPermissionsGranted() {
        try {
            showOtpSheet();
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }
}
