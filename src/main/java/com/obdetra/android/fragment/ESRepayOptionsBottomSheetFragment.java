/*
 * Shows a bottom sheet where the user chooses how to repay: the next due amount with optional
 * salary card dues, the full closing amount, another amount, or salary card dues alone.
 * onCreateDialog reads the cached repayment data and uses either one loan's figures or the
 * all-loans totals, depending on the position argument. It then sets which option rows are visible
 * and preselects one by simulating a row click. onClick and onCheckedChanged keep the three radios
 * mutually exclusive; Pay Now works out the amount and repay type and hands them to the next
 * fragment through the host ESCollectionActivity.
 */
package com.obdetra.android.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.EventBus;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.responsemodels.ActiveLoanList;
import com.obdetra.android.bean.responsemodels.ButtonFlags;
import com.obdetra.android.bean.responsemodels.LoanwiseData;
import com.obdetra.android.bean.responsemodels.RepayMentData;
import com.obdetra.android.utility.ErrorLogger;
import app.util.RepayType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ESRepayOptionsBottomSheetFragment extends BaseBottomSheetFragment implements ResponseListener,CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.inClose)         ImageView inClose;
    @BindView(R.id.tvSubTitle1)     TextView tvSubTitle1;
    @BindView(R.id.tvSubTitle2)     TextView tvSubTitle2;
    @BindView(R.id.tvTitle4)        TextView tvTitle4;
    @BindView(R.id.tvError)         TextView tvError;
    @BindView(R.id.tvAmount1)       TextView tvAmount1;
    @BindView(R.id.tvAmount2)       TextView tvAmount2;
    @BindView(R.id.radioButton1)    RadioButton radioButton1;
    @BindView(R.id.radioButton2)    RadioButton radioButton2;
    @BindView(R.id.radioButton3)    RadioButton radioButton3;
    @BindView(R.id.radioButtonSCDue)RadioButton radioButtonSCDue;
    @BindView(R.id.clPayEmi)        ConstraintLayout clPayEmi;
    @BindView(R.id.clCloseLoan)     ConstraintLayout clCloseLoan;
    @BindView(R.id.clAnotherAmount) ConstraintLayout clAnotherAmount;
    @BindView(R.id.clSCDues)        ConstraintLayout clSCDues;
    @BindView(R.id.checkBoxSCDue)   CheckBox checkBoxSCDue;
    @BindView(R.id.btnPayNow)       Button btnPayNow;
    /**
     * Amounts shown and paid. onCreateDialog copies them from the selected loan or from the
     * all-loans aggregate; totalDueAmount feeds the next-due option and prePayAmount the close
     * option.
     */
    private Double totalDueAmount;
    private Double prePayAmount;
    private String dueDateMessage;
    private String prePayMessage;
    private Double salaryCardDue;
    /**
     * True only when position is -1, meaning the sheet covers all active loans; passed on with the
     * chosen amount.
     */
    private boolean allLoansMode;
    String repayMessage = "";
    private boolean isOptOut;
    /**
     * Index into the active loan list, or -1 for all loans. It stays 0 when no arguments are
     * supplied, which selects the first loan.
     */
    private int position;
    private RepayMentData repayData;
    private final String TAG = ESRepayOptionsBottomSheetFragment.class.getSimpleName();
    /**
     * Flags that decide which option rows appear; the click handlers also read them to decide
     * whether the salary card row shows under the next-due option.
     */
    private ButtonFlags buttonFlags;

    public ESRepayOptionsBottomSheetFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Binding runs right after inflation, so every @BindView field is set before the try block
        // below uses it.
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.layout_repayment_options, null);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        dialog.setContentView(rootView);

        // The behaviour belongs to the container the dialog wraps the content in, so it can only
        // be taken from rootView's parent after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());

        dialog.setOnShowListener(dialogInterface -> {
        });

        try{

            if(getArguments() != null){
                // A missing mPosition key yields 0 and a missing isOptOut yields false.
                position = getArguments().getInt("mPosition");
                isOptOut = getArguments().getBoolean("isOptOut");
            }

            // The repayment data is a JSON string kept in local preferences. If it parses to null,
            // all the setup below is skipped and the sheet shows the bare layout.
            repayData = new com.google.gson.Gson().fromJson(LocalPrefs.getString("key_repayment_data"), RepayMentData.class);
            int lastEmi;
            int closedCount = 0;
            if(repayData != null){
                // Any non-negative position reads that loan's own data; an index outside the list
                // throws and is handled by the catch below.
                if(position > -1){
                    buttonFlags = repayData.getActiveLoanList().get(position).getLoanwiseData().getButtonFlags();
                    totalDueAmount = repayData.getActiveLoanList().get(position).getLoanwiseData().getTotalDueAmount();
                    dueDateMessage = repayData.getActiveLoanList().get(position).getLoanwiseData().getDueDateMessage();
                    // A positive prepay amount wins, and zero or less falls back to the loan's
                    // total amount to be paid; for example, a prepay amount of 0 with 12000 to be
                    // paid gives 12000.
                    prePayAmount = repayData.getActiveLoanList().get(position).getLoanwiseData().getPrePayAmt()> 0? repayData.getActiveLoanList().get(position).getLoanwiseData().getPrePayAmt() : repayData.getActiveLoanList().get(position).getLoanwiseData().getTotalAmountTobePaid();
                    prePayMessage = repayData.getActiveLoanList().get(position).getLoanwiseData().getPrePayMsg();
                    salaryCardDue = repayData.getActiveLoanList().get(position).getLoanwiseData().getSalaryCardDue();
                }else{
                    buttonFlags = repayData.getButtonFlags();
                    totalDueAmount = repayData.getNextDueValues().getTotalDueAmount();
                    dueDateMessage = repayData.getDueDateMessage();
                    // The aggregate uses the same rule, falling back to the total outstanding.
                    prePayAmount = repayData.getPrePayAmt()> 0? repayData.getPrePayAmt() : repayData.getTotalOutStanding();
                    prePayMessage = repayData.getPrePayMsg();
                    salaryCardDue = repayData.getSalaryCardDue();
                }
                clPayEmi.setVisibility(buttonFlags.isShowNextDue()?View.VISIBLE:View.GONE);
                clCloseLoan.setVisibility(buttonFlags.isShowLoanClose()?View.VISIBLE:View.GONE);
                clAnotherAmount.setVisibility(buttonFlags.isShowAnyAmount()?View.VISIBLE:View.GONE);
                radioButton1.setOnCheckedChangeListener(this);
                radioButton2.setOnCheckedChangeListener(this);
                radioButton3.setOnCheckedChangeListener(this);

              // When salary card dues are the only option, they get a standalone radio in place of
              // the add-on checkbox; otherwise the checkbox is the add-on and the radio is hidden.
              // INVISIBLE rather than GONE keeps their space in the layout.
              if(!buttonFlags.isShowNextDue() && !buttonFlags.isShowLoanClose() && !buttonFlags.isShowAnyAmount() && buttonFlags.isShowSalaryCard()){
                radioButtonSCDue.setVisibility(View.VISIBLE);
                checkBoxSCDue.setVisibility(View.INVISIBLE);
              }else {
                radioButtonSCDue.setVisibility(View.INVISIBLE);
                checkBoxSCDue.setVisibility(View.VISIBLE);
              }
                tvSubTitle1.setText(dueDateMessage);
                tvAmount1.setText(CommonUtils.formatAmount(String.valueOf(totalDueAmount)));
                tvSubTitle2.setText(prePayMessage);
                tvAmount2.setText(CommonUtils.formatAmount(String.valueOf(prePayAmount)));
                tvTitle4.setText(Html.fromHtml(String.format("Pay my SalaryCard dues of <b>%s</b> to save interest on my card bill", CommonUtils.formatAmount(String.valueOf(salaryCardDue)))));

                if(position == -1){
                    allLoansMode = true;
                    for(ActiveLoanList activeLoan: repayData.getActiveLoanList()){
                        // noPaidEmi is expected as paid/total, for example 11/12. A loan counts
                        // when exactly one EMI remains, so 11/12 increments closedCount and 12/12
                        // does not; a value without a slash or with non-numeric parts throws.
                        String[] repaidEmiCount = activeLoan.getLoanwiseData().getNoPaidEmi().split("/");
                        if(Integer.parseInt(repaidEmiCount[0]) + 1 == Integer.parseInt(repaidEmiCount[1])){//last emi
                            closedCount++;
                        }
                    }
                    repayMessage = repayData.getPrePayMsg();
                    // In all-loans mode lastEmi is always 0, so only closedCount or isOptOut can
                    // preselect closing.
                    lastEmi = 0;

                }else {
                    allLoansMode = false;
                    LoanwiseData loanwiseData = repayData.getActiveLoanList().get(position).getLoanwiseData();

                    String[] repaidEmiCount = loanwiseData.getNoPaidEmi().split("/");
                    // Here both a fully paid count such as 6/6 and one remaining such as 5/6 count
                    // as the last EMI, while 3/6 does not; closedCount stays 0 in this branch.
                    if (Integer.parseInt(repaidEmiCount[0]) == Integer.parseInt(repaidEmiCount[1]) || Integer.parseInt(repaidEmiCount[0]) + 1 == Integer.parseInt(repaidEmiCount[1])) {//last emi
                        lastEmi = 1;
                    } else {
                        lastEmi = 0;
                    }
                    repayMessage = loanwiseData.getPrePayMsg();
                }

                // preselect closing when it is the last EMI, the user opted out, or every loan is on its last EMI
                if(radioButtonSCDue.getVisibility() == View.VISIBLE){
                    // Only the salary card option is shown, so no hidden radio is preselected.
                    clSCDues.setVisibility(View.VISIBLE);
                } else if(lastEmi == 1 || isOptOut || closedCount == repayData.getActiveLoanList().size()){
                    // callOnClick runs the row's bound click listener, so onClick checks the close
                    // radio and hides the salary card row just as a tap would.
                    clCloseLoan.callOnClick();
                } else {
                    // The default preselection is next due, which also unticks the salary card
                    // checkbox.
                    clPayEmi.callOnClick();
                }

                // A peek height equal to the full screen height makes even the collapsed state
                // show the whole sheet.
                int height = Resources.getSystem().getDisplayMetrics().heightPixels; // screen height
                ((View)rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bottomSheetBehavior.setPeekHeight(height, false);
                // Dragging the sheet to hidden dismisses the dialog, so no empty dialog window
                // stays behind.
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheetView, float slideOffset) {
                    }
                });

            }

        }catch (Exception e){
            // Any failure during setup is logged and the dialog is still returned, possibly with
            // only some of its views filled in.
            ErrorLogger.logException(e,TAG);
            e.printStackTrace();
        }
        return dialog;
    }

    @OnClick({R.id.inClose, R.id.clPayEmi,R.id.clCloseLoan,R.id.clAnotherAmount,R.id.clSCDues,R.id.btnPayNow})
    public void onClick(View view) {
        // Every click first hides the error shown for a due amount below 1.
        tvError.setVisibility(View.GONE);
        if(view.getId() == R.id.inClose) {
            dialog.dismiss();
        }else if(view.getId() == R.id.clPayEmi){
            // These programmatic changes to the other radios fail the isPressed test in
            // onCheckedChanged, so they do not run that handler again.
            radioButton1.setChecked(true);
            radioButton2.setChecked(false);
            radioButton3.setChecked(false);
          if(buttonFlags.isShowSalaryCard()){
            clSCDues.setVisibility(View.VISIBLE);
            clSCDues.setVisibility(View.VISIBLE);
          }else {
            clSCDues.setVisibility(View.GONE);
            clSCDues.setVisibility(View.GONE);
          }
          // Choosing next due always starts with the salary card add-on unticked.
          this.checkBoxSCDue.setChecked(false);
        }else if(view.getId() == R.id.clCloseLoan){
            radioButton1.setChecked(false);
            radioButton2.setChecked(true);
            radioButton3.setChecked(false);
          clSCDues.setVisibility(View.GONE);
          clSCDues.setVisibility(View.GONE);
        }else if(view.getId() == R.id.clAnotherAmount){
            radioButton1.setChecked(false);
            radioButton2.setChecked(false);
            radioButton3.setChecked(true);
          clSCDues.setVisibility(View.GONE);
          clSCDues.setVisibility(View.GONE);
        }else if(view.getId() == R.id.clSCDues){
          this.checkBoxSCDue.setChecked(!this.checkBoxSCDue.isChecked());
        }else if(view.getId() == R.id.btnPayNow){
          // Pay Now goes on only when one of the three radios is checked, or when the standalone
          // salary card radio is visible.
          if ((radioButton1.isChecked() || radioButton2.isChecked() || radioButton3.isChecked())) {
            if(radioButton3.isChecked()){
              Fragment fragment = new ESRepaymentActiveLoanListFragment();
              Bundle bundle = new Bundle();
              // The active loan list fragment gets the position and the other-amount repay type.
              bundle.putInt("param1", position);
              bundle.putString("param2", RepayType.REPAY_TYPE_OTHER.getType());
              fragment.setArguments(bundle);
              ((ESCollectionActivity)context).loadFragment(fragment);
            }else {//next due pay or close pay
              Double totalDue;
              if(radioButton1.isChecked()){
                if(this.checkBoxSCDue.isChecked()){
                  // With the add-on ticked, a due amount below 1 is ignored and only the card dues
                  // are paid; otherwise the two are added. For example, 0.5 due with 200 card dues
                  // pays 200, and 1500 due with 200 pays 1700.
                  if(this.totalDueAmount < 1d){
                    totalDue = salaryCardDue;
                  }else {
                    totalDue = this.totalDueAmount + salaryCardDue;
                  }
                }else {
                  // Without the add-on, a due amount below 1 shows the error and returns before
                  // dismissing, so the user can pick another option.
                  if(this.totalDueAmount < 1d){
                    tvError.setVisibility(View.VISIBLE);
                    return;
                  }
                  tvError.setVisibility(View.GONE);
                  totalDue = this.totalDueAmount;
                }
                ((ESCollectionActivity)context).loadFragment(ESRepaymentModesFragmentNew.newInstance(totalDue, position, allLoansMode, repayMessage, this.checkBoxSCDue.isChecked()? RepayType.REPAY_TYPE_NEXTDUE_WITH_SC.getType():RepayType.REPAY_TYPE_NEXTDUE.getType()));
              }else {
                // Closing pays prePayAmount, which onCreateDialog already resolved to the prepay
                // amount or its fallback.
                totalDue = prePayAmount;
                ((ESCollectionActivity)context).loadFragment(ESRepaymentModesFragmentNew.newInstance(totalDue, position, allLoansMode, repayMessage, RepayType.REPAY_TYPE_CLOSE.getType()));
              }
            }
            dialog.dismiss();
          }else if(this.radioButtonSCDue.getVisibility() == View.VISIBLE) {
            // Reached only in the salary-card-only layout, where the three option rows are gone
            // and none of their radios can be checked.
            Double totalDue = this.salaryCardDue;
            ((ESCollectionActivity)context).loadFragment(ESRepaymentModesFragmentNew.newInstance(totalDue, position, allLoansMode, repayMessage, RepayType.REPAY_TYPE_SALARY_CARD.getType()));
            dialog.dismiss();
          }else{
            // In the normal layout with nothing selected, a toast asks for a choice and the sheet
            // stays open.
            Toast.makeText(context, "Please select one of the option", Toast.LENGTH_SHORT).show();
          }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // isPressed is true only for the button being touched, so the setChecked calls below and
        // in onClick that flip the other radios are ignored here instead of re-entering this
        // handler.
        if(compoundButton.isPressed()){
            tvError.setVisibility(View.GONE);
        // Each case mirrors the matching row in onClick and keeps exactly one of the three radios
        // checked.
        switch (compoundButton.getId()){
            case R.id.radioButton1:
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
              if(buttonFlags.isShowSalaryCard()){
                clSCDues.setVisibility(View.VISIBLE);
                clSCDues.setVisibility(View.VISIBLE);
              }else {
                clSCDues.setVisibility(View.GONE);
                clSCDues.setVisibility(View.GONE);
              }
              this.checkBoxSCDue.setChecked(false);

                break;
            case R.id.radioButton2:
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
                radioButton3.setChecked(false);
              clSCDues.setVisibility(View.GONE);
              clSCDues.setVisibility(View.GONE);

                break;
            case R.id.radioButton3:
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(true);
              clSCDues.setVisibility(View.GONE);
              clSCDues.setVisibility(View.GONE);

                break;
            default:

                break;
        }}
    }

    @Override
    public void onEventReceived(ApiResponse apiResponse) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanding in onStart opens the sheet fully each time it becomes visible.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // eventBus may be null. Registering in onStart and unregistering in onStop means events
        // arrive only while the fragment is started.
        if(eventBus != null)
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if(eventBus != null)
            eventBus.unregister(this);
    }
}
