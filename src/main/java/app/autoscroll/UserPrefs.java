package app.autoscroll;

import android.content.Context;

/**
 * Two setups share this type. The no-argument constructor leaves cache null, and only the Context
 * constructor sets it.
 */
public final class UserPrefs {
    public static final a0.e_2 USER_DATA_KEY = new a0.e_2("USER_DATA");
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
        G2.b_2.f(((G3.d_2) this.store).b, task);
    }

    public UserPrefs(Context context) {
        F4.h.e(context, "context");
        // delegates[0] must be the property descriptor prefs.a expects.
        this.store = (X.i) PrefsKt.prefs.a(PrefsKt.delegates[0], context);
        R4.b_2 data = ((X.i) this.store).b();
        this.cache = new F3.c_2(4, data);
    }
}
