package com.obdetra.android.utility;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import com.obdetra.android.listener.ReviewCallback;

/**
 * Answer of Utility.requestAppReview's review-flow request: when Play hands a ReviewInfo and the
 * context is an activity, the review flow is launched on it; the callback hears when it has ended
 * (or at once when no flow could be shown).
 */
class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {

    private final Utility utility;
    private final Context context;
    private final ReviewManager reviewManager;
    private final ReviewCallback reviewCallback;
    private final boolean b;

    ReviewFlowListener(Utility utility, Context context, ReviewManager reviewManager,
                       ReviewCallback reviewCallback, boolean b) {
        this.utility = utility;
        this.context = context;
        this.reviewManager = reviewManager;
        this.reviewCallback = reviewCallback;
        this.b = b;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        if (task.isSuccessful() && context instanceof Activity) {
            reviewManager.launchReviewFlow((Activity) context, task.getResult())
                    .addOnCompleteListener(done -> finished());
        } else {
            finished();
        }
    }

    private void finished() {
        if (reviewCallback != null) reviewCallback.onReviewFlowFinished();
    }
}
