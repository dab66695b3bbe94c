package androidx.lifecycle;

/** Stands for androidx.lifecycle.LifecycleOwnerKt: f is lifecycleScope. */
public final class U_2 {
    public static LifecycleCoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
