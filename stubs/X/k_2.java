package X;

/** Stands for a DataStore State that carries a failure in a (the merged branch in ResultUnwrapper names it only). */
public final class k_2 extends H_2<Object> {
    public Throwable a;
}
