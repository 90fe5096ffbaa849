/*
 * Offers the loan repayment choices and starts the matching payment step when one is tapped.
 * onCreate reads the nested "param1" bundle into paymentArgs. onCreateView uses the flags in that
 * bundle to hide the UPI, second UPI and NEFT rows, then wires every row: UPI and NEFT open
 * dialogs, and the others either hand the bundle to ESWebPaymentFragment or post a
 * RAZORPAY_ORDER_REQUEST through eventBus. Replies reach onApiResponse only while the fragment is
 * registered, between onStart and onStop. An order id leads to openRazorpayCheckout, and a UPI
 * reply re-enables the pay button and reports the result; paymentMethod carries the tapped choice
 * from the click to the checkout options.
 */
package com.obdetra.android.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.utility.ErrorLogger;

import org.json.JSONObject;

public class ESLoanRepaymentOptionsFragment extends ESBaseFragment implements ResponseListener, DialogHelper.DialogListener {

    public static final int DEFAULT_INDEX = 0;
    private final String logTag = ESLoanRepaymentOptionsFragment.class.getSimpleName();

    /**
     * Kept as a field so onApiResponse can make the button clickable again; UPI_REPAY is posted
     * only from this button's handler, so the field is set by the time such a reply arrives.
     */
    private TextView upiPayButton;

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView, so they are usable only while the view exists.
     */
    @BindView(R.id.layout_pay_using_upi) LinearLayout mLayoutPayUpi;
    @BindView(R.id.layout_pay_using_upi_rp) LinearLayout mLayoutPayUpiRp;
    @BindView(R.id.layout_pay_using_neft) LinearLayout mLayoutPayNeft;
    @BindView(R.id.layout_pay_using_net_banking) LinearLayout mLayoutPayNetBank;
    @BindView(R.id.layout_pay_using_debit_card) LinearLayout mLayoutPayDebitCard;

    /**
     * Separator labels that are hidden together with the row they belong to.
     */
    @BindView(R.id.text_view_or_upi) TextView mTextViewOrUpi;
    @BindView(R.id.text_view_or_upi_rp) TextView mTextViewOrUpiRp;
    @BindView(R.id.text_view_or_go_cash) TextView mTextViewOrGoCash;

    /**
     * Payment data from the arguments. It stays null when the fragment has no arguments, and then
     * the first getBoolean in onCreateView throws; the error is caught and logged, and every row
     * stays visible with no listener.
     */
    private Bundle paymentArgs;
    /**
     * Holds "upi", "netbanking" or "card", depending on the last row tapped, and is copied into
     * the checkout prefill as "method".
     */
    private String paymentMethod;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paymentArgs = getArguments().getBundle("param1");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView, context and unbinder are assigned before the try block because the dialogs,
        // messages and onDestroyView all read them later.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esloan_repay_options, container, false);
        context = rootView.getContext();
        // Binding has to come before the visibility calls below, otherwise the bound fields are
        // still null.
        unbinder = ButterKnife.bind(this, rootView);

        try {
            // Bundle.getBoolean returns false for an absent key, so a flag missing from
            // paymentArgs hides its row just as an explicit false does.
            if (!paymentArgs.getBoolean("show_go_cash")) {
                mLayoutPayNeft.setVisibility(View.GONE);
                mTextViewOrGoCash.setVisibility(View.GONE);
            }

            if (!paymentArgs.getBoolean("SHOW_UPI_RAZORPAY")) {
                mLayoutPayUpiRp.setVisibility(View.GONE);
                mTextViewOrUpiRp.setVisibility(View.GONE);
            }

            if (!paymentArgs.getBoolean("is_show_upi")) {
                mLayoutPayUpi.setVisibility(View.GONE);
                mTextViewOrUpi.setVisibility(View.GONE);
            }

            // This row always goes through an order request, with "upi" stored so that checkout is
            // prefilled with that method.
            mLayoutPayUpiRp.setOnClickListener(view -> {
                paymentMethod = "upi";
                createRazorpayOrder();
            });

            mLayoutPayUpi.setOnClickListener(this::showUpiDialog);

            mLayoutPayNeft.setOnClickListener(this::showNeftDialog);

            mLayoutPayNetBank.setOnClickListener(view -> {
                paymentMethod = "netbanking";
                // "repayOption" has to be present, because equals is called on the value returned
                // by getString; this click handler has no try block of its own. The value
                // "BILLDESK" sends the whole payment bundle to the web payment screen, and any
                // other value requests an order.
                if (paymentArgs.getString("repayOption").equals("BILLDESK")) { // For Billdesk URL
                    ((ESCollectionActivity) context).showFragment(ESWebPaymentFragment.newInstance(paymentArgs));
                } else { // For Razorpay Order Creation
                    createRazorpayOrder();
                }
            });

            mLayoutPayDebitCard.setOnClickListener(view -> {
                // The order request is only posted here, and paymentMethod is read only when the
                // reply reaches openRazorpayCheckout.
                createRazorpayOrder();
                paymentMethod = "card";
            });
        } catch (Exception e) {
            // Errors are logged and the view is still returned, so the screen shows whatever setup
            // finished before the failure.
            ErrorLogger.logError(e, logTag);
            e.printStackTrace();
        }

        return rootView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only calls through to the superclass; paymentArgs is rebuilt from the arguments in
        // onCreate instead of being saved here.
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; calling unbind a second time on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so replies are delivered only while the
        // fragment is started; the null check skips registration when no bus is set.
        if (eventBus != null) { eventBus.register(this); }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null) { eventBus.unregister(this); }
    }


    /**
     * Builds the order request from the payment bundle, shows the progress dialog and posts the
     * request. The progress dialog is hidden again in the RAZORPAY_ORDER_REQUEST branch of
     * onApiResponse.
     */
    private void createRazorpayOrder() {
        try {
            CommonReqModel commonReqModel = new CommonReqModel();
            // Missing keys fall back to Bundle defaults: 0.0 for the amount, 0 for the carrier id
            // and null for the loan id list.
            commonReqModel.setAmount(paymentArgs.getDouble("repay_amount"));
            commonReqModel.setAccount_no(paymentArgs.getStringArrayList("Loan_Id"));
            commonReqModel.setCarrier_id(paymentArgs.getInt("carrier_id"));
            commonReqModel.setTransactionType("order");
            ((ESCollectionActivity) context).showProgressDialog(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.RAZORPAY_ORDER_REQUEST, commonReqModel);
            eventBus.post(apiRequest);
        } catch (Exception e) {
            ErrorLogger.logError(e, logTag);
            e.printStackTrace();
        }
    }


    /**
     * Opens a dialog that cannot be cancelled, where the user confirms a UPI address. A valid
     * address closes the dialog and posts a UPI_REPAY request; an invalid one keeps the dialog
     * open and shows a message on rootView.
     */
    public void showUpiDialog(View view) {
        paymentMethod = "upi";
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.layout_loan_repayment_option_upi, null);

            builder.setView(dialogView);

            EditText editText = dialogView.findViewById(R.id.edit_text_ui);
            // Caps the address at 30 characters, which also limits the prefilled value.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            // Prefilled from the "upi" entry; a null value leaves the field empty.
            editText.setText(paymentArgs.getString("upi"));

            TextView mTextViewTitle = dialogView.findViewById(R.id.text_view_alert_title);
            mTextViewTitle.setText("Confirm UPI Address");

            TextView mTextViewSubTitle = dialogView.findViewById(R.id.text_view_alert_sub_title);
            mTextViewSubTitle.setVisibility(View.GONE);

            AlertDialog dialog = builder.create();
            // Because the dialog cannot be cancelled, only the cancel button or a valid pay tap
            // closes it.
            dialog.setCancelable(false);
            dialog.show();

            upiPayButton = dialogView.findViewById(R.id.text_view_alert_pay);
            upiPayButton.setOnClickListener(view1 -> {
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String vpa = editText.getText().toString();
                    if(editText.getText().toString().length() ==0 ){
                        uiUtils.showMessage(context.getResources().getString(R.string.enter_valid_vpa), rootView);
                    }else if(!vpa.contains("@") || vpa.split("\\@", -1)[0].length() ==0 || vpa.split("\\@", -1)[1].length() ==0){
                        uiUtils.showMessage(context.getResources().getString(R.string.enter_valid_vpa), rootView);
                    }else {
                        // The dialog is closed before posting, and the button is disabled until
                        // onApiResponse handles UPI_REPAY.
                        dialog.dismiss();
                        // Block repeat taps until the UPI response arrives
                        upiPayButton.setClickable(false);
                        // The UPI request carries the entered address, the carrier id and the
                        // repayment amount, with the amount left unscaled.
                        CommonReqModel commonReqModel = new CommonReqModel();
                        commonReqModel.setUpi(vpa);
                        commonReqModel.setCarrierId(paymentArgs.getInt("carrier_id"));
                        commonReqModel.setRepaymentAmount(paymentArgs.getDouble("repay_amount"));

                        ((ESCollectionActivity) context).showProgressDialog(true);
                        ApiRequest apiRequest = new ApiRequest(RequestType.UPI_REPAY, commonReqModel);
                        eventBus.post(apiRequest);
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e, logTag);
                    e.printStackTrace();
                }
            });

            // The cancel button gets its own listener, which holds the dialog.
            dialogView.findViewById(R.id.text_view_alert_cancel).setOnClickListener(new UpiDialogCancelClickListener(dialog));
        } catch (Exception e) {
            ErrorLogger.logError(e, logTag);
            e.printStackTrace();
        }
    }


    /**
     * Shows the bank transfer details from paymentArgs (payee, bank, virtual account number and
     * IFSC) in a dialog that cannot be cancelled. Copy icons sit next to the account number and
     * the IFSC. Nothing is posted from this dialog.
     */
    public void showNeftDialog(View view) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.layout_loan_repayment_option_neft, null);

            builder.setView(dialogView);

            TextView mTextViewPayName = dialogView.findViewById(R.id.text_view_payment_name_value);
            mTextViewPayName.setText(paymentArgs.getString("payee_Name"));

            TextView mTextViewBankName = dialogView.findViewById(R.id.text_view_bank_name_value);
            mTextViewBankName.setText(paymentArgs.getString("es_bank_name"));

            TextView mTextViewAccountNumberValue = dialogView.findViewById(R.id.text_view_account_number_value);
            mTextViewAccountNumberValue.setText(paymentArgs.getString("virtual_account_no"));

            TextView mTextViewIfscCodeValue = dialogView.findViewById(R.id.text_view_ifsc_code_value);
            mTextViewIfscCodeValue.setText(paymentArgs.getString("es_ifsc_code"));

            dialogView.findViewById(R.id.image_view_clipboard_account_number).setOnClickListener(new CopyAccountClickListener(this, dialogView));
            dialogView.findViewById(R.id.image_view_clipboard_ifsc).setOnClickListener(new CopyIfscClickListener(this, dialogView));

            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();

            // The OK listener is attached after show and holds the dialog it belongs to.
            dialogView.findViewById(R.id.text_view_alert_ok).setOnClickListener(new OkClickListener(dialog));
        } catch (Exception e) {
            ErrorLogger.logError(e, logTag);
            e.printStackTrace();
        }
    }


    /**
     * Builds the checkout options for an order id: the app name, the order id, INR, the amount in
     * paise, a prefill block and a theme block.
     */
    public void openRazorpayCheckout(String orderId) {
        try {
            // The amount is scaled to paise and rounded. For example, 1499.75 is sent as
            // 149975.
            long amount = Math.round(paymentArgs.getDouble("repay_amount") * 100);
            JSONObject options = new JSONObject();
            options.put("name", getResources().getString(R.string.app_name));
            options.put("order_id", orderId);
            options.put("currency", "INR");
            options.put("amount", amount);

            JSONObject prefillParams = new JSONObject();
            prefillParams.put("email", "");
            prefillParams.put("name", "");
            // If no row has set paymentMethod yet, JSONObject.put with a null value removes the
            // key, so no "method" entry is written.
            prefillParams.put("method", paymentMethod);
            options.put("prefill", prefillParams);

            JSONObject themeParams = new JSONObject();
            // Stored as the string "true", not as a boolean.
            themeParams.put("hide_topbar", "true");
            options.put("theme", themeParams);
        } catch (Exception e) {
            ErrorLogger.logError(e, logTag);
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityReady(Bundle bundle) {
        try {
            ((ESCollectionActivity) context).popFragment();
        } catch (Exception e) {
            ErrorLogger.logError(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            switch (response.requestType) {
                case RAZORPAY_ORDER_REQUEST:
                    ((ESCollectionActivity) context).showProgressDialog(false);

                    if (response.statusCode == 200) {
                        // A 200 reply with a null or empty id is treated as an error and shows the
                        // error dialog with status 200.
                        if (response.data.getId() != null && response.data.getId().length() > 0) {
                            openRazorpayCheckout(response.data.getId());
                        } else {
                            dialogHelper.showErrorDialog(response.statusCode, rootView);
                        }
                    } else {
                        dialogHelper.showErrorMessage(response.errorMessage, rootView);
                    }
                    break;

                case UPI_REPAY:
                    // Re-enables the pay button that was disabled when the request was posted.
                    upiPayButton.setClickable(true);
                    ((ESCollectionActivity) context).showProgressDialog(false);
                    int statusCode = response.statusCode;
                    if (statusCode == 200) {
                        // Code 0 shows the success dialog and code 999 the failure dialog. Any
                        // other code with status 200 shows nothing, apart from the progress dialog
                        // closing.
                        if (response.data.getCode() == 0) {
                            dialogHelper.showMessageDialog("Payment request has been sent to you Successfully..!!", null, false, this);
                        } else if (response.data.getCode() == 999) {
                            dialogHelper.showInfoDialog("Failure in UPI payment process. Please try again..!!", null, false);
                        }
                    } else {
                        dialogHelper.showErrorDialog(statusCode, rootView);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, logTag);
            e.printStackTrace();
        }
    }

}
