/*
 * Runs one of several single-argument callbacks bound to a MainActivity, chosen by kind. Kind 0
 * starts the in-app review flow when it receives true. Kind 1 and the default branch read an
 * AppUpdateInfo and, for availability 2 or 3 respectively, queue a MultiModeCallback behind a
 * remote config fetch from the activity's consent store. Kind 2 is a predicate matching the app's
 * own package. Kinds 3 to 6 are dialog handlers that check for an update, start the swipe service,
 * open accessibility settings, or resync the toggle switch. All branches except kind 2 return
 * u4.j_2.a.
 */
package app.autoscroll;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.garratec.autoscroll.MainActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.review.ReviewManager;

import databinding.ActivityMainBinding;

import java.util.HashMap;
import java.util.Locale;

public final class MainActivityLambda extends F4.i implements E4.l_2 {
    /**
     * Selects the branch in l. Any value above 5 takes the default update branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityLambda(MainActivity activity, int kind) {
        // The superclass is given an arity of 1, matching the single value that l receives.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object l(Object value) {
        switch (this.kind) {
            case 0: {
                if (((Boolean) value).booleanValue()) {
                    MainActivity activity = this.activity;
                    ReviewManager reviewManager = activity.reviewManager;
                    // If reviewManager has not been set, F4.h.h receives the property name and the
                    // method goes no further.
                    if (reviewManager == null) {
                        F4.h.h("reviewManager");
                        throw null;
                    }

                    // requestReviewFlow returns a task, which is wrapped so that listeners can be
                    // attached to it.
                    Q1.o_2 reviewInfoTask = new Q1.o_2(reviewManager.requestReviewFlow());
                    F4.h.d(reviewInfoTask, "requestReviewFlow(...)");
                    // Whether the task succeeds or fails, it goes to the same activity listener.
                    reviewInfoTask.b(new ActivityTaskListener(activity, 0, activity));
                }
                return u4.j_2.a;
            }
            case 1: {
                AppUpdateInfo updateResult = (AppUpdateInfo) value;
                int installStatus = updateResult.updateAvailability();
                // This acts only when availability is 2. The default case does the same work for
                // value 3.
                if (installStatus == 2) {
                    MainActivity activity = this.activity;
                    int flags = MainActivity.defaultFlag;
                    activity.getClass();
                    // Mode 1 of MultiModeCallback holds this update info. It is not invoked here;
                    // it is handed to the fetch listener instead.
                    MultiModeCallback updateCallback = new MultiModeCallback(activity, 1, updateResult);
                    UserPrefs preferences = activity.consentStore;
                    preferences.getClass();
                    G3.d_2 remoteConfig = (G3.d_2) preferences.store;
                    // The update callback runs only after the remote config fetch listener fires,
                    // so any follow-up on the update waits for that fetch.
                    remoteConfig.a().b(new RemoteConfigFetchListener(preferences, updateCallback, 0));
                }
                return u4.j_2.a;
            }
            case 2: {
                PackageInfo packageInfo = (PackageInfo) value;
                F4.h.e(packageInfo, "it");
                // Returns true only when the package name equals this app's own package name.
                return Boolean.valueOf(F4.h.a(packageInfo.packageName, this.activity.getPackageName()));
            }
            case 3: {
                // The string is only the parameter name given to the null check. The dialog itself
                // is not used.
                F4.h.e((DialogInterface) value, "<anonymous parameter 0>");
                int flags = MainActivity.defaultFlag;
                this.activity.checkForAppUpdate();
                return u4.j_2.a;
            }
            case 4: {
                F4.h.e((DialogInterface) value, "it");
                int flags = MainActivity.defaultFlag;
                this.activity.startSwipeService();
                return u4.j_2.a;
            }
            case 5: {
                F4.h.e((DialogInterface) value, "<anonymous parameter 0>");
                int flags = MainActivity.defaultFlag;
                this.activity.openAccessibilitySettings(true);
                return u4.j_2.a;
            }
            case 6: {
                F4.h.e((DialogInterface) value, "it");

                MainActivity activity = this.activity;
                ActivityMainBinding uiBinding = activity.binding;
                if (uiBinding == null) {
                    F4.h.h("binding");
                    throw null;
                }
                // The switch is set from the service's actual state, not from whatever the user
                // last toggled.
                boolean isEnabled = activity.isAccessibilityServiceEnabled();
                uiBinding.toggleSwitch.setChecked(isEnabled);
                return u4.j_2.a;
            }
            default: {
                AppUpdateInfo flagResult = (AppUpdateInfo) value;
                int updateState = flagResult.updateAvailability();
                // This mirrors case 1 exactly but acts on availability 3 instead of 2.
                if (updateState == 3) {
                    MainActivity activity = this.activity;
                    int flags = MainActivity.defaultFlag;
                    activity.getClass();
                    MultiModeCallback callback = new MultiModeCallback(activity, 1, flagResult);
                    UserPrefs prefs = activity.consentStore;
                    prefs.getClass();
                    G3.d_2 configStore = (G3.d_2) prefs.store;
                    configStore.a().b(new RemoteConfigFetchListener(prefs, callback, 0));
                }
                return u4.j_2.a;
            }
        }
    }
}
