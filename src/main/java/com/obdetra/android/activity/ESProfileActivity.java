/*
 * Runs the profile screen, where an image pager of profile sections sits above a sliding panel
 * that holds the form for one section. On creation it either shows a one-time overlay or shows a
 * loading dialog and posts a GET_PROFILE request on the event bus. onApiResponse caches each
 * returned section as JSON in preferences, updates the progress bar and may open the starting
 * form. Opening a form through showFragment anchors the panel and hides back and help, and
 * collapsing shows them again and notifies the form. currentFragment links showFragment, the panel
 * callbacks and permission results.
 */
package com.obdetra.android.activity;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.adapter.ProfileImagePagerAdapter;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.bean.requestmodels.ProfesionalDetailsReqModel;
import com.obdetra.android.fragment.ESContactDetailsFragment;
import com.obdetra.android.fragment.ESIdentificationDetailsFragment;
import com.obdetra.android.fragment.ESOverlayProfileFragment;
import com.obdetra.android.fragment.ESPersonalDetailsFragment;
import com.obdetra.android.fragment.ESProfessionalFragment;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.widget.ESCustomViewPager;
import com.obdetra.android.widget.FixedSpeedScroller;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dmax.dialog.SpotsDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;

public class ESProfileActivity extends ESBaseActivity implements ResponseListener {
    static final String TAG = ESProfileActivity.class.getSimpleName();

    @BindView(R.id.toolbar_home)
    Toolbar mToolBar;

    @BindView(R.id.image_view_back)
    ImageView mImageViewBack;

    @BindView(R.id.image_view_help)
    ImageView mImageViewHelp;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBarBottom;

    /**
     * A startPosition equal to this needs no form opened after the profile loads; onApiResponse
     * compares against it.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Restarted on each successful profile reply and cancelled in onDestroy.
     */
    CountDownTimer profileTimer;
    /**
     * Pending delayed page move and form opening from collapsePanel, kept so a newer call or
     * onDestroy can cancel it.
     */
    private CountDownTimer collapseTimer;
    /**
     * True while registered on the event bus; it stops onStart from registering a second time
     * after onCreate already has.
     */
    private boolean busRegistered = false;
    private AlertDialog loadingDialog;
    /**
     * Form index to open after the profile loads: the POSITION extra, or 1 when the extra is
     * absent.
     */
    private int startPosition = 0;
    private ESCustomViewPager viewPager;
    private SlidingUpPanelLayout slidingPanel;
    /**
     * The form last placed in the panel, null until showFragment first runs; panel collapses and
     * permission results are routed to it.
     */
    private Fragment currentFragment = null;
    /**
     * Set from the isDeepLink extra; it decides whether leaving this screen also starts the home
     * screen.
     */
    private boolean isDeepLink = false;
    private ProfileImagePagerAdapter pagerAdapter;

    /**
     * Static and given the activity explicitly. It builds a bottom sheet menu with three entries,
     * and each listener receives both the activity and the dialog. The sheet's parent container is
     * made transparent so only the inflated layout's own background shows.
     */
    static void showBottomMenu(ESProfileActivity activity) {
        try {
            final BottomSheetDialog dialog = new BottomSheetDialog(activity);
            View sheetView = activity.getLayoutInflater().inflate(R.layout.layout_bottom_sheet_menu, null);
            dialog.setContentView(sheetView);
            ((View) sheetView.getParent()).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            sheetView.findViewById(R.id.lin_lay_menu_dialog_loan_calculator).setOnClickListener(new LoanCalculatorClickListener(activity, dialog));
            sheetView.findViewById(R.id.lin_lay_menu_dialog_faq).setOnClickListener(new FaqClickListener(activity, dialog));
            sheetView.findViewById(R.id.lin_lay_menu_dialog_cancel).setOnClickListener(new MenuCancelClickListener(activity, dialog));
            dialog.show();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    private void finishToHome() {
        // From a deep link the home activity is started before finishing, and the flag is cleared
        // so a second call only finishes.
        if (isDeepLink) {
            isDeepLink = false;
            startActivity(new Intent(this, ESHomeActivity.class));
            finish();
        } else {
            finish();
        }
    }

    private void setupViews() {
        try {
            // Toolbar and panel setup sit in separate try blocks, so a failure in the first still
            // lets the panel and pager be set up.
            setupToolbar(mToolBar);
            mImageViewHelp.setOnClickListener(new HelpClickListener(this));
            mImageViewBack.setOnClickListener(new BackClickListener(this));
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }

        try {
            slidingPanel = findViewById(R.id.sliding_layout);
            slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                }

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    try {
                        // Only a collapse restores back and help and notifies the form, and only
                        // three form types have onPanelCollapsed, so an identification form gets
                        // no call. The keyboard is hidden on every state change.
                        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            if (mImageViewBack != null) {
                                mImageViewBack.setVisibility(View.VISIBLE);
                            }
                            if (mImageViewHelp != null) {
                                mImageViewHelp.setVisibility(View.VISIBLE);
                            }
                            if (currentFragment instanceof ESPersonalDetailsFragment) {
                                ((ESPersonalDetailsFragment) currentFragment).onPanelCollapsed();
                            } else if (currentFragment instanceof ESProfessionalFragment) {
                                ((ESProfessionalFragment) currentFragment).onPanelCollapsed();
                            } else if (currentFragment instanceof ESContactDetailsFragment) {
                                ((ESContactDetailsFragment) currentFragment).onPanelCollapsed();
                            }
                        }
                        dialogUtils.hideKeyboard(ESProfileActivity.this);
                    } catch (Exception e) {
                        ErrorLogger.log(e, TAG);
                        e.printStackTrace();
                    }
                }
            });
            // A tap on the faded area outside the panel collapses it, which runs the collapse
            // branch above.
            slidingPanel.setFadeOnClickListener(v -> slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED));
            pagerAdapter = new ProfileImagePagerAdapter(this);
            viewPager = findViewById(R.id.view_pager_image);
            viewPager.setScaleEnabled(true);
            viewPager.setFadeEnabled(true);
            viewPager.setFadeFactor(0.4f);
            viewPager.setAdapter(pagerAdapter);

            // Swap the pager's internal scroller ("B" is its field name in the shrunk ViewPager)
            Field mScroller = ViewPager.class.getDeclaredField("B");
            // With the private scroller field opened up, page animations, including the
            // setCurrentItem in collapsePanel, run through FixedSpeedScroller.
            mScroller.setAccessible(true);

            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
            viewPager.setOnItemClickListener(new PagerTapHandler(this));
            // Created last, and showLoading skips a null dialog, so if any earlier step in this
            // block throws, no loading dialog is ever shown.
            loadingDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);
            showLoading(false);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public void handleBackPress() {
        try {
            // Only EXPANDED collapses. ANCHORED, the state showFragment sets, and COLLAPSED both
            // leave through finishToHome. Collapsing with isList false moves no page and opens no
            // form.
            if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                collapsePanel(false, 0);
            } else {
                finishToHome();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public void setPanelContent(View contentView) {
        try {
            // The drag view is the part of the panel the user drags to slide it.
            slidingPanel.setDragView(contentView);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public void showLoading(boolean visible) {
        if (loadingDialog != null) {
            // Made non-cancelable on every call, so the user cannot dismiss it.
            loadingDialog.setCancelable(false);
            if (visible) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Collapses the panel and shows back and help at once; with isList true it also schedules a
     * page move to pos and then that form. Example with the 1100 ms timer and 500 ms interval: the
     * first tick reports about 1100 ms left, 1100/500 = 2, so nothing moves; the next reports
     * about 600, 600/500 = 1, so the pager moves to pos; onFinish after about 1.1 s calls
     * showFragment(pos), which anchors the panel again.
     */
    public void collapsePanel(boolean isList, int pos) {
        try {
            if (slidingPanel != null) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                if (isList) {
                    if (viewPager != null) {
                        // Move the pager halfway through, then open the matching form
                        if (collapseTimer != null) {
                            collapseTimer.cancel();
                        }
                        final CountDownTimer viewPagerCurrentPosition = collapseTimer = new CountDownTimer(1100, 500) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long diff = millisUntilFinished / 500;
                                if (diff == 1) {
                                    viewPager.setCurrentItem(pos);
                                }
                            }

                            @Override
                            public void onFinish() {
                                showFragment(pos);
                            }
                        }.start();
                    }
                }
            }
            if (mImageViewBack != null) {
                mImageViewBack.setVisibility(View.VISIBLE);
            }
            if (mImageViewHelp != null) {
                mImageViewHelp.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public void openMenu() {
        try {
            // This and dismissProfileCard both set the same profile-card preference to true before
            // leaving.
            profileCardPrefs.putBoolean(getString(R.string.new_app_profile_card), true);
            Intent bottomIntent = new Intent(ESProfileActivity.this, ESMenuActivity.class);
            // The menu opens with position 100 and a scene transition, then this screen leaves
            // through finishToHome, which also starts the home screen when opened from a deep
            // link.
            bottomIntent.putExtra("menu_position", 100);
            startActivity(
                    bottomIntent,
                    ActivityOptions.makeSceneTransitionAnimation(ESProfileActivity.this).toBundle()
            );

            finishToHome();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public void dismissProfileCard() {
        try {
            profileCardPrefs.putBoolean(getString(R.string.new_app_profile_card), true);
            finishToHome();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public void setProgressValue(int progress) {
        try {
            if (mProgressBarBottom != null) {
                mProgressBarBottom.setProgress(progress);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /** A tap on a page of the image pager opens that page's form. */
    public void onPageTapped(int position) {
        showFragment(position);
    }

    /**
     * Anchors the panel and places a new form in frame_lay_sliding, replacing any earlier one: 0
     * personal, 1 professional, 2 contact, 3 identification. Forms 2 and 3 get a boolean false as
     * param1 where the others get a null string. Any other position keeps the previous
     * currentFragment.
     */
    public void showFragment(int position) {
        try {
            if (slidingPanel != null)
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            if (position == 0) {
                Fragment fragment = new ESPersonalDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", null);
                bundle.putString("param2", null);
                fragment.setArguments(bundle);
                currentFragment = fragment;
            } else if (position == 1) {
                Fragment fragment = new ESProfessionalFragment();
                Bundle bundle = new Bundle();
                bundle.putString("param1", null);
                bundle.putString("param2", null);
                fragment.setArguments(bundle);
                currentFragment = fragment;
            } else if (position == 2) {
                Fragment fragment = new ESContactDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("param1", false);
                bundle.putString("param2", null);
                fragment.setArguments(bundle);
                currentFragment = fragment;
            } else if (position == 3) {
                Fragment fragment = new ESIdentificationDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("param1", false);
                bundle.putString("param2", null);
                fragment.setArguments(bundle);
                currentFragment = fragment;
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_lay_sliding, currentFragment, null);
            // commitAllowingStateLoss lets this run from timer and reply callbacks after state may
            // already be saved, at the cost of losing the change if the activity is later
            // restored.
            fragmentTransaction.commitAllowingStateLoss();
            // Back and help stay hidden while a form is open; a collapse shows them again.
            if (mImageViewBack != null) {
                mImageViewBack.setVisibility(View.INVISIBLE);
            }
            if (mImageViewHelp != null) {
                mImageViewHelp.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onApiResponse(ApiResponse apiResponse) {
        try {
            // Only the profile reply is handled.
            if (apiResponse.requestType == RequestType.GET_PROFILE) {
                try {
                    // Loading is dismissed on every GET_PROFILE reply, success or failure.
                    showLoading(false);
                    // Success needs status 200 and a body. Each non-null section is stored as JSON
                    // under its own key, replacing the old value, and a missing section leaves the
                    // older cached value in place.
                    if (apiResponse.statusCode == HttpURLConnection.HTTP_OK && apiResponse.baseResponse != null) {
                        baseResponseModel = apiResponse.baseResponse;
                        if (baseResponseModel.getBasicDetailsReqModel() != null) {
                            preferenceHelper.putString("key_personal_details", new Gson().toJson(baseResponseModel.getBasicDetailsReqModel()));
                        }
                        if (baseResponseModel.getProfesionalDetailsReqModel() != null) {
                            preferenceHelper.putString("key_professional_details", new Gson().toJson(baseResponseModel.getProfesionalDetailsReqModel()));
                        }
                        if (baseResponseModel.getContactDetailsReqModel() != null) {
                            preferenceHelper.putString("key_contact_details", new Gson().toJson(baseResponseModel.getContactDetailsReqModel()));
                        }
                        if (baseResponseModel.getProfileCompletedVo() != null) {
                            if (baseResponseModel.getProfileCompletedVo().getIdentificationUrl() != null) {
                                preferenceHelper.putString("key_identification_details", baseResponseModel.getProfileCompletedVo().getIdentificationUrl());
                            }
                            // The bar shows the completion value the server reports.
                            mProgressBarBottom.setProgress(baseResponseModel.getProfileCompletedVo().getProfileProgress());
                        }
                        // A non-empty PAN is merged into the cached professional details. The JSON
                        // stored just above, or a new model when none is cached, is read back,
                        // given the PAN and written again, so the PAN is kept even when the reply
                        // has no professional section.
                        if (baseResponseModel.getPanNo() != null && !baseResponseModel.getPanNo().equals("")) {
                            ProfesionalDetailsReqModel profesionalDetailsReqModel;
                            if (preferenceHelper.getString("key_professional_details") != null && !
                                    preferenceHelper.getString("key_professional_details").equals("")) {
                                profesionalDetailsReqModel =
                                        new Gson().fromJson(preferenceHelper.getString("key_professional_details"),
                                                ProfesionalDetailsReqModel.class);
                            } else {
                                profesionalDetailsReqModel = new ProfesionalDetailsReqModel();
                            }
                            profesionalDetailsReqModel.setPanId(apiResponse.baseResponse.getPanNo());

                            preferenceHelper.putString("key_professional_details", new Gson().toJson(profesionalDetailsReqModel));
                        }
                        try {
                            if (profileTimer != null) {
                                profileTimer.cancel();
                            }
                            // The running profile timer is cancelled and replaced by a new 10 s
                            // timer that ticks every second, so repeated replies leave just one
                            // timer running.
                            profileTimer = new ProfileCountDownTimer(this, 10000, 1000).start();
                        } catch (Exception e) {
                            ErrorLogger.log(e, TAG);
                            e.printStackTrace();
                        }
                    } else {
                        // A failed reply shows an error anchored to the sliding panel, and the
                        // pager positioning below still runs.
                        errorDialogHelper.showError(apiResponse.statusCode, slidingPanel);
                    }
                    // After either outcome the pager moves to startPosition, and any position
                    // other than 0 also opens its form. Example: with no POSITION extra,
                    // startPosition is 1, so the professional form opens.
                    viewPager.setCurrentItem(startPosition);
                    if (startPosition != DEFAULT_POSITION)
                        showFragment(startPosition);
                } catch (Exception e) {
                    ErrorLogger.log(e, TAG);
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through handleBackPress, so an expanded panel collapses before the screen is
        // left.
        handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_esprofile);

            // Read before binding and used only once the profile reply arrives.
            startPosition = getIntent().getIntExtra("POSITION", 1);
            ButterKnife.bind(this, getWindow().getDecorView());
            if (getIntent().hasExtra("isDeepLink")) {
                isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
            }
            // setupViews needs the bound views and creates loadingDialog, so it runs before bus
            // registration and the request below.
            setupViews();
            // Registration happens here on creation, and onStop unregisters. onStart registers
            // again when the activity returns from stopped.
            if (eventBus != null) {
                eventBus.register(this);
                busRegistered = true;
            }

            // The overlay shows only when neither flag is set, and both are set together so it
            // appears once. On that visit no profile request is posted from here.
            if (!(preferenceHelper.getBoolean("key_show_overlay")) && !preferenceHelper.getBoolean("key_is_existing_customer")) {
                preferenceHelper.putBoolean("key_is_existing_customer", true);
                preferenceHelper.putBoolean("key_show_overlay", true);

                ESOverlayProfileFragment overlayProfileFragment = new ESOverlayProfileFragment();
                overlayProfileFragment.show(getSupportFragmentManager(), overlayProfileFragment.getTag());
            } else {
                try {
                    // Loading is shown before posting, and onApiResponse dismisses it when the
                    // GET_PROFILE reply comes.
                    showLoading(true);
                    ApiRequest apiRequest = new ApiRequest(RequestType.GET_PROFILE, new BaseRequest());
                    eventBus.post(apiRequest);
                } catch (Exception e) {
                    ErrorLogger.log(e, TAG);
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Only an identification details form receives permission results, and the exact
            // class-name match excludes subclasses.
            if (currentFragment.getClass().getName().equalsIgnoreCase(ESIdentificationDetailsFragment.class.getName())) {
                currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityTracker.setCurrentActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first onStart after onCreate finds busRegistered already true and skips this; once
        // onStop has cleared it, the next start registers again.
        if (eventBus != null && !busRegistered) {
            eventBus.register(this);
            busRegistered = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (eventBus != null) {
            eventBus.unregister(this);
            busRegistered = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled before destruction, so neither fires after the activity is
        // gone; a pending collapseTimer would otherwise move the pager and commit a form.
        if (profileTimer != null) {
            profileTimer.cancel();
        }
        if (collapseTimer != null) {
            collapseTimer.cancel();
        }
        super.onDestroy();
    }
}
