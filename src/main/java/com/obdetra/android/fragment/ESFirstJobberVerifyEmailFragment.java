/*
 * Runs email verification by one-time code for the first-jobber and fresh-customer journeys. The
 * screen has two states, email entry and code entry, and the Next button's text tells onClick
 * which one it is in. With the get_otp text it validates the email and calls requestOtp to send a
 * code; otherwise it calls requestOtp to verify the typed code. Server replies arrive in
 * onOtpResponse, which switches to code entry and starts a resend countdown after a code is sent,
 * and finishes the activity after a successful verify. The journey type from the arguments picks
 * the request's type code and the panel layout, and for fresh customers adds a permission check
 * before verifying.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.background.BackgroundSyncHelper;
import com.obdetra.android.bean.requestmodels.OtpRequestModel;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.JourneyType;
import app.util.PermissionHelper;
import com.obdetra.android.utility.Utility;

/**
 * ResponseListener delivers the server replies, DialogListener lets retry dialogs call back, and
 * PermissionCallback lets the permission screen resume verification.
 */
public class ESFirstJobberVerifyEmailFragment extends ESBaseFragment implements ResponseListener,
     View.OnClickListener, DialogHelper.DialogListener, ESPermissionDisburseFragment.PermissionCallback {
    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;
    @BindView(R.id.lin_lay_otp)
    LinearLayout mLinLayOTP;
    @BindView(R.id.button_next)
    Button mButtonNext;
    @BindView(R.id.edt_work_email)
    EditText edtEmailId;
    @BindView(R.id.text_view_otp_message)
    TextView mTextViewOTPMessage;
    @BindView(R.id.edit_text_otp)
    EditText mEditTextOTP;
    @BindView(R.id.rel_lay_resend_otp)
    RelativeLayout mRelLayResendOTP;
    @BindView(R.id.button_resend_otp)
    Button mButtonResendOTP;
    @BindView(R.id.imageViewEdit)
    ImageView imageEdit;
    /**
     * Starts as the "param1" argument and is replaced with the field text once that passes both
     * email checks; every OTP request sends this value.
     */
    private String email;
    /**
     * Holds the running resend countdown. It is replaced each time a code is sent, and cancelled
     * after a 200 verify reply or when the view is destroyed.
     */
    CountDownTimer otpTimer;
    /**
     * Numeric journey type taken from "param2" and compared against FIRST_JOBBER_JOURNEY and
     * FRESH_CUSTOMER_JOURNEY; for any other value, requests go out without setType being called.
     */
    private int journeyType;
    final String logTag = ESFirstJobberVerifyEmailFragment.class.getSimpleName();

    boolean verified = false;

    public ESFirstJobberVerifyEmailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_es_work_email_verify, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        email = getArguments().getString("param1");
        journeyType = getArguments().getInt("param2");
        // The first-jobber journey hosts this screen in the activity's sliding panel with the
        // title row as its content, while the fresh-customer journey hides the slider view.
        if (journeyType == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType()) {
            ((ESBankKYCJourneyActivity) context).setPanelContent(mRelLayTitle);
        } else if (journeyType == JourneyType.FRESH_CUSTOMER_JOURNEY.getNumericType()) {
            rootView.findViewById(R.id.view_slider).setVisibility(View.GONE);
        }

        mButtonNext.setOnClickListener(this);
        mButtonResendOTP.setOnClickListener(this);
        imageEdit.setOnClickListener(this);

        // A non-empty email argument opens the screen straight in code-entry state: the email is
        // locked, the edit icon and resend row are shown, and the button reads "Proceed".
        if (email != null && email.length() > 0) {
            imageEdit.setVisibility(View.VISIBLE);
            edtEmailId.setText(email);
            mLinLayOTP.setVisibility(View.VISIBLE);
            edtEmailId.setEnabled(false);
            mRelLayResendOTP.setVisibility(View.VISIBLE);
            mButtonNext.setText("Proceed");
            mTextViewOTPMessage.setVisibility(View.INVISIBLE);
        }
        // The watcher is added after the prefilled text is set, so the setText above does not fire
        // it.
        edtEmailId.addTextChangedListener(new EmailTextWatcher(this));

        return rootView;

    }

    /**
     * Once the permission screen reports a grant, clicking Next again re-enters onClick, where the
     * permission check now passes and the code is verified.
     */
    @Override
    public void onPermissionGranted(Bundle bundle) {
        if (null != mButtonNext)
            mButtonNext.callOnClick();
    }

    @Override
    public void onPermissionsGranted() { }


    /**
     * With verify false it sends a code request and returns early; with verify true it checks the
     * typed code and, if that passes, falls through to the verify request below. wantToResendOTP
     * only matters on the request path.
     */
    private void requestOtp(boolean verify, boolean wantToResendOTP) {
        try {
            OtpRequestModel mOtpRequestModel = new OtpRequestModel();

            if (!verify) {
                utility.hideKeyboard(getActivity());
                ((ESBankKYCJourneyActivity) context).showProgress(true);
                mOtpRequestModel.setEmailId(email);
                mOtpRequestModel.setResendOtp(wantToResendOTP);
                // On both the request and verify paths, the customer id comes from stored
                // preferences under "key_customer_id".
                mOtpRequestModel.setCustomerId(prefsHelper.getString("key_customer_id"));

                if (journeyType == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType()) {
                    mOtpRequestModel.setType("JOBB");
                } else if (journeyType == JourneyType.FRESH_CUSTOMER_JOURNEY.getNumericType()) {
                    mOtpRequestModel.setType("FRESH");
                }

                mOtpRequestModel.setMedium("EMAIL");
                ApiRequest request = new ApiRequest(RequestType.MOBILE_OTP_REQUEST, mOtpRequestModel);
                apiManager.send(request);
                return;

            } else {
                boolean validated = false;

                try {
                    String otpText = mEditTextOTP.getText().toString();
                    // Codes shorter than six characters are rejected with a snackbar, so "12345"
                    // never reaches the server; longer ones pass this check.
                    if (TextUtils.isEmpty(otpText) || otpText.length() < 6) {
                        utility.showSnackbar(getResources().getString(R.string.enter_valid_otp), rootView);
                    } else {
                        validated = true;
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, logTag);
                    e.printStackTrace();
                }

                // An exception while reading the field also leaves validated false, so nothing is
                // sent.
                if (!validated) {
                    return;
                }
            }

            ((ESBankKYCJourneyActivity) context).showProgress(true);
            // Verification always sends resend as false, along with the typed code.
            mOtpRequestModel.setResendOtp(false);
            mOtpRequestModel.setOtpCode(mEditTextOTP.getText().toString());
            mOtpRequestModel.setEmailId(email);
            mOtpRequestModel.setCustomerId(prefsHelper.getString("key_customer_id"));

            if (journeyType == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType()) {
                mOtpRequestModel.setType("JOBB");
            } else if (journeyType == JourneyType.FRESH_CUSTOMER_JOURNEY.getNumericType()) {
                mOtpRequestModel.setType("FRESH");
                // For fresh customers a background sync starts before the verify request is sent.
                BackgroundSyncHelper.INSTANCE.sync(context);
            }

            mOtpRequestModel.setMedium("EMAIL");
            ApiRequest request = new ApiRequest(RequestType.MOBILE_OTP_VERIFY, mOtpRequestModel);
            apiManager.send(request);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onOtpResponse(ApiResponse response) {
         try {
            BaseResponseModel responseModel;
            switch (response.requestType) {
                case MOBILE_OTP_REQUEST:
                     ((ESBankKYCJourneyActivity)context).showProgress(false);
                     if (response.statusCode == 200) {
                        // A 200 status still needs isValidFlag; when it is false, the server's
                        // message is shown in an alert and the screen stays in email entry.
                        if (response.body.isValidFlag()) {
                             dialogHelper.showSuccessMessage(getString(R.string.otp_success), rootView);
                             mLinLayOTP.setVisibility(View.VISIBLE);
                             imageEdit.setVisibility(View.VISIBLE);
                             mButtonNext.setText("Proceed");
                             edtEmailId.setEnabled(false);
                             mTextViewOTPMessage.setVisibility(View.VISIBLE);
                             // The resend row stays hidden while the countdown runs.
                             mRelLayResendOTP.setVisibility(View.INVISIBLE);

                             try {
                                 // Any earlier countdown is cancelled first, so two timers never
                                 // run at once after a resend.
                                 if (otpTimer != null) {
                                     otpTimer.cancel();
                                 }
                                 // 30000 ms with 1000 ms ticks gives a 30-second countdown of 30
                                 // ticks.
                                 otpTimer = new OtpCountDownTimer(this, 30000, 1000).start();
                             } catch (Exception e) {
                                 ErrorLogger.log(e, logTag);
                                 e.printStackTrace();
                             }

                             // For first-jobber, the email is reported through the activity's
                             // callback as soon as a code is sent, before verification.
                             // ESFirstJobberStepsFragment.onResult reads EMAIL_VERIFY_SUCCESS and
                             // stores the email from "param1".
                             if (journeyType == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType()) {
                                 Bundle bundle = new Bundle();
                                 bundle.putString("param1", email);
                                 bundle.putBoolean("EMAIL_VERIFY_SUCCESS", true);
                                 ((ESBankKYCJourneyActivity)context).callback.onResult(bundle , "EMAIL_VERIFY_SUCCESS");
                             }
                        } else {
                            dialogHelper.showAlert(response.body.getDashMessage(), null, false);
                        }
                    } else {
                         // Non-200 replies show a retry message with this fragment as the dialog
                         // listener and report the error.
                         dialogHelper.showRetryMessage(response.message, "Retry", rootView,this);
                         utility.reportError(logTag, response.message, response.errorDetail);
                    }
                    break;
                case MOBILE_OTP_VERIFY:
                    ((ESBankKYCJourneyActivity) context).showProgress(false);
                    if (response.statusCode == 200) {
                        // The countdown stops on any 200 reply, even when the code then turns out
                        // to be invalid.
                        if (otpTimer != null) {
                            otpTimer.cancel();
                            otpTimer = null;
                        }
                        responseModel = response.body;
                        if (responseModel.isValidFlag()) {
                            AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).logEvent(context.getString(R.string.event_work_email_done));
                             ((ESBankKYCJourneyActivity)context).finish();
                        } else {
                            utility.showSnackbar(responseModel.getDashMessage(), rootView);
                            utility.reportError(logTag, responseModel.getDashMessage(), response.errorDetail);
                        }
                    } else {
                         dialogHelper.showRetryMessage(response.message, "Retry", rootView, this);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_next:
                // The button text stands for the screen state: the get_otp string means email
                // entry, and any other text, such as "Proceed", means code entry.
                if (mButtonNext.getText().equals(getResources().getString(R.string.get_otp))) {

                    // Both checks must pass. With && the personal-email check runs only if the
                    // format check succeeded, and either one shows the work-email error message on
                    // failure.
                    if (Utility.getInstance(context).validateEmailField(edtEmailId, getString(R.string.please_enter_valid_work_email))
                                && Utility.getInstance(context).validatePersonalEmail(edtEmailId, getString(R.string.please_enter_valid_work_email))) {
                        email = edtEmailId.getText().toString();
                        requestOtp(false, false);
                    }
                } else {
                    if (journeyType == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType()) {
                        requestOtp(true, false);
                    } else if (journeyType == JourneyType.FRESH_CUSTOMER_JOURNEY.getNumericType()) {
                        // Fresh customers must hold PermissionHelper.REQUIRED_PERMISSIONS before
                        // verifying; otherwise the permission screen opens and onPermissionGranted
                        // resumes the click.
                        if (PermissionHelper.getInstance((Activity)context).hasPermissions(PermissionHelper.REQUIRED_PERMISSIONS)) {
                            requestOtp(true, false);
                        } else {
                            try {
                                ESPermissionDisburseFragment esPermissionDisburseFragment = new ESPermissionDisburseFragment();
                                esPermissionDisburseFragment.setPermissionCallback(this);
                                ((ESBankKYCJourneyActivity) context).showSlidingFragment(esPermissionDisburseFragment);

                            } catch (Exception e) {
                                ErrorLogger.log(e, logTag);
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;

            case R.id.button_resend_otp:
                try {
                    // Resend requests a new code for the stored email and clears any typed code.
                    requestOtp(false, true);
                    mEditTextOTP.setText("");
                } catch (Exception e) {
                    ErrorLogger.log(e, logTag);
                    e.printStackTrace();
                }
                break;

            case R.id.imageViewEdit:
                // Editing returns the screen to email entry. The code area hides, the field
                // unlocks and the button goes back to get_otp so the next click requests a code;
                // the cursor is placed at the end and the keyboard is forced open.
                imageEdit.setVisibility(View.INVISIBLE);
                mLinLayOTP.setVisibility(View.INVISIBLE);
                edtEmailId.setEnabled(true);
                mRelLayResendOTP.setVisibility(View.INVISIBLE);
                mButtonNext.setText(getResources().getString(R.string.get_otp));
                Selection.setSelection(this.edtEmailId
                .getText(), edtEmailId.getText().length());
                this.edtEmailId.requestFocus();
                InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
      // Registration runs on every start, so this fragment receives onOtpResponse from the API
      // manager.
      if(apiManager!=null){
        apiManager.register(this);
      }
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view is torn down, so it stops ticking once the views
        // are gone.
        if (otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }
        super.onDestroyView();
    }
}
