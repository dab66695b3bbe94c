package c1;

/** Stands for Glide's Preconditions: b and c are checkNotNull. */
public final class g_2 {
    public static void b(Object value) {
        com.bumptech.glide.util.Preconditions.checkNotNull(value);
    }

    public static void c(Object value, String message) {
        com.bumptech.glide.util.Preconditions.checkNotNull(value, message);
    }
}
