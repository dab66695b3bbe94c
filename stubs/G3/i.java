package G3;

/** Stands for FirebaseRemoteConfigSettings and its Builder: a is the minimum fetch interval in seconds. */
public final class i {
    public long a;
}
