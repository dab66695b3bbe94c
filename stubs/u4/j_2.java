package u4;

/** Stands for kotlin.Unit: a is its only value. */
public final class j_2 {
    public static final j_2 a = new j_2();

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
