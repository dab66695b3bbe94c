package androidx.lifecycle;

/** Stands for androidx.lifecycle.LifecycleRegistry (the Glide fragment branch names it only). */
public abstract class B_2 extends Lifecycle {
}
