/*
 * Takes over back presses on the main screen; super(true) makes it active from registration, and
 * each press finishes the activity.
 */
package app.autoscroll;

import androidx.activity.OnBackPressedCallback;

import com.garratec.autoscroll.MainActivity;

/** Back on the main screen closes it. */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressedHandler(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
