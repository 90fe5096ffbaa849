/*
 * Shows coupons in a list and moves on to ESGiftCardFragment when the next button is pressed.
 * onCreateView attaches an adapter over an empty list and posts a VIEW_COUPON request on the event
 * bus. The reply comes back through onResponse, which on status 200 with a valid flag swaps in the
 * returned coupons and otherwise shows and reports the error. onStart registers and onStop
 * unregisters this fragment on the bus, so replies are handled only while it is started.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.adapter.ESShopAmazonWelcomeCouponAdapter;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.CouponResModel;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class ESShopAmazonWelcomeFragment extends ESBaseFragment implements ResponseListener {

    private final String tag = ESShopAmazonWelcomeFragment.class.getSimpleName();
    private ESShopAmazonWelcomeCouponAdapter couponAdapter;
    /**
     * Starts empty so the first adapter has a list to show before any reply arrives.
     */
    private List<CouponResModel> coupons = new ArrayList<>();

    @BindView(R.id.recycler_view_amazon_coupon)
    RecyclerView mRecyclerView;

    @Override
    public void onResponse(ApiResponse apiResponse) {
        try {
            // the coupon request type
            if (apiResponse.requestType == RequestType.VIEW_COUPON) {
                // Both checks must pass; a 200 reply whose valid flag is false takes the error
                // branch.
                if (apiResponse.statusCode == 200 && apiResponse.data.isValidFlag()) {

                    coupons = apiResponse.data.getCouponVo();
                    // With an empty coupon list get(0) throws; the catch below logs it and the
                    // adapter is not replaced.
                    System.out.println("@@@@" + coupons.get(0).getCouponCode());

                    // A new adapter is built over the returned list instead of updating the old
                    // one.
                    couponAdapter = new ESShopAmazonWelcomeCouponAdapter(context, coupons, false);
                    mRecyclerView.setAdapter(couponAdapter);

                } else {
                    // The user sees an error for the status code and the same code and message are
                    // reported under this fragment's tag.
                    dialogHelper.showError(apiResponse.statusCode, rootView);
                    Utility.getInstance(context).reportError(tag, String.valueOf(apiResponse.statusCode), apiResponse.message);
                }
            }
        } catch ( Exception e){
            ErrorLogger.logException(e,tag );
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esshop_amazon_welcome, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        ((ESDisbursementActivity)context).setBackButtonVisible(true);

        try {

            // The layout manager is set only here; onResponse later swaps just the adapter.
            couponAdapter = new ESShopAmazonWelcomeCouponAdapter(context, coupons, false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(couponAdapter);

            // Separate try so a failure while posting the request still lets the next button be
            // wired below.
            try {

                CommonReqModel reqModel = new CommonReqModel();

                ApiRequest apiRequest = new ApiRequest(RequestType.VIEW_COUPON, reqModel);
                // The request goes out on the event bus; its reply is delivered to onResponse
                // while the fragment is registered.
                eventBus.post(apiRequest);

            } catch ( Exception e){
                ErrorLogger.logException(e,tag );
                e.printStackTrace();
            }

            // Replaces the container with ESGiftCardFragment and adds it to the back stack, so
            // Back returns here; the four animations cover enter, exit, pop enter and pop exit.
            rootView.findViewById(R.id.button_next).setOnClickListener((view) -> {
                ESGiftCardFragment shopFragment = new ESGiftCardFragment();

                FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                fm.beginTransaction()
                        .setCustomAnimations(R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_right)
                        .replace(R.id.container, shopFragment).addToBackStack(null).commit();
            });

        } catch ( Exception e){
            ErrorLogger.logException(e,tag );
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration gates delivery of replies to onResponse; onStop undoes it, so each start
        // and stop must stay paired.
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
