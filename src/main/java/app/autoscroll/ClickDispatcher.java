package app.autoscroll;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;

import com.garratec.autoscroll.MainActivity;
import com.garratec.autoscroll.R;
import com.garratec.autoscroll.SwipeAccessibilityService;

import java.util.List;

/**
 * One click listener shared by several views. kind selects the branch, and target must be the type
 * that branch casts to, or onClick throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                SwipeAccessibilityService swipeAccessibilityService = (SwipeAccessibilityService) obj;
                F4.h.e(swipeAccessibilityService, "this$0");
                int id = view.getId();
                if (id == R.id.close) {
                    ViewManager viewManager = swipeAccessibilityService.windowManager;
                    // Each missing-field check ends in throw, so an unset windowManager or
                    // floatingView aborts the click instead of reaching removeView.
                    if (viewManager == null) {
                        F4.h.h("windowManager");
                        throw null;
                    }
                    View closeFloatingView = swipeAccessibilityService.floatingView;
                    if (closeFloatingView == null) {
                        F4.h.h("floatingView");
                        throw null;
                    }
                    // The overlay is removed before scrolling stops. The same order is used for
                    // openApp.
                    viewManager.removeView(closeFloatingView);
                    swipeAccessibilityService.stopAutoScroll();
                    return;
                } else if (id == R.id.play) {
                    R2.d_2 crashlytics = (R2.d_2) G2.h.c().b(R2.d_2.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.a.c(">>> ".concat("btnPlayPause Clicked"));
                    View groupFloatingView = swipeAccessibilityService.floatingView;
                    if (groupFloatingView == null) {
                        F4.h.h("floatingView");
                        throw null;
                    }
                    Group group = (Group) groupFloatingView.findViewById(R.id.controlGroup);
                    View iconFloatingView = swipeAccessibilityService.floatingView;
                    if (iconFloatingView == null) {
                        F4.h.h("floatingView");
                        throw null;
                    }
                    ImageView imageView = (ImageView) iconFloatingView.findViewById(R.id.play);
                    // 0 is View.VISIBLE and 8 is View.GONE. Visible controls mean a tap hides
                    // them, shows the play icon and starts scrolling. Otherwise it shows them,
                    // shows the pause icon and stops.
                    if (group.getVisibility() == 0) {
                        group.setVisibility(8);
                        imageView.setImageDrawable(ResourcesCompat.getDrawable(swipeAccessibilityService.getResources(), R.drawable.ic_play_circle_filled, swipeAccessibilityService.getTheme()));
                        SwipeData swipeData = swipeAccessibilityService.mySwipeData;
                        if (swipeData == null) {
                            F4.h.h("mySwipeData");
                            throw null;
                        }
                        R2.d_2 startCrashlytics = (R2.d_2) G2.h.c().b(R2.d_2.class);
                        if (startCrashlytics == null) {
                            throw new NullPointerException("FirebaseCrashlytics component is not present.");
                        }
                        startCrashlytics.a.c(">>> ".concat("startAutoScroll"));
                        // The runnable is kept in scrollRunnable as it is posted. swipeDelay is
                        // passed to postDelayed, so it is in milliseconds before the first step
                        // runs.
                        swipeAccessibilityService.mainHandler.postDelayed(swipeAccessibilityService.scrollRunnable = new TaskRunnable(swipeAccessibilityService, 0, swipeData), swipeData.swipeDelay);
                        return;
                    }
                    group.setVisibility(0);
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(swipeAccessibilityService.getResources(), R.drawable.ic_pause_circle_filled, swipeAccessibilityService.getTheme()));
                    swipeAccessibilityService.stopAutoScroll();
                    return;
                } else if (id == R.id.openApp) {
                    // Scrolling stops and the overlay is removed even if no activity is started
                    // below.
                    swipeAccessibilityService.stopAutoScroll();
                    ViewManager viewManager2 = swipeAccessibilityService.windowManager;
                    if (viewManager2 == null) {
                        F4.h.h("windowManager");
                        throw null;
                    }
                    View openFloatingView = swipeAccessibilityService.floatingView;
                    if (openFloatingView == null) {
                        F4.h.h("floatingView");
                        throw null;
                    }
                    viewManager2.removeView(openFloatingView);
                    Intent intent = new Intent(swipeAccessibilityService, MainActivity.class);
                    // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP. NEW_TASK is
                    // required when a Service starts an activity.
                    intent.setFlags(335544320);
                    // 65536 is PackageManager.MATCH_DEFAULT_ONLY. If nothing resolves, the click
                    // ends with the overlay already removed and no activity shown.
                    List<ResolveInfo> queryIntentActivities = swipeAccessibilityService.getPackageManager().queryIntentActivities(intent, 65536);
                    F4.h.d(queryIntentActivities, "queryIntentActivities(...)");
                    if (!queryIntentActivities.isEmpty()) {
                        swipeAccessibilityService.startActivity(intent);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                c4.l_2 balloon = (c4.l_2) obj;
                F4.h.e(balloon, "this$0");
                if (balloon.q.B) {
                    balloon.e();
                    return;
                }
                return;
            case 2:
                ((com.google.android.material.datepicker.k_2) obj).L();
                throw null;
            case 3:
                q2.d_2 clearTextDelegate = (q2.d_2) obj;
                // The text is cleared only when an EditText is attached. A null Editable still
                // reaches q().
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;
            case 4:
                ((q2.i) obj).u();
                return;
            default:
                q2.t_2 passwordToggleDelegate = (q2.t_2) obj;
                TextView textView = passwordToggleDelegate.f;
                if (textView != null) {
                    // The cursor position is read before the swap and put back after it. A
                    // negative value means no selection and is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = passwordToggleDelegate.f;
                    // Unmasked or missing text gets the password mask; masked text is shown
                    // plainly.
                    if (currentTextView == null || !(currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggleDelegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.f.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.q();
                    return;
                }
                return;
        }
    }
}
