/*
 * Drives the main activity under Robolectric and checks its startup state, how it restores or
 * wipes stored settings depending on the stored version code, and how each switch and slider
 * writes to the activity's fields, the "MyPrefs" preferences and the vibrator. Each test starts
 * from the same stored user data, set by the @Before method, and builds a fresh activity through
 * start(), which also drains the main looper so posted work finishes before any assertion. Where
 * loading or wiping finishes later, tests poll with TestSupport.waitUntil instead of asserting
 * right away.
 */
package com.garratec.autoscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import app.autoscroll.SwipeData;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Robolectric's application context; the activity writes global_scroll to this same
     * preferences file, so tests can both seed and inspect it here.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("MyPrefs", 0);

    /**
     * Runs before every test so user data saved by one test cannot carry over into the next.
     */
    @Before
    public void clearUserData() throws InterruptedException {
        TestSupport.saveUserData(context, null);
    }

    /**
     * setup() runs create, start and resume; idling the main looper afterwards runs anything the
     * activity posted during startup, so assertions see its settled state.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Delivers one ACTION_DOWN at (1, 1) to the permission switch; tests call it right before
     * setChecked on that switch, so each check change follows a touch.
     */
    private void touch(MainActivity activity) {
        activity.binding.toggleSwitch.dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void startsAndShowsItsSwitchesSlidersAndButtons() {
        MainActivity activity = start();
        for (android.view.View view : Arrays.asList(activity.binding.toggleSwitch, activity.binding.secondToggle,
                activity.binding.intervalSlider, activity.binding.speedSlider, activity.binding.addAppsButton,
                activity.binding.startButton, activity.binding.settingsButton)) {
            assertTrue(view.isShown());
        }
        // Defaults when nothing is stored: a 6 second interval and speed level 4.
        assertEquals("6 seconds", activity.binding.scrollIntervalText.getText().toString());
        assertEquals(4f, activity.binding.speedSlider.getValue(), 0f);
    }

    @Test
    public void firstOpenOfThisVersionWipesOldDataAndCountsTheOpen() throws InterruptedException {
        // Stored version code 5 differs from the 6 this build expects, so startup must discard the
        // old data: app_count 7, global_scroll true and the saved 9000 ms delay should not
        // survive.
        prefs.edit().putInt("version_code", 5).putInt("app_count", 7).putBoolean("global_scroll", true).commit();
        TestSupport.saveUserData(context, "{\"swipeDelay\":9000}");

        MainActivity activity = start();

        // The wipe completes later, so this polls until the stored user data reads back empty; an
        // interruption is rethrown as an AssertionError so the test fails.
        TestSupport.waitUntil(() -> {
            try {
                return TestSupport.readUserData(context).isEmpty();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // After the wipe the version becomes 6, the open counter restarts at 1 for this open,
        // global scroll falls back to off and the interval to the 6000 ms default.
        assertEquals(6, prefs.getInt("version_code", -1));
        assertEquals(1, prefs.getInt("app_count", -1));
        assertFalse(activity.binding.secondToggle.isChecked());
        assertEquals(6000, activity.scrollIntervalMs);
    }

    @Test
    public void restoresTheSavedSettingsAndShowsThem() throws InterruptedException {
        // Same version as the build, so nothing is wiped: the counter 3 becomes 4 for this open
        // and the saved record should come back unchanged.
        prefs.edit().putInt("version_code", 6).putInt("app_count", 3).putBoolean("global_scroll", true).commit();
        SwipeData saved = new SwipeData(10000, 0.8, 6, Arrays.asList("com.example.notes", "com.android.chrome"));
        TestSupport.saveUserData(context, new Gson().toJson(saved));

        MainActivity activity = start();

        // Restoring completes later; once the activity exposes the record, 10000 ms shows as
        // slider value 10 and "10 seconds", 6 is the speed level, 0.8 the swipe ratio and the two
        // packages become the selected apps.
        TestSupport.waitUntil(() -> activity.getSavedSwipeData() != null);
        assertEquals(saved, activity.getSavedSwipeData());
        assertEquals(4, prefs.getInt("app_count", -1));
        assertTrue(activity.binding.secondToggle.isChecked());
        assertEquals(10f, activity.binding.intervalSlider.getValue(), 0f);
        assertEquals("10 seconds", activity.binding.scrollIntervalText.getText().toString());
        assertEquals(6f, activity.binding.speedSlider.getValue(), 0f);
        assertEquals(0.8, activity.swipeRatio, 0);
        assertEquals(Arrays.asList("com.example.notes", "com.android.chrome"), activity.swipePoints);
        assertEquals("Selected apps: 2", activity.binding.selectedAppsText.getText().toString());
    }

    @Test
    public void permissionSwitchOnAsksFirstThenOpensSettingsOrSwitchesBack() {
        MainActivity activity = start();
        // With no accessibility service enabled, touching and then checking the switch opens a
        // confirmation dialog instead of going straight to settings.
        touch(activity);
        activity.binding.toggleSwitch.setChecked(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Accepting the dialog should start the accessibility settings screen, show the hint toast
        // and close the dialog; idling lets the posted work run first.
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", settings.getAction());
        // The service's component string is expected in two places in the intent: as a direct
        // string extra and inside the nested fragment-args bundle, under the same key.
        String service = "com.garratec.autoscroll/com.garratec.autoscroll.SwipeAccessibilityService";
        assertEquals(service, settings.getStringExtra(":settings:fragment_args_key"));
        assertEquals(service, settings.getBundleExtra(":settings:show_fragment_args").getString(":settings:fragment_args_key"));
        assertEquals("Find Auto Scroll in the list and turn it on.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Second round: turning the switch off and on again reopens the dialog, and the negative
        // button must put the switch back to unchecked.
        touch(activity);
        activity.binding.toggleSwitch.setChecked(false);
        activity.binding.toggleSwitch.setChecked(true);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.binding.toggleSwitch.isChecked());
    }

    @Test
    public void permissionSwitchFollowsTheSystemAndOffOpensSettingsWithoutAToast() {
        // Marks the service enabled in secure settings before launch, so the switch starts checked
        // from the system's state.
        Settings.Secure.putString(context.getContentResolver(), "enabled_accessibility_services",
                "com.garratec.autoscroll/com.garratec.autoscroll.SwipeAccessibilityService");
        MainActivity activity = start();
        assertTrue(activity.binding.toggleSwitch.isChecked());

        touch(activity);
        // Turning it off goes straight to accessibility settings, and no toast is shown on this
        // path.
        activity.binding.toggleSwitch.setChecked(false);

        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void globalScrollDimsTheAppSelectionAndIsStored() {
        MainActivity activity = start();
        // Turning global scroll on stores true, dims the app-selection area to alpha 0.3 and
        // disables its add button; turning it off reverses all three.
        activity.binding.secondToggle.setChecked(true);
        assertTrue(prefs.getBoolean("global_scroll", false));
        assertEquals(0.3f, activity.binding.appSelectionLayout.getAlpha(), 0f);
        assertFalse(activity.binding.addAppsButton.isEnabled());

        activity.binding.secondToggle.setChecked(false);
        assertFalse(prefs.getBoolean("global_scroll", true));
        assertEquals(1f, activity.binding.appSelectionLayout.getAlpha(), 0f);
        assertTrue(activity.binding.addAppsButton.isEnabled());
    }

    @Test
    public void intervalSliderSetsWholeSecondsAndItsLabel() {
        MainActivity activity = start();
        // Slider value 12 maps to 12 * 1000 = 12000 ms and the label "12 seconds"; the change also
        // fires an 8 ms vibration.
        activity.binding.intervalSlider.setValue(12f);
        assertEquals(12000, activity.scrollIntervalMs);
        assertEquals("12 seconds", activity.binding.scrollIntervalText.getText().toString());
        assertEquals(8, shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void speedSliderSetsTheLevelAndItsRatio() {
        MainActivity activity = start();
        // Level 1 gives ratio 0.55 and swipeCount 1 and leaves the interval at 6000 ms; across
        // these files levels 1, 4 and 6 pair with ratios 0.55, 0.7 and 0.8. This slider vibrates
        // for 18 ms, unlike the interval slider's 8 ms.
        activity.binding.speedSlider.setValue(1f);
        assertEquals(0.55, activity.swipeRatio, 1e-9);
        assertEquals(1, activity.swipeCount);
        assertEquals(6000, activity.scrollIntervalMs);
        assertEquals(18, shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void backClosesTheMainScreen() {
        MainActivity activity = start();
        // Back goes through the dispatcher, as a system back press would, and should finish the
        // activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
