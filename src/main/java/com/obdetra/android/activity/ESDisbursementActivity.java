/*
 * Hosts one journey, chosen by an integer intent extra, showing its screens one at a time in a
 * foreground frame and further screens in a sliding-up panel. Two stacks record what each frame
 * has shown: a push replaces the frame's content with the pushed fragment. Back navigation pops
 * the foreground stack and shows the new top, or finishes the activity once the stack is empty.
 * The foreground stack is handed across a configuration change through the non-configuration
 * instance and rebuilt in onCreate. Most methods catch every exception and pass it to ErrorLogger,
 * so failures are logged instead of ending the screen.
 */
package com.obdetra.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.listener.ContextHelper;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.ui.main.views.fragments.CheckoutFragment;
import com.obdetra.android.fragment.ESAddCreditCardFragment;
import com.obdetra.android.fragment.ESAutoPaymentFragment;
import com.obdetra.android.fragment.ESCashProductsFragment;
import com.obdetra.android.fragment.ESMediaScreenFragment;
import com.obdetra.android.fragment.ESPermissionDisburseFragment;
import com.obdetra.android.fragment.ESProductLimitInfoFragment;
import com.obdetra.android.fragment.ESShopAmazonWelcomeFragment;
import com.obdetra.android.fragment.ESShopProductsFragment;
import com.obdetra.android.fragment.LoanCalculatorFragment;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.JourneyType;
import app.util.ScreenId;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dmax.dialog.SpotsDialog;

import java.util.Stack;

public class ESDisbursementActivity extends ESBaseActivity implements FragmentHost, FragmentHost.HostListener {

    /**
     * Foreground history, whose top entry is the fragment last placed in frame_lay_foreground. It
     * starts with the journey's first fragment and grows by one per push.
     */
    private final Stack<Fragment> fragmentStack = new Stack<>();
    @BindView(R.id.toolbar_home)
    Toolbar mToolBar;
    @BindView(R.id.image_view_back)
    ImageView mImageViewBack;
    public SlidingUpPanelLayout slidingPanel;
    private AlertDialog loadingDialog;
    /**
     * Fragments placed in the sliding panel's frame. Nothing in this class pops single entries;
     * collapsePanelAndClearStack empties it all at once.
     */
    private final Stack<Fragment> slidingFragmentStack = new Stack<>();
    private final String logTag = ESDisbursementActivity.class.getSimpleName();
    /**
     * When true, emptying the foreground stack through back starts ESHomeActivity before
     * finishing. It is reset on that launch, so home is started once.
     */
    public boolean isDeepLink = false;
    /**
     * Read from the JOURNEY_TYPE extra, 0 when absent, and compared with each JourneyType's
     * numeric value in createJourneyFragment.
     */
    private int journeyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The outer try covers super.onCreate, inflation and binding. The inner tries let sliding
        // panel and fragment setup still run when toolbar setup fails.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_esdisbursement);
            ButterKnife.bind(this, getWindow().getDecorView());
            // isDeepLink changes only when the extra is present; otherwise it keeps its default of
            // false.
            if (getIntent().hasExtra("isDeepLink")) {
                isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
                ScreenId screenId = (ScreenId) getIntent().getSerializableExtra("screenId");
            }
            try {
                setSupportActionBar(mToolBar);
                // The help icon starts hidden; setHelpVisible can show it again.
                mToolBar.findViewById(R.id.image_view_help).setVisibility(View.GONE);
                mToolBar.findViewById(R.id.image_view_back).setOnClickListener(new DisbursementBackClickListener(this));
            } catch (Exception e) {
                ErrorLogger.logException(e, logTag);
                e.printStackTrace();
            }
            // Creates the loading dialog, so any showProgressDialog call made before this point
            // does nothing.
            setupSlidingPanel();
            journeyType = getIntent().getIntExtra("JOURNEY_TYPE", 0);
            try {
                // Cleared so the stack holds exactly the journey's first fragment, which back
                // navigation treats as the last one, or the history restored after recreation.
                if (fragmentStack != null) {
                    fragmentStack.removeAllElements();
                }
                // Also sets the journey's toolbar title, which a recreation does not keep.
                Fragment fragment = createJourneyFragment();
                // After recreation the FragmentManager has already put a fragment back in the
                // frame, so that fragment is reused instead of replaced, and the newly created
                // journey fragment goes unused.
                Fragment restoredFragment = savedInstanceState != null
                        ? getSupportFragmentManager().findFragmentById(R.id.frame_lay_foreground) : null;
                if (restoredFragment != null) {
                    restoreFragmentStack(restoredFragment);
                } else {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Stack.push returns its argument, so the fragment shown is the one just
                    // recorded on the stack.
                    fragmentTransaction.replace(R.id.frame_lay_foreground, fragmentStack.push(fragment), null);
                    fragmentTransaction.commit();
                }
            } catch (Exception e) {
                ErrorLogger.logException(e, logTag);
                e.printStackTrace();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the history from the stack kept by the previous instance. Its top entry is the old
     * instance of the screen now restored, so it is popped and the restored fragment is pushed in
     * its place: a retained [A, B] with restored B2 becomes [A, B2]. Without a retained stack the
     * history holds only the current fragment, so the next back finishes the activity.
     */
    private void restoreFragmentStack(Fragment current) {
        Object retained = getLastCustomNonConfigurationInstance();
        if (retained instanceof Stack) {
            for (Object entry : (Stack<?>) retained) {
                fragmentStack.push((Fragment) entry);
            }
            if (!fragmentStack.isEmpty())
                fragmentStack.pop();
        }
        fragmentStack.push(current);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return fragmentStack;
    }

    /**
     * Maps journeyType to the journey's first fragment and returns null when no branch matches.
     * Only the cash and loan calculator journeys set a toolbar title here. Shop and travel both
     * use ESShopProductsFragment and differ only in the product_type argument.
     */
    private Fragment createJourneyFragment() {
        Fragment fragment = null;
        try {
            if (journeyType == JourneyType.CASH_DISBURSE_JOURNEY.getNumericType()) {
                setToolbarTitle(getResources().getString(R.string.cash_screen_title));
                fragment = new ESCashProductsFragment();
            } else if (journeyType == JourneyType.EDUCATION_DETAILS_JOURNEY.getNumericType()) {
                fragment = ESProductLimitInfoFragment.newInstance("School", false, false);
            } else if (journeyType == JourneyType.SHOP_JOURNEY.getNumericType()) {
                fragment = new ESShopProductsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("product_type", "Shop");
                fragment.setArguments(bundle);
            } else if (journeyType == JourneyType.TRAVEL_JOURNEY.getNumericType()) {
                fragment = new ESShopProductsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("product_type", "TRAVEL");
                fragment.setArguments(bundle);
            } else if (journeyType == JourneyType.CREDIT_CARD_JOURNEY.getNumericType()) {
                fragment = new ESMediaScreenFragment();
            } else if (journeyType == JourneyType.CHECKOUT_JOURNEY.getNumericType()) {
                fragment = new CheckoutFragment();
            } else if (journeyType == JourneyType.LOAN_CALCULATOR_JOURNEY.getNumericType()) {
                setToolbarTitle(getResources().getString(R.string.loan_calculator_screen_title));
                fragment = new LoanCalculatorFragment();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
        return fragment;
    }

    private void setupSlidingPanel() {
        try {
            slidingPanel = findViewById(R.id.sliding_layout);
            slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    try {
                        // The back button is hidden while the panel is open
                        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            if (mImageViewBack != null)
                                mImageViewBack.setVisibility(View.VISIBLE);
                        }
                        // Refreshed on every state change, not only on collapse.
                        uiHelper.refresh(ESDisbursementActivity.this);
                    } catch (Exception e) {
                        ErrorLogger.logException(e, logTag);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                }
            });
            // A click on the panel's fade layer collapses it, and the state listener above then
            // shows the back image. Unlike collapsePanelAndClearStack, this leaves
            // slidingFragmentStack as it is.
            slidingPanel.setFadeOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            });
            // The dialog is created and then dismissed at once. If this method fails before this
            // line, loadingDialog stays null and every showProgressDialog call does nothing.
            loadingDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);
            showProgressDialog(false);
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void handleBack() {
        try {
            if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                collapsePanelAndClearStack();
            } else {
                if (fragmentStack.size() > 0) {
                    // Types are compared by exact class name, so a subclass of these fragments
                    // falls through to the plain pop branch. On ESShopAmazonWelcomeFragment, back
                    // does nothing.
                    if (fragmentStack.peek().getClass().getName().equalsIgnoreCase(ESShopAmazonWelcomeFragment.class.getName())) {
                        return;
                    }
                    // For ESAutoPaymentFragment the activity is finished without popping the
                    // stack.
                    if (fragmentStack.peek().getClass().getName().equalsIgnoreCase(ESAutoPaymentFragment.class.getName())) {
                        finish();
                    } else if (fragmentStack.peek().getClass().getName().equalsIgnoreCase(ESAddCreditCardFragment.class.getName())) {
                        // The card fragment handles back first; a true return means it used the
                        // press, and nothing is popped.
                        if (((ESAddCreditCardFragment) fragmentStack.peek()).handleBackPress())
                            return;
                        fragmentStack.pop();
                    } else {
                        fragmentStack.pop();
                    }
                }
                // Also reached with a stack that was already empty, for example after
                // clearFragmentStack, so back then finishes at once.
                if (fragmentStack.size() == 0) {
                    if (isDeepLink) {
                        isDeepLink = false;
                        startActivity(new Intent(this, ESHomeActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                    return;
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Entering from the left and leaving to the right animates the return, the mirror
                // of pushFragmentFromHost's animation.
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                fragmentTransaction.replace(R.id.frame_lay_foreground, fragmentStack.peek(), null);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onStateChanged(boolean isDisclosureInitializationDone) {
    }

    @Override
    public void setBackButtonVisible(boolean isVisible) {
        try {
            if (mToolBar != null) {
                mImageViewBack.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void setSlidingView(View view) {
        try {
            slidingPanel.setDragView(view);
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleHelper.onActivityResumed(this);
    }

    @Override
    public void clearFragmentStack() {
        try {
            if (fragmentStack != null) {
                fragmentStack.removeAllElements();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void pushFragmentFromHost(Fragment fragment) {
        try {
            showProgressDialog(false);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
            fragmentTransaction.replace(R.id.frame_lay_foreground, fragmentStack.push(fragment), null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        try {
            // The title view is looked up on every call. If the toolbar is not bound, the failure
            // is logged and the title stays unchanged.
            TextView toolbarTitle = mToolBar.findViewById(R.id.text_view_toolbar_title);
            toolbarTitle.setText(title);
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void setClickCallback(FragmentHost.ClickCallback listener) {
    }

    @Override
    public void showProgressDialog(boolean show) {
        try {
            // Calling setCancelable(false) on each call stops back presses or outside taps from
            // closing the dialog.
            if (loadingDialog != null) {
                loadingDialog.setCancelable(false);
                if (show)
                    loadingDialog.show();
                else
                    loadingDialog.dismiss();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onHostEvent(int code) {
        // Event codes are handled by ContextHelper, with this activity passed in.
        ContextHelper.handleEvent(this, code);
    }

    /**
     * Closes the panel and forgets its fragments. The fragment last placed in frame_lay_sliding
     * stays attached to that frame.
     */
    public void collapsePanelAndClearStack() {
        try {
            if (slidingPanel != null)
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            // Brings back the back image that pushSlidingFragment made invisible.
            if (mImageViewBack != null)
                mImageViewBack.setVisibility(View.VISIBLE);
            if (slidingFragmentStack != null)
                slidingFragmentStack.removeAllElements();
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Runs three back steps, so [A, B, C, D] ends as [A] with A shown. If the stack empties
     * sooner, the step that empties it finishes the activity. When the panel is expanded, the
     * first step only collapses it.
     */
    public void popAllFragments() {
        try {
            handleBack();
            handleBack();
            handleBack();
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Removes the top entry from the history only; the frame keeps showing that fragment until the
     * next push or back. The size check avoids an EmptyStackException.
     */
    public void popFragment() {
        try {
            if (fragmentStack != null && fragmentStack.size() > 0)
                fragmentStack.pop();
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Same as pushFragmentFromHost, but with no transition animation.
     */
    public void pushFragment(Fragment fragment) {
        try {
            showProgressDialog(false);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_lay_foreground, fragmentStack.push(fragment), null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Turns the help icon, hidden in onCreate, on or off.
     */
    public void setHelpVisible(boolean visible) {
        try {
            if (visible)
                mToolBar.findViewById(R.id.image_view_help).setVisibility(View.VISIBLE);
            else mToolBar.findViewById(R.id.image_view_help).setVisibility(View.GONE);
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentAction(Fragment fragment, boolean clearStack) {
    }

    /**
     * Anchors the panel, shows the fragment in its frame and records it on slidingFragmentStack.
     * The back image is made INVISIBLE rather than GONE, so it keeps its toolbar space, and it
     * returns when the panel is collapsed.
     */
    public void pushSlidingFragment(Fragment fragment) {
        try {
            if (slidingPanel != null)
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            if (mImageViewBack != null)
                mImageViewBack.setVisibility(View.INVISIBLE);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_lay_sliding, slidingFragmentStack.push(fragment), null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Results are forwarded only when the panel's top fragment is exactly
            // ESPermissionDisburseFragment. Foreground fragments and other panel fragments get
            // nothing from here.
            if (slidingFragmentStack != null && !slidingFragmentStack.empty() &&
                    slidingFragmentStack.peek().getClass().getName().equalsIgnoreCase(ESPermissionDisburseFragment.class.getName())) {
                slidingFragmentStack.peek().onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
    }
}
