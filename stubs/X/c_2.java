package X;

/** Stands for DataStore's Data state: a is the value (the merged branch in ResultUnwrapper names it only). */
public final class c_2 extends H_2<Object> {
    public Object a;
}
