package com.garratec.autoscroll;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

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
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    static void saveUserData(Context context, String json) throws InterruptedException {
        UserPrefs prefs = new UserPrefs(context);
        if (json == null) {
            prefs.clearUserData();
            return;
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> prefs.edit(new SaveUserDataAction(json, null), (Continuation) continuation));
    }

    static String readUserData(Context context) throws InterruptedException {
        UserPrefs prefs = new UserPrefs(context);
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first((kotlinx.coroutines.flow.Flow) prefs.cache, (Continuation) continuation));
    }
}
