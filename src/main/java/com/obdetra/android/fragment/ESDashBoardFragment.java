/*
 * Drives the home dashboard screen. Each onStart registers with the event dispatcher, hides the
 * dashboard and sends a dashboard request. onApiResponse then rebuilds the shared tile list, fills
 * the header, footer and top card, and picks at most one first popup from a fixed priority chain.
 * Closing the notice, moratorium, pre-approved or third-party popup calls showPopups, which shows
 * the one-time redo sheet, pushes the journey into the host activity and starts the countdown
 * timers. Tile taps go through onTileClick, which uses the process flag, the KYC flag and the tile
 * type to open an activity, a journey or the intro sheet. onPause dismisses open popups and onStop
 * unregisters from the dispatcher.
 */
package com.obdetra.android.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.style.ClickableSpan;
import android.transition.Slide;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.util.TypedValue;
import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.activity.ESCollectionActivity;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.activity.ESHomeActivity;
import com.obdetra.android.activity.ESMenuActivity;
import com.obdetra.android.activity.ThirdPartyJourneyActivity;
import com.obdetra.android.activity.YouTubePlayerActivity;
import com.obdetra.android.adapter.ESTilesListAdapter;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.listener.NpsCallback;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.requestmodels.ThirdPartyRequest;
import com.obdetra.android.bean.requestmodels.thirdPartyApprovalVo;
import com.obdetra.android.bean.responsemodels.ContentVo;
import com.obdetra.android.bean.responsemodels.DashBoradVo;
import com.obdetra.android.bean.responsemodels.DashboardCardVo;
import com.obdetra.android.bean.responsemodels.InPrincipalApproval;
import com.obdetra.android.bean.responsemodels.JourneyVo;
import com.obdetra.android.bean.responsemodels.NpsConfigurationDetail;
import com.obdetra.android.bean.responsemodels.ReDoPopUp;
import com.obdetra.android.salarycard.model.response.SalaryCardVo;
import com.obdetra.android.salarycard.view.activities.ESOnBoardingScreenActivity;
import com.obdetra.android.salarycard.view.activities.ESSalaryCardActivity;
import com.obdetra.android.salarycard.view.fragments.HandshakeDialogFragment;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.AppConfig;
import com.obdetra.android.utility.DashboardState;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.EventTracker;
import com.obdetra.android.utility.JourneyType;
import app.util.ScreenId;
import com.obdetra.android.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.obdetra.android.dialog.DialogHelper;

/**
 * Acts as click listener for the video banner and salary card views, as the dispatcher's response
 * listener, as the tile adapter's listener and as the NPS callback handed to the local NPS sheet
 * launcher. Several methods cast context to ESHomeActivity; with any other host those casts throw
 * inside the surrounding catch blocks and are logged.
 */
public class ESDashBoardFragment extends ESBaseFragment implements View.OnClickListener, ResponseListener, ESTilesListAdapter.TileListener, NpsCallback {
    static final String LOG_TAG = ESDashBoardFragment.class.getSimpleName();
    /**
     * Holds the adapter's data: plain ContentVo tiles plus at most one List<ContentVo> that groups
     * the tiles of type 2 and 3. The adapter receives this same instance in onCreateView, so
     * buildTiles clears and refills it in place and the response handler then calls
     * notifyDataSetChanged; replacing the list object would leave the adapter showing stale rows.
     */
    private final List<Object> tileItems = new ArrayList<>();
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_card_title)
    TextView mTextViewCardTitle;
    @BindView(R.id.tv_card_sub_title)
    TextView mTextViewCardSubTitle;
    @BindView(R.id.tv_card_message)
    TextView mTextViewCardMessage;
    @BindView(R.id.tv_about_es)
    AppCompatTextView mTextViewAboutES;
    @BindView(R.id.iv_card_thumbnail)
    ImageView mImageViewCardThumbnail;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.rel_lay_dashboard_parent)
    RelativeLayout mRelLayDashBoardParent;
    @BindView(R.id.rel_lay_card_text_banner)
    RelativeLayout mRelLayCardTextBanner;
    @BindView(R.id.rel_lay_card_video_banner)
    RelativeLayout mRelLayCardVideoBanner;
    @BindView(R.id.rel_lay_card_prime_banner)
    RelativeLayout mRelLayCardPrimeBanner;
    @BindView(R.id.iv_play)
    ImageView mImageViewPlay;
    @BindView(R.id.progress_video)
    ProgressBar mProgressVideo;
    @BindView(R.id.view_card_view)
    View mViewCardView;
    @BindView(R.id.tvDashTitle)
    TextView mTextViewCardVideoTitle;
    @BindView(R.id.tv_card_prime_title)
    TextView mTextViewCardPrimeTitle;
    @BindView(R.id.tv_card_prime_sub_title)
    TextView mTextViewCardPrimeSubTitle;
    @BindView(R.id.esDashBoardRv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_salary_card)
    View mViewSalaryCard;
    @BindView(R.id.rel_lay_card_prime_type)
    RelativeLayout mRelativeLayoutCardPrimeType;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.tv_hr_card_title)
    TextView mTextViewHrCardTitle;
    @BindView(R.id.tv_hr_card_sub_title)
    TextView mTextViewHrCardSubTitle;
    /**
     * Created in onCreateView over tileItems and notified after each rebuild of that list.
     */
    private ESTilesListAdapter tilesAdapter;
    private ESIntroBottomSheetFragment introSheet;
    /**
     * Null until the first successful dashboard response. onTileClick and showPopups dereference
     * it, and it keeps its previous value when a later response is rejected.
     */
    private DashBoradVo dashBoardVo;
    /**
     * Replaced by every successful dashboard response and may become null. It decides which
     * intro-sheet data is used, which journey type the redo button passes and whether showPopups
     * updates the host layout.
     */
    private JourneyVo journeyVo;
    /**
     * Written only inside showPopups, and only while journeyVo is non-null. Tap handlers pass
     * these to the intro sheet and to handleJourney, so they keep their earlier values when a
     * response has no journey.
     */
    private boolean offerLetterSubmitted;
    private String officeEmail;
    private AlertDialog noticeDialog;
    /**
     * Holds either the one-time redo popup or the moratorium sheet, whichever was built last.
     * onPause and the ordinal-98 response branch dismiss whatever it points to at that moment.
     */
    private BottomSheetDialog redoSheet;
    private BottomSheetDialog thirdPartySheet;
    /**
     * Copied from each successful dashboard response; a type-26 tile with its process flag set
     * opens the third-party journey with it.
     */
    private thirdPartyApprovalVo thirdPartyApprovalVo;
    private BottomSheetDialog preApprovedSheet;
    /**
     * Reassigned by showPopups: the sanction timer only when the surrogate-approval condition
     * holds, the poll timer on every call that reaches the end.
     */
    CountDownTimer preApprovalTimer;

    CountDownTimer pollTimer;

    /**
     * Copied from the dashboard response; decides between the handshake dialog and the info sheet
     * for a type-21 tile.
     */
    private boolean handshakeAvailable;
    /**
     * Pre-approval data from the latest response. A non-null value while the key_ipa flag is unset
     * makes the response handler show the pre-approved sheet.
     */
    private InPrincipalApproval inPrincipalApproval;
    /**
     * Salary card state from the latest response, also handed to the host activity. While it is
     * null, openSalaryCard returns without opening anything.
     */
    private SalaryCardVo salaryCardVo;

    /**
     * Fragments need a public no-argument constructor because the framework recreates them by
     * reflection; state comes from onCreateView and the dashboard response rather than from
     * constructor parameters.
     */
    public ESDashBoardFragment() {
        ScreenId screenId = ScreenId.SCREEN_DEFAULT;
    }

    /**
     * Tells the server the third-party offer popup was acted on. Customer id, app id and app
     * version come from preferences, tpId identifies the offer and the request type is ACK_POPUP.
     * Both the swipe-accept and the close icon of the third-party sheet send it before moving on.
     */
    private void sendThirdPartyAck(int id) {
        ThirdPartyRequest conRequest = new ThirdPartyRequest();
        conRequest.setCustomerId(preferenceStore.getString("key_customer_id"));
        conRequest.setAppId(preferenceStore.getStringValue("key_app_id"));
        conRequest.setAppVersion(preferenceStore.getStringValue("key_app_version_name"));
        conRequest.setTpId(id);
        conRequest.setRequestType("ACK_POPUP");
        ApiRequest request = new ApiRequest(RequestType.THIRD_PARTY_OFFER_POPUP, conRequest);
        eventDispatcher.dispatch(request);

    }

    /**
     * Rebuilds tileItems from the response. Tiles of type 2 and 3 are collected; when the second
     * one appears the collecting list is inserted as one entry where the first was found, and
     * other tiles keep their order. Example with types [1, 2, 6, 3, 9]: 1 is added, 2 is held with
     * index 1, 6 is added, 3 completes the pair inserted at index 1, then 9 is added, giving [1,
     * [2, 3], 6, 9]. A lone special tile is dropped; later ones join the same inserted list.
     */
    private void buildTiles(final DashBoradVo dashBoradVo) {
        try {
            // Cleared first so repeated responses do not duplicate tiles; a null tile list then
            // throws into the catch and leaves the screen with no tiles.
            if (tileItems.size() > 0)
                tileItems.clear();

            List<ContentVo> list = dashBoradVo.getTilesList();
            List<ContentVo> specialTileList = new ArrayList<>();
            int specialTileIndex = 0;
            for (int tileIndex = 0; tileIndex < list.size(); tileIndex++) {
                ContentVo item = list.get(tileIndex);
                if (item.getType() != 2 && item.getType() != 3) {
                    tileItems.add(item);
                } else {
                    specialTileList.add(item);
                    // The source index equals the insertion point in tileItems because every tile
                    // before the first special one has already been copied over one for one.
                    if (specialTileList.size() == 1)
                        specialTileIndex = tileIndex;
                    if (specialTileList.size() == 2) {
                        tileItems.add(specialTileIndex, specialTileList);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * The Disbursal module, compared case-insensitively, opens the local NPS sheet launcher with
     * this fragment as callback and no network call. Any other module name is sent as an
     * NPS_CONFIG_REQUEST whose response reaches showNpsSheet through onApiResponse. A null module
     * throws and is logged.
     */
    private void requestNpsConfig(final String module) {
        try {
            if (module.equalsIgnoreCase("Disbursal")) {
                FormValidator.launchNpsSheet(context, this, true);
            } else {
                CommonReqModel conReqVo = new CommonReqModel();
                conReqVo.setSource("APP");
                conReqVo.setNpsModuleName(module);
                conReqVo.setRequestDate(FormValidator.formatToday("yyyy-dd-MM hh:mm:ss"));
                ApiRequest apiReq = new ApiRequest(RequestType.NPS_CONFIG_REQUEST, conReqVo);
                eventDispatcher.dispatch(apiReq);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * If either stored configuration value K1 or K20 is null or empty, starts a configuration
     * fetch that reports back through a ConfigCallback wrapping this fragment. It runs once per
     * view creation, not on each onStart.
     */
    private void fetchConfigIfMissing() {

        if (preferenceStore.getStringValue("K1") == null
                || preferenceStore.getStringValue("K1").equals("")
                || preferenceStore.getStringValue("K20") == null
                || preferenceStore.getStringValue("K20").equals("")) {

            DashboardState dashboardState = new DashboardState();
            dashboardState.fetchConfig(new ConfigCallback(this));

        }

    }

    /**
     * Chooses which top-card layout is visible. A stored salary-card journey shows the salary card
     * first; a card with showCard false then hides the message and the card and stops. Otherwise
     * contentType 1 shows the video banner, 2 a text or prime layout chosen by tileType, 3 the
     * salary card. Any other contentType only makes the container visible and leaves the inner
     * layouts as earlier calls set them. A null card throws and is logged.
     */
    private void bindCard(final DashboardCardVo cardVo) {
        try {
            // In this class the key is written only by showPopups, which the response handler
            // calls after this method, so the value seen here comes from an earlier response.
            if (preferenceStore.getInt("key_journey_type") == JourneyType.SALARY_CARD_JOURNEY.getNumericType()) {
                mViewSalaryCard.setVisibility(View.VISIBLE);
                mRelLayCardTextBanner.setVisibility(View.GONE);
                mRelLayCardVideoBanner.setVisibility(View.GONE);
            }

            if (!cardVo.isShowCard()) {
                mTextViewCardMessage.setVisibility(View.GONE);
                mViewCardView.setVisibility(View.GONE);
                return;
            }
            mViewCardView.setVisibility(View.VISIBLE);

            switch (cardVo.getContentType()) {
                case 1:
                    mViewSalaryCard.setVisibility(View.GONE);
                    mRelLayCardTextBanner.setVisibility(View.GONE);
                    mRelLayCardVideoBanner.setVisibility(View.VISIBLE);
                    // Stored in the shared static AppConfig.videoId only when non-empty, so a
                    // missing id keeps whichever video was set before.
                    if (cardVo.getVideoId() != null && cardVo.getVideoId().length() > 0)
                        AppConfig.videoId = cardVo.getVideoId();
                    break;
                case 2:
                    // tileType 1 and 2 both hide the other layouts but reveal different views;
                    // only the default branch sets the status icon from decisionType.
                    switch (cardVo.getTileType()) {
                        case 1:
                            mViewSalaryCard.setVisibility(View.GONE);
                            mRelLayCardTextBanner.setVisibility(View.GONE);
                            mRelLayCardVideoBanner.setVisibility(View.GONE);
                            mRelativeLayoutCardPrimeType.setVisibility(View.GONE);
                            mRelLayCardPrimeBanner.setVisibility(View.VISIBLE);
                            mTextViewCardPrimeTitle.setText(cardVo.getTitle());
                            mTextViewCardPrimeSubTitle.setText(cardVo.getSubTitle());
                            break;
                        case 2:
                            mViewSalaryCard.setVisibility(View.GONE);
                            mRelLayCardTextBanner.setVisibility(View.GONE);
                            mRelLayCardVideoBanner.setVisibility(View.GONE);
                            mRelativeLayoutCardPrimeType.setVisibility(View.VISIBLE);
                            mTextViewHrCardTitle.setText(cardVo.getTitle());
                            mTextViewHrCardSubTitle.setText(cardVo.getSubTitle());
                            break;
                        default:
                            mViewSalaryCard.setVisibility(View.GONE);
                            mRelLayCardTextBanner.setVisibility(View.VISIBLE);
                            mRelLayCardVideoBanner.setVisibility(View.GONE);
                            mTextViewCardTitle.setText(cardVo.getTitle());
                            mTextViewCardSubTitle.setText(cardVo.getSubTitle());
                            setStatusIcon(cardVo.getDecisionType());
                    }
                    break;
                case 3:
                    mViewSalaryCard.setVisibility(View.VISIBLE);
                    mRelativeLayoutCardPrimeType.setVisibility(View.GONE);
                    mRelLayCardTextBanner.setVisibility(View.GONE);
                    mRelLayCardVideoBanner.setVisibility(View.GONE);
                    break;
            }

        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Returns true when it handled the tap, so the caller returns; false lets the caller open its
     * own screen. With the dashboard's KYC flag set and a tile not of type 2 or 3, the host
     * handles the current journey, or with no journey the KYC activity starts with the LO-queue
     * KYC type and the given request type. Otherwise a tile whose process flag is false gets the
     * intro sheet. Exceptions are logged and count as false.
     */
    private boolean launchJourneyIfNeeded(String requestType, ContentVo vo) {
        try {
            if (dashBoardVo.getKycFlag() != null && dashBoardVo.getKycFlag() && vo.getType() != 2 && vo.getType() != 3) {
                String text = "inside mDashBoardVo.getKycFlag() " + dashBoardVo.getKycFlag();
                if (journeyVo != null) {
                    ((ESHomeActivity) context).handleJourney(journeyVo, offerLetterSubmitted, officeEmail);
                } else {
                    getActivity().getWindow().setEnterTransition(new Slide());
                    Intent kycIntent = new Intent(getActivity(), ESBankKYCJourneyActivity.class);
                    kycIntent.putExtra("JOURNEY_TYPE", journeyVo != null ? journeyVo.getJourneyType() :
                            JourneyType.LO_QUEUE_KYC_JOURNEY.getNumericType());
                    kycIntent.putExtra("request_type", requestType);
                    startActivity(kycIntent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                }
                return true;
            } else {
                if (!vo.getProcessFlag()) {
                    boolean isSecondApp = vo.getProcessFlag();
                    int journeyType = journeyVo != null ? journeyVo.getJourneyType() : 0;
                    introSheet = new ESIntroBottomSheetFragment();
                    Bundle args = new Bundle();
                    args.putInt("param1", journeyType);
                    args.putString("param2", null);
                    introSheet.setArguments(args);

                    // First-jobber journeys pass the cached offer-letter flag, fresh-customer
                    // journeys always pass false, and any other or missing journey gets plain
                    // introduction data; the same three-way choice is repeated at the end of
                    // onTileClick.
                    if (journeyVo != null && journeyVo.getJourneyType() != null && journeyVo.getJourneyType() == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType()) {
                        introSheet.setOfferLetterData(tileItems, vo, offerLetterSubmitted, officeEmail, journeyVo);
                    } else if (journeyVo != null && journeyVo.getJourneyType() != null && journeyVo.getJourneyType() == JourneyType.FRESH_CUSTOMER_JOURNEY.getNumericType()) {
                        introSheet.setOfferLetterData(tileItems, vo, false, officeEmail, journeyVo);
                    } else {
                        introSheet.setIntroductionData(tileItems, vo, journeyVo);
                    }
                    introSheet.show(getActivity().getSupportFragmentManager(), introSheet.getTag());
                    return true;
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }

        return false;
    }

    /**
     * handshakeAvailable comes from the latest dashboard response: true offers the handshake
     * dialog, whose proceed action opens menu position 102, and false shows the generic dashboard
     * info sheet.
     */
    private void showPrimeOrInfoSheet() {
        if (handshakeAvailable) {
            HandshakeDialogFragment salaryCardChooserSheet = new HandshakeDialogFragment(new HandshakeDialogFragment.Listener() {
                @Override
                public void onProceed() {
                    startActivity(new Intent(context, ESMenuActivity.class)
                            .putExtra("menu_position", 102));
                }
            });
            salaryCardChooserSheet.show(getActivity().getSupportFragmentManager(), salaryCardChooserSheet.getTag());
        } else {
            DashboardInfoSheet dashboardInfoSheet = new DashboardInfoSheet();
            dashboardInfoSheet.show(getActivity().getSupportFragmentManager(), dashboardInfoSheet.getTag());
        }
    }

    /**
     * Values 1 to 6 each set an icon; any other value keeps the current image. Value 6 also
     * resizes the thumbnail to 46 dp in both directions. That size stays for later
     * calls with other values.
     */
    private void setStatusIcon(final int decisionType) {
        switch (decisionType) {
            case 1:
                mImageViewCardThumbnail.setImageDrawable(context.getDrawable(R.drawable.ic_approved));
                break;
            case 2:
                mImageViewCardThumbnail.setImageDrawable(context.getDrawable(R.drawable.ic_rejected));
                break;
            case 3:
                mImageViewCardThumbnail.setImageDrawable(context.getDrawable(R.drawable.ic_pay_later));
                break;
            case 4:
                mImageViewCardThumbnail.setImageDrawable(context.getDrawable(R.drawable.ic_decision_4));
                break;
            case 5:
                mImageViewCardThumbnail.setImageDrawable(context.getDrawable(R.drawable.ic_dash_camera));
                break;
            case 6:
                // Converts 46 dp to pixels for the current density and truncates: at density 2.0
                // this gives 92 pixels, at 2.75 it gives 126.5, cut to 126.
                mImageViewCardThumbnail.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46.0f, context.getResources().getDisplayMetrics());
                mImageViewCardThumbnail.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46.0f, context.getResources().getDisplayMetrics());
                // requestLayout is needed because the existing params object was changed in place
                // rather than set again.
                mImageViewCardThumbnail.requestLayout();
                mImageViewCardThumbnail.setImageDrawable(context.getDrawable(R.drawable.ic_nach_pending));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the host's loader, which the DASHBOARD_REQUEST branch of onApiResponse hides again,
     * then sends the request with the stored app instance id. Any failure, including a host that
     * is not ESHomeActivity, is logged and no request goes out.
     */
    public void fetchDashboard() {
        try {
            BaseRequest baseRequest = new BaseRequest();
            baseRequest.setAppInstId(preferenceStore.getStringValue("APP_INSTANCE_ID"));
            ((ESHomeActivity) context).showLoader(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.DASHBOARD_REQUEST, baseRequest);
            eventDispatcher.dispatch(apiRequest);

        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Unlike requestNpsConfig with Disbursal, which opens the sheet locally, this asks the server
     * for the Disbursal configuration and the answer is handled in the NPS_CONFIG_REQUEST branch.
     * It has no catch of its own, so failures reach the caller.
     */
    public void requestDisbursalNps() {
        CommonReqModel conReqVo = new CommonReqModel();
        conReqVo.setSource("APP");
        conReqVo.setNpsModuleName("Disbursal");
        conReqVo.setRequestDate(FormValidator.formatToday("yyyy-dd-MM hh:mm:ss"));
        ApiRequest apiReq = new ApiRequest(RequestType.NPS_CONFIG_REQUEST, conReqVo);
        eventDispatcher.dispatch(apiReq);
    }

    /**
     * Routes a tile tap, and the order of the checks decides the target. Type 21 opens the
     * handshake or info sheet, and type 26 opens the third-party journey only when processable. A
     * processable DYNAMIC tile opens the generic menu screen with its URL. Then a processable
     * tile, any tile while KYC is flagged, or a type-6 tile goes through the type switch;
     * everything else gets the intro sheet. Example: a type-6 tile with process flag false and no
     * KYC still opens the loan calculator.
     */
    public void onTileClick(ContentVo contentVo) {
        try {
            if (contentVo.getType() == 21) {
                showPrimeOrInfoSheet();
            } else if (contentVo.getType() == 26) {
                if (contentVo.getProcessFlag())
                    openThirdPartyJourney(thirdPartyApprovalVo);
            } else if (contentVo.getProcessFlag() && contentVo.getTilesType() != null && contentVo.getTilesType().equalsIgnoreCase("DYNAMIC")) {
                boolean isWebView = contentVo.getWebView() != null && contentVo.getWebView();
                // Type 15 dynamic tiles ask the menu screen to post data and also record an
                // analytics event; a null web-view flag counts as false.
                boolean postData = contentVo.getType() == 15;
                if (postData)
                    AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_drp_tile_click));
                startActivity(new Intent(getActivity(), ESMenuActivity.class)
                        .putExtra("menu_position", 106)
                        .putExtra("dynamicTileUrl", contentVo.getInfoUrl())
                        .putExtra("dynamicTitle", contentVo.getTitle())
                        .putExtra("postData", postData)
                        .putExtra("isWebView", isWebView)
                        .putExtra("isContactSyncReq", contentVo.getContactSyncReq()), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
            } else if (contentVo.getProcessFlag() || dashBoardVo.getKycFlag() || contentVo.getType() == 6) {
                // Tile types without a case here do nothing.
                switch (contentVo.getType()) {
                    case 1:
                        if (launchJourneyIfNeeded("Cash", contentVo)) {
                            return;
                        }
                        // The prime sheet is shown at most once: the preference flag is written
                        // before showing, and while it stays set the tap goes straight to the cash
                        // disbursement screen.
                        if (dashBoardVo.isPrime() != null && dashBoardVo.isPrime()
                                && !preferenceStore.getBoolean("key_is_prime_shown")) {
                            preferenceStore.putBoolean("key_is_prime_shown", true);
                            ESPrimeViewBottomSheetFragment primeSheet = new ESPrimeViewBottomSheetFragment();
                            Bundle arguments = new Bundle();
                            arguments.putString("param1", null);
                            arguments.putString("param2", null);
                            primeSheet.setArguments(arguments);
                            primeSheet.show(getActivity().getSupportFragmentManager(), primeSheet.getTag());
                            return;
                        }
                        // Request code 1234 is shared with the travel, shop and school flows;
                        // onActivityResult turns a RESULT_OK for it into the Disbursal NPS prompt.
                        startActivityForResult(new Intent(getActivity(), ESDisbursementActivity.class)
                                        .putExtra("JOURNEY_TYPE", JourneyType.CASH_DISBURSE_JOURNEY.getNumericType())
                                , 1234
                                , ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        break;
                    case 2:
                        if (launchJourneyIfNeeded("", contentVo)) {
                            return;
                        }
                        // Both trackers record the tap before openSalaryCard, even when
                        // salaryCardVo is null and nothing opens.
                        EventTracker.getInstance().trackEvent(getString(R.string.event_sc_tile_click), true);
                        AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(context.getResources().getString(R.string.event_sc_tile_click));
                        openSalaryCard();
                        break;
                    case 9:
                        if (launchJourneyIfNeeded("Travel", contentVo)) {
                            return;
                        }

                        startActivityForResult(new Intent(getActivity(), ESDisbursementActivity.class)
                                        .putExtra("JOURNEY_TYPE", JourneyType.TRAVEL_JOURNEY.getNumericType())
                                , 1234
                                , ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        break;
                    // Opens menu position 100 directly, with no KYC or intro check.
                    case 10:
                        startActivity(new Intent(getActivity(), ESMenuActivity.class)
                                .putExtra("menu_position", 100), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        break;
                    case 6:
                        Utility.getInstance(context).reportEvent(LOG_TAG, context.getResources().getString(R.string.event_loan_calculator_click_dashboard));
                        AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(context.getResources().getString(R.string.event_loan_calculator_click_dashboard));
                        startActivity(new Intent(getActivity(), ESMenuActivity.class)
                                .putExtra("menu_position", 1), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        break;
                    case 3:
                        if (launchJourneyIfNeeded("", contentVo)) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), ESCollectionActivity.class)
                                , ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        break;

                    case 4:
                        if (launchJourneyIfNeeded("Shop", contentVo)) {
                            return;
                        }
                        startActivityForResult(new Intent(getActivity(), ESDisbursementActivity.class)
                                        .putExtra("JOURNEY_TYPE", JourneyType.SHOP_JOURNEY.getNumericType())
                                , 1234
                                , ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        break;

                    case 5:
                        if (launchJourneyIfNeeded("School", contentVo)) {
                            return;
                        }
                        startActivityForResult(new Intent(getActivity(), ESDisbursementActivity.class)
                                        .putExtra("JOURNEY_TYPE", JourneyType.EDUCATION_DETAILS_JOURNEY.getNumericType())
                                , 1234
                                , ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        break;
                    case 17:
                        AnalyticsTracker.getInstance(ObdeTraApplication.getInstance())
                                .trackEvent(getString(R.string.event_ccpl_educational));
                        // Started without a result code and without launchJourneyIfNeeded, so
                        // returning from the credit-card flow does not trigger the NPS prompt.
                        startActivity(new Intent(getActivity(), ESDisbursementActivity.class)
                                        .putExtra("JOURNEY_TYPE", JourneyType.CREDIT_CARD_JOURNEY.getNumericType())
                                , ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        break;
                    case 25:
                        if (launchJourneyIfNeeded("", contentVo)) {
                            return;
                        }
                        // Also started without a result code, so no NPS prompt follows the
                        // checkout flow.
                        startActivity(new Intent(getActivity(), ESDisbursementActivity.class)
                                .putExtra("JOURNEY_TYPE", JourneyType.CHECKOUT_JOURNEY.getNumericType()), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        break;

                }
            } else {
                // Fallback for tiles that are not processable while KYC is not flagged: builds the
                // intro sheet with the same journey-based data choice as launchJourneyIfNeeded.
                int journeyType = journeyVo != null ? journeyVo.getJourneyType() : 0;
                introSheet = new ESIntroBottomSheetFragment();
                Bundle args = new Bundle();
                args.putInt("param1", journeyType);
                args.putString("param2", null);
                introSheet.setArguments(args);

                if (journeyVo != null && journeyVo.getJourneyType() != null && journeyVo.getJourneyType() == JourneyType.FIRST_JOBBER_JOURNEY.getNumericType()) {
                    introSheet.setOfferLetterData(tileItems, contentVo, offerLetterSubmitted, officeEmail, journeyVo);
                } else if (journeyVo != null && journeyVo.getJourneyType() != null && journeyVo.getJourneyType() == JourneyType.FRESH_CUSTOMER_JOURNEY.getNumericType()) {
                    introSheet.setOfferLetterData(tileItems, contentVo, false, officeEmail, journeyVo);
                } else {
                    introSheet.setIntroductionData(tileItems, contentVo, journeyVo);
                }
                introSheet.show(getActivity().getSupportFragmentManager(), introSheet.getTag());
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onApiResponse(ApiResponse apiResponse) {
        try {
            // Cases are request types: dashboard, NPS configuration; 98 (an ordinal no request of this screen is tied to) closes the open sheet.
            switch (apiResponse.requestType) {
                // The loader is hidden before any status check. A 200 status alone is not enough;
                // the body's valid flag must also be set, otherwise the server's dashboard message
                // is shown.
                case DASHBOARD_REQUEST:
                    ((ESHomeActivity) context).showLoader(false);
                    if (apiResponse.statusCode == 200) {
                        if (apiResponse.data.isValidFlag()) {
                            dashBoardVo = apiResponse.data.getDashBoradVo();
                            // dashBoardVo is assigned and the tile list filled before the adapter
                            // is notified, because notifyDataSetChanged redraws from whatever
                            // tileItems holds at that moment.
                            buildTiles(dashBoardVo);
                            handshakeAvailable = apiResponse.data.isHandshakeAvailable();
                            boolean isActiveSmartRepay = apiResponse.data.isActiveSmartRepay();
                            salaryCardVo = apiResponse.data.getSalaryCardVo();
                            if (context instanceof ESHomeActivity) {
                                ((ESHomeActivity) context).setSalaryCardVo(salaryCardVo);
                            }
                            this.inPrincipalApproval = apiResponse.data.getInPrincipalApproval();
                            this.thirdPartyApprovalVo = apiResponse.data.getThirdPartyApprovalVo();
                            // The parent was hidden in onStart and reappears only after a valid
                            // response, so a failed fetch leaves the dashboard hidden.
                            mRelLayDashBoardParent.setVisibility(View.VISIBLE);
                            tilesAdapter.notifyDataSetChanged();
                            mTextViewCardMessage.setText(dashBoardVo.getHeaderMessage());
                            // The appended text must keep the exact words Lending Partners, since
                            // the clickable span below is attached by passing that same phrase and
                            // opens menu position 109.
                            mTextViewAboutES.setText(dashBoardVo.getFooterMessage() + "\nOur Lending Partners.");
                            tvCustomerName.setText(dashBoardVo.getCustomerName());
                            ClickableSpan lendingPartners = new ClickableSpan() {
                                @Override
                                public void onClick(View textView) {
                                    startActivity(new Intent(getActivity(), ESMenuActivity.class)
                                                    .putExtra("menu_position", 109)
                                            , ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                                }
                            };
                            FormValidator.setClickableSpans(mTextViewAboutES
                                    , new String[]{"Lending Partners"}, new ClickableSpan[]{lendingPartners});
                            ((ESHomeActivity) context).setNavHeader(dashBoardVo.getSelfie(), dashBoardVo.getCustomerName());
                            preferenceStore.putString("key_customer_name", dashBoardVo.getCustomerName());
                            final DashboardCardVo vo = apiResponse.data.getDashboardCardVo();
                            // bindCard runs before journeyVo and the stored journey type are
                            // updated, so it sees the journey type from an earlier response.
                            bindCard(vo);
                            // journeyVo is replaced after the tiles and card are drawn and before
                            // showPopups reads it.
                            journeyVo = null;
                            journeyVo = apiResponse.data.getJourneyVo();
                            // Picks the first popup by priority: NPS, notice board, the one-time
                            // pre-approved sheet, the third-party offer, else straight to
                            // showPopups. The notice, moratorium, pre-approved and third-party
                            // sheets call showPopups with 1000 from their close actions; the NPS
                            // path and the final else call it at once with 4000. Example: a notice
                            // with an amount, while resumed, shows the moratorium sheet and
                            // showPopups waits for its close icon. A notice or third-party popup
                            // while not resumed shows nothing and skips showPopups.
                            if (dashBoardVo.isNpsFlag()) {
                                // Skipped while any of the four NPS sheets is attached under its
                                // tag, so a refresh during an NPS flow neither requests another
                                // one nor runs showPopups.
                                if (getActivity().getSupportFragmentManager().findFragmentByTag("NpsRatingBottomSheetFragment") == null &&
                                        getActivity().getSupportFragmentManager().findFragmentByTag("NpsSuggestionsBottomSheetFragment") == null &&
                                        getActivity().getSupportFragmentManager().findFragmentByTag("NpsFeedbackBottomSheetFragment") == null &&
                                        getActivity().getSupportFragmentManager().findFragmentByTag("NpsThanksBottomSheetFragment") == null) {
                                    requestNpsConfig(dashBoardVo.getNpsModuleName());
                                    showPopups(apiResponse, 4000);
                                }
                            } else if (apiResponse.data.getNoticeBorad() != null && apiResponse.data.getNoticeBorad().isNeedToShow()) {
                                if (isResumed()) {
                                    if (apiResponse.data.getNoticeBorad().getAmount() != null){
                                        showMoratoriumSheet(apiResponse);
                                    }else{
                                        showNoticeDialog(apiResponse);
                                    }
                                }
                            } else if (inPrincipalApproval != null && !preferenceStore.getBoolean("key_ipa")) {
                                showPreApprovedSheet(apiResponse);
                            } else if (apiResponse.data.getThirdPartyApprovalVo() != null && apiResponse.data.getThirdPartyApprovalVo().isShowPopUp()) {
                                if (isResumed())
                                    showThirdPartySheet(apiResponse);
                            } else {
                                showPopups(apiResponse, 4000);
                            }
                            // Accepting the salary-card terms also marks the salary-card
                            // educational content as shown.
                            if (dashBoardVo.isSCTnCAccepted())
                                preferenceStore.putBoolean("key_is_sc_educational_shown", true);

                        } else {
                            // Shown with rootView as anchor and also reported with the status code
                            // and message.
                            DialogHelper.showMessage(apiResponse.data.getDashMessage(), rootView);
                            Utility.getInstance(context).reportError(LOG_TAG, String.valueOf(apiResponse.statusCode), apiResponse.message);
                        }
                    } else {
                        DialogHelper.showError(apiResponse.statusCode, rootView, null);
                        Utility.getInstance(context).reportError(LOG_TAG, String.valueOf(apiResponse.statusCode), apiResponse.message);

                    }
                    break;
                case NPS_CONFIG_REQUEST:
                    ((ESHomeActivity) context).showProgress(false);
                    // Needs a 200 status, an eligible result and a non-null configuration;
                    // otherwise only the progress is hidden.
                    if (apiResponse.statusCode == 200 && apiResponse.data.isEligible()) {
                        if (apiResponse.data.getNpsConfigurationDetail() != null)
                            showNpsSheet(apiResponse.data.getNpsConfigurationDetail());
                    }
                    break;
                default: switch (apiResponse.requestType.ordinal()) {
                case 98:
                    ((ESHomeActivity) context).showProgress(false);
                    if (redoSheet.isShowing())
                        redoSheet.dismiss();
                    break;
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }


    /**
     * Runs once the first popup is settled and again from each popup's close action. It shows the
     * one-time redo sheet, caches the offer-letter state and updates the host layout when a
     * journey exists, consumes the pending Disbursal NPS flag, starts the sanction timer when due
     * and then starts a new poll timer. timeForSec is only forwarded to the host's
     * updateBaseLayout: 4000 from the response handler, 1000 from close actions.
     */
    private void showPopups(ApiResponse response, int timeForSec) {
        // key_first_redo is written before the sheet is built, so the redo sheet is offered once
        // even if building or showing it fails.
        if (!preferenceStore.getBoolean("key_first_redo") && response.data.getReDoPopUp() != null) {
            preferenceStore.putBoolean("key_first_redo", true);
            ReDoPopUp reDoPopUp = response.data.getReDoPopUp();

            View layoutResId = LayoutInflater.from(context).inflate(R.layout.layout_re_uw_popup, null);
            redoSheet = new BottomSheetDialog(context);
            redoSheet.setContentView(layoutResId);
            redoSheet.setCancelable(false);
            redoSheet.setCanceledOnTouchOutside(false);
            // After setContentView the layout sits inside the dialog's bottom-sheet container;
            // making that container transparent leaves only the layout's own background visible.
            View parent = (View) layoutResId.getParent();
            parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            // Resources.getSystem() reports the whole display height in pixels, so even the
            // collapsed state uses the full screen height.
            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);

            TextView header = layoutResId.findViewById(R.id.tv_sub_header);
            TextView title = layoutResId.findViewById(R.id.tv_title);
            TextView tvMessage = layoutResId.findViewById(R.id.tv_message);
            Button btnRedo = layoutResId.findViewById(R.id.btn_review_app);

            header.setText(reDoPopUp.getTitle());
            title.setText(reDoPopUp.getSubTitle());
            tvMessage.setText(reDoPopUp.getContent());
            btnRedo.setText(reDoPopUp.getButtonText());

            // journeyVo is read when the button is tapped, so it carries the journey from the
            // latest response rather than the one present when the sheet was built.
            btnRedo.setOnClickListener(v -> {
                try {
                    Intent reUwIntent = new Intent(context, ESBankKYCJourneyActivity.class);
                    reUwIntent.putExtra("JOURNEY_TYPE", journeyVo.getJourneyType());
                    reUwIntent.putExtra("request_type", "");
                    startActivity(reUwIntent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                    AnalyticsTracker.getInstance(ObdeTraApplication.getInstance())
                            .trackEvent(context.getString(R.string.event_redo_review_click));
                    redoSheet.dismiss();

                } catch (Exception e) {
                    ErrorLogger.logError(e, LOG_TAG);
                    e.printStackTrace();
                }
            });

            View closeImageView = layoutResId.findViewById(R.id.iv_close_preview);
            closeImageView.setOnClickListener(v -> {
                redoSheet.dismiss();
            });
            // Height and expanded state are applied once the sheet is showing, when the content
            // view has layout params to change; the peek height alone does not stretch the
            // content.
            redoSheet.setOnShowListener(dialog -> {
                try {
                    ViewGroup.LayoutParams layoutParams = layoutResId.getLayoutParams();
                    layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels;
                    layoutResId.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } catch (Exception e) {
                    ErrorLogger.logError(e, LOG_TAG);
                    e.printStackTrace();
                }
            });
            if (!redoSheet.isShowing()) {
                redoSheet.show();
                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance())
                        .trackEvent(context.getString(R.string.event_redo_popup_shown));
            }
        }

        // The local officeEmail shadows the field; the field is written through this only when
        // journeyVo exists.
        Boolean isOfferLetterSubmitted = response.data.isOfferLetterSubmmited();
        String officeEmail = response.data.officeEmail();
        try {
            if (journeyVo != null) {
                this.offerLetterSubmitted = isOfferLetterSubmitted;
                this.officeEmail = officeEmail;
                mViewDivider.setVisibility(View.VISIBLE);
                ((ESHomeActivity) context).updateBaseLayout(journeyVo, isOfferLetterSubmitted, officeEmail, timeForSec);
                // This stored journey type is what bindCard checks on the next response when
                // choosing the salary-card layout.
                preferenceStore.putInt("key_journey_type", journeyVo.getJourneyType());
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }

        // The flag is cleared before the request so the Disbursal NPS prompt fires once per
        // setting of the flag.
        if (preferenceStore.getBoolean("key_show_nps")) {
            preferenceStore.putBoolean("key_show_nps", false);
            requestNpsConfig("Disbursal");
        }

        // Start the sanction countdown once the surrogate is approved.
        if (dashBoardVo.isSurrogateApproved() && !preferenceStore.getBoolean("key_is_shown")) {
            String sanctionAmount = dashBoardVo.getSanctionAmount();
            try {
                // Five seconds in total with one-second ticks; the timer receives this fragment
                // and the sanction amount from the dashboard.
                preApprovalTimer = new SanctionCountdownTimer(this, 5000, 1000, sanctionAmount).start();
            } catch (Exception e) {
                ErrorLogger.logError(e,LOG_TAG);
                e.printStackTrace();
            }
        }
        // Runs on every call that reaches here, so each popup close starts another poll timer and
        // replaces the stored reference.
        try {
            // 20 second countdown ticking every second.
             pollTimer = new PollCountdownTimer(this, 20000, 1000).start();
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Fills the sheet from inPrincipalApproval, which the response handler assigned just before
     * calling this. The amount is formatted once for its label and again inside the button text.
     * Next starts a fresh journey of type 5 through the host activity; the close icon continues
     * with showPopups at 1000, so only that path reaches the redo sheet, the journey layout and
     * the timers for this response.
     */
    private void showPreApprovedSheet(ApiResponse apiResponse) {
        try {

            preApprovedSheet = new BottomSheetDialog(context);
            View includeView = LayoutInflater.from(context).inflate(R.layout.fragment_pre_approved_limit_pop_up_bottom_sheet,
                    null);
            preApprovedSheet.setContentView(includeView);
            preApprovedSheet.setCancelable(false);
            preApprovedSheet.setCanceledOnTouchOutside(false);
            ((TextView) includeView.findViewById(R.id.tvTitle)).setText(inPrincipalApproval.getTitle());
            ((TextView) includeView.findViewById(R.id.tvSubTitle)).setText(inPrincipalApproval.getSubtitle());
            ((TextView) includeView.findViewById(R.id.tvOtherText)).setText(inPrincipalApproval.getOtherText());
            ((TextView) includeView.findViewById(R.id.tvAmount))
                    .setText(FormValidator.formatAmount(String.valueOf(inPrincipalApproval.getAmount())));
            ((Button) includeView.findViewById(R.id.btnNext)).setText("Get up to " + FormValidator.formatAmount(String.valueOf(inPrincipalApproval.getAmount())));
            includeView.findViewById(R.id.btnNext).setOnClickListener((View sendButton) -> {
                try {
                    JourneyVo jVo = new JourneyVo();
                    jVo.setJourneyType(5);
                    ((ESHomeActivity) context).handleJourney(jVo, false, "");
                    preApprovedSheet.dismiss();
                    AnalyticsTracker.getInstance(ObdeTraApplication.getInstance())
                            .trackEvent(context.getString(R.string.preapproved_popup_ctaclicked));
                } catch (Exception e) {
                    ErrorLogger.logError(e, LOG_TAG);
                    e.printStackTrace();
                }

            });
            includeView.findViewById(R.id.ivClose).setOnClickListener((View sendButton) -> {
                preApprovedSheet.dismiss();
                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance())
                        .trackEvent(context.getString(R.string.preapproved_popup_crossed));
                showPopups(apiResponse, 1000);

            });

            View parent = (View) includeView.getParent();
            parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
            // Any drag immediately re-expands the sheet, which together with the non-cancelable
            // dialog keeps it open until one of its buttons is used.
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View view, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(View view, float v) {

                }
            });
            preApprovedSheet.setOnShowListener(dialog -> {
                try {
                    ViewGroup.LayoutParams layoutParams = includeView.getLayoutParams();
                    layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels;
                    includeView.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } catch (Exception e) {
                    ErrorLogger.logError(e, LOG_TAG);
                    e.printStackTrace();
                }
            });
            // key_ipa is written only when this call shows the sheet, so a failure before this
            // point leaves it unset and the sheet is tried again on the next response.
            if (!preApprovedSheet.isShowing()) {
                preApprovedSheet.show();
                preferenceStore.putBoolean("key_ipa", true);
                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance())
                        .trackEvent(context.getString(R.string.preapproved_popup_shown));
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Builds the moratorium opt-out sheet into redoSheet. The amount is shown unformatted: 1200
     * gives the rupee sign followed by 1200, on both the label and the submit button. Know more
     * opens menu position 108 with the notice URL and amount; submit opens collections with
     * IsOptOut set. Only the close icon continues with showPopups at 1000.
     */
    private void showMoratoriumSheet(ApiResponse response) {
        try {
            String url = response.data.getNoticeBorad().getNoticeUrl();
            int amount = response.data.getNoticeBorad().getAmount();

            redoSheet = new BottomSheetDialog(context);
            View layoutResId = LayoutInflater.from(context).inflate(R.layout.layout_moratoriup_optout_dialog, null);
            redoSheet.setContentView(layoutResId);
            redoSheet.setCancelable(false);
            redoSheet.setCanceledOnTouchOutside(false);
            String text = "Save up to \u20b9"+amount;
            ((TextView) layoutResId.findViewById(R.id.tvSaveUpTo)).setText(text);
            TextView tvKnowMore = layoutResId.findViewById(R.id.tvKnowMore);
            // The underline flag is OR-ed in, keeping the flags the text view already has.
            tvKnowMore.setPaintFlags( tvKnowMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvKnowMore.setOnClickListener(v -> {
                try {
                    AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(context.getString(R.string.event_MO_know));
                    startActivity(new Intent(getActivity(),ESMenuActivity.class).putExtra("menu_position",108)
                            .putExtra("MoratoriumOptOutUrl",url).putExtra("saveUpTo",amount), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                    redoSheet.dismiss();
                } catch (Exception e) {
                    ErrorLogger.logError(e, LOG_TAG);
                    e.printStackTrace();
                }
            });
            Button btnSubmit = layoutResId.findViewById(R.id.btnSubmit);
            btnSubmit.setText(text);
            btnSubmit.setOnClickListener(v -> {
                try {
                    AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(context.getString(R.string.event_MO_Repay));
                    startActivity(new Intent(getActivity(), ESCollectionActivity.class).putExtra("IsOptOut",true),
                            ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                    redoSheet.dismiss();
                } catch (Exception e) {
                    ErrorLogger.logError(e, LOG_TAG);
                    e.printStackTrace();
                }
            });

            layoutResId.findViewById(R.id.iv_close_preview).setOnClickListener(v -> {
                redoSheet.dismiss();
                showPopups(response, 1000);
            });

            View parent = (View) layoutResId.getParent();
            parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View view, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(View view, float v) {

                }
            });

            // The moratorium analytics event is tracked when the sheet actually appears, not when
            // it is built.
            redoSheet.setOnShowListener(dialog -> {
                try {
                    ViewGroup.LayoutParams layoutParams = layoutResId.getLayoutParams();
                    layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels;
                    layoutResId.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(context.getString(R.string.event_MO_Popup));
                } catch (Exception e) {
                    ErrorLogger.logError(e, LOG_TAG);
                    e.printStackTrace();
                }
            });

            if (!redoSheet.isShowing()) {
                redoSheet.show();
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }


    /**
     * Shows the notice-board page in a WebView inside a borderless, non-cancelable dialog; its
     * close icon dismisses it and continues with showPopups at 1000.
     */
    private void showNoticeDialog(ApiResponse response) {
        try {
            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_notice_board_pop_up, null);
            noticeDialog = new AlertDialog.Builder(getActivity()).create();

            WebView webView = dialogView.findViewById(R.id.web_view_notice_board);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAppCacheEnabled(true);
            webView.setWebViewClient(new WebViewClient());

            String URL = response.data.getNoticeBorad().getNoticeUrl();
            webView.loadUrl(URL);

            // Replaces the client set above; every link loads inside this same WebView, and
            // returning true keeps the system from opening it elsewhere.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            ImageView closeImageView = (ImageView) dialogView.findViewById(R.id.image_view_pop_up_close);
            closeImageView.setOnClickListener(v -> {
                noticeDialog.dismiss();
                showPopups(response, 1000);
            });


            noticeDialog.setView(dialogView);
            // The title feature must be dropped before show(), which is when the dialog builds its
            // window content.
            noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(noticeDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            noticeDialog.setCancelable(false);
            noticeDialog.setCanceledOnTouchOutside(false);
            if (!noticeDialog.isShowing())
                noticeDialog.show();

            // Height becomes 75% of the display height, truncated: a 2000-pixel screen gives 1500,
            // a 2341-pixel one gives 1755. A null window leaves the default height.
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenHeight = metrics.heightPixels;

            Window window = noticeDialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams windowAttributes = window.getAttributes();
            windowAttributes.height = (int) (screenHeight * 0.75);
            window.setAttributes(windowAttributes);
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * The tag matches one of the four checked in the response handler, so while this sheet is
     * attached a dashboard refresh does not start another NPS flow.
     */
    private void showNpsSheet(NpsConfigurationDetail npsConfigurationDetail) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("npsConfigurationDetail", npsConfigurationDetail);
            ESNpsRatingBottomSheetFragment ESNpsRatingBottomSheetFragment = new ESNpsRatingBottomSheetFragment();
            ESNpsRatingBottomSheetFragment.setArguments(bundle);
            ESNpsRatingBottomSheetFragment.show(getActivity().getSupportFragmentManager(), "NpsRatingBottomSheetFragment");
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Builds the swipe-to-accept third-party offer sheet from the response's approval data, held
     * in a local that shadows the field. The strikethrough amount and tenure show only when
     * non-null and above zero; otherwise their views are hidden.
     */
    private void showThirdPartySheet(ApiResponse apiResponse) {
        try {
            thirdPartyApprovalVo thirdPartyApprovalVo = apiResponse.data.getThirdPartyApprovalVo();
            thirdPartySheet = new BottomSheetDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_third_party_journey, null);

            thirdPartySheet.setContentView(view);
            thirdPartySheet.setCancelable(false);
            thirdPartySheet.setCanceledOnTouchOutside(false);

            TextView tvLoanAmount = view.findViewById(R.id.tvLoanAmount);
            tvLoanAmount.setText(FormValidator.formatAmount(String.valueOf(thirdPartyApprovalVo.getMaxApprovedAmount())));
            TextView tvSTLoanAmount = view.findViewById(R.id.tvSTLoanAmount);
            if (thirdPartyApprovalVo.getStrikethroughAmount() != null && thirdPartyApprovalVo.getStrikethroughAmount() > 0) {
                tvSTLoanAmount.setText(FormValidator.formatAmount(String.valueOf(thirdPartyApprovalVo.getStrikethroughAmount())));
                tvSTLoanAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvSTLoanAmount.setVisibility(View.GONE);
            }

            TextView tvEmiMonths = view.findViewById(R.id.tvEmiMonths);
            tvEmiMonths.setText(String.valueOf(thirdPartyApprovalVo.getMaxApprovedTenure()));
            TextView tvSTEmiMonths = view.findViewById(R.id.tvSTEmiMonths);
            if (thirdPartyApprovalVo.getStrikethroughTenure() != null && thirdPartyApprovalVo.getStrikethroughTenure() > 0) {
                tvSTEmiMonths.setText(thirdPartyApprovalVo.getStrikethroughTenure() + " Months");
                tvSTEmiMonths.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvSTEmiMonths.setVisibility(View.GONE);
            }

            // Progress starts at 3 before the max drops from its default of 100 to 97, so 3 is
            // valid either way. Releasing above 94 (max minus 3) accepts: the sheet closes, the
            // acknowledgement is sent and the journey opens. Releasing below 3 snaps to 3, and
            // anything from 3 to 94 animates back to 3 in 100 ms. Example: release at 95 accepts,
            // release at 60 springs back.
            AppCompatSeekBar acsbSwipe = view.findViewById(R.id.sbSwipe);
            acsbSwipe.setProgress(3);
            acsbSwipe.setMax(97);
            acsbSwipe.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (seekBar.getProgress() > (acsbSwipe.getMax() - 3)) {
                        thirdPartySheet.dismiss();
                        sendThirdPartyAck(thirdPartyApprovalVo.getThirdPartyId());
                        openThirdPartyJourney(thirdPartyApprovalVo);
                    } else {
                        if (seekBar.getProgress() < 3) {
                            seekBar.setProgress(3);
                        } else if (seekBar.getProgress() < acsbSwipe.getMax()) {
                            ObjectAnimator anim = ObjectAnimator.ofInt(seekBar, "progress", 3);
                            anim.setDuration(100);
                            anim.start();
                        }
                    }
                }
            });
            // Closing also sends the acknowledgement, then continues with showPopups at 1000; the
            // accept swipe does not continue the popup chain.
            ImageView ivPopupClose = view.findViewById(R.id.ivPopupClose);
            ivPopupClose.setOnClickListener((View sendButton) -> {
                thirdPartySheet.dismiss();
                sendThirdPartyAck(thirdPartyApprovalVo.getThirdPartyId());
                showPopups(apiResponse, 1000);
            });

            View parent = (View) view.getParent();
            parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View view, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(View view, float v) {

                }
            });

            thirdPartySheet.setOnShowListener(dialog -> {
                try {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels;
                    view.setLayoutParams(layoutParams);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            if (!thirdPartySheet.isShowing())
                thirdPartySheet.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the onboarding screen when the journey status is INITIATE, ignoring case, and the
     * salary-card screen otherwise. param3 is added only when the minimum transaction amount is
     * non-null. A null journey status throws; both callers catch and log it.
     */
    private void openSalaryCard() {
        if (salaryCardVo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("param1",
                salaryCardVo.getJourneyStatus());
        bundle.putString("param2", salaryCardVo.getKycType());
        if (salaryCardVo.getScMinTransactionAmt() != null) {
            bundle.putDouble("param3",
                    salaryCardVo.getScMinTransactionAmt());
        }
        Intent intent = null;
        if (salaryCardVo.getJourneyStatus().equalsIgnoreCase("INITIATE")) {
            intent = new Intent(context, ESOnBoardingScreenActivity.class);
        } else {
            intent = new Intent(context, ESSalaryCardActivity.class);
        }
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Only request code 1234 is handled here: RESULT_OK opens the Disbursal NPS sheet locally
     * through requestNpsConfig, and any other result, such as a cancel, does nothing. Other codes
     * go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 1234) {
                if (resultCode != Activity.RESULT_OK)
                    return;
                requestNpsConfig("Disbursal");
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Only the video banner and the salary-card layout register this listener in onCreateView; the
     * video player is started with no extras.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.rel_lay_card_video_banner:
                    startActivity(new Intent(getActivity(), YouTubePlayerActivity.class));
                    break;
                case R.id.layout_salary_card:
                    openSalaryCard();
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }

    /**
     * Passes the approval data as a Serializable extra; a null value still starts the activity,
     * with a null extra.
     */
    private void openThirdPartyJourney(thirdPartyApprovalVo thirdPartyApprovalVo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("thirdPartyApprovalVo", thirdPartyApprovalVo);
        Intent kycIntent = new Intent(getActivity(), ThirdPartyJourneyActivity.class);
        kycIntent.putExtras(bundle);
        startActivity(kycIntent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    /**
     * Sets up views and the tile list once per view. context comes from the inflated root view and
     * is used by the rest of the class. The adapter is given tileItems itself, which later
     * responses refill in place, and the configuration check runs here rather than on each start.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esdashboard, container, false);
        context = rootView.getContext();
        // The unbinder is released in onDestroyView, after onStop has already unregistered from
        // the dispatcher.
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments() != null && getArguments().containsKey("isDeepLink")) {
            boolean isDeepLink = getArguments().getBoolean("isDeepLink", false);
            ScreenId screenId = (ScreenId) getArguments().getSerializable("screenId");
        }
        try {
            fetchConfigIfMissing();
            mRelLayCardVideoBanner.setOnClickListener(this);
            mViewSalaryCard.setOnClickListener(this);
            tilesAdapter = new ESTilesListAdapter(context, tileItems);
            tilesAdapter.setListener(this);
            mRecyclerView.setAdapter(tilesAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(ObdeTraApplication.getInstance());
            mRecyclerView.setLayoutManager(layoutManager);
            // Nested scrolling is turned off so the list does not pass nested scroll events to a
            // scrolling parent.
            mRecyclerView.setNestedScrollingEnabled(false);

        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Dismisses every open popup so none outlives the paused screen. The redo and pre-approved
     * flags are already stored by then, so those two do not return when onStart refetches; the
     * notice, moratorium and third-party popups can reappear when the next response asks for them.
     * The video view is paused only below API 24.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mVideoView.pause();
        }
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
        if (redoSheet != null && redoSheet.isShowing()) {
            redoSheet.dismiss();
        }
        if (thirdPartySheet != null && thirdPartySheet.isShowing()) {
            thirdPartySheet.dismiss();
        }
        if (preApprovedSheet != null && preApprovedSheet.isShowing()) {
            preApprovedSheet.dismiss();
        }
    }

    /**
     * Registers before dispatching so the dashboard response is delivered here, hides the
     * dashboard until that response arrives, and clears the host's journey layout with a null
     * journey and zero time. It runs on every start, so returning from any launched screen
     * refreshes the whole dashboard.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (eventDispatcher != null)
                eventDispatcher.register(this);
            mRelLayDashBoardParent.setVisibility(View.GONE);
            ((ESHomeActivity) context).updateBaseLayout(null, false, "", 0);
            fetchDashboard();
        } catch (Exception e) {
            ErrorLogger.logError(e, LOG_TAG);
            e.printStackTrace();
        }
    }


    /**
     * Pairs with the registration in onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (eventDispatcher != null) {
            eventDispatcher.unregister(this);
        }
    }


}
