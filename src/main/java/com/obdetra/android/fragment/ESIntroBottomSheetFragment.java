/*
 * Shows an introduction bottom sheet with a swipeable pager of content pages and a Next button
 * that starts the screen for the current journey. The host first calls setIntroductionData or
 * setOfferLetterData to store the content and journey details, and the journey code arrives in the
 * arguments read in onCreate. onCreateDialog flattens the stored content into pager pages, opens
 * on the page that matches the chosen content, and wires the cancel and Next buttons, and onStart
 * expands the sheet when data is present. onNextClick picks a target activity from the journey
 * code, adds its extras, starts it with a scene transition and closes the sheet.
 */
package com.obdetra.android.fragment;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.activity.ESHomeActivity;
import com.obdetra.android.activity.ESNewKycJourneyActivity;
import com.obdetra.android.activity.ESProfileActivity;
import com.obdetra.android.adapter.IntroductionPagerAdapter;
import com.obdetra.android.bean.responsemodels.ContentVo;
import com.obdetra.android.bean.responsemodels.IntroductionBean;
import com.obdetra.android.bean.responsemodels.JourneyVo;
import com.obdetra.android.lohold.ESLoHoldActivity;
import com.obdetra.android.utility.JourneyType;
import app.util.PermissionHelper;
import com.obdetra.android.utility.ErrorLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ESIntroBottomSheetFragment extends BaseBottomSheetFragment {
    /**
     * Set through setOfferLetterData and passed to the bank KYC screen only for the first-jobber
     * journey.
     */
    private boolean isOfferLetterSubmitted;
    /**
     * Sent as the office email extra for the first-jobber and fresh-customer journeys only.
     */
    private String officeEmail;
    /**
     * Journey code read from the "param1" argument; it stays 0 when there are no arguments, and 0
     * hides the Next button.
     */
    private int journeyType;
    private final String logTag = ESIntroBottomSheetFragment.class.getSimpleName();
    @BindView(R.id.circle_page_indicator)
    CirclePageIndicator mCirclePageIndicator;
    @BindView(R.id.view_pager_introduction)
    ViewPager mViewPagerIntroduction;
    @BindView(R.id.image_cancel)
    ImageView mImageViewCancel;
    @BindView(R.id.button_next)
    Button mButtonNext;
    /**
     * Behavior of the sheet container, taken in onCreateDialog and used by onStart to expand the
     * sheet.
     */
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Item the sheet should open on; its type is matched against the page types to choose the
     * starting page.
     */
    private ContentVo contentVo;
    /**
     * Content with top-level type-6 items removed, where each entry is either a single ContentVo
     * or a list of them; it stays null until a setter is called.
     */
    private List<Object> contentItems;
    /**
     * Journey details: several branches of onNextClick test this object's own journey type rather
     * than the journeyType field, and it also supplies the video link, account number and schedule
     * extras.
     */
    private JourneyVo journeyVo;

    /**
     * Flattens contentItems into one page per ContentVo, copying its type and info URL; a nested
     * list adds one page per element in order, so [A, [B, C], D] gives pages A, B, C, D. Returns
     * null when no data was set, and after a caught exception it returns the pages built so far.
     */
    private ArrayList<IntroductionBean> buildIntroductionList() {
        ArrayList<IntroductionBean> introductionBeans = null;
        try {
            if (contentItems != null) {
                introductionBeans = new ArrayList<>();
                for (int i = 0; i < contentItems.size(); i++) {
                    if (contentItems.get(i) instanceof ContentVo) {
                        IntroductionBean introductionBean = new IntroductionBean();
                        ContentVo contentVo = (ContentVo) contentItems.get(i);
                        introductionBean.setType(contentVo.getType());
                        introductionBean.setUrl(contentVo.getInfoUrl());
                        introductionBeans.add(introductionBean);
                    } else {
                        // Any entry that is not a ContentVo is cast to a list of ContentVo; an
                        // entry of another kind throws, and the catch below logs it.
                        ArrayList<ContentVo> contentVoList = (ArrayList<ContentVo>) contentItems.get(i);
                        for (int j = 0; j < contentVoList.size(); j++) {
                            IntroductionBean introductionBean = new IntroductionBean();
                            ContentVo contentVo = contentVoList.get(j);
                            introductionBean.setType(contentVo.getType());
                            introductionBean.setUrl(contentVo.getInfoUrl());
                            introductionBeans.add(introductionBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
        return introductionBeans;
    }

    /**
     * Routes the Next button to the activity for the journey. Most conditions test the journeyType
     * field, but some test journeyVo's journey type, so a branch can match through either value.
     * Every path ends in dismiss, including after a caught exception, and the video-KYC path
     * without permissions dismisses before it returns early.
     */
    public void onNextClick(View view) {
        try {
            if (journeyType == JourneyType.PERSONAL_PROFILE_JOURNEY.getNumericType()
                    || journeyType == JourneyType.PROFESSIONAL_PROFILE_JOURNEY.getNumericType()
                    || journeyType == JourneyType.CONTACT_DETAILS_PROFILE_JOURNEY.getNumericType()
                    || journeyType == JourneyType.IDENTIFICATION_PROFILE_JOURNEY.getNumericType()) {
                // The enter transition is set on the host window before the activity starts with a
                // scene-transition bundle; the branches below follow the same pattern.
                getActivity().getWindow().setEnterTransition(new Slide());
                Intent intent = new Intent(getActivity(), ESProfileActivity.class);
                // The profile screen position is the journey code minus one, so a code of n
                // selects position n-1.
                intent.putExtra("POSITION", journeyType - 1);
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
            } else if (journeyType == JourneyType.SETUP_SMART_REPAY_JOURNEY.getNumericType()
                    || journeyType == JourneyType.KYC_JOURNEY.getNumericType()
                    || journeyVo.getJourneyType() ==
                    (JourneyType.NON_SERVICEABLE_PINCODE_JOURNEY.getNumericType())
                    || journeyType == JourneyType.VIDEO_KYC.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SR_SMART_REPAY_SCREEN.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SR_UPDATE_BANK_DETAILS.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SR_UPLOAD_NACH.getNumericType()
                    || journeyVo.getJourneyType() == JourneyType.SR_UPLOAD_BANK_DOC.getNumericType()) {
                if (journeyType == JourneyType.VIDEO_KYC.getNumericType()) {
                    // Video KYC needs the permissions in VIDEO_KYC_PERMISSIONS; if the helper
                    // reports them missing, the sheet closes and nothing is launched.
                    if (!PermissionHelper.getInstance(getActivity())
                            .hasPermissions(PermissionHelper.VIDEO_KYC_PERMISSIONS, 125)) {
                        dismiss();
                        return;
                    }
                }
                // Uses the context captured from the inflated root in onCreateDialog.
                Intent intent = new Intent(context, ESNewKycJourneyActivity.class);
                intent.putExtra("JOURNEY_TYPE", journeyType);
                intent.putExtra("param1", journeyVo.getVideoLink());
                intent.putExtra("param4", journeyVo.isSuspenedJourneyCase());
                // For the bank-details and NACH-upload journeys the account number is written
                // under the same "param4" key, which replaces the suspended-journey flag put just
                // above.
                if (journeyVo.getJourneyType() == JourneyType.SR_UPDATE_BANK_DETAILS.getNumericType()
                        || journeyVo.getJourneyType() == JourneyType.SR_UPLOAD_NACH.getNumericType()) {
                    intent.putExtra("param4", journeyVo.getAccountNo());
                }
                // The schedule button state and the scheduled date are sent only for video KYC.
                if (journeyType == JourneyType.VIDEO_KYC.getNumericType()) {
                    intent.putExtra("param2", journeyVo.getEnableScheduleButton());
                    intent.putExtra("param3", journeyVo.getSheduledDate());
                }
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
            } else if (journeyType == JourneyType.BANK_STATEMENT_JOURNEY.getNumericType()
                    || journeyType == JourneyType.UW_SUSPEND_JOURNEY.getNumericType()
                    || journeyType == JourneyType.BLOCK_JOURNEY.getNumericType()
                    || journeyType == JourneyType.FRESH_CUSTOMER_JOURNEY.getNumericType()
                    || journeyType == JourneyType.SALARY_CARD_EXISTING_JOURNEY.getNumericType()
                    || journeyType == JourneyType.REDO_UW_JOURNEY.getNumericType()
                    || journeyType == JourneyType.BANK_STATEMENT_RE_DO_JOURNEY.getNumericType()
                    || journeyType == JourneyType.BANK_STATEMENT_RE_UW_JOURNEY.getNumericType()
                    || journeyType == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType()) {
                getActivity().getWindow().setEnterTransition(new Slide());
                Intent intent = new Intent(getActivity(), ESBankKYCJourneyActivity.class);
                intent.putExtra("JOURNEY_TYPE", journeyType);
                // request_type is always sent as an empty string on this path.
                intent.putExtra("request_type", "");

                // Only the first-jobber journey gets the offer-letter status, while both it and
                // the fresh-customer journey get the office email stored by setOfferLetterData.
                if (journeyType == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType()) {
                    intent.putExtra("isOfferLetterSubmmited", isOfferLetterSubmitted);
                    intent.putExtra("officeEmail", officeEmail);
                } else if (journeyType == JourneyType.FRESH_CUSTOMER_JOURNEY.getNumericType()) {
                    intent.putExtra("officeEmail", officeEmail);
                }
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
            } else if (journeyType == JourneyType.SOFT_HIT_JOURNEY.getNumericType()) {
                ((ESHomeActivity) getActivity()).sendSoftHitRequest();
            } else {
                // Any other journey starts the hold screen only when journeyVo's type is the LO
                // hold journey, and otherwise Next just closes the sheet; the soft-hit branch
                // above instead asks the host, which must be an ESHomeActivity, to send its
                // request.
                if (journeyVo.getJourneyType() == JourneyType.LO_HOLD_JOURNEY.getNumericType()) {
                    getActivity().getWindow().setEnterTransition(new Slide());
                    Intent intent = new Intent(getActivity(), ESLoHoldActivity.class);
                    // The journey type extra here comes from journeyVo, not from the journeyType
                    // field.
                    intent.putExtra("JOURNEY_TYPE", journeyVo.getJourneyType());
                    intent.putExtra("request_type", "");
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();

        }
        dismiss();
    }

    /**
     * Copies items into a new list and drops every top-level ContentVo of type 6, keeping nested
     * lists as they are. Decrementing i after a removal re-checks the index the next item shifted
     * into, so adjacent type-6 items are all removed: [6, 6, 3] becomes [3].
     */
    public void setIntroductionData(List<Object> items, ContentVo contentVo, JourneyVo journeyVo) {
        contentItems = new ArrayList<>();
        contentItems.addAll(items);
        for(int i = 0; i < contentItems.size(); i++) {
            if(contentItems.get(i) instanceof ContentVo) {
                if(((ContentVo)contentItems.get(i)).getType() == 6) {
                    contentItems.remove(i);
                    i--;
                }
            }
        }
        this.contentVo = contentVo;
        this.journeyVo = journeyVo;
    }

    /**
     * Stores the same data as setIntroductionData, plus the offer-letter status and office email
     * that onNextClick uses.
     */
    public void setOfferLetterData(List<Object> items, ContentVo contentVo, boolean isOfferLetterSubmitted,
                                   String officeEmailId, JourneyVo journeyVo) {
        setIntroductionData(items, contentVo, journeyVo);
        this.isOfferLetterSubmitted = isOfferLetterSubmitted;
        this.officeEmail = officeEmailId;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public ESIntroBottomSheetFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            journeyType = getArguments().getInt("param1");
        }

    }

    /**
     * Builds the dialog content directly rather than through onCreateView. setContentView must run
     * before the behavior lookup, because the behavior is read from the root's new parent, the
     * sheet container, and that parent is also made transparent.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.fragment_esintro_bottom_sheet, null);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        try {
            ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // This is null when no data was set, which makes the page loop below throw; the catch
            // logs the error, the dialog is still returned, and onStart then dismisses it.
            ArrayList<IntroductionBean> introductionBeans = buildIntroductionList();
            mViewPagerIntroduction.setAdapter(new IntroductionPagerAdapter(context, introductionBeans));
            mCirclePageIndicator.setViewPager(mViewPagerIntroduction);
            mCirclePageIndicator.setFillColor(getResources().getColor(R.color.tealish));
            // Opens on the first page whose type equals contentVo's type, or on page 0; for page
            // types [2, 5, 5] and a chosen type of 5, the pager opens on index 1.
            int position = 0;
            for (int i = 0; i < introductionBeans.size(); i++) {
                if (introductionBeans.get(i).getType() == contentVo.getType()) {
                    position = i;
                    break;
                }
            }
            mViewPagerIntroduction.setCurrentItem(position, true);
            // A journey code of 0, the value when no arguments were given, hides Next while
            // keeping its space in the layout.
            if (journeyType == 0) {
                mButtonNext.setVisibility(View.INVISIBLE);
            }
            if (journeyType == JourneyType.SOFT_HIT_JOURNEY.getNumericType()) {
                mButtonNext.setText(getResources().getString(R.string.unlock_limit));
            }
            bottomSheetBehavior.addBottomSheetCallback(new IntroBottomSheetCallback(this));
            mImageViewCancel.setOnClickListener(view -> dismiss());

            // Next goes to onNextClick, which also closes the sheet.
            mButtonNext.setOnClickListener(this::onNextClick);

        } catch (Exception e) {
            ErrorLogger.logException(e, logTag);
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Clears the views bound in onCreateDialog; unbinding a second time throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A sheet restored by the system has no introduction data, so it is closed.
        if (contentItems == null) {
            dismiss();
            return;
        }
        // Opens the sheet fully expanded instead of at its collapsed height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
