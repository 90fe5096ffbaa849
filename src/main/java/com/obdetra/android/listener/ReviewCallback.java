package com.obdetra.android.listener;

/** Told when the in-app review flow has ended, shown or not. */
public interface ReviewCallback {
    void onReviewFlowFinished();
}
