/*
 * One callback class doing three unrelated jobs, picked by mode, with target and argument cast to
 * different types in each. Mode 0 puts a thank-you message into a Ref.ObjectRef and clears an
 * EditText. Mode 1 takes an update type number, stores it in the activity's retryCount and, for 1
 * or 2, starts an in-app update flow. Any other mode settles the object in target, using either a
 * Throwable or the value obtained from argument.
 */
package app.autoscroll;

import android.content.IntentSender;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;

import com.garratec.autoscroll.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Ref;

public final class MultiModeCallback extends F4.i implements E4.l_2 {
    /**
     * Selects the branch in l; callers must pass target and argument of the types that branch
     * casts to, or l fails with ClassCastException.
     */
    public final int mode;
    public final Object target;
    public final Object argument;

    public MultiModeCallback(Object target, int mode, Object argument) {
        super(1);
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object l(Object obj) {
        switch (this.mode) {
            case 0:
                n3.b_2 result = (n3.b_2) obj;
                ((Ref.ObjectRef) this.target).element = "Thank you for your feedback!";
                ((EditText) this.argument).getText().clear();
                break;
            case 1:
                int intValue = ((Number) obj).intValue();
                MainActivity mainActivity = (MainActivity) this.target;
                // This is stored before the range check, so retryCount also records values other
                // than 1 or 2, such as 0.
                mainActivity.retryCount = intValue;
                if (intValue != 1 && intValue != 2) {
                    // For any value other than 1 or 2, the branch only writes a ">>> "-prefixed
                    // line through the crashlytics component and stops; if the lookup returns
                    // null, it throws NullPointerException.
                    R2.d_2 crashlytics = (R2.d_2) G2.h.c().b(R2.d_2.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    String concat = ">>> ".concat("UpdateFlow: No update required or fetch failed");
                    crashlytics.a.c(concat);
                    break;
                } else {
                    ActivityResultLauncher launcher = mainActivity.activityLauncher;
                    // With no launcher set, nothing starts and nothing is logged.
                    if (launcher != null) {
                        if (mainActivity.appUpdateManager == null) {
                            F4.h.h("appUpdateManager");
                            throw null;
                        }
                        // Type 2 asks for an immediate update, type 1 for a flexible one.
                        AppUpdateOptions options = AppUpdateOptions.defaultOptions(intValue == 2 ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE);
                        AppUpdateInfo updateInfo = (AppUpdateInfo) this.argument;
                        // Play marks the update info as used when its flow starts, so it launches
                        // at most once.
                        if (updateInfo != null) {
                            mainActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, launcher, options);
                        }
                    }
                }
                break;
            default:
                s.i completer = (s.i) this.target;
                Throwable th = (Throwable) obj;
                // A null throwable takes the value path below; a CancellationException goes to
                // b.q.cancel(true); any other throwable goes to b.q.j(th).
                if (th != null) {
                    if (th instanceof CancellationException) {
                        // d is set to true whatever the outcome. a, b and c are cleared only when
                        // b exists and its q call returns true; otherwise they keep their values.
                        completer.d = true;
                        s.k_2 future = completer.b;
                        if (future != null && future.q.cancel(true)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                            break;
                        }
                    } else {
                        completer.d = true;
                        s.k_2 future = completer.b;
                        if (future != null && future.q.j(th)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                            break;
                        }
                    }
                } else {
                    // The value comes from argument's f() and is then passed to b.q.i.
                    Object value = ((O4.z_2) this.argument).f();
                    completer.d = true;
                    s.k_2 future = completer.b;
                    if (future != null && future.q.i(value)) {
                        completer.a = null;
                        completer.b = null;
                        completer.c = null;
                        break;
                    }
                }
                break;
        }
        return u4.j_2.a;
    }
}
