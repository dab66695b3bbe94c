/*
 * Serves two switches, with the `mode` field choosing between them. Mode 0 saves the
 * `global_scroll` preference and dims the per-app selection area. Any other mode handles the
 * accessibility-service switch. Both paths first give a 30 ms vibration when the device has a
 * vibrator.
 */
package app.autoscroll;

import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.CompoundButton;

import com.garratec.autoscroll.MainActivity;
import com.garratec.autoscroll.R;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only 0 selects the global-scroll path; every other value goes to `handleServiceToggle`.
     */
    public final int mode;
    public final Vibrator vibrator;
    public final MainActivity activity;

    public CheckedChangeHandler(Vibrator vibrator, MainActivity activity,int mode) {
        this.mode = mode;
        this.vibrator = vibrator;
        this.activity = activity;
    }

    void handleCheckedChange(CompoundButton buttonView, boolean isChecked) {

        if (vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
        }

        // `CompoundButton` sets its state before calling the listener, so `buttonView.isChecked()`
        // matches the `isChecked` argument here.
        if(buttonView.isChecked()){
            SharedPreferences.Editor editor = PreferencesHelper.getPrefs(activity).edit();
            // `apply()` writes the preference in the background. The UI changes below do not wait
            // for it.
            editor.putBoolean("global_scroll",true);
            editor.apply();

            // With global scroll on, the app list is dimmed to 30% opacity and the add button is
            // disabled, so no per-app selection can be started.
            activity.binding.appSelectionLayout.setAlpha(0.3F);
            activity.binding.addAppsButton.setEnabled(false);

        }else{
            SharedPreferences.Editor editor = PreferencesHelper.getPrefs(activity).edit();
            editor.putBoolean("global_scroll",false);
            editor.apply();

            // Restores full opacity and re-enables the add button, reversing the checked branch.
            activity.binding.appSelectionLayout.setAlpha(1.0F);
            activity.binding.addAppsButton.setEnabled(true);

        }
    }

    void handleServiceToggle(CompoundButton buttonView) {

        if (vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
        }

        // Only react to changes the user made by touch
        if (activity.isAwaitingResult) {
            // Switching on does not enable the service directly; it opens a confirmation dialog
            // with MainActivityLambda modes 5 and 6 as its two actions.
            if (buttonView.isChecked()) {
                // `isAwaitingResult` is set by `TouchListener` mode 0 when the switch is touched.
                // Until then, state changes made in code reach this method but do nothing beyond
                // the vibration.
                String title = activity.getResources().getString(R.string.accessibility_permission_title);
                String message = activity.getResources()
                        .getString(R.string.accessibility_permission_message, activity.getResources().getString(R.string.txt_app_name));
                AppHelpers.showDialog(activity, title, message, new MainActivityLambda(activity, 5), new MainActivityLambda(activity, 6));
            } else if (activity.isAccessibilityServiceEnabled()) {
                // When switching off, this calls `openAccessibilitySettings(false)` only if the
                // service is currently enabled; otherwise nothing happens.
                activity.openAccessibilitySettings(false);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The `isChecked` argument is passed only to the mode 0 handler; the service path reads
        // the button itself.
        switch (mode) {
            case 0:
                handleCheckedChange(buttonView, isChecked);
                return;
            default:
                handleServiceToggle(buttonView);
        }
    }
}
