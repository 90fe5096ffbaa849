/*
 * Lists the repayment schedule of one active loan. A caller passes the loan and an optional
 * message to setLoanData, and onCreateView then shows the loan type icon and, for two loan types,
 * the merchant name. It also attaches an adapter that draws one row per schedule entry. The
 * adapter and its ViewHolder read the same loanData field as the fragment, so the field must be
 * set before the view is created and stay in place while the list is shown. Errors during setup or
 * row binding are logged, and the affected views are left as far as they got.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.bean.responsemodels.ActiveLoanList;
import com.obdetra.android.bean.responsemodels.ListRepaySchedule;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;

public class ESRepaymentLoanScheduleFragment extends ESBaseFragment {
    private final String tag = ESRepaymentLoanScheduleFragment.class.getSimpleName();
    @BindView(R.id.recycler_view_loan_schedule)
    RecyclerView mRecyclerViewLoanSchedule;
    @BindView(R.id.tv_referer_msg)
    TextView mTextViewRefererMsg;
    @BindView(R.id.tvMerchantName)
    TextView tvMerchantName;
    /**
     * The loan whose repayment schedule entries become the rows; onCreateView and every adapter
     * call read it.
     */
    private ActiveLoanList loanData;
    /**
     * Shown above the list only when it is neither null nor empty.
     */
    private String refererMessage;

    public ESRepaymentLoanScheduleFragment() {

    }

    /**
     * Only stores the two values, so it must be called before onCreateView, which reads both. With
     * null data, the setup in onCreateView throws, the error is logged and no adapter is attached.
     */
    public void setLoanData(ActiveLoanList data, String msg) {
        try {
            loanData = data;
            refererMessage = msg;
        } catch (Exception e) {
            ErrorLogger.logException(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mViewGroupContainer = (ViewGroup) inflater.inflate(R.layout.fragment_esrepayment_loan_schedule, container, false);
        mThisContext = mViewGroupContainer.getContext();
        // Binds the three annotated views before they are used. The casts that follow run outside
        // the try, so the host context must be an ESCollectionActivity, where the toolbar is
        // retitled and the help button hidden.
        mUnBinder = ButterKnife.bind(this, mViewGroupContainer);
        ((ESCollectionActivity) mThisContext).setToolbarTitle(mThisContext.getResources().getString(R.string.loan_schedule));
        ((ESCollectionActivity) mThisContext).setHelpButtonVisible(false);
        try {
            ImageView loanIcon = mViewGroupContainer.findViewById(R.id.image_view_icon);
            loanIcon.setImageDrawable(mFormValidator.getLoanTypeIcon(loanData.getLoanwiseData().getType()));
            // The merchant name is shown only for the exact, case-sensitive types "SALARYCARD" and
            // "CHECKOUT"; every other type hides it.
            if (loanData.getLoanwiseData().getType().equals("SALARYCARD") || loanData.getLoanwiseData().getType().equals("CHECKOUT")) {
                tvMerchantName.setText(loanData.getLoanwiseData().getMerchantName());
                tvMerchantName.setVisibility(View.VISIBLE);
            } else {
                tvMerchantName.setVisibility(View.GONE);
            }
            // for recycler view.
            ESLoanScheduleAdapter mESLoanScheduleAdapter = new ESLoanScheduleAdapter();

            // The adapter keeps no copy of the schedule; it reads loanData on each call, so the
            // rows follow the list currently held there.
            mRecyclerViewLoanSchedule.setAdapter(mESLoanScheduleAdapter);

            // The default LinearLayoutManager stacks the rows vertically.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(ObdeTraApplication.getInstance());
            mRecyclerViewLoanSchedule.setLayoutManager(mLinearLayoutManager);
            // A null or empty message hides the label; any other text goes to Utility's
            // setHtmlText.
            if (refererMessage != null && !refererMessage.equals("")) {
                mTextViewRefererMsg.setVisibility(View.VISIBLE);
                Utility.getInstance(mThisContext).setHtmlText(mTextViewRefererMsg, refererMessage);
            } else {
                mTextViewRefererMsg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, tag);
            e.printStackTrace();
        }
        return mViewGroupContainer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases only the fragment's three bindings; the row holders bind their own views in
        // their constructors.
        mUnBinder.unbind();
    }

    /**
     * Adapter over loanData's repayment schedule with a single row type inflated from
     * layout_loan_schedule_item.
     */
    public class ESLoanScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // The row count is the size of the list in loanData at the time of the call.
            return loanData.getListRepaySchedule().size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // This cast holds because onCreateViewHolder only returns this ViewHolder type.
            ViewHolder viewHolder = (ViewHolder) holder;
            ListRepaySchedule loanDetails = loanData.getListRepaySchedule().get(position);
            viewHolder.bindListData(loanDetails, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loan_schedule_item, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.lin_lay_container)
            LinearLayout mLinLayContainer;
            @BindView(R.id.text_view_due_date)
            TextView mTextViewDueDateValue;
            @BindView(R.id.text_view_amount)
            TextView mTextViewAmount;
            @BindView(R.id.text_view_amount_partial)
            TextView mTextViewAmountPartial;
            @BindView(R.id.text_view_status)
            TextView mTextViewStatus;

            @BindView(R.id.text_view_sub_status)
            TextView mTextViewSubStatus;

            public ViewHolder(View item) {
                super(item);
                ButterKnife.bind(this, item);
            }

            /**
             * Fills one row and sets the status colour, both optional views' visibility and the
             * background in every branch. This is needed because RecyclerView reuses holders, and
             * a value left from an earlier row would otherwise stay visible.
             */
            private void bindListData(ListRepaySchedule listData, int position) {
                try {
                    //for amount and due date
                    mTextViewAmount.setText(mFormValidator.formatAmount(String.valueOf(listData.getEmiAmount())));
                    mTextViewDueDateValue.setText(mFormValidator.formatDate(listData.getDueDate()));

                    mTextViewStatus.setText(listData.getEmiStatus());
                    // The partial text is always built as "(-", the formatted paid amount and ")",
                    // but it is shown only on matching Upcoming or To be paid rows with a paid
                    // amount above zero.
                    mTextViewAmountPartial.setText("(-" + mFormValidator.formatAmount(String.valueOf(listData.getPaidAmount())) + ")");
                    String status = listData.getEmiStatus();

                    // Only "paid" is matched whole and ignoring case, so "To be paid" does not
                    // land here. The next two checks are case-sensitive substring tests. For
                    // example, "PAID" takes this branch, while "upcoming" matches neither of them
                    // and falls to the last branch.
                    if (status.equalsIgnoreCase("paid")) {
                        mTextViewStatus.setTextColor(getResources().getColor(R.color.success_green));
                        mTextViewSubStatus.setVisibility(View.GONE);
                        mTextViewAmountPartial.setVisibility(View.GONE);
                    } else if (status.contains("Upcoming")) {
                        mTextViewStatus.setTextColor(getResources().getColor(R.color.saffron));
                        // The sub status and partial amount appear only when something has already
                        // been paid; a paid amount of 0.0 hides both.
                        if (listData.getPaidAmount() > 0.0) {
                            mTextViewSubStatus.setVisibility(View.VISIBLE);
                            mTextViewAmountPartial.setVisibility(View.VISIBLE);
                        } else {
                            mTextViewSubStatus.setVisibility(View.GONE);
                            mTextViewAmountPartial.setVisibility(View.GONE);
                        }
                    } else if (status.contains("To be paid")) {
                        mTextViewStatus.setTextColor(getResources().getColor(R.color.light_grey));
                        if (listData.getPaidAmount() > 0.0) {
                            mTextViewSubStatus.setVisibility(View.VISIBLE);
                            mTextViewAmountPartial.setVisibility(View.VISIBLE);
                        } else {
                            mTextViewSubStatus.setVisibility(View.GONE);
                            mTextViewAmountPartial.setVisibility(View.GONE);
                        }
                    } else {
                        // Any other status gets the pale grey colour and hides both extra views.
                        mTextViewStatus.setTextColor(getResources().getColor(R.color.text_view_colour_pale_grey));
                        mTextViewSubStatus.setVisibility(View.GONE);
                        mTextViewAmountPartial.setVisibility(View.GONE);
                    }
                    // Rows alternate by position: odd positions such as 1 and 3 get
                    // list_row_background_color, and even ones such as 0 and 2 get white.
                    if (position % 2 != 0) {
                        mLinLayContainer.setBackgroundColor(getResources().getColor(R.color.list_row_background_color));
                    } else {
                        mLinLayContainer.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e, tag);
                    e.printStackTrace();
                }
            }
        }
    }
}
