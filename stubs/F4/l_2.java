package F4;

/** Stands for kotlin.jvm.internal.PropertyReference1Impl. */
public final class l_2 extends kotlin.jvm.internal.PropertyReference1Impl implements K4.d_2 {
    public l_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
