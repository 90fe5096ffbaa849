/*
 * Loan calculator. On start with no products loaded, it requests the cash products over the event
 * bus and keeps them in an ordered set. The slider's progress 0 stands for the lowest minimum
 * amount and its full range for the last product's maximum. Each slider move shows that amount,
 * plus the tenure and the rounded monthly instalment taken from the first product in set order
 * whose maximum covers the amount, using emi. The event-bus registration lives between onStart and
 * onStop.
 */
package com.obdetra.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdetra.android.R;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.CalculatorProductList;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;

import java.util.TreeSet;

/**
 * Loan calculator: the cash products (PRODUCT_LIST_REQUEST) give the amount range; for the amount
 * chosen on the slider, the smallest product that covers it gives the tenure and the yearly
 * interest rate, and the screen shows the monthly instalment.
 */
public class LoanCalculatorFragment extends ESBaseFragment implements ResponseListener {

    /**
     * Iteration order, and which entry last() returns, follow CalculatorProductList's natural
     * ordering. Entries that compare equal are kept only once.
     */
    private final TreeSet<CalculatorProductList> products = new TreeSet<>();
    /**
     * Offset between slider progress and amount: the slider runs from 0, and the amounts start
     * here.
     */
    private int minAmount;
    private TextView textViewAmount, textViewTenure, textViewEmi;
    private SeekBar seekBarAmount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_loan_calculator, container, false);
        textViewAmount = rootView.findViewById(R.id.text_view_amount);
        textViewTenure = rootView.findViewById(R.id.text_view_tenure);
        textViewEmi = rootView.findViewById(R.id.text_view_emi);
        seekBarAmount = rootView.findViewById(R.id.seek_bar_amount);
        seekBarAmount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With minAmount 5000, progress 2500 shows the instalment for 7500.
                showInstalment(minAmount + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return rootView;
    }

    private void showInstalment(int amount) {
        textViewAmount.setText(String.valueOf(amount));
        for (CalculatorProductList product : products) {
            // The first product in set order whose maximum reaches the amount decides tenure and
            // rate. If none does, the tenure and instalment texts keep their old values.
            if (product.getMaxAmount() >= amount) {
                int tenure = product.getTenure();
                textViewTenure.setText(String.valueOf(tenure));
                // The instalment is rounded to the nearest whole unit before display.
                textViewEmi.setText(String.valueOf(Math.round(emi(amount, product.getIntRate(), tenure))));
                return;
            }
        }
    }

    /** Reducing-balance instalment; a zero rate splits the amount evenly. */
    static double emi(double amount, double yearlyRatePercent, int months) {
        // A 12 percent yearly rate gives 0.01 per month. emi(100000, 12, 12) then uses factor
        // 1.01^12 ≈ 1.1268 and returns about 8885.
        double monthlyRate = yearlyRatePercent / 12 / 100;
        // The annuity formula would divide by zero here, so a zero rate spreads the amount evenly:
        // 12000 over 12 months is 1000.
        if (monthlyRate == 0) {
            return amount / months;
        }
        double factor = Math.pow(1 + monthlyRate, months);
        return amount * monthlyRate * factor / (factor - 1);
    }

    @Override
    public void onApiResponse(ApiResponse response) {
        // The bus delivers every API response to registered listeners, so only the product list
        // reply is handled.
        if (response.requestType != RequestType.PRODUCT_LIST_REQUEST) {
            return;
        }
        if (callback != null) {
            callback.showProgress(false);
        }
        // Progress is hidden for any product-list reply, but the set and slider change only on
        // status 200 with a non-empty list. A failed or empty reply leaves the previous data in
        // place.
        if (response.statusCode == 200 && response.response != null && response.response.getCalculatorProductList() != null
                && !response.response.getCalculatorProductList().isEmpty()) {
            // Clearing first replaces an earlier list instead of merging with it.
            products.clear();
            products.addAll(response.response.getCalculatorProductList());
            double min = Double.MAX_VALUE;
            for (CalculatorProductList product : products) {
                min = Math.min(min, product.getMinAmount());
            }
            minAmount = (int) min;
            // The slider spans from the lowest minimum to the last product's maximum. Minimum 5000
            // and top maximum 50000 give a max of 45000.
            seekBarAmount.setMax((int) Math.round(products.last().getMaxAmount()) - minAmount);
            seekBarAmount.setProgress(0);
            // Progress is reset to 0 and the lowest amount is shown at once. setProgress may not
            // fire the listener when progress is already 0.
            showInstalment(minAmount);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so responses reach the fragment
        // only while it is started.
        eventBus.register(this);
        // Products already loaded are reused when the screen restarts, so the request is sent only
        // while the set is empty.
        if (products.isEmpty()) {
            CommonReqModel request = new CommonReqModel();
            request.setType("Cash");
            if (callback != null) {
                callback.showProgress(true);
            }
            eventBus.post(new ApiRequest(RequestType.PRODUCT_LIST_REQUEST, request));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }
}
