package app.autoscroll;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.garratec.autoscroll.MainActivity;
import com.google.android.gms.common.api.Status;

import databinding.ActivityMainBinding;

import java.util.HashMap;
import java.util.Locale;

public final class MainActivityLambda extends F4.i implements E4.l_2 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityLambda(MainActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object l(Object value) {
        // The instance field kind picks the behaviour, and each instance handles only one case.
        // Every case except case 2 returns u4.j_2.a.
        switch (this.kind) {
            case 0: {
                // A review is requested only when the Boolean is true. A false value does nothing.
                if (((Boolean) value).booleanValue()) {
                    MainActivity activity = this.activity;
                    r3.n_2 reviewManager = activity.reviewManager;
                    // A missing reviewManager never reaches the request. The method ends in an
                    // exception here.
                    if (reviewManager == null) {
                        F4.h.h("reviewManager");
                        throw null;
                    }

                    Object[] args = new Object[1];
                    y2.g_2 manager = (y2.g_2) reviewManager.q;
                    B2.f_2 logger = y2.g_2.c;
                    args[0] = manager.b;
                    logger.a("requestInAppReview (%s)", args);

                    Q1.o_2 reviewInfoTask;

                    // With no manager.a, nothing is bound. The task is built directly from a
                    // Status, so the same listener below still runs.
                    if (manager.a == null) {
                        // Play Store is unavailable: fail the request with an error status
                        Object[] emptyArray = new Object[0];
                        // Level 6 is Log.ERROR. The message is formatted only when that level is
                        // enabled for the tag.
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", B2.f_2.d(logger.q, "Play Store app is either not installed or not the official version", emptyArray));
                        }
                        Integer reviewErrorCode = -1;
                        Locale currentLocale = Locale.getDefault();
                        HashMap reviewErrorMessages = A2.a_2.a;

                        String errorDescription;
                        // A code with no entry in the message map gives an empty description
                        // instead of a lookup failure.
                        if (!reviewErrorMessages.containsKey(reviewErrorCode)) {
                            errorDescription = "";
                        } else {
                            errorDescription = (String) reviewErrorMessages.get(reviewErrorCode) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) A2.a_2.b.get(reviewErrorCode)) + ")";
                        }
                        String statusMessage = String.format(currentLocale, "Review Error(%d): %s", reviewErrorCode, errorDescription);
                        Status statusObj = new Status(-1, statusMessage, null, null);
                        reviewInfoTask = G2.b_2.l(new y2.a_2(statusObj));
                    } else {
                        Q1.i completer = new Q1.i();
                        z2.g_2 feeder = manager.a;
                        y2.e_2 binderTask = new y2.e_2(manager, completer, completer, 0);
                        // Registering the completer and its completion listener happens under the
                        // same lock (feeder.f) that guards the connection count.
                        synchronized (feeder.f) {
                            feeder.e.add(completer);
                            completer.a.b(new r3.n_2(feeder, 23, completer));
                        }
                        synchronized (feeder.f) {
                            // The count goes up on every request. A previous count above zero only
                            // logs at debug level (3) and does not skip the post below.
                            int currentActiveCount = feeder.k.getAndIncrement();
                            if (currentActiveCount > 0) {
                                B2.f_2 serviceLogger = feeder.b;
                                Object[] emptyArray = new Object[0];
                                serviceLogger.getClass();
                                if (Log.isLoggable("PlayCore", 3)) {
                                    Log.d("PlayCore", B2.f_2.d(serviceLogger.q, "Already connected to the service.", emptyArray));
                                }
                            }
                        }
                        y2.e_2 taskWrapper = new y2.e_2(feeder, completer, binderTask, 1);
                        // The binder work is posted, not run inline. The task returned here can
                        // still be pending when the listener is attached.
                        feeder.a().post(taskWrapper);
                        reviewInfoTask = completer.a;
                    }
                    F4.h.d(reviewInfoTask, "requestReviewFlow(...)");
                    // Both branches meet here. Whether the task succeeds or fails, it goes to the
                    // same activity listener.
                    reviewInfoTask.b(new ActivityTaskListener(activity, 0, activity));
                }
                return u4.j_2.a;
            }
            case 1: {
                u2.a_2 updateResult = (u2.a_2) value;
                int installStatus = updateResult.a;
                // This acts only when field a equals 2. The default case does the same work for
                // value 3.
                if (installStatus == 2) {
                    MainActivity activity = this.activity;
                    int flags = MainActivity.defaultFlag;
                    activity.getClass();
                    MultiModeCallback updateCallback = new MultiModeCallback(activity, 1, updateResult);
                    UserPrefs preferences = activity.consentStore;
                    preferences.getClass();
                    G3.d_2 remoteConfig = (G3.d_2) preferences.store;
                    // The update callback runs only after the remote config task completes. It
                    // receives the whole result object.
                    remoteConfig.a().b(new ConfigTaskListener(preferences, updateCallback, 0));
                }
                return u4.j_2.a;
            }
            case 2: {
                PackageInfo packageInfo = (PackageInfo) value;
                F4.h.e(packageInfo, "it");
                // True only for this app's own package name.
                return Boolean.valueOf(F4.h.a(packageInfo.packageName, this.activity.getPackageName()));
            }
            case 3: {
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
                // The switch is reset to the real service state, so dismissing the dialog cannot
                // leave it showing a state the system does not have.
                boolean isEnabled = activity.isAccessibilityServiceEnabled();
                uiBinding.serviceSwitch.setChecked(isEnabled);
                return u4.j_2.a;
            }
            default: {
                u2.a_2 flagResult = (u2.a_2) value;
                int updateState = flagResult.a;
                // This mirrors case 1, but for value 3.
                if (updateState == 3) {
                    MainActivity activity = this.activity;
                    int flags = MainActivity.defaultFlag;
                    activity.getClass();
                    MultiModeCallback callback = new MultiModeCallback(activity, 1, flagResult);
                    UserPrefs prefs = activity.consentStore;
                    prefs.getClass();
                    G3.d_2 configStore = (G3.d_2) prefs.store;
                    configStore.a().b(new ConfigTaskListener(prefs, callback, 0));
                }
                return u4.j_2.a;
            }
        }
    }
}
