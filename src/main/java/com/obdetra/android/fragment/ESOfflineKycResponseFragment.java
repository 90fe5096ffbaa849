/*
 * Shows the result screen of an offline KYC attempt and turns the arguments into one action for
 * the host. onAttach keeps the host context and, when the host implements KycFlowListener, uses it
 * as the listener. onCreateView binds the views and reads "isSuccess", "isSmartPay" and "errCode"
 * to pick the image, texts, button label, analytics event and an action type that is handed to the
 * listener. Tapping the button logs that event and asks the listener to perform the final action.
 * With no arguments the views keep their layout defaults and analyticsEvent stays null.
 */
package com.obdetra.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdetra.android.R;
import com.obdetra.android.utility.EventTracker;
import com.obdetra.android.listener.KycFlowListener;

public class ESOfflineKycResponseFragment extends ESBaseFragment {

    @BindView(R.id.ivKycHead)
    ImageView imgSuccessHeader;
    @BindView(R.id.ivKYCResult)
    ImageView imgResult;

    @BindView(R.id.tvKycMessageHead)
    TextView tvMessageHead;
    @BindView(R.id.tvKycMessageSub)
    TextView tvMessageMainSub;
    @BindView(R.id.tvKycMessageSub2)
    TextView tvMessageSub;

    @BindView(R.id.btnFinalAction)
    Button btnAction;

    /**
     * Assigned in onAttach only when the host implements KycFlowListener; both onCreateView and
     * performAction call it.
     */
    private KycFlowListener listener;
    /**
     * Chosen in onCreateView together with the action type, and logged when the button is tapped.
     */
    private String analyticsEvent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context and rootView are not declared here, so they are fields inherited from the base
        // fragment.
        this.context = context;
        if (context instanceof KycFlowListener) {
            listener = (KycFlowListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esoffline_kyc_response, container, false);
        // Binding must come before the argument handling below, because every branch writes to the
        // bound views.
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as false, so absent arguments keys lead to the failure branch.
            boolean isSuccess = bundle.getBoolean("isSuccess");
            if (isSuccess) {
               imgSuccessHeader.setVisibility(View.VISIBLE);
                imgResult.setImageResource(R.drawable.ic_kyc_success);
                tvMessageHead.setText(getString(R.string.kyc_congrats));
                tvMessageMainSub.setText(getString(R.string.kyc_aadhaar_verified));

                // Example: isSmartPay false gives the smart repay set-up text, action type 4 and
                // the smart event; true gives the done text, action type 2 and the done event. A
                // missing key reads as false and takes the type 4 branch.
                boolean isSmartPay = bundle.getBoolean("isSmartPay");
                if(!isSmartPay) {
                    tvMessageSub.setText(getString(R.string.offline_kyc_smart_repay_suc));
                    btnAction.setText(getString(R.string.set_up_smart_repay));
                    listener.setActionType(4);
                    analyticsEvent = getString(R.string.instant_kyc_smart_event);
                } else {
                    tvMessageSub.setText(getString(R.string.kyc_verify_msg));
                    btnAction.setText(getString(R.string.kyc_done));
                    listener.setActionType(2);
                    analyticsEvent = getString(R.string.instant_kyc_done_event);
                }
            } else {
                // Failure defaults are the try-again texts, action type 1 and the try event. The
                // switch below sets the detail line and, for code 1000, replaces the action too.
                imgResult.setImageResource(R.drawable.ic_kyc_fail);
                tvMessageHead.setText(getString(R.string.kyc_uh_oh));
                tvMessageSub.setText(getString(R.string.kyc_try_again_msg));
                btnAction.setText(getString(R.string.kyc_try_again));
                listener.setActionType(1);
                analyticsEvent = getString(R.string.instant_kyc_try_event);
                // error code reported by the offline KYC flow
                int errCode = bundle.getInt("errCode");
                // Examples: 2, 12 or any unlisted code shows the network error; 400 shows the
                // invalid zip text; 3 shows the cancelled text; 4 shows the permission texts and
                // keeps action type 1.
                switch (errCode) {
                    case 2:
                    case 12:
                        tvMessageMainSub.setText(getString(R.string.kyc_nw_err));
                        break;
                    case 400:
                        tvMessageMainSub.setText(getString(R.string.kyc_zip_invalid));
                        break;
                    case 3:
                        tvMessageMainSub.setText(getString(R.string.kyc_session_cancelled));
                        break;
                    case 1000:
                        // Replaces action type 1 set above with 3, and swaps the sub text, button
                        // label and event for the update-mobile ones.
                        listener.setActionType(3);
                        tvMessageMainSub.setText(getString(R.string.kyc_mob_mismatch_head));
                        tvMessageSub.setText(getString(R.string.kyc_mob_mismatch_msg));
                        btnAction.setText(getString(R.string.kyc_update_mobile_no));
                        analyticsEvent = getString(R.string.instant_kyc_update_event);
                        break;
                    case 4:
                        tvMessageMainSub.setText(getString(R.string.offline_kyc_deny_permission));
                        tvMessageSub.setText(getString(R.string.provide_permission_try_again));
                        break;
                    default:
                        tvMessageMainSub.setText(getString(R.string.kyc_nw_err));
                        break;
                }
            }
        }
        return rootView;
    }

    @OnClick(R.id.btnFinalAction)
    public void performAction() {
        // Logs the event chosen in onCreateView first, then lets the listener act on the type
        // passed earlier through setActionType.
        EventTracker.getInstance().logEvent(analyticsEvent, false);
        listener.performFinalAction();
    }
}
