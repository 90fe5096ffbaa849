/*
 * Shows the account details for a cash repayment. It inflates its layout, sets the host screen's
 * title, reads repayment data stored as JSON under "key_repayment_data" and fills the payee, bank,
 * account number and IFSC labels from it. ButterKnife binds the annotated view in onCreateView,
 * and onDestroyView releases it through the same binder. Any failure while reading or showing the
 * data is logged, and the inflated layout is still returned.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.bean.responsemodels.RepayMentData;
import com.obdetra.android.salarycard.view.activities.ESSalaryCardActivity;
import com.obdetra.android.utility.ErrorLogger;

public class ESRepaymentGoCashFragment extends ESBaseFragment {
    private final String TAG = ESRepaymentGoCashFragment.class.getSimpleName();
    /**
     * The binding class fills this from the layout's text_view_note and sets it back to null on
     * unbind.
     */
    @BindView(R.id.text_view_note)
    TextView mTextViewNote;

    public ESRepaymentGoCashFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mViewGroupContainer = (ViewGroup) inflater.inflate(R.layout.fragment_esrepayment_go_cash, container, false);
        mThisContext = mViewGroupContainer.getContext();
        mUnBinder = ButterKnife.bind(this, mViewGroupContainer);

        // The title is set according to the host type: ESCollectionActivity through its toolbar
        // setter, ESSalaryCardActivity through setTitle. Any other host keeps its current title.
        if (mThisContext instanceof ESCollectionActivity) {
            ((ESCollectionActivity) mThisContext).setToolbarTitle(mThisContext.getResources().getString(R.string.repay_go_cash_title));

        } else if (mThisContext instanceof ESSalaryCardActivity) {
            ((ESSalaryCardActivity) mThisContext).setTitle(mThisContext.getResources().getString(R.string.repay_go_cash_title));
        }
        try {
            com.google.gson.Gson jsonParser = new com.google.gson.Gson();
            // Gson yields null for a null input. In that case the labels keep their layout text
            // and the copy icons get no listener from this method.
            RepayMentData mRepayMentData = jsonParser.fromJson(PreferenceStore.getString("key_repayment_data"), RepayMentData.class);
            if (mRepayMentData != null) {
                // for user name.
                TextView tvUserName = mViewGroupContainer.findViewById(R.id.text_view_payment_name_value);
                tvUserName.setText(mRepayMentData.getPayee_Name());
                //for bank name
                TextView tvBankName = mViewGroupContainer.findViewById(R.id.text_view_bank_name_value);
                tvBankName.setText(mRepayMentData.getEs_bank_name());
                //for account number.
                TextView tvAccountNumber = mViewGroupContainer.findViewById(R.id.text_view_account_number_value);
                tvAccountNumber.setText(mRepayMentData.getVirtualAccNum());

                //for ifsc code.
                TextView tvIfscCode = mViewGroupContainer.findViewById(R.id.text_view_ifsc_code_value);
                tvIfscCode.setText(mRepayMentData.getEs_ifsc_code());
                // Copy listeners are attached only after data was read, and each one is given this
                // fragment.
                mViewGroupContainer.findViewById(R.id.image_view_clipboard_account_number).setOnClickListener(new CopyAccountNumberListener(this));
                mViewGroupContainer.findViewById(R.id.image_view_clipboard_ifsc).setOnClickListener(new CopyIfscListener(this));
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }

        return mViewGroupContainer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView through the binder stored there. A second
        // unbind on that same binder throws IllegalStateException.
        mUnBinder.unbind();
    }


}
