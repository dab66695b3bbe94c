package F4;

/** Stands for kotlin.jvm.internal.Lambda. */
public abstract class i extends kotlin.jvm.internal.Lambda<Object> {
    public i(int arity) {
        super(arity);
    }
}
