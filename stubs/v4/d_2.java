package v4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** Stands for kotlin.collections.CollectionsKt: Q is sortedWith, R toCollection, T toMutableList. */
public final class d_2 {
    public static List Q(Iterable iterable, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    public static Collection R(Iterable iterable, Collection destination) {
        return kotlin.collections.CollectionsKt.toCollection(iterable, destination);
    }

    public static ArrayList T(Collection collection) {
        return new ArrayList(collection);
    }
}
