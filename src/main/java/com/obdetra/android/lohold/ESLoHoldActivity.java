/*
 * Hosts a screen with two fragment areas: a foreground container driven by foregroundStack and a
 * SlidingUpPanelLayout panel driven by slidingStack. onCreate binds the views, sets up the toolbar
 * and the panel, then shows ESLoRejectStepsFragment as the first foreground entry. Fragments then
 * use the FragmentHost methods to push screens, toggle the loading dialog and set the title. Back
 * presses go to goBack, which hands them to handleSlidingBack while the panel is expanded or
 * anchored and otherwise pops the foreground stack. Collapsing the panel saves details in the
 * current panel fragment, and paths that run out of foreground screens end in finishOrGoHome.
 */
package com.obdetra.android.lohold;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.activity.BackClickListener;
import com.obdetra.android.R;
import com.obdetra.android.activity.ESBaseActivity;
import com.obdetra.android.activity.ESHomeActivity;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.listener.ContextHelper;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.fragment.AnchoredInfoFragment;
import com.obdetra.android.fragment.ESPerfiosFragment;
import com.obdetra.android.fragment.ESPermissionDisburseFragment;
import com.obdetra.android.fragment.ESRejectBankAccountDetailsFragment;
import com.obdetra.android.fragment.ESRejectContactDetailsFragment;
import com.obdetra.android.utility.AppConfig;
import com.obdetra.android.utility.ErrorLogger;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dmax.dialog.SpotsDialog;

import java.util.Objects;
import java.util.Stack;

public class ESLoHoldActivity extends ESBaseActivity implements ResponseListener, FragmentHost {
    /**
     * Foreground screens in display order. The top is the fragment shown in frame_lay_foreground,
     * and the stack's size decides whether back finishes the activity.
     */
    private final Stack<Fragment> foregroundStack = new Stack<>();
    private final String TAG = ESLoHoldActivity.class.getSimpleName();
    public SlidingUpPanelLayout slidingLayout;
    public FragmentHost.ClickCallback presenter;
    /**
     * Fragments shown in the sliding panel. Entries are only pushed or cleared, never popped, so
     * the top is always the latest panel fragment, which handleSlidingBack reads to choose the
     * next step.
     */
    private final Stack<Fragment> slidingStack = new Stack<>();
    @BindView(R.id.toolbar_home)
    Toolbar mToolBar;
    @BindView(R.id.text_view_toolbar_title)
    TextView mTextViewToolBarTitle;
    @BindView(R.id.image_view_back)
    ImageView mImageViewBack;
    /**
     * Created in initSlidingPanel; until then showLoading does nothing.
     */
    private AlertDialog loadingDialog;
    /**
     * Last fragment given to showSlidingFragment. On collapse it gets the save calls, and if it is
     * ESPermissionDisburseFragment it also gets permission results.
     */
    private Fragment currentFragment = null;
    /**
     * Set from the launching intent's isDeepLink extra; it decides whether finishing also opens
     * the home screen.
     */
    private boolean isDeepLink = false;

    private void initSlidingPanel() {
        try {
            slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
            // The listener acts only on COLLAPSED, while the tracker call at the end runs for
            // every state change.
            slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(View panel, float slideOffset) {

                }

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    try {
                        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            // A finished submission with nothing left in the foreground closes the screen
                            if (foregroundStack.size() == 0 && prefs.getBoolean("submit")){
                                // The flag is reset before finishing so a later collapse does not
                                // close the screen again on a stale value.
                                prefs.putBoolean("submit", false);
                                finishOrGoHome();
                                overridePendingTransition(0, 0);
                                return;
                            }
                            // Restores the back arrow that showSlidingFragment hid while the panel
                            // was open.
                            if (mImageViewBack != null) {
                                mImageViewBack.setVisibility(View.VISIBLE);
                            }
                            // Collapsing commits what the user entered in the contact or bank
                            // details panel; other panel fragments are left untouched.
                            if (currentFragment instanceof ESRejectContactDetailsFragment) {
                                ((ESRejectContactDetailsFragment) currentFragment).saveContactDetails();
                            }
                            if (currentFragment instanceof ESRejectBankAccountDetailsFragment) {
                                ((ESRejectBankAccountDetailsFragment) currentFragment).saveBankDetails();
                            }
                        }
                        tracker.track(ESLoHoldActivity.this);
                    } catch (Exception e) {
                        ErrorLogger.log(e, TAG);
                        e.printStackTrace();
                    }
                }
            });
            slidingLayout.setFadeOnClickListener(new SlidingPanelCallback(this));
            // The dialog is created and then dismissed at once so it starts hidden; it has to
            // exist before any showLoading(true) can take effect.
            loadingDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);
            showLoading(false);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * An EXPANDED panel, or an ANCHORED one as showSlidingFragment sets, routes back to the
     * panel. Otherwise back falls through to the foreground stack.
     */
    @Override
    public void goBack() {
        try {
            if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                    || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
                handleSlidingBack();
            } else {
                if (foregroundStack.size() > 0) {
                    // The bank statement fetch cannot be left with the back action
                    if(foregroundStack.peek().getClass().getName().equalsIgnoreCase(ESPerfiosFragment.class.getName())){
                        return;
                    }

                    // Example: the stack [steps, details] pops to [steps] and the else branch
                    // shows steps again; the stack [steps] pops to empty and the activity
                    // finishes.
                    foregroundStack.pop();
                    if (foregroundStack.size() == 0) {
                        finishOrGoHome();
                        overridePendingTransition(0, 0);
                        return;
                    }
                }
                // This point is reached with an empty stack only when nothing had been pushed, and
                // the activity then finishes as well.
                if (foregroundStack.size() == 0) {
                    finishOrGoHome();
                    overridePendingTransition(0, 0);
                } else {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // No FragmentManager back stack is used. The Stack is the only history, and
                    // replace re-attaches the earlier fragment instance.
                    fragmentTransaction.replace(R.id.frame_lay_foreground, foregroundStack.peek(), null);
                    fragmentTransaction.commit();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void attachPanelView(View view) {
        try {
            // The given view becomes the panel's drag handle.
            slidingLayout.setDragView(view);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void clearForegroundStack() {
        try {
            if (foregroundStack != null) {
                // Only the history is dropped; the fragment now on screen stays until the next
                // push or replace.
                foregroundStack.removeAllElements();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void pushFragment(Fragment foregroundFragment) {
        try {
            // Any loading dialog is hidden before the new screen appears.
            showLoading(false);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Stack.push returns its argument, so the fragment recorded as the top and the one
            // displayed are the same object.
            fragmentTransaction.replace(R.id.frame_lay_foreground, foregroundStack.push(foregroundFragment), null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        try {
            ((TextView) mToolBar.findViewById(R.id.text_view_toolbar_title)).setText(title);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(boolean show) {
        try {
            if (loadingDialog != null) {
                // Made non-cancelable on every call so back or an outside tap cannot dismiss the
                // loader.
                loadingDialog.setCancelable(false);
                if (show)
                    loadingDialog.show();
                else
                    loadingDialog.dismiss();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void showFragment(Fragment fragment, boolean back) {
        try {
            showLoading(false);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // With back true the fragment is added over the current one, whose view stays in the
            // container beneath; otherwise it replaces it. Both paths push it onto
            // foregroundStack.
            if (back) {
                fragmentTransaction.add(R.id.frame_lay_foreground, foregroundStack.push(fragment));
                fragmentTransaction.commit();
            } else {
                fragmentTransaction.replace(R.id.frame_lay_foreground, foregroundStack.push(fragment), null);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public void handleSlidingBack() {
        try {
            // Steps through the sliding panel's fragments before collapsing it
            if (slidingStack != null && !slidingStack.empty()) {
                // Panel steps run in this order: primary, then secondary (skipped when
                // AppConfig.stepLevel is 2 or more), then AnchoredInfoFragment. A back press from
                // any other top collapses the panel. Example: with stepLevel 1, three backs from
                // primary show secondary, then info, then collapse.
                if (slidingStack.peek().getClass().getName().equalsIgnoreCase(LoHoldPrimaryFragment.class.getName())) {
                    if(AppConfig.stepLevel>=2)
                        showSlidingFragment(new AnchoredInfoFragment());
                    else
                        showSlidingFragment(new LoHoldSecondaryFragment());
                    return;
                } else if (slidingStack.peek().getClass().getName().equalsIgnoreCase(LoHoldSecondaryFragment.class.getName())) {
                    showSlidingFragment(new AnchoredInfoFragment());
                    return;
                }
            }
            if (slidingLayout != null) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            // With no foreground screen behind the panel there is nothing to return to, so the
            // activity finishes and slidingStack is left as it is.
            if (foregroundStack.size() == 0) {
                finishOrGoHome();
                overridePendingTransition(0, 0);
                return;
            }
            if (mImageViewBack != null) {
                mImageViewBack.setVisibility(View.VISIBLE);
            }
            if (slidingStack != null) {
                // Clearing lets the next panel sequence start fresh.
                slidingStack.removeAllElements();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public void finishOrGoHome() {
        // isDeepLink is cleared before the home screen starts, so a repeated call only finishes.
        if (isDeepLink) {
            isDeepLink = false;
            startActivity(new Intent(this, ESHomeActivity.class));
            finish();
        } else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_esbankstatement);
            // Binding must come before the toolbar and title views are used below and in
            // showRejectSteps.
            ButterKnife.bind(this, this.getWindow().getDecorView());
            if (getIntent().hasExtra("isDeepLink")) {
                isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
            }
            try {
                setSupportActionBar(mToolBar);
                mToolBar.findViewById(R.id.image_view_help).setVisibility(View.GONE);
                mToolBar.findViewById(R.id.image_view_back).setOnClickListener(new BackClickListener(this));
            } catch (Exception e) {
                ErrorLogger.log(e, TAG);
                e.printStackTrace();
            }
            // The panel and the loading dialog are set up before the first fragment is shown.
            initSlidingPanel();
            showRejectSteps();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public void showRejectSteps() {
        try {
            if (foregroundStack != null) {
                // Clearing first makes the steps fragment the only foreground entry, so one back
                // press from it finishes the activity.
                foregroundStack.removeAllElements();
            }
            mTextViewToolBarTitle.setText(R.string.reject_screen_title);
            ESLoRejectStepsFragment rejectStepsFragment = new ESLoRejectStepsFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_lay_foreground, foregroundStack.push(rejectStepsFragment), null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public void showSlidingFragment(Fragment fragment) {
        try {
            // Recorded before the transaction so that collapse and permission handling reach this
            // fragment.
            currentFragment = fragment;
            if (slidingLayout != null) {
                // ANCHORED is one of the two states that goBack routes to handleSlidingBack.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }
            if (mImageViewBack != null) {
                // The toolbar back arrow is hidden while the panel is open, and collapsing
                // restores it.
                mImageViewBack.setVisibility(View.INVISIBLE);
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_lay_sliding, slidingStack.push(fragment), null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStop so events arrive only while the activity is started.
        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onStatusEvent(ApiResponse event) {
    }

    @Override
    public void showErrorCode(int errorCode) {
        ContextHelper.showErrorCode(this, errorCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results go to the top foreground fragment only; panel fragments do not receive them.
            if (foregroundStack != null && foregroundStack.size() > 0) {
                foregroundStack.peek().onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(FragmentHost.ClickCallback presenter){
        try {
            this.presenter = presenter;
        }catch (Exception e){
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Only a permission fragment shown in the panel gets the results; foreground fragments
            // do not.
            if (currentFragment instanceof ESPermissionDisburseFragment){
                currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            apiManager.attach(this);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }

    }
}
