package app.autoscroll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garratec.autoscroll.SwipeAccessibilityService;

/**
 * Hands the system's screen broadcasts to the service: screen off is "screenLocked", user present
 * is "userPresent" and screen on is "screenOn".
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final SwipeAccessibilityService service;

    public ScreenStateReceiver(SwipeAccessibilityService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            service.handleScreenState("screenLocked");
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            service.handleScreenState("userPresent");
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            service.handleScreenState("screenOn");
        }
    }
}
