/*
 * Static wrappers around the Android 13+ typed Intent extra getters and the back-invocation
 * dispatcher.
 */
package app.autoscroll;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;

public abstract class BackCompat {

    public static OnBackInvokedCallback toBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Serializable getSerializableExtraCompat(Intent intent, String key) {
        // Reads the extra only as SwipeData; with this typed overload, a value of another class
        // comes back as null.
        return intent.getSerializableExtra(key, SwipeData.class);
    }

    public static Object getMessengerExtra(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, b.o_2 callback) {
        // Registers at a fixed priority of 1000000, above the platform default of 0.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
