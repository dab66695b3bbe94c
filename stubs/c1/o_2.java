package c1;

/** Stands for Glide's Util: a is assertMainThread. */
public final class o_2 {
    public static void a() {
        com.bumptech.glide.util.Util.assertMainThread();
    }
}
