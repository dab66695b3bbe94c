package R2;

/** Stand-in for FirebaseCrashlytics (no server here): a is its core, which logs. */
public final class d_2 {
    public final com.google.firebase.crashlytics.FirebaseCrashlytics a =
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
}
