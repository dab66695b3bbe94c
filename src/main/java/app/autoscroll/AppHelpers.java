/*
 * Static helpers that the rest of the app calls for cross-cutting needs: breadcrumb logging to
 * Crashlytics, user prompts as a two-button alert or a Balloon tooltip, a resource URI for
 * sharing, and building a preferences DataStore delegate. Each call is independent; no state is
 * kept between calls.
 */
package app.autoscroll;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.garratec.autoscroll.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app's helpers: a log line, a two-button dialog, a tooltip, the share thumbnail and the
 * preferences DataStore delegate.
 */
public final class AppHelpers {
    /**
     * Crashlytics keeps these lines and sends them with the next crash report rather than printing
     * them; the ">>> " prefix sets the app's own lines apart.
     */
    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(">>> " + message);
    }

    /**
     * The delegate gets a null corruption handler and a migrations producer that returns an empty
     * list for any context. Its scope runs on the IO dispatcher under a SupervisorJob, so one
     * failing child job does not cancel the others.
     */
    public static Z.c_2 preferencesDataStore(String name, Object corruptionHandler, int defaults) {
        return new Z.c_2(androidx.datastore.preferences.PreferenceDataStoreDelegateKt.preferencesDataStore(
                name,
                null,
                context -> Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)))));
    }

    /**
     * Returns the dialog already showing, with the platform OK and Cancel labels; positive is
     * wrapped in DialogButtonListener mode 0 and negative in mode 1.
     */
    public static AlertDialog showDialog(Activity activity, String title, String message, E4.l_2 positive, E4.l_2 negative) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogButtonListener(0, positive))
                .setNegativeButton(android.R.string.cancel, new DialogButtonListener(1, negative))
                .show();
    }

    /**
     * activity must also be a LifecycleOwner, or the cast throws ClassCastException; tying the
     * balloon to that lifecycle lets the library dismiss it with the activity.
     */
    public static Balloon showTooltip(Activity activity, View view, String text) {
        Balloon balloon = new Balloon.Builder(activity)
                .setText(text)
                .setTextColor(0xFFFFFFFF)
                .setBackgroundColor(activity.getResources().getColor(R.color.colorAccent, activity.getTheme()))
                .setPadding(8)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setDismissWhenClicked(true)
                .setLifecycleOwner((LifecycleOwner) activity)
                .build();
        // With no offsets the balloon sits straight above view, and the BOTTOM arrow points down
        // at it.
        balloon.showAlignTop(view, 0, 0);
        return balloon;
    }

    public static Uri shareThumbnailUri(Context context) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.drawable.ic_play_circle_filled);
    }
}
