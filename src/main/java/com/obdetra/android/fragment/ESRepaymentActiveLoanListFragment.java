/*
 * Shows the customer's active loans from stored repayment data, lets them type an amount to repay
 * for each, and passes the total on to the repayment-modes screen. onCreateView reads the JSON
 * repayment data from preferences. It picks either the single loan at the passed index or the
 * whole list, and builds the adapter over it. Each row edits its loan's working amount
 * (TotalDueAmountTemp) in place through a text watcher, which also recomputes the total shown on
 * the pay button. On pay, the amounts are capped, written back into the stored data and saved, and
 * the next fragment is shown with the total.
 */
package com.obdetra.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.bean.responsemodels.ActiveLoanList;
import com.obdetra.android.bean.responsemodels.RepayMentData;
import com.obdetra.android.utility.ErrorLogger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ESRepaymentActiveLoanListFragment extends ESBaseFragment {

    /**
     * Loans shown in the list; the adapter holds this same list object, so edits made in a row
     * change these entries.
     */
    private List<ActiveLoanList> activeLoans = new ArrayList<>();
    /**
     * Index of the one loan to show, taken from the arguments; -1 means every stored loan is
     * listed.
     */
    private int loanIndex = -1;
    private String loanNumber;
    /**
     * Passed on to the next screen and reset to an empty string just before navigating.
     */
    private String remarks = "";
    /**
     * Repayment data read from preferences; its loan list receives the capped amounts before it is
     * saved again.
     */
    private RepayMentData repayData;
    @BindView(R.id.rvActiveLoanList)
    RecyclerView rvActiveLoanList;
    @BindView(R.id.clListContainer)
    ConstraintLayout clListContainer;
    @BindView(R.id.btnPay)
    Button btnPay;
    final String logTag = ESRepaymentActiveLoanListFragment.class.getSimpleName();
    /**
     * Set in onCreateView; getTotalPayable sums the items of this adapter, so it must be assigned
     * before any total is asked for.
     */
    private ESActiveLoansAdapter activeLoansAdapter;

    /**
     * Closes the soft keyboard using the window token of the fragment's root view; called from the
     * touch listeners and the expand button.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esrepayment_active_loan_list, container, false);
        context = rootView.getContext();
        // Binding has to happen before the views are used below; the returned unbinder is kept for
        // later release.
        unbinder = ButterKnife.bind(this, rootView);
        ((ESCollectionActivity) context).setToolbarTitle(context.getResources().getString(R.string.repay_title));
        ((ESCollectionActivity) context).setHelpButtonVisible(false);
        // Any failure while reading data or setting up the list is logged, and the root view is
        // still returned, so the screen shows without a working list.
        try {


            if (getArguments() != null) {
                // Bundle.getInt gives 0 when the key is absent, so arguments without param1 select
                // the first loan rather than all of them.
                loanIndex = getArguments().getInt("param1");
                loanNumber = getArguments().getString("param2");
            }

            // If this yields null, no adapter, touch listener or pay handler is set up.
            repayData = new Gson().fromJson(PrefsHelper.getString("key_repayment_data"), RepayMentData.class);
            if (repayData != null) {
                if (loanIndex > -1) {
                    activeLoans = new ArrayList<>();
                    // Single-loan mode: a fresh list holding just that loan object, which is still
                    // shared with repayData, so edits reach it directly.
                    activeLoans.add(repayData.getActiveLoanList().get(loanIndex));
                } else {
                    activeLoans = new ArrayList<>();
                    // All-loans mode: the adapter works on repayData's own list object.
                    activeLoans = repayData.getActiveLoanList();

                }

                ESActiveLoansAdapter activeLoansAdapter = new ESActiveLoansAdapter(activeLoans);
                this.activeLoansAdapter = activeLoansAdapter;
                rvActiveLoanList.setAdapter(activeLoansAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(ObdeTraApplication.getInstance());
                rvActiveLoanList.setLayoutManager(layoutManager);

                rvActiveLoanList.setOnTouchListener(new HideKeyboardTouchListener(this));
                clListContainer.setOnTouchListener(new ContainerTouchListener(this));
                // The first total comes from working amounts already stored, so a screen reopened
                // with saved amounts starts with an enabled button.
                if (activeLoansAdapter.getTotalPayable() > 0) {

                    btnPay.setText("Pay " + amountFormatter.format(String.valueOf(activeLoansAdapter.getTotalPayable())));

                    btnPay.setEnabled(true);
                } else {
                    btnPay.setText("Pay");
                    btnPay.setEnabled(false);
                }
                // Totals are recomputed at click time from the current working amounts; a zero
                // total and a negative total each show a message, and nothing is saved.
                btnPay.setOnClickListener(view -> {
                    if (activeLoansAdapter.getTotalPayable() == 0) {
                        Toast.makeText(context, context.getResources().getString(R.string.enter_repay_amount), Toast.LENGTH_SHORT).show();
                    } else if (activeLoansAdapter.getTotalPayable() < 0) {
                        Toast.makeText(context, "Repayment amount should be greater than zero", Toast.LENGTH_SHORT).show();
                    } else {


                        // Cap each entered amount at the prepay amount, or else at the foreclosure amount
                        for (int x = 0; x < activeLoans.size(); x++) {
                            // Example: with a foreclosure amount of 5000 and an entry of 6000, a
                            // prepay amount of 4800 gives 4800 and a prepay amount of 0 gives
                            // 5000. Entries below the foreclosure amount stay as typed.
                            if (activeLoans.get(x).getLoanwiseData().getTotalDueAmountTemp() >= activeLoans.get(x).getLoanwiseData().getTotalAmountTobePaid()) {
                                if (activeLoans.get(x).getLoanwiseData().getPrePayAmt() > 0) {
                                    activeLoans.get(x).getLoanwiseData().setTotalDueAmountTemp(activeLoans.get(x).getLoanwiseData().getPrePayAmt());
                                } else {
                                    activeLoans.get(x).getLoanwiseData().setTotalDueAmountTemp(activeLoans.get(x).getLoanwiseData().getTotalAmountTobePaid());

                                }
                            }
                        }
                        // Taken after capping, so the amount passed on matches the capped entries.
                        Double repayAmount = activeLoansAdapter.getTotalPayable();
                        remarks = "";
                        if (loanIndex > -1) {
                            // In single-loan mode the only row, items index 0, maps back to
                            // loanIndex in the stored list.
                            repayData.getActiveLoanList().get(loanIndex).getLoanwiseData().setTotalDueAmountTemp(activeLoansAdapter.items.get(0).getLoanwiseData().getTotalDueAmountTemp());

                        } else {

                            // Relies on items having the stored list's order and size, which holds
                            // because in this mode it is that same list.
                            for (int i = 0; i < repayData.getActiveLoanList().size(); i++) {
                                repayData.getActiveLoanList().get(i).getLoanwiseData().setTotalDueAmountTemp(activeLoansAdapter.items.get(i).getLoanwiseData().getTotalDueAmountTemp());
                            }
                        }

                        // The updated data, with capped amounts, is stored under the same key this
                        // screen reads on creation.
                        PrefsHelper.remove("key_repayment_data");
                        PrefsHelper.putString("key_repayment_data", new Gson().toJson(repayData));
                        ((ESCollectionActivity) context).replaceFragment(ESRepaymentModesFragmentNew.newInstance(repayAmount, loanIndex, false, remarks, loanNumber));
                    }
                });
            }


        } catch (Exception e) {
            ErrorLogger.logError(e, logTag);
            e.printStackTrace();

        }

        return rootView;
    }

    /** A touch on the list or its container closes the keyboard; the touch itself goes on. */
    static class HideKeyboardTouchListener implements View.OnTouchListener {
        private final ESRepaymentActiveLoanListFragment fragment;

        HideKeyboardTouchListener(ESRepaymentActiveLoanListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            fragment.hideKeyboard();
            return false;
        }
    }

    /**
     * Adds nothing to its parent, so touches on the container hide the keyboard the same way.
     */
    static class ContainerTouchListener extends HideKeyboardTouchListener {
        ContainerTouchListener(ESRepaymentActiveLoanListFragment fragment) {
            super(fragment);
        }
    }

    /**
     * Adapter over the fragment's loan list; rows read and write each loan's LoanwiseData directly
     * rather than keeping state of their own.
     */
    public class ESActiveLoansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<ActiveLoanList> items = new ArrayList<>();

        public ESActiveLoansAdapter(List<ActiveLoanList> activeLoans) {
            this.items = activeLoans;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so a row holder is only reused for the row at
            // the same position.
            return position;
        }


        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // onCreateViewHolder creates only this ViewHolder type, so the cast holds.
            ESActiveLoansAdapter.ViewHolder MyViewHolder = (ESActiveLoansAdapter.ViewHolder) holder;

            // A failure part way through is logged and leaves the rest of the row as it was.
            try {
                MyViewHolder.ivLogo.setImageDrawable(amountFormatter.getLogo(items.get(position).getLoanwiseData().getType()));
                // The merchant name is shown only for the SALARYCARD and CHECKOUT loan types.
                if (items.get(position).getLoanwiseData().getType().equals("SALARYCARD") || items.get(position).getLoanwiseData().getType().equals("CHECKOUT")) {
                    MyViewHolder.tvMerchantName.setText(items.get(position).getLoanwiseData().getMerchantName());
                    MyViewHolder.tvMerchantName.setVisibility(View.VISIBLE);
                } else {
                    MyViewHolder.tvMerchantName.setVisibility(View.GONE);
                }
                MyViewHolder.tvNextDueAmt.setText(amountFormatter.format(String.valueOf(items.get(position).getLoanwiseData().getTotalDueAmount())));
                // The first character of the formatted amount is dropped before it goes into the
                // editable field; if what remains is "0", the field is left empty.
                MyViewHolder.etAmount.setText(amountFormatter.format(String.valueOf(items.get(position).getLoanwiseData().getTotalDueAmountTemp())).substring(1).equals("0") ? "" : amountFormatter.format(String.valueOf(items.get(position).getLoanwiseData().getTotalDueAmountTemp())).substring(1));
                // The reminder shows only for a working amount above 99 that is still below the
                // total due. For example, with 1500 due, an entry of 1000 asks for the 500 balance
                // by the next due date, while an entry of 80 shows no reminder.
                if (items.get(position).getLoanwiseData().getTotalDueAmountTemp() > 99 && items.get(position).getLoanwiseData().getTotalDueAmount() - items.get(position).getLoanwiseData().getTotalDueAmountTemp() > 0) {
                    MyViewHolder.tvDueWarning.setText("Remember to pay the balance amount of Rs. " + amountFormatter.format(String.valueOf(items.get(position).getLoanwiseData().getTotalDueAmount() - items.get(position).getLoanwiseData().getTotalDueAmountTemp())).substring(1) + " by " + amountFormatter.formatDate(items.get(position).getLoanwiseData().getNextDueDate()) + "\n to avoid any late fees");
                    MyViewHolder.tvDueWarning.setVisibility(View.VISIBLE);
                    MyViewHolder.viewDivider.setVisibility(View.VISIBLE);
                } else {
                    MyViewHolder.tvDueWarning.setText("");
                    MyViewHolder.tvDueWarning.setVisibility(View.GONE);
                    MyViewHolder.viewDivider.setVisibility(View.GONE);
                }
                // Removing the previous watcher first keeps a rebound holder from stacking several
                // watchers that all write to loans.
                MyViewHolder.etAmount.removeTextChangedListener(MyViewHolder.amountWatcher);
                MyViewHolder.amountWatcher = new AmountTextWatcher(MyViewHolder, position);
                MyViewHolder.etAmount.addTextChangedListener(MyViewHolder.amountWatcher);

                MyViewHolder.etAmount.setOnFocusChangeListener(new AmountFocusListener(MyViewHolder));
                MyViewHolder.tvForeclosureAmount.setText(amountFormatter.format(String.valueOf(items.get(position).getLoanwiseData().getTotalAmountTobePaid())));
                MyViewHolder.tvNextDueDateValue.setText(amountFormatter.formatDate(items.get(position).getLoanwiseData().getNextDueDate()));
                MyViewHolder.tvPrincipalAmountValue.setText(amountFormatter.format(String.valueOf(items.get(position).getLoanwiseData().getPrincipalAmount())));
                // The expanded state is stored on the loan, so it survives rebinding; the arrow is
                // turned 180 degrees while the details are open.
                if (items.get(position).getLoanwiseData().isAmountDetailsShown()) {
                    MyViewHolder.clAmountDetails.setVisibility(View.VISIBLE);
                    MyViewHolder.ivExpand.setRotation(180);
                } else {
                    MyViewHolder.clAmountDetails.setVisibility(View.GONE);
                    MyViewHolder.ivExpand.setRotation(0);
                }
                MyViewHolder.ivExpand.setOnClickListener(new ExpandClickListener(MyViewHolder, position));
            } catch (Exception ex) {
                ErrorLogger.logError(ex, logTag);
                ex.printStackTrace();

            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_esrepayment_active_loan_list, parent, false);
            return new ViewHolder(v);
        }


        /**
         * Adds up the working amount of every loan in the adapter held by the fragment's
         * activeLoansAdapter field; an empty list gives 0.0, and amounts of 1000 and 250.5 give
         * 1250.5.
         */
        public Double getTotalPayable() {
            Double total = 0.0;
            for (int i = 0; i < activeLoansAdapter.items.size(); i++) {
                total += activeLoansAdapter.items.get(i).getLoanwiseData().getTotalDueAmountTemp();
            }
            return total;
        }

        /**
         * Keeps the typed amount as the loan's working amount and updates the pay button with the
         * new total. An entry that is not a number counts as 0.
         */
        class AmountTextWatcher implements TextWatcher {
            private final ViewHolder holder;
            private final int position;

            AmountTextWatcher(ViewHolder holder, int position) {
                this.holder = holder;
                this.position = position;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the focused field is the user's typing; text set while binding is skipped.
                if (!holder.etAmount.hasFocus()) {
                    return;
                }
                double amount;
                try {
                    // Commas are stripped first, so "1,250" parses as 1250.0; an empty field also
                    // counts as 0.
                    amount = Double.parseDouble(s.toString().replace(",", "").trim());
                } catch (NumberFormatException e) {
                    amount = 0.0;
                }
                // Writes to the loan at the position captured at bind time, then takes the total
                // over all loans.
                items.get(position).getLoanwiseData().setTotalDueAmountTemp(amount);
                Double total = getTotalPayable();
                // Same rule as when the screen is built: only a positive total enables paying.
                if (total > 0) {
                    btnPay.setText("Pay " + amountFormatter.format(String.valueOf(total)));
                    btnPay.setEnabled(true);
                } else {
                    btnPay.setText("Pay");
                    btnPay.setEnabled(false);
                }
            }
        }

        /** When the amount field loses focus the row is bound again, so its balance reminder follows the amount. */
        class AmountFocusListener implements View.OnFocusChangeListener {
            private final ViewHolder holder;

            AmountFocusListener(ViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The NO_POSITION check skips holders that are no longer tied to a row.
                if (!hasFocus && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        }

        /** Opens or closes the row's amount details; the state is kept on the loan. */
        class ExpandClickListener implements View.OnClickListener {
            private final ViewHolder holder;
            private final int position;

            ExpandClickListener(ViewHolder holder, int position) {
                this.holder = holder;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // The keyboard is closed before the row is redrawn.
                hideKeyboard();
                boolean shown = items.get(position).getLoanwiseData().isAmountDetailsShown();
                items.get(position).getLoanwiseData().setAmountDetailsShown(!shown);
                // Rebinding reads the toggled flag and sets the details' visibility and the
                // arrow's rotation.
                notifyItemChanged(position);
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.clAmountDetails)
            ConstraintLayout clAmountDetails;
            @BindView(R.id.ivLogo)
            ImageView ivLogo;
            @BindView(R.id.ivExpand)
            ImageView ivExpand;
            @BindView(R.id.tvMerchantName)
            TextView tvMerchantName;
            @BindView(R.id.tvNextDueAmt)
            TextView tvNextDueAmt;
            @BindView(R.id.etAmount)
            EditText etAmount;
            @BindView(R.id.tvForeclosureAmount)
            TextView tvForeclosureAmount;
            @BindView(R.id.tvNextDueDateValue)
            TextView tvNextDueDateValue;
            @BindView(R.id.tvPrincipalAmountValue)
            TextView tvPrincipalAmountValue;
            @BindView(R.id.viewDivider)
            View viewDivider;
            @BindView(R.id.tvDueWarning)
            TextView tvDueWarning;
            /**
             * The watcher currently attached to etAmount, kept so the next bind can remove it.
             */
            AmountTextWatcher amountWatcher;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields from the row view, so they are ready once the
                // constructor returns.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
