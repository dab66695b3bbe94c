/*
 * Follows the start button from the main screen into the accessibility service and exercises the
 * floating overlay the service adds. Tests enable the service in secure settings where needed,
 * start the activity and take the started-service intent; connect() then creates the service with
 * that intent, calls onServiceConnected and delivers the start command, after which the overlay is
 * attached. Timing checks advance the main looper's clock with idleFor and count the gestures the
 * service's shadow recorded. showApp fakes the foreground app with a root node and a window-state
 * event, and screen-off, keyguard and user-present broadcasts check when the overlay is removed
 * and restored.
 */
package com.garratec.autoscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.autoscroll.SwipeData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAndOverlayTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void thisVersionWasOpenedBefore() {
        // A matching version code keeps startup from treating each launch as a first open.
        context.getSharedPreferences("MyPrefs", 0).edit().putInt("version_code", 6).commit();
    }

    /**
     * Lists this app's service as enabled, which the start button requires before it checks
     * anything else.
     */
    private void grantPermission() {
        Settings.Secure.putString(context.getContentResolver(), "enabled_accessibility_services",
                "com.garratec.autoscroll/com.garratec.autoscroll.SwipeAccessibilityService");
    }

    private MainActivity startActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String snackbarText(MainActivity activity) {
        // Null when no snackbar text view is in the activity's hierarchy.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Plays the system's part: creates the service with the intent, connects it and hands it the command. */
    private SwipeAccessibilityService connect(Intent intent) {
        // create() runs before onServiceConnected, and startCommand(0, 1) then delivers the intent
        // with flags 0 and start id 1; idling lets the overlay setup posted by these calls finish.
        ServiceController<SwipeAccessibilityService> controller = Robolectric.buildService(SwipeAccessibilityService.class, intent).create();
        controller.get().onServiceConnected();
        controller.startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Puts the settings under the Service_Command extra, the same extra the activity's start
     * intent carries.
     */
    private SwipeAccessibilityService connect(SwipeData data) {
        return connect(new Intent(context, SwipeAccessibilityService.class).putExtra("Service_Command", data));
    }

    /**
     * Every 3000 ms, ratio 0.8, level 6, with only the notes package selected.
     */
    private static final SwipeData NOTES_EVERY_3_S = new SwipeData(3000, 0.8, 6, Arrays.asList("com.example.notes"));

    private int gestures(SwipeAccessibilityService service) {
        return shadowOf(service).getGesturesDispatched().size();
    }

    /**
     * Makes packageName the active window's root and fires TYPE_WINDOW_STATE_CHANGED, so the
     * service sees that app as the one in front.
     */
    private void showApp(SwipeAccessibilityService service, String packageName) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName(packageName);
        shadowOf(service).setRootInActiveWindow(root);
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
    }

    @Test
    public void startNeedsThePermissionThenAnApp() {
        // Without the permission, start only shows a snackbar; with it but no app selected, it
        // shows a different snackbar and starts no service.
        MainActivity activity = startActivity();
        activity.binding.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Enable Accessibility Permission.", snackbarText(activity));

        grantPermission();
        activity = startActivity();
        activity.binding.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Select an application.", snackbarText(activity));
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void firstStartAsksOnceThenStartsTheServiceWithTheSettings() {
        grantPermission();
        MainActivity activity = startActivity();
        // Adds an app straight into the selected list; the first start explains the rule in a
        // dialog, and Cancel neither starts the service nor closes the screen.
        activity.swipePoints.add("com.example.notes");
        activity.binding.startButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The controls show only in the selected apps.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedService());
        assertFalse(activity.isFinishing());

        // The second press starts the service at once, with no dialog to answer, carrying the
        // defaults 6000 ms, ratio 0.7 and level 4 plus the one app, and then finishes the
        // activity.
        activity.binding.startButton.performClick();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(SwipeAccessibilityService.class.getName(), started.getComponent().getClassName());
        assertEquals(new SwipeData(6000, 0.7, 4, Arrays.asList("com.example.notes")), started.getSerializableExtra("Service_Command"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogOkStartsTheServiceAndTheOverlayShows() {
        grantPermission();
        MainActivity activity = startActivity();
        // With global scroll on no app is needed; OK on the dialog starts the service, and once
        // connected the overlay is attached and visible straight away.
        activity.binding.secondToggle.setChecked(true);
        activity.binding.startButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();

        shadowOf(Looper.getMainLooper()).idle();
        SwipeAccessibilityService service = connect(shadowOf(activity).getNextStartedService());
        assertTrue(service.floatingView.isAttachedToWindow());
        assertEquals(View.VISIBLE, service.floatingView.getVisibility());
    }

    @Test
    public void overlayIsHiddenUntilAChosenAppShowsUnlessGlobal() {
        // With global scroll off and one app chosen, the overlay is attached but hidden until that
        // app is in front.
        SwipeAccessibilityService service = connect(NOTES_EVERY_3_S);
        assertTrue(service.floatingView.isAttachedToWindow());
        assertEquals(View.GONE, service.floatingView.getVisibility());

        showApp(service, "com.example.notes");
        assertEquals(View.VISIBLE, service.floatingView.getVisibility());
        // Play is pressed while the notes app is in front; switching to another app hides the
        // overlay and shows the control group again, and no gestures fire over the next 10
        // seconds.
        service.floatingView.findViewById(R.id.play).performClick();
        showApp(service, "com.example.other");
        assertEquals(View.GONE, service.floatingView.getVisibility());
        assertEquals(View.VISIBLE, service.floatingView.findViewById(R.id.controlGroup).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, gestures(service));

        // The preference takes effect on the next window event without reconnecting: the same
        // other app now shows the overlay.
        context.getSharedPreferences("MyPrefs", 0).edit().putBoolean("global_scroll", true).commit();
        showApp(service, "com.example.other");
        assertEquals(View.VISIBLE, service.floatingView.getVisibility());
    }

    @Test
    public void playSwipesUpAtTheIntervalUntilPaused() {
        SwipeAccessibilityService service = connect(NOTES_EVERY_3_S);
        View play = service.floatingView.findViewById(R.id.play);
        // Play hides the control group. With a 3000 ms interval nothing fires by 2999 ms; by 9000
        // ms in total, swipes at 3, 6 and 9 seconds make 3 gestures.
        play.performClick();
        assertEquals(View.GONE, service.floatingView.findViewById(R.id.controlGroup).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(0, gestures(service));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6001));
        assertEquals(3, gestures(service));
        // The first stroke's path should span 0.6 of the screen height and be centred vertically,
        // each within 1 pixel.
        android.graphics.RectF bounds = new android.graphics.RectF();
        shadowOf(service).getGesturesDispatched().get(0).description().getStroke(0).getPath().computeBounds(bounds, true);
        int height = service.getResources().getDisplayMetrics().heightPixels;
        assertEquals(0.6 * height, bounds.height(), 1);
        assertEquals(height / 2f, bounds.centerY(), 1);

        // Pressing play again pauses: the controls return and 30 more seconds add no gestures.
        play.performClick();
        assertEquals(View.VISIBLE, service.floatingView.findViewById(R.id.controlGroup).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(3, gestures(service));
    }

    @Test
    public void closeRemovesTheOverlayAndOpenAppReturnsToTheMainScreen() {
        SwipeAccessibilityService service = connect(NOTES_EVERY_3_S);
        service.floatingView.findViewById(R.id.play).performClick();
        // Close right after play detaches the overlay and stops the schedule, so no gestures
        // follow.
        service.floatingView.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(service.floatingView.isAttachedToWindow());
        assertEquals(0, gestures(service));

        // On a fresh connection, the open-app button detaches the overlay and starts the main
        // activity with exactly NEW_TASK and CLEAR_TOP; NEW_TASK is required when starting an
        // activity from a context that is not an activity.
        service = connect(NOTES_EVERY_3_S);
        service.floatingView.findViewById(R.id.openApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.floatingView.isAttachedToWindow());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.getFlags());
    }

    @Test
    public void draggingAButtonOrTheOverlayMovesItByTheFingersTravel() {
        SwipeAccessibilityService service = connect(NOTES_EVERY_3_S);
        View close = service.floatingView.findViewById(R.id.close);
        long now = SystemClock.uptimeMillis();
        // Dragging the close button from (500, 900) to (530, 960) moves the overlay by the
        // finger's travel, (30, 60), from a start at (0, 0).
        close.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 900, 0));
        close.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 530, 960, 0));
        assertEquals(30, service.getOverlayParams().x);
        assertEquals(60, service.getOverlayParams().y);

        // A drag on the overlay itself from (700, 900) to (690, 880) moves it by (-10, -20), from
        // (30, 60) to (20, 40).
        service.floatingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 700, 900, 0));
        service.floatingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 690, 880, 0));
        assertEquals(20, service.getOverlayParams().x);
        assertEquals(40, service.getOverlayParams().y);
    }

    @Test
    public void lockRemovesTheOverlayAndUnlockBringsItBack() {
        // Collects the screen-state extra of each local broadcast sent with this action, in order.
        List<String> states = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                states.add(intent.getStringExtra("extraScreenState"));
            }
        }, new IntentFilter("com.garratec.autoscroll.SCREEN_STATE_CHANGED"));
        SwipeAccessibilityService service = connect(NOTES_EVERY_3_S);
        service.floatingView.findViewById(R.id.play).performClick();

        // Screen off detaches the overlay, and no gestures fire afterwards even though play was
        // on.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(service.floatingView.isAttachedToWindow());
        assertEquals(0, gestures(service));

        // User present while the keyguard is still locked keeps the overlay off; only after
        // unlocking does the next user present reattach it, and both user-present broadcasts are
        // reported.
        shadowOf(context.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.floatingView.isAttachedToWindow());

        shadowOf(context.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.floatingView.isAttachedToWindow());
        assertEquals(Arrays.asList("screenLocked", "userPresent", "userPresent"), states);
    }
}
