/*
 * Shows a full-height bottom sheet that asks a customer whose number is not linked with Aadhaar to
 * pick one of two options, then acts on that pick. onCreateDialog inflates and binds the layout,
 * puts the "param1" argument into the title, builds the two option rows and wires the close and
 * continue buttons to onClick. RepaymentModesAdapter draws the rows and holds selectedPosition.
 * onClick reads selectedPosition to choose between opening ESMenuActivity and handing an error
 * sheet to the host.
 */
package com.obdetra.android.salarycard.view.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESMenuActivity;
import com.obdetra.android.models.responses.RepaymentModes;
import com.obdetra.android.databinding.ItemRepaymentModeBinding;
import com.obdetra.android.helper.ItemTouchListener;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.fragment.BaseBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

public class ESSCNotLinkFragment extends BaseBottomSheetFragment implements View.OnClickListener {
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Created in onCreateDialog and read by onClick, so continue depends on the dialog having been
     * built; its selectedPosition decides where continue leads.
     */
    RepaymentModesAdapter repaymentAdapter;
    private FragmentHost fragmentContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // fragmentContainer is set only when the host implements FragmentHost. The error
        // branch of onClick depends on it.
        if (context instanceof FragmentHost)
            this.fragmentContainer = (FragmentHost) context;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_continue) {
            // Position 0 is the "UPDATE_NO" row, the first item added in onCreateDialog;
            // reordering that list changes which choice opens the menu.
            if (repaymentAdapter.getSelectedPosition() == 0) {
                dismiss();
                startActivity(new Intent(context, ESMenuActivity.class).putExtra("menu_position", 0));
                // Finishes the host activity after the menu is launched; requireNonNull throws
                // NullPointerException if the fragment is no longer attached.
                Objects.requireNonNull(getActivity()).finish();
            } else {
                // Every other selectedPosition, including -1 for no selection, lands here; the
                // message and status 2 reach ErrorMessageFragment as its arguments.
                Bundle bundle = new Bundle();
                bundle.putInt("status", 2);
                String msg = "Dear Customer, to upgrade your SalaryCard limit, you must complete your KYC Verification via video call. \n\n" +
                        "Since your mobile number is not linked to Aadhaar, unfortunately you won't be able to complete video KYC verification.\n\n" +
                        "You may first link your registered PayNova mobile number with Aadhaar and try again.";
                bundle.putString("msg", msg);
                Fragment errorMessageBottomSheetFragment = new ErrorMessageFragment();
                errorMessageBottomSheetFragment.setArguments(bundle);
                fragmentContainer.showFragment(errorMessageBottomSheetFragment, true);
                dismiss();
            }
        } else if (view.getId() == R.id.iv_close)
            dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog runs, so the dialog is built with
        // the custom bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The base class's dialog is cast to BottomSheetDialog, and the layout is inflated with no
        // parent because setContentView makes the dialog its container.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_sc_kyc_not_link, null);
        // From here on, the context field holds the inflated view's context instead of the one
        // stored in onAttach.
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        // The sheet container is the root view's parent, which exists only after setContentView,
        // so this line must stay below that call.
        bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        // Throws NullPointerException when no arguments were set. Example: param1 "Your number"
        // gives the title "Your number not linked with Aadhaar?".
        tvTitle.setText(String.format("%s not linked with Aadhaar?", Objects.requireNonNull(getArguments()).getString("param1")));

        ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // A peek height equal to the full screen height makes the sheet open at full height; false
        // applies it without animation.
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
        bottomSheetBehavior.addBottomSheetCallback(new SheetStateCallback(ESSCNotLinkFragment.this));

        // Row order matters: index 0 is "UPDATE_NO" and index 1 is "NOT_LINK", and onClick tests
        // only for index 0.
        ArrayList<RepaymentModes> nonAadhaarItems = new ArrayList<>();

        RepaymentModes repaymentModes = new RepaymentModes();
        repaymentModes.setTitle("Update PayNova mobile number");
        repaymentModes.setSubTitle("(To be same as your Aadhaar linked number)");
        repaymentModes.setType("UPDATE_NO");
        nonAadhaarItems.add(repaymentModes);

        RepaymentModes repaymentModes1 = new RepaymentModes();
        repaymentModes1.setTitle("None of my mobile number is linked with Aadhaar");
        // The empty subtitle makes the adapter hide the subtitle view for this row.
        repaymentModes1.setSubTitle("");
        repaymentModes1.setType("NOT_LINK");
        nonAadhaarItems.add(repaymentModes1);

        repaymentAdapter = new RepaymentModesAdapter(nonAadhaarItems);
        rvOptions.setAdapter(repaymentAdapter);
        repaymentAdapter.notifyDataSetChanged();
        // Row taps go through ItemTouchListener to OptionClickListener, which receives this
        // fragment.
        rvOptions.addOnItemTouchListener(new ItemTouchListener(context, rvOptions, new OptionClickListener(ESSCNotLinkFragment.this)));

        // Continue starts disabled and is drawn with the disabled background.
        btnContinue.setEnabled(false);
        btnContinue.setBackground(context.getDrawable(R.drawable.selector_button_disable));
        btnContinue.setOnClickListener(ESSCNotLinkFragment.this);
        ivClose.setOnClickListener(ESSCNotLinkFragment.this);

        return dialog;
    }

    /*--------------------------------------------------------------------*/
    // RepaymentModes Adapter
    /*--------------------------------------------------------------------*/

    static class RepaymentModesAdapter extends RecyclerView.Adapter<RepaymentModesAdapter.RepaymentViewHolder> {
        private final ArrayList<RepaymentModes> repaymentModes;
        /**
         * -1 means nothing is selected, and every row then shows an empty checkbox.
         * setSelectedPosition only stores the value, so rows redraw only when the adapter is
         * notified.
         */
        private int selectedPosition = -1;

        public RepaymentModesAdapter(ArrayList<RepaymentModes> repaymentModes) {
            this.repaymentModes = repaymentModes;
        }

        @Override
        public int getItemCount() {
            return this.repaymentModes.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RepaymentViewHolder holder, final int position) {
            holder.binding.tvTitle.setText(repaymentModes.get(holder.getAdapterPosition()).getTitle());
            // An empty subtitle sets the view to GONE. VISIBLE is set again in the other branch
            // because holders are reused across rows.
            if (repaymentModes.get(holder.getAdapterPosition()).getSubTitle().equals(""))
                holder.binding.tvSubTitle.setVisibility(View.GONE);
            else {
                holder.binding.tvSubTitle.setVisibility(View.VISIBLE);
                holder.binding.tvSubTitle.setText(repaymentModes.get(holder.getAdapterPosition()).getSubTitle());
            }

            // Example: with selectedPosition 1, row 0 gets ic_checkbox and row 1 gets
            // ic_checkbox_selected; with -1, both rows get ic_checkbox.
            if (selectedPosition == -1)
                holder.binding.ivCheckbox.setImageResource(R.drawable.ic_checkbox);
            else if (selectedPosition == holder.getAdapterPosition())
                holder.binding.ivCheckbox.setImageResource(R.drawable.ic_checkbox_selected);
            else
                holder.binding.ivCheckbox.setImageResource(R.drawable.ic_checkbox);
            // Runs any pending data binding updates at once instead of waiting for the next frame.
            holder.binding.executePendingBindings();
        }

        @NonNull
        @Override
        public RepaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RepaymentViewHolder(ItemRepaymentModeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        class RepaymentViewHolder extends RecyclerView.ViewHolder {
            private final ItemRepaymentModeBinding binding;

            public RepaymentViewHolder(@NonNull ItemRepaymentModeBinding itemRepaymentModeBinding) {
                super(itemRepaymentModeBinding.getRoot());
                this.binding = itemRepaymentModeBinding;
            }
        }
    }
}
