/*
 * Drives the down-payment checkout screen. It lists saved and new payment modes from repayment
 * data reloaded on each resume, and turns each choice into a Razorpay order or another route.
 * setPaymentDetails must run before the view is built and before any payment, because repayAmount,
 * products and responseModel feed the amount label and every order. Each Razorpay path follows the
 * same steps: buildOrderParams starts a fresh orderJson, the chosen method adds its fields, and
 * validateOrder attaches orderId and submits. Results come back through the PaymentResultListener
 * callbacks or, for UPI collect and order-id responses, through handleResponse.
 */
package com.obdetra.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obdetra.android.R;
import com.obdetra.android.adapter.PaymentModeAdapter;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.bean.responsemodels.Products;
import com.obdetra.android.bean.responsemodels.RepayMentData;
import com.obdetra.android.models.responses.RepaymentModes;
import com.obdetra.android.databinding.FragmentPaymentModesBinding;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.helper.ItemTouchListener;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.listener.PaymentModeListener;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.ValidateVpaCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import com.obdetra.android.dialog.DialogHelper;

public class ESCOPaymentModesFragment extends ESBaseFragment implements ResponseListener, PaymentModeListener, PaymentResultListener, PaymentModeListener.PaymentOptionListener {
    final String TAG = ESCOPaymentModesFragment.class.getSimpleName();
    /**
     * Rebuilt by buildOrderParams on every payment attempt, so card, VPA or bank fields from an
     * earlier attempt never leak into the next order.
     */
    JSONObject orderJson;
    Razorpay razorpay;
    PaymentModeAdapter savedModesAdapter;
    PaymentModeAdapter modesAdapter;
    FragmentPaymentModesBinding binding;
    private int carrierId;
    private RepayMentData repayData;
    private BaseResponseModel responseModel;
    private FragmentHost navigator;
    private Products products;
    private String orderId, customerId;
    private long loanTransId;
    /**
     * Set with pendingPaymentId when Razorpay reports success while the fragment is not resumed;
     * onResume then navigates to the result once and clears the flag.
     */
    private boolean successPending;
    private String pendingPaymentId;
    private final ArrayList<String> loanIds = new ArrayList<>();
    /**
     * Taken from the product's down-payment amount in setPaymentDetails and used in rupees;
     * buildOrderParams converts it to paise.
     */
    private double repayAmount;

    /**
     * Adds the stored orderId to the order built by the caller and hands it to Razorpay for
     * validation and payment, so it must follow buildOrderParams plus the method-specific puts. A
     * JSONException is only logged, and no payment is started.
     */
    private void validateOrder() {
        try {
            orderJson.put("order_id", orderId);
            orderJson.toString();
            razorpay.validateFields(orderJson, new OrderValidationCallback(this));
        } catch (JSONException e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }

    }

    /**
     * Creates a new order object with customer, currency, amount and the notes that tie the
     * payment to the down payment, loan transaction, product, order and merchant. It reads
     * products and responseModel, so setPaymentDetails must have run. If any put throws, the error
     * is logged and orderJson keeps whatever was already added.
     */
    private void buildOrderParams() {
        try {
            orderJson = new JSONObject();
            orderJson.put("customer_id", customerId);
            orderJson.put("currency", "INR");
            // Rounds to the nearest subunit before the int cast, e.g. 1499.505 rupees gives
            // Math.round(149950.5) = 149951 paise, which avoids the truncation a plain cast would
            // cause.
            orderJson.put("amount", (int) Math.round(repayAmount * 100)); //pass amount in currency subunits
            orderJson.put("notes[type]", "DOWNPAYMENT");
            orderJson.put("notes[customerId]", PrefsHelper.getString("key_customer_id"));
            orderJson.put("notes[trans_loan_id]", loanTransId);
            orderJson.put("notes[productId]", products.getProductId());
            orderJson.put("notes[loanAmount]", products.getLoanAmount());
            orderJson.put("notes[orderId]", products.getOrderId());
            orderJson.put("notes[merchantId]", responseModel.getMerchantId());
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Fills two lists from repayData. Saved modes appear with the first one preselected, or their
     * title and divider are hidden when there are none. New modes are added in fixed order, UPI,
     * debit card, other apps and net banking, each only when its flag is on.
     */
    private void setupPaymentModes() {
        //Setup Saved Modes
        ArrayList<RepaymentModes> saved = (ArrayList<RepaymentModes>) repayData.getSavedDetails();
        if (saved != null && saved.size() > 0) {
            savedModesAdapter = new PaymentModeAdapter(saved, this, this);
            savedModesAdapter.setSelectedPosition(0);
            binding.savedModesList.setAdapter(savedModesAdapter);
            savedModesAdapter.refresh();
        } else {
            binding.savedModesTitle.setVisibility(View.GONE);
            binding.savedModesDivider.setVisibility(View.GONE);
        }
        ArrayList<RepaymentModes> refined = new ArrayList<>();
        // The UPI row appears if either UPI flag is set, but the adapter's showUpi then reflects
        // only the Razorpay UPI flag. For example, getShowUpi true with getShowRazorPayUpi false
        // adds the row and passes false to setShowUpi.
        boolean showUpi = repayData.getShowRazorPayUpi() || repayData.getShowUpi();
        if (showUpi) {
            showUpi = repayData.getShowRazorPayUpi();
            RepaymentModes upiMode = new RepaymentModes();
            upiMode.setTitle(getString(R.string.upi_id));
            upiMode.setSubTitle(getString(R.string.enter_upi_details));
            upiMode.setType("NEW_UPI_ID");
            refined.add(upiMode);
        }

        if (repayData.getShowDebitCard()) {
            RepaymentModes debitMode = new RepaymentModes();
            debitMode.setTitle(getString(R.string.debit_card));
            debitMode.setSubTitle(getString(R.string.enter_debit_card_details));
            debitMode.setType("NEW_DEBIT_CARD");
            refined.add(debitMode);
        }
        if (repayData.getShowGoCash()) {
            RepaymentModes goCashModes = new RepaymentModes();
            goCashModes.setTitle(getString(R.string.pay_any_other_apps));
            goCashModes.setSubTitle(getString(R.string.pay_other_apps));
            goCashModes.setType("OTHER_APPS");
            refined.add(goCashModes);
        }

        if (repayData.getShowNetBanking()) {
            RepaymentModes bankMode = new RepaymentModes();
            bankMode.setTitle(getString(R.string.internet_banking));
            bankMode.setSubTitle(getString(R.string.choose_bank));
            bankMode.setType("NET_BANKING");
            refined.add(bankMode);
        }


        modesAdapter = new PaymentModeAdapter(refined, this, this);
        // Only one list gets a default selection: the new-modes list is preselected only when
        // there is no saved-modes adapter.
        if (savedModesAdapter == null) {
            modesAdapter.setSelectedPosition(0);
        }
        modesAdapter.setBankLists(repayData.getBankDetails().getTopBankList(), repayData.getBankDetails().getBankList());
        modesAdapter.setShowUpi(showUpi);
        binding.paymentModesList.setAdapter(modesAdapter);
        modesAdapter.refresh();
    }

    /**
     * Starts a UPI collect repayment outside Razorpay by posting an UPI_REPAY request on the event
     * bus; loading stays on until handleResponse gets the reply.
     */
    public void repayWithUpi(String upi) {
        try {
            CommonReqModel reqModel = new CommonReqModel();
            reqModel.setUpi(upi);
            reqModel.setCarrierId(carrierId);
            reqModel.setRepaymentAmount(repayAmount);
            navigator.setLoading(true);

            ApiRequest request = new ApiRequest(RequestType.UPI_REPAY, reqModel);
            eventBus.post(request);
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Razorpay UPI collect payment to the given VPA; save=1 is added only when the user asked to
     * keep it.
     */
    public void payWithVpa(String vpa, boolean saveVpa) {
        buildOrderParams();
        try {
            orderJson.put("method", "upi");
            if (saveVpa) orderJson.put("save", 1);
            orderJson.put("vpa", vpa);
        } catch (JSONException e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }

        validateOrder();
    }

    /**
     * Must be called before the fragment's view is created. repayAmount comes from the product's
     * down-payment detail, which must be non-null.
     */
    public void setPaymentDetails(BaseResponseModel resp, Products products, String orderId, long loanTransId, String customerId) {
        responseModel = resp;
        this.products = products;
        this.orderId = orderId;
        this.loanTransId = loanTransId;
        this.customerId = customerId;
        repayAmount = products.getDownPaymentDetail().getDownPaymentAmount();
    }

    @Override
    public void payWithSavedCard(String cvv, String token) {
        buildOrderParams();
        try {
            orderJson.put("token", token);
            orderJson.put("method", "card");
            orderJson.put("card[cvv]", cvv);
        } catch (JSONException e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
        validateOrder();
    }

    /**
     * Asks Razorpay to check the VPA. A valid answer, meaning a non-null response without an
     * "error" key, goes to payWithVpa when goCash is set and to repayWithUpi otherwise. An invalid
     * answer or a failure shows the error text in the given view.
     */
    @Override
    public void validateUpiId(final TextView view, final String vpa, final boolean goCash, final boolean saveCard) {
        razorpay.isValidVpa(vpa, new ValidateVpaCallback() {
            @Override
            public void onResponse(JSONObject response) {
                boolean validVpa = response != null && !response.has("error");
                if (validVpa) {
                    if (goCash) {
                        payWithVpa(vpa, saveCard);
                    } else {
                        repayWithUpi(vpa);
                    }

                } else {
                    view.setText(R.string.enter_valid_upi_id);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure() {
                view.setText(R.string.enter_valid_upi_id);
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void payWithNetBanking(String code) {
        // An empty or "BILLDESK" payment mode opens the web payment screen with the bank code and
        // amount, and "RAZORPAY" builds a net-banking order. Any other mode value does nothing.
        if (repayData.getPaymentMode().equalsIgnoreCase("BILLDESK") || repayData.getPaymentMode().equalsIgnoreCase(""))
        {
            Bundle args = new Bundle();
            args.putString("request_type", "1");
            args.putInt("carrier_id", carrierId);
            args.putStringArrayList("Loan_Id", loanIds);
            args.putDouble("repay_amount", repayAmount);
            args.putString("ProductID", repayData.getBillDeskProductId());
            args.putString("txtBankID", code);
            navigator.navigateTo(ESWebPaymentFragment.newInstance(args));
        } else if (repayData.getPaymentMode().equalsIgnoreCase("RAZORPAY")) {
            buildOrderParams();
            try {
                orderJson.put("method", "netbanking");
                orderJson.put("bank", code);
            } catch (JSONException e) {
                ErrorLogger.logError(e, TAG);
                e.printStackTrace();
            }
            validateOrder();
        }
    }

    @Override
    public void payWithUpiApp(String code) {
        PackageManager packageManager = activityContext.getPackageManager();
        boolean isAppInstalled = true;
        try {
            packageManager.getPackageInfo(code, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }
        if (isAppInstalled) {
            buildOrderParams();
            try {
                orderJson.put("upi_app_package_name", code);
                orderJson.put("method", "upi");
                orderJson.put("_[flow]", "intent");
            } catch (JSONException e) {
                ErrorLogger.logError(e, TAG);
                e.printStackTrace();

            }

            validateOrder();
        } else
            Toast.makeText(activityContext, "Application is not installed", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void payWithNewCard(final TextView errorView, String cardNumber, String cvv, String exp, boolean saveCard) {

        errorView.setVisibility(View.GONE);

        // Spaces are removed first, so "4111 1111 1111 1111" is checked and sent as sixteen
        // digits; an all-space entry becomes empty and is rejected.
        cardNumber = cardNumber.replaceAll(" ", "");
        if (cardNumber.length() == 0) {

            errorView.setVisibility(View.VISIBLE);
            errorView.setText("Please enter your debit card details");
            return;
        }

        if (!razorpay.isValidCardNumber(cardNumber)) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText("Please enter your debit card details");
            return;
        }

        // Accepts months 01 to 12, a slash and exactly two year digits, so "07/26" passes while
        // "7/26" and "13/26" fail.
        if (!exp.matches("(?:0[1-9]|1[0-2])/[0-9]{2}")) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText("Please enter valid expiry date in MM/YY format");
            return;
        }

        // The length check uses the trimmed CVV, but the untrimmed value is what goes into the
        // order.
        if (cvv.trim().length() != 3) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText("Please enter cvv");
            return;
        }

        try {
            // The regex above guarantees the slash sits at index 2, e.g. "07/26" splits into month
            // "07" and year "26".
            int pos = exp.indexOf("/");
            final String month = exp.substring(0, pos);
            final String year = exp.substring(pos + 1);

            buildOrderParams();
            orderJson.put("method", "card");
            orderJson.put("card[name]", "");      // Card holder's name
            orderJson.put("card[number]", cardNumber);  // Card number without space or hyphen
            orderJson.put("card[expiry_month]", month);      // Month in MM format
            orderJson.put("card[expiry_year]", year);        // Year in YY format
            orderJson.put("card[cvv]", cvv);         // CVV of the card
            if (saveCard) orderJson.put("save", 1);
            validateOrder();

        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void openGoCash() {
        ESRepaymentGoCashFragment fragment = new ESRepaymentGoCashFragment();
        navigator.navigateTo(fragment);
    }

    @Override
    public void handleResponse(ApiResponse apiResponse) {
        // dispatch on the request type; a case by number is one no request of this screen is tied to
        switch (apiResponse.requestType) {
            case UPI_REPAY:
                navigator.setLoading(false);
                // Loading is cleared for every reply. Code 0 moves to the UPI timer screen, 999
                // shows a retry message, and other codes with status 200 show nothing.
                if (apiResponse.statusCode == 200) {
                    if (apiResponse.data.getCode() == 0) {
                        ESRepaymentUPITimerFragment fragment = new ESRepaymentUPITimerFragment();
                        navigator.navigateTo(fragment);
                    } else if (apiResponse.data.getCode() == 999) {
                        DialogHelper.showMessage(getString(R.string.fail_upi_process_try_again), null, false);
                    }
                } else {
                    DialogHelper.showError(apiResponse.statusCode, containerView);
                }
                break;

            default: switch (apiResponse.requestType.ordinal()) {
            // A reply with a non-empty id uses that id as order_id and submits the current
            // orderJson to Razorpay. A 200 reply without an id shows an error, and any other
            // status shows the reply message.
            case 54:
                navigator.setLoading(false);
                if (apiResponse.statusCode == 200) {
                    if (apiResponse.data.getId() != null && apiResponse.data.getId().length() > 0) {
                        try {
                            orderJson.put("order_id", apiResponse.data.getId());
                            orderJson.toString();
                            razorpay.validateFields(orderJson, new OrderValidationCallback(this));
                        } catch (JSONException e) {
                            ErrorLogger.logError(e, TAG);
                            e.printStackTrace();
                        }
                    } else {
                        DialogHelper.showError(apiResponse.statusCode, binding.getRoot());
                    }
                } else {
                    DialogHelper.showAlert(apiResponse.message, binding.getRoot());
                }
                break;


            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Razorpay is created in onCreateView, so results that arrive before the view exists
            // are only passed to the superclass.
            if (razorpay != null) {
                razorpay.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityContext = context;
        // navigator stays null if the host does not implement FragmentHost, and later calls such
        // as setLoading and navigateTo depend on it.
        if (context instanceof FragmentHost) {
            navigator = (FragmentHost) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentModesBinding.inflate(inflater, container, false);

        // The context is reset from the inflated view, replacing the one stored in onAttach.
        activityContext = binding.getRoot().getContext();

        binding.downPaymentLayout.setVisibility(View.VISIBLE);
        binding.repaymentLayout.setVisibility(View.GONE);
        binding.repaymentInfoLayout.setVisibility(View.GONE);
        Utility instance = Utility.getInstance(ObdeTraApplication.getInstance());
        // The Razorpay client key is obtained by decrypting the "K19" feature flag value with the
        // Base64-decoded native key, and the client is bound to the hosting activity.
        String encryptAes = FeatureFlags.getInstance().getFlag("K19");
        String decrypted2 = Utility.getInstance(activityContext).decodeBase64(Utility.getInstance(activityContext).getNativeKey());
        String decrypted = instance.decryptAes(encryptAes, decrypted2);
        razorpay = new Razorpay(getActivity(), decrypted);
        // repayAmount must already be set here, otherwise the label shows 0.0.
        binding.payAmountText.setText(String.format("Pay down payment %s", AmountFormatter.formatAmount(String.valueOf(repayAmount))));

        binding.savedModesList.addOnItemTouchListener(new ItemTouchListener(binding.getRoot().getContext(), binding.savedModesList, new PayModeClickListener(this)));
        binding.paymentModesList.addOnItemTouchListener(new ItemTouchListener(binding.getRoot().getContext(), binding.savedModesList, new PayModeTouchListener(this)));
        return binding.getRoot();
    }

    @Override
    public void onPaymentError(int errorCode, String errorDescription) {
        try {
            Toast.makeText(activityContext, "Payment Failed", Toast.LENGTH_SHORT).show();
            binding.paymentModesContainer.setVisibility(View.VISIBLE);
            binding.paymentWebView.setVisibility(View.GONE);

        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // Navigation is deferred when the fragment is not resumed; onResume finishes it with the
        // stored id.
        if (isResumed()) {
            PaymentResultFragment paymentResultFragment = new PaymentResultFragment();
            paymentResultFragment.setPaymentData(products, paymentId, responseModel);
            navigator.navigateTo(paymentResultFragment);
        } else {
            successPending = true;
            pendingPaymentId = paymentId;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        navigator.setTitle(activityContext.getResources().getString(R.string.pay_downpayment_title));

        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String jsonStr = PrefsHelper.getStringValue("key_repayment_data");
            // Repayment data is parsed from stored JSON on every resume, so the mode lists are
            // rebuilt each time. Any parse or setup exception is logged and leaves the lists
            // unchanged.
            repayData = gson.fromJson(jsonStr, RepayMentData.class);

            if (repayData != null) {
                // carrierId comes from the first loan entry only and stays at its previous value
                // when the list is null or empty.
                if (repayData.getLoan_id_list() != null && repayData.getLoan_id_list().size() > 0)
                    carrierId = repayData.getLoan_id_list().get(0).getCarrier_id();

                // The web view is attached before the modes are set up so that Razorpay flows
                // needing a page have one.
                razorpay.setWebView(binding.paymentWebView);
                setupPaymentModes();
            }

        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }

        // Replays a success that arrived while paused. Clearing successPending first stops a later
        // resume from navigating again.
        if (successPending && pendingPaymentId != null) {
            successPending = false;
            PaymentResultFragment paymentResultFragment = new PaymentResultFragment();
            paymentResultFragment.setPaymentData(products, pendingPaymentId, responseModel);
            navigator.navigateTo(paymentResultFragment);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so handleResponse gets replies only
        // while the fragment is started.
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

    @Override
    public void payWithSavedUpi(String token) {
        buildOrderParams();
        try {
            orderJson.put("token", token);
            orderJson.put("method", "upi");
        } catch (JSONException e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
        validateOrder();
    }
}
