/*
 * Hosts a phone verification flow in one frame and tracks its fragments on a stack that mirrors
 * what the user has seen. onCreate builds the progress dialog. It then either adopts the fragment
 * the system restored or shows a first screen chosen by a stored social-login flag. Hosted
 * fragments push further screens through addFragment or replaceFragment, Back pops the stack and
 * redisplays the new top, and activity results go to the top fragment. Fragments toggle the shared
 * spots dialog through showProgress.
 */
package com.obdetra.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.behavioral.ScreenTracker;
import com.obdetra.android.R;
import com.obdetra.android.fragment.ESMobileVerifyManualFragment;
import app.ui.hilt.SocialLoginFragment;
import com.obdetra.android.utility.ErrorLogger;

import dmax.dialog.SpotsDialog;

import java.util.Stack;

public class ESMobileVerifyActivity extends ESBaseActivity {

    private static final String TAG = ESMobileVerifyActivity.class.getSimpleName();
    /**
     * The top of the stack is the fragment currently in R.id.frame_layout, and onBackPressed and
     * onActivityResult both rely on that.
     */
    private final Stack<Fragment> fragmentStack = new Stack<>();

    /**
     * Created in onCreate; if onCreate fails before that point it stays null, and showProgress
     * then does nothing.
     */
    private AlertDialog progressDialog;

    private void showInitialFragment() {
        try {
            if (fragmentStack != null)
                fragmentStack.removeAllElements();

            Fragment fragment = null;

            // Both branches pass the same two null arguments; only the fragment class differs.
            if (PreferenceHelper.getBoolean("key_is_social_login_done")) {
                //showing mobile verify using social login
                fragment = new SocialLoginFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", null);
                bundle.putString("param2", null);
                fragment.setArguments(bundle);
            } else {
                //showing default mobile verify
                fragment = new ESMobileVerifyManualFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", null);
                bundle.putString("param2", null);
                fragment.setArguments(bundle);
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // push returns its argument, so the fragment is recorded on the stack and shown in one
            // step. The transaction is not added to the fragment back stack; onBackPressed handles
            // Back instead.
            fragmentTransaction.replace(R.id.frame_layout, fragmentStack.push(fragment), null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Empties the tracking stack without changing the displayed fragment. Calling it before
     * addFragment makes the added screen the only entry, so Back from that screen finishes the
     * activity.
     */
    public void clearFragmentStack(){
        try {
            if (fragmentStack != null)
                fragmentStack.removeAllElements();
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    public void addFragment(Fragment fragment){
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_layout, fragmentStack.push(fragment), null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }


    /**
     * Same as addFragment: the new fragment is pushed, so Back still returns to the previous one.
     */
    public void replaceFragment(Fragment fragment) {
        addFragment(fragment);
    }

    public void showProgress(boolean show) {
        if (progressDialog != null) {
            // Made non-cancelable so the user cannot dismiss it while work runs.
            progressDialog.setCancelable(false);
            if (show) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only the top fragment receives the result; with a stack of manual then social, only
            // the social fragment gets it.
            if (fragmentStack != null && fragmentStack.size() > 0) {
                Fragment currentFragment = fragmentStack.peek();
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Drops the current screen. With two entries the first is shown again; with one entry
            // the stack empties and the activity closes.
            fragmentStack.pop();
            if (fragmentStack.size() == 0) {
                finish();
            } else {
                Fragment fragment = fragmentStack.peek();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_layout, fragment, null);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_esmobile_verify);

            //create progressDialog object
            progressDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);

            //show initial fragment in activity
            Fragment restored = savedInstanceState != null
                    ? getSupportFragmentManager().findFragmentById(R.id.frame_layout) : null;
            // On recreation the fragment manager has already put back the displayed fragment, so
            // it becomes the only stack entry instead of a second copy being added.
            if (restored != null) {
                fragmentStack.push(restored);
            } else {
                showInitialFragment();
            }

        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Closes a showing dialog before the activity's window goes away.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            super.onDestroy();
        } catch (Exception e) {
            ErrorLogger.logException(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen to the behavioral tracker on every resume, not only at first launch.
        ScreenTracker.getInstance().onStart(this);
    }

}
