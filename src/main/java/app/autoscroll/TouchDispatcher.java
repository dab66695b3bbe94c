package app.autoscroll;

import X2.v0_2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.garratec.autoscroll.SwipeAccessibilityService;

import m.G0_2;

/**
 * One touch listener shared by several views. kind selects the branch, and target must match that
 * branch's cast.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                F4.h.e(view, "view");
                F4.h.e(motionEvent, "motionEvent");
                int action = motionEvent.getAction();
                SwipeAccessibilityService swipeAccessibilityService = (SwipeAccessibilityService) this.target;
                // 0 is ACTION_DOWN and 2 is ACTION_MOVE. On down, the overlay origin and the
                // finger's raw position are stored. On move, the new position is origin plus
                // finger travel. Example: origin x=100, down rawX=500, move rawX=560 gives x=160.
                if (action != 0) {
                    if (action == 2) {
                        WindowManager.LayoutParams params = swipeAccessibilityService.getOverlayParams();
                        float offsetX = swipeAccessibilityService.touchOffsetX;
                        // Raw screen coordinates are used because the overlay moves under the
                        // finger, and view-local coordinates would shift with it.
                        params.x = (int) ((motionEvent.getRawX() - swipeAccessibilityService.touchRawX) + offsetX);
                        WindowManager.LayoutParams paramsForY = swipeAccessibilityService.getOverlayParams();
                        float offsetY = swipeAccessibilityService.touchOffsetY;
                        paramsForY.y = (int) ((motionEvent.getRawY() - swipeAccessibilityService.touchRawY) + offsetY);
                        ViewManager viewManager = swipeAccessibilityService.windowManager;
                        if (viewManager != null) {
                            View floatingView = swipeAccessibilityService.floatingView;
                            if (floatingView != null) {
                                viewManager.updateViewLayout(floatingView, swipeAccessibilityService.getOverlayParams());
                            } else {
                                F4.h.h("floatingView");
                                throw null;
                            }
                        } else {
                            F4.h.h("windowManager");
                            throw null;
                        }
                    }
                } else {
                    swipeAccessibilityService.touchOffsetX = (float) swipeAccessibilityService.getOverlayParams().x;
                    swipeAccessibilityService.touchOffsetY = (float) swipeAccessibilityService.getOverlayParams().y;
                    swipeAccessibilityService.touchRawX = motionEvent.getRawX();
                    swipeAccessibilityService.touchRawY = motionEvent.getRawY();
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // and clicks still run.
                return false;
            case 1:
                F4.h.e(view, "view");
                F4.h.e(motionEvent, "event");
                int eventAction = motionEvent.getAction();
                boolean z = true;
                c4.l_2 balloon = (c4.l_2) this.target;
                // 4 is ACTION_OUTSIDE and 1 is ACTION_UP. An outside touch returns true. An up
                // returns true only when rawX lies left of the wrapper's left edge or right of its
                // right edge. Example: left 100 and width 200 give true for 50 or 350, false for
                // 150.
                if (eventAction != 4) {
                    if (!balloon.q.A || motionEvent.getAction() != 1) {
                        z = false;
                    } else {
                        FrameLayout wrapper = (FrameLayout) balloon.r.g;
                        F4.h.d(wrapper, "balloonWrapper");
                        // A release inside the balloon's horizontal bounds is not handled here
                        if (!(v0_2.n(wrapper).x > motionEvent.getRawX())) {
                            FrameLayout wrapperForWidth = (FrameLayout) balloon.r.g;
                            F4.h.d(wrapperForWidth, "balloonWrapper");
                            if (!(((float) (v0_2.n(wrapperForWidth).x + ((FrameLayout) balloon.r.g).getMeasuredWidth())) < motionEvent.getRawX())) {
                                z = false;
                            }
                        }
                        if (z && balloon.q.z) {
                            balloon.e();
                        }
                    }
                } else if (balloon.q.z) {
                    balloon.e();
                }
                return z;
            default:
                int popupAction = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                G0_2 listPopup = (G0_2) this.target;
                // On down inside the showing popup, G is posted after 250 ms. On up it is removed.
                // Every path returns false.
                if (popupAction != 0) {
                    if (popupAction == 1) {
                        listPopup.K.removeCallbacks(listPopup.G);
                    }
                    return false;
                }
                PopupWindow popupWindow = listPopup.O;
                // x and y are view-local, so they are checked against the popup's own width and
                // height.
                if (popupWindow == null || !popupWindow.isShowing() || x < 0 || x >= listPopup.O.getWidth() || y < 0 || y >= listPopup.O.getHeight()) {
                    return false;
                }
                listPopup.K.postDelayed(listPopup.G, 250);
                return false;
        }
    }
}
