/*
 * Hosts the auto-payment screen under a custom toolbar and keeps its own Stack of fragments that
 * mirrors what sits in the frame layout. onCreate sets the layout, sets up the toolbar (back icon
 * finishes, help icon hidden, title set), creates a non-cancelable loading dialog, then makes the
 * auto-payment fragment the only stack entry. Activity results go to the top of the stack. Back
 * presses pop the stack, finishing the activity when it empties or showing the new top otherwise.
 * Each step catches its exceptions, logs them through ErrorLogger and prints them instead of
 * rethrowing.
 */
package com.obdetra.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.behavioral.ScreenTracker;
import com.obdetra.android.R;
import com.obdetra.android.fragment.ESAutoPaymentFragment;
import com.obdetra.android.utility.ErrorLogger;

import dmax.dialog.SpotsDialog;

import java.util.Objects;
import java.util.Stack;

public class ESNotificationActivity extends ESBaseActivity {
    private Toolbar toolbar;

    /*Strings*/
    private final String TAG = ESNotificationActivity.class.getSimpleName();

    /*Objects*/
    private AlertDialog loadingDialog;
    /**
     * Tracks the fragments shown in R.id.frame_layout: the top entry is the visible one that
     * receives activity results, and the stack size decides whether back finishes the activity. It
     * is separate from the FragmentManager back stack, since no transaction here calls
     * addToBackStack.
     */
    private final Stack<Fragment> fragmentStack = new Stack<>();

    private void setupToolbar() {
        try {
            toolbar = findViewById(R.id.toolbar_home);
            setSupportActionBar(toolbar);
            toolbar.findViewById(R.id.image_view_help).setVisibility(View.GONE);
            toolbar.findViewById(R.id.image_view_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            String title = getResources().getString(R.string.notification_screen_title);
            // The title lookup has its own try so that a missing or mistyped title view skips only
            // the title, leaving the back listener and hidden help icon already applied.
            try {
                ((TextView) toolbar.findViewById(R.id.text_view_toolbar_title)).setText(title);
             } catch (Exception e) {
                ErrorLogger.log(e, TAG);
                e.printStackTrace();
            }

        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * shows the auto payment screen as the only fragment in the stack
     */
    private void showAutoPaymentFragment() {
        try {
            /*
             * Remove all the fragment present in fragmentStack
             */
            if (fragmentStack != null) {
                // Clearing first leaves exactly one entry after this method, so a single back
                // press pops it and finishes the activity.
                fragmentStack.removeAllElements();
            }
            final Fragment fragment = new ESAutoPaymentFragment();
            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            // Stack.push returns the fragment it pushed, so the same instance is both tracked and
            // placed in the container.
            fragmentTransaction.replace(R.id.frame_layout, fragmentStack.push(fragment), null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (fragmentStack != null && fragmentStack.size() > 0) {
                // Only the top fragment gets the result; with an empty stack nothing is forwarded
                // and the result is dropped.
                fragmentStack.peek().onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Pop happens before the size check: with only the auto-payment entry the size goes
            // from 1 to 0 and the activity finishes. Popping an empty Stack throws
            // EmptyStackException, which the catch only logs, so the activity then stays open.
            fragmentStack.pop();
            if (fragmentStack.size() == 0) {
                finish();
            } else {
                // Re-shows the previous fragment instance by replacing the container contents with
                // the new top, without a FragmentManager back stack entry.
                Fragment fragment = fragmentStack.peek();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout, fragment, null);
                transaction.commit();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_esnotification);
            setupToolbar();
            loadingDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);
            if (loadingDialog != null) {
                loadingDialog.setCancelable(false);
                loadingDialog.dismiss();
            }
            // Must run after setContentView, because the replace transaction targets
            // R.id.frame_layout from that layout.
            showAutoPaymentFragment();
            Objects.requireNonNull(preferences);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.getInstance().onStart(this);
        try {
            // toolbar stays null if the lookup in setupToolbar failed or returned null, so the
            // check keeps onResume from throwing here.
            if(toolbar!=null){
                toolbar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }
}
