package app.autoscroll;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import callback.AdapterCallback;

import com.google.android.gms.tasks.Tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Two setups share this type. The no-argument constructor leaves cache null, and only the Context
 * constructor sets it.
 */
public final class UserPrefs {
    public static final Preferences.Key<String> USER_DATA_KEY = PreferencesKeys.stringKey("USER_DATA");
    public final Object store;
    public Object cache;

    public UserPrefs() {
        G3.d_2 instance = ((G3.n_2) G2.h.c().b(G3.n_2.class)).a();
        F4.h.d(instance, "getInstance(...)");
        this.store = instance;
        G3.i builder = new G3.i();
        builder.a = 3600L;
        G3.i settings = new G3.i();
        settings.a = builder.a;
        G3.a_2 task = new G3.a_2(this.store, 0, settings);
        Tasks.call(((G3.d_2) this.store).b, task);
    }

    public UserPrefs(Context context) {
        F4.h.e(context, "context");
        // delegates[0] must be the property descriptor prefs.a expects.
        this.store = (X.i) PrefsKt.prefs.a(PrefsKt.delegates[0], context);
        R4.b_2 data = ((X.i) this.store).b();
        this.cache = new AdapterCallback(4, data);
    }

    /**
     * Empties the user data through ClearUserDataAction and returns once the DataStore has written.
     */
    public void clearUserData() throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> edit(new ClearUserDataAction(2, null), (Continuation) continuation));
    }

    /**
     * Runs action on the DataStore's preferences; a suspending call that returns the DataStore's
     * result or COROUTINE_SUSPENDED.
     */
    public Object edit(E4.p_2 action, Continuation continuation) {
        return PreferencesKt.edit(((X.i) this.store).a, action, continuation);
    }
}
