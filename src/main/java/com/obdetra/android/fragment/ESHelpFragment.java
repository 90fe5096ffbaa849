/*
 * Shows support contact options for email, chat and phone. onCreateView binds the layout, makes
 * this fragment the click listener for ten views, shows the host's progress indicator and sends a
 * GET_HELP_DETAILS request with an empty JSON body. onResponse hides the indicator; on a valid 200
 * reply it stores the HelpVo in helpInfo and writes its phone number and email address into the
 * text views, and otherwise it shows a message or error dialog. onClick ignores taps until
 * helpInfo is set, then opens email, chat or a phone dial, reading the address and number back
 * from the text views. The fragment listens to apiManager only between onStart and onStop.
 */
package com.obdetra.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESChatBotActivity;
import com.obdetra.android.activity.ESMenuActivity;
import com.obdetra.android.bean.responsemodels.HelpVo;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;

import org.json.JSONObject;

public class ESHelpFragment extends ESBaseFragment implements View.OnClickListener, ResponseListener {

    private final String logTag = ESHelpFragment.class.getSimpleName();
    /**
     * Each of the email, chat and phone groups binds several views, so a tap anywhere in a group's
     * row reaches the same onClick case.
     */
    @BindView(R.id.rel_lay_email)
    RelativeLayout mRelativeLayoutMail;
    @BindView(R.id.rel_lay_chat)
    RelativeLayout mRelativeLayoutChat;
    @BindView(R.id.rel_lay_mobile)
    RelativeLayout mRelativeLayoutMobile;
    @BindView(R.id.text_view_email)
    TextView mTextViewMail;
    @BindView(R.id.text_view_mobile)
    TextView mTextViewMobile;
    @BindView(R.id.image_view_email)
    ImageView mImageViewMail;
    @BindView(R.id.image_view_chat)
    ImageView mImageViewChat;
    @BindView(R.id.image_view_mobile)
    ImageView mImageViewMobile;
    @BindView(R.id.text_view_text_mail)
    TextView mTextViewTextMail;
    @BindView(R.id.text_view_text_mobile)
    TextView mTextViewTextMobile;

    /**
     * Null until a valid GET_HELP_DETAILS reply arrives. onClick uses it both as the sign that
     * data has loaded and as the source of the chat and call switches and messages.
     */
    private HelpVo helpInfo;

    @Override
    public void onResponse(ApiResponse response) {
        try {
            // responses are matched by their request type
            switch (response.requestType) {
                case GET_HELP_DETAILS:
                    try {
                        ((ESMenuActivity) context).showProgress(false);
                        // A 200 status and a valid flag are both needed; anything else falls
                        // through to the dialog branches below.
                        if (response.statusCode == 200 && response.data.isValidFlag()) {
                            helpInfo = response.data.getHelpVo();
                            mTextViewMobile.setText(helpInfo.getCallUs());
                            mTextViewMail.setText(helpInfo.getEmailCare());
                        } else if (response.data.getDashMessage() != null && response.data.getDashMessage().length() > 0) {
                            dialogHelper.showMessage(response.data.getDashMessage(), null, false);
                            amountFormatter.logError(logTag, response.data.getDashMessage(), response.errorCode);
                        } else {
                            // With no message, the status code is shown and also logged as the
                            // error text; for example, a 500 reply logs the string "500".
                            dialogHelper.showError(response.statusCode, rootView);
                            amountFormatter.logError(logTag, String.valueOf(response.statusCode), response.errorCode);
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e, logTag);
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Returning early until helpInfo is set keeps the handlers from reading empty text
            // views or unset switches.
            if (helpInfo == null) {
                return;
            }
            switch (view.getId()) {

                case R.id.rel_lay_email:
                case R.id.image_view_email:
                case R.id.text_view_email:
                case R.id.text_view_text_mail:
                    try {
                        // The address comes from the text view that onResponse filled from
                        // getEmailCare, so it matches what the user sees; the call also passes a
                        // fixed package name string.
                        Utility.getInstance(context).sendEmail("", "", "com.google.android.gm", mTextViewMail.getText().toString(), false);
                        Utility.getInstance(context).reportEvent(logTag, getString(R.string.datalake_email_clicked));
                    } catch (Exception e) {
                        ErrorLogger.logException(e, logTag);
                        e.printStackTrace();
                    }
                    break;

                case R.id.rel_lay_chat:
                case R.id.image_view_chat:
                    try {
                        // isChatOn is a nullable Boolean. Null does nothing, false shows
                        // getChatMessage and true opens ESChatBotActivity; the click is reported
                        // in all three cases.
                        if (helpInfo.isChatOn() != null) {
                            if (!helpInfo.isChatOn()) {
                                dialogHelper.showMessage(helpInfo.getChatMessage(), null, false);
                            } else {
                                startActivity(new Intent(context, ESChatBotActivity.class));
                            }
                        }
                        Utility.getInstance(context).reportEvent(logTag, getString(R.string.datalake_chat_clicked));
                    } catch (Exception e) {
                        ErrorLogger.logException(e, logTag);
                        e.printStackTrace();
                    }
                    break;


                case R.id.rel_lay_mobile:
                case R.id.image_view_mobile:
                case R.id.text_view_mobile:
                case R.id.text_view_text_mobile:
                    try {
                        // Follows the same three-way rule as chat: a null getCallOn does nothing,
                        // false shows getCallMessage, and true dials the number shown in
                        // mTextViewMobile.
                        if (helpInfo.getCallOn() != null) {
                            if (!helpInfo.getCallOn()) {
                                dialogHelper.showMessage(helpInfo.getCallMessage(), null, false);
                            } else {
                                Utility.getInstance(context).dialPhone(mTextViewMobile.getText().toString());
                            }
                        }
                        Utility.getInstance(context).reportEvent(logTag, getString(R.string.datalake_call_clicked));
                    } catch (Exception e) {
                        ErrorLogger.logException(e, logTag);
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and binding sit outside the try, so a failure in either propagates instead of
        // being logged.
        rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_eshelp, container, false
        );
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        try {
            // Ten views are wired here, matching the ten ids handled in onClick. A view added to
            // the layout needs both a listener here and a case there.
            mRelativeLayoutMail.setOnClickListener(this);
            mImageViewMail.setOnClickListener(this);
            mTextViewMail.setOnClickListener(this);
            mTextViewTextMail.setOnClickListener(this);

            mRelativeLayoutMobile.setOnClickListener(this);
            mImageViewMobile.setOnClickListener(this);
            mTextViewMobile.setOnClickListener(this);
            mTextViewTextMobile.setOnClickListener(this);

            mRelativeLayoutChat.setOnClickListener(this);
            mImageViewChat.setOnClickListener(this);

            // The cast inside requires an ESMenuActivity host; if it fails, the request is skipped
            // and the error is logged.
            try {
                ((ESMenuActivity) context).showProgress(true);
                ApiRequest request = new ApiRequest(RequestType.GET_HELP_DETAILS, new JSONObject());
                apiManager.sendRequest(request);
            } catch (Exception e) {
                ErrorLogger.logException(e, logTag);
                e.printStackTrace();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Together with onStop, this limits listening for responses to the time the fragment is
        // started.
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
