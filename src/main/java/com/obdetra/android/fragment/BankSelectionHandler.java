/*
 * Fetches the bank list when the screen starts, lets the customer choose a bank only once that
 * list has arrived, and sends the chosen bank's id to start the online statement. Both answers
 * come back through onApiResponse on the shared event bus, which the fragment joins in onStart and
 * leaves in onStop. bankList, selectedBankCode and editTextBankName are the state that the tap,
 * selection and confirm handlers share.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESRejectBankKYCJourneyActivity;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.BankVo;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.bean.responsemodels.PerfiosInfo;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorLogger;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Bank statement screen: the customer picks the bank (from GET_BANK_LIST, through the bank search
 * sheet) and confirms; ONLINE_PERFIOS then starts the online statement transaction, and its
 * payload opens the Perfios page. A PerfiosInfo, when given, preselects its bank.
 */
public class BankSelectionHandler extends ESBaseFragment implements ResponseListener, ESSearchFragment.BankSelectionListener {

    private static final String TAG = BankSelectionHandler.class.getSimpleName();

    private int journeyType;
    private String requestType;
    private int totalMonths;
    private PerfiosInfo perfiosInfo;

    /**
     * This list is kept across onStop and onStart, so a list that has arrived once is not fetched
     * again; onStart posts GET_BANK_LIST only while the list is empty.
     */
    private final ArrayList<BankVo> bankList = new ArrayList<>();
    /**
     * -1 means no bank is chosen, and startOnlineStatement refuses to send while this is negative.
     */
    private int selectedBankCode = -1;

    private EditText editTextBankName;

    /**
     * The values travel in the fragment arguments, which the framework restores when it recreates
     * the fragment, and onCreate reads them back from there.
     */
    public static BankSelectionHandler newInstance(int journeyType, String requestType, int totalMonths, PerfiosInfo perfiosInfo) {
        BankSelectionHandler fragment = new BankSelectionHandler();
        Bundle args = new Bundle();
        args.putInt("journeyType", journeyType);
        args.putString("requestType", requestType);
        args.putInt("totalMonths", totalMonths);
        args.putSerializable("perfiosInfo", perfiosInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This does the same as newInstance, under a second name.
     */
    public static BankSelectionHandler create(int journeyType, String requestType, int totalMonths, PerfiosInfo perfiosInfo) {
        return newInstance(journeyType, requestType, totalMonths, perfiosInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            journeyType = getArguments().getInt("journeyType");
            requestType = getArguments().getString("requestType");
            totalMonths = getArguments().getInt("totalMonths");
            perfiosInfo = (PerfiosInfo) getArguments().getSerializable("perfiosInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.select_bank_layout, container, false);
        TextView textViewCaption = rootView.findViewById(R.id.tvCaption);
        // totalMonths is passed as text, so 6 becomes the argument "6".
        textViewCaption.setText(getString(R.string.multiple_months_sub_text, String.valueOf(totalMonths)));
        editTextBankName = rootView.findViewById(R.id.edtBankName);
        // The field is not focusable, so a tap opens the bank search instead of the keyboard.
        editTextBankName.setFocusable(false);
        editTextBankName.setOnClickListener(view -> openBankSearch());
        // A PerfiosInfo preselects its bank, so confirm works without opening the search.
        if (perfiosInfo != null) {
            selectedBankCode = perfiosInfo.getBankCode();
            editTextBankName.setText(perfiosInfo.getBankName());
        }
        Button buttonConfirm = rootView.findViewById(R.id.btnConfirm);
        buttonConfirm.setOnClickListener(view -> startOnlineStatement());
        return rootView;
    }

    private void openBankSearch() {
        // Before GET_BANK_LIST has filled the list, or after it failed, the tap does nothing.
        if (bankList.isEmpty()) {
            return;
        }
        ESSearchFragment searchFragment = new ESSearchFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", bankList);
        searchFragment.setArguments(args);
        // The sheet reports the choice back through onBankSelected.
        searchFragment.setBankSelectionListener(this);
        searchFragment.show(getChildFragmentManager(), searchFragment.getTag());
    }

    /** Called by the bank search sheet with the chosen bank and its id. */
    public void onBankSelected(int code, BankVo bank) {
        selectedBankCode = code;
        editTextBankName.setText(bank.getBankName());
    }

    private void startOnlineStatement() {
        // The error shows on the bank field and nothing is sent until a bank is chosen.
        if (selectedBankCode < 0) {
            editTextBankName.setError(getString(R.string.select_bank_error));
            return;
        }
        try {
            CommonReqModel request = new CommonReqModel();
            // The code goes out as text, so bank code 12 becomes bankId "12".
            request.setBankId(String.valueOf(selectedBankCode));
            // Without a request type, the request leaves that field unset.
            if (requestType != null) {
                request.setRequestType(requestType);
            }
            if (callback != null) {
                // The ONLINE_PERFIOS answer hides this progress, whatever its status.
                callback.showProgress(true);
            }
            eventBus.post(new ApiRequest(RequestType.ONLINE_PERFIOS, request));
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
        }
    }

    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            if (response.requestType == RequestType.GET_BANK_LIST) {
                // Only a 200 answer with a bank list replaces the list. Clearing first keeps a
                // repeated answer from doubling it, and a failure leaves the old list as it was.
                if (response.statusCode == 200 && response.response != null && response.response.getBankList() != null) {
                    bankList.clear();
                    bankList.addAll(response.response.getBankList());
                }
            } else if (response.requestType == RequestType.ONLINE_PERFIOS) {
                if (callback != null) {
                    callback.showProgress(false);
                }
                if (response.statusCode == 200 && response.response != null) {
                    openPerfios(response.response);
                } else {
                    // Any non-200 status, or a 200 without a body, is shown as an error for that
                    // status.
                    DialogHelper.showError(response.statusCode, rootView);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
        }
    }

    /** The reject journey has its own Perfios page; every other journey uses ESPerfiosFragment. */
    private void openPerfios(BaseResponseModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("payload", model.getPayload());
        bundle.putString("signature", model.getSignature());
        bundle.putString("startTxnUrl", model.getStartTxnUrl());
        bundle.putString("transactionId", model.getTransactionId());
        Fragment fragment;
        // ESRejectPerfiosFragment receives null as its second argument, while ESPerfiosFragment
        // receives journeyType.
        if (context instanceof ESRejectBankKYCJourneyActivity) {
            fragment = ESRejectPerfiosFragment.newInstance(bundle, null);
        } else {
            fragment = ESPerfiosFragment.newInstance(bundle, journeyType);
        }
        if (callback != null) {
            callback.addFragment(fragment, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (eventBus != null) {
            // Registering before posting lets the GET_BANK_LIST answer reach this fragment.
            eventBus.register(this);
            if (bankList.isEmpty()) {
                eventBus.post(new ApiRequest(RequestType.GET_BANK_LIST, new JSONObject()));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null) {
            // This pairs with the register in onStart, so a stopped screen receives no answers.
            eventBus.unregister(this);
        }
    }
}
