/*
 * Collects either a PAN number or a bank-statement password, chosen by the boolean param1
 * argument, and passes it on. onAttach takes the host as a FragmentHost, and onCreateView reads
 * the mode and sets the visible field and titles. A Next click validates the input, then either
 * sends SAVE_LO_HOLD or tells the host activity the step is done. Step completion goes to
 * ESBankKYCJourneyActivity's callback or ESLoHoldActivity's presenter, whichever type the context
 * is.
 */
package com.obdetra.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.RejectRequestModel;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.lohold.ESLoHoldActivity;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;

import java.util.Objects;

public class ESRejectPanDetailsFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener {

    /**
     * Set in onAttach only when the context implements FragmentHost. Progress, title and panel
     * calls all go through it, so with any other host they throw and are logged.
     */
    private FragmentHost fragmentHost;
    @BindView(R.id.rel_lay_title)
    RelativeLayout mRelLayTitle;
    @BindView(R.id.edit_text_pan_no)
    EditText mEditTextPanNo;
    @BindView(R.id.edit_text_pwd)
    EditText mEditTextPwd;

    /**
     * True shows the password field instead of the PAN field; read from param1 in onCreateView and
     * checked on every Next click.
     */
    boolean passwordMode = false;

    @BindView(R.id.txt_header)
    TextView txtHeader;

    public ESRejectPanDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Example: newInstance(true) opens in password mode, and newInstance(false) opens in PAN mode.
     */
    public static ESRejectPanDetailsFragment newInstance(boolean param1) {
        ESRejectPanDetailsFragment fragment = new ESRejectPanDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    private final String tag = ESRejectPanDetailsFragment.class.getSimpleName();

    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            switch (response.requestType) {
                case SAVE_LO_HOLD:
                    fragmentHost.showProgress(false);
                    if (response.statusCode == 200) {
                        // A 200 with isValidFlag false shows the server's dash message instead of
                        // finishing the activity.
                        if (response.body.isValidFlag()) {
                            Objects.requireNonNull(getActivity()).finish();
                        } else {
                            DialogHelper.getInstance(context).showAlert(response.body.getDashMessage(), null, false);
                            Utility.getInstance(context).reportError(tag, response.body.getDashMessage(), response.rawResponse);
                        }
                    } else {
                        DialogHelper.getInstance(context).showApiError(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(tag, String.valueOf(response.statusCode), response.rawResponse);
                    }
                    break;
                case CALL_ACTION:
                    fragmentHost.showProgress(false);
                    // CURRENT_ADDRESS_SUCCESS goes to whichever host type matches the context; a
                    // context of neither type gets no step completion.
                    if (response.statusCode == 200 && response.body.isValidFlag()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("CURRENT_ADDRESS_SUCCESS", true);

                        if (context instanceof ESBankKYCJourneyActivity)
                            ((ESBankKYCJourneyActivity) context).callback.onStepCompleted(bundle, "CURRENT_ADDRESS_SUCCESS");
                        else if (context instanceof ESLoHoldActivity)
                            ((ESLoHoldActivity) context).presenter.onStepCompleted(bundle, "CURRENT_ADDRESS_SUCCESS");
                    } else {
                        dialogHelper.showApiError(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(tag, String.valueOf(response.statusCode), response.rawResponse);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreateView later replaces context with the root view's context.
        this.context = context;
        if (context instanceof FragmentHost)
            fragmentHost = (FragmentHost) context;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.button_next:
                    if (passwordMode) {
                        // A blank or whitespace-only password gets an alert; the trimmed text is
                        // what is sent or passed on.
                        if (mEditTextPwd.getText().toString().trim().length() != 0) {
                            // With the submit flag on, the password goes to the server and
                            // onApiResponse handles the reply. With it off, the host gets it in
                            // the bundle under pwd.
                            if (FeatureFlags.getInstance().isEnabled("submit")) {
                                RejectRequestModel rejectRequestModel = new RejectRequestModel();
                                rejectRequestModel.setPassword(mEditTextPwd.getText().toString().trim());
                                fragmentHost.showProgress(true);
                                ApiRequest apiRequest = new ApiRequest(RequestType.SAVE_LO_HOLD, rejectRequestModel);
                                eventDispatcher.execute(apiRequest);

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("pwd", mEditTextPwd.getText().toString().trim());
                                bundle.putBoolean("PDF_PWD_SUCCESS", true);

                                if (context instanceof ESBankKYCJourneyActivity)
                                    ((ESBankKYCJourneyActivity) context).callback.onStepCompleted(bundle, "PDF_PWD_SUCCESS");
                                else if (context instanceof ESLoHoldActivity)
                                    ((ESLoHoldActivity) context).presenter.onStepCompleted(bundle, "PDF_PWD_SUCCESS");
                            }
                        } else {
                            DialogHelper.getInstance(context).showAlert("Uh-oh! Please upload your password", null, false);
                        }
                    } else {

                        // An invalid PAN shows the valid_pan_number alert and nothing is sent.
                        if (formValidator.isValidPan(mEditTextPanNo.getText().toString())) {
                            if (FeatureFlags.getInstance().isEnabled("submit")) {
                                RejectRequestModel rejectRequestModel = new RejectRequestModel();
                                rejectRequestModel.setPanNo(mEditTextPanNo.getText().toString().trim());
                                fragmentHost.showProgress(true);
                                ApiRequest apiRequest = new ApiRequest(RequestType.SAVE_LO_HOLD, rejectRequestModel);
                                eventDispatcher.execute(apiRequest);

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("PAN_CARD_SUCCESS", true);
                                // The host receives the trimmed PAN under panNo alongside the
                                // PAN_CARD_SUCCESS flag.
                                bundle.putString("panNo", mEditTextPanNo.getText().toString().trim());

                                if (context instanceof ESBankKYCJourneyActivity)
                                    ((ESBankKYCJourneyActivity) context).callback.onStepCompleted(bundle, "PAN_CARD_SUCCESS");
                                else if (context instanceof ESLoHoldActivity)
                                    ((ESLoHoldActivity) context).presenter.onStepCompleted(bundle, "PAN_CARD_SUCCESS");
                            }
                        } else {
                            DialogHelper.getInstance(context).showAlert(getString(R.string.valid_pan_number), null, false);
                        }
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
        // Inflate the layout for this fragment
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esreject_pan_details, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        try {
            // Without arguments passwordMode stays false, so the PAN form is shown.
            if (getArguments() != null) {
                passwordMode = getArguments().getBoolean("param1", false);
            }
            if (passwordMode) {
                fragmentHost.setToolbarTitle("Share bank statement password");
                mEditTextPwd.setVisibility(View.VISIBLE);
                // Only the PAN field is hidden here; in PAN mode the password field keeps whatever
                // visibility the layout gives it.
                mEditTextPanNo.setVisibility(View.GONE);
                txtHeader.setText("Share password for the original bank statement submitted");
            } else {
                fragmentHost.setToolbarTitle("Share PAN Number");
                // Typed letters become upper case, and input stops at 10 characters.
                mEditTextPanNo.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
            }

            // Every host call is inside this try, so a failure above skips registering the Next
            // listener and the button does nothing.
            fragmentHost.setPanelContent(mRelLayTitle);
            rootView.findViewById(R.id.button_next).setOnClickListener(this);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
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
        // The null guard matches the one in onStop, so registration and unregistration stay
        // paired.
        if (null != eventDispatcher) {
            eventDispatcher.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != eventDispatcher) {
            eventDispatcher.unregister(this);
        }
    }


}
