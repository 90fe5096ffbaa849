/*
 * Shows one menu screen, chosen by the "menu_position" intent extra, by putting the matching
 * fragment into frame_layout. The activity keeps its own Stack of fragments that decides what back
 * navigation shows next. loadMenuFragment, pushFragment and showFragment with singleInstance true
 * push onto that stack and replace the container. handleBackPress and popFragment pop the stack
 * and show the new top, or leave through exitToHome once it is empty. A sliding-up panel holds a
 * second fragment in frame_lay_sliding, remembered in mFragSliding so permission results can reach
 * it. onCreate reads the extras and sets up the toolbar, panel and progress dialog before
 * loadMenuFragment, because the menu branches read those fields.
 */
package com.obdetra.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.background.BackgroundSyncHelper;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import app.ui.hilt.AboutUsFragment;
import com.obdetra.android.fragment.BankSelectionHandler;
import com.obdetra.android.fragment.CurrentAddressFragment;
import com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment;
import com.obdetra.android.fragment.ESAutoPaymentFragment;
import com.obdetra.android.fragment.ESEditProfileFragment;
import com.obdetra.android.fragment.ESGiftCardFragment;
import com.obdetra.android.fragment.ESHelpFragment;
import com.obdetra.android.fragment.ESOfflineKycWelcomeFragment;
import com.obdetra.android.fragment.ESPerfiosFragment;
import com.obdetra.android.fragment.ESPermissionDisburseFragment;
import com.obdetra.android.fragment.ESRejectPerfiosFragment;
import com.obdetra.android.fragment.ESSetUpAutoPaymentFragment;
import com.obdetra.android.fragment.ESWebViewFragment;
import app.ui.hilt.ComponentV2;
import com.obdetra.android.ui.main.views.fragments.LimitEnhanceFragment;
import com.obdetra.android.fragment.LoanCalculatorFragment;
import app.ui.hilt.LoanStatementFragment;
import com.obdetra.android.fragment.NachStatusFragment;
import com.obdetra.android.fragment.PennyDropDocFragment;
import com.obdetra.android.fragment.ProfessionalDetailsFragment;
import app.ui.hilt.ReferEarnFragment;
import app.obnenia.RewardsFragment;
import com.obdetra.android.listener.BackNavigationListener;
import com.obdetra.android.listener.ContextHelper;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.listener.KycFlowListener;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ActionRunner;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.EventTracker;
import com.obdetra.android.utility.JourneyType;
import app.util.PermissionHelper;
import com.obdetra.android.utility.Utility;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dmax.dialog.SpotsDialog;

import java.util.HashSet;
import java.util.Stack;

public class ESMenuActivity extends ESBaseActivity implements ResponseListener, FragmentHost, ESPermissionDisburseFragment.PermissionCallback, BackNavigationListener {

    /**
     * Set through setNachCallback; handleApiResponse calls onNachSuccess on it, and if it was
     * never set the call throws and the outer catch logs the error.
     */
    public FragmentHost.ClickCallback toolbarCallback;
    /**
     * Found in onCreate; handleBackPress checks its state before it looks at the fragment stack.
     */
    public SlidingUpPanelLayout slidingPanel;
    /**
     * Sent as the transaction id of the cancel request when the user backs out of either Perfios
     * fragment; stays "" unless something assigns it.
     */
    public String transId = "";
    @BindView(R.id.image_view_back)
    ImageView mImageViewBack;
    @BindView(R.id.rel_lay_main_container)
    RelativeLayout mRelLayMainContainer;
    private final Stack<Fragment> fragmentStack = new Stack<>();
    /**
     * Double-press guard: true for 3000 ms after the first back press on a ComponentV2 or
     * "DYNAMIC"-tagged fragment, and a second press inside that window exits.
     */
    private boolean exitPending = false;
    /**
     * Created in onCreate; showProgress does nothing while it is still null.
     */
    private AlertDialog progressDialog;
    private Toolbar toolbar;
    /**
     * Selects the branch in loadMenuFragment and gates onPermissionsGranted (106); a missing extra
     * gives 0, the edit-profile screen.
     */
    private int menuPosition;
    /**
     * Filled from "dynamicTileUrl" and then from "MoratoriumOptOutUrl", so the second wins when an
     * intent carries both.
     */
    private String dynamicUrl;
    private String dynamicTitle;
    /**
     * Used only by the moratorium web view (position 108); defaults to 0.
     */
    private int saveUpTo = 0;
    /**
     * When true, position 106 asks for PermissionHelper.REQUIRED_PERMISSION first and
     * onPermissionsGranted starts BackgroundSyncHelper.
     */
    private boolean isContactSyncReq = false;
    private boolean postData = false;
    private boolean isWebView = false;
    final String simpleName = ESMenuActivity.class.getSimpleName();
    /**
     * Last fragment given to showSlidingFragment; onRequestPermissionsResult forwards results to
     * it only when it is an ESPermissionDisburseFragment.
     */
    private Fragment mFragSliding = null;
    /**
     * When true, leaving opens ESHomeActivity instead of only finishing.
     */
    private boolean isDeepLink = false;
    private final EventTracker eventTracker = EventTracker.getInstance();

    /**
     * Every exit path ends here: a deep-linked launch starts ESHomeActivity and clears the flag
     * before finishing, and any other launch just finishes.
     */
    private void exitToHome() {
        if (isDeepLink) {
            isDeepLink = false;
            Intent intent = new Intent(this, ESHomeActivity.class);
            this.startActivity(intent);
            this.finish();
        } else finish();
    }

    /**
     * Help icon is hidden; the back arrow is wired to a BackClickListener built with this
     * activity. A failure is logged, and toolbar may then stay null, so later title calls fail and
     * are logged too.
     */
    private void setupToolbar() {
        try {
            toolbar = findViewById(R.id.toolbar_home);
            setSupportActionBar(toolbar);
            toolbar.findViewById(R.id.image_view_help).setVisibility(View.GONE);

            toolbar.findViewById(R.id.image_view_back).setOnClickListener(new BackClickListener(this));
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }

    }

    /**
     * Clears the stack first, so the menu fragment becomes its bottom entry and backing out of it
     * empties the stack and exits. Most branches set a title, build the fragment and fall through
     * to the shared push-and-replace at the end. Positions 12, 106 and 108 return early: 12 leaves
     * without a fragment, 106 hands off to the permission flow, and 108 commits its own
     * transaction with the "DYNAMIC" tag.
     */
    private void loadMenuFragment() {
        try {
            if (fragmentStack != null)
                fragmentStack.removeAllElements();
            Fragment fragment = null;
            androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();

            // Position 0 sets no toolbar title here.
            if (menuPosition == 0) {
                fragment = new ESEditProfileFragment();
            } else if (menuPosition == 1) {
                setToolbarTitle(getResources().getString(R.string.loan_calculator_screen_title));
                fragment = new LoanCalculatorFragment();
            } else if (menuPosition == 2) {
                setToolbarTitle(getResources().getString(R.string.limit_enhancement_title));
                fragment = new LimitEnhanceFragment();
            } else if (menuPosition == 3) {
                setToolbarTitle(getResources().getString(R.string.instant_kyc_title));
                fragment = new ESOfflineKycWelcomeFragment();
                eventTracker.logEvent(getString(R.string.instant_kyc_menu_event), false);
            } else if (menuPosition == 4) {
                eventTracker.logEvent(getString(R.string.autopayment_menu), false);
                setToolbarTitle(getResources().getString(R.string.auto_payment_title));
                // Coming from KYC opens the setup screen with isFromKyc in its arguments;
                // otherwise the auto-payment overview opens.
                if (getIntent().getBooleanExtra("isFromKyc", false)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromKyc", true);
                    fragment = new ESSetUpAutoPaymentFragment();
                    fragment.setArguments(bundle);
                } else {
                    fragment = new ESAutoPaymentFragment();
                }
            } else if (menuPosition == 5) {
                EventTracker.getInstance().logEvent(getString(R.string.loan_statement_click), true);
                //reset the filters before loading the loan statements
                preferenceHelper.saveSet("loan_statement_status_filter", new HashSet<>());
                preferenceHelper.saveSet("loan_statement_categories_filter", new HashSet<>());
                setToolbarTitle(getResources().getString(R.string.loan_statement_screen_title));
                fragment = new LoanStatementFragment();
            } else if (menuPosition == 6) {
                setToolbarTitle(getResources().getString(R.string.gift_card_screen_title));
                fragment = new ESGiftCardFragment();
            } else if (menuPosition == 7) {
                setToolbarTitle(getResources().getString(R.string.refer_and_earn_screen_title));
                // Forwards the caller's "param1" int unchanged, with 0 when it is absent.
                int pos = getIntent().getIntExtra("param1", 0);
                fragment = new ReferEarnFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("param1", pos);
                fragment.setArguments(bundle);
                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_clk_refer_earn));
            } else if (menuPosition == 8) {
                setToolbarTitle(getResources().getString(R.string.blog_screen_title));
                fragment = ESWebViewFragment.newInstance(ESWebViewFragment.WebPageType.BLOG_PAGE.getNumericType(), false);
            } else if (menuPosition == 9) {
                setToolbarTitle(getResources().getString(R.string.faq_screen_title));
                fragment = ESWebViewFragment.newInstance(ESWebViewFragment.WebPageType.FAQ_PAGE.getNumericType(), false);

                Utility.getInstance(this).reportEvent(simpleName, getString(R.string.datalake_faq_clicked));

            } else if (menuPosition == 10) {
                setToolbarTitle(getResources().getString(R.string.help_screen_title));
                fragment = new ESHelpFragment();
            } else if (menuPosition == 109) {
                setToolbarTitle(getResources().getString(R.string.lending_partners));
                fragment = ESWebViewFragment.newInstance(ESWebViewFragment.WebPageType.LENDING_PARTNERS.getNumericType(), false);
            } else if (menuPosition == 11) {
                setToolbarTitle(getResources().getString(R.string.about_us_title));
                fragment = new AboutUsFragment();
            } else if (menuPosition == 12) {
                // Hides the base dialog and leaves; nothing is pushed, so the stack stays empty.
                dialogUtils.hideDialog();
                exitToHome();
                return;
            } else if (menuPosition == 100) {
                fragment = new ComponentV2();
            } else if (menuPosition == 101) {
                fragment = BankSelectionHandler.newInstance(JourneyType.LIMIT_ENHANCEMENT_BANK_STATEMENT_JOURNEY.getNumericType(), null, 3,
                        null);
            } else if (menuPosition == 102) {
                setToolbarTitle("Rewards");
                fragment = new RewardsFragment();
                // Hands the whole intent extras bundle to the fragment as its arguments.
                fragment.setArguments(getIntent().getExtras());
            } else if (menuPosition == 103) {
                setToolbarTitle(getResources().getString(R.string.notification_screen_title));
                fragment = new com.moengage.inbox.ui.view.InboxFragment();
            } else if (menuPosition == 104) {
                setToolbarTitle("Current Residential Address");
                fragment = new CurrentAddressFragment();
            } else if (menuPosition == 105) {
                setToolbarTitle("Professional Details");
                fragment = new ProfessionalDetailsFragment();
            } else if (menuPosition == 106) {
                setToolbarTitle(dynamicTitle);
                // With contact sync required and the permission already granted,
                // onPermissionsGranted runs through ActionRunner. Without the permission, the
                // prompt opens in the sliding panel, and this activity, set as its
                // PermissionCallback, gets onPermissionsGranted later. Without contact sync the
                // grant path runs at once.
                if (isContactSyncReq) {
                    if (PermissionHelper.getInstance(this).isGranted(PermissionHelper.REQUIRED_PERMISSION)) {
                        ActionRunner actionRunner = new ActionRunner();
                        actionRunner.run(this, this::onPermissionsGranted);
                    } else {
                        try {
                            ESPermissionDisburseFragment fragPermission = new ESPermissionDisburseFragment();
                            fragPermission.setPermissionCallback(this);
                            // setAnchor false turns off panel touch, so the prompt cannot be
                            // dragged away.
                            showSlidingFragment(fragPermission, false);
                        } catch (Exception e) {
                            ErrorLogger.log(e, simpleName);
                            e.printStackTrace();
                        }
                    }
                } else {
                    onPermissionsGranted();
                }
                // Return so the shared commit below is skipped; onPermissionsGranted pushes its
                // own fragment or opens a browser tab.
                return;
            } else if (menuPosition == 108) {
                setToolbarTitle("Save Money, repay now");
                fragment = ESWebViewFragment.newInstance(ESWebViewFragment.WebPageType.MORATORIUM_OPT_OUT_URL.getNumericType(), false, dynamicUrl, true, saveUpTo);
                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                // The "DYNAMIC" tag makes handleBackPress ask for a second press before exiting
                // instead of popping.
                transaction.replace(R.id.frame_layout, fragmentStack.push(fragment), "DYNAMIC");
                transaction.commit();
                return;
            } else if (menuPosition == 110) {
                setToolbarTitle(getResources().getString(R.string.faq_screen_title));
                fragment = ESWebViewFragment.newInstance(ESWebViewFragment.WebPageType.FAQ_PAGE_SALARY_CARD.getNumericType(), false);
            }

            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            // Stack.push returns its argument, so the fragment pushed is the same instance put in
            // the container.
            transaction.replace(R.id.frame_layout, fragmentStack.push(fragment), null);
            transaction.commit();
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }

    }

    /**
     * Checks run in order. An expanded panel is collapsed. Then a top fragment that implements
     * KycFlowListener.BackHandler may consume the press. If it does not, ComponentV2 or "DYNAMIC"
     * tops need a double press, ESSetUpAutoPaymentFragment may intercept, and Perfios tops send a
     * cancel request. The top is then popped, and the new top is shown or the activity exits.
     */
    @Override
    public void handleBackPress() {
        try {
            // Only EXPANDED counts; a panel left ANCHORED by showSlidingFragment falls through to
            // stack handling.
            if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                collapseSlidingPanel(true);
                return;
            } else if (fragmentStack.size() > 0 && !(fragmentStack.peek() instanceof KycFlowListener.BackHandler && ((KycFlowListener.BackHandler) fragmentStack.peek()).onBackPressed())) {
                if (fragmentStack
                        .peek() != null && (fragmentStack
                        .peek()
                        .getClass()
                        .getName()
                        .equalsIgnoreCase(ComponentV2.class.getName()) || (fragmentStack
                        .peek().getTag() != null && fragmentStack
                        .peek().getTag().equalsIgnoreCase("DYNAMIC")))) {
                    // Example: the first press sets exitPending and shows the snackbar; a second
                    // press within 3000 ms calls exitToHome, and a later one starts over because
                    // the Runnable has cleared the flag.
                    if (exitPending) {
                        exitToHome();
                        return;
                    }
                    exitPending = true;
                    dialogUtils.showSnackbar(this.getResources().getString(R.string.press_again_to_exit), mRelLayMainContainer);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exitPending = false;
                        }
                    }, 3000);
                    return;
                } else if (fragmentStack.peek().getClass().getName().equalsIgnoreCase(ESSetUpAutoPaymentFragment.class.getName())) {
                    // Returns without popping when the fragment consumes the press; otherwise it
                    // falls through to the pop.
                    if (((ESSetUpAutoPaymentFragment) fragmentStack.peek()).interceptBackPress()) {
                        return;
                    }
                } else if (fragmentStack.peek().getClass().getName().equalsIgnoreCase(ESPerfiosFragment.class.getName()) || fragmentStack
                        .peek().getClass()
                        .getName().equalsIgnoreCase(ESRejectPerfiosFragment.class.getName())) {
                    try {
                        // Sends the cancel with transId and shows progress, which
                        // handleApiResponse hides. The pop below happens at once without waiting
                        // for the reply.
                        String transactionId = transId;
                        CommonReqModel commonReqModel = new CommonReqModel();
                        commonReqModel.setRequestId("cancelTransaction");
                        commonReqModel.setTransId(transactionId);
                        showProgress(true);
                        ApiRequest apiRequest = new ApiRequest(RequestType.ONLINE_PERFIOS_CANCEL_REQUEST, commonReqModel);
                        requestSender.send(apiRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                fragmentStack.pop();
            }
            if (fragmentStack.size() >= 1) {
                // No transaction has run since the pop, so this is still the fragment that was
                // just popped. Leaving a NachStatusFragment at step 1, 2 or 3 exits the activity
                // instead of showing the entry below it.
                Fragment frag = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
                frag.getClass().getSimpleName();
                if (frag instanceof NachStatusFragment) {
                    int step = ((NachStatusFragment) frag).getStep();
                    if (step == 3 || step == 2 || step == 1) {
                        exitToHome();

                        return;
                    }
                }
            }
            // An empty stack exits; otherwise the new top is put back in the container.
            if (fragmentStack.size() == 0) {
                exitToHome();
            } else {
                Fragment fragment = fragmentStack.peek();
                androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout, fragment, null);
                // commitAllowingStateLoss lets a back press that arrives after the state is saved
                // still swap fragments, where commit would throw IllegalStateException.
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    /**
     * Makes the given view the panel's drag handle; the panel state itself is not changed.
     */
    @Override
    public void hideSlidingPanel(View view) {
        try {
            slidingPanel.setDragView(view);
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    /**
     * Clears only the activity's own stack; the container keeps its fragment. With an empty stack,
     * the next back press or popFragment goes straight to exitToHome.
     */
    @Override
    public void clearFragmentStack() {
        try {
            if (fragmentStack != null)
                fragmentStack.removeAllElements();
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    @Override
    public void clearBackStack() {
        clearFragmentStack();
    }

    @Override
    public void pushFragment(Fragment fragmentToBeAdded) {
        try {
            androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.frame_layout, fragmentStack.push(fragmentToBeAdded), null);
            transaction.commit();
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    /**
     * Only smart-repay results are handled; any other call is ignored. A failed penny drop opens
     * PennyDropDocFragment with a null doc on top of the stack. A passed one clears the stack
     * first, so DocumentUploadFragment becomes the only entry and backing out of it exits.
     */
    @Override
    public void handlePennyDropResponse(BaseResponseModel baseResponseModel, boolean fromSmartRepay) {
        if (fromSmartRepay) {
            Fragment fragment;
            if (!baseResponseModel.isPennyDropStatus()) {
                Bundle bundle = new Bundle();
                fragment = new PennyDropDocFragment();
                bundle.putBoolean("isFromSmartRepay", fromSmartRepay);
                bundle.putSerializable("pennyDropDoc", null);
                fragment.setArguments(bundle);
                showFragment(fragment, true);
            } else {
                clearFragmentStack();
                Bundle bundle = new Bundle();
                bundle.putString("docName", null);
                bundle.putInt("status", 1);
                bundle.putBoolean("isFromSmartRepay", fromSmartRepay);
                fragment = new DocumentUploadFragment();
                fragment.setArguments(bundle);
                showFragment(fragment, true);
            }
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        try {
            TextView textViewToolbarTitle = toolbar.findViewById(R.id.text_view_toolbar_title);
            textViewToolbarTitle.setText(title);
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress(boolean show) {
        try {
            if (progressDialog != null) {
                // Makes the dialog non-cancelable on every call, so a back press cannot dismiss a
                // running request's spinner.
                progressDialog.setCancelable(false);
                if (show) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    @Override
    public void showFragment(Fragment fragmentToBeAdded, boolean singleInstance) {
        try {
            if (singleInstance) {
                androidx.fragment.app.FragmentTransaction transaction;
                androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
                transaction = fm.beginTransaction();
                transaction.replace(R.id.frame_layout, fragmentStack.push(fragmentToBeAdded), null);
                transaction.commit();
            } else {
                androidx.fragment.app.FragmentTransaction transaction;
                androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
                transaction = fm.beginTransaction();
                transaction.replace(R.id.frame_layout, fragmentToBeAdded, null);
                transaction.commit();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onRefreshChanged(boolean isEnabled) {

    }

    @Override
    public void onStepChanged(int step) {

    }

    @Override
    public void onMenuAction(int menuId) {
        // Passes the id to ContextHelper together with this activity.
        ContextHelper.dispatchMenuAction(this, menuId);
    }

    /**
     * animate false leaves the activity instead of collapsing. True collapses the panel and brings
     * back the arrow that showSlidingFragment made invisible.
     */
    public void collapseSlidingPanel(boolean animate) {
        try {
            if (!animate) {
                exitToHome();
            } else {
                if (slidingPanel != null)
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                if (mImageViewBack != null)
                    mImageViewBack.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    public ImageView getBackImageView() {
        return mImageViewBack;
    }

    /**
     * Does nothing before setupToolbar has set toolbar.
     */
    public void setToolbarBackVisible(boolean show) {
        try {
            if (toolbar != null) {
                if (show) {
                    toolbar.findViewById(R.id.image_view_back).setVisibility(View.VISIBLE);
                } else {
                    toolbar.findViewById(R.id.image_view_back).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    @Override
    public void popFragments(int numberOfFragments) {
        for (int i = 1; i <= numberOfFragments; i++) {
            popFragment();
        }
    }

    /**
     * Plain pop with none of handleBackPress's special cases: the top is dropped, and the next is
     * shown or the activity exits.
     */
    public void popFragment() {
        try {
            if (fragmentStack.size() > 0) {
                fragmentStack.pop();
            }
            if (fragmentStack.size() == 0) {
                exitToHome();
            } else {
                Fragment fragment = fragmentStack.peek();
                androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.frame_layout, fragment, null);
                transaction.commit();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    /**
     * Anchors the panel, enables touch only when setAnchor is true, and hides the back arrow with
     * INVISIBLE so the toolbar layout keeps its space. The fragment goes into frame_lay_sliding
     * and never onto fragmentStack, so back handling reaches it only through the panel state.
     */
    public void showSlidingFragment(Fragment fragment, boolean setAnchor) {
        try {
            mFragSliding = fragment;
            if (slidingPanel != null) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                slidingPanel.setTouchEnabled(setAnchor);
            }
            if (mImageViewBack != null)
                mImageViewBack.setVisibility(View.INVISIBLE);

            androidx.fragment.app.FragmentManager fmSliding = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction;
            transaction = fmSliding.beginTransaction();
            transaction.replace(R.id.frame_lay_sliding, fragment, null);
            transaction.commit();

        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }

    }

    @Override
    public void addFragment(Fragment fragmentToBeAdded, boolean isAddedToBackStack) {
        showFragment(fragmentToBeAdded, isAddedToBackStack);
    }

    @Override
    public void handleApiResponse(ApiResponse response) {
        try {
            // dispatch on the request type; a case by number is one no request of this screen is tied to
            switch (response.requestType) {
                // Hides the progress shown by the back-press cancel and reports any non-200
                // status; there is no other result to act on.
                case ONLINE_PERFIOS_CANCEL_REQUEST: {
                    showProgress(false);
                    if (response.statusCode != 200) {
                        Utility.getInstance(this).reportError(simpleName, String.valueOf(response.statusCode), response.errorCode);
                    }
                    break;
                }
                // Compares the ordinal of the RequestType enum, which depends on its declaration
                // order, so reordering that enum changes which request lands in case 55.
                default: switch (response.requestType.ordinal()) {
                case 55: {
                    showProgress(false);
                    // A 200 with a valid flag tells the registered callback that the NACH step
                    // succeeded, with E_NACH_SUCCESS true. A 200 with the flag false shows the
                    // server message, and any other status shows the code-based error. Both
                    // failures are reported.
                    if (response.statusCode == 200) {
                        if (response.responseModel.isValidFlag()) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("E_NACH_SUCCESS", true);
                            toolbarCallback.onNachSuccess(bundle, "E_NACH_SUCCESS");
                        } else {
                            errorDialogHelper.showError(response.responseModel.getMessage(), null, false, null);
                            Utility.getInstance(this).reportError(simpleName, response.responseModel.getMessage(), response.errorCode);
                        }
                    } else {
                        errorDialogHelper.showErrorCode(response.statusCode, null);
                        Utility.getInstance(this).reportError(simpleName, String.valueOf(response.statusCode), response.errorCode);
                    }
                    break;
                }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (fragmentStack != null && fragmentStack.size() > 0) {
                fragmentStack.peek().onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_esmenu);
            ButterKnife.bind(this, getWindow().getDecorView());

            menuPosition = getIntent().getIntExtra("menu_position", 0);
            // The dynamic-tile extras are read only when the URL extra is present; otherwise the
            // flags keep their false defaults.
            if (getIntent().hasExtra("dynamicTileUrl")) {
                dynamicUrl = getIntent().getStringExtra("dynamicTileUrl");
                dynamicTitle = getIntent().getStringExtra("dynamicTitle");
                postData = getIntent().getBooleanExtra("postData", false);
                isWebView = getIntent().getBooleanExtra("isWebView", false);
                isContactSyncReq = getIntent().getBooleanExtra("isContactSyncReq", false);
            }
            if (getIntent().hasExtra("MoratoriumOptOutUrl")) {
                dynamicUrl = getIntent().getStringExtra("MoratoriumOptOutUrl");
                saveUpTo = getIntent().getIntExtra("saveUpTo", 0);
            }
            if (getIntent().hasExtra("isDeepLink")) {
                isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
            }
            setupToolbar();
            try {
                // A missing or failing panel is logged here and does not stop the menu fragment
                // from loading.
                slidingPanel = this.findViewById(R.id.sliding_layout);
                slidingPanel.addPanelSlideListener(new PanelSlideListener(this));
                slidingPanel.setFadeOnClickListener(new PanelStateListener(this));

            } catch (Exception e) {
                ErrorLogger.log(e, simpleName);
                e.printStackTrace();
            }

            progressDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);
            showProgress(false);
            loadMenuFragment();
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (mFragSliding instanceof ESPermissionDisburseFragment)
                mFragSliding.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Records the screen, then shows the toolbar again on each start.
        activityTracker.trackScreen(this);
        try {
            if (toolbar != null)
                toolbar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }
    }

    @Override
    public void setNachCallback(FragmentHost.ClickCallback callback) {
        try {
            toolbarCallback = callback;
        } catch (Exception e) {
            ErrorLogger.log(e, simpleName);
            e.printStackTrace();
        }

    }

    @Override
    public void onPermissionsGranted() {
        if (isContactSyncReq) {
            BackgroundSyncHelper.startSync(this);
        }

        if (menuPosition == 106) {
            // isWebView true opens the URL in-app with the "DYNAMIC" tag and postData; false opens
            // it in a Custom Tab.
            if (isWebView) {
                androidx.fragment.app.Fragment fragment = ESWebViewFragment.newInstance(ESWebViewFragment.WebPageType.DYNAMIC_TILE_URL.getNumericType(), false, dynamicUrl, postData, 0);
                androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.frame_layout, fragmentStack.push(fragment), "DYNAMIC");
                transaction.commit();
            } else {
                String url = dynamicUrl;
                CustomTabsIntent.Builder widget = new CustomTabsIntent.Builder();
                widget.setToolbarColor(ContextCompat.getColor(this, R.color.tealish));
                widget.setSecondaryToolbarColor(Color.WHITE);
                widget.addDefaultShareMenuItem();
                widget.setShowTitle(true);
                CustomTabsIntent launcher = widget.build();
                launcher.intent.setData(Uri.parse(url));
                startActivity(launcher.intent, null);
                // On the Custom Tab path nothing was put in frame_layout, so the activity finishes
                // right after starting the tab.
                this.finish();
            }
        }
    }
}
