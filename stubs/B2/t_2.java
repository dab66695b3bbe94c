package B2;

/** Stands for kotlin.NoWhenBranchMatchedException. */
public final class t_2 extends RuntimeException {
    public t_2(int unused) {
    }
}
