package androidx.lifecycle;

/** Stands for androidx.lifecycle.ViewModel. */
public abstract class Z_2 extends ViewModel {
}
