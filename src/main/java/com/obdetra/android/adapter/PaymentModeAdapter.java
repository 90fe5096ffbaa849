/*
 * Binds one radio row per repayment mode and, for the single selected row, inflates a panel of
 * that mode's type into the row's container; every other row is reset to its bare title and left
 * unchecked. The selection lives only in selectedPosition, so a change shows after the screen sets
 * it and calls refresh, which redraws every row. Each panel's buttons report what the user entered
 * or picked to the PaymentModeListener, except a new UPI id, which goes to the
 * PaymentOptionListener. The bank lists and the save-UPI flag are read when a panel is bound, so
 * they must be set before that.
 */
package com.obdetra.android.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutRepaymentUpiAppsBinding;
import app.databinding.PayViaUpiBinding;
import app.databinding.RadioOptionItemBinding;
import app.databinding.RepaymentDebitCardDetailsBinding;
import app.databinding.RepaymentSavedCardBinding;
import app.databinding.RepaymentSelectBankBinding;
import com.obdetra.android.R;
import com.obdetra.android.bean.responsemodels.BankList;
import com.obdetra.android.listener.PaymentModeListener;
import com.obdetra.android.models.responses.RepaymentModes;

import java.util.ArrayList;

/**
 * The repayment mode list of the ES* payment screens (saved cards and UPI ids, or new UPI id,
 * UPI apps, debit card, net banking and other apps). The row at selectedPosition (-1: none) is
 * checked and shows the panel of its type; the screens move the selection (ItemTouchListener) and
 * call refresh. The panels hand the choice to the PaymentModeListener, an entered UPI id to the
 * PaymentOptionListener for checking.
 */
public class PaymentModeAdapter extends RecyclerView.Adapter<PaymentModeAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports no rows.
     */
    private final ArrayList<RepaymentModes> modes;
    private final PaymentModeListener listener;
    private final PaymentModeListener.PaymentOptionListener optionListener;
    /**
     * -1 means no row is selected, which is the starting state; binding the other-apps row also
     * puts the selection back to -1.
     */
    private int selectedPosition = -1;
    /**
     * Both start empty rather than null, so the net banking panel can be drawn before setBankLists
     * is called.
     */
    private ArrayList<BankList> topBanks = new ArrayList<>();
    private ArrayList<BankList> banks = new ArrayList<>();
    /** Razorpay UPI: an entered UPI id is paid through Razorpay (and may be saved). */
    private boolean showUpi;

    public PaymentModeAdapter(ArrayList<RepaymentModes> modes, PaymentModeListener listener,
                              PaymentModeListener.PaymentOptionListener optionListener) {
        this.modes = modes;
        this.listener = listener;
        this.optionListener = optionListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Null lists count as empty. */
    public void setBankLists(ArrayList<BankList> topBankList, ArrayList<BankList> bankList) {
        // The given lists are kept as they are, not copied, so later changes to them show up the
        // next time the panel reads them.
        topBanks = topBankList == null ? new ArrayList<>() : topBankList;
        banks = bankList == null ? new ArrayList<>() : bankList;
    }

    public void setShowUpi(boolean showUpi) {
        this.showUpi = showUpi;
    }

    /**
     * Sets the same flag as setShowUpi; both setters drive the save check box on the new UPI id
     * panel.
     */
    public void setShowUpiApps(boolean showUpiApps) {
        setShowUpi(showUpiApps);
    }

    @Override
    public int getItemCount() {
        return modes == null ? 0 : modes.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout; the panel for the selected type is added into its viewStub
        // container at bind time.
        RadioOptionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_repayment_modes, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RadioOptionItemBinding binding = holder.binding;
        RepaymentModes mode = modes.get(position);
        binding.tvTitle.setText(mode.getTitle());
        binding.tvSubTitle.setText(mode.getSubTitle());
        // Modes read from the stored repayment data may carry nulls.
        String type = mode.getType() == null ? "" : mode.getType();
        // An empty or missing sub-title hides its view.
        binding.tvSubTitle.setVisibility(mode.getSubTitle() == null || mode.getSubTitle().isEmpty() ? View.GONE : View.VISIBLE);
        binding.ivArrow.setVisibility("OTHER_APPS".equals(type) ? View.VISIBLE : View.GONE);
        // These resets come first because a recycled holder may still carry the pay button or a
        // panel from another row; without removeAllViews, a panel would stay on a row that is no
        // longer selected.
        binding.btnPay.setVisibility(View.GONE);
        binding.viewStub.removeAllViews();
        binding.viewStub.setVisibility(View.GONE);
        boolean selected = position == selectedPosition;
        binding.rbOptions.setChecked(selected);
        // Unselected rows stop here, showing only the title, the sub-title and the arrow.
        if (!selected) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());
        ViewGroup stub = binding.viewStub;
        // type is never null here, because the default above stands in for null; an unknown type
        // shows no panel.
        switch (type) {
            case "CREDIT":
            case "DEBIT": {
                RepaymentSavedCardBinding card = RepaymentSavedCardBinding.inflate(inflater, stub, false);
                stub.addView(card.getRoot());
                stub.setVisibility(View.VISIBLE);
                card.btnPay.setOnClickListener(v -> {
                    // The CVV must be exactly three characters after trimming: 123 goes on, while
                    // 12 or 1234 shows the error and sends nothing.
                    String cvv = String.valueOf(card.cardInput.getText()).trim();
                    if (cvv.length() != 3) {
                        card.tvErrorCard.setText(R.string.error_enter_valid_cvv);
                        card.tvErrorCard.setVisibility(View.VISIBLE);
                    } else {
                        card.tvErrorCard.setVisibility(View.GONE);
                        // The saved card's token goes along with the CVV, since the panel has no
                        // other field.
                        listener.payWithSavedCard(cvv, mode.getToken());
                    }
                });
                break;
            }
            case "UPI":
                binding.btnPay.setVisibility(View.VISIBLE);
                // A saved UPI id needs no input, so the row's own pay button sends the stored
                // token.
                binding.btnPay.setOnClickListener(v -> listener.payWithSavedUpi(mode.getToken()));
                break;
            case "NEW_DEBIT_CARD": {
                RepaymentDebitCardDetailsBinding card = RepaymentDebitCardDetailsBinding.inflate(inflater, stub, false);
                stub.addView(card.getRoot());
                stub.setVisibility(View.VISIBLE);
                // The three inputs and the terms tick are passed unchecked, together with the
                // error view, so the listener validates them and shows its own message.
                card.btnPayViaCard.setOnClickListener(v -> listener.payWithNewCard(card.tvErrorCard,
                        String.valueOf(card.firstInput.getText()), String.valueOf(card.secondInput.getText()),
                        String.valueOf(card.thirdInput.getText()), card.termsCheckBox.isChecked()));
                break;
            }
            case "NEW_UPI_ID": {
                PayViaUpiBinding upi = PayViaUpiBinding.inflate(inflater, stub, false);
                stub.addView(upi.getRoot());
                stub.setVisibility(View.VISIBLE);
                // With showUpi off, the save box is hidden and unticked, so the isChecked read
                // below gives false.
                upi.cbSaveUpi.setVisibility(showUpi ? View.VISIBLE : View.GONE);
                upi.cbSaveUpi.setChecked(showUpi);
                upi.btnPayUpi.setOnClickListener(v -> {
                    // The previous message is hidden before the check, because the check writes
                    // its result into tvInfo.
                    upi.tvInfo.setVisibility(View.GONE);
                    // The id is trimmed, and showUpi plus the box's tick go along so the listener
                    // knows the payment route and whether to save the id.
                    optionListener.validateUpiId(upi.tvInfo, String.valueOf(upi.upiInput.getText()).trim(),
                            showUpi, upi.cbSaveUpi.isChecked());
                });
                break;
            }
            case "UPI_APPS": {
                LayoutRepaymentUpiAppsBinding apps = LayoutRepaymentUpiAppsBinding.inflate(inflater, stub, false);
                stub.addView(apps.getRoot());
                stub.setVisibility(View.VISIBLE);
                // Each icon passes its app's package name, which the listener receives unchanged.
                apps.ivGooglePay.setOnClickListener(v -> listener.payWithUpiApp("com.google.android.apps.nbu.paisa.user"));
                apps.ivPhonePay.setOnClickListener(v -> listener.payWithUpiApp("com.phonepe.app"));
                break;
            }
            case "NET_BANKING":
                bindNetBanking(RepaymentSelectBankBinding.inflate(inflater, stub, false), stub);
                break;
            case "OTHER_APPS":
                // Opens the other-apps screen at once; the row does not stay selected.
                selectedPosition = -1;
                binding.rbOptions.setChecked(false);
                listener.openGoCash();
                break;
            default:
                break;
        }
    }

    /** Pay stays disabled until a bank is picked from the top banks or from the full list. */
    private void bindNetBanking(RepaymentSelectBankBinding bank, ViewGroup stub) {
        stub.addView(bank.getRoot());
        stub.setVisibility(View.VISIBLE);
        // A one-element array lets the lambdas below write the picked bank code, which a plain
        // local could not, since captured locals must be effectively final.
        final String[] picked = {null};
        // The button is disabled on every bind, so a redrawn panel starts with no bank picked even
        // if one was chosen earlier.
        bank.btnPayViaNet.setEnabled(false);
        BankNameAdapter top = new BankNameAdapter(topBanks, chosen -> {
            picked[0] = chosen.getBankCode();
            bank.bankSearchInput.setText(chosen.getBankName());
            bank.btnPayViaNet.setEnabled(true);
        });
        bank.banksList.setAdapter(top);
        // The field is not focusable, so a tap opens the full-list dialog instead of the keyboard.
        bank.bankSearchInput.setFocusable(false);
        bank.bankSearchInput.setOnClickListener(v -> {
            // Names are built from banks at tap time, in the same order, so the dialog's index
            // which points back to the same entry in banks.
            String[] names = new String[banks.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = banks.get(i).getBankName();
            }
            new AlertDialog.Builder(v.getContext())
                    .setItems(names, (dialog, which) -> {
                        picked[0] = banks.get(which).getBankCode();
                        bank.bankSearchInput.setText(banks.get(which).getBankName());
                        bank.btnPayViaNet.setEnabled(true);
                    })
                    .show();
        });
        bank.btnPayViaNet.setOnClickListener(v -> {
            // The button is enabled on any pick, but a bank whose code is null or empty sends
            // nothing.
            if (picked[0] != null && !picked[0].isEmpty()) {
                listener.payWithNetBanking(picked[0]);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RadioOptionItemBinding binding;

        ViewHolder(RadioOptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** The top banks of the net banking panel, one name a row. */
    private static class BankNameAdapter extends RecyclerView.Adapter<BankNameAdapter.Row> {

        interface Pick {
            void onPicked(BankList bank);
        }

        /**
         * This is the same top-banks list the outer adapter holds, not a copy.
         */
        private final ArrayList<BankList> banks;
        private final Pick pick;

        BankNameAdapter(ArrayList<BankList> banks, Pick pick) {
            this.banks = banks;
            this.pick = pick;
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            BankList bank = banks.get(position);
            row.name.setText(bank.getBankName());
            // All rows share one pick handler, and each row's lambda passes that row's own bank.
            row.itemView.setOnClickListener(v -> pick.onPicked(bank));
        }

        @Override
        public int getItemCount() {
            return banks.size();
        }

        static class Row extends RecyclerView.ViewHolder {
            final TextView name;

            Row(View itemView) {
                super(itemView);
                name = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
