/*
 * Collects a credit card in a form, registers it against a contact on the server, checks it
 * through the Razorpay SDK, confirms with an OTP and then sends the loan request. Control runs as
 * chained asynchronous steps: a contact request, a fund account request carrying the contact id, a
 * Razorpay field validation built from the stored card fields, an OTP bottom sheet on payment
 * success, and a transfer request that sends the parsed fund account. Each request goes out on the
 * shared eventBus, and its reply comes back to onApiResponse, which switches on request type.
 * Because of this, contactId, fundAccountId and fundAccount must be filled before later steps read
 * them. Replies are only received between onStart and onStop, while the fragment is registered.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.AddCCCardReqModel;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.CreationRequestModel;
import com.obdetra.android.bean.responsemodels.ProductDetail;
import com.obdetra.android.bean.responsemodels.ProductVo;
import com.obdetra.android.bean.responsemodels.RepayConfirmationInfo;
import com.obdetra.android.databinding.FragmentAddCreditCardBinding;
import com.obdetra.android.background.BackgroundSyncHelper;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.FeatureFlags;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.utility.ErrorLogger;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONObject;

public class ESAddCreditCardFragment extends ESBaseFragment implements ResponseListener, PaymentResultListener, ESOTPBottomSheetFragment.OtpResultListener, DialogHelper.DialogListener {

    FragmentAddCreditCardBinding binding;
    final String tag = ESAddCreditCardFragment.class.getSimpleName();
    /**
     * Only the value 4 has behaviour, in handleResult; it is set from setParams.
     */
    private int stage;
    private String loanAmount, promoCode, mdn;
    private ProductDetail productDetail;
    /**
     * Set when a successful OTP result starts the loan request and cleared when the
     * CCPL_CREATE_LOAN reply arrives, so repeated OTP callbacks send just one request.
     */
    private boolean otpPending;
    /**
     * Empty until the contact and fund account replies fill them; the submit button checks
     * contactId's length to decide whether a contact must be created first.
     */
    private String contactId = "", fundAccountId = "";
    /**
     * Card fields copied out of the form by submitCardDetails and read later by validateCard once
     * the fund account reply arrives.
     */
    private String cardNumber = "", cvv = "", expiryMonth = "", expiryYear = "";
    /**
     * True when the contact request came from the submit button, so the contact reply continues
     * straight into submitCardDetails; the silent request from onCreateView leaves it false.
     */
    private boolean contactPending;
    Razorpay razorpay;
    JSONObject paymentOptions;
    /**
     * Fund account reply parsed into a Gson object and sent unchanged with the loan request.
     */
    private JsonObject fundAccount;

    static {
        // Loads the native library named keys when the class is first initialized; if it can't be
        // found, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("keys");
    }

    /**
     * Sends the contact creation request; progress both shows the spinner and records in
     * contactPending whether the reply should go on to submit the card. Exceptions are logged, not
     * rethrown, so a failure leaves contactId empty and the next button press tries again.
     */
    private void createContact(boolean progress) {
        try {
            contactPending = progress;
            CommonReqModel commonReqModel = new CommonReqModel();
            commonReqModel.setTransactionType("CREATE_CONTACT");
            ((ESDisbursementActivity) context).showProgress(progress);
            ApiRequest apiRequest = new ApiRequest(RequestType.CCPL_CREATE_CONTACT, commonReqModel);
            eventBus.send(apiRequest);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Builds the transfer request from the setParams values and the fundAccount parsed from the
     * fund account reply, so it must only run after that reply. Integer.parseInt throws on a null
     * or non-numeric loanAmount; the catch logs it and no request is sent.
     */
    private void createLoan(boolean progress) {
        try {
            contactPending = progress;
            CommonReqModel commonReqModel = new CommonReqModel();
            commonReqModel.setTransactionType("TRANSFER_FUND");
            commonReqModel.setPromoCode(this.promoCode);
            commonReqModel.setAgreeFlag(Boolean.TRUE);
            commonReqModel.setLoanAmount(Integer.parseInt(loanAmount));
            commonReqModel.setMdn(mdn);
            commonReqModel.setFund_account(fundAccount);
            commonReqModel.setProductDetail(productDetail);
            ((ESDisbursementActivity) context).showProgress(progress);
            ApiRequest apiRequest = new ApiRequest(RequestType.CCPL_CREATE_LOAN, commonReqModel);
            eventBus.send(apiRequest);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Validates the form in the order card number, expiry, CVV, stopping at the first failure with
     * a message in tvError, then posts a fund account request tying the card to contactId. Fields
     * are cleared first so a failed attempt never leaves values from an earlier one for
     * validateCard.
     */
    private void submitCardDetails() {
        cardNumber = "";
        cvv = "";
        expiryMonth = "";
        expiryYear = "";
        String card = binding.cardDetailsLayout.etCardNumber.getText().toString();
        binding.cardDetailsLayout.tvError.setVisibility(View.GONE);
        // Spaces added by the card number formatting are stripped before checking.
        card = card.replaceAll(" ", "");
        if (card.length() == 0) {
            binding.cardDetailsLayout.tvError.setVisibility(View.VISIBLE);
            binding.cardDetailsLayout.tvError.setText("Please enter your credit card details");
            return;
        }
        if (!razorpay.isValidCardNumber(card)) {
            binding.cardDetailsLayout.tvError.setVisibility(View.VISIBLE);
            binding.cardDetailsLayout.tvError.setText("Please enter your credit card details");
            return;
        }
        cardNumber = card;
        // Accepts months 01 to 12 and a two digit year: "07/27" passes and gives month "07" and
        // year "27", while "13/27" or "7/27" fail.
        if (!binding.cardDetailsLayout.etExpiry.getText().toString().matches("(?:0[1-9]|1[0-2])/[0-9]{2}")) {
            binding.cardDetailsLayout.tvError.setVisibility(View.VISIBLE);
            binding.cardDetailsLayout.tvError.setText("Please enter valid expiry date in MM/YY format");
            return;
        }
        expiryMonth = binding.cardDetailsLayout.etExpiry.getText().toString().split("/")[0];
        expiryYear = binding.cardDetailsLayout.etExpiry.getText().toString().split("/")[1];
        // Exactly three characters are required; the CVV text is only read once this passes.
        if (binding.cardDetailsLayout.etCvv.length() != 3) {
            binding.cardDetailsLayout.tvError.setVisibility(View.VISIBLE);
            binding.cardDetailsLayout.tvError.setText("Please enter cvv");
        } else {
            cvv = binding.cardDetailsLayout.etCvv.getText().toString();
            try {
                // Recomputed from the field the same way as above; this local shadows the
                // cardNumber field.
                String cardNumber = binding.cardDetailsLayout.etCardNumber.getText().toString().replaceAll(" ", "");
                AddCCCardReqModel ccplReqModel = new AddCCCardReqModel();
                ccplReqModel.setContact_id(contactId);
                ccplReqModel.setAccount_type("card");
                // Only the number and the stored customer name go to the server here; expiry and
                // CVV stay on the device until validateCard.
                ccplReqModel.setCard(new AddCCCardReqModel.CardDetails(
                        cardNumber,
                        preferenceStore.getString("key_customer_name")
                ));
                ((ESDisbursementActivity) context).showProgress(true);
                ApiRequest apiRequest = new ApiRequest(RequestType.RAYZORPAY_PUBLIC_URL, ccplReqModel);
                eventBus.send(apiRequest);
            } catch (Exception e) {
                ErrorLogger.log(e, tag);
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks that text already has the grouped layout: index 0 and each index where i + 1 is not a
     * multiple of groupingSize must be a digit, and the others must be spacerChar. With
     * groupingSize 5 and a space, "1234 5678" passes because index 4 is a space, while "12345678"
     * fails. Text longer than maxLength fails at once, and empty text passes.
     */
    boolean isFormattedCardNumber(Editable paramEditable, int maxLength, int groupingSize, char spacerChar) {
        boolean bool = true;
        if (paramEditable.length() > maxLength) {
            return false;
        }

        for (int i = 0; i < paramEditable.length(); i++) {
            if (i <= 0 || (i + 1) % groupingSize != 0) {
                bool &= Character.isDigit(paramEditable.charAt(i));
            } else {
                bool &= spacerChar == paramEditable.charAt(i);
            }
        }

        return bool;
    }

    /**
     * Copies up to maxLength digits in order, skipping spaces and other characters; unused slots
     * stay at char value 0, which formatDigits treats as empty. For "12 3a4" and maxLength 16, the
     * first four slots hold 1, 2, 3, 4.
     */
    char[] extractDigits(Editable paramEditable, int maxLength) {
        char[] arrayOfChar = new char[maxLength];

        for (int count = 0, i = 0; i < paramEditable.length() && count < maxLength; i++) {
            char curChar = paramEditable.charAt(i);
            if (Character.isDigit(curChar)) {
                arrayOfChar[count] = curChar;
                count += 1;
            }
        }
        return arrayOfChar;
    }

    /**
     * Joins the non-empty digits, adding spacerChar after each index where i + 1 is a multiple of
     * n, but never after the array's last slot. With a 16 slot array full of digits and n 4 this
     * gives "1234 5678 9012 3456"; with only four digits filled, the spacer after index 3 is still
     * added, giving "1234 ".
     */
    String formatDigits(char[] cardDigitArr, int n, char spacerChar) {
        StringBuilder localStringBuilder = new StringBuilder();

        for (int i = 0; i < cardDigitArr.length; i++) {
            if (cardDigitArr[i] == 0) {
                continue;
            }

            localStringBuilder.append(cardDigitArr[i]);
            if (i > 0 && i < -1 + cardDigitArr.length && (1 + i) % n == 0) {
                localStringBuilder.append(spacerChar);
            }
        }

        return localStringBuilder.toString();
    }

    /**
     * Builds the options the Razorpay SDK needs to check the card from the fields set in
     * submitCardDetails, plus notes with type CCPL and the contact and fund account ids. The
     * outcome goes to CardValidationListener; exceptions while building the JSON are only logged.
     */
    private void validateCard() {
        try {
            paymentOptions = new JSONObject();
            paymentOptions.put("email", "dummy@gmail.com");
            paymentOptions.put("contact", "9999999999");
            paymentOptions.put("currency", "INR");
            paymentOptions.put("amount", 100);
            paymentOptions.put("card[name]", "");
            paymentOptions.put("card[number]", cardNumber);
            paymentOptions.put("card[expiry_month]", expiryMonth);
            paymentOptions.put("card[expiry_year]", expiryYear);
            paymentOptions.put("card[cvv]", cvv);
            paymentOptions.put("method", "card");
            JSONObject notes = new JSONObject();
            notes.put("type", "CCPL");
            notes.put("cont_id", contactId);
            notes.put("fund_id", fundAccountId);
            paymentOptions.put("notes", notes);
            paymentOptions.toString();
            razorpay.validateFields(paymentOptions, new CardValidationListener(this));
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Returns true when it consumed the back press: if the Razorpay web view is showing, it tells
     * the SDK and swaps back to the form. Otherwise it returns false so the press is left to the
     * caller.
     */
    public boolean handleBackPress() {
        if (binding.webView.getVisibility() == View.VISIBLE) {
            razorpay.onBackPressed();
            binding.webView.setVisibility(View.INVISIBLE);
            binding.formContainer.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Must be called before the fragment is used; of the many arguments, only stage, loanAmount,
     * promoCode, productDetail and mdn are kept, and the rest are ignored.
     */
    public void setParams(int stage, String loanAmount, String promoCode, ProductDetail productDetail, CreationRequestModel creationRequestModel,
                          String mdn, String custId, String email, String pan, ProductVo.SubProduct offer, Float roi, String tenure,
                          String loandata, String bankName, String ifsc) {
        try {
            this.stage = stage;
            this.loanAmount = loanAmount;
            this.promoCode = promoCode;
            this.productDetail = productDetail;
            this.mdn = mdn;
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Acts only when stage is 4. A positive result starts a background sync, sets key_show_nps
     * when the activity came from a deep link, and finishes with RESULT_OK. Any other result,
     * including null, just finishes the activity.
     */
    @Override
    public void handleResult(Bundle result) {
        try {
            switch (stage) {
                case 4:
                    if (result != null && result.getBoolean(getResources().getString(R.string.is_positive))) {
                        BackgroundSyncHelper.sync(context);
                        if (((ESDisbursementActivity) context).isDeepLink) {
                            preferenceStore.putBoolean("key_show_nps", true);
                        }
                        ((ESDisbursementActivity) context).setResult(Activity.RESULT_OK);
                        ((ESDisbursementActivity) context).finish();
                    } else {
                        ((ESDisbursementActivity) context).finish();
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * OTP outcome. On success, the otpPending guard drops repeat callbacks until the loan reply
     * clears it; the message is then toasted and the loan request sent. On failure, the message is
     * shown as an error.
     */
    @Override
    public void onResult(boolean status, String mess) {
        try {
            if (status) {
                if (otpPending) {
                    return;
                }
                otpPending = true;
                Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
                createLoan(true);
            } else {
                dialogHelper.showError(mess, activity);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            switch (response.requestType) {
                case CCPL_CREATE_CONTACT:
                    ((ESDisbursementActivity) context).showProgress(false);
                    if (response.statusCode == 200) {
                        if (response.responseModel.isValidFlag()) {
                            contactId = response.responseModel.getContact_id();
                            // Only continues to card submission when the button asked for the
                            // contact; the startup request just stores the id.
                            if (contactPending) {
                                submitCardDetails();
                            }
                            contactPending = false;
                        } else {
                            utility.reportError(tag, response.responseModel.getDashMessage(), response.rawResponse);
                        }
                    } else {
                        Utility.getInstance(context).reportError(tag, String.valueOf(response.statusCode), response.rawResponse);
                    }
                    break;
                case CCPL_CREATE_LOAN:
                    // Cleared before anything else so that, after a failed reply, a new OTP
                    // success can send the loan request again.
                    otpPending = false;
                    ((ESDisbursementActivity) context).showProgress(false);
                    if (response.statusCode == 200) {
                        if (response.responseModel.isValidFlag()) {
                            RepayConfirmationInfo repayConfirmationInfo = new RepayConfirmationInfo();
                            repayConfirmationInfo.setAmount(response.responseModel.getCcplParams().getAmount());
                            repayConfirmationInfo.setMessage(response.responseModel.getCcplParams().getMessage());
                            repayConfirmationInfo.setStatus(response.responseModel.getCcplParams().getStatus());
                            repayConfirmationInfo.setHeader(response.responseModel.getCcplParams().getHeader());
                            repayConfirmationInfo.setSubHeader(response.responseModel.getCcplParams().getSubHeader());
                            ((ESDisbursementActivity) context).clearBackStack();
                            ESRepaymentConfirmationFragment esRepaymentConfirmationFragment = new ESRepaymentConfirmationFragment();
                            esRepaymentConfirmationFragment.setConfirmationData(repayConfirmationInfo, "", true);
                            ((ESDisbursementActivity) context).addFragment(esRepaymentConfirmationFragment);
                        } else {
                            dialogHelper.showDialog(response.responseModel.getDashMessage(), null, false);
                            utility.reportError(tag, response.responseModel.getDashMessage(), response.rawResponse);
                        }
                    } else {
                        dialogHelper.showApiError(response.statusCode, activity);
                        Utility.getInstance(context).reportError(tag, String.valueOf(response.statusCode), response.rawResponse);
                    }
                    break;
                case RAYZORPAY_PUBLIC_URL:
                    ((ESDisbursementActivity) context).showProgress(false);
                    // The fund account step expects 201, unlike the other steps, which check for
                    // 200.
                    if (response.statusCode == 201) {
                        fundAccountId = response.jsonBody.getString("id");
                        // Parse the whole fund account response into a Gson object
                        StringReader reader = new StringReader(response.jsonBody.toString());
                        JsonElement jsonElement;
                        try {
                            JsonReader jsonReader = new JsonReader(reader);
                            jsonElement = JsonParser.parseReader(jsonReader);
                            // Mirrors Gson's own document parsing: after one value, anything but
                            // end of document is rejected, and lower level errors become
                            // JsonSyntaxException or JsonIOException, which the outer catch logs.
                            if (!(jsonElement instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                                throw new JsonSyntaxException("Did not consume the entire document.");
                            }
                        } catch (MalformedJsonException e) {
                            throw new JsonSyntaxException(e);
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                        // The cast throws if the top level isn't a JSON object; the outer catch
                        // then logs it and validateCard isn't reached.
                        fundAccount = (JsonObject) jsonElement;
                        AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_ccpl_cardadded));
                        // Card validation only starts once the fund account id is known, since the
                        // notes carry it.
                        validateCard();
                    } else {
                        dialogHelper.showApiError(response.statusCode, activity);
                        Utility.getInstance(context).reportError(tag, String.valueOf(response.statusCode), response.rawResponse);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Forwarded so the SDK can complete flows it started through an activity result;
            // skipped if onCreateView hasn't built the client yet.
            super.onActivityResult(requestCode, resultCode, data);
            if (razorpay != null) {
                razorpay.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the SDK client and fires a silent contact request so contactId is usually ready
        // before the button is pressed. It then sets up the formatting watchers and wires the
        // submit button.
        binding = FragmentAddCreditCardBinding.inflate(inflater, container, false);
        context = binding.getRoot().getContext();
        // The client key is decrypted from the feature flag value K8 using the base64 decoded
        // native key. This sits outside any try, so an exception from these helpers stops the view
        // from being created.
        razorpay = new Razorpay(getActivity(), Utility.getInstance(ObdeTraApplication.getInstance()).decryptAes(FeatureFlags.getInstance().get("K8"), Utility.getInstance(ObdeTraApplication.getInstance()).decodeBase64(Utility.getInstance(ObdeTraApplication.getInstance()).getNativeKey())));
        createContact(false);
        binding.cardDetailsLayout.extraInfoView.setVisibility(View.GONE);
        binding.cardDetailsLayout.extraOptionView.setVisibility(View.GONE);
        binding.cardDetailsLayout.cardContainer.setBackground(context.getDrawable(R.drawable.background_light_blue_with_dark_blue_storke));

        binding.cardDetailsLayout.etCardNumber.addTextChangedListener(new CardNumberTextWatcher(this));

        binding.cardDetailsLayout.etExpiry.addTextChangedListener(new ExpiryDateTextWatcher(this));

        // The SDK renders its card check in this web view, which handleBackPress and the payment
        // callbacks hide again.
        razorpay.setWebView(binding.webView);
        binding.btnSubmit.setOnClickListener(v -> {
            // Without a contact id, the press creates the contact first, and its reply calls
            // submitCardDetails.
            if (contactId.length() == 0) {
                createContact(true);
            } else {
                submitCardDetails();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Every payment error gets the same toast and a return to the form; code and response are
        // not used.
        Toast.makeText(context, "Entered details are not valid. Please re-try!", Toast.LENGTH_SHORT).show();
        binding.webView.setVisibility(View.INVISIBLE);
        binding.formContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        // Successful card check: returns to the form and opens the OTP sheet for mdn, whose result
        // comes back to onResult.
        binding.webView.setVisibility(View.INVISIBLE);
        binding.formContainer.setVisibility(View.VISIBLE);
        ESOTPBottomSheetFragment esotpBottomSheetFragment = ESOTPBottomSheetFragment.newInstance(mdn, "CCPL", "");
        esotpBottomSheetFragment.setResultListener(this);
        esotpBottomSheetFragment.show(getActivity().getSupportFragmentManager(), esotpBottomSheetFragment.getTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pan mode keeps the focused field visible above the keyboard without resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (eventBus != null) {
            // Registering here and unregistering in onStop means replies arriving while the
            // fragment is stopped are not handled by it.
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
