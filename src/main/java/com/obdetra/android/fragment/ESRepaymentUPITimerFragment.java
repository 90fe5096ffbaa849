/*
 * Shows a repayment countdown that starts when the view is created, sets a screen title on the
 * hosting activity and keeps the timer tied to a fixed end time. onCreateView records an absolute
 * deadline on the elapsedRealtime clock and starts a PaymentCountDownTimer of 601000 ms (10
 * minutes 1 second) that ticks every 1000 ms. onStop cancels and drops the running timer and notes
 * whether the deadline was still ahead. onStart then builds a fresh timer for only the time left,
 * so a stop and restart does not reset the countdown.
 */
package com.obdetra.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.salarycard.view.activities.ESSalaryCardActivity;
import com.obdetra.android.utility.ErrorLogger;

/**
 * Shows a repayment countdown that runs from view creation, pausing callbacks while the fragment is stopped.
 */
public class ESRepaymentUPITimerFragment extends ESBaseFragment {

    private final String tag = ESRepaymentUPITimerFragment.class.getSimpleName();

    CountDownTimer countDownTimer = null;

    /**
     * End of the countdown on the SystemClock.elapsedRealtime clock, which keeps counting during
     * sleep and ignores wall-clock changes, so the remaining time is derived from it.
     */
    private long timerDeadline = 0L;

    /**
     * Set only by onStop when it cancels a timer before the deadline; onStart consumes it to
     * decide whether to restart.
     */
    private boolean timerInterrupted = false;

    @BindView(R.id.text_view_timer)
    TextView mTextViewTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esrepayment_upi_timer, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        // Only these two hosts get a title; in any other activity the toolbar is left unchanged.
        if (context instanceof ESCollectionActivity) {
            ((ESCollectionActivity) context).setToolbarTitle(context.getResources().getString(R.string.repay_upi_title));
            ((ESCollectionActivity) context).setBackButtonVisible(false);
        } else if (context instanceof ESSalaryCardActivity) {
            ((ESSalaryCardActivity) context).setTitle(context.getResources().getString(R.string.repay_upi_title));
        }

        try {

            // The deadline uses the same 601000 ms as the timer so both agree; started at
            // elapsedRealtime 5000, the deadline is 606000.
            timerDeadline = SystemClock.elapsedRealtime() + 601000L;
            countDownTimer = new PaymentCountDownTimer(this, 601000L, 1000L);
            countDownTimer.start();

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
        // On the first start the flag is false, so the timer from onCreateView keeps running; a
        // restart happens only after onStop cancelled a live timer.
        if (timerInterrupted && countDownTimer == null) {
            timerInterrupted = false;
            try {
                // Stopped at 61000 ms after start, a restart here gets 540000 ms. If the deadline
                // has passed meanwhile the duration is zero or negative, and Android's
                // CountDownTimer then calls onFinish at once.
                countDownTimer = new PaymentCountDownTimer(this, timerDeadline - SystemClock.elapsedRealtime(), 1000L);
                countDownTimer.start();
            } catch ( Exception e){
                ErrorLogger.logException(e,tag );
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling stops callbacks once the fragment is off screen, and nulling makes a repeated
        // stop do nothing. onStart builds a timer for the time that remains.
        if(countDownTimer!= null) {
            // Once the deadline has passed the flag stays false, so onStart does not build a new
            // timer.
            timerInterrupted = SystemClock.elapsedRealtime() < timerDeadline;
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
