/*
 * Shows a five-image onboarding pager with a circle page indicator and leads to mobile
 * verification. ButterKnife binds the pager, indicator, skip label and next button in onCreate,
 * before setupViewPager uses them. Next moves one page forward, or opens ESMobileVerifyActivity on
 * the last page. Skip opens it from any page and is hidden while the pager sits on the last page.
 * Errors during setup are logged through ErrorLogger instead of crashing the activity.
 */
package com.obdetra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.behavioral.ScreenTracker;
import com.obdetra.android.R;
import com.obdetra.android.adapter.OnBoardingImageAdapter;
import com.obdetra.android.utility.ErrorLogger;
import com.viewpagerindicator.CirclePageIndicator;

public class ESOnBoardingActivity extends ESBaseActivity {
    /**
     * The array order is the page order, and its length sets the last-page index (4) used by the
     * skip visibility and Next button checks.
     */
    private final int[] onboardingImages = {R.drawable.ic_onboarding_one, R.drawable.ic_onboarding_two, R.drawable.ic_onboarding_three, R.drawable.ic_onboarding_four,
            R.drawable.ic_onboarding_five};
    /**
     * Updated in onPageSelected to the page the pager settles on.
     */
    int currentPage;
    @SuppressWarnings("FieldCanBeLocal")
    private
    OnBoardingImageAdapter imagesAdapter;
    @BindView(R.id.view_pager_on_boarding)
    ViewPager mViewPagerImage;
    @BindView(R.id.circle_page_indicator)
    CirclePageIndicator mCirclePageIndicator;
    @BindView(R.id.text_view_skip)
    TextView mTextViewSkip;
    @BindView(R.id.btnNext)
    Button btnNext;

    /*String*/
    private static final String TAG = ESOnBoardingActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_eson_boarding);
            ButterKnife.bind(this, getWindow().getDecorView());
            setupViewPager();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * setup the on boarding images which are swipe able
     */
    private void setupViewPager() {
        try {
            //imagesAdapter
            imagesAdapter = new OnBoardingImageAdapter(this,
                    onboardingImages);
            mViewPagerImage.setAdapter(imagesAdapter);

            //onPageChangeListener
            mViewPagerImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // position is the leftmost page shown during a scroll, so the skip label is
                    // hidden only at index 4. Dragging back from the last page reports 3 and shows
                    // it again.
                    if (position == (onboardingImages.length - 1)) {
                        mTextViewSkip.setVisibility(View.INVISIBLE);

                    } else {
                        mTextViewSkip.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        final int currentItem =
                                currentPage;
                        int maxItem = onboardingImages.length;
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                }
            });

            //click to move to the next page, or open mobile verification on the last page
            btnNext.setOnClickListener(view -> {
                // Compares against index 4: on page 2 Next smooth-scrolls to 3, and on page 4 it
                // opens verification instead.
                if (mViewPagerImage.getCurrentItem() == (onboardingImages.length - 1)) {
                    openMobileVerify();
                } else {
                    mViewPagerImage.setCurrentItem(mViewPagerImage.getCurrentItem() + 1, true);
                }
            });
            mCirclePageIndicator.setViewPager(mViewPagerImage);
            mCirclePageIndicator.setPageColor(getResources().getColor(R.color.tealish_light));
            mCirclePageIndicator.setStrokeWidth(0f);
            mCirclePageIndicator.setFillColor(getResources().getColor(R.color.tealish));

            //mTextViewSkip
            findViewById(R.id.text_view_skip).setOnClickListener(v -> openMobileVerify());
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * open mobile verification activity
     */
    private void openMobileVerify() {
        // Disabling the skip view stops another tap on it from starting a second verification
        // screen while this activity finishes.
        findViewById(R.id.text_view_skip).setEnabled(false);
        startActivity(new Intent(this, ESMobileVerifyActivity.class));

        // Finishing removes onboarding from the task, so back from verification does not return
        // here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.getInstance().onStart(this);
    }
}
