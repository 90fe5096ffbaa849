/*
 * Shows a list of coupons fetched from the server in a vertical RecyclerView. onCreateView
 * inflates the layout, binds the views and calls loadCoupons. loadCoupons installs an adapter over
 * the still-empty list, shows the host activity's progress indicator and sends a VIEW_COUPON
 * request through apiManager. onResponse handles the reply: it hides the progress indicator, then
 * either puts the returned coupons in a new adapter or shows a dialog whose dismissal closes the
 * host activity. The fragment registers with apiManager in onStart, unregisters in onStop and
 * clears its bound views in onDestroyView.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESMenuActivity;
import com.obdetra.android.adapter.ESShopAmazonWelcomeCouponAdapter;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.CouponResModel;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class ESGiftCardFragment extends ESBaseFragment implements ResponseListener {

    private final String logTag = ESGiftCardFragment.class.getSimpleName();
    /**
     * Starts empty so the first adapter has a list to show before the reply arrives; onResponse
     * replaces this reference with the server's list.
     */
    private List<CouponResModel> coupons = new ArrayList<>();
    private ESShopAmazonWelcomeCouponAdapter couponAdapter;
    @BindView(R.id.recycler_view_coupon)
    RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Any exception here, including one from binding the views, is logged and swallowed, so
        // the method still returns whatever rootView holds.
        try {
            rootView = (ViewGroup) inflater.inflate(
                    R.layout.fragment_esgift_card, container, false
            );
            context = rootView.getContext();
            unbinder = ButterKnife.bind(this, rootView);
            loadCoupons();
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
        return rootView;

    }

    private void loadCoupons() {
        try {
            // Installing an adapter over the empty list first means the RecyclerView is already
            // wired up while the request is in flight.
            couponAdapter = new ESShopAmazonWelcomeCouponAdapter(context, coupons, true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(couponAdapter);
            try {
                // The cast below requires the host to be ESMenuActivity; if it fails, the
                // exception is caught and logged and the request is never sent.
                CommonReqModel commonReqModel = new CommonReqModel();
                ((ESMenuActivity) context).showProgress(true);
                ApiRequest request = new ApiRequest(RequestType.VIEW_COUPON, commonReqModel);
                apiManager.sendRequest(request);
            } catch (Exception e) {
                ErrorLogger.logException(e, logTag);
                e.printStackTrace();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }


    @Override
    public void onResponse(ApiResponse response) {
        try {
            // responses are matched by their request type
            switch (response.requestType) {
                case VIEW_COUPON:
                    ((ESMenuActivity) context).showProgress(false);
                    // Progress was hidden above, before the status check, so the indicator clears
                    // on every outcome of this request.
                    switch (response.statusCode) {
                        case 200:
                            if (response.data.isValidFlag()) {
                                // coupons is reassigned here, so the new list goes to a freshly
                                // built adapter rather than the one created in loadCoupons.
                                coupons = response.data.getCouponVo();
                                couponAdapter = new ESShopAmazonWelcomeCouponAdapter(context, coupons, true);
                                mRecyclerView.setAdapter(couponAdapter);
                            } else {
                                // A 200 reply with an invalid flag shows the server's message and
                                // closes the host activity once the dialog is dismissed.
                                dialogHelper.showMessageWithCallback(response.data.getDashMessage(), null, false, new DialogHelper.DialogListener() {
                                    @Override
                                    public void onDialogDismissed(Bundle args) {
                                        ((ESMenuActivity) context).finish();
                                    }
                                });
                                amountFormatter.logError(logTag, response.data.getDashMessage(), response.errorCode);
                            }
                            break;
                        default:
                            // Any status other than 200 shows an error dialog based on the status
                            // code, and dismissing it finishes the activity.
                            dialogHelper.showErrorWithCallback(response.statusCode, rootView, new DialogHelper.DialogListener() {
                                @Override
                                public void onDialogDismissed(Bundle args) {
                                    getActivity().finish();
                                }
                            });
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so the fragment is a listener
        // only while started. The request from onCreateView is sent before this first runs.
        if (apiManager != null) {
            apiManager.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (apiManager != null) {
            apiManager.unregister(this);
        }
    }
}
