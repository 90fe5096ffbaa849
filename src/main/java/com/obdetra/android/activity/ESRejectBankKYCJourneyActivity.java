/*
 * Hosts a bank-statement journey screen. It reads the journey type, month count and PerfiosInfo
 * from the launching intent, picks a first fragment for that type, and shows fragments in a
 * foreground frame while keeping them on a stack for back navigation. A sliding-up panel holds a
 * second fragment, and collapsing it restores the back icon and tells contact or bank-account
 * detail fragments. Back presses close an expanded panel, let a BackHandler fragment take the
 * press, or pop the stack, sending a cancel request when leaving the Perfios fragment. Responses
 * arrive through the event bus, which is registered from onStart to onStop.
 */
package com.obdetra.android.activity;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.PerfiosInfo;
import com.obdetra.android.listener.ContextHelper;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.listener.KycFlowListener;
import com.obdetra.android.fragment.ESRejectBankAccountDetailsFragment;
import com.obdetra.android.fragment.ESRejectContactDetailsFragment;
import com.obdetra.android.fragment.ESRejectPerfiosFragment;
import com.obdetra.android.ui.main.views.fragments.BankStatementFragment;
import com.obdetra.android.fragment.BankSelectionHandler;
import com.obdetra.android.utility.JourneyType;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.utility.ErrorLogger;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dmax.dialog.SpotsDialog;

import java.util.Objects;
import java.util.Stack;

public class ESRejectBankKYCJourneyActivity extends ESBaseActivity implements ResponseListener, FragmentHost {
    private static final String TAG = ESProfileActivity.class.getSimpleName();

    @BindView(R.id.toolbar_home) Toolbar mToolBar;
    @BindView(R.id.text_view_toolbar_title) TextView mTextViewToolBarTitle;
    @BindView(R.id.image_view_back) ImageView mImageViewBack;

    public SlidingUpPanelLayout slidingPanel;
    private AlertDialog progressDialog;
    private PerfiosInfo perfiosInfo;

    /**
     * totalMonths stays 3 unless the intent carries "TotalMonths".
     */
    private int journeyType, totalMonths = 3;
    /**
     * Last fragment put in the sliding panel; the collapse listener uses its type to decide which
     * onPanelCollapsed to call.
     */
    private Fragment slidingFragment = null;
    /**
     * Sent as the trans id of the cancel request when backing out of the Perfios fragment; it
     * stays empty unless something outside this class sets it.
     */
    public String transactionId = "";
    /**
     * Foreground fragments in the order shown; the top one is the fragment in
     * frame_lay_foreground, and an empty stack on back or collapse finishes the activity.
     */
    private final Stack<Fragment> fragmentStack = new Stack<>();

    /**
     * Must run after setContentView, since it finds the panel by id; it also creates the progress
     * dialog, so showProgress does nothing before this runs.
     */
    private void initSlidingPanel() {
        try {
            slidingPanel = findViewById(R.id.sliding_layout);
            slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(View view, float v) {
                }

                @Override
                public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState onPanelState, SlidingUpPanelLayout.PanelState offPanelState) {
                    try {
                        // The third argument is the state the panel has moved to, so this acts
                        // only on arriving at COLLAPSED.
                        if (offPanelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            // With nothing on the stack there is no screen left behind the panel,
                            // so closing it ends the activity.
                            if (fragmentStack.size() == 0) {
                                finish();
                                return;
                            }

                            // showSlidingFragment hid the back icon while the panel was open; it
                            // is shown again once the panel closes.
                            if (mImageViewBack != null)
                                mImageViewBack.setVisibility(View.VISIBLE);

                            if (slidingFragment instanceof ESRejectContactDetailsFragment)
                                ((ESRejectContactDetailsFragment) slidingFragment).onPanelCollapsed();

                            if (slidingFragment instanceof ESRejectBankAccountDetailsFragment)
                                ((ESRejectBankAccountDetailsFragment) slidingFragment).onPanelCollapsed();
                        }

                        // The refresh runs on every state change, not only on collapse.
                        uiHelper.refresh(ESRejectBankKYCJourneyActivity.this);
                    } catch (Exception e) {
                        ErrorLogger.log(e, TAG);
                        e.printStackTrace();
                    }
                }
            });
            // A tap on the faded area outside the panel closes it, which then reaches the collapse
            // handling above.
            slidingPanel.setFadeOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            });

            progressDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);
            // The dialog starts dismissed.
            showProgress(false);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityTracker.onActivityResumed(this);
    }

    @Override
    public void navigateBack() {
        try {
            // Only EXPANDED counts: that press just closes the panel and leaves the stack alone,
            // while an ANCHORED panel, the state showSlidingFragment sets, falls through to the
            // stack handling.
            if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)
                collapsePanel();
            else {
                // The top is popped only if it is not a BackHandler or its handleBackPress returns
                // false; when it returns true nothing is popped and the code below puts that same
                // top fragment in the frame again.
                if (fragmentStack.size() > 0 && (!(fragmentStack.peek() instanceof KycFlowListener.BackHandler) || !((KycFlowListener.BackHandler) fragmentStack.peek()).handleBackPress())) {
                    // Compares exact class names, so a subclass of ESRejectPerfiosFragment does
                    // not send the cancel request.
                    if (fragmentStack.peek().getClass().getName().equalsIgnoreCase(ESRejectPerfiosFragment.class.getName())) {
                        String transId = transactionId;
                        try {
                            CommonReqModel cancelTransactionReqModel = new CommonReqModel();
                            cancelTransactionReqModel.setRequestId("cancelTransaction");
                            cancelTransactionReqModel.setTransId(transId);
                            // The progress shown here is hidden by onResponseEvent when the cancel
                            // response arrives; the pop below does not wait for it.
                            showProgress(true);
                            ApiRequest apiRequest = new ApiRequest(RequestType.ONLINE_PERFIOS_CANCEL_REQUEST, cancelTransactionReqModel);
                            eventBus.post(apiRequest);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The pop happens even if building or posting the cancel request threw.
                    fragmentStack.pop();
                }

                if (fragmentStack.size() == 0)
                    finish();
                else {
                    // Left-to-right animations, the reverse of showFragment's, make the step look
                    // like going back.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                    transaction.replace(R.id.frame_lay_foreground, fragmentStack.peek(), null);
                    transaction.commit();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onJourneyStep(int step) {
        ContextHelper.onJourneyStep(this, step);
    }

    @Override
    public void onPanelLocked(boolean locked) {
    }

    @Override
    public void onFragmentAttached(Fragment fragment, boolean initialize) {
    }

    @Override
    public void setPanelDragView(View dragView) {
        try {
            slidingPanel.setDragView(dragView);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void clearFragmentStack() {
        try {
            if (fragmentStack != null)
                fragmentStack.removeAllElements();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void showFragment(Fragment fragment) {
        try {
            showProgress(false);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
            transaction.replace(R.id.frame_lay_foreground, fragmentStack.push(fragment), null);
            transaction.commit();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        ((TextView) mToolBar.findViewById(R.id.text_view_toolbar_title)).setText(title);
    }

    @Override
    public void showProgress(boolean flag) {
        // The dialog is made non-cancelable each time, so the user cannot dismiss it; it goes away
        // only through showProgress(false).
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            if (flag)
                progressDialog.show();
            else
                progressDialog.dismiss();
        }
    }

    @Override
    public void onFragmentInfo(FragmentHost.ActionListener callback) {
    }

    /**
     * Restores the back icon that showSlidingFragment hid, as well as closing the panel.
     */
    public void collapsePanel() {
        try {
            if (slidingPanel != null)
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

            if (mImageViewBack != null)
                mImageViewBack.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public ImageView getImageViewBack() {
        return mImageViewBack;
    }

    /**
     * Starts the stack over with one fragment chosen by journeyType. For example,
     * REQUIRE_BANK_STATEMENT_JOURNEY with no "TotalMonths" extra gets
     * BankSelectionHandler.newInstance(type, null, 3, perfiosInfo), while
     * LO_BANK_STATEMENT_JOURNEY always passes null PerfiosInfo.
     */
    public void initJourney() {
        try {
            if (fragmentStack != null)
                fragmentStack.removeAllElements();

            Fragment fragment = null;
            if (journeyType == JourneyType.REJECT_BANK_STATEMENT_JOURNEY.getNumericType()) {
                mTextViewToolBarTitle.setText(R.string.bank_statement_screen_title);
                // BankStatementFragment gets the PerfiosInfo and journey type as arguments under
                // "param1" and "param2".
                fragment = new BankStatementFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("param1", perfiosInfo);
                bundle.putInt("param2", journeyType);
                fragment.setArguments(bundle);
            } else if (journeyType == JourneyType.REQUIRE_BANK_STATEMENT_JOURNEY.getNumericType()) {
                mTextViewToolBarTitle.setText(R.string.bank_statement_screen_title);
                fragment = BankSelectionHandler.newInstance(journeyType, null, totalMonths, perfiosInfo);
            } else if (journeyType == JourneyType.LO_BANK_STATEMENT_JOURNEY.getNumericType()) {
                mTextViewToolBarTitle.setText(R.string.bank_statement_screen_title);
                fragment = BankSelectionHandler.newInstance(journeyType, null, totalMonths, null);
            } else if (journeyType == JourneyType.KYC_JOURNEY.getNumericType()) {
                // The KYC journey is handed to ESNewKycJourneyActivity with a slide transition,
                // and this activity finishes without pushing a fragment.
                Slide slideTransition = new Slide();
                getWindow().setEnterTransition(slideTransition);
                Intent i = new Intent(this, ESNewKycJourneyActivity.class);
                startActivity(i, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                finish();
                return;
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_lay_foreground, fragmentStack.push(fragment), null);
            transaction.commit();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * The sliding fragment is not pushed onto fragmentStack, so back navigation never pops it; it
     * is only recorded for the collapse listener.
     */
    public void showSlidingFragment(Fragment fragment) {
        try {
            slidingFragment = fragment;

            if (slidingPanel != null)
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

            if (mImageViewBack != null)
                mImageViewBack.setVisibility(View.INVISIBLE);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_lay_sliding, fragment, null);
            transaction.commit();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseEvent(ApiResponse response) {
        try {
            // cases are request types; a case by number is one no request of this screen is tied to
            switch (response.requestType) {
                default: switch (response.requestType.ordinal()) {
                // A 200 response for this type hides the progress dialog; any other status leaves
                // it shown.
                case 6:
                    if (response.statusCode == 200) {
                        showProgress(false);
                    }
                    break;
                } break;


                case ONLINE_PERFIOS_CANCEL_REQUEST:
                    // The dialog shown by navigateBack is hidden whatever the status; a non-200
                    // status goes to handleError with the code as a string.
                    showProgress(false);
                    if (response.statusCode != 200) {
                        Utility.getInstance(this).handleError(TAG,
                                String.valueOf(response.statusCode),
                                response.message);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through navigateBack, so panel collapse, BackHandler fragments
        // and stack popping apply instead of the default finish.
        navigateBack();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The bus registration lasts from onStart to onStop, so onResponseEvent is not registered
        // to receive events while the activity is stopped.
        if (eventBus != null)
            eventBus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (eventBus != null)
            eventBus.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The layout and ButterKnife binding come first because the toolbar and panel setup
            // below use the bound and looked-up views.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_esbankstatement);
            ButterKnife.bind(this, getWindow().getDecorView());

            try {
                setSupportActionBar(mToolBar);
                // Help is hidden on this screen; the toolbar's back icon gets its own click
                // listener.
                mToolBar.findViewById(R.id.image_view_help).setVisibility(View.GONE);
                mToolBar.findViewById(R.id.image_view_back).setOnClickListener(new BackClickListener(this));
            } catch (Exception e) {
                ErrorLogger.log(e, TAG);
                e.printStackTrace();
            }

            // The panel and dialog are set up before initJourney, and the extras are read first
            // because initJourney branches on them.
            initSlidingPanel();
            // With no "JOURNEY_TYPE" extra the type is 0.
            journeyType = getIntent().getIntExtra("JOURNEY_TYPE", 0);
            if (getIntent().hasExtra("TotalMonths"))
                totalMonths = getIntent().getIntExtra("TotalMonths", 3);

            if (getIntent().hasExtra("PerfiosInfo"))
                perfiosInfo = (PerfiosInfo) getIntent().getSerializableExtra("PerfiosInfo");

            initJourney();

            // Throws NullPointerException if screenTracker is null, which the catch below logs.
            Objects.requireNonNull(screenTracker);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }
}
