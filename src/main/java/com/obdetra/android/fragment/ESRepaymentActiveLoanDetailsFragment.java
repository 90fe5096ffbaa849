/*
 * Shows the details of one active loan and lets the user open the loan schedule, a charges dialog
 * or the repay-options bottom sheet. The loan is picked by its index in repayment data stored as
 * JSON in the preference store. onCreate reads the index and a pending opt-out flag from the
 * arguments, and onCreateView inflates and binds the views, then fills them through
 * bindLoanDetails. On each resume, onResume clears every loan's temporary due amount in the stored
 * JSON and, for a single loan with a pending order id, asks the host activity to request the repay
 * service. When no stored data parses, both methods return early.
 */
package com.obdetra.android.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.bean.responsemodels.ActiveLoanList;
import com.obdetra.android.bean.responsemodels.LoanwiseData;
import com.obdetra.android.bean.responsemodels.RepayMentData;
import com.obdetra.android.utility.ErrorLogger;

import com.google.gson.Gson;

public class ESRepaymentActiveLoanDetailsFragment extends ESBaseFragment {

    @BindView(R.id.text_view_pay_now)
    TextView mTextViewPayNow;

    @BindView(R.id.text_view_loan_schedule)
    TextView mTextViewLoanSchedule;

    /**
     * Reparsed from the preference store by both bindLoanDetails and onResume instead of being
     * reused.
     */
    private RepayMentData repayment;

    /**
     * Kept so the schedule click handler can pass the whole loan entry, not only its loanwise
     * data.
     */
    ActiveLoanList activeLoan;
    /**
     * Index into the active loan list, from the "param1" argument. An index past the list end
     * throws inside bindLoanDetails and is only logged.
     */
    private int position;
    /**
     * When true, binding opens the repay options sheet in opt-out mode once and then clears
     * itself.
     */
    private boolean isOptOut = false;
    private final String tag = ESRepaymentActiveLoanDetailsFragment.class.getSimpleName();

    public ESRepaymentActiveLoanDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Opens the repay options sheet with the loan index and the mode as arguments. It needs an
     * attached activity, since it uses the host's support fragment manager.
     */
    private void showRepayOptions(boolean isOptOut) {

        Bundle args = new Bundle();
        args.putInt("mPosition", position);
        args.putBoolean("isOptOut", isOptOut);
        ESRepayOptionsBottomSheetFragment esRepaymentOptionsBottomSheetFragment = new ESRepayOptionsBottomSheetFragment();
        esRepaymentOptionsBottomSheetFragment.setArguments(args);
        esRepaymentOptionsBottomSheetFragment.show(getActivity().getSupportFragmentManager(), "ESRepaymentOptionsBottomSheetFragment");

    }

    public void bindLoanDetails() {

        try {
            // Gson yields null for a null or empty JSON string, and the check below then returns
            // with the views left as inflated.
            repayment = new Gson().fromJson(PreferenceStore.getString("key_repayment_data"), RepayMentData.class);

            if (repayment == null) {
                return;
            }

            activeLoan = repayment.getActiveLoanList().get(position);

            LoanwiseData data = activeLoan.getLoanwiseData();

            ((ImageView) rootView.findViewById(R.id.image_view_icon)).setImageDrawable(FormValidator.getLoanIcon(data.getType()));
            ((TextView) rootView.findViewById(R.id.text_view_emi_message)).setText(data.getEmiMessage());
            ((TextView) rootView.findViewById(R.id.text_view_emi_amount_value)).setText(FormValidator.formatAmount(String.valueOf(data.getEmiAmount())));

            // Referral benefit and prepaid amount are deductions, so their rows appear only when
            // nonzero and their values get a leading "- ".
            if (data.getReferralBenefit() != 0) {
                rootView.findViewById(R.id.lin_lay_referral).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.text_view_referral_value)).setText("- " + FormValidator.formatAmount(String.valueOf(data.getReferralBenefit())));
            }

            if (data.getPrepaidAmt() != 0) {
                rootView.findViewById(R.id.lin_lay_prepaid_amount).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.text_view_prepaid_amount_value)).setText("- " + FormValidator.formatAmount(String.valueOf(data.getPrepaidAmt())));
            }

            // Only salary-card and checkout loans show a merchant name. The view is hidden
            // explicitly for all other types.
            if (data.getType().equals("SALARYCARD") || data.getType().equals("CHECKOUT")) {
                rootView.findViewById(R.id.tvMerchantName).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.tvMerchantName)).setText(data.getMerchantName());
            } else {
                rootView.findViewById(R.id.tvMerchantName).setVisibility(View.GONE);

            }

            // An overdue loan swaps the EMI row for the overdue row. A null or zero overdue amount
            // is written as the rupee sign followed by 0 instead of going through the formatter.
            if (data.getOverDueFlag()) {
                rootView.findViewById(R.id.lin_lay_emi_amount).setVisibility(View.GONE);
                rootView.findViewById(R.id.lin_lay_overdue_amount).setVisibility(View.VISIBLE);
                if (data.getOverdueAmount() != null && data.getOverdueAmount() != 0) {
                    ((TextView) rootView.findViewById(R.id.text_view_overdue_amount_value)).setText(FormValidator.formatAmount(String.valueOf(data.getOverdueAmount())));
                } else
                    ((TextView) rootView.findViewById(R.id.text_view_overdue_amount_value)).setText("\u20B90");
            } else {
                rootView.findViewById(R.id.lin_lay_overdue_amount).setVisibility(View.GONE);
            }

            ((TextView) rootView.findViewById(R.id.text_view_total_due_value)).setText(FormValidator.formatAmount(String.valueOf(data.getTotalDueAmount())));
            ((TextView) rootView.findViewById(R.id.text_view_due_date_message)).setText(data.getDueDateMessage());

            // The note block appears only with exactly one active loan. Inside it, the auto-pay
            // message is rendered from HTML and shown only when present.
            if (repayment.getActiveLoanList().size() == 1) {
                rootView.findViewById(R.id.rel_lay_note).setVisibility(View.VISIBLE);
                if (repayment.getAutoPayMessage() != null) {
                    ((TextView) rootView.findViewById(R.id.text_view_note)).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.text_view_note)).setText(Html.fromHtml(repayment.getAutoPayMessage()));
                } else
                    ((TextView) rootView.findViewById(R.id.text_view_note)).setVisibility(View.GONE);
            }
            ((TextView) rootView.findViewById(R.id.text_view_loan_amount_value)).setText(FormValidator.formatAmount(String.valueOf(data.getTotalLoanAmount())));
            ((TextView) rootView.findViewById(R.id.text_view_paid_amount_value)).setText(FormValidator.formatAmount(String.valueOf(data.getTotalPaidAmount())));
            ((TextView) rootView.findViewById(R.id.text_view_amount_to_be_paid_value)).setText(FormValidator.formatAmount(String.valueOf(data.getTotalAmountTobePaid())));
            ((TextView) rootView.findViewById(R.id.text_view_fix_emi_amount_value)).setText(FormValidator.formatAmount(String.valueOf(data.getEmiAmount())));
            ((TextView) rootView.findViewById(R.id.text_view_loan_id_value)).setText(data.getLoanNumber());
            ((TextView) rootView.findViewById(R.id.text_view_disbursement_date_value)).setText(data.getNoPaidEmi());
            mTextViewLoanSchedule.setPaintFlags(mTextViewLoanSchedule.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The context is cast to ESCollectionActivity to push the schedule fragment, so the
            // host must be that activity.
            mTextViewLoanSchedule.setOnClickListener(view -> {
                ESRepaymentLoanScheduleFragment esRepaymentLoanScheduleFragment = new ESRepaymentLoanScheduleFragment();
                esRepaymentLoanScheduleFragment.setLoanData(activeLoan, data.getReferralMsg());
                ((ESCollectionActivity) context).addFragment(esRepaymentLoanScheduleFragment);
            });

            // Pay now always opens the options in normal mode. Opt-out mode is reached only
            // through the argument handled at the end of this method.
            mTextViewPayNow.setOnClickListener((View view) -> showRepayOptions(false));

            if (data.getOverDueFlag()) {
                mTextViewPayNow.setBackground(getResources().getDrawable(R.drawable.background_button_red_new));
            }

            // This runs after the overdue colour is set, so a disabled button shows grey even for
            // an overdue loan.
            if (!data.getButtonFlag()) {
                mTextViewPayNow.setClickable(false);
                mTextViewPayNow.setEnabled(false);

                mTextViewPayNow.setBackground(getResources().getDrawable(R.drawable.background_button_grey));

            }
            ((TextView) rootView.findViewById(R.id.text_view_charges_value)).setText(FormValidator.formatAmount(String.valueOf(data.getTotalCharge())));

            // noPaidEmi is read as "paid/total". For example, "3/12" gives a total of 12, and the
            // charges link then shows if charges are nonzero. A value without a slash throws, the
            // catch below logs it, and the opt-out step is skipped.
            String[] emiNumbers = data.getNoPaidEmi().split("/");

            if (data.getTotalCharge() != 0 && Integer.parseInt(emiNumbers[1]) > 1) {
                rootView.findViewById(R.id.text_view_more_info_charges).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.text_view_more_info_charges).setOnClickListener(view -> {
                    new ESRepaymentLoanChargesDialogFragment().show(getChildFragmentManager(), ESRepaymentLoanChargesDialogFragment.TAG);
                });
            } else
                rootView.findViewById(R.id.text_view_more_info_charges).setVisibility(View.GONE);

            // Clearing both the field and the argument stops the sheet from opening again when the
            // view is rebuilt or onCreate rereads the arguments.
            if (isOptOut) {
                isOptOut = false;
                getArguments().putBoolean("IsOptOut", false);
                showRepayOptions(true);
            }
        } catch (Exception e) {
            // Views set before a failure keep their values, and the later ones stay as inflated.
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the index stays 0, which is the first active loan.
            position = getArguments().getInt("param1");
        }

        if (getArguments() != null && getArguments().containsKey("IsOptOut")) {
            isOptOut = getArguments().getBoolean("IsOptOut", false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView and context must be set before binding and bindLoanDetails, which both read
        // them. Binding in turn must come first, because bindLoanDetails uses the bound pay-now
        // and schedule views.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esrepayment_active_loan_details, container, false);

        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        ((ESCollectionActivity) context).setToolbarTitle(context.getResources().getString(R.string.repay_title));
        ((ESCollectionActivity) context).setHelpButtonVisible(false);

        bindLoanDetails();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment holds no views until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the stored data on every resume, so changes written while the fragment was
        // paused are picked up.
        repayment = new Gson().fromJson(PreferenceStore.getString("key_repayment_data"), RepayMentData.class);

        if (repayment == null) {
            return;
        }

        if (repayment != null) {
            // Each loan's temporary due amount is reset to 0.0, and the whole list is rewritten
            // under the same key. The write repeats on every pass, so the last pass stores all of
            // the resets.
            for (int i = 0; i < repayment.getActiveLoanList().size(); i++) {
                repayment.getActiveLoanList().get(i).getLoanwiseData().setTotalDueAmountTemp(0.0);

                PreferenceStore.remove("key_repayment_data");
                PreferenceStore.putString("key_repayment_data", new Gson().toJson(repayment));
            }

        }
        //if payment repay request only for one loan
        if (!(PreferenceStore.getString("key_repayment_razorpay_order_id").isEmpty()) && repayment.getActiveLoanList().size() == 1) {
            ((ESCollectionActivity) context).requestRepayService(true);
        }
    }
}
