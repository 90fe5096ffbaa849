/*
 * Runs a two-step mobile login: the first tap of the next button asks the server to send an OTP to
 * the typed number, and the second tap sends that OTP back with device data and a seconds
 * timestamp. Server answers arrive in handleApiResponse, which apiManager calls only while this
 * fragment is registered between onStart and onStop. The verify answer is AES-decrypted with the
 * native key and parsed with Gson. It is accepted only when its decrypted psmt equals the stored
 * timestamp and its OTP flag is set. Then the customer id, encrypted token and refer code are
 * saved, analytics are fed, and the user moves to home or social login. An SMS Retriever receiver,
 * live from onCreateView to onDestroyView, fills the OTP box.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.ui.hilt.SocialLoginFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.obdetra.android.R;
import com.obdetra.android.activity.ESHomeActivity;
import com.obdetra.android.activity.ESMobileVerifyActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.background.BackgroundSyncHelper;
import com.obdetra.android.bean.requestmodels.OtpRequestModel;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.broadcast.OTPBroadcastReceiver;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.OtpListener;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.AdvertisingIdHelper;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.moe.pushlibrary.MoEHelper;

/**
 * Also acts as the response, click, dialog and OTP listener for its own requests, so every
 * callback below runs on this one instance.
 */
public class ESMobileVerifyManualFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener, DialogHelper.DialogListener, OtpListener {

    @BindView(R.id.lin_lay_otp)
    LinearLayout mLinLayOTP;
    @BindView(R.id.button_next)
    Button mButtonNext;
    @BindView(R.id.edit_text_mobile_number)
    EditText mEditTextMobileNumber;
    @BindView(R.id.text_view_info)
    TextView mTextViewInfo;
    @BindView(R.id.text_view_otp_message)
    TextView mTextViewOTPMessage;
    @BindView(R.id.text_view_sub_title_count)
    TextView mTextViewSubTitleCount;
    @BindView(R.id.text_view_tnc)
    TextView mTextViewSimTnC;
    @BindView(R.id.edit_text_otp)
    EditText mEditTextOTP;
    @BindView(R.id.rel_lay_resend_otp)
    RelativeLayout mRelLayResendOTP;
    @BindView(R.id.button_resend_otp)
    Button mButtonResendOTP;
    @BindView(R.id.checkbox_verification_tnc)
    CheckBox mCheckBoxTnc;
    @BindView(R.id.rel_lay_tnc)
    RelativeLayout mRelLayTnC;


    /**
     * Set by validateMobileNumber to the text after the six-character prefix, so "+91 -
     * 9876543210" becomes "9876543210"; both request kinds send this value.
     */
    private String mobileNumber;
    public static final int NO_RESULT = 0;
    boolean isVerified = false;
    /**
     * Created and registered in onCreateView and unregistered in onDestroyView; it reports
     * retrieved SMS text through setOtpFromSms.
     */
    private OTPBroadcastReceiver otpReceiver;

    /**
     * Tag passed to ErrorLogger by every catch block here.
     */
    static final String TAG = ESMobileVerifyManualFragment.class.getSimpleName();

    /**
     * Created and started each time an OTP request succeeds, running 60 seconds in 1 second ticks,
     * and cancelled once verification succeeds.
     */
    CountDownTimer resendTimer;

    /** The psmt sent with the last OTP request, compared with the one the verify answer carries. */
    String timestamp;

    /**
     * Builds the screen, wires the click handlers and terms links, and registers the SMS receiver
     * on the host activity. Any exception is only logged, so the inflated view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_esmobile_verify_manual, container, false);
        context = rootView.getContext();
        // Must run before anything touches the bound view fields, which stay null until binding.
        unbinder = ButterKnife.bind(this, rootView);
        try {
            otpReceiver = new OTPBroadcastReceiver();
            mButtonNext.setOnClickListener(this);
            mButtonResendOTP.setOnClickListener(this);
            mTextViewSimTnC.setOnClickListener(this);
            // This six-character prefix is what validateMobileNumber and the analytics code strip
            // with substring(6).
            mEditTextMobileNumber.setText("+91 - ");
            // Moves the cursor past the prefix so typing starts after it.
            Selection.setSelection(mEditTextMobileNumber.getText(), mEditTextMobileNumber.getText().length());
            mEditTextMobileNumber.addTextChangedListener(new MobileNumberTextWatcher(this));

            // Each of the three phrases in the terms text gets its own span object, and what a
            // click does lives in that span's class.
            ClickableSpan privacyClick = new PrivacyPolicySpan(this);
            utility.setClickableSpans(mTextViewSimTnC, new String[]{"Privacy Policy"}, new ClickableSpan[]{privacyClick});

            ClickableSpan tncClick = new TermsSpan(this);
            utility.setClickableSpans(mTextViewSimTnC, new String[]{"T&C’s"}, new ClickableSpan[]{tncClick});

            ClickableSpan dataClick = new CreditReportSpan(this);
            utility.setClickableSpans(mTextViewSimTnC, new String[]{"retrieve your credit report"}, new ClickableSpan[]{dataClick});

            // Without this listener the receiver has no way to hand retrieved text to
            // setOtpFromSms.
            otpReceiver.setOtpListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            // Registered on the activity, not the fragment, so onDestroyView must unregister it
            // from the same activity.
            getActivity().registerReceiver(otpReceiver, intentFilter);

            // Users who accepted the terms before never see the checkbox, and onClick skips the
            // checkbox check for them through the same preference.
            if (prefsHelper.getBoolean("key_tnc_accepted")) {
                mRelLayTnC.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, so later callbacks must not touch them; clickNextButton checks
        // mButtonNext for that reason.
        unbinder.unbind();
        if (otpReceiver != null) {
            getActivity().unregisterReceiver(otpReceiver);
        }
    }


    /**
     * Sends the OTP request when otpVerifyFlag is false (isResendOtp marks a resend) or the verify
     * request when it is true. Both paths first validate the number and restart the SMS Retriever.
     * The answer comes back through handleApiResponse under the matching request type.
     */
    private void requestOtp(boolean otpVerifyFlag, boolean isResendOtp) {

        try {
            if (!validateMobileNumber()) {
                return;
            }
            ApiRequest apiRequest = null;

            // Starting the retriever before the request goes out lets the SMS answering this
            // request be caught.
            initSmsRetriever();

            if (!otpVerifyFlag) {
                utility.hideKeyboard(getActivity());
                OtpRequestModel otpRequestModel = new OtpRequestModel();
                otpRequestModel.setMobileNumber(mobileNumber);
                otpRequestModel.setResendOtp(isResendOtp);
                otpRequestModel.setGcmId(prefsHelper.getString("key_`app_gcm_reg_id"));
                otpRequestModel.setUtmResource(prefsHelper.getString("key_utm_resources"));

                otpRequestModel.setAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(context));
                apiRequest = new ApiRequest(RequestType.MOBILE_OTP_REQUEST, otpRequestModel);
            } else {
                //validate otp
                String otp = mEditTextOTP.getText().toString();
                boolean validOtp = true;
                // An OTP under six characters, such as "12345", is refused with a snackbar and
                // nothing is sent.
                if (TextUtils.isEmpty(otp) || otp.length() < 6) {
                    validOtp = false;
                    utility.showSnackbar(getResources().getString(R.string.enter_valid_otp), rootView);
                }
                if (!validOtp) {
                    return;
                }
                OtpRequestModel otpRequestModel = new OtpRequestModel();

                otpRequestModel.setMobileNumber(mobileNumber);
                otpRequestModel.setOtpCode(mEditTextOTP.getText().toString());
                otpRequestModel.setResendOtp(false);
                otpRequestModel.setGcmId(prefsHelper.getString("key_`app_gcm_reg_id"));
                otpRequestModel.setAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(context));
                AdvertisingIdHelper advertisingIdHelper = AdvertisingIdHelper.create(context);
                otpRequestModel.setMobileDevicedata(advertisingIdHelper.getDeviceInfo().getMobileDevicedata());
                otpRequestModel.setCellInformation(advertisingIdHelper.getDeviceInfo().getCellInformation());
                otpRequestModel.setGcmId(prefsHelper.getString("key_`app_gcm_reg_id"));
                otpRequestModel.setUtmResource(prefsHelper.getString("key_utm_resources"));

                // Whole seconds since the epoch, so 1700000000123 ms becomes "1700000000". It is
                // kept in timestamp so handleApiResponse can match the answer to this request.
                Long psmt = System.currentTimeMillis() / 1000;
                timestamp = psmt.toString();
                otpRequestModel.setTmsp(timestamp);

                apiRequest = new ApiRequest(RequestType.MOBILE_OTP_VERIFY_AUTH, otpRequestModel);
            }
            ((ESMobileVerifyActivity) context).showProgress(true);
            // A progress indicator is shown first, and each response branch hides it again.
            apiManager.execute(apiRequest);
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }

    }

    /**
     * Asks Play services to start the SMS Retriever, so a matching SMS reaches otpReceiver as an
     * SMS_RETRIEVED_ACTION broadcast. Success and failure are both left without handling, and
     * exceptions are only logged.
     */
    private void initSmsRetriever() {
        try {
            com.google.android.gms.tasks.Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(context).startSmsRetriever();
            task.addOnSuccessListener(aVoid -> {
            });
            task.addOnFailureListener(e -> {
            });
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for exactly ten digits starting with 3 to 9 after the prefix. Text shorter
     * than six characters makes substring throw, which is caught and returns false. mobileNumber
     * is overwritten even when the result is false.
     */
    private boolean validateMobileNumber() {
        try {
            mobileNumber = mEditTextMobileNumber.getText().toString();
            mobileNumber = mobileNumber.substring(6);
            boolean isValid = true;
            // "9876543210" passes and "1234567890" fails on its first digit; the regex alone
            // already enforces the length.
            if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() < 10 || !mobileNumber.matches("^[3456789][0-9]{9}$")) {
                isValid = false;
                utility.hideKeyboard(getActivity());
                utility.showSnackbar(getResources().getString(R.string.enter_valid_mobile_no), rootView);
            }
            return isValid;
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Lets the host trigger the next-button flow through onClick, as if the user tapped it; the
     * null check covers calls after the views are unbound.
     */
    @Override
    public void clickNextButton(Bundle savedInstanceState) {
        try {
            if (mButtonNext != null)
                this.mButtonNext.callOnClick();
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Fills the OTP box from SMS text but does not submit it. It does nothing unless the message
     * is non-empty and the number field holds more than nine characters, which is the
     * six-character prefix plus at least four digits.
     */
    @Override
    public void setOtpFromSms(String message) {
        if (message.length() > 0 && mEditTextMobileNumber.getText().toString().length() > 9) {
            mEditTextOTP.setText(message);
        }
    }

    @Override
    public void handleApiResponse(ApiResponse apiResponse) {
        try {
            // Request types other than the two cases are ignored.
            switch (apiResponse.requestType) {

                case MOBILE_OTP_REQUEST:
                    ((ESMobileVerifyActivity) context).showProgress(false);
                    // A 200 status alone is not enough; the response model's valid flag must also
                    // be set.
                    if (apiResponse.statusCode == 200 && apiResponse.responseModel.isValidFlag()) {
                        utility.showSnackbar(getResources().getString(R.string.otp_success), rootView);

                        try {
                            // Sixty-second countdown with one-second ticks; what each tick and the
                            // finish do is defined in ResendOtpTimer.
                            resendTimer = new ResendOtpTimer(this, 60000, 1000);
                            resendTimer.start();

                        } catch (Exception e) {
                            ErrorLogger.logError(e, TAG);
                            e.printStackTrace();
                        }
                        // Showing the OTP layout and changing the button text to log_in is what
                        // makes the next onClick take the verify branch.
                        mLinLayOTP.setVisibility(View.VISIBLE);
                        mTextViewInfo.setText("Enter the OTP sent to your mobile phone.");
                        // Marks the second of two steps.
                        mTextViewSubTitleCount.setText("2/2");
                        mButtonNext.setText(getResources().getString(R.string.log_in));
                        // Restarts the retriever after the OTP has been sent, so its listening
                        // window starts from this point.
                        initSmsRetriever();
                    } else {
                        // Any failure offers a Retry dialog, with this fragment as its listener.
                        dialogHelper.showDialog(apiResponse.message, "Retry", rootView, this);
                    }
                    break;

                case MOBILE_OTP_VERIFY_AUTH:
                    ((ESMobileVerifyActivity) context).showProgress(false);
                    BaseResponseModel baseResponseModel = apiResponse.responseModel;
                    // With no model there is nothing to decrypt, so the request is treated as
                    // failed.
                    if (baseResponseModel == null) {
                        dialogHelper.showDialog(apiResponse.message, "Retry", rootView, this);
                        break;
                    }
                    String jsonString = baseResponseModel.getResponseData();
                    // The payload is AES-decrypted with the Base64-decoded native key, and the
                    // same key protects the token saved below.
                    String decryptedData = Utility.getInstance(ObdeTraApplication.getInstance()).decryptAes(jsonString, Utility.getInstance(context).decodeBase64(Utility.getInstance(context).getNativeKey()));

                    // An empty decryption result is treated as a failed request.
                    if (decryptedData.equals("")) {
                        dialogHelper.showDialog(apiResponse.message, "Retry", rootView, this);
                        break;
                    }
                    com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                    // Lenient parsing also accepts JSON that strict Gson parsing would reject.
                    builder.setLenient();
                    BaseResponseModel responseModel = builder.create().fromJson(decryptedData, BaseResponseModel.class);


                    if (apiResponse.statusCode == 200 && responseModel.isValidFlag()) {

                        // The answer must echo the timestamp of the latest verify request, so an
                        // answer to an earlier request does not match once a newer one has been
                        // sent.
                        String psmtDecrpt = utility.decryptAes(responseModel.getPsmt(), null);
                        if ((psmtDecrpt.equalsIgnoreCase(timestamp)
                        ) && responseModel.isOtpFlag()) {

                            // Stops the resend countdown once login succeeds.
                            if (resendTimer != null) {
                                resendTimer.cancel();
                            }
                            prefsHelper.putValue("key_customer_id", responseModel.getCustomerId());
                            // The login token is never stored in plain text; it is AES-encrypted
                            // with the native key first.
                            prefsHelper.putString("K1_1",
                                    Utility.getInstance(context).encryptAes(responseModel.getToken(),
                                            Utility.getInstance(ObdeTraApplication.getInstance()).decodeBase64(Utility.getInstance(ObdeTraApplication.getInstance()).getNativeKey())));
                            prefsHelper.putString("key_refer_code", responseModel.getCustomerVo().getReferCode());
                            prefsHelper.putBoolean("key_is_existing_customer", responseModel.getCustomerVo().isExist());
                            responseModel.getCustomerVo().isExist();
                            // Analytics, MoEngage and AppsFlyer below all get the customer id or
                            // the number without its prefix.
                            analyticsTracker.setUserId(responseModel.getCustomerId());

                            //analytics
                            com.moengage.core.Properties properties = new com.moengage.core.Properties();
                            properties.addAttribute(getString(R.string.attr_mobile_number), mEditTextMobileNumber.getText().toString().trim().substring(6));
                            analyticsTracker.trackEvent(getString(R.string.event_mobile_login), properties);
                            //moengage user attribute
                            MoEHelper moEHelper = MoEHelper.getInstance(getActivity());
                            String userMobile = mEditTextMobileNumber.getText().toString().trim().substring(6);
                            if (!com.moengage.core.internal.utils.MoEUtils.isEmptyString(userMobile)) {
                                moEHelper.setUserAttribute("USER_ATTRIBUTE_USER_MOBILE", userMobile);
                            }
                            //APPSFLYER
                            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(responseModel.getCustomerId()));
                            AppsFlyerLib.getInstance().setPhoneNumber(mEditTextMobileNumber.getText().toString().trim().substring(6));

                            // Background sync starts only after the customer id and token have
                            // been saved.
                            BackgroundSyncHelper.startSync(context);

                            utility.reportDeviceInfo(TAG, 1, context);
                            utility.reportDeviceInfo(TAG, 2, context);
                            utility.reportDeviceInfo(TAG, 3, context);

                            // When the customer's fb flag is false, home opens and this activity
                            // finishes so Back cannot return here. Otherwise a session flag is
                            // set, the fragment stack is cleared and SocialLoginFragment takes
                            // over with null params.
                            if (!responseModel.getCustomerVo().isFbFlag()) {
                                startActivity(new Intent(getActivity(), ESHomeActivity.class));
                                getActivity().finish();
                            } else {
                                sessionManager.setFlag(getString(R.string.new_app_mobile_login), true);
                                ((ESMobileVerifyActivity) context).clearFragmentStack();

                                Fragment fragment = new SocialLoginFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("param1", null);
                                bundle.putString("param2", null);
                                fragment.setArguments(bundle);
                                ((ESMobileVerifyActivity) context).replaceFragment(fragment);
                            }

                        } else {
                            // The server's dash message is shown when psmt does not match or the
                            // OTP flag is unset.
                            utility.showSnackbar(responseModel.getDashMessage(), rootView);
                        }
                    } else {
                        // A non-200 status or an unset valid flag offers the Retry dialog.
                        dialogHelper.showDialog(apiResponse.message, "Retry", rootView, this);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }


    /**
     * Only request code 1234 is handled; on RESULT_OK it reads a Credential from the result
     * intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1234:
                if (resultCode == Activity.RESULT_OK) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

        try {
            // Clicks on the terms text view match no case here and do nothing in this method.
            switch (v.getId()) {
                case R.id.button_next:
                    try {
                        // The button's current text decides the step: get_otp text requests an
                        // OTP, and any other text verifies.
                        if (mButtonNext.getText().equals(getResources().getString(R.string.get_otp))) {
                            requestOtp(false, false);
                        } else {
                            // Verification needs either terms accepted earlier or the checkbox
                            // ticked; otherwise only an error snackbar is shown.
                            if (prefsHelper.getBoolean("key_tnc_accepted")) {
                                requestOtp(true, false);
                            } else if (mCheckBoxTnc.isChecked()) {
                                requestOtp(true, false);
                            } else {
                                utility.showSnackbar(getString(R.string.mobile_verify_tnc_error), rootView);
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.logError(e, TAG);
                        e.printStackTrace();
                    }
                    break;

                // Shows the OTP message, hides the resend row and sends an OTP request with the
                // resend flag. It then clears any OTP already typed.
                case R.id.button_resend_otp:
                    try {
                        mTextViewOTPMessage.setVisibility(View.VISIBLE);
                        mRelLayResendOTP.setVisibility(View.INVISIBLE);
                        requestOtp(false, true);
                        mEditTextOTP.setText("");
                    } catch (Exception e) {
                        ErrorLogger.logError(e, TAG);
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Registers with apiManager only while started, so handleApiResponse is not called between
     * onStop and the next onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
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
}
