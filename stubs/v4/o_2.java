package v4;

/** Stands for kotlin.collections.MapsKt: C is mapCapacity. */
public final class o_2 {
    public static int C(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
