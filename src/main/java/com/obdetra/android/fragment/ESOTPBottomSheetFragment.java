/*
 * Drives a six-digit one-time-code sheet. Creating the dialog asks the server to send a code, the
 * user types it or it is filled from an incoming SMS, and tapping verify sends it back for
 * checking. requestOtp builds an OtpRequestModel and posts it on eventBus, and onApiResponse
 * handles both the send and the verify replies. After a successful send it starts the SMS
 * Retriever, and it reports a successful verify to OtpResultListener. lastRequestTime, resendTimer
 * and progressDialog are shared by these paths, and setRequestDetails must run before the dialog
 * is created because the first request and the subtitle already read its values.
 */
package com.obdetra.android.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.bean.requestmodels.OtpRequestModel;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.broadcast.OTPBroadcastReceiver;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.OtpListener;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dmax.dialog.SpotsDialog;

public class ESOTPBottomSheetFragment extends BaseBottomSheetFragment implements ResponseListener, View.OnKeyListener, DialogHelper.DialogListener, OtpListener {

    /**
     * mEditTextOtp holds the whole code: requestOtp reads it and onOtpReceived fills it, while the
     * six single-digit boxes below get their own watchers and key handling.
     */
    @BindView(R.id.edit_text_otp)
    EditText mEditTextOtp;
    @BindView(R.id.edit_text_otp_one)
    EditText mEditTextOne;
    @BindView(R.id.edit_text_otp_two)
    EditText mEditTextTwo;
    @BindView(R.id.edit_text_otp_three)
    EditText mEditTextThree;
    @BindView(R.id.edit_text_otp_four)
    EditText mEditTextFour;
    @BindView(R.id.edit_text_otp_five)
    EditText mEditTextFive;
    @BindView(R.id.edit_text_otp_six)
    EditText mEditTextSix;
    @BindView(R.id.image_cancel)
    ImageView mImageViewCancel;
    @BindView(R.id.text_view_title)
    TextView mTextViewOtpDialogTitle;
    @BindView(R.id.text_view_otp_message)
    TextView mTextViewOtpMessage;
    @BindView(R.id.text_view_verify)
    TextView mTextViewVerifyOTP;
    @BindView(R.id.rel_lay_resend_otp)
    RelativeLayout mRelLayResendOtp;
    @BindView(R.id.button_resend_otp)
    Button mButtonResendOtp;

    /**
     * Read from the "param1" argument in onCreate and put into the request model only when it is
     * not empty.
     */
    private String mobileNumber;
    /**
     * Read from "param2" and sent as the model's type. Compared case-insensitively with
     * "mchanged", it also selects which verify endpoint is used.
     */
    String otpType;
    private String dialogTitle;
    private AlertDialog progressDialog;
    /**
     * requestType and emailId are set only by setRequestDetails and stay null otherwise; both are
     * copied into every request model.
     */
    private String requestType;
    private String emailId;

    private final String logTag = ESOTPBottomSheetFragment.class.getSimpleName();
    /**
     * Time of the last accepted request on the SystemClock.elapsedRealtime() clock. Send and
     * verify share it, so either one blocks the other for 4 seconds; starting at 0 lets the first
     * call through.
     */
    private long lastRequestTime = 0;

    /**
     * Receives the verify outcome and may stay null, in which case a failed verify shows the
     * transport message instead of clearing the boxes.
     */
    private OtpResultListener listener;
    /**
     * Replaced by each send request and cancelled by the cancel icon or by a successful verify.
     */
    private CountDownTimer resendTimer;

    public void setResultListener(OtpResultListener listener) {
        this.listener = listener;
    }

    public interface OtpResultListener {
        void onResult(boolean success, String msg);
    }

    private OTPBroadcastReceiver smsReceiver;

    /**
     * Arguments are stored under "param1" to "param3" and read back in onCreate, so the order is
     * mobile number, OTP type, then dialog title.
     */
    public static ESOTPBottomSheetFragment newInstance(String param1, String param2, String param3) {
        ESOTPBottomSheetFragment fragment = new ESOTPBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mobileNumber = getArguments().getString("param1");
            otpType = getArguments().getString("param2");
            dialogTitle = getArguments().getString("param3");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated here and set as the dialog's content, and the inherited rootView,
        // context and unbinder fields are filled for the other methods to use.
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // inflate the layout of the bottom sheet
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_esotp_bottom_sheet, null);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        // set the content view to bottom sheet
        bottomSheetDialog.setContentView(rootView);

        // init the bottom sheet behavior
        bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        // The bottom-sheet behavior above comes from the parent that setContentView created, so it
        // must follow that call.
        try {
            smsReceiver = new OTPBroadcastReceiver();
            ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            rootView.findViewById(R.id.text_view_otp_message);
            // An "email" request type in any case swaps in the alternate sub-title. This reads
            // requestType, so setRequestDetails has to run before the dialog is built.
            if (requestType != null) {
                if (requestType.equalsIgnoreCase("email")) {
                    TextView subTitle = rootView.findViewById(R.id.text_view_sub_title);
                    subTitle.setText(getResources().getString(R.string.otp_screen_sub_title));
                }
            }

            // A null or empty title leaves the layout's default title text.
            if (dialogTitle != null && !dialogTitle.equals("")) {
                mTextViewOtpDialogTitle.setText(dialogTitle);
            }

            // Places each box's cursor after any text it already holds.
            mEditTextOne.setSelection(mEditTextOne.getText().length());
            mEditTextTwo.setSelection(mEditTextTwo.getText().length());
            mEditTextThree.setSelection(mEditTextThree.getText().length());
            mEditTextFour.setSelection(mEditTextFour.getText().length());
            mEditTextFive.setSelection(mEditTextFive.getText().length());
            mEditTextSix.setSelection(mEditTextSix.getText().length());

            mEditTextOne.addTextChangedListener(new OneTextWatcher(this));
            mEditTextTwo.addTextChangedListener(new TwoTextWatcher(this));
            mEditTextThree.addTextChangedListener(new ThreeTextWatcher(this));
            mEditTextFour.addTextChangedListener(new FourTextWatcher(this));
            mEditTextFive.addTextChangedListener(new FiveTextWatcher(this));
            mEditTextSix.addTextChangedListener(new SixTextWatcher(this));
            mEditTextSix.setOnEditorActionListener(new SixEditorActionListener(this));

            // Backspace handling covers boxes two to six, since box one has no earlier box to move
            // back to.
            mEditTextTwo.setOnKeyListener(this);
            mEditTextThree.setOnKeyListener(this);
            mEditTextFour.setOnKeyListener(this);
            mEditTextFive.setOnKeyListener(this);
            mEditTextSix.setOnKeyListener(this);

            // Cancel hides the spinner, closes the sheet and stops the resend countdown.
            mImageViewCancel.setOnClickListener(v -> {
                try {
                    showProgress(false);
                    bottomSheetDialog.dismiss();
                    if (resendTimer != null) {
                        resendTimer.cancel();
                    }

                } catch (Exception e) {
                    ErrorLogger.log(e, logTag);
                    e.printStackTrace();
                }
            });

            bottomSheetBehavior.setBottomSheetCallback(new SheetStateCallback(this));
            mButtonResendOtp.setOnClickListener(new ResendClickListener(this));

            // Verify re-enables the text view and sends the typed code with isOtpVerify true.
            // requestOtp then makes the view unclickable until the verify reply restores it.
            mTextViewVerifyOTP.setOnClickListener(v -> {
                mTextViewVerifyOTP.setEnabled(true);
                requestOtp(true, false, otpType);

            });

            // The spinner is created only after the listeners are set, and showProgress does
            // nothing while it is still null.
            progressDialog = new SpotsDialog(context, R.style.SpotsDialogStyle);

            // A code read from the SMS comes back through onOtpReceived.
            smsReceiver.setOtpListener(this);

            // listen for the OTP SMS delivered by the SMS Retriever API
            IntentFilter filter = new IntentFilter();
            // The receiver is registered on the application context, and onDestroyView unregisters
            // it on that same context, which the platform requires.
            filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            context.getApplicationContext().registerReceiver(smsReceiver, filter);

        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
        // The first code request is sent as soon as the dialog is built. It sits outside the try,
        // so it runs even if the setup above threw.
        requestOtp(false, false, otpType);
        return bottomSheetDialog;
    }

    /**
     * Builds and posts one request. With isOtpVerify false it asks the server to send a code, and
     * isResend marks it as a resend; with true it submits the code in mEditTextOtp. Calls closer
     * than 4 seconds apart are dropped: a call at 10 000 ms after one at 7 500 ms gives 2 500 < 4
     * 000 and returns.
     */
    final void requestOtp(boolean isOtpVerify, boolean isResend, String isType) {
        try {
            // ignore requests made within 4 seconds of the previous one
            if (SystemClock.elapsedRealtime() - lastRequestTime < 4000L) {
                return;
            }
            // The timestamp is taken before the length check below, so even a too-short verify
            // starts a new 4-second window.
            lastRequestTime = SystemClock.elapsedRealtime();
            ApiRequest request;
            OtpRequestModel model = new OtpRequestModel();
            if (!isOtpVerify) {
                CommonUtils.hideKeyboard(getActivity());
                try {
                    // Reset Resend OTP Timer
                    resendTimer = new ResendCountDownTimer(this, 60000L, 1000L).start();
                } catch (Exception e) {
                    ErrorLogger.log(e, logTag);
                    e.printStackTrace();
                }
                // An empty mobile number is left out of the model.
                if (!"".equals(mobileNumber)) {
                    model.setMobileNumber(mobileNumber);
                }
                model.setResendOtp(isResend);
                model.setType(isType);
                model.setReqType(requestType);
                model.setEmailId(emailId);
                // The customer id is read from local preferences on every request.
                model.setCustomerId(LocalPrefs.getString("key_customer_id"));
                request = new ApiRequest(RequestType.MOBILE_OTP_REQUEST, model);
            } else {
                String tempOtp = mEditTextOtp.getText().toString();
                // A code shorter than six characters never reaches the server; the user gets a
                // toast and the verify view stays enabled.
                if (tempOtp.length() < 6) {
                    mTextViewVerifyOTP.setEnabled(true);
                    Toast.makeText(context, getResources().getString(R.string.enter_valid_otp), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Blocks repeated taps until onApiResponse makes the view clickable again.
                mTextViewVerifyOTP.setClickable(false);
                if (mobileNumber != "") {
                    model.setMobileNumber(mobileNumber);
                }

                model.setOtpCode(tempOtp);
                model.setResendOtp(false);
                model.setType(isType);
                model.setReqType(requestType);
                model.setEmailId(emailId);
                model.setCustomerId(LocalPrefs.getString("key_customer_id"));

                // "mchanged" in any case picks the mobile-change verify, and any other type uses
                // the loan-creation verify.
                if (isType.equalsIgnoreCase("mchanged"))
                    request = new ApiRequest(RequestType.VERIFY_OTP_MOBILE_CHANGE, model);
                else
                    request = new ApiRequest(RequestType.VERIFY_OTP_LOAN_CREATION, model);
            }
            // The spinner is shown here and hidden by onApiResponse when the matching reply
            // arrives.
            showProgress(true);
            eventBus.sendRequest(request);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Stores the request type and email that onCreateDialog and requestOtp read; call it after
     * newInstance and before the dialog is shown.
     */
    public void setRequestDetails(String requestType, String emailId) {
        try {
            this.requestType = requestType;
            this.emailId = emailId;
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view fields, which are null afterwards.
        unbinder.unbind();
        if (smsReceiver != null) {
            context.getApplicationContext().unregisterReceiver(smsReceiver);
        }
    }

    /**
     * Handles backspace on boxes two to six: a filled box is cleared, and an empty one passes
     * focus to the box before it, so backspace on an empty box four moves focus to box three.
     * Returning false lets the EditText still process the key itself.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            try {
                switch (v.getId()) {
                    case R.id.edit_text_otp_six:
                        if (mEditTextSix.getText().toString().length() > 0) {
                            mEditTextSix.setText(null);
                        } else {
                            mEditTextFive.requestFocus();
                        }
                        break;

                    case R.id.edit_text_otp_five:
                        if (mEditTextFive.getText().toString().length() > 0) {
                            mEditTextFive.setText(null);
                        } else {
                            mEditTextFour.requestFocus();
                        }
                        break;

                    case R.id.edit_text_otp_four:
                        if (mEditTextFour.getText().toString().length() > 0) {
                            mEditTextFour.setText(null);
                        } else {
                            mEditTextThree.requestFocus();
                        }
                        break;

                    case R.id.edit_text_otp_three:
                        if (mEditTextThree.getText().toString().length() > 0) {
                            mEditTextThree.setText(null);
                        } else {
                            mEditTextTwo.requestFocus();
                        }
                        break;

                    case R.id.edit_text_otp_two:
                        if (mEditTextTwo.getText().toString().length() > 0) {
                            mEditTextTwo.setText(null);
                        } else {
                            mEditTextOne.requestFocus();
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                ErrorLogger.log(e, logTag);
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Routes replies by request type. A send reply hides the spinner and, on success, starts the
     * SMS Retriever. A verify reply carries an AES-encrypted payload that is decrypted and parsed
     * before the outcome is decided, and any other type passes through the switch untouched.
     */
    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            switch (response.type) {
                case MOBILE_OTP_REQUEST: {
                    showProgress(false);
                    // Both the HTTP status and the body's valid flag must pass; otherwise the
                    // server message is shown and reported.
                    if (response.statusCode == 200 && response.body.isValidFlag()) {
                        Toast.makeText(context, getResources().getString(R.string.otp_success), Toast.LENGTH_SHORT).show();
                        try {
                            // start waiting for the OTP SMS
                            com.google.android.gms.tasks.Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(context).startSmsRetriever();
                            task.addOnSuccessListener(new SmsRetrieverSuccessListener(this));
                            task.addOnFailureListener(new SmsRetrieverFailureListener(this));
                        } catch (Exception e) {
                            ErrorLogger.log(e, logTag);
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show();
                        CommonUtils.reportError(logTag, response.message, response.detail);
                    }
                    break;
                }
                case VERIFY_OTP_LOAN_CREATION:
                case VERIFY_OTP_MOBILE_CHANGE: {
                    // Making the verify view clickable again undoes requestOtp's
                    // setClickable(false) whatever the outcome.
                    mTextViewVerifyOTP.setEnabled(true);
                    mTextViewVerifyOTP.setClickable(true);
                    showProgress(false);
                    String encryptedResponse = response.body.getResponseData();
                    Utility utility = Utility.getInstance(context);
                    // The AES key is the Base64 decoding of the native key from Utility.
                    String nativeKey = utility.getNativeKey();
                    String encryptionKey = utility.decodeBase64(nativeKey);
                    String decryptedResponse = Utility.getInstance(ObdeTraApplication.getAppContext()).decryptAes(encryptedResponse, encryptionKey);

                    // An empty decryption result stops here with a generic toast, before Gson
                    // parses anything.
                    if (decryptedResponse.equals("")) {
                        Toast.makeText(context, "Oops! Something went wrong! Please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    // Lenient mode lets Gson accept loosely formed JSON that strict parsing would
                    // reject.
                    gson.setLenient();
                    BaseResponseModel responseModel = gson.create().fromJson(decryptedResponse, BaseResponseModel.class);
                    // Success needs status 200 and the valid flag from the decrypted model, not
                    // from the outer body.
                    if (response.statusCode == 200 && responseModel.isValidFlag()) {
                        bottomSheetDialog.dismiss();
                        if (null != listener) {
                            listener.onResult(true, responseModel.getDashMessage());
                        }
                        // The countdown is stopped and cleared so no further ticks run after a
                        // successful verify.
                        resendTimer.cancel();
                        resendTimer = null;
                    } else {
                        // With a listener attached, a failed verify clears the full code and all
                        // six boxes and puts focus back on the first box for retyping.
                        if (null != listener) {
                            /* Make sure EditText fields also cleared */

                            mEditTextOtp.setText("");
                            mEditTextOne.setText("");
                            mEditTextTwo.setText("");
                            mEditTextThree.setText("");
                            mEditTextFour.setText("");
                            mEditTextFive.setText("");
                            mEditTextSix.setText("");

                            mEditTextOne.requestFocus();

                            Toast.makeText(context, responseModel.getDashMessage(), Toast.LENGTH_SHORT).show();
                            CommonUtils.reportError(logTag, responseModel.getDashMessage(), response.detail);
                        } else {
                            Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show();
                            CommonUtils.reportError(logTag, response.message, response.detail);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the spinner and ignores a null one, as happens before onCreateDialog creates
     * it. Cancelling is switched off each time, so the back key cannot close the spinner.
     */
    public void showProgress(boolean progress) {
        try {
            if (null != progressDialog) {
                progressDialog.setCancelable(false);
                if (progress) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the sheet fully expanded every time it starts.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Pairs with the unregister in onStop, so the fragment is on the event bus only while it
        // is started.
        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    /**
     * Sends another code request, which the throttle in requestOtp drops if it comes within 4
     * seconds of the one in onCreateDialog.
     */
    @Override
    public void onViewReady(Bundle savedInstanceState) {
        try {
            requestOtp(false, false, otpType);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    /**
     * An empty code is ignored, and a non-empty one fills only mEditTextOtp, not the six boxes.
     */
    @Override
    public void onOtpReceived(String otpReceived) {
        if (otpReceived.length() > 0) {
            mEditTextOtp.setText(otpReceived);
        }
    }
}
