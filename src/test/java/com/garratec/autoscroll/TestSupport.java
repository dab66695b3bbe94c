/*
 * Robolectric test helpers: they run queued main-looper work until a condition holds, register
 * fake installed packages, force the app list to build its rows, block on coroutines to write or
 * read stored user data through a fresh UserPrefs, and search attached windows for a text.
 */
package com.garratec.autoscroll;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.autoscroll.ClearUserDataAction;
import app.autoscroll.SaveUserDataAction;
import app.autoscroll.UserPrefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import java.util.function.BooleanSupplier;

/** Waits for the app's background work, and reads and writes its DataStore user data. */
final class TestSupport {
    /**
     * Polls up to 200 times, idling the main looper and sleeping 10 ms between checks, so it gives
     * up after about 2 seconds of sleep plus looper work.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle lets work posted after the final check run before the assertion, which
        // fails with its message if the condition still does not hold.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Plays the package manager's part: the app is installed, a system app when system is set. */
    static void install(Context context, String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Assigns the whole flags field, so a non-system app carries no flags at all.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** The app sheet's list, measured and laid out so that its rows exist. */
    static RecyclerView laidOutAppList(MainActivity activity) {
        RecyclerView list = activity.bottomSheetDialog.findViewById(R.id.rv_app_list);
        // RecyclerView creates row views only during layout; measuring and laying out at exactly
        // 1080 by 4000 pixels gives it room to build the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static void saveUserData(Context context, String json) throws InterruptedException {
        UserPrefs prefs = new UserPrefs(context);
        // A null json clears the stored data rather than saving anything.
        if (json == null) {
            prefs.clearUserData();
            return;
        }
        // runBlocking holds the test thread until the suspend edit with SaveUserDataAction
        // finishes; the lambda hands runBlocking's continuation straight to edit.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> prefs.edit(new SaveUserDataAction(json, null), (Continuation) continuation));
    }

    static String readUserData(Context context) throws InterruptedException {
        UserPrefs prefs = new UserPrefs(context);
        // Blocks until prefs.cache emits once and returns that first value cast to String.
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first((kotlinx.coroutines.flow.Flow) prefs.cache, (Continuation) continuation));
    }

    /** Whether a shown window (activity, dialog, snackbar host, popup) has a view with this text. */
    static boolean isShown(String text) {
        // Checks the root view of every window that WindowManagerGlobal tracks, skipping roots
        // that are no longer attached.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isAttachedToWindow() && contains(root, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(View view, String text) {
        // Depth-first search that matches only a TextView's full text exactly and stops at the
        // first match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
