package G2;

/**
 * Stand-in for FirebaseApp, whose servers can't be had here: c is getInstance, b hands out the
 * two components the app asks for, Crashlytics (R2.d_2) and Remote Config (G3.n_2).
 */
public final class h {
    private static final h INSTANCE = new h();
    private final R2.d_2 crashlytics = new R2.d_2();
    private final G3.n_2 remoteConfig = new G3.n_2();

    public static h c() {
        return INSTANCE;
    }

    public Object b(Class component) {
        if (component == R2.d_2.class) {
            return crashlytics;
        }
        return component == G3.n_2.class ? remoteConfig : null;
    }
}
