/*
 * One touch listener with three behaviours chosen by `mode`, with `target` cast to match. Mode 0
 * flags a `MainActivity`, mode 1 drags a `SwipeAccessibilityService` overlay, and any other mode
 * acts on a `q2.i` at finger release. Every branch returns false, so the event is not consumed and
 * the view's own handling still runs.
 */
package app.autoscroll;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.garratec.autoscroll.MainActivity;
import com.garratec.autoscroll.SwipeAccessibilityService;

public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchListener( int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            // The flag set here is what `CheckedChangeHandler`'s service path checks before
            // reacting to the switch.
            case 0: {
                ((MainActivity)target).isAwaitingResult = true;
                return false;
            }
            case 1: {
                // Drags the floating view
                SwipeAccessibilityService service = (SwipeAccessibilityService)target;
                switch(event.getAction()) {
                    // 0 is `ACTION_DOWN`. It records the overlay's starting position and the
                    // finger's raw screen position.
                    case 0:
                        service.touchOffsetX = service.getOverlayParams().x;
                        service.touchOffsetY = service.getOverlayParams().y;
                        service.touchRawX = event.getRawX();
                        service.touchRawY = event.getRawY();
                        break;
                    case 1:
                    default:
                        break;
                    // 2 is `ACTION_MOVE`. The new position is the start position plus the finger's
                    // travel. For example, start x 100, down at raw 300 and move to raw 350 give x
                    // = 350 − 300 + 100 = 150.
                    case 2:
                        WindowManager.LayoutParams params = service.getOverlayParams();
                        float offsetX = service.touchOffsetX;
                        params.x = (int)(event.getRawX() - service.touchRawX + offsetX);
                        params = service.getOverlayParams();
                        float offsetY = service.touchOffsetY;
                        params.y = (int)(event.getRawY() - service.touchRawY + offsetY);
                        // Changing the params fields alone does not move the window;
                        // `updateViewLayout` applies them.
                        service.windowManager.updateViewLayout(service.floatingView, service.getOverlayParams());
                        break;
                }

                return false;
            }
            default: {
                q2.i delegate = (q2.i)target;
                // 1 is `ACTION_UP`. If the previous release time in `o` is more than 300 ms back
                // (or in the future), `m` is set false before `u()` runs. After that, `m` is true
                // and `o` holds this release time.
                if (event.getAction() == 1) {
                    long timeDiff = System.currentTimeMillis() - delegate.o;
                    if (!(0L <= timeDiff && timeDiff <= 300L)) {
                        delegate.m = false;
                    }

                    delegate.u();
                    delegate.m = true;
                    delegate.o = System.currentTimeMillis();
                }

                return false;
            }
        }
    }
}
