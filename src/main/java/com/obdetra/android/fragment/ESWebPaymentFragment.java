/*
 * Shows a repayment page by building a form-style POST body from the fragment's argument bundle
 * and stored repayment data, then posting it to the repayment URL in a WebView. newInstance wraps
 * the caller's bundle, and onCreate unwraps it into params. onCreateView binds the WebView,
 * configures it, switches on the host activity's loading indicator and assembles the body
 * according to the flag and repayType entries. A static activityContext, set in onCreateView and
 * cleared in onDestroyView, lets setActivityLoading reach the host activity. Any exception while
 * building or posting turns the loader off and is logged.
 */
package com.obdetra.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.network.ApiConstants;
import com.obdetra.android.bean.responsemodels.RepayMentData;
import com.obdetra.android.salarycard.view.activities.ESSalaryCardActivity;
import com.obdetra.android.utility.ErrorLogger;
import app.util.RepayType;
import com.google.gson.Gson;

import java.util.Arrays;

/**
 * Posts the repayment details to the payment page shown in a WebView.
 * Use the {@link ESWebPaymentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ESWebPaymentFragment extends ESBaseFragment {

    /**
     * Static, so it is shared by all instances: the most recently created view's context
     * overwrites it, and onDestroyView of any instance sets it to null.
     */
    static Context activityContext;
    /**
     * Assigned by the ButterKnife binding inside onCreateView; null before that and after
     * onDestroyView unbinds.
     */
    @BindView(R.id.web_view_bill)
    WebView mWebViewRepay;

    public static final String TAG = ESWebPaymentFragment.class.getSimpleName();

    /**
     * The caller's bundle as passed to newInstance; onCreateView reads keys such as repayType,
     * repay_amount, flag, POSITION and Loan_Id from it.
     */
    private Bundle params;

    /**
     * Repayment details parsed from the JSON stored under key_repayment_data; the repayType
     * branches index into its active loan list.
     */
    private RepayMentData repayData;

    public ESWebPaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ESWebPaymentFragment.
     */
    public static ESWebPaymentFragment newInstance(Bundle params) {

        // The caller's bundle is nested under param1 rather than used as the arguments directly,
        // and onCreate reads it back with the same key.
        ESWebPaymentFragment fragment = new ESWebPaymentFragment();
        Bundle args = new Bundle();
        args.putBundle("param1", params);
        fragment.setArguments(args);
        return fragment;
    }

    final void setActivityLoading(boolean show) {

        // Only these two host activity types have a loader to toggle; with any other host, or a
        // null context, instanceof is false and the call has no effect.
        if (activityContext instanceof ESCollectionActivity) {
            ((ESCollectionActivity) activityContext).showProgressDialog(show);
        }
        else if (activityContext instanceof ESSalaryCardActivity) {
            ((ESSalaryCardActivity) activityContext).showLoading(show);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // params is set only when arguments exist, which is always the case for a fragment built
        // by newInstance.
        if (getArguments() != null) {
            params = getArguments().getBundle("param1");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_web_payment, container, false);

        // Stored before the try block so that setActivityLoading, including the call in the catch
        // clause, can reach the host activity.
        activityContext = rootView.getContext();

        unbinder = ButterKnife.bind(this, rootView);

        try {

            // Gson yields null when no JSON is stored. When repayType is present, the branches
            // below may read repayData, so a missing value returns the view with no page posted
            // and no loader shown. Without repayType, this check is skipped.
            repayData = new Gson().fromJson(PrefsHelper.getString("key_repayment_data"), RepayMentData.class);
            if(params.containsKey("repayType") && repayData==null)
                return rootView;

            // Cache and DOM storage settings are fixed here, before postUrl issues the request.
            mWebViewRepay.getSettings().setAppCacheEnabled(false);

            mWebViewRepay.getSettings().setDomStorageEnabled(true);

            // Set together with the wide viewport and overview mode below, which together govern
            // how the page is first scaled to the screen.
            mWebViewRepay.setInitialScale(1);
            WebSettings settings = mWebViewRepay.getSettings();

            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.setAllowContentAccess(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setUseWideViewPort(true);

            // The client is given a reference to this fragment.
            mWebViewRepay.setWebViewClient(new PaymentWebViewClient(this));

            // In this method, only the catch block below turns the loader off again.
            setActivityLoading(true);

            // repayHash accumulates the whole POST body as key=value pairs joined by &;
            // accountBuilder collects groups of pairs before they are appended to it.
            StringBuilder repayHash = new StringBuilder();

            StringBuilder accountBuilder = new StringBuilder();

            // NEXTDUE_WITH_SC is sent as NEXTDUE in repaymentType, and its salary card part
            // travels in the separate scAmount and scAccountNo fields added below. Any other value
            // is sent unchanged.
            String repayment_type = RepayType.REPAY_TYPE_NEXTDUE_WITH_SC.getType().equals(params.getString("repayType"))
                    ? RepayType.REPAY_TYPE_NEXTDUE.getType() : params.getString("repayType");

            // The first pair has no leading &, and every later one does. For example, a
            // repay_amount of 1500.0 and a customer id of 42 give
            // transAmt=1500.0&custId=42&app_id=11 followed by the remaining pairs.
            repayHash.append("transAmt=" + params.getDouble("repay_amount"))
                    .append("&custId=" + PrefsHelper.getPreference("key_customer_id"))
                    .append("&app_id=" + "11")
                    .append("&appVersion=" + "2.8.2")
                    .append("&txtBankID=" + params.getString("txtBankID"))
                    .append("&ProductID=" + params.getString("ProductID"))
                    .append("&repaymentType=" + repayment_type);


            // The SALARY_CARD flag adds only the salary card amount and accounts; any other flag
            // takes the loan account path below.
            if(params.getString("flag").equals("SALARY_CARD")) {
                // Arrays.toString renders the accounts as one bracketed list. For example,
                // {"A1","A2"} is sent as scAccountNo=[A1, A2], and a missing array as
                // scAccountNo=null.
                repayHash.append("&scAmount=" + params.getDouble("scAmount"))
                        .append("&scAccountNo=" + Arrays.toString(params.getStringArray("scAccountNo")));

            }
            else {

                // Bundle.getInt gives 0 when carrier_id is absent.
                accountBuilder.append("&carrier_id=" + params.getInt("carrier_id"));
                if (params.getStringArrayList("Loan_Id") != null && params.getStringArrayList("Loan_Id").size() > 0) {
                    for (int i = 0; i < params.getStringArrayList("Loan_Id").size(); i++) {
                        // Each loan id becomes an indexed field: for example, a list L1, L2 yields
                        // &account_no[0]=L1&account_no[1]=L2.
                        accountBuilder.append("&account_no[" + i + "]" + "=" + params.getStringArrayList("Loan_Id").get(i));
                    }
                }

                // Appended now, before the repayType branches. Each of those branches starts a new
                // accountBuilder, so these pairs are not added twice.
                repayHash.append(accountBuilder);

                if (params.containsKey("repayType")) {
                    // A non-negative POSITION picks one loan from repayData's active loan list,
                    // and a negative value means all loans. getInt returns 0 when the key is
                    // absent, which selects the first loan.
                    int pos = params.getInt("POSITION");


                    // The three checks compare the original repayType, not repayment_type. So
                    // NEXTDUE_WITH_SC adds only salary card fields here, and not the next due map
                    // further down.
                    if(params.getString("repayType").equals(RepayType.REPAY_TYPE_NEXTDUE_WITH_SC.getType())) {
                        if (pos > -1) {
                            accountBuilder = new StringBuilder();
                            // With a position, the salary card due and accounts come from that
                            // loan's own data; otherwise they come from the totals on repayData.
                            accountBuilder.append("&scAmount=" + repayData.getActiveLoanList().get(pos).getLoanwiseData().getSalaryCardDue())
                                    .append("&scAccountNo=" + Arrays.toString(repayData.getActiveLoanList().get(pos).getLoanwiseData().getSalaryCardAccounts()));
                            repayHash.append(accountBuilder);
                        } else {
                            repayHash.append("&scAmount=" + repayData.getSalaryCardDue())
                                    .append("&scAccountNo=" + Arrays.toString(repayData.getSalaryCardAccounts()));
                        }
                    }

                    if (params.getString("repayType").equals(RepayType.REPAY_TYPE_OTHER.getType())) {

                        accountBuilder = new StringBuilder();

                        if (pos > -1) {

                            // A single chosen loan is always sent as index 0 of loanAmountMap,
                            // whatever its position in the list.
                            accountBuilder.append("&loanAmountMap[0].loanAccountNo=" + repayData.getActiveLoanList().get(pos).getLoanwiseData().getLoanNumber())
                                    .append("&loanAmountMap[0].amount=" + repayData.getActiveLoanList().get(pos).getLoanwiseData().getTotalDueAmountTemp());

                        } else {

                            // For all loans, entry i pairs loan i's number with its total due; for
                            // example, two loans give loanAmountMap[0] and loanAmountMap[1]
                            // fields.
                            for (int i = 0; i < repayData.getActiveLoanList().size(); i++) {

                                accountBuilder.append("&loanAmountMap[" + i + "].loanAccountNo" + "=" + repayData.getActiveLoanList().get(i).getLoanwiseData().getLoanNumber())
                                        .append("&loanAmountMap[" + i + "].amount" + "=" + repayData.getActiveLoanList().get(i).getLoanwiseData().getTotalDueAmountTemp());
                            }
                        }

                        repayHash.append(accountBuilder);
                    }

                    if (params.getString("repayType").equals(RepayType.REPAY_TYPE_NEXTDUE.getType())) {

                        // index numbers the map entries from 0 in the map's iteration order, which
                        // therefore fixes the order of the nextDueAmountMap fields.
                        int index = 0;
                        accountBuilder = new StringBuilder();

                        if (pos > -1) {

                            // When the chosen loan has no next due map, nothing is appended and
                            // the body carries only the common and account fields.
                            if (repayData.getActiveLoanList().get(pos).getLoanwiseData().getNextDueAmountMap() != null) {

                                for (String entry : repayData.getActiveLoanList().get(pos).getLoanwiseData().getNextDueAmountMap().keySet()) {
                                    accountBuilder.append("&nextDueAmountMap[" + index + "].loanAccountNo" + "=" + entry)
                                            .append("&nextDueAmountMap[" + index + "].amount" + "=" + repayData.getActiveLoanList().get(pos).getLoanwiseData().getNextDueAmountMap().get(entry));
                                    index++;
                                }

                                repayHash.append(accountBuilder);

                            }
                        } else {

                            // Same numbering as above, but over the next due map held on repayData
                            // as a whole.
                            if (repayData.getNextDueAmountMap() != null) {

                                for (String entry : repayData.getNextDueAmountMap().keySet()) {

                                    accountBuilder.append("&nextDueAmountMap[" + index + "].loanAccountNo" + "=" + entry)
                                            .append("&nextDueAmountMap[" + index + "].amount" + "=" + repayData.getNextDueAmountMap().get(entry));
                                    index++;
                                }

                                repayHash.append(accountBuilder);

                            }


                        }


                    }
                }
            }

            // Sends the body as a POST to the repayment URL; getBytes encodes it with the platform
            // default charset.
            mWebViewRepay.postUrl(ApiConstants.REPAYMENT_URL, repayHash.toString().getBytes());

        } catch (Exception e) {
            // Any exception from the steps above hides the loader and is logged; the view is still
            // returned, possibly with no page posted.
            setActivityLoading(false);
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();

        }

        return rootView;
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the WebView field bound in onCreateView.
        unbinder.unbind();
        // Clears the shared static context so it no longer keeps the destroyed view's activity
        // reachable; this affects every instance of the fragment.
        activityContext = null;
    }

}
