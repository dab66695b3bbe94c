/*
 * Serves two sliders, with `mode` choosing between them. Mode 0 sets `activity.scrollIntervalMs`
 * and its label. Any other mode maps a level to `activity.swipeRatio` and stores the level in
 * `activity.swipeCount`. Each path first gives a short vibration, 8 ms or 18 ms.
 * `SearchDismissListener` reads these same fields when it builds `SwipeData`.
 */
package app.autoscroll;

import android.os.VibrationEffect;
import android.os.Vibrator;

import com.garratec.autoscroll.MainActivity;
import com.garratec.autoscroll.R;
import com.google.android.material.slider.Slider;

public final class VibratingSliderListener implements Slider.OnChangeListener {
    public final int mode;
    public final Vibrator vibrator;
    public final MainActivity activity;

    public VibratingSliderListener(Vibrator vibrator, MainActivity activity,int mode) {
        this.mode = mode;
        this.vibrator = vibrator;
        this.activity = activity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // `fromUser` is ignored, so values set in code also vibrate and update the activity.
        onSliderChanged(slider, value);
    }

    public void onSliderChanged(Object slider, float value) {
        switch (mode) {
            case 0: {
                // Scroll interval slider, value in seconds
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(VibrationEffect.createOneShot(8, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                // The cast applies before multiplying, so fractional seconds are dropped. For
                // example, 2.7 becomes 2, giving 2000 ms.
                activity.scrollIntervalMs=(long)value * 1000L ;
                // The label shows the same truncated whole-second value used for the interval.
                String formattedString = activity.getResources().getString(R.string.seconds_placeholder_without_bracket, String.valueOf((int)value));
                activity.binding.scrollIntervalText.setText(formattedString);
                return;
            }
            default: {
                // Swipe level slider, mapped to a swipe ratio
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(VibrationEffect.createOneShot(18, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                int level = (int) value;
                // Each level adds 0.05 to a base of 0.5, so level 1 gives 0.55 and level 8 gives
                // 0.9. A level outside 1–8 leaves `swipeRatio` unchanged.
                switch (level) {
                    case 1:
                        activity.swipeRatio = 0.55;
                        break;
                    case 2:
                        activity.swipeRatio = 0.6;
                        break;
                    case 3:
                        activity.swipeRatio = 0.65;
                        break;
                    case 4:
                        activity.swipeRatio = 0.7;
                        break;
                    case 5:
                        activity.swipeRatio = 0.75;
                        break;
                    case 6:
                        activity.swipeRatio = 0.8;
                        break;
                    case 7:
                        activity.swipeRatio = 0.85;
                        break;
                    case 8:
                        activity.swipeRatio = 0.9;
                        break;
                    default:
                        break;
                }
                // `swipeCount` is set to the level even when the switch above matched no case.
                activity.swipeCount = level;
            }
        }
    }
}
