/*
 * Runs the home screen: a toolbar, a drawer menu, and a two-page pager holding a dashboard
 * fragment and an offers web page under custom tabs. onCreate reads the deep-link extras first,
 * then initViews builds the toolbar, menu, pager and tabs in that order, since each step needs the
 * one before it. updateBaseLayout fills an overlay card from a JourneyVo and reveals it after a
 * delay, and handleJourney maps the journey type to the screen to open. Logout and soft-hit
 * requests are posted on eventBus behind a progress dialog. onApiResponse handles their replies,
 * with the activity registered on the bus from onStart to onStop.
 */
package com.obdetra.android.activity;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdetra.android.R;
import com.obdetra.android.adapter.MenuAdapter;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.bean.responsemodels.JourneyVo;
import com.obdetra.android.listener.KycFlowListener;
import com.obdetra.android.fragment.ESDashBoardFragment;
import com.obdetra.android.fragment.ESOverlayFragment;
import com.obdetra.android.fragment.ESWebViewFragment;
import com.obdetra.android.lohold.ESLoHoldActivity;
import com.obdetra.android.salarycard.model.response.SalaryCardVo;
import com.obdetra.android.salarycard.view.activities.ESOnBoardingScreenActivity;
import com.obdetra.android.salarycard.view.activities.ESSalaryCardActivity;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.AppConfig;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.JourneyType;
import app.util.PermissionHelper;
import app.util.ScreenId;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.ESFixedViewPager;
import com.facebook.login.LoginManager;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import dmax.dialog.SpotsDialog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

public class ESHomeActivity extends ESBaseActivity implements ResponseListener {

    /**
     * Used as the source label for every ErrorLogger, dialogUtils and reporting call in this
     * activity.
     */
    private final String tag = ESHomeActivity.class.getSimpleName();
    @BindView(R.id.text_view_bl_top_title)
    TextView mTextViewBLTopTitle;
    @BindView(R.id.text_view_bl_top_sub_title)
    TextView mTextViewBLTopSubTitle;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ESFixedViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.rel_lay_nav_header)
    RelativeLayout mRelLayNavHeader;
    @BindView(R.id.avl_loading_indicator_view)
    AVLoadingIndicatorView mLoadingIndicatorView;
    @BindView(R.id.rel_lay_bl_bottom)
    LinearLayout mRelLayBLBottom;
    @BindView(R.id.rel_lay_bl_top)
    LinearLayout mRelLayBLTop;
    @BindView(R.id.progress_bar_base_layout)
    ProgressBar mProgressBarBaseLayout;
    @BindView(R.id.txt_vw_bl_bottom_next)
    TextView mTextViewBLBottomNext;
    @BindView(R.id.txt_vw_bl_bottom_title)
    TextView mTextViewBLBottomTitle;
    @BindView(R.id.txt_vw_bl_top_next)
    TextView mTextViewBLTopNext;
    @BindView(R.id.base_layout_parent_view)
    View mBaseLayoutParentView;
    @BindView(R.id.img_vw_bl_logo)
    ImageView mImageViewBlLogo;
    @BindView(R.id.view_base_layout_opacity)
    View mViewBaseLayoutOpacity;
    /**
     * Index of the dashboard page. The overlay card may only be visible while the pager is on this
     * page.
     */
    public static final int DEFAULT_PAGE = 0;
    /**
     * The only push in this class is the dashboard fragment in setupViewPager, so peek() in
     * onActivityResult always returns that fragment.
     */
    private final Stack<Fragment> fragmentStack = new Stack<>();
    private HomePagerAdapter pagerAdapter;
    /**
     * Created in initViews. Until then it is null, and showProgress does nothing.
     */
    private AlertDialog progressDialog;
    /**
     * Set from the launching intent in onCreate. It is cleared after the deep-link target (offer
     * page or rate-us dialog) is acted on, so the same target is not opened twice.
     */
    private boolean isDeepLink = false;
    private ScreenId screenId = ScreenId.SCREEN_DEFAULT;
    /**
     * Set only when the delayed timer in updateBaseLayout finishes, and cleared whenever the card
     * is hidden. The page-change listener reads it to decide whether returning to page 0 shows the
     * card again.
     */
    private boolean baseLayoutVisible = false;
    /**
     * Must be supplied through setSalaryCardVo before a SALARY_CARD_NEW_JOURNEY reaches
     * handleJourney; otherwise openSalaryCardJourney opens nothing.
     */
    private SalaryCardVo salaryCardVo;
    /**
     * First back press sets this and shows the press-again snackbar. A second press while it is
     * still true finishes the activity. Nothing in this method clears it; ExitRunnable is posted
     * to run after 3000 ms.
     */
    boolean backPressedOnce = false;

    /**
     * Backs the pager with two parallel lists, where index i of fragments pairs with index i of
     * titles. Pages are only appended through addFragment and never removed.
     */
    class HomePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public HomePagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returning POSITION_NONE makes ViewPager treat every page as changed whenever
         * notifyDataSetChanged is called, so the pages are rebuilt. The successful
         * SOFT_HIT_REQUEST branch of onApiResponse relies on this to refresh the dashboard and
         * offers pages.
         */
        @Override
        public int getItemPosition(Object object) {
            // PagerAdapter.POSITION_NONE
            return -2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * The fragment and its title are added together so getItem and getPageTitle stay
         * index-aligned. For example, after the two calls in setupViewPager, position 1 yields the
         * offers fragment and the title "Offers".
         */
        public void addFragment(Fragment fragment, String title) {
            try {
                fragments.add(fragment);
                titles.add(title);
            } catch (Exception e) {
                ErrorLogger.log(e, tag);
                e.printStackTrace();
            }
        }
    }

    /**
     * The order matters. setupViewPager must attach the adapter before setupWithViewPager can
     * create tabs from its pages. setupTabs then needs those two tabs to exist, because
     * getTabAt(0) and getTabAt(1) would otherwise return null.
     */
    private void initViews() {
        try {
            setupToolbar();
            try {
                // The menu is wired in its own try block, so a failure here is logged while the
                // pager and tabs are still set up.
                MenuAdapter menuAdapter = new MenuAdapter(this, 0);
                ListView listViewMenuItems = findViewById(R.id.list_menu_items);
                listViewMenuItems.setOnItemClickListener(this::onMenuItemClick);
                listViewMenuItems.setAdapter(menuAdapter);
            } catch (Exception e) {
                ErrorLogger.log(e, tag);
                e.printStackTrace();
            }
            mViewPager.setSwipeEnabled(Boolean.TRUE);
            setupViewPager(mViewPager);
            mTabLayout.setupWithViewPager(mViewPager);
            progressDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);
            setupTabs();
            // The overlay fragment is shown whenever the existing-customer preference is false,
            // which includes a fresh install where the key was never written.
            if (!preferenceHelper.getBoolean("key_is_existing_customer")) {
                ESOverlayFragment fragment = new ESOverlayFragment();
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
            // Show rate us dialog only from deep link
            if (isDeepLink && screenId == ScreenId.SCREEN_RATE_US) {
                isDeepLink = false;
                dialogUtils.showRateUsDialog();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * to set the title bar with all methods
     */
    private void setupToolbar() {
        try {
            // The three toolbar icons get their listeners from their own views inside the toolbar,
            // so the action bar has to be set up on mToolBar first.
            setupActionBar(mToolBar);
            mToolBar.findViewById(R.id.image_view_notification).setOnClickListener(new NotificationClickListener(this));
            mToolBar.findViewById(R.id.image_view_refer).setOnClickListener(new ReferClickListener(this));
            mToolBar.findViewById(R.id.image_view_burger).setOnClickListener(new BurgerClickListener(this));
            // Each page selection re-decides the card's visibility. Page 0 shows it only if
            // updateBaseLayout's timer has already finished; any other page hides it without
            // touching baseLayoutVisible, so returning to page 0 shows it again.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (position == DEFAULT_PAGE && baseLayoutVisible) {
                        mBaseLayoutParentView.setVisibility(View.VISIBLE);
                    } else {
                        mBaseLayoutParentView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * clear all preferences on logging out
     */
    private void logout() {
        try {
            Toast.makeText(this, "Successfully Logged Out..!!", Toast.LENGTH_SHORT).show();

            LoginManager.getInstance().logOut();
            preferenceHelper.clear();
            preferenceHelper.putString("key_`app_gcm_reg_id", AppConfig.GCM_REG_ID);

            // set session state to default
            AppConfig.sessionState = 0;
            // If the tracker lookup returns null, the NullPointerException goes to the catch, and
            // finish() below is not reached.
            Objects.requireNonNull(AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()));
            this.finish();
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * setup Tab layout and to handle custom text colors on clicks
     */
    private void setupTabs() {
        try {
            View tabOne = LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);
            TextView homeTab = (TextView) tabOne;
            homeTab.setText("Home");
            homeTab.setTextColor(getResources().getColor(R.color.white));

            TabLayout.Tab tab = mTabLayout.getTabAt(0);
            tab.setCustomView(homeTab);

            View tabTwo = LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);
            TextView offersTab = (TextView) tabTwo;
            offersTab.setText("Offers");

            tab = mTabLayout.getTabAt(1);
            tab.setCustomView(offersTab);

            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // When getPosition() is 0, Home is highlighted; otherwise Offers is highlighted and the
                    // offer-tab event is tracked. Until the first selection, Offers keeps the
                    // color from the tab layout.
                    if (tab.getPosition() == 0) {
                        homeTab.setTextColor(getResources().getColor(R.color.white));
                        offersTab.setTextColor(getResources().getColor(R.color.white_opacity));
                    } else {
                        offersTab.setTextColor(getResources().getColor(R.color.white));
                        homeTab.setTextColor(getResources().getColor(R.color.white_opacity));
                        // TRACK ANALYTICS: Tracked the event when user click on the offers
                        AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.offer_tab_click));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * to add all fragments to pagerAdapter
     */
    private void setupViewPager(ESFixedViewPager viewPager) {
        try {
            Fragment fragment = new ESDashBoardFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDeepLink", isDeepLink);
            bundle.putSerializable("screenId", screenId);
            fragment.setArguments(bundle);
            fragmentStack.push(fragment);
            pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
            pagerAdapter.addFragment(fragment, "Home");
            pagerAdapter.addFragment(ESWebViewFragment.newInstance(ESWebViewFragment.WebPageType.OFFER_PAGE.getNumericType(), false), "Offers");
            viewPager.setAdapter(pagerAdapter);
            // changing to offer fragment using deep link
            if (isDeepLink && screenId == ScreenId.SCREEN_OFFER_SECTION) {
                isDeepLink = false;
                viewPager.setCurrentItem(1, true);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * A null salaryCardVo returns without starting anything. Otherwise the journey status decides
     * the target screen: "INITIATE" in any letter case, for example "initiate", opens onboarding,
     * and every other status opens the salary card screen. All three bundle values are passed to
     * either screen.
     */
    private void openSalaryCardJourney() {
        if (salaryCardVo == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("param1", salaryCardVo.getJourneyStatus());
        bundle.putString("param2", salaryCardVo.getKycType());
        bundle.putDouble("param3", salaryCardVo.getScMinTransactionAmt());
        Intent intent;
        if (salaryCardVo.getJourneyStatus().equalsIgnoreCase("INITIATE"))
            intent = new Intent(this, ESOnBoardingScreenActivity.class);
        else {
            intent = new Intent(this, ESSalaryCardActivity.class);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Forces the dialog non-cancelable on every call so the user cannot dismiss it with back while
     * a request is pending. Hiding it again is left to onApiResponse.
     */
    public void showProgress(boolean visible) {
        try {
            if (progressDialog != null) {
                progressDialog.setCancelable(false);
                if (visible)
                    progressDialog.show();
                else {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * send soft hit request to api to get response
     */
    public void sendSoftHitRequest() {
        try {

            showProgress(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.SOFT_HIT_REQUEST, new BaseRequest());
            eventBus.post(apiRequest);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Routes by journey type to one of several screens. Profile types open the profile screen,
     * bank, underwriting and block types open the bank KYC screen, KYC and smart-repay types open
     * the new KYC screen, and the moratorium types open fixed menu positions. Soft hit sends a
     * request instead of navigating. Any branch that does not return early then hides the card and
     * clears baseLayoutVisible; so does a type that matches no branch.
     */
    public void handleJourney(JourneyVo journeyVo, Boolean isOfferLetterSuccessful, String officeEmail) {
        if (journeyVo == null)
            return;
        try {
            if (journeyVo.getJourneyType() == JourneyType.PERSONAL_PROFILE_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.PROFESSIONAL_PROFILE_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.CONTACT_DETAILS_PROFILE_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.IDENTIFICATION_PROFILE_JOURNEY.getNumericType()) {
                getWindow().setEnterTransition(new Slide());
                // The profile screen receives the journey type minus one as its position. For
                // example, a journey type of 3 is sent as POSITION 2.
                startActivity(new Intent(this, ESProfileActivity.class)
                        .putExtra("POSITION", journeyVo.getJourneyType() - 1), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            } else if (journeyVo.getJourneyType() == JourneyType.SALARY_CARD_LO_HOLD_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.BANK_STATEMENT_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.UW_SUSPEND_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.BLOCK_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SALARY_CARD_EXISTING_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.FRESH_CUSTOMER_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.BANK_STATEMENT_RE_DO_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.BANK_STATEMENT_RE_UW_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.REDO_UW_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType()) {
                getWindow().setEnterTransition(new Slide());
                Intent intent = new Intent(this, ESBankKYCJourneyActivity.class);
                intent.putExtra("JOURNEY_TYPE", journeyVo.getJourneyType());
                intent.putExtra("request_type", "");
                // Only the first-jobber journey gets the offer-letter flag; both it and the
                // fresh-customer journey get the office email.
                if (journeyVo.getJourneyType() == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType()) {
                    intent.putExtra("isOfferLetterSubmmited", isOfferLetterSuccessful);
                    intent.putExtra("officeEmail", officeEmail);
                } else if (journeyVo.getJourneyType() == JourneyType.FRESH_CUSTOMER_JOURNEY.getNumericType())
                    intent.putExtra("officeEmail", officeEmail);
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            } else if (journeyVo.getJourneyType() == JourneyType.SOFT_HIT_JOURNEY.getNumericType()) {
                sendSoftHitRequest();
            } else if (journeyVo.getJourneyType() == JourneyType.LO_HOLD_JOURNEY.getNumericType()) {
                getWindow().setEnterTransition(new Slide());
                Intent intent = new Intent(this, ESLoHoldActivity.class);
                intent.putExtra("JOURNEY_TYPE", journeyVo.getJourneyType());
                intent.putExtra("request_type", "");
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            } else if (journeyVo.getJourneyType() == JourneyType.SETUP_SMART_REPAY_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.KYC_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.VIDEO_KYC.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.NON_SERVICEABLE_PINCODE_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SR_SMART_REPAY_SCREEN.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SR_UPDATE_BANK_DETAILS.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SR_UPLOAD_NACH.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SR_UPLOAD_BANK_DOC.getNumericType()) {
                // If the permission check fails for video KYC, the method returns here without
                // starting the screen. That early return also skips hiding the card at the end.
                if (journeyVo.getJourneyType() == JourneyType.VIDEO_KYC.getNumericType()
                        && !(PermissionHelper.getInstance(this).checkPermission(PermissionHelper.PERMISSION_CODE, 125))) {
                    return;
                }
                Intent intent = new Intent(this, ESNewKycJourneyActivity.class);
                intent.putExtra("JOURNEY_TYPE", journeyVo.getJourneyType());
                intent.putExtra("param1", journeyVo.getVideoLink());
                // For SR_UPDATE_BANK_DETAILS and SR_UPLOAD_NACH, the putExtra below writes to the
                // same "param4" key and replaces this suspended-case value with the account
                // number.
                intent.putExtra("param4", journeyVo.isSuspenedJourneyCase());
                if (journeyVo.getJourneyType() == JourneyType.SR_UPDATE_BANK_DETAILS.getNumericType()
                        || journeyVo.getJourneyType() == JourneyType.SR_UPLOAD_NACH.getNumericType()) {
                    intent.putExtra("param4", journeyVo.getAccountNo());
                }

                if (journeyVo.getJourneyType() == JourneyType.VIDEO_KYC.getNumericType()) {
                    intent.putExtra("param2", journeyVo.getEnableScheduleButton());
                    intent.putExtra("param3", journeyVo.getSheduledDate());
                }
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            } else if (journeyVo.getJourneyType() == JourneyType.MORATORIUM_SAVE_ADDRESS.getNumericType()) {
                startActivity(new Intent(this, ESMenuActivity.class)
                        .putExtra("menu_position", 104), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            } else if (journeyVo.getJourneyType() == JourneyType.MORATORIUM_SAVE_NOMINEE.getNumericType()) {
                startActivity(new Intent(this, ESMenuActivity.class)
                        .putExtra("menu_position", 105), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            } else if (journeyVo.getJourneyType() == JourneyType.SALARY_CARD_NEW_JOURNEY.getNumericType()) {
                openSalaryCardJourney();
            }
            mBaseLayoutParentView.setVisibility(View.GONE);
            baseLayoutVisible = false;
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * On click of Menu item open details page or open alert on logout click
     */
    public void onMenuItemClick(AdapterView parent, View view, int position, long id) {
        // The drawer is closed first for every position, including the logout dialog path.
        // Position 13 asks for logout confirmation, position 3 opens offline KYC, and every other
        // position opens the menu screen with that position, with position 1 also reporting the
        // loan calculator event.
        mDrawerLayout.closeDrawers();
        if (position == 13) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_confirm_alert_box, null);
                builder.setView(dialogView);
                TextView header = dialogView.findViewById(R.id.text_view_alert_sub_title);
                header.setText("Are you sure you want to logout?");
                header = dialogView.findViewById(R.id.text_view_alert_title);
                header.setText("Logout");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
                // Confirming dismisses the dialog and sends the logout request. The actual
                // sign-out in logout() happens only after a valid OK response reaches
                // onApiResponse.
                dialogView.findViewById(R.id.text_view_alert_ok).setOnClickListener(view1 -> sendLogoutRequest(dialog, view1));
                dialogView.findViewById(R.id.text_view_alert_cancel).setOnClickListener(new CancelClickListener(dialog));
            } catch (Exception e) {
                ErrorLogger.log(e, tag);
                e.printStackTrace();
            }
        } else {
            if (position == 3) {
                startActivity(new Intent(this, ESOfflineKYCActivity.class));
            } else {
                // EVENT RECORDED: to track loan calculate menu item clicks
                if (position == 1) {
                    Utility.getInstance(this).reportEvent(tag, getResources().getString(R.string.event_loan_calculator_click_menu));
                    AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getResources().getString(R.string.event_loan_calculator_click_menu));
                }
                startActivity(new Intent(this, ESMenuActivity.class).putExtra("menu_position", position));
            }
        }
    }

    /**
     * send logout request to api to get response
     *
     * @param dialog the dialog which is open on logout click
     * @param view   the view that is on the alert dialog
     */
    public void sendLogoutRequest(AlertDialog dialog, View view) {
        dialog.dismiss();
        try {
            showProgress(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.LOGOUT_REQUEST, new BaseRequest());
            eventBus.post(apiRequest);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * to set the name and profile pic in the navigation header
     */
    public void setNavHeader(String profilePicUrl, String customerName) {
        try {

            if (profilePicUrl != null && profilePicUrl.length() > 0) {
                ImageView imageView = mRelLayNavHeader.findViewById(R.id.image_view_menu_profile);
                com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(this).load(profilePicUrl);
                request.thumbnail(0.1F);
                request.into(imageView);
            }
            if (customerName != null && customerName.length() > 0) {
                TextView name = mRelLayNavHeader.findViewById(R.id.text_view_menu_name);
                name.setText(customerName);
            } else {
                mRelLayNavHeader.findViewById(R.id.image_view_arrow).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    public void setSalaryCardVo(SalaryCardVo salaryCardVo) {
        this.salaryCardVo = salaryCardVo;
    }

    /**
     * Both cases first hide the progress dialog, then check status 200. A 200 with an invalid body
     * shows the body's message; any other status shows the status-based error dialog and reports
     * the code.
     */
    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            // Any other request type is ignored.
            switch (response.requestType) {

                // logout response
                case LOGOUT_REQUEST:
                    showProgress(false);
                    if (response.statusCode == HttpURLConnection.HTTP_OK) {
                        if (response.body.isValidFlag()) {
                            // Only this path signs the user out locally, so a failed server logout
                            // keeps the session.
                            logout();
                        } else {
                            dialogUtils.showSnackbar(response.body.getDashMessage(), mDrawerLayout);
                            dialogUtils.logError(tag, response.body.getDashMessage(), response.requestTag);
                        }
                    } else {
                        errorDialogHelper.showErrorDialog(response.statusCode, mDrawerLayout, null);
                        Utility.getInstance(this).reportError(tag, String.valueOf(response.statusCode), response.requestTag);
                    }
                    break;
                // refreshes the pages when the request succeeds
                case SOFT_HIT_REQUEST:
                    showProgress(false);
                    if (response.statusCode == HttpURLConnection.HTTP_OK) {
                        if (response.body.isValidFlag()) {
                            // Rebuilds both pages through getItemPosition's POSITION_NONE, so the
                            // dashboard shows state refreshed after the soft hit.
                            pagerAdapter.notifyDataSetChanged();
                        } else {
                            errorDialogHelper.showError(response.body.getMessage(), null, false, null);
                            dialogUtils.logError(tag, response.body.getMessage(), response.requestTag);
                        }
                    } else {
                        errorDialogHelper.showErrorDialog(response.statusCode, mDrawerLayout, null);
                        Utility.getInstance(this).reportError(tag, String.valueOf(response.statusCode), response.requestTag);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results are forwarded to the fragment on top of the stack, which in this class is
            // always the dashboard, whichever page is showing.
            if (fragmentStack != null && fragmentStack.size() > 0)
                fragmentStack.peek().onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        try {
            // check if the current fragment handles the back action
            HomePagerAdapter adapter = pagerAdapter;
            ViewPager viewPager = mViewPager;
            // For an index already in the adapter, instantiateItem returns the fragment the pager
            // holds there. This gives the visible page a chance to consume back through
            // KycFlowListener.BackHandler before the exit logic runs.
            Fragment current = (Fragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
            if (current instanceof KycFlowListener.BackHandler) {
                if (((KycFlowListener.BackHandler) current).handleBackPress()) {
                    return;
                }
            }

            if (backPressedOnce) {
                finish();
            } else {
                // TRACK ANALYTICS: Track event when user closes/exits the app.
                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_app_exit));
                backPressedOnce = true;
                dialogUtils.showSnackbar(getResources().getString(R.string.press_again_to_exit), mDrawerLayout);
                new Handler().postDelayed(new ExitRunnable(this), 3000L);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_eshome);
            ButterKnife.bind(this, getWindow().getDecorView());
            // The extras are read before initViews because setupViewPager and initViews both act
            // on isDeepLink and screenId. Without the "isDeepLink" extra, both keep their defaults
            // (false and SCREEN_DEFAULT).
            if (getIntent().hasExtra("isDeepLink")) {
                isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
                screenId = (ScreenId) getIntent().getSerializableExtra("screenId");
            }
            initViews();
            // If profileCardPrefs is null, the exception is caught and logged after the views are
            // already built.
            Objects.requireNonNull(profileCardPrefs);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            activityTracker.trackResume(this);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        super.onStart();
        if (eventBus != null) {
            // Registration lasts only from onStart to onStop, so API replies that arrive while the
            // activity is stopped do not reach onApiResponse here.
            eventBus.register(this);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    /**
     * Either a null journey or a null journey type hides the card at once and clears
     * baseLayoutVisible. Otherwise the method fills the texts, progress and logo, binds every
     * click listener to this journey and its extras, and starts a timer to reveal the card.
     */
    public void updateBaseLayout(JourneyVo journeyVo, Boolean isOfferLetterSuccessful, String officeEmail, int waitTime) {
        try {
            if (journeyVo == null) {
                mBaseLayoutParentView.setVisibility(View.GONE);
                baseLayoutVisible = false;
                return;
            }
            if (journeyVo.getJourneyType() == null) {
                mBaseLayoutParentView.setVisibility(View.GONE);
                baseLayoutVisible = false;
                return;
            }
            mTextViewBLTopTitle.setText(journeyVo.getHeaderTitle());
            mTextViewBLTopSubTitle.setText(journeyVo.getHeaderSubTitle());
            mTextViewBLBottomTitle.setText(journeyVo.getFooterTitle());
            // The progress value is applied only when the percentage is present; otherwise the bar
            // keeps its previous value.
            if (journeyVo.getHeaderProgressPercentage() != null)
                mProgressBarBaseLayout.setProgress(journeyVo.getHeaderProgressPercentage().intValue());
            // Types not matched by any branch below, such as the bank statement journeys, fall
            // through to the statement image.
            if (journeyVo.getJourneyType() == JourneyType.PERSONAL_PROFILE_JOURNEY.getNumericType())
                mImageViewBlLogo.setImageDrawable(getResources().getDrawable(R.drawable.img_base_personal));
            else if (journeyVo.getJourneyType() == JourneyType.SOFT_HIT_JOURNEY.getNumericType())
                mImageViewBlLogo.setImageDrawable(getResources().getDrawable(R.drawable.img_base_soft_hit));
            else if (journeyVo.getJourneyType() == JourneyType.PROFESSIONAL_PROFILE_JOURNEY.getNumericType())
                mImageViewBlLogo.setImageDrawable(getResources().getDrawable(R.drawable.img_base_professional));
            else if (journeyVo.getJourneyType() == JourneyType.CONTACT_DETAILS_PROFILE_JOURNEY.getNumericType() || journeyVo.getJourneyType() == JourneyType.BLOCK_JOURNEY.getNumericType())
                mImageViewBlLogo.setImageDrawable(getResources().getDrawable(R.drawable.img_base_contact_details));
            else if (journeyVo.getJourneyType() == JourneyType.SETUP_SMART_REPAY_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SR_SMART_REPAY_SCREEN.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SR_UPDATE_BANK_DETAILS.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SR_UPLOAD_BANK_DOC.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SR_UPLOAD_NACH.getNumericType())
                mImageViewBlLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_smart_repay_base));
            else if (journeyVo.getJourneyType() == JourneyType.IDENTIFICATION_PROFILE_JOURNEY.getNumericType())
                mImageViewBlLogo.setImageDrawable(getResources().getDrawable(R.drawable.img_base_identification));
            else if (journeyVo.getJourneyType() == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType())
                mImageViewBlLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_first_jobber_journey));
            else if (journeyVo.getJourneyType() == JourneyType.VIDEO_KYC.getNumericType())
                mImageViewBlLogo.setImageDrawable(getResources().getDrawable(R.drawable.img_vkyc_base));
            else
                mImageViewBlLogo.setImageDrawable(getResources().getDrawable(R.drawable.img_base_statement));
            // The progress bar is hidden for these journey types and shown for every other type,
            // including the profile types.
            if (journeyVo.getJourneyType() == JourneyType.BLOCK_JOURNEY.getNumericType() || journeyVo.getJourneyType() == JourneyType.UW_SUSPEND_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.LO_HOLD_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SALARY_CARD_EXISTING_JOURNEY.getNumericType() || journeyVo.getJourneyType() == JourneyType.BANK_STATEMENT_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SOFT_HIT_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.FRESH_CUSTOMER_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.VIDEO_KYC.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.NON_SERVICEABLE_PINCODE_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SALARY_CARD_NEW_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType())
                mProgressBarBaseLayout.setVisibility(View.GONE);
            else
                mProgressBarBaseLayout.setVisibility(View.VISIBLE);

            if (journeyVo.getShowFooterActionButton()) {
                mTextViewBLBottomNext.setVisibility(View.VISIBLE);
                mTextViewBLBottomNext.setText(journeyVo.getFooterActionMessage());
            } else
                mTextViewBLBottomNext.setVisibility(View.GONE);
            // Each call replaces all five listeners, so clicks always act on the journey from the
            // most recent call.
            mRelLayBLTop.setOnClickListener(new ProfileCardClickListener(this, journeyVo, isOfferLetterSuccessful, officeEmail));
            mRelLayBLBottom.setOnClickListener(new BottomCardClickListener(this, journeyVo, isOfferLetterSuccessful, officeEmail));
            mTextViewBLTopNext.setOnClickListener(new TopNextClickListener(this, journeyVo, isOfferLetterSuccessful, officeEmail));
            mTextViewBLBottomNext.setOnClickListener(new BottomNextClickListener(this, journeyVo, isOfferLetterSuccessful, officeEmail));
            mViewBaseLayoutOpacity.setOnClickListener(new OpacityClickListener(this));
            // Using waitTime as both the total and the interval means onFinish runs once after
            // waitTime milliseconds; for example, 2000 reveals the card about two seconds later.
            // Each call starts its own timer, and none is stored or cancelled here.
            new CountDownTimer(waitTime, waitTime) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // If the user is on the offers page when the timer ends, the card stays
                    // hidden. Setting baseLayoutVisible still lets onPageSelected show it on
                    // returning to page 0.
                    if (mViewPager.getCurrentItem() == 1)
                        mBaseLayoutParentView.setVisibility(View.GONE);
                    else
                        mBaseLayoutParentView.setVisibility(View.VISIBLE);
                    baseLayoutVisible = true;
                    mViewBaseLayoutOpacity.setVisibility(View.VISIBLE);
                    mRelLayBLBottom.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * The fade animation starts before the visibility change. The mLoadingIndicatorView null check
     * covers calls made before ButterKnife has bound the views.
     */
    public void showLoader(final boolean show) {
        try {
            if (mLoadingIndicatorView != null) {
                if (show) {
                    mLoadingIndicatorView.startAnimation(AnimationUtils.loadAnimation(mLoadingIndicatorView.getContext(),
                            android.R.anim.fade_in));
                    mLoadingIndicatorView.setVisibility(View.VISIBLE);
                } else {
                    mLoadingIndicatorView.startAnimation(AnimationUtils.loadAnimation(mLoadingIndicatorView.getContext(),
                            android.R.anim.fade_out));
                    mLoadingIndicatorView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
            e.printStackTrace();
        }
    }

    /**
     * Changing pages here triggers onPageSelected, so the card's visibility follows the same
     * page-0 rule.
     */
    public void selectPage(int pageIndex) {
        mViewPager.setCurrentItem(pageIndex);
    }
}
