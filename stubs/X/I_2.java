package X;

/** Stands for DataStore's UnInitialized state (the merged branch in ResultUnwrapper names it only). */
public final class I_2 extends H_2<Object> {
}
