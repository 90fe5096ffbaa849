/*
 * Shows the credit limit details for one product type inside one of two host activities, chosen by
 * the bank KYC flag. onCreate reads the product type and two flags from the arguments, and
 * onCreateView inflates and binds the views and picks the banner and toolbar title. Each onStart
 * registers this fragment with apiManager and sends a PRODUCT_LIMIT_REQUEST.
 * onProductLimitResponse then either fills the title, subtitle, limit and list, or hides the
 * content and shows an active-loan sheet, an activation sheet or a message dialog. The Next button
 * opens the new KYC journey activity or swaps in the education fee registration fragment.
 */
package com.obdetra.android.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.activity.ESNewKycJourneyActivity;
import com.obdetra.android.adapter.ESProductInfoAdapter;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.ProductLimit;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.Utility;

import java.util.Objects;

public class ESProductLimitInfoFragment extends ESBaseFragment implements ResponseListener, DialogHelper.DialogListener {

    /**
     * Argument keys: ARG_PARAM1 holds the product type, ARG_PARAM2 the bank KYC flag and
     * ARG_PARAM3 the hide-Next flag; onCreate reads them back under the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Matched against "Cash", "Shop", "Travel" and "School" in getBannerDrawable, and sent as the
     * request type in onStart.
     */
    private String productType;
    @BindView(R.id.card_view_education)
    CardView cvEducation;
    @BindView(R.id.button_next)
    TextView mButtonNext;
    @BindView(R.id.image_view_banner)
    ImageView mImageViewBanner;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.text_view_sub_title)
    TextView mTextViewSubTitle;
    @BindView(R.id.text_view_limit)
    TextView mTextViewLimit;
    @BindView(R.id.recycler_view_product_info)
    RecyclerView mRecyclerView;
    @BindView(R.id.image_view_logo_school_fee)
    ImageView mImageViewLogoSchoolFee;
    @BindView(R.id.rel_lay_shop_logos)
    RelativeLayout mRelLayShopLogos;
    private ESProductInfoAdapter productInfoAdapter;
    /**
     * Set only when a response reports an active loan; onStart checks it so that no new request is
     * sent after that sheet has been created.
     */
    private ESActiveLoanBottomSheetFragment activeLoanBottomSheet;
    private ProductLimit productLimit;
    private final String logTag = ESProductLimitInfoFragment.class.getSimpleName();
    /**
     * Decides which activity class context is cast to for progress, help and finish calls, and
     * where onNextClick goes.
     */
    private boolean isBankKycFlow;
    private boolean hideNextButton;

    /**
     * Runs from onCreateView after ButterKnife.bind, because every view it touches is a bound
     * field that is still null before binding.
     */
    private void setupViews() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // getBannerDrawable also sets the toolbar title, the logo visibility and, for Travel,
            // the button text, so this call has side effects beyond the banner.
            mImageViewBanner.setImageDrawable(getBannerDrawable());
            if (hideNextButton) {
                mButtonNext.setVisibility(View.GONE);
            }
            mButtonNext.setOnClickListener(this::onNextClick);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    public ESProductLimitInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param productType Parameter 1.
     * @return A new instance of fragment ESProductLimitInfoFragment.
     */
    public static ESProductLimitInfoFragment newInstance(String productType, boolean isBankKycFlow, boolean hideNextButton) {
        // The values go into the arguments bundle rather than fields, so they survive when the
        // system recreates the fragment through the empty constructor.
        ESProductLimitInfoFragment fragment = new ESProductLimitInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, productType);
        args.putBoolean(ARG_PARAM2, isBankKycFlow);
        args.putBoolean(ARG_PARAM3, hideNextButton);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the limit and sets the texts, but shows the title, subtitle, limit and list only when
     * the limits list is non-empty; a null or empty list hides all four. A null productLimit
     * throws at the first getter, and the exception is logged and swallowed.
     */
    private void bindProductLimit(ProductLimit productLimit) {
        try {
            this.productLimit = productLimit;
            mTextViewTitle.setText(productLimit.getTitle());
            mTextViewSubTitle.setText(this.productLimit.getSubtitle());
            mTextViewLimit.setText(this.productLimit.getMaxLimit());

            if (this.productLimit.getLimits() != null && this.productLimit.getLimits().size() > 0) {
                productInfoAdapter = new ESProductInfoAdapter(this.productLimit.getLimits(), null, context);
                mRecyclerView.setAdapter(productInfoAdapter);

                mRecyclerView.setVisibility(View.VISIBLE);
                mTextViewTitle.setVisibility(View.VISIBLE);
                mTextViewLimit.setVisibility(View.VISIBLE);
                mTextViewSubTitle.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mTextViewTitle.setVisibility(View.GONE);
                mTextViewLimit.setVisibility(View.GONE);
                mTextViewSubTitle.setVisibility(View.GONE);
            }
        } catch (Exception exp) {
            ErrorLogger.log(exp, logTag);
            exp.printStackTrace();
        }
    }

    public Drawable getBannerDrawable() {
        try {
            // A switch on a null String throws NullPointerException, so a missing product type
            // lands in the catch block and returns null, which leaves the banner empty.
            switch (productType) {
                case "Cash":
                    ((ESBankKYCJourneyActivity) context).setToolbarTitle(context.getResources().getString(R.string.cash_info_screen_title));
                    mRelLayShopLogos.setVisibility(View.GONE);
                    mImageViewLogoSchoolFee.setVisibility(View.GONE);
                    return context.getDrawable(R.drawable.img_cash_info);
                case "Shop":
                    ((ESBankKYCJourneyActivity) context).setToolbarTitle(context.getResources().getString(R.string.shop_info_screen_title));
                    mRelLayShopLogos.setVisibility(View.VISIBLE);
                    mImageViewLogoSchoolFee.setVisibility(View.GONE);
                    return context.getDrawable(R.drawable.img_shop_info);
                case "Travel":
                    ((ESBankKYCJourneyActivity) context).setToolbarTitle(context.getResources().getString(R.string.travel_info_screen_title));
                    mRelLayShopLogos.setVisibility(View.GONE);
                    mImageViewLogoSchoolFee.setVisibility(View.GONE);
                    // Travel is the only case that relabels the Next button.
                    mButtonNext.setText(getResources().getString(R.string.travel_info_confirm_button));
                    return context.getDrawable(R.drawable.img_travel_info);
                case "School":
                    // School is the only case that checks isBankKycFlow before choosing which
                    // activity to cast to.
                    if (isBankKycFlow)
                        ((ESBankKYCJourneyActivity) context).setToolbarTitle(context.getResources().getString(R.string.education_fee_screen_title));
                    else
                        ((ESDisbursementActivity) context).setToolbarTitle(context.getResources().getString(R.string.education_fee_screen_title));
                    mRelLayShopLogos.setVisibility(View.GONE);
                    mImageViewLogoSchoolFee.setVisibility(View.GONE);
                    return context.getDrawable(R.drawable.img_edu_fess_info);
                // An unrecognised type gets the cash banner but no toolbar title and no visibility
                // changes.
                default:
                    return context.getDrawable(R.drawable.img_cash_info);
            }
        } catch (Exception exp) {
            ErrorLogger.log(exp, logTag);
            exp.printStackTrace();
            return null;
        }
    }

    /**
     * In the bank KYC flow, the slide enter transition is set on the current window before the new
     * KYC activity is started with a scene transition. Otherwise, the host disbursement activity
     * replaces this fragment with the registration fragment, whose two arguments are both null.
     */
    public void onNextClick(View v) {
        if (isBankKycFlow) {
            getActivity().getWindow().setEnterTransition(new Slide());
            startActivity(new Intent(context, ESNewKycJourneyActivity.class), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
        } else {
            Fragment targetFragment = new ESEducationFeeRegistrationFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ARG_PARAM1, null);
            bundle.putString(ARG_PARAM2, null);
            targetFragment.setArguments(bundle);
            ((ESDisbursementActivity) context).replaceFragment(targetFragment);
        }
    }

    /**
     * Dialog callback: the message dialog in onProductLimitResponse passes this fragment as its
     * listener, so closing the journey finishes whichever host activity the flag selects.
     */
    @Override
    public void finishJourney(Bundle data) {
        if (isBankKycFlow)
            ((ESBankKYCJourneyActivity) context).finish();
        else
            ((ESDisbursementActivity) context).finish();
    }

    /**
     * Only PRODUCT_LIMIT_REQUEST is handled; it first hides the progress indicator shown in
     * onStart, whatever the outcome.
     */
    @Override
    public void onProductLimitResponse(final ApiResponse response) {
        try {
            switch (response.requestType) {
                case PRODUCT_LIMIT_REQUEST:
                    if (isBankKycFlow)
                        ((ESBankKYCJourneyActivity) context).showProgress(false);
                    else
                        ((ESDisbursementActivity) context).showProgress(false);
                    // Only status 200 counts as success; any other code goes to showErrorForStatus
                    // and is reported as its decimal string, for example 500 becomes "500".
                    if (response.statusCode == 200) {
                        if (response.body.isValidFlag()) {
                            // The button stays hidden when the caller asked for that; otherwise it
                            // is shown again, because an earlier invalid response may have hidden
                            // it.
                            if (hideNextButton) {
                                mButtonNext.setVisibility(View.GONE);
                            }
                            else {
                                mButtonNext.setVisibility(View.VISIBLE);
                            }
                            cvEducation.setVisibility(View.VISIBLE);
                            bindProductLimit(response.body.getProductLimit());
                        } else {
                            // For an invalid body, the content is hidden and at most one prompt is
                            // shown, checked in order: active loan limit present, then NACH flag
                            // false, then a dash message present. If none matches, the screen
                            // stays empty.
                            mButtonNext.setVisibility(View.GONE);
                            cvEducation.setVisibility(View.GONE);
                            if (response.body.getActiveLoanLimit() != null) {
                                // Keeping the sheet in a field makes every later onStart return
                                // early instead of sending the request again.
                                activeLoanBottomSheet = ESActiveLoanBottomSheetFragment.newInstance(null, null);
                                activeLoanBottomSheet.setActiveLoanLimit(response.body.getActiveLoanLimit());
                                activeLoanBottomSheet.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), activeLoanBottomSheet.getTag());
                                Utility.getInstance(context).reportError(logTag, response.body.getActiveLoanLimit().toString(), response.requestInfo);
                            } else if (!response.body.isNachFlag()) {
                                String msg = response.body.getNachMessage();
                                // Passes 0, the NACH message, "SCHOOLFEES" and false to the
                                // activation sheet.
                                ESProdActivateBottomSheetFragment bottomSheetFragment = ESProdActivateBottomSheetFragment.newInstance(0, msg, "SCHOOLFEES", false);
                                bottomSheetFragment.show(getActivity().getSupportFragmentManager(), bottomSheetFragment.getTag());
                                Utility.getInstance(context).reportError(logTag, response.body.getNachMessage(), response.requestInfo);
                            } else if (response.body.getDashMessage() != null) {
                                dialogHelper.showMessageDialog(response.body.getDashMessage(), null, false, this);
                                Utility.getInstance(context).reportError(logTag, response.body.getDashMessage(), response.requestInfo);
                            }
                        }
                    } else {
                        dialogHelper.showErrorForStatus(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(logTag, String.valueOf(response.statusCode), response.requestInfo);
                    }
                    break;
            }
        } catch (Exception exp) {
            ErrorLogger.log(exp, logTag);
            exp.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, productType stays null and both flags stay false.
        if (getArguments() != null) {
            productType = getArguments().getString(ARG_PARAM1);
            isBankKycFlow = getArguments().getBoolean(ARG_PARAM2);
            hideNextButton = getArguments().getBoolean(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esproduct_limit_info, container, false);
            // context is taken from the inflated view, and all the activity casts below rely on it
            // being one of the two host activities.
            context = rootView.getContext();
            unbinder = ButterKnife.bind(this, rootView);
            if (isBankKycFlow)
                ((ESBankKYCJourneyActivity) context).setHelpVisible(false);
            else
                ((ESDisbursementActivity) context).setHelpVisible(false);
            setupViews();
        } catch (Exception exp) {
            ErrorLogger.log(exp, logTag);
            exp.printStackTrace();
        }
        // Returned even when an exception was caught, so it can be null if inflation itself
        // failed.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field; views must not be touched after this, and a second unbind
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment registers as a listener before sending, so that the response can reach
        // onProductLimitResponse; this pairs with removeListener in onStop.
        if (apiManager != null) {
            apiManager.addListener(this);
        }
        // No new request once the active loan sheet has been shown
        if (activeLoanBottomSheet != null) {
            return;
        }
        try {
            CommonReqModel reqModel = new CommonReqModel();
            reqModel.setType(productType);
            if (isBankKycFlow)
                ((ESBankKYCJourneyActivity) context).showProgress(true);
            else
                ((ESDisbursementActivity) context).showProgress(true);
            ApiRequest request = new ApiRequest(RequestType.PRODUCT_LIMIT_REQUEST, reqModel);
            // The request is sent again on every start, for example after returning from the KYC
            // activity, until the active-loan sheet field is set.
            apiManager.sendRequest(request);
        } catch (Exception exp) {
            ErrorLogger.log(exp, logTag);
            exp.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the registration made in onStart so that this fragment is not kept as a listener
        // while stopped.
        if (apiManager != null) {
            apiManager.removeListener(this);
        }
    }
}
