package app.autoscroll;

import android.app.Activity;

import com.garratec.autoscroll.MainActivity;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Mode 0 takes the review request's result: on success the review flow is launched over host, a
 * failed request is only logged.
 */
public final class ActivityTaskListener implements Q1.d_2 {
    public final MainActivity activity;
    public final int mode;
    public final Activity host;

    public ActivityTaskListener(MainActivity activity, int mode, Activity host) {
        this.activity = activity;
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void b(Q1.o_2 task) {
        if (task.j()) {
            activity.reviewManager.launchReviewFlow(host, (ReviewInfo) task.task.getResult());
        } else {
            AppHelpers.log("requestReviewFlow failed: " + task.g());
        }
    }
}
