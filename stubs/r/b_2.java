package r;

/** Stands for androidx.collection.ArrayMap. */
public final class b_2 extends java.util.HashMap {
}
