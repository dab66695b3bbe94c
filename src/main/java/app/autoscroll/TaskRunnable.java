package app.autoscroll;

import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.util.DisplayMetrics;

import com.garratec.autoscroll.SwipeAccessibilityService;

/**
 * Mode 0 swipes the screen up once across its middle and posts itself again after swipeDelay ms,
 * until stopAutoScroll removes it. A swipeRatio of r runs from r to 1 - r of the screen height, so
 * 0.55 is a short swipe and 0.9 a long one.
 */
public final class TaskRunnable implements Runnable {
    public final SwipeAccessibilityService service;
    public final int mode;
    public final SwipeData swipeData;

    public TaskRunnable(SwipeAccessibilityService service, int mode, SwipeData swipeData) {
        this.service = service;
        this.mode = mode;
        this.swipeData = swipeData;
    }

    @Override
    public void run() {
        DisplayMetrics metrics = service.getResources().getDisplayMetrics();
        float x = metrics.widthPixels / 2f;
        Path path = new Path();
        path.moveTo(x, (float) (metrics.heightPixels * swipeData.swipeRatio));
        path.lineTo(x, (float) (metrics.heightPixels * (1 - swipeData.swipeRatio)));
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, 300))
                .build();
        service.dispatchGesture(gesture, null, null);
        service.mainHandler.postDelayed(this, swipeData.swipeDelay);
    }
}
