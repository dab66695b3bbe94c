package X;

/** Stands for DataStore's internal State (the merged branch in ResultUnwrapper names it only). */
public abstract class H_2<T> {
}
