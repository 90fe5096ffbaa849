package com.obdetra.android.listener;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obdetra.android.bean.responsemodels.BaseResponseModel;

/**
 * What a journey activity offers the fragments it hosts: progress, toolbar title, fragment
 * navigation and the sliding panel. Fragments take it from the context in onAttach; each host
 * overrides what it supports (the rest does nothing).
 */
public interface FragmentHost {

    default void showProgress(boolean show) { }
    default void setLoading(boolean loading) { showProgress(loading); }
    default void setToolbarTitle(String title) { }
    default void setTitle(String title) { setToolbarTitle(title); }
    default void setTitleText(String text) { setToolbarTitle(text); }
    default void setTitleLayout(View titleLayout) { }
    default void setBackButtonVisibility(int visibility) { }
    default void setNavigationEnabled(boolean isEnabled) { }

    default void navigateTo(Fragment fragment) { pushFragment(fragment); }
    default void pushFragment(Fragment fragment) { addFragment(fragment, true); }
    default void showFragment(Fragment fragment) { addFragment(fragment, true); }
    default void openFragment(Fragment fragment) { addFragment(fragment, true); }
    default void addFragment(Fragment fragment, boolean addToBackStack) { replaceFragment(fragment, addToBackStack); }
    default void replaceFragment(Fragment fragment) { replaceFragment(fragment, true); }
    default void replaceFragment(Fragment fragment, boolean addToBackStack) { }
    default void navigateBack() { goBack(); }
    default void handleBackPress() { goBack(); }
    default void handleBack() { goBack(); }
    default void goBack() { popFragment(); }
    default void popFragment() { popFragments(1); }
    default void popFragments(int fragmentsAmount) { }
    default void clearFragmentStack() { clearBackStack(); }
    default void clearBackStack() { }
    default void refreshCurrentFragment() { }
    default void onFragmentAttached(Fragment fragment) { }
    default void onFragmentAttached(Fragment fragment, boolean initialize) { onFragmentAttached(fragment); }
    default void onFragmentChanged(Fragment fragment, boolean allowPop) { }

    default void setPanelContent(View view) { }
    default void setPanelDragView(View dragView) { }
    default void onPanelLocked(boolean locked) { }

    default void onSuccess() { finishStep(); }
    default void finishStep() { }
    default void onRetry() { }
    default void onJourneyStep(int step) { }
    default void setJourneyType(int journeyType) { }
    default void setKycFlow(boolean kycFlow) { }
    default void setAutoPaymentEnabled(boolean enabled) { }
    default void fetchKycStatus(boolean forceRefresh) { }
    default void handleKycStatus(BaseResponseModel baseResponseModel) { }
    default void handleJourneyResponse(BaseResponseModel responseModel, boolean isFromSmartRepay) { }
    default void showErrorCode(int errorCode) { }
    default void onViewClicked(View view) { }
    default void onToolbarViewClick(View v) { }

    default void setClickCallback(ClickCallback callback) { }
    default void onFragmentResult(ClickCallback callback) { setClickCallback(callback); }
    default void onFragmentInfo(ActionListener callback) { }

    /**
     * A fragment's answer to its host: the host reports onNachSuccess or onResult with a tag;
     * fragments override the form they were written against.
     */
    interface ClickCallback {
        default void onNachSuccess(Bundle bundle, String tag) { onResult(bundle, tag); }
        default void onResult(Bundle bundle, String tag) { onResult(bundle); }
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
