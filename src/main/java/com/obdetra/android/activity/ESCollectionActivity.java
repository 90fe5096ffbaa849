/*
 * Runs the loan repayment flow inside one frame layout. A hand-kept stack of fragments tracks what
 * the frame shows and what back navigation returns to. Requests are posted on the event bus, and
 * the activity subscribes only while a response is pending. onServiceResponse unsubscribes and
 * branches on the request type. On start, the repay-service response picks the first screen by the
 * number of active loans. A later transaction-status call records the payment method, header and
 * pending views, and its response uses them to show a confirmation or restore the payment screen.
 */
package com.obdetra.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.R;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.RepayConfirmationInfo;
import com.obdetra.android.bean.responsemodels.RepayMentData;
import com.obdetra.android.fragment.ESRepaymentActiveLoanDetailsFragment;
import com.obdetra.android.fragment.ESRepaymentConfirmationFragment;
import com.obdetra.android.fragment.ESRepaymentFragment;
import com.obdetra.android.fragment.ESRepaymentModesFragmentNew;
import com.obdetra.android.fragment.ESRepaymentUPITimerFragment;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.DashboardState;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;
import com.google.gson.Gson;

import dmax.dialog.SpotsDialog;

import java.util.Stack;

public class ESCollectionActivity extends ESBaseActivity implements ResponseListener, FragmentHost {
    public Toolbar toolbar;
    @BindView(R.id.image_view_back)
    ImageView mImageViewBack;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.text_view_response_msg)
    TextView mTextViewMessage;
    private ESRepaymentFragment repaymentFragment;
    private ESRepaymentActiveLoanDetailsFragment activeLoanFragment;
    private AlertDialog progressDialog;
    private RepayMentData repayData;
    /**
     * Set by requestRepayService; in the response, true means the current fragment refreshes its
     * views instead of being replaced.
     */
    private boolean isReloading = false;
    private boolean isOptOut = false;
    /**
     * Saved by requestTransactionStatus and read when its response arrives; the response handler
     * assumes paymentMethod is already set.
     */
    private String paymentMethod, headerText;
    /**
     * Views the caller wants restored when a non-UPI payment is not confirmed.
     */
    private View pendingView;
    private WebView pendingWebView;
    /**
     * Mirrors the fragments placed in frame_layout; its top is the fragment on screen, except
     * after removeTopFragment, which pops without a transaction.
     */
    private final Stack<Fragment> fragmentStack = new Stack<>();
    private boolean isDeepLink = false;
    private final String TAG = ESCollectionActivity.class.getSimpleName();

    /**
     * Subscribes before a request is posted and unsubscribes when a response is handled, so the
     * activity only receives responses while one is awaited. With no bus, nothing happens.
     */
    private void setLoadingState(final boolean state) {

        if (eventBus != null) {

            if (state)
                eventBus.register(this);
            else
                eventBus.unregister(this);
        }
    }

    /**
     * Starts a new stack holding only this fragment. commitAllowingStateLoss lets the swap go
     * through even when the response arrives after the activity saved its state.
     */
    private void setRootFragment(Fragment fragment) {
        try {

            if (fragmentStack != null)
                fragmentStack.removeAllElements();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Stack.push returns its argument, so the same fragment is pushed and placed in the
            // frame.
            transaction.replace(R.id.frame_layout, fragmentStack.push(fragment), null);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Back handling: a UPI timer on top ignores back entirely. The payment-modes fragment may
     * consume it through handleBackPress; any other top is popped. An emptied stack closes the
     * activity, starting home first for deep-link launches. Otherwise the new top is shown with
     * left-to-right animations.
     */
    public void popFragment() {
        try {
            if (fragmentStack.size() > 0) {

                if (fragmentStack.peek().getClass().getName().equalsIgnoreCase(ESRepaymentUPITimerFragment.class.getName())) {
                    return;
                } else if (fragmentStack.peek().getClass().getName().equalsIgnoreCase(ESRepaymentModesFragmentNew.class.getName())) {

                    if (((ESRepaymentModesFragmentNew) fragmentStack.peek()).handleBackPress()) {
                        return;
                    } else {
                        fragmentStack.pop();
                    }

                } else {
                    fragmentStack.pop();
                }
            }

            // Also reached with an already empty stack, for example before the first response, so
            // back then just closes.
            if (fragmentStack.size() == 0) {
                if (isDeepLink) {
                    isDeepLink = false;
                    Intent intent = new Intent(this, ESHomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                transaction.replace(R.id.frame_layout, fragmentStack.peek(), null);
                transaction.commit();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Empties only the stack; the fragment in the frame stays until the next replace.
     */
    public void clearFragmentStack() {
        try {

            if (fragmentStack != null)
                fragmentStack.removeAllElements();
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }

    }

    public void pushFragment(Fragment fragment) {
        try {
            // The dialog is hidden first, so a screen pushed from a response never sits under a
            // spinner.
            showProgressDialog(false);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
            transaction.replace(R.id.frame_layout, fragmentStack.push(fragment), null);
            transaction.commit();
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    public void showProgressDialog(boolean flag) {
        try {
            if (progressDialog != null) {
                progressDialog.setCancelable(false);

                if (flag)
                    progressDialog.show();
                else
                    progressDialog.dismiss();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Asks for the repayment data, sending any Razorpay order id kept in preferences. The reload
     * flag decides in the response whether the screen is rebuilt or refreshed in place.
     */
    public void requestRepayService(boolean reload) {
        try {
            setLoadingState(true);
            isReloading = reload;

            CommonReqModel reqModel = new CommonReqModel();
            reqModel.setRequestType("repayService");
            reqModel.setRazorPayOrderId(preferenceHelper.getValue("key_repayment_razorpay_order_id"));
            showProgressDialog(true);
            ApiRequest request = new ApiRequest(RequestType.REPAY_SERVICE_REQUEST, reqModel);
            eventBus.post(request);
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    public void requestTransactionStatus(String method, String razorpayId, View view, WebView webView, String header) {
        try {
            setLoadingState(true);
            paymentMethod = method;
            headerText = header;
            pendingView = view;
            pendingWebView = webView;

            CommonReqModel reqModel = new CommonReqModel();
            reqModel.setRequestType("transactionStatus");
            reqModel.setPaymentMethod(method);
            double amount;
            // The amount must be stored as a number. A missing or non-numeric value throws here,
            // is caught below, and no request is posted.
            amount = Double.parseDouble(preferenceHelper.getValue("key_repayment_final_amount"));
            reqModel.setAmount(amount);
            // Only Razorpay payments carry a payment id.
            if (method.equalsIgnoreCase("RAZORPAY"))
                reqModel.setRazorpayid(razorpayId);

            // UPI checks run without the blocking dialog; other methods show it until the
            // response.
            if (!method.equalsIgnoreCase("UPI"))
                showProgressDialog(true);

            ApiRequest request = new ApiRequest(RequestType.REPAY_SERVICE_STATUS_REQUEST, reqModel);
            eventBus.post(request);
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    public void setToolbarTitle(String title) {
        try {

            ((TextView) toolbar.findViewById(R.id.text_view_toolbar_title)).setText(title);
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    public void setBackButtonVisible(boolean visible) {
        try {

            if (toolbar.findViewById(R.id.image_view_back) == null)
                return;

            if (visible)
                toolbar.findViewById(R.id.image_view_back).setVisibility(View.VISIBLE);
            else
                toolbar.findViewById(R.id.image_view_back).setVisibility(View.GONE);
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    public void setHelpButtonVisible(boolean visible) {
        if (visible)
            toolbar.findViewById(R.id.image_view_help).setVisibility(View.VISIBLE);
        else
            toolbar.findViewById(R.id.image_view_help).setVisibility(View.GONE);
    }

    @Override
    public void onServiceResponse(ApiResponse response) {
        try {

            // Always unsubscribes first, whatever the response type, matching the subscribe done
            // before each request.
            setLoadingState(false);
            switch (response.requestType) {
                case REPAY_SERVICE_REQUEST: {
                    showProgressDialog(false);

                    if (response.statusCode == 200) {

                        // Valid data is cached as JSON under key_repayment_data, replacing any
                        // earlier copy.
                        if (response.body.getRepayMentData() != null && response.body.getRepayMentData().getValidFlag()) {
                            repayData = response.body.getRepayMentData();
                            preferenceHelper.removeValue("key_repayment_data");
                            preferenceHelper.putValue("key_repayment_data", new Gson().toJson(repayData));

                            if (!isReloading) {

                                Bundle bundle = new Bundle();
                                bundle.putBoolean("IsOptOut", isOptOut);
                                // The first screen depends on the loan count: with 3 active loans
                                // the list fragment is the root; with 1, or with 0, the details
                                // fragment opens with param1 0 and param2 empty.
                                if (repayData.getActiveLoanList().size() > 1) {
                                    repaymentFragment = new ESRepaymentFragment();
                                    repaymentFragment.setArguments(bundle);
                                    setRootFragment(repaymentFragment);
                                } else {

                                    activeLoanFragment = new ESRepaymentActiveLoanDetailsFragment();
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("param1", 0);
                                    bundle1.putString("param2", "");
                                    // Copies IsOptOut into the details arguments as well.
                                    bundle1.putAll(bundle);
                                    activeLoanFragment.setArguments(bundle1);
                                    setRootFragment(activeLoanFragment);
                                }

                            } else {
                                // On reload the order id is cleared and the existing fragment
                                // redraws, so the fragment created on the first load must still be
                                // the one for this loan count.
                                preferenceHelper.putValue("key_repayment_razorpay_order_id", "");
                                if (repayData.getActiveLoanList().size() > 1)
                                    repaymentFragment.setupViews();
                                else activeLoanFragment.bindLoanDetails();
                            }

                        } else {
                            // Invalid data hides the fragment area and shows the static message
                            // view instead.
                            findViewById(R.id.frame_layout).setVisibility(View.GONE);
                            mTextViewMessage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ErrorDialogHelper.showErrorForCode(response.statusCode, findViewById(R.id.frame_layout));
                        Utility.getInstance(this).reportError(TAG, String.valueOf(response.statusCode), response.errorMessage);
                    }
                    break;
                }

                case REPAY_SERVICE_STATUS_REQUEST: {
                    showProgressDialog(false);

                    if (response.statusCode == 200) {

                        // A valid body with any status other than 203 counts as a result to
                        // confirm. Status must parse as an integer, or the whole handler falls
                        // into the catch.
                        if (response.body.getValidFlag()&&Integer.parseInt(response.body.getStatus()) != 203) {

                            RepayConfirmationInfo info = new RepayConfirmationInfo();
                            info.setAmount(response.body.getAmount());
                            info.setMessage(response.body.getMessage());
                            info.setNextLoanDate(response.body.getNextLoanDate());
                            info.setStatus(Integer.parseInt(response.body.getStatus()));
                            info.setTransactionId(response.body.getTransactionId());
                            info.setHeader(response.body.getHeader());
                            info.setSubHeader(response.body.getSubHeader());
                            info.setPaymentDate(response.body.getPaymentDate());

                            // For non-Razorpay methods the payment fragment leaves the stack
                            // before the confirmation is pushed, so back skips it: a stack of [A,
                            // B] becomes [A, confirmation].
                            if (!paymentMethod.equalsIgnoreCase("RAZORPAY")) {
                                removeTopFragment();
                            }

                            ESRepaymentConfirmationFragment fragment = new ESRepaymentConfirmationFragment();
                            fragment.setConfirmationData(info, headerText, false);
                            pushFragment(fragment);

                        } else {

                            // An unconfirmed UPI payment shows nothing here. Other methods bring
                            // back the pending view, hide the payment web page and show the
                            // response header as a message.
                            if (!paymentMethod.equalsIgnoreCase("UPI")) {
                                if (pendingView != null)
                                    pendingView.setVisibility(View.VISIBLE);
                                if (pendingWebView != null)
                                    pendingWebView.setVisibility(View.GONE);

                                ErrorDialogHelper.showMessage(response.body.getHeader(), null, false);
                            }
                        }
                    } else {
                        ErrorDialogHelper.showErrorForCode(response.statusCode, findViewById(R.id.frame_layout));
                        Utility.getInstance(this).reportError(TAG, String.valueOf(response.statusCode), response.errorMessage);
                    }
                    break;
                }


                default:
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Forwards results to the top fragment of the stack, which is assumed to be the one
            // that started the request.
            if (fragmentStack != null && fragmentStack.size() > 0)
                fragmentStack.peek().onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        popFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_escollection);

            if (getIntent().hasExtra("IsOptOut")) {

                isOptOut = getIntent().getBooleanExtra("IsOptOut", false);
            }

            if (getIntent().hasExtra("isDeepLink")) {

                isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
            }

            try {

                toolbar = findViewById(R.id.toolbar_home);
                setSupportActionBar(toolbar);

                // to set event for back icon
                toolbar.findViewById(R.id.image_view_back).setOnClickListener(new CollectionBackClickListener(this));
            } catch (Exception e) {
                ErrorLogger.logException(e, TAG);
                e.printStackTrace();
            }

            // The dialog is created before requestRepayService because showProgressDialog does
            // nothing while it is null.
            setToolbarTitle(getResources().getString(R.string.repay_title));
            progressDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);
            showProgressDialog(false);

            requestRepayService(false);
            // Loads dashboard state only when K6 is missing or empty in preferences; the repay
            // request has already been posted by then.
            if (preferenceHelper.getValue("K6") == null ||
                    preferenceHelper.getValue("K6").equals("")) {

                DashboardState api = new DashboardState();

                api.load(new CollectionDashboardCallback(this));
            }

        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            activityTracker.track(this);
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Pops the stack only, without a fragment transaction; callers follow it with pushFragment so
     * the frame is updated.
     */
    public void removeTopFragment() {
        try {
            if (fragmentStack != null && fragmentStack.size() > 0) {
                fragmentStack.pop();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }
}
