package com.obdetra.android.network;

/**
 * Receives the ApiResponse of a request. The sender calls onApiResponse; each screen overrides the
 * one form it was written against, and every default hands on to the next form, so the form a
 * screen overrides is the one reached.
 */
public interface ResponseListener {

    default void onApiResponse(ApiResponse response) { onResponse(response); }
    default void onResponse(ApiResponse response) { onEvent(response); }
    default void onEvent(ApiResponse response) { handleResponse(response); }
    default void handleResponse(ApiResponse response) { handleApiResponse(response); }
    default void handleApiResponse(ApiResponse response) { onServiceResponse(response); }
    default void onServiceResponse(ApiResponse response) { onStatusEvent(response); }
    default void onStatusEvent(ApiResponse response) { onResponseEvent(response); }
    default void onResponseEvent(ApiResponse response) { onProductListResult(response); }
    default void onProductListResult(ApiResponse response) { onProductLimitResponse(response); }
    default void onProductLimitResponse(ApiResponse response) { onOtpResponse(response); }
    default void onOtpResponse(ApiResponse response) { onNpsConfigEvent(response); }
    default void onNpsConfigEvent(ApiResponse response) { onLoanResponse(response); }
    default void onLoanResponse(ApiResponse response) { onJourneyResponse(response); }
    default void onJourneyResponse(ApiResponse response) { onEventReceived(response); }
    default void onEventReceived(ApiResponse response) { handleEvent(response); }
    default void handleEvent(ApiResponse response) { }
}
