/*
 * Runs the repayment payment-method screen: it shows saved and new payment modes, gathers the
 * user's choice, and starts either a Razorpay checkout, a server-side UPI collect request, or a
 * hand-off to a web payment or other-apps screen. Arguments from the factory methods are read in
 * onCreate, the Razorpay client is built in onCreateView, and repayment data is reloaded from
 * preferences on every onResume before the mode lists are built. For Razorpay, each selection
 * callback first resets paymentJson with initPaymentJson, adds its method fields, and calls
 * submitRepayment to request an order. The RAZORPAY_ORDER_REQUEST response adds order_id and
 * passes paymentJson to razorpay.validateFields. Results arrive in onPaymentSuccess or
 * onPaymentError, and a success that arrives while the fragment is not resumed is held until
 * onResume.
 */
package com.obdetra.android.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.adapter.PaymentModeAdapter;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.ActiveLoanList;
import com.obdetra.android.bean.responsemodels.RepayMentData;
import com.obdetra.android.models.responses.RepaymentModes;
import com.obdetra.android.databinding.FragmentPaymentModesBinding;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.helper.ItemTouchListener;
import com.obdetra.android.listener.PaymentModeListener;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.salarycard.view.activities.ESSalaryCardActivity;
import com.obdetra.android.utility.DashboardState;
import com.obdetra.android.utility.ErrorLogger;
import app.util.RepayType;
import com.obdetra.android.utility.Utility;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.ValidateVpaCallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ESRepaymentModesFragmentNew extends ESBaseFragment implements ResponseListener, PaymentModeListener, PaymentResultListener, PaymentModeListener.PaymentOptionListener {
    FragmentPaymentModesBinding binding;
    /**
     * Repayment amount in rupees, read from the arguments; it is sent as-is in order and UPI
     * requests and converted to paise only inside paymentJson.
     */
    private double amount;
    private int carrierId;
    /**
     * Filled from argument "param2". A value of -1 means every active loan; otherwise it indexes
     * repayData's active loan list. In the salary-card flow, 1 and 2 instead pick where the
     * salary-card amount and accounts come from.
     */
    private int loanIndex;
    private boolean allLoans;
    private String prepayText;
    private RepayMentData repayData;
    PaymentModeAdapter modesAdapter;
    PaymentModeAdapter savedModesAdapter;
    /**
     * Checkout payload for Razorpay, replaced by initPaymentJson on each selection and completed
     * with order_id only after the order response arrives.
     */
    JSONObject paymentJson;
    Razorpay razorpay;
    /**
     * Label for the chosen method, handed to the host activity with the payment id when a payment
     * succeeds.
     */
    private String paymentMethod;
    /**
     * Together with pendingPaymentId, holds a success that arrived while the fragment was not
     * resumed, so onResume can deliver it.
     */
    private boolean hasPendingPayment;
    private String pendingPaymentId;
    /**
     * Final list that is reused: loadLoanNumbers clears and refills it, and it is sent both in
     * order requests and in the web-payment bundle.
     */
    private final ArrayList<String> loanNumbers = new ArrayList<>();
    private String repayType;
    final String logTag = ESRepaymentModesFragmentNew.class.getSimpleName();
    /**
     * When equal to "SALARY_CARD", request building reads salary-card values instead of loan
     * lists, and onResume skips loading carrier and loan numbers.
     */
    private String flag;
    private double salaryCardAmount;
    private ArrayList<String> salaryCardAccounts;

    /**
     * Starting flag as an empty string lets the equals checks run even when no arguments were set.
     */
    public ESRepaymentModesFragmentNew() {
        flag = "";
    }

    /**
     * Builds the order request from amount, repayType, flag and repayData, and sends it as
     * RAZORPAY_ORDER_REQUEST. The reply is handled in onServiceResponse, which reads paymentJson,
     * so paymentJson must already hold the chosen method's fields when this runs.
     */
    private void submitRepayment() {
        try {
            CommonReqModel commonReqModel = new CommonReqModel();
            commonReqModel.setTransactionType("order");
            commonReqModel.setAmount(amount);
            // The combined next-due-plus-salary-card type is sent under the plain next-due type,
            // with the salary-card part carried separately in the scAmount and scAccountNo fields
            // set further down.
            commonReqModel.setRepaymentType(repayType.equals(RepayType.REPAY_TYPE_NEXTDUE_WITH_SC.getType()) ?
                    RepayType.REPAY_TYPE_NEXTDUE.getType() : repayType);
            // Salary-card flow: loanIndex 1 takes the totals stored in repayData, and 2 takes the
            // amount and accounts passed as arguments. Any other index leaves both salary-card
            // fields unset.
            if (flag.equals("SALARY_CARD")) {
                if (loanIndex == 1) {
                    commonReqModel.setScAmount(repayData.getSalaryCardDue());
                    commonReqModel.setScAccountNo(repayData.getSalaryCardAccounts());
                } else if (loanIndex == 2) {
                    commonReqModel.setScAmount(salaryCardAmount);
                    commonReqModel.setScAccountNo(salaryCardAccounts.toArray(new String[0]));
                }
            } else {
                // Account numbers and carrier are attached only for a specific loan index, not for
                // -1, and never for the "other amount" type, which instead names loans inside its
                // amount map.
                if (loanIndex > -1 && !repayType.equals(RepayType.REPAY_TYPE_OTHER.getType())) {
                    commonReqModel.setAccount_no(loanNumbers);
                    commonReqModel.setCarrier_id(carrierId);
                }
                if (repayType.equals(RepayType.REPAY_TYPE_NEXTDUE.getType()) ||
                        repayType.equals(RepayType.REPAY_TYPE_NEXTDUE_WITH_SC.getType())) {
                    // The next-due map comes from the selected loan when an index is set, or from
                    // the overall repayment data when loanIndex is -1. A null map leaves the field
                    // unset.
                    if (loanIndex > -1) {
                        if (repayData.getActiveLoanList().get(loanIndex).getLoanwiseData().getNextDueAmountMap() != null) {
                            commonReqModel.setNextDueAmountMap(repayData.getActiveLoanList().get(loanIndex).getLoanwiseData().getNextDueAmountMap());
                        }
                    } else {
                        if (repayData.getNextDueAmountMap() != null) {
                            commonReqModel.setNextDueAmountMap(repayData.getNextDueAmountMap());
                        }
                    }
                }
                if (repayType.equals(RepayType.REPAY_TYPE_NEXTDUE_WITH_SC.getType())) {
                    if (loanIndex > -1) {
                        commonReqModel.setScAmount(repayData.getActiveLoanList().get(loanIndex).getLoanwiseData().getSalaryCardDue());
                        commonReqModel.setScAccountNo(repayData.getActiveLoanList().get(loanIndex).getLoanwiseData().getSalaryCardAccounts());
                    } else {
                        commonReqModel.setScAmount(repayData.getSalaryCardDue());
                        commonReqModel.setScAccountNo(repayData.getSalaryCardAccounts());
                    }
                }
                // For the "other amount" type, each loan number is mapped to its temporary total
                // due. The pair is built with org.json, then reparsed into a Gson JsonObject,
                // which is the element type setLoanAmountMap takes.
                if (repayType.equals(RepayType.REPAY_TYPE_OTHER.getType())) {
                    ArrayList<JsonObject> loanAmountMap = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject();
                    JsonParser gson = new JsonParser();
                    // With a single index, that loan's entry is added whatever its amount. Across
                    // all loans, only positive amounts are kept: for loans A at 500 and B at 0,
                    // the list holds just {"A":500}.
                    if (loanIndex > -1) {
                        jsonObject.put(repayData.getActiveLoanList().get(loanIndex).getLoanwiseData().getLoanNumber(), repayData.getActiveLoanList().get(loanIndex).getLoanwiseData().getTotalDueAmountTemp());
                        loanAmountMap.add(0, (JsonObject) gson.parse(String.valueOf(jsonObject)));
                        commonReqModel.setLoanAmountMap(loanAmountMap);
                    } else {
                        for (int i = 0; i < repayData.getActiveLoanList().size(); i++) {
                            if (repayData.getActiveLoanList().get(i).getLoanwiseData().getTotalDueAmountTemp() > 0) {
                                JSONObject json = new JSONObject();
                                json.put(repayData.getActiveLoanList().get(i).getLoanwiseData().getLoanNumber(), repayData.getActiveLoanList().get(i).getLoanwiseData().getTotalDueAmountTemp());
                                loanAmountMap.add((JsonObject) gson.parse(String.valueOf(json)));
                            }
                        }
                        commonReqModel.setLoanAmountMap(loanAmountMap);
                    }
                }
            }
            // Progress is shown only after the whole model is built, so an exception while
            // building skips both the spinner and the request. The RAZORPAY_ORDER_REQUEST case
            // hides it again.
            showProgress(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.RAZORPAY_ORDER_REQUEST, commonReqModel);
            apiManager.sendRequest(apiRequest);
        } catch (Exception e) {
            ErrorLogger.logException(e, this.logTag);
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh object every time, which drops fields left by an earlier selection, such as a
     * card number before a later UPI choice. Callers then add their method fields to it.
     */
    private void initPaymentJson() {
        try {
            paymentJson = new JSONObject();
            paymentJson.put("customer_id", repayData.getRp_customer_id());
            paymentJson.put("currency", "INR");
            // Rupees are converted to paise with the fraction kept, so 1234.56 becomes 123456.
            paymentJson.put("amount", Math.round(amount * 100));
        } catch (Exception e) {
            ErrorLogger.logException(e, this.logTag);
            e.printStackTrace();
        }
    }

    /**
     * Clearing first keeps repeated onResume calls from adding duplicates. With allLoans false and
     * loanIndex 0, only the first active loan's number is added; with allLoans true or loanIndex
     * -1, every active loan's number is added in list order.
     */
    private void loadLoanNumbers() {
        try {
            loanNumbers.clear();
            List<ActiveLoanList> activeLoanList = repayData.getActiveLoanList();
            if (allLoans || loanIndex == -1) {
                for (ActiveLoanList activeLoan : activeLoanList) {
                    loanNumbers.add(activeLoan.getLoanwiseData().getLoanNumber());
                }
            } else {
                loanNumbers.add(repayData.getActiveLoanList().get(loanIndex).getLoanwiseData().getLoanNumber());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, this.logTag);
            e.printStackTrace();
        }
    }

    /**
     * Stores the arguments under keys param1 to param5 for onCreate. The value passed as carrierId
     * is stored in param2, which onCreate reads into loanIndex; the field carrierId is set later,
     * in onResume.
     */
    public static ESRepaymentModesFragmentNew newInstance(double amount, int carrierId, boolean allLoans, String prepayText, String repayType) {
        ESRepaymentModesFragmentNew fragment = new ESRepaymentModesFragmentNew();
        Bundle args = new Bundle();
        args.putDouble("param1", amount);
        args.putInt("param2", carrierId);
        args.putBoolean("param3", allLoans);
        args.putString("param4", prepayText);
        args.putString("param5", repayType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds param6 to param8 to the standard arguments. onCreate reads the account list and amount
     * only when flag equals "SALARY_CARD".
     */
    public static ESRepaymentModesFragmentNew newSalaryCardInstance(double amount, int carrierId, boolean allLoans, String prepayText, String repayType, String flag, ArrayList<String> accountNo, double scAmount) {
        ESRepaymentModesFragmentNew fragment = new ESRepaymentModesFragmentNew();
        Bundle args = new Bundle();
        args.putDouble("param1", amount);
        args.putInt("param2", carrierId);
        args.putBoolean("param3", allLoans);
        args.putString("param4", prepayText);
        args.putString("param5", repayType);
        args.putString("param6", flag);
        args.putStringArrayList("param7", accountNo);
        args.putDouble("param8", scAmount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the two known host activities get a progress indicator; any other host gets none.
     */
    private void showProgress(boolean status) {
        if (activityContext instanceof ESCollectionActivity)
            ((ESCollectionActivity) activityContext).showProgressDialog(status);
        else if (activityContext instanceof ESSalaryCardActivity)
            ((ESSalaryCardActivity) activityContext).showLoading(status);
    }

    /**
     * Needs prepayText to be non-null and repayData to be loaded. Builds the saved-modes list and
     * then the new-modes list, so that exactly one item starts selected: the first saved mode if
     * any exist, otherwise the first new mode.
     */
    private void setupPaymentModes() {
        if (prepayText.length() > 0) {
            String text = String.format(getString(R.string.prepay_txt), prepayText);
            binding.tvPrepayMessage.setText(text);
            binding.tvPrepayMessage.setVisibility(View.VISIBLE);
        }

        List<RepaymentModes> savedModes = repayData.getSavedDetails();

        if (savedModes != null && savedModes.size() > 0) {
            // The cast needs an ArrayList; Gson deserialises List fields as ArrayList, and
            // repayData comes from Gson in onResume.
            savedModesAdapter = new PaymentModeAdapter((ArrayList<RepaymentModes>) savedModes, this, this);
            savedModesAdapter.setSelectedPosition(0);
            binding.rvSavedModes.setAdapter(savedModesAdapter);
            savedModesAdapter.notifyDataSetChanged();
        } else {
            binding.savedModesTitle.setVisibility(View.GONE);
            binding.savedModesDivider.setVisibility(View.GONE);
        }

        ArrayList<RepaymentModes> modes = new ArrayList<>();
        boolean showRazorPayUpi = false;

        // The UPI ID entry appears if either UPI flag is set, but the UPI apps entry needs the
        // Razorpay UPI flag. With showUpi true and showRazorPayUpi false, only the UPI ID entry is
        // added, and the adapter is told not to show UPI apps.
        if (repayData.getShowRazorPayUpi() || repayData.getShowUpi()) {
            if (repayData.getShowRazorPayUpi()) {
                RepaymentModes upiApps = new RepaymentModes();
                upiApps.setTitle(getString(R.string.upi_apps));
                upiApps.setSubTitle("");
                upiApps.setType("UPI_APPS");
                modes.add(upiApps);
                showRazorPayUpi = true;
            }

            RepaymentModes newUpiId = new RepaymentModes();
            newUpiId.setTitle(getString(R.string.upi_id));
            newUpiId.setSubTitle(getString(R.string.enter_upi_details));
            newUpiId.setType("NEW_UPI_ID");
            modes.add(newUpiId);
        }

        if (repayData.getShowDebitCard()) {
            RepaymentModes debitCard = new RepaymentModes();
            debitCard.setTitle(getString(R.string.debit_card));
            debitCard.setSubTitle(getString(R.string.enter_debit_card_details));
            debitCard.setType("NEW_DEBIT_CARD");
            modes.add(debitCard);
        }

        if (repayData.getShowGoCash()) {
            RepaymentModes goCash = new RepaymentModes();
            goCash.setTitle(getString(R.string.pay_any_other_apps));
            goCash.setSubTitle(getString(R.string.pay_other_apps));
            goCash.setType("OTHER_APPS");
            modes.add(goCash);
        }

        if (repayData.getShowNetBanking()) {
            RepaymentModes netBanking = new RepaymentModes();
            netBanking.setTitle(getString(R.string.internet_banking));
            netBanking.setSubTitle(getString(R.string.choose_bank));
            netBanking.setType("NET_BANKING");
            modes.add(netBanking);
        }
        // The new modes keep a fixed order, each entry included only if its flag is set: UPI apps,
        // UPI ID, debit card, other apps, net banking.
        modesAdapter = new PaymentModeAdapter(modes, this, this);
        if (savedModesAdapter == null) {
            modesAdapter.setSelectedPosition(0);
        }
        // getBankDetails must be non-null here. The two bank lists are handed to the adapter for
        // the net-banking entry.
        modesAdapter.setBankLists(repayData.getBankDetails().getTopBankList(), repayData.getBankDetails().getBankList());
        modesAdapter.setShowUpiApps(showRazorPayUpi);
        binding.rvPaymentModes.setAdapter(modesAdapter);
        modesAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when the back press was handled here. While the Razorpay web view is visible,
     * the press goes to Razorpay and the mode list comes back. Otherwise it returns false so the
     * host can handle it.
     */
    public boolean handleBackPress() {
        if (binding.webView.getVisibility() == View.VISIBLE) {
            razorpay.onBackPressed();
            binding.webView.setVisibility(View.GONE);
            binding.layoutPaymentModes.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Server-side UPI collect path that does not use Razorpay: it sends the VPA, carrier and
     * amount as UPI_REPAY, and the UPI_REPAY case of onServiceResponse handles the reply.
     */
    public void submitUpiCollect(String vpa) {
        try {
            CommonReqModel commonReqModel = new CommonReqModel();
            commonReqModel.setUpi(vpa);
            commonReqModel.setCarrierId(carrierId);
            commonReqModel.setRepaymentAmount(amount);
            showProgress(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.UPI_REPAY, commonReqModel);
            apiManager.sendRequest(apiRequest);
        } catch (Exception e) {
            ErrorLogger.logException(e, this.logTag);
            e.printStackTrace();
        }
    }

    /**
     * Razorpay UPI checkout with a typed VPA. "save" is added only when the user asked to keep the
     * VPA.
     */
    public void submitUpiVpa(String vpa, boolean saveUpi) {
        initPaymentJson();
        try {
            paymentMethod = "UPI";
            paymentJson.put("method", "upi");
            if (saveUpi) {
                paymentJson.put("save", 1);
            }
            paymentJson.put("vpa", vpa);
        } catch (JSONException e) {
            ErrorLogger.logException(e, this.logTag);
            e.printStackTrace();
        }
        submitRepayment();
    }

    @Override
    public void onCardPayment(String cvv, String token) {
        initPaymentJson();
        try {
            paymentMethod = "DebitCard";
            paymentJson.put("token", token);
            paymentJson.put("method", "card");
            paymentJson.put("card[cvv]", cvv);
        } catch (JSONException e) {
            ErrorLogger.logException(e, this.logTag);
            e.printStackTrace();
        }
        submitRepayment();
    }

    @Override
    public void validateVpa(TextView txtUpiError, String vpa, boolean fromSave, boolean saveUpi) {
        razorpay.isValidVpa(vpa, new ValidateVpaCallback() {
            @Override
            public void onResponse(JSONObject response) {
                boolean result = response != null && !response.has("error");
                if (result) {
                    if (fromSave)
                        submitUpiVpa(vpa, saveUpi);
                    else
                        //call repay API for other vpa
                        submitUpiCollect(vpa);
                } else {
                    //show invalid VPA error message
                    txtUpiError.setText(R.string.enter_valid_upi_id);
                    txtUpiError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure() {
                //show error message
                txtUpiError.setText(R.string.enter_valid_upi_id);
                txtUpiError.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBankSelected(String bankId) {
        if (repayData.getPaymentMode().equalsIgnoreCase("BILLDESK") || repayData.getPaymentMode().equalsIgnoreCase("")) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", flag);
            bundle.putString("request_type", "1");
            bundle.putInt("carrier_id", carrierId);
            bundle.putInt("POSITION", loanIndex);
            bundle.putStringArrayList("Loan_Id", loanNumbers);
            bundle.putDouble("repay_amount", amount);
            bundle.putString("ProductID", repayData.getBillDeskProductId());
            bundle.putString("txtBankID", bankId);
            bundle.putString("repayType", repayType);
            // Salary-card values follow the same loanIndex 1 and 2 rule as submitRepayment, so
            // both payment routes carry the same amounts.
            if (flag.equals("SALARY_CARD")) {
                if (loanIndex == 1) {
                    bundle.putDouble("scAmount", repayData.getSalaryCardDue());
                    bundle.putStringArray("scAccountNo", repayData.getSalaryCardAccounts());
                } else if (loanIndex == 2) {
                    bundle.putDouble("scAmount", salaryCardAmount);
                    bundle.putStringArray("scAccountNo", salaryCardAccounts.toArray(new String[0]));
                }
            }
            if (activityContext instanceof ESCollectionActivity)
                ((ESCollectionActivity) activityContext).showFragment(ESWebPaymentFragment.newInstance(bundle));
            else if (activityContext instanceof ESSalaryCardActivity)
                ((ESSalaryCardActivity) activityContext).showFragment(ESWebPaymentFragment.newInstance(bundle), true);
        } else if (repayData.getPaymentMode().equalsIgnoreCase("RAZORPAY")) {
            paymentMethod = "Netbanking";
            initPaymentJson();
            try {
                paymentJson.put("method", "netbanking");
                paymentJson.put("bank", bankId);
            } catch (JSONException e) {
                ErrorLogger.logException(e, this.logTag);
                e.printStackTrace();
            }
            submitRepayment();
        }
    }

    @Override
    public void onUpiAppSelected(String packageName) {
        PackageManager pm = activityContext.getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            initPaymentJson();
            try {
                paymentMethod = "UPI";
                paymentJson.put("upi_app_package_name", packageName);
                paymentJson.put("method","upi");
                // Together with upi_app_package_name, this field makes Razorpay hand the payment
                // to the chosen app.
                paymentJson.put("_[flow]","intent");
            } catch (JSONException e) {
                ErrorLogger.logException(e, this.logTag);
                e.printStackTrace();
            }
            submitRepayment();
        } else {
            Toast.makeText(activityContext, "Application is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDebitCardDetails(TextView txtCardError, String cardNo, String cvv, String expiry, boolean saveCard) {
        txtCardError.setVisibility(View.GONE);
        String cardNumber = cardNo.replaceAll(" ", "");
        if (cardNumber.length() == 0) {
            txtCardError.setVisibility(View.VISIBLE);
            txtCardError.setText("Please enter your debit card details");
        } else if (!razorpay.isValidCardNumber(cardNumber)) {
            txtCardError.setVisibility(View.VISIBLE);
            txtCardError.setText("Please enter your debit card details");
        } else if (!expiry.matches("(?:0[1-9]|1[0-2])/[0-9]{2}")) {
            txtCardError.setVisibility(View.VISIBLE);
            txtCardError.setText("Please enter valid expiry date in MM/YY format");
        } else if (cvv.trim().length() != 3) {
            txtCardError.setVisibility(View.VISIBLE);
            txtCardError.setText("Please enter cvv");
        } else
            try {
                paymentMethod = "DebitCard";
                // The regex above guarantees a single slash, so "12/25" splits into month "12" and
                // year "25".
                int index = expiry.indexOf('/');
                String expiryMonth = expiry.substring(0, index);
                String expiryYear = expiry.substring(index + 1);
                initPaymentJson();
                paymentJson.put("method", "card");
                paymentJson.put("card[name]", "");
                paymentJson.put("card[number]", cardNumber);
                paymentJson.put("card[expiry_month]", expiryMonth);
                paymentJson.put("card[expiry_year]", expiryYear);
                paymentJson.put("card[cvv]", cvv);
                if (saveCard) {
                    paymentJson.put("save", 1);
                }
                submitRepayment();
            } catch (Exception e) {
                ErrorLogger.logException(e, this.logTag);
                e.printStackTrace();
            }
    }

    @Override
    public void onGoCashSelected() {
        if (activityContext instanceof ESCollectionActivity)
            ((ESCollectionActivity) activityContext).showFragment(new ESRepaymentGoCashFragment());
        else if (activityContext instanceof ESSalaryCardActivity)
            ((ESSalaryCardActivity) activityContext).showFragment(new ESRepaymentGoCashFragment(), true);
    }

    @Override
    public void onServiceResponse(ApiResponse response) {
        switch (response.requestType) {
            case UPI_REPAY:
                showProgress(false);
                if (response.statusCode == 200) {
                    // Code 0 opens the UPI timer screen and 999 shows a retry alert. Any other
                    // code under status 200 shows nothing beyond hiding the progress.
                    if (response.data.getCode() == 0) {
                        if (activityContext instanceof ESCollectionActivity)
                            ((ESCollectionActivity) activityContext).showFragment(new ESRepaymentUPITimerFragment());
                        else if (activityContext instanceof ESSalaryCardActivity)
                            ((ESSalaryCardActivity) activityContext).showFragment(new ESRepaymentUPITimerFragment(), true);
                    } else if (response.data.getCode() == 999) {
                        dialogHelper.showAlert(getString(R.string.fail_upi_process_try_again), null, false);
                    }
                } else {
                    dialogHelper.showApiError(response.statusCode, binding.getRoot());
                }
                break;
            case RAZORPAY_ORDER_REQUEST:
                showProgress(false);
                if (response.statusCode == 200) {
                    // A 200 reply without an order id is shown as an API error with status 200.
                    // With an id, order_id completes paymentJson and Razorpay validates the
                    // fields, reporting through PaymentValidationListener.
                    if (response.data.getId() != null && response.data.getId().length() > 0) {
                        try {
                            paymentJson.put("order_id", response.data.getId());
                            paymentJson.toString();
                            razorpay.validateFields(paymentJson, new PaymentValidationListener(this));
                        } catch (JSONException e) {
                            ErrorLogger.logException(e, this.logTag);
                            e.printStackTrace();
                        }
                    } else {
                        dialogHelper.showApiError(response.statusCode, binding.getRoot());
                    }
                } else {
                    dialogHelper.showErrorMessage(response.errorMessage, binding.getRoot());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (razorpay != null) {
                razorpay.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, this.logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            amount = getArguments().getDouble("param1");
            loanIndex = getArguments().getInt("param2");
            allLoans = getArguments().getBoolean("param3");
            prepayText = getArguments().getString("param4");
            repayType = getArguments().getString("param5");
            flag = getArguments().getString("param6", "");
            if (flag.equals("SALARY_CARD")) {
                salaryCardAccounts = getArguments().getStringArrayList("param7");
                salaryCardAmount = getArguments().getDouble("param8");
            }
            prefsHelper.putString("key_repayment_final_amount", String.valueOf(amount));
        }
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentModesBinding.inflate(inflater, container, false);
        activityContext = binding.getRoot().getContext();
        if (prefsHelper.getString("K6") != null && !prefsHelper.getString("K6").equals(""))
            try {
                // The key value is read from FeatureFlags and decrypted with AES using a decoded
                // native key. A failure is logged and reported to Crashlytics with the customer
                // id, which leaves razorpay null.
                razorpay = new Razorpay(getActivity(),
                        Utility.getInstance(ObdeTraApplication.getInstance())
                                .decryptAes(FeatureFlags.getInstance().getString("K6"),
                                        Utility.getInstance(activityContext).decodeBase64(Utility.getInstance(activityContext).getNativeKey())));
            } catch (Exception e) {
                ErrorLogger.logException(e, this.logTag);
                FirebaseCrashlytics.getInstance().setCustomKey("Id", prefsHelper.getValue("key_customer_id"));
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        else
            new DashboardState().checkState(success -> {
                if (success) {
                    razorpay = new Razorpay(getActivity(),
                            Utility.getInstance(ObdeTraApplication.getInstance())
                                    .decryptAes(FeatureFlags.getInstance().getString("K6"),
                                            Utility.getInstance(activityContext).decodeBase64(Utility.getInstance(activityContext).getNativeKey())));
                } else
                    Toast.makeText(activityContext, "Oops Something went wrong please try again.", Toast.LENGTH_SHORT).show();
            });
        // Both lists get touch handlers built with this fragment. The handler for rvPaymentModes
        // is constructed with rvSavedModes as its list argument.
        binding.rvSavedModes.addOnItemTouchListener(new ItemTouchListener(binding.getRoot().getContext(), binding.rvSavedModes, new SavedModeClickListener(this)));
        binding.rvPaymentModes.addOnItemTouchListener(new ItemTouchListener(binding.getRoot().getContext(), binding.rvSavedModes, new PaymentModeClickListener(this)));

        return binding.getRoot();
    }

    @Override
    public void onPaymentError(int errorCode, String errorDescription) {
        try {
            Toast.makeText(activityContext, "Payment Failed", Toast.LENGTH_SHORT).show();
            binding.layoutPaymentModes.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
        } catch (Exception e) {
            ErrorLogger.logException(e, this.logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        if (isResumed()) {
            if (activityContext instanceof ESCollectionActivity)
                ((ESCollectionActivity) activityContext).requestTransactionStatus("RAZORPAY", paymentId, binding.layoutPaymentModes, binding.webView, paymentMethod);
            else if (activityContext instanceof ESSalaryCardActivity)
                ((ESSalaryCardActivity) activityContext).startRepayment("RAZORPAY", paymentId, binding.layoutPaymentModes, binding.webView, paymentMethod);
        } else {
            hasPendingPayment = true;
            pendingPaymentId = paymentId;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activityContext instanceof ESCollectionActivity)
            ((ESCollectionActivity) activityContext).setToolbarTitle(activityContext.getResources().getString(R.string.repay_title));
        else if (activityContext instanceof ESSalaryCardActivity)
            ((ESSalaryCardActivity) activityContext).setTitle(activityContext.getResources().getString(R.string.repay_title));
        try {
            Gson gson = new Gson();
            String json = prefsHelper.getString("key_repayment_data");
            repayData = gson.fromJson(json, RepayMentData.class);
            if (repayData != null) {
                if (!flag.equals("SALARY_CARD")) {
                    // The carrier is taken from the first loan-id entry. In the salary-card flow
                    // this is skipped, so carrierId stays 0 and loanNumbers stays empty.
                    if (repayData.getLoan_id_list().size() > 0) {
                        carrierId = repayData.getLoan_id_list().get(0).getCarrier_id();
                    }
                    loadLoanNumbers();
                }
                razorpay.setWebView(binding.webView);
                setupPaymentModes();
                binding.tvAmount.setText(amountFormatter.formatAmount(String.valueOf(amount)));
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, this.logTag);
            e.printStackTrace();
        }
        // A success that arrived while the fragment was paused is sent only after the views are
        // set up. The flag is cleared first so it is sent just once.
        if (hasPendingPayment && pendingPaymentId != null) {
            hasPendingPayment = false;
            if (activityContext instanceof ESCollectionActivity)
                ((ESCollectionActivity) activityContext).requestTransactionStatus("RAZORPAY", pendingPaymentId, binding.layoutPaymentModes, binding.webView, paymentMethod);
            else if (activityContext instanceof ESSalaryCardActivity)
                ((ESSalaryCardActivity) activityContext).startRepayment("RAZORPAY", pendingPaymentId, binding.layoutPaymentModes, binding.webView, paymentMethod);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (apiManager != null) {
            apiManager.addListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (apiManager != null) {
            apiManager.removeListener(this);
        }
    }

    @Override
    public void onTokenUpiSelected(String token) {
        initPaymentJson();
        try {
            paymentMethod = "UPI";
            paymentJson.put("token", token);
            paymentJson.put("method","upi");
        } catch (JSONException e) {
            ErrorLogger.logException(e, this.logTag);
            e.printStackTrace();
        }
        submitRepayment();
    }

}
