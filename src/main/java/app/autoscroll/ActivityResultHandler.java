package app.autoscroll;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.garratec.autoscroll.MainActivity;

/**
 * Mode 0 takes the update flow's result. When the user leaves an immediate update (retryCount 2)
 * unfinished, a dialog offers to check again (MainActivityLambda 3).
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final MainActivity activity;

    public ActivityResultHandler(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        AppHelpers.log("Update flow result: " + result.getResultCode());
        if (result.getResultCode() != Activity.RESULT_OK && activity.retryCount == 2) {
            AppHelpers.showDialog(activity, "Update required", "This version needs the update to go on.",
                    new MainActivityLambda(activity, 3), PackageFilterLambda.DIALOG_ACTION_2);
        }
    }
}
