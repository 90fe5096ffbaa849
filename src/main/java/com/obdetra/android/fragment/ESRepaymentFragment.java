/*
 * Shows a repayment summary and a list of active loans, reading the repayment data as JSON from
 * the preference store, and opens a repay-options bottom sheet when the user chooses to pay.
 * onCreateView binds the views, reads the opt-out argument and calls setupViews. setupViews
 * creates the list adapter before populateViews fills the summary, so the adapter exists when
 * populateViews notifies it. The inner adapter reads the fragment's activeLoans field on every
 * call, and its rows call back into showRepayOptions with their position. onResume resets each
 * loan's temporary due amount and writes the data back to the store, while onStart and onStop pair
 * event bus registration.
 */
package com.obdetra.android.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.responsemodels.ActiveLoanList;
import com.obdetra.android.bean.responsemodels.LoanwiseData;
import com.obdetra.android.bean.responsemodels.NextDueValues;
import com.obdetra.android.bean.responsemodels.RepayMentData;
import com.obdetra.android.utility.ErrorLogger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for Repayment screen
 */

public class ESRepaymentFragment extends ESBaseFragment implements ResponseListener {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.text_view_total_outstanding_value)
    TextView mTextViewTotalOutstandingValue;
    @BindView(R.id.text_view_next_due_value)
    TextView mTextViewNextDueValue;
    @BindView(R.id.text_view_more_info1)
    TextView mTextViewMoreInfo1;
    @BindView(R.id.text_view_more_info2)
    TextView mTextViewMoreInfo2;
    @BindView(R.id.text_view_overdue_value)
    TextView mTextViewOverDueValue;
    @BindView(R.id.text_view_more_info_overdue)
    TextView mTextViewMoreInfoOverdue;
    @BindView(R.id.text_view_due_date_message)
    TextView mTextViewDueDateMessage;
    @BindView(R.id.text_view_pay_now)
    TextView mTextViewPayNow;
    @BindView(R.id.text_view_note)
    TextView mTextViewNote;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.lin_lay_list)
    LinearLayout mLinLayList;
    @BindView(R.id.lin_lay_overdue_amount)
    LinearLayout mLinLayOverdueAmount;
    @BindView(R.id.lin_lay_next_due)
    LinearLayout mLinLayNextDue;
    @BindView(R.id.recycler_view_active_loan)
    RecyclerView mRecyclerViewActiveLoan;

    /**
     * Last data parsed by populateViews. It stays null until then, or when parsing yields null,
     * and in that case onResume skips its write-back.
     */
    private RepayMentData repaymentData;
    /**
     * Backing list for ESActiveLoansAdapter. populateViews replaces the reference rather than the
     * contents, so it starts empty to give the adapter a zero count before data arrives.
     */
    private List<ActiveLoanList> activeLoans = new ArrayList<>();
    /**
     * Set from the IsOptOut argument in onCreateView and consumed once by populateViews.
     */
    private boolean optOut = false;
    private ESActiveLoansAdapter activeLoansAdapter;
    private final String TAG = ESRepaymentFragment.class.getSimpleName();

    public ESRepaymentFragment() {
    }

    /**
     * Opens the repay options sheet, passing the row position and the opt-out flag in its
     * arguments. Positions below -1 are raised to -1, so -5 becomes -1 while 3 stays 3. The
     * summary Pay Now button and the opt-out path pass -1, and list rows pass their adapter
     * position.
     */
    final void showRepayOptions(int position, boolean isOptOut) {
        ESRepayOptionsBottomSheetFragment repayOptionsBottomSheetFragment = new ESRepayOptionsBottomSheetFragment();
        Bundle bundle = new Bundle();
        position = Math.max(position, -1);
        bundle.putInt("mPosition", position);
        bundle.putBoolean("isOptOut", isOptOut);
        repayOptionsBottomSheetFragment.setArguments(bundle);
        repayOptionsBottomSheetFragment.show(getActivity().getSupportFragmentManager(), "ESRepaymentOptionsBottomSheetFragment");
    }

    private void populateViews() {
        try {
            // Any exception here or below is caught at the end of the method. A failure partway
            // therefore leaves the views already set in place and the rest as laid out.
            repaymentData = new Gson().fromJson(preferenceStore.getString("key_repayment_data"), RepayMentData.class);
            // When parsing yields null, the method returns before any view, listener or opt-out
            // handling.
            if (repaymentData == null) return;
            mTextViewTotalOutstandingValue.setText(utility.formatAmount(String.valueOf(repaymentData.getTotalOutStanding())));
            mTextViewNextDueValue.setText(utility.formatAmount(String.valueOf(repaymentData.getNextDueValues().getTotalDueAmount())));

            if (repaymentData.getAutoPayMessage() != null) {
                mTextViewNote.setText(Html.fromHtml(repaymentData.getAutoPayMessage()));
                mTextViewNote.setVisibility(View.VISIBLE);
            } else mTextViewNote.setVisibility(View.GONE);

            // With several dues, every message is joined with a trailing newline and the second
            // more-info link is shown. With exactly one due, its message is used alone and that
            // link is hidden.
            if (repaymentData.getDuesList().size() > 0) {
                mTextViewDueDateMessage.setVisibility(View.VISIBLE);
                StringBuilder duesMessage = new StringBuilder();

                if (repaymentData.getDuesList().size() > 1) {
                    for (int i = 0; i < repaymentData.getDuesList().size(); i++) {
                        duesMessage.append(repaymentData.getDuesList().get(i).getMessage()).append("\n");
                    }
                    mTextViewMoreInfo2.setVisibility(View.VISIBLE);
                } else {
                    duesMessage.append(repaymentData.getDuesList().get(0).getMessage());
                    mTextViewMoreInfo2.setVisibility(View.GONE);
                }

                Spannable spannable = new SpannableString(duesMessage.toString());
                // Only the first due's message is coloured: red when that due is overdue, pale
                // grey otherwise. For messages "Due soon" and "Late" the text is "Due
                // soon\nLate\n", and the span covers characters 0 to 8.
                int message_color = repaymentData.getDuesList().get(0).isOverdue() ? R.color.pink_red_dark : R.color.text_view_colour_pale_grey;
                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(message_color)), 0, repaymentData.getDuesList().get(0).getMessage().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTextViewDueDateMessage.setText(spannable);

            } else {
                mTextViewDueDateMessage.setVisibility(View.GONE);
            }

            // The summary button passes -1 rather than a list position.
            mTextViewPayNow.setOnClickListener(view -> showRepayOptions(-1, false));

            // Overdue data swaps the next-due row for the overdue row, shows the same total due
            // amount there and turns the button red.
            if (repaymentData.getOverDueFlag()) {
                mLinLayNextDue.setVisibility(View.GONE);
                mLinLayOverdueAmount.setVisibility(View.VISIBLE);
                mTextViewOverDueValue.setText(utility.formatAmount(String.valueOf(repaymentData.getNextDueValues().getTotalDueAmount())));
                mTextViewPayNow.setBackground(getResources().getDrawable(R.drawable.background_button_red_new));
            }

            // Runs after the overdue branch, so a disabled button is grey even when the data is
            // overdue.
            if (!repaymentData.getButtonFlag()) {
                mTextViewPayNow.setClickable(false);
                mTextViewPayNow.setEnabled(false);
                mTextViewPayNow.setBackground(getResources().getDrawable(R.drawable.background_button_grey));
            }

            // The field must be reassigned before notifyDataSetChanged, because the adapter reads
            // activeLoans on each call. With no active loans, the list section keeps its layout
            // visibility and the adapter keeps its empty list.
            if (repaymentData.getActiveLoanList().size() > 0) {
                mLinLayList.setVisibility(View.VISIBLE);
                activeLoans = repaymentData.getActiveLoanList();
                activeLoansAdapter.notifyDataSetChanged();
            }

            mTextViewMoreInfo1.setVisibility(View.VISIBLE);
            mTextViewMoreInfoOverdue.setVisibility(View.VISIBLE);

            // The listeners read the repaymentData field when clicked, not when set. The first
            // link and the overdue link open the same dialog and differ only in its label.
            mTextViewMoreInfo1.setOnClickListener(view -> showChargesDialog(repaymentData, hostContext, false));
            // Scrolls the page to the top offset of the loan list section.
            mTextViewMoreInfo2.setOnClickListener(view -> mScrollView.smoothScrollTo(0, mLinLayList.getTop()));
            mTextViewMoreInfoOverdue.setOnClickListener(view -> showChargesDialog(repaymentData, hostContext, true));

            // The flag and the IsOptOut argument are both cleared before the sheet is shown. A
            // later view creation from the same arguments therefore does not open the sheet again.
            if (optOut) {
                optOut = false;
                getArguments().putBoolean("IsOptOut", false);
                showRepayOptions(-1, true);
            }

        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the adapter is created and attached before populateViews, which calls
     * notifyDataSetChanged on it. The layout manager is built on the application instance rather
     * than the host context.
     */
    public void setupViews() {
        try {
            activeLoansAdapter = new ESActiveLoansAdapter();
            mRecyclerViewActiveLoan.setAdapter(activeLoansAdapter);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ObdeTraApplication.getInstance());
            mRecyclerViewActiveLoan.setLayoutManager(mLayoutManager);
            populateViews();
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Builds a breakdown dialog from the next-due values. The repayment, refer, prepaid and total
     * due rows are made visible only for non-zero amounts. Refer and prepaid amounts get a leading
     * minus as deductions, and the charges row is always filled. Exceptions are logged and
     * swallowed.
     */
    public void showChargesDialog(RepayMentData item, Context activity, boolean overDue) {
        try {
            NextDueValues nextDueValues = item.getNextDueValues();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = LayoutInflater.from(activity).
                    inflate(R.layout.layout_repayment_charges_dialog, null);
            builder.setView(view);

            if (nextDueValues.getRepaymentAmount() != 0) {
                view.findViewById(R.id.lin_lay_repay_amount).setVisibility(View.VISIBLE);
                TextView repayAmountValueTextView = view.findViewById(R.id.text_view_repay_amount_value);
                repayAmountValueTextView.setText(utility.formatAmount(String.valueOf(nextDueValues.getRepaymentAmount())));
            }

            TextView textViewChargesValue = view.findViewById(R.id.text_view_charges_value);
            textViewChargesValue.setText(utility.formatAmount(String.valueOf(nextDueValues.getTotalCharge())));

            if (nextDueValues.getReferAmount() != 0) {
                view.findViewById(R.id.lin_lay_refer_benefits).setVisibility(View.VISIBLE);
                TextView referBenefitsAmountValueTextView = view.findViewById(R.id.text_view_refer_benefits_value);
                referBenefitsAmountValueTextView.setText("- " + utility.formatAmount(String.valueOf(nextDueValues.getReferAmount())));
            }

            if (nextDueValues.getPrepaidAmt() != 0) {
                view.findViewById(R.id.lin_lay_prepaid_amount).setVisibility(View.VISIBLE);
                TextView prepaidAmountValueTextView = view.findViewById(R.id.text_view_prepaid_amount_value);
                prepaidAmountValueTextView.setText("- " + utility.formatAmount(String.valueOf(nextDueValues.getPrepaidAmt())));
            }

            if (nextDueValues.getTotalDueAmount() != 0) {
                view.findViewById(R.id.lin_lay_total_due).setVisibility(View.VISIBLE);
                TextView totalDueValueTextView = view.findViewById(R.id.text_view_total_due_value);
                totalDueValueTextView.setText(utility.formatAmount(String.valueOf(nextDueValues.getTotalDueAmount())));
            }

            // Overdue mode changes only the label of the repayment row; the amounts are the same
            // as in the normal dialog.
            if (overDue) {
                TextView repayAmountTextView = view.findViewById(R.id.text_view_repay_amount);
                repayAmountTextView.setText("Overdue Interest & EMI(s)");
            }

            final AlertDialog alertDialog = builder.create();
            // Back presses and outside taps do not close the dialog, so the close button wired
            // below is the only way to dismiss it.
            alertDialog.setCancelable(false);
            alertDialog.show();

            View buttonOk = view.findViewById(R.id.image_button_close);
            buttonOk.setOnClickListener(view1 -> alertDialog.dismiss());
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Receives bus events only while registered, between onStart and onStop.
     */
    @Override
    public void handleEvent(ApiResponse event) {
        switch (event.requestType) {
            case REPAY_SERVICE_REQUEST:

                break;
        }
    }

    /**
     * Adapter over the fragment's activeLoans field. As an inner class it sees the reassignments
     * made by populateViews without being handed the list.
     */
    public class ESActiveLoansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ESActiveLoansAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_active_loan_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((ViewHolder) holder).bindData(activeLoans.get(position), position);
        }

        @Override
        public int getItemCount() {
            return activeLoans.size();
        }

        /**
         * Gives holders access to the fragment's utility, resources and TAG.
         */
        private ESRepaymentFragment getFragment() {
            return ESRepaymentFragment.this;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.lin_lay_container)
            LinearLayout mLinLayContainer;
            @BindView(R.id.image_view_icon)
            ImageView mImageViewIcon;
            @BindView(R.id.tvMerchantName)
            TextView tvMerchantName;
            @BindView(R.id.text_view_emi_message)
            TextView mTextViewEMIMessage;
            @BindView(R.id.text_view_next_due_value)
            TextView mTextViewDueValue;
            @BindView(R.id.text_view_next_due_date_value)
            TextView mTextViewNextDateValue;
            @BindView(R.id.text_view_pay_now)
            TextView mTextViewPayNowItem;

            /**
             * Colours captured from the freshly inflated row, so that each bind can reset a
             * recycled row before applying overdue red. Without the reset, a row reused after an
             * overdue loan would stay red.
             */
            private final ColorStateList mDefaultLinkColors;
            private final ColorStateList mDefaultEmiColors;

            public ViewHolder(View view) {
                super(view);
                // Must run before the colour capture below, since the fields are null until bound.
                ButterKnife.bind(this, view);
                mDefaultLinkColors = mTextViewPayNowItem.getLinkTextColors();
                mDefaultEmiColors = mTextViewEMIMessage.getTextColors();
            }

            public void bindData(ActiveLoanList activeLoan, int position) {

                try {
                    LoanwiseData item = activeLoan.getLoanwiseData();
                    mImageViewIcon.setImageDrawable(getFragment().utility.getLoanTypeIcon(activeLoan.getLoanwiseData().getType()));
                    mTextViewEMIMessage.setText(activeLoan.getLoanwiseData().getEmiMessage());
                    mTextViewNextDateValue.setText(getFragment().utility.formatDateSlash(activeLoan.getLoanwiseData().getNextDueDate()));
                    mTextViewDueValue.setText(getFragment().utility.formatAmount(String.valueOf(activeLoan.getLoanwiseData().getTotalDueAmount())));

                    // The merchant name appears only for SALARYCARD and CHECKOUT loans. Hiding it
                    // otherwise also clears visibility left over from a recycled row.
                    if (activeLoan.getLoanwiseData().getType().equals("SALARYCARD") || activeLoan.getLoanwiseData().getType().equals("CHECKOUT"))
                    {
                        tvMerchantName.setText(activeLoan.getLoanwiseData().getMerchantName());
                        tvMerchantName.setVisibility(View.VISIBLE);
                    } else {
                        tvMerchantName.setVisibility(View.GONE);
                    }
                    mTextViewPayNowItem.setLinkTextColor(mDefaultLinkColors);
                    mTextViewEMIMessage.setTextColor(mDefaultEmiColors);
                    if (item.getOverDueFlag()) {
                        mTextViewPayNowItem.setLinkTextColor(getFragment().getResources().getColor(R.color.pink_red_dark));
                        mTextViewEMIMessage.setTextColor(getFragment().getResources().getColor(R.color.pink_red_dark));
                    }

                    // Both branches set clickability because holders are recycled. A disabled
                    // pay-now text also gets its own link colour, which overrides the overdue red
                    // set above.
                    if (!item.getButtonFlag()) {
                        mTextViewPayNowItem.setClickable(false);
                        mTextViewPayNowItem.setEnabled(false);
                        mTextViewPayNowItem.setLinkTextColor(getFragment().getResources().getColor(R.color.color_pay_now_color));
                    } else {
                        mTextViewPayNowItem.setClickable(true);
                        mTextViewPayNowItem.setEnabled(true);
                    }

                    // The lambda and the span capture the position passed to this bind. The whole
                    // row and the pay-now text open the same sheet.
                    mLinLayContainer.setOnClickListener(view -> getFragment().showRepayOptions(position, false));

                    ClickableSpan clickableSpanPayNow = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            getFragment().showRepayOptions(position, false);
                        }
                    };

                    // The entire current pay-now text is passed as the single phrase to make
                    // clickable, paired with the one span.
                    getFragment().utility.setClickableSpans(mTextViewPayNowItem, new String[]{mTextViewPayNowItem.getText().toString()}, new ClickableSpan[]{clickableSpanPayNow});

                } catch (Exception e) {
                    ErrorLogger.logException(e, getFragment().TAG);
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView and hostContext are set first, because setupViews and the dialogs rely on
        // hostContext.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esrepayment, container, false);
        hostContext = rootView.getContext();

        // Kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, rootView);

        // Read on every view creation; populateViews clears the argument after acting on it.
        if (getArguments() != null && getArguments().containsKey("IsOptOut"))
            optOut = getArguments().getBoolean("IsOptOut", false);

        ((ESCollectionActivity) hostContext).setToolbarTitle(hostContext.getResources().getString(R.string.repay_title));
        ((ESCollectionActivity) hostContext).setHelpButtonVisible(false);

        // Runs after binding, argument reading and the host casts, which require the host to be
        // ESCollectionActivity.
        setupViews();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the binder throws if it is unbound twice.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A stored order id that is not empty makes the host activity request the repay service on
        // each resume.
        if (!preferenceStore.getString("key_repayment_razorpay_order_id").isEmpty()) {
            ((ESCollectionActivity) hostContext).requestRepayService(true);
        }

        // Every active loan's temporary due amount is reset to 0.0, and the whole data object is
        // serialised back under the same key. The next read therefore sees the reset values; with
        // no active loans, nothing is written.
        if (repaymentData != null) {
            for (int i = 0; i < repaymentData.getActiveLoanList().size(); i++) {
                repaymentData.getActiveLoanList().get(i).getLoanwiseData().setTotalDueAmountTemp(0.0);
                preferenceStore.remove("key_repayment_data");
                preferenceStore.putString("key_repayment_data", new Gson().toJson(repaymentData));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is matched by unregistration in onStop, so events arrive only while
        // the fragment is started.
        if (eventBus != null) {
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
