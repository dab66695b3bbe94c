package G3;

/** Stand-in for Remote Config's component (no server here): a is the default FirebaseRemoteConfig. */
public final class n_2 {
    private final d_2 remoteConfig = new d_2();

    public d_2 a() {
        return remoteConfig;
    }
}
