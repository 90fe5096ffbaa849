/*
 * Shows a customer's repayment information and starts a payment for a chosen entry. onStart sends
 * a REPAY_DETAILS request. onResponse stores the returned list and the whole response, then builds
 * a two-level expandable list from them. setRepaySelection records the chosen loans, index, amount
 * and option, and opens an amount dialog. The dialog sends a PREPAY_DETAILS request, and a
 * successful reply, after an optional confirmation, leads openRepaymentOptions to push
 * ESLoanRepaymentOptionsFragment with a bundle drawn from all of that shared state.
 * openRepaymentOptions relies on a successful REPAY_DETAILS reply having arrived first; otherwise
 * its lookups throw, and the catch block only logs the error.
 */
package com.obdetra.android.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.adapter.RepayExpandableAdapter;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.bean.responsemodels.RepayListInformationResponseModel;
import com.obdetra.android.utility.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives network replies through onResponse and registers itself with the RepayExpandableAdapter
 * as its listener. Progress dialogs, pushing fragments and the toolbar all go through the host,
 * which is cast to ESCollectionActivity.
 */
public class ESRepayAmountFragment extends ESBaseFragment implements ResponseListener, RepayExpandableAdapter.AdapterListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Written by showPrepayDialog and read later by openRepaymentOptions for the bundle's
     * carrier_id.
     */
    private int carrierId;

    @BindView(R.id.expand_list_view)
    ExpandableListView mExpandableListView;

    @BindView(R.id.text_view_response_msg)
    TextView mTextViewMessage;

    @BindView(R.id.nested_scroll)
    NestedScrollView scrollView;

    @BindView(R.id.layout_emi_info)
    CardView layoutEmiInfo;

    /**
     * The full REPAY_DETAILS response, kept for its payee, bank, IFSC, virtual account and UPI
     * values. It stays null until a 200 reply with a non-empty list arrives.
     */
    private BaseResponseModel repayDetails;
    /**
     * Index into repayInfoList that selects which entry's show_go_cash and UPI flags go into the
     * bundle. It must be below the list size, or get throws and the error is only logged.
     */
    private int selectedIndex = 0;

    private List<RepayListInformationResponseModel> repayInfoList = new ArrayList<>();
    private List<String> loanAccountNos;
    /**
     * repayAmount and prepayAmount are compared in openRepaymentOptions. When the server does not
     * apply a prepay, the smaller one is sent. For example, repay 5000 and entered 7000 sends
     * 5000, and entered 3000 sends 3000. On a tie, prepayAmount is sent.
     */
    private Double repayAmount = 0.0;
    private String repayOption = "";
    private Double prepayAmount = 0.0;
    private final String logTag = ESRepayAmountFragment.class.getSimpleName();

    /**
     * The response passed in is a PREPAY_DETAILS reply. Only its applyPrepay flag and payment
     * amount are read; everything else comes from fields set earlier.
     */
    private void openRepaymentOptions(final ApiResponse response) {
        try {
            //Open Repayment Option
            Bundle bundle = new Bundle();
            bundle.putString("request_type", "1");
            bundle.putInt("carrier_id", carrierId);
            bundle.putBoolean("show_go_cash", repayInfoList.get(selectedIndex).getShowGoCash());
            bundle.putBoolean("is_show_upi", repayInfoList.get(selectedIndex).getShowUpi());
            bundle.putBoolean("SHOW_UPI_RAZORPAY", repayInfoList.get(selectedIndex).getShowRazorPayUpi());
            // The list is cast rather than copied. loanAccountNos must therefore be an ArrayList
            // at runtime, or the cast throws into the catch block below.
            bundle.putStringArrayList("Loan_Id", (ArrayList<String>) loanAccountNos);
            bundle.putString("repayOption", repayOption);

            // With applyPrepay set, the server amount is truncated through intValue. For example,
            // 1234.75 becomes 1234.0 and the entered or capped amounts are ignored.
            if (response.responseModel.getRepayResponseVo().getApplyPrepay())
                bundle.putDouble("repay_amount", response.responseModel.getRepayResponseVo().getPayment_amount().intValue());
            else if (prepayAmount > repayAmount) {
                bundle.putDouble("repay_amount", repayAmount);
            } else
                bundle.putDouble("repay_amount", prepayAmount);

            bundle.putString("es_account_no", repayDetails.getEsAccountNo());
            bundle.putString("es_bank_name", repayDetails.getEsBankName());
            bundle.putString("es_ifsc_code", repayDetails.getEsIfscCode());
            bundle.putString("virtual_account_no", repayDetails.getEsVirtualAccountNo());
            bundle.putString("payee_Name", repayDetails.getEsPayeeName());
            bundle.putString("upi", repayDetails.getUpi());

            // The bundle is nested under "param1" next to an empty "param2", instead of being set
            // directly as the arguments.
            Fragment fragment = new ESLoanRepaymentOptionsFragment();
            Bundle arguments = new Bundle();
            arguments.putBundle("param1", bundle);
            arguments.putString("param2", "");
            fragment.setArguments(arguments);
            ((ESCollectionActivity) hostContext).pushFragment(fragment);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Builds two maps keyed by list position. Position i maps to a one-element list holding entry
     * i as the group, and to a copy of that entry's loans as its children. With three entries,
     * both maps get keys 0, 1 and 2.
     */
    private void setupExpandableList() {
        try {
            HashMap repaymentGroup = new HashMap<>();
            HashMap loanList = new HashMap<>();

            for (int i = 0; i < repayInfoList.size(); i++) {
                List loanTempList = new ArrayList<>();
                List<RepayListInformationResponseModel> instTempList = new ArrayList<>();

                // A null loan list is replaced on the model itself, so addAll below never receives
                // null and later readers of repayInfoList also see an empty list.
                if (repayInfoList.get(i).getLoanlist() == null)
                    repayInfoList.get(i).setLoanlist(new ArrayList<>());

                loanTempList.addAll(repayInfoList.get(i).getLoanlist());
                instTempList.add(repayInfoList.get(i));

                repaymentGroup.put(i, instTempList); //header
                loanList.put(i, loanTempList); // second Level child details
            }
            RepayExpandableAdapter adapter = new RepayExpandableAdapter(getActivity(), repaymentGroup, loanList);
            mExpandableListView.setAdapter(adapter);
            adapter.setAdapterListener(this);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * The dialog is shown first, but show does not block. The selection fields below are therefore
     * stored before the user can tap Pay, and they are stored even if showPrepayDialog fails,
     * because that method catches its own errors.
     */
    public void setRepaySelection(Double amount, Integer carrier_id, List<String> Loan_Id, Double repayAmount, int selectedIndex, String repayOption) {
        try {
            showPrepayDialog(amount, carrier_id, Loan_Id);
            this.loanAccountNos = Loan_Id;
            this.selectedIndex = selectedIndex;
            this.repayAmount = repayAmount;
            this.repayOption = repayOption;
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Pre-fills the rounded amount and lets the user edit it. The dialog is not cancelable, so
     * only the pay or cancel views close it.
     */
    public void showPrepayDialog(Double amount, Integer carrier_id, List<String> Loan_Id) {
        try {
            carrierId = carrier_id;
            AlertDialog.Builder builder = new AlertDialog.Builder(hostContext);
            View popUpRepayPrepayEditText = LayoutInflater.from(hostContext).inflate(R.layout.layout_loan_repayment_option_upi, null);
            builder.setView(popUpRepayPrepayEditText);
            EditText editTextRepayPrepay = popUpRepayPrepayEditText.findViewById(R.id.edit_text_ui);

            // Digits-only input capped at 10 characters. The largest value, 9999999999, still fits
            // the Long parsed below.
            editTextRepayPrepay.setInputType(InputType.TYPE_CLASS_NUMBER);
            editTextRepayPrepay.setHint("Enter Amount");
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(10);

            editTextRepayPrepay.setFilters(FilterArray);
            // Math.round gives a whole number. For example, 2499.5 shows as 2500, with the cursor
            // placed after the last digit.
            editTextRepayPrepay.setText(String.valueOf(Math.round(amount)));
            editTextRepayPrepay.setSelection(editTextRepayPrepay.getText().length());

            final AlertDialog repayPrepayAlertDialog = builder.create();
            repayPrepayAlertDialog.setCancelable(false);
            repayPrepayAlertDialog.show();

            popUpRepayPrepayEditText.findViewById(R.id.text_view_alert_pay).setOnClickListener(view -> {
                // Checks run in order: empty text, then a value of zero such as "000". Each
                // failure closes the dialog before showing the error, so the user has to start the
                // selection again.
                if (editTextRepayPrepay.getText().toString().length() == 0) {
                    repayPrepayAlertDialog.dismiss();
                    formValidator.showValidationError(hostContext.getResources().getString(R.string.enter_repay_amount), rootView);
                } else if (Long.parseLong(editTextRepayPrepay.getText().toString()) == 0) {
                    repayPrepayAlertDialog.dismiss();
                    formValidator.showValidationError(hostContext.getResources().getString(R.string.enter_repay_valid_amount), rootView);
                } else {
                    // Stored before the request so that openRepaymentOptions can compare it with
                    // repayAmount once the reply arrives.
                    prepayAmount = Double.parseDouble(editTextRepayPrepay.getText().toString());
                    CommonReqModel commonReqModel = new CommonReqModel();
                    commonReqModel.setCustomer_id(preferenceStore.getString("key_customer_id"));
                    commonReqModel.setTransaction_amount(Double.parseDouble(editTextRepayPrepay.getText().toString()));
                    commonReqModel.setCarrier_id(carrier_id);
                    commonReqModel.setAccount_no(Loan_Id);
                    commonReqModel.setRequest_type("prepay");

                    // The dialog closes before the progress indicator appears. onResponse hides
                    // that indicator again for both request types.
                    repayPrepayAlertDialog.dismiss();
                    ((ESCollectionActivity) hostContext).showProgressDialog(true);
                    eventBus.sendRequest(new ApiRequest(RequestType.PREPAY_DETAILS, commonReqModel));
                }
            });

            popUpRepayPrepayEditText.findViewById(R.id.text_view_alert_cancel).setOnClickListener(new DismissClickListener(repayPrepayAlertDialog));
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Handles only REPAY_DETAILS and PREPAY_DETAILS; any other request type passes through the
     * switch without effect.
     */
    @Override
    public void onResponse(final ApiResponse response) {
        try {
            switch (response.requestType) {
                // A 200 reply with entries fills and reveals the list and the EMI card. An empty
                // or missing list hides them and shows the message view instead. Any other status
                // shows an error dialog for that code.
                case REPAY_DETAILS:
                    ((ESCollectionActivity) hostContext).showProgressDialog(false);
                    final int responseStatus = response.statusCode;
                    if (responseStatus == 200) {
                        if (response.responseModel.getRepayInformation() != null && response.responseModel.getRepayInformation().size() > 0) {
                            repayInfoList = response.responseModel.getRepayInformation();
                            repayDetails = response.responseModel;
                            setupExpandableList();
                            layoutEmiInfo.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.VISIBLE);
                            mExpandableListView.setVisibility(View.VISIBLE);
                        } else {
                            mExpandableListView.setVisibility(View.GONE);
                            layoutEmiInfo.setVisibility(View.GONE);
                            mTextViewMessage.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        }
                    } else {
                        dialogHelper.showErrorDialog(responseStatus, rootView, null);
                    }
                    break;

                // On 200, a server-side applyPrepay first shows the server's prepay message with
                // Continue and Cancel. Otherwise the flow goes straight to the repayment options.
                case PREPAY_DETAILS:
                    ((ESCollectionActivity) hostContext).showProgressDialog(false);
                    final int prepayResponseStatus = response.statusCode;
                    if (prepayResponseStatus == 200) {
                        if (response.responseModel.getRepayResponseVo().getApplyPrepay()) {
                            dialogHelper.showConfirmDialog(response.responseModel.getRepayResponseVo().getPrepay_message(), "Note", "Continue", "Cancel", false, new DialogHelper.DialogListener() {
                                @Override
                                public void onDialogResult(Bundle dialogData) {
                                    try {
                                        // A null result or a negative choice leaves the user on
                                        // this screen with nothing sent.
                                        if (dialogData != null && dialogData.getBoolean("isPositive")) {
                                            openRepaymentOptions(response);
                                        }
                                    } catch (Exception e) {
                                        ErrorLogger.log(e, logTag);
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            openRepaymentOptions(response);
                        }
                    } else {
                        dialogHelper.showErrorDialog(prepayResponseStatus, rootView, null);
                    }

                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }


    /**
     * hostContext is taken from the inflated view's context and cast to ESCollectionActivity. The
     * binding handle is kept so onDestroyView can release the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esrepay_amount, container, false);
        hostContext = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        ((ESCollectionActivity) hostContext).setToolbarTitle(hostContext.getResources().getString(R.string.repay_title));
        ((ESCollectionActivity) hostContext).setHelpButtonVisible(false);

        try {
            mExpandableListView.setSmoothScrollbarEnabled(true);
            mExpandableListView.setOnChildClickListener(new ChildClickListener(this));
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Any view access after this point, for example from a late
        // reply, finds null fields.
        unbinder.unbind();
    }

    /**
     * Registers before sending, so the reply can reach onResponse. The request is sent on every
     * start, so returning to this screen refetches the list. A null eventBus skips registration,
     * but the send still uses it and the failure is only logged.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (eventBus != null)
            eventBus.register(this);

        try {
            CommonReqModel commonReqModel = new CommonReqModel();
            commonReqModel.setCustomer_id(preferenceStore.getString("key_customer_id"));
            commonReqModel.setRequest_type("repay");

            ((ESCollectionActivity) hostContext).showProgressDialog(true);
            eventBus.sendRequest(new ApiRequest(RequestType.REPAY_DETAILS, commonReqModel));
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Unregisters to match the registration in onStart. Replies that arrive after this are not
     * delivered to this fragment.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null)
            eventBus.unregister(this);
    }
}
