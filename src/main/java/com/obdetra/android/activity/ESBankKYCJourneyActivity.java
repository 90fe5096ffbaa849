/*
 * Runs a step-by-step document and KYC journey. The journey type in the launch intent picks the
 * first step fragment. Later steps are pushed onto a private stack, and the top of that stack is
 * the fragment shown in the foreground frame. A sliding-up panel holds a separate fragment in its
 * own frame. Collapsing the panel, the toolbar back arrow and the system back key all check that
 * stack, and once it is empty the journey ends, going to the home screen when the activity was
 * opened as a deep link. Network replies are routed by request type in handleResponse, and the
 * activity is registered with the event bus only between onStart and onStop.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.listener.ContextHelper;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.listener.KycFlowListener;
import com.obdetra.android.fragment.ESFirstJobberStepsFragment;
import com.obdetra.android.fragment.ESFirstJobberVerifyEmailFragment;
import com.obdetra.android.fragment.ESPerfiosFragment;
import com.obdetra.android.fragment.ESPermissionDisburseFragment;
import com.obdetra.android.fragment.ESPickupDocumentFragment;
import com.obdetra.android.fragment.ESProductLimitInfoFragment;
import com.obdetra.android.fragment.ESRejectBankAccountDetailsFragment;
import com.obdetra.android.fragment.ESRejectContactDetailsFragment;
import com.obdetra.android.fragment.ESRejectStepsFragment;
import com.obdetra.android.fragment.BankSelectionHandler;
import com.obdetra.android.fragment.ReconfirmDetailsFragment;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.JourneyType;
import com.obdetra.android.utility.Utility;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dmax.dialog.SpotsDialog;

import java.util.Objects;
import java.util.Stack;

public class ESBankKYCJourneyActivity extends ESBaseActivity implements ResponseListener, FragmentHost {
    /**
     * Used as the log tag for every ErrorLogger call and as the source passed to reportError.
     */
    private final String tag = ESBankKYCJourneyActivity.class.getSimpleName();
    public SlidingUpPanelLayout slidingPanel;
    /**
     * Stays null until a fragment calls setCallback. handleResponse calls it only on a valid reply
     * in the ordinal-55 case, so it must be set before that request is sent, or the call throws
     * and is logged.
     */
    public FragmentHost.ClickCallback callback;
    /**
     * Sent as the transaction id of the cancel request when back is pressed on the Perfios step.
     * It is an empty string unless something assigns it first.
     */
    public String transactionId = "";
    @BindView(R.id.image_view_back)
    ImageView mImageViewBack;
    @BindView(R.id.toolbar_home)
    Toolbar mToolBar;
    @BindView(R.id.text_view_toolbar_title)
    TextView mTextViewToolBarTitle;
    /**
     * Records the foreground steps, with the top being the one in frame_lay_foreground. The
     * sliding-panel fragment is never pushed here; it is kept in currentFragment instead. Entries
     * are added by pushFragment, addFragment and showInitialFragment, and removed by handleBack,
     * popFragment and clearFragmentStack.
     */
    private final Stack<Fragment> fragmentStack = new Stack<>();
    /**
     * Read from the JOURNEY_TYPE extra, defaulting to 0, and compared against JourneyType numeric
     * values to choose the first step, the title and the finish behaviour.
     */
    private int journeyType;
    private AlertDialog progressDialog;
    /**
     * For KYC journeys, an empty value makes showInitialFragment hand over to
     * ESNewKycJourneyActivity instead of showing a step here.
     */
    private String requestType;
    /**
     * Holds the fragment last shown in the sliding panel. On collapse it is asked to save its
     * input, and permission results are forwarded to it.
     */
    private Fragment currentFragment = null;
    /**
     * Set only from the isDeepLink extra. finishJourney resets it so that a second call takes the
     * plain finish path.
     */
    private boolean isDeepLink = false;

    /**
     * Ends the journey in one of two ways. A deep-link launch opens ESHomeActivity before
     * finishing. Otherwise the activity simply finishes, first clearing the key_ipa preference for
     * the bank statement journey.
     */
    private void finishJourney() {
        if (isDeepLink) {
            isDeepLink = false;
            startActivity(new Intent(this, ESHomeActivity.class));
            finish();
        } else {

            if (journeyType == JourneyType.BANK_STATEMENT_JOURNEY.getNumericType()) {
                preferenceHelper.putBoolean("key_ipa", false);
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of setup matters. The layout must be set and bound before the toolbar is
        // touched, and the journey type and request type must be read before showInitialFragment
        // branches on them.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_esbankstatement);
            ButterKnife.bind(this, getWindow().getDecorView());
            if (getIntent().hasExtra("isDeepLink")) {
                isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
            }
            // This inner try means a toolbar failure is logged without skipping the panel and
            // first-step setup that follow.
            try {
                setSupportActionBar(mToolBar);
                (mToolBar.findViewById(R.id.image_view_help)).setVisibility(View.GONE);

                (mToolBar.findViewById(R.id.image_view_back)).setOnClickListener(new BackClickListener(this));
            } catch (Exception e) {
                ErrorLogger.log(e, tag);
                e.printStackTrace();
            }
            setupSlidingPanel();
            journeyType = getIntent().getIntExtra("JOURNEY_TYPE", 0);
            requestType = getIntent().getStringExtra("request_type");
            showInitialFragment();
            // Throws NullPointerException when profileCardPrefs is null. The outer catch logs it,
            // and by then the first step has already been committed.
            Objects.requireNonNull(profileCardPrefs);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Wires the panel's state listener and fade tap, and creates the progress dialog. Before this
     * runs, showProgress does nothing because the dialog is still null.
     */
    private void setupSlidingPanel() {
        try {
            slidingPanel =  findViewById(R.id.sliding_layout);
            slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(View panel, float slideOffset) {

                }

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    try {
                        // On collapse with an empty stack and the submit flag set, the flag is
                        // cleared so it cannot fire twice, and the journey ends. Otherwise the
                        // back arrow that showSlidingFragment hid is restored, the title is
                        // refreshed, and a reject-flow fragment in the panel saves what was
                        // entered.
                        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            if (fragmentStack.size() == 0 && preferenceHelper.getBoolean("submit")) {
                                preferenceHelper.putBoolean("submit", false);
                                finishJourney();
                                overridePendingTransition(0, 0);
                                return;
                            }
                            if (mImageViewBack != null)
                                mImageViewBack.setVisibility(View.VISIBLE);
                            updateTitle();
                            if (currentFragment instanceof ESRejectContactDetailsFragment) {
                                ((ESRejectContactDetailsFragment) currentFragment).saveContactDetails();
                            }
                            if (currentFragment instanceof ESRejectBankAccountDetailsFragment) {
                                ((ESRejectBankAccountDetailsFragment) currentFragment).saveBankDetails();
                            }
                        }
                        // Runs on every panel state change, not just on collapse.
                        pagerTapHandler.refresh(ESBankKYCJourneyActivity.this);
                    } catch (Exception e) {
                        ErrorLogger.log(e, tag);
                        e.printStackTrace();
                    }
                }
            });
            // A tap on the faded area collapses the panel, which reaches the COLLAPSED branch of
            // the listener above.
            slidingPanel.setFadeOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            });
            progressDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);
            // Keeps the new dialog hidden until a request asks for it.
            showProgress(false);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Only the UW suspend journey resets its title here; every other journey keeps whatever title
     * is currently set.
     */
    private void updateTitle() {
        if (journeyType == JourneyType.UW_SUSPEND_JOURNEY.getNumericType()) {
            setToolbarTitle(getString(R.string.share_doc_title));
        }
    }

    @Override
    public void handleBack() {
        try {
            if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                collapsePanel();
            } else {
                if (fragmentStack.size() > 0 && !(fragmentStack.peek() instanceof KycFlowListener.BackHandler && ((KycFlowListener.BackHandler) fragmentStack.peek()).handleBackPressed())) {

                    // Leaving the Perfios step posts a cancel request for transactionId and shows
                    // progress. The ONLINE_PERFIOS_CANCEL_REQUEST reply hides the progress again.
                    if (fragmentStack.peek().getClass().getName().equalsIgnoreCase(ESPerfiosFragment.class.getName())) {
                        String mmm = transactionId;
                        try {
                            CommonReqModel commonReqModel = new CommonReqModel();
                            commonReqModel.setRequestId("cancelTransaction");
                            commonReqModel.setTransId(mmm);
                            showProgress(true);
                            ApiRequest apiRequest = new ApiRequest(RequestType.ONLINE_PERFIOS_CANCEL_REQUEST, commonReqModel);
                            eventBus.post(apiRequest);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    fragmentStack.pop();
                    if (fragmentStack.size() == 0) {
                        finishJourney();
                        overridePendingTransition(0, 0);
                        return;
                    }
                    updateTitle();
                }
                // Covers a stack that was already empty when back was pressed, for example after
                // clearFragmentStack.
                if (fragmentStack.size() == 0) {
                    finishJourney();
                    overridePendingTransition(0, 0);
                    return;
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Re-shows the same instance that is kept on the stack, so a restored step keeps
                // its object state.
                fragmentTransaction.replace(R.id.frame_lay_foreground, fragmentStack.peek(), null);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void setPanelContent(View view) {
        try {
            slidingPanel.setDragView(view);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Permission results are forwarded only when the panel currently holds an
            // ESPermissionDisburseFragment.
            if (currentFragment instanceof ESPermissionDisburseFragment) {
                currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void clearFragmentStack() {
        try {
            if (fragmentStack != null) {
                fragmentStack.removeAllElements();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * One step opened on its own: the stack is emptied, so collapsing the panel after that step
     * (with the "submit" flag set) ends the journey.
     */
    public void startSingleStepFlow() {
        clearFragmentStack();
    }

    @Override
    public void pushFragment(Fragment fragment) {
        try {
            showProgress(false);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment1 = fragmentStack.push(fragment);
            fragmentTransaction.replace(R.id.frame_lay_foreground, fragment1, null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        try {
            ((TextView) mToolBar.findViewById(R.id.text_view_toolbar_title)).setText(title);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress(boolean value) {
        try {
            if (progressDialog != null) {
                progressDialog.setCancelable(false);
                if (value) progressDialog.show();
                else progressDialog.dismiss();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void addFragment(Fragment fragment, boolean isBackStack) {
        try {
            showProgress(false);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (isBackStack) {
                Fragment fragment1 = fragmentStack.push(fragment);
                fragmentTransaction.add(R.id.frame_lay_foreground, fragment1);
                fragmentTransaction.commit();
            } else {
                Fragment fragment1 = fragmentStack.push(fragment);
                fragmentTransaction.replace(R.id.frame_lay_foreground, fragment1, null);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Collapses the panel and, if no steps remain, ends the journey. Otherwise it restores the
     * title and the back arrow.
     */
    public void collapsePanel() {
        try {
            if (slidingPanel != null) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            if (fragmentStack.size() == 0) {
                finishJourney();
                overridePendingTransition(0, 0);
                return;
            }
            updateTitle();
            if (mImageViewBack != null)
                mImageViewBack.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    public ImageView getBackImageView() {
        return mImageViewBack;
    }

    /**
     * Resets the stack and picks the first step from journeyType. Example: all three bank
     * statement types open BankSelectionHandler, passing 3, the request type and a null argument.
     * A KYC journey with an empty requestType starts ESNewKycJourneyActivity with a slide
     * transition and finishes this one.
     */
    public void showInitialFragment() {
        try {
            if (fragmentStack != null) {
                fragmentStack.removeAllElements();
            }
            Fragment fragment = null;
            if (journeyType == JourneyType.BANK_STATEMENT_JOURNEY.getNumericType()
                    || journeyType == JourneyType.BANK_STATEMENT_RE_DO_JOURNEY.getNumericType()
                    || journeyType == JourneyType.BANK_STATEMENT_RE_UW_JOURNEY.getNumericType()) {
                fragment = BankSelectionHandler.newInstance(journeyType, requestType, 3, null);
            } else if (journeyType == JourneyType.KYC_JOURNEY.getNumericType()
                    || journeyType == JourneyType.LO_QUEUE_KYC_JOURNEY.getNumericType()) {
                if (!requestType.equalsIgnoreCase("")) {
                    // The last argument is true only for the LO queue KYC journey.
                    fragment = ESProductLimitInfoFragment.newInstance(requestType, true, journeyType != JourneyType.KYC_JOURNEY.getNumericType());
                } else {
                    Slide slideTransition = new Slide();
                    getWindow().setEnterTransition(slideTransition);
                    startActivity(new Intent(this, ESNewKycJourneyActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                    finish();
                }
            } else if (journeyType == JourneyType.LO_HOLD_JOURNEY.getNumericType()
                    || journeyType == JourneyType.UW_SUSPEND_JOURNEY.getNumericType()
                    || journeyType == JourneyType.SALARY_CARD_LO_HOLD_JOURNEY.getNumericType()) {
                if (journeyType == JourneyType.UW_SUSPEND_JOURNEY.getNumericType()) {
                    mTextViewToolBarTitle.setText(R.string.share_doc_title);
                } else {
                    mTextViewToolBarTitle.setText(R.string.reject_screen_title);
                }
                // Only the salary card hold journey sets this to true. All three hold and suspend
                // types share ESRejectStepsFragment and are told apart by param1 and param2.
                boolean isSalaryHold = false;
                if (journeyType == JourneyType.SALARY_CARD_LO_HOLD_JOURNEY.getNumericType()) {
                    isSalaryHold = true;
                }
                fragment = new ESRejectStepsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("param1", isSalaryHold);
                bundle.putInt("param2", journeyType);
                fragment.setArguments(bundle);
            } else if (journeyType == JourneyType.BLOCK_JOURNEY.getNumericType()) {
                mTextViewToolBarTitle.setText(R.string.reject_screen_title);
                fragment = new ESPickupDocumentFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("param1", true);
                bundle.putBoolean("param2", false);
                fragment.setArguments(bundle);
            } else if (journeyType == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType()) {
                mTextViewToolBarTitle.setText(R.string.reject_screen_title);
                String email = getIntent().getStringExtra("officeEmail");
                boolean isOfferLetterSubmmited = getIntent().getBooleanExtra("isOfferLetterSubmmited", false);
                fragment = new ESFirstJobberStepsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", email);
                bundle.putBoolean("param2", isOfferLetterSubmmited);
                fragment.setArguments(bundle);
            } else if (journeyType == JourneyType.FRESH_CUSTOMER_JOURNEY.getNumericType()) {
                mTextViewToolBarTitle.setText(R.string.verify_work_email_lbl);
                String officeEmail = getIntent().getStringExtra("officeEmail");
                fragment = new ESFirstJobberVerifyEmailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", officeEmail);
                bundle.putInt("param2", journeyType);
                fragment.setArguments(bundle);
            } else if (journeyType == JourneyType.REDO_UW_JOURNEY.getNumericType()) {
                mTextViewToolBarTitle.setText("Reconfirm details");
                fragment = new ReconfirmDetailsFragment();
            }
            // Whatever was chosen becomes the bottom entry, so popping it later ends the journey.
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment1 = fragmentStack.push(fragment);
            fragmentTransaction.replace(R.id.frame_lay_foreground, fragment1, null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void handleJourneyAction(int journeyType) {
        // Passes the journey action straight to ContextHelper with this activity as the context.
        ContextHelper.startJourneyAction(this, journeyType);
    }

    @Override
    public void setInteractionEnabled(boolean isEnabled) {
    }

    public void setHelpVisible(boolean visible) {
        try {
            if (visible) {
                mToolBar.findViewById(R.id.image_view_help).setVisibility(View.VISIBLE);
            } else {
                mToolBar.findViewById(R.id.image_view_help).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }

    }

    /**
     * Shows the fragment in the panel's own frame without touching the step stack. It hides the
     * back arrow until a collapse restores it, and records the fragment for save-on-collapse and
     * permission forwarding.
     */
    public void showSlidingFragment(Fragment fragment) {
        try {
            this.currentFragment = fragment;
            if (slidingPanel != null) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }
            if (mImageViewBack != null) {
                mImageViewBack.setVisibility(View.INVISIBLE);
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_lay_sliding, fragment, null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }

    }

    @Override
    public void handleResponse(ApiResponse response) {
        try {
            // dispatch on the request type; a case by number is one no request of this screen is tied to
            switch (response.requestType) {

                case ONLINE_PERFIOS_CANCEL_REQUEST:
                    showProgress(false);
                    // For a cancel request, only errors are reported; no dialog is shown either
                    // way.
                    if (response.statusCode == 200) {
                        if (!response.data.isValidFlag()) {
                            Utility.getInstance(this).reportError(tag, String.valueOf(response.statusCode), response.message);
                        }
                    } else {
                        Utility.getInstance(this).reportError(tag, String.valueOf(response.statusCode), response.message);
                    }
                    break;
                // Any other request type is matched on its enum ordinal, so reordering RequestType
                // changes which type reaches case 55.
                default: switch (response.requestType.ordinal()) {
                case 55:
                    showProgress(false);
                    if (response.statusCode == 200) {
                        // A 200 reply with a valid flag hands an E_NACH_SUCCESS bundle to the
                        // registered callback. Any other reply shows a dialog and is reported.
                        if (response.data.isValidFlag()) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("E_NACH_SUCCESS", true);
                            callback.onResult(bundle, "E_NACH_SUCCESS");
                        } else {
                            errorDialogHelper.showMessage(response.data.getMessage(), null, false, null);
                            Utility.getInstance(this).reportError(tag, String.valueOf(response.statusCode), response.message);
                        }
                    } else {
                        errorDialogHelper.showErrorCode(response.statusCode, null, null);
                        Utility.getInstance(this).reportError(tag, String.valueOf(response.statusCode), response.message);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (fragmentStack != null && fragmentStack.size() > 0) {
                fragmentStack.peek().onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    public void setCallback(FragmentHost.ClickCallback callback) {
        try {
            this.callback = callback;
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Reports each resume to the shared activity tracker.
            activityTracker.track(this);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Removes only the top record, with no fragment transaction, so the visible step does not
     * change. An empty stack is left as it is.
     */
    public void popFragment() {
        try {
            if (fragmentStack != null && fragmentStack.size() > 0) {
                fragmentStack.pop();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }
}
