/*
 * Lets each host override a single name per call while its fragments call any alias: most defaults
 * forward to another default, and each chain ends in an empty method. The chains hold no state, so
 * a call either reaches the first overridden name along its chain or ends in the empty one. An
 * override must never call a name that comes earlier in its own chain, because that name forwards
 * back to it and the calls recurse until the stack overflows.
 */
package com.obdetra.android.listener;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obdetra.android.bean.responsemodels.BaseResponseModel;

/**
 * What a journey activity offers the fragments it hosts: progress, toolbar title, fragment
 * navigation and the sliding panel. Fragments take it from the context in onAttach; each host
 * overrides what it supports (the rest does nothing). The hosts and their fragments name several
 * of these calls differently; each default hands on to the next name, so the name a host
 * overrides is reached from every name before it.
 */
public interface FragmentHost {

    /**
     * Progress chain: showProgress goes to showLoading, then showLoader, then showProgressDialog,
     * where it ends; setLoading joins at showProgress, so a host that overrides showLoader is
     * reached from setLoading, showProgress and showLoading as well.
     */
    default void showProgress(boolean show) { showLoading(show); }
    default void showLoading(boolean show) { showLoader(show); }
    default void showLoader(boolean show) { showProgressDialog(show); }
    default void showProgressDialog(boolean show) { }
    default void setLoading(boolean loading) { showProgress(loading); }
    /**
     * setScreenTitle, setTitle and setTitleText all end up here.
     */
    default void setToolbarTitle(String title) { }
    default void setScreenTitle(String title) { setToolbarTitle(title); }
    /**
     * The toolbar layout goes to setTitleLayout; showBackButton goes to setBackButtonVisible,
     * while setToolbarVisible and the int form setBackButtonVisibility reach nothing else.
     */
    default void setToolbarLayout(View toolbarLayout) { setTitleLayout(toolbarLayout); }
    default void setToolbarVisible(boolean visible) { }
    default void showBackButton(boolean visible) { setBackButtonVisible(visible); }
    default void setBackButtonVisible(boolean visible) { }
    default void setTitle(String title) { setToolbarTitle(title); }
    default void setTitleText(String text) { setToolbarTitle(text); }
    default void setTitleLayout(View titleLayout) { }
    default void setBackButtonVisibility(int visibility) { }
    /**
     * setNavigationEnabled ends in setInteractionEnabled.
     */
    default void setNavigationEnabled(boolean isEnabled) { setInteractionEnabled(isEnabled); }
    default void setInteractionEnabled(boolean isEnabled) { }
    default void onRefreshChanged(boolean isEnabled) { }
    default void onStateChanged(boolean done) { }
    default void onVisibilityChanged(boolean isVisible) { }

    /**
     * Navigation chain: replaceFragment, navigateTo, loadFragment, showFragment, addFragment,
     * pushFragment and pushFragmentFromHost run in that order, then the two-argument addFragment
     * with true; openFragment enters at replaceFragment. For example, openFragment(f) with nothing
     * overridden ends in replaceFragment(f, true), which does nothing.
     */
    default void replaceFragment(Fragment fragment) { navigateTo(fragment); }
    default void navigateTo(Fragment fragment) { loadFragment(fragment); }
    default void loadFragment(Fragment fragment) { showFragment(fragment); }
    default void showFragment(Fragment fragment) { addFragment(fragment); }
    default void addFragment(Fragment fragment) { pushFragment(fragment); }
    default void pushFragment(Fragment fragment) { pushFragmentFromHost(fragment); }
    default void pushFragmentFromHost(Fragment fragment) { addFragment(fragment, true); }
    default void openFragment(Fragment fragment) { replaceFragment(fragment); }
    /**
     * Two-argument chain: addFragment goes to showFragment, then onFragmentAction, then
     * replaceFragment(fragment, addToBackStack), the end that carries the back-stack flag;
     * overriding a one-argument name stops the names before it from getting here.
     */
    default void addFragment(Fragment fragment, boolean addToBackStack) { showFragment(fragment, addToBackStack); }
    default void showFragment(Fragment fragment, boolean addToBackStack) { onFragmentAction(fragment, addToBackStack); }
    default void onFragmentAction(Fragment fragment, boolean addToBackStack) { replaceFragment(fragment, addToBackStack); }
    default void replaceFragment(Fragment fragment, boolean addToBackStack) { }
    /**
     * Back chain: navigateBack, handleBackPress and handleBack go to goBack, then popFragment,
     * then popFragments(1), so a host that overrides popFragments receives 1 from each of them.
     */
    default void navigateBack() { goBack(); }
    default void handleBackPress() { goBack(); }
    default void handleBack() { goBack(); }
    default void goBack() { popFragment(); }
    default void popFragment() { popFragments(1); }
    default void popFragments(int fragmentsAmount) { }
    /**
     * clearFragmentStack and clearBackStack end in clearForegroundStack.
     */
    default void clearFragmentStack() { clearBackStack(); }
    default void clearBackStack() { clearForegroundStack(); }
    default void clearForegroundStack() { }
    default void refreshCurrentFragment() { }
    default void onFragmentAttached(Fragment fragment) { }
    /**
     * The initialize flag is dropped on the way to the one-argument form.
     */
    default void onFragmentAttached(Fragment fragment, boolean initialize) { onFragmentAttached(fragment); }
    default void onFragmentChanged(Fragment fragment, boolean allowPop) { }

    default void setPanelContent(View view) { }
    /**
     * The drag view passes from setPanelDragView to setSlidingView, then hideSlidingPanel, then
     * attachPanelView; by default hideSlidingPanel only forwards the view.
     */
    default void setPanelDragView(View dragView) { setSlidingView(dragView); }
    default void setSlidingView(View dragView) { hideSlidingPanel(dragView); }
    default void hideSlidingPanel(View dragView) { attachPanelView(dragView); }
    default void attachPanelView(View dragView) { }
    default void onPanelLocked(boolean locked) { }

    /**
     * onSuccess ends in finishStep, while onRetry forwards nowhere.
     */
    default void onSuccess() { finishStep(); }
    default void finishStep() { }
    default void onRetry() { }
    /**
     * The step number goes from onJourneyStep to onStepChanged, then handleJourneyAction, then
     * onHostEvent; ContextHelper enters at onStepChanged and at onHostEvent.
     */
    default void onJourneyStep(int step) { onStepChanged(step); }
    default void onStepChanged(int step) { handleJourneyAction(step); }
    default void handleJourneyAction(int step) { onHostEvent(step); }
    default void onHostEvent(int step) { }
    default void onMenuAction(int menuId) { }
    default void setJourneyType(int journeyType) { }
    default void setKycFlow(boolean kycFlow) { }
    default void setAutoPaymentEnabled(boolean enabled) { }
    default void fetchKycStatus(boolean forceRefresh) { }
    default void handleKycStatus(BaseResponseModel baseResponseModel) { }
    /**
     * The response and the isFromSmartRepay flag pass unchanged to handlePennyDropResponse.
     */
    default void handleJourneyResponse(BaseResponseModel responseModel, boolean isFromSmartRepay) { handlePennyDropResponse(responseModel, isFromSmartRepay); }
    default void handlePennyDropResponse(BaseResponseModel responseModel, boolean isFromSmartRepay) { }
    default void showErrorCode(int errorCode) { }
    default void onViewClicked(View view) { }
    default void onToolbarViewClick(View v) { }

    /**
     * Callback chain: setClickCallback goes to setCallback, then setNachCallback, then
     * setPresenter; onFragmentResult enters at setClickCallback, so a host that overrides
     * setPresenter receives the callback from all five names.
     */
    default void setClickCallback(ClickCallback callback) { setCallback(callback); }
    default void setCallback(ClickCallback callback) { setNachCallback(callback); }
    default void setNachCallback(ClickCallback callback) { setPresenter(callback); }
    default void setPresenter(ClickCallback callback) { }
    default void onFragmentResult(ClickCallback callback) { setClickCallback(callback); }
    default void onFragmentInfo(ActionListener callback) { }

    /**
     * A fragment's answer to its host: the host reports onNachSuccess or onResult with a tag;
     * fragments override the form they were written against.
     */
    interface ClickCallback {
        /**
         * Result chain: each name forwards to the next as far as applySuccessFlags, where the tag
         * is dropped and only the bundle goes on through onResult(Bundle) to onDialogAction. For
         * example, onStepCompleted(b, "x") with nothing overridden passes through every name in
         * order and reaches onDialogAction(b) without the tag.
         */
        default void onStepCompleted(Bundle bundle, String tag) { onFragmentResult(bundle, tag); }
        default void onFragmentResult(Bundle bundle, String tag) { sendEvent(bundle, tag); }
        default void sendEvent(Bundle bundle, String tag) { sendResult(bundle, tag); }
        default void sendResult(Bundle bundle, String tag) { onEvent(bundle, tag); }
        default void onEvent(Bundle bundle, String tag) { onSuccess(bundle, tag); }
        default void onSuccess(Bundle bundle, String tag) { onNachSuccess(bundle, tag); }
        default void onNachSuccess(Bundle bundle, String tag) { onResult(bundle, tag); }
        default void onResult(Bundle bundle, String tag) { onResultBundle(bundle, tag); }
        default void onResultBundle(Bundle bundle, String tag) { applySuccessFlags(bundle, tag); }
        /**
         * A fragment that needs the tag must override applySuccessFlags or a name before it.
         */
        default void applySuccessFlags(Bundle bundle, String tag) { onResult(bundle); }
        default void onResult(Bundle bundle) { onDialogAction(bundle); }
        default void onDialogAction(Bundle bundle) { }
    }

    /** Host of a journey flow; its steps go through FragmentHost. */
    interface JourneyListener { }

    /** Host with its own toolbar and panel; its calls go through FragmentHost. */
    interface HostListener { }

    /** Passed by a fragment to tell its host which actions it supports. */
    interface ActionListener { }
}
