/*
 * Static helpers around the app's private SharedPreferences file "MyPrefs", plus a shared
 * coroutine scope on Dispatchers.IO that is used to write swipe data in the background.
 */
package app.autoscroll;

import android.content.Context;
import android.content.SharedPreferences;

import com.garratec.autoscroll.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class PreferencesHelper {
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public static SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and every helper here reads this same file.
        SharedPreferences prefs = context.getSharedPreferences("MyPrefs", 0);
        F4.h.d(prefs, "getSharedPreferences(...)");
        return prefs;
    }

    public static boolean isGlobalScrollEnabled(Context context) {
        F4.h.e(context, "context");
        // Returns false until the global_scroll key has been written.
        return getPrefs(context).getBoolean("global_scroll", false);
    }

    /**
     * Saves the data, already turned into json, off the main thread through UserDataStore.
     */
    public static void saveSwipeData(MainActivity activity, SwipeData data, String json) {
        O4.w_2.k(scope, null, 0, new UserDataStore(data, activity, json, null), 3);
    }
}
