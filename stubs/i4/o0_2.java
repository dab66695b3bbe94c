package i4;

/** Stands for an ordering provider (ItemComparator default names it only): b gives an item's order. */
public interface o0_2 {
    int b(Object item);
}
