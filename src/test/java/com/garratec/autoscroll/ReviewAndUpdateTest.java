/*
 * Covers the in-app review prompt, the in-app update flow and RemoteConfigFetchListener. Tests set
 * string values under keys such as in_app_review_enable and update_type in G3.d_2.published and
 * then check what the activity or listener does with them. They also replace the activity's
 * reviewManager and appUpdateManager fields with Play Core fakes so the flows can be observed.
 * RecordingReviewManager counts review flows launched, and Recorder keeps every value a listener
 * hands it, so a whole sequence of calls is checked against one list.
 */
package com.garratec.autoscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;

import app.autoscroll.ActivityResultHandler;
import app.autoscroll.RemoteConfigFetchListener;
import app.autoscroll.UserPrefs;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReviewAndUpdateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A review manager that records the flows launched. */
    static final class RecordingReviewManager extends FakeReviewManager {
        /**
         * Activities passed to launchReviewFlow, in call order; its size is the number of prompts
         * launched.
         */
        final List<Activity> launched = new ArrayList<>();

        RecordingReviewManager(Context context) {
            super(context);
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            // Records the activity first, then defers to the fake so the returned task behaves as
            // the fake defines.
            launched.add(activity);
            return super.launchReviewFlow(activity, reviewInfo);
        }
    }

    /** Records what the listener hands on. */
    static final class Recorder extends F4.i implements E4.l_2 {
        /**
         * Every value passed to l, in call order.
         */
        final List<Object> values = new ArrayList<>();

        Recorder() {
            super(1);
        }

        @Override
        public Object l(Object value) {
            values.add(value);
            return u4.j_2.a;
        }
    }

    @Before
    public void nothingPublished() {
        // The map is static, so it is cleared before each test; otherwise values published by one
        // test would still be set in the next.
        G3.d_2.published.clear();
        context.getSharedPreferences("MyPrefs", 0).edit().putInt("version_code", 6).commit();
    }

    /**
     * Seeds app_count to one less than the open number, since startup adds one (3 becomes 4 in
     * MainScreenTest). Assigning the fake after create() replaces anything create() put in the
     * field before start() and resume() run; returns how many flows launched.
     */
    private int reviewsOnOpen(int open, String flag) {
        context.getSharedPreferences("MyPrefs", 0).edit().putInt("app_count", open - 1).commit();
        G3.d_2.published.put("in_app_review_enable", flag);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        RecordingReviewManager reviews = new RecordingReviewManager(context);
        controller.get().reviewManager = reviews;
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return reviews.launched.size();
    }

    /**
     * Open 10 with the flag on launches once, open 9 does not, and open 20 with the flag off does
     * not, although 20 is a multiple of ten.
     */
    @Test
    public void everyTenthOpenLaunchesTheReviewWhenTheFlagIsOn() {
        assertEquals(1, reviewsOnOpen(10, "true"));
        assertEquals(0, reviewsOnOpen(9, "true"));
        assertEquals(0, reviewsOnOpen(20, "false"));
    }

    /**
     * Installs a fake reporting an update with version code 7, sets update_type, runs the check
     * and drains the looper, returning the fake so the caller can read which flow it shows.
     */
    private FakeAppUpdateManager updateWithType(MainActivity activity, String type) {
        FakeAppUpdateManager updates = new FakeAppUpdateManager(context);
        updates.setUpdateAvailable(7);
        activity.appUpdateManager = updates;
        G3.d_2.published.put("update_type", type);
        activity.checkForAppUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        return updates;
    }

    @Test
    public void anAvailableUpdateStartsTheFlowOfTheRemoteType() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Type 2 shows the immediate flow and sets retryCount to 2; type 1 shows the flexible
        // confirmation dialog instead; type 0 shows neither and leaves retryCount at 0.
        FakeAppUpdateManager updates = updateWithType(activity, "2");
        assertTrue(updates.isImmediateFlowVisible());
        assertEquals(2, activity.retryCount);

        updates = updateWithType(activity, "1");
        assertTrue(updates.isConfirmationDialogVisible());
        assertFalse(updates.isImmediateFlowVisible());

        updates = updateWithType(activity, "0");
        assertFalse(updates.isConfirmationDialogVisible());
        assertFalse(updates.isImmediateFlowVisible());
        assertEquals(0, activity.retryCount);
    }

    @Test
    public void anUpdateInProgressIsTakenUpAgainOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FakeAppUpdateManager updates = updateWithType(controller.get(), "2");
        // Accepting and starting the download puts the update in progress; retryCount is set to -1
        // as a marker, so seeing 2 after pause and resume shows that resume took the update up
        // again.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        controller.get().retryCount = -1;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, controller.get().retryCount);
    }

    @Test
    public void aCancelledImmediateUpdateOffersToCheckAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        updateWithType(activity, "2");
        // A RESULT_CANCELED result delivered to the handler should bring up a dialog offering to
        // check again.
        new ActivityResultHandler(0, activity).onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // A new fake with version code 8 is swapped in before OK is pressed, so the immediate flow
        // seen afterwards has to come from a fresh check.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(context);
        updates.setUpdateAvailable(8);
        activity.appUpdateManager = updates;
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updates.isImmediateFlowVisible());
    }

    @Test
    public void reviewFlagResolvesActiveValuesAndFailsToFalse() {
        // Each call should hand the recorder one Boolean: "on" gives true, while "N", "maybe" and
        // a missing key give false, and after "N" the cache holds FALSE. The failed task also
        // gives false and leaves the cache null after it was reset, so failure writes nothing
        // there.
        UserPrefs remote = new UserPrefs();
        Recorder recorder = new Recorder();
        G3.d_2.published.put("in_app_review_enable", "on");
        new RemoteConfigFetchListener(remote, recorder, 1).b(((G3.d_2) remote.store).a());
        G3.d_2.published.put("in_app_review_enable", "N");
        new RemoteConfigFetchListener(remote, recorder, 1).b(((G3.d_2) remote.store).a());
        assertEquals(Boolean.FALSE, remote.cache);
        G3.d_2.published.put("in_app_review_enable", "maybe");
        new RemoteConfigFetchListener(remote, recorder, 1).b(((G3.d_2) remote.store).a());
        G3.d_2.published.clear();
        new RemoteConfigFetchListener(remote, recorder, 1).b(((G3.d_2) remote.store).a());
        remote.cache = null;
        new RemoteConfigFetchListener(remote, recorder, 1).b(new Q1.o_2(Tasks.forException(new Exception("offline"))));

        assertEquals(List.of(true, false, false, false, false), recorder.values);
        assertNull(remote.cache);
    }

    @Test
    public void updateTypeIsTheActiveNumberElseZero() {
        // "2" is handed on as the number 2; a non-numeric value and a failed task both give 0.
        UserPrefs remote = new UserPrefs();
        Recorder recorder = new Recorder();
        G3.d_2.published.put("update_type", "2");
        new RemoteConfigFetchListener(remote, recorder, 0).b(((G3.d_2) remote.store).a());
        G3.d_2.published.put("update_type", "soon");
        new RemoteConfigFetchListener(remote, recorder, 0).b(((G3.d_2) remote.store).a());
        new RemoteConfigFetchListener(remote, recorder, 0).b(new Q1.o_2(Tasks.forException(new Exception("offline"))));

        assertEquals(List.of(2, 0, 0), recorder.values);
    }
}
