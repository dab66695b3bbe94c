package M4;

/** Stands for kotlin.text.StringsKt: r is contains. */
public final class l_2 {
    public static boolean r(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
