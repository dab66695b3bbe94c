package v4;

/** Stands for kotlin.collections.CollectionsKt: L is collectionSizeOrDefault. */
public final class f_2 {
    public static int L(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
